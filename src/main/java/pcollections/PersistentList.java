/*
 * Implements an immutable singly linked list in which each node holds one element and a tail, and
 * a shared empty node ends every chain. prepend returns a new node in front of the current list.
 * Removal rebuilds only the nodes ahead of the removed element and reuses the rest. Reads walk
 * from the head through ConsIterator, so get and removal take time proportional to the position.
 */
package pcollections;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class PersistentList<E> implements Iterable<E> {

    /** The empty node is a shared singleton. */
    @SuppressWarnings("rawtypes")
    private final static PersistentList EMPTY = new PersistentList();

    @SuppressWarnings("unchecked")
    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) EMPTY;
    }

    private PersistentList() {
        size = 0;
        head = null;
        tail = null;
    }

    private PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        // Size is fixed at creation as the tail's size plus one, so size() runs in constant time.
        this.size = tail.size + 1;
    }

    /*package-private*/
    final E /*nullable*/ head;

    /*package-private*/
    final PersistentList<E> tail;

    /**
     * The size of this list
     */
    private final int size;

    public int size() {
        return size;
    }

    public PersistentList<E> prepend(E element) {
        return new PersistentList<E>(element, this);
    }

    public PersistentList<E> removeAt(int index) {
        // Removes the first element equal to the one at index, which need not be that node: in [a,
        // b, a], removeAt(2) drops the a at position 0.
        return removeValue(get(index));
    }

    private PersistentList<E> removeValue(Object o/*nullable*/) {
        if (size == 0) {
            return this;
        }

        if (head == null ? o == null : head.equals(o)) {
            return tail;
        }

        PersistentList<E> newTail = tail.removeValue(o);
        // An unchanged tail means nothing was removed below, so this same node is returned and no
        // copy is made.
        return (newTail == tail)
                ? this
                : new PersistentList<E>(head, newTail);
    }

    private PersistentList<E> nodeAt(int index) {
        // An index equal to size is allowed here and yields the empty end node.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }

        return (index == 0)
                ? this
                : tail.nodeAt(index - 1);
    }

    public E /*nullable*/ get(int index) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }
        try {
            // For index == size, the iterator starts on the empty node and next throws
            // NoSuchElementException, which becomes IndexOutOfBoundsException; for a 2-element
            // list, get(2) fails with the message Index: 2.
            return iteratorFrom(index).next();
        } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException("Index: "+index);
        }
    }

    @Override
    public Iterator<E> iterator() {
        return iteratorFrom(0);
    }

    private Iterator<E> iteratorFrom(int index) {
        return new ConsIterator<E>(nodeAt(index));
    }

    private static class ConsIterator<E> implements Iterator<E> {
        private PersistentList<E> current;

        public ConsIterator(PersistentList<E> current) {
            this.current = current;
        }

        @Override
        public boolean hasNext() {
            return current.size > 0;
        }

        @Override
        public E next() {
            if (current.size == 0) {
                throw new NoSuchElementException();
            }
            E ret = current.head;
            current = current.tail;
            return ret;
        }

        @Override
        public void remove() {
            // Removal through the iterator is unsupported because nodes are never changed.
            throw new UnsupportedOperationException();
        }
    }
}
