package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's older Juhe answer: result code 200 is success.
 */
public class JhComRet1Bean<T> {
    private int resultcode;
    private String reason;
    private T result;

    public int getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
