package callback;

/**
 * Stand-in for the maker's SDK result callback: success, a message, and the data (null on failure).
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
