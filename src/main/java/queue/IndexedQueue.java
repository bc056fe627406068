/*
 * Combines ItemQueue operations with Releasable and adds findSlot, which takes an int and returns
 * an int.
 */
package queue;

import resource.Releasable;

public interface IndexedQueue<T> extends Releasable, ItemQueue<T> {

    int findSlot(int ierIndex);

}
