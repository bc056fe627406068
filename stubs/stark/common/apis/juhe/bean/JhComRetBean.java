package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe answer with a result.
 */
public class JhComRetBean<T> extends JhRetBean {
    private T result;

    public T getResult() {
        return result;
    }
}
