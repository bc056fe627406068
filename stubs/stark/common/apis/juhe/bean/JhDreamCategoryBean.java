package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe result bean; the app names it only as a type.
 */
public class JhDreamCategoryBean {
}
