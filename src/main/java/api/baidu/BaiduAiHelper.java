package api.baidu;

import stark.common.apis.baidu.BaseBdAiApiHelper;

/**
 * 百度AI api助手类
 */
public class BaiduAiHelper extends BaseBdAiApiHelper {
   
}
