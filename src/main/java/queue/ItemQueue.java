package queue;

/**
 * Common queue operations.
 *
 * @param <T> type of items stored in the queue
 */
public interface ItemQueue<T> {

    /**
     * Offers an item to the queue.
     *
     * @param item item to be added to the queue
     * @return true if the item was added successfully, false o.w.
     */
    boolean offer(T item);

    /**
     * Removes an item from the queue.
     *
     * @return head item of the queue
     */
    T poll() throws Exception;

    /**
     * Removes all items from the queue.
     */
    void clear();

    /**
     * @return true if the queue has no items, false o.w.
     */
    boolean isEmpty();
}
