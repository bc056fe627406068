package stark.common.apis.baidu.bean;

/**
 * Stand-in for the maker's Baidu OCR result of that kind.
 */
public class BdAiOcrIdCardRet extends BdAiOcrWordsRet {
}
