package stark.common.apis.juhe.bean;

/**
 * Stand-in for the maker's Juhe answer: its error code (0 is success) and reason.
 */
public class JhRetBean {
    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
