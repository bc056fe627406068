/*
 * Adds no members; it only subclasses BaseBdAiApiHelper here.
 */
package api.baidu;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public class BaiduSpeechHelper extends BaseBdAiApiHelper {

}
