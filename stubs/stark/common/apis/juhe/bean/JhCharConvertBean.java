package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe character conversion answer.
 */
public class JhCharConvertBean {
    public String outstr;
}
