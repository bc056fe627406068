package stark.common.apis.baidu.bean;

import java.util.List;

/**
 * Stand-in for the maker's Baidu speech recognition result.
 */
public class BdAiSpeechRet {
    public int err_no;
    public String err_msg;
    public List<String> result;
}
