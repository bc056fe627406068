package stark.common.apis.baidu.bean;

import java.util.Map;

/**
 * Stand-in for the maker's Baidu OCR results of named words (ID card, business licence).
 */
public class BdAiOcrWordsRet {
    public long log_id;
    public int words_result_num;
    public Map<String, Words> words_result;

    public static class Words {
        public String words;
    }
}
