package stark.common.apis.baidu.bean;

/**
 * Stand-in for the maker's Baidu image-recognition wrapper: the recognition result it carries.
 */
public class BdAiImgRet<T> {
    public long log_id;
    public T result;
}
