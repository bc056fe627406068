package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe joke.
 */
public class JhJokeBean {
    public String content;
}
