/*
 * Keeps key-value entries in insertion order as a doubly linked list that can change while being
 * iterated. Every iterator handed out is registered in a weak-keyed map. Before unlinking a node,
 * remove tells each registered iterator about it, so the iterators move off the removed entry.
 * Lookups walk the list from head unless a subclass replaces findNode. Entries are fixed once
 * added: putIfAbsent never replaces a value, and setValue throws.
 */
package util.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    private int mSize = 0;
    /**
     * tail is the newest node and head the eldest; both are null exactly when the map is empty.
     */
    private SafeIterableMap.Node tail;
    SafeIterableMap.Node head;
    /**
     * Weak keys let an iterator drop out once nothing else refers to it. The Boolean values are
     * never read.
     */
    private WeakHashMap iterators = new WeakHashMap();

    public SafeIterableMap() {
    }

    @Override
    public Iterator iterator() {
        // The end is fixed to the tail as it is now, so entries appended after the iterator is
        // created are not visited.
        SafeIterableMap.AscendingIterator iterator = new SafeIterableMap.AscendingIterator(this.head, this.tail);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public Iterator descendingIterator() {
        SafeIterableMap.DescendingIterator iterator = new SafeIterableMap.DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public SafeIterableMap.IteratorWithRemove createIteratorWithRemove() {
        SafeIterableMap.IteratorWithRemove iterator = new SafeIterableMap.IteratorWithRemove();
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public Map.Entry eldest() {
        return this.head;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    /**
     * Appends at the tail and counts the node, and the first node becomes both head and tail. The
     * new node is returned so a subclass can index it.
     */
    protected SafeIterableMap.Node addNode(Object key, Object value) {
        SafeIterableMap.Node node = new SafeIterableMap.Node(key, value);
        ++this.mSize;
        if(this.tail == null) {
            this.head = node;
            this.tail = node;
            return this.head;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
            this.tail = node;
            return node;
        }
    }

    /**
     * Linear scan from head using equals on each stored key, so a lookup can take up to size()
     * steps.
     */
    protected SafeIterableMap.Node findNode(Object key) {
        for(SafeIterableMap.Node node = this.head; node != null; node = node.next) {
            if(node.key.equals(key)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Returns the value already stored for an equal key without replacing it, or null after
     * appending a new entry.
     */
    public Object putIfAbsent(Object key, Object value) {
        SafeIterableMap.Node existing = this.findNode(key);
        if(existing != null) {
            return existing.value;
        } else {
            this.addNode(key, value);
            return null;
        }
    }

    /**
     * Iterators are told about the node before it is unlinked, because their onRemove steps along
     * its next and prev links, which are cleared below. A missing key changes nothing and returns
     * null.
     */
    public Object remove(Object key) {
        SafeIterableMap.Node node = this.findNode(key);
        if(node == null) {
            return null;
        } else {
            --this.mSize;
            if(!this.iterators.isEmpty()) {
                Iterator iterator = this.iterators.keySet().iterator();

                while(iterator.hasNext()) {
                    SupportRemove listener = (SupportRemove)iterator.next();
                    listener.onRemove(node);
                }
            }

            // Removing the first or last node moves head or tail to its neighbour.
            if(node.prev != null) {
                node.prev.next = node.next;
            } else {
                this.head = node.next;
            }

            if(node.next != null) {
                node.next.prev = node.prev;
            } else {
                this.tail = node.prev;
            }

            node.next = null;
            node.prev = null;
            return node.value;
        }
    }

    public int size() {
        return this.mSize;
    }

    /**
     * Equal only when sizes match and entries agree pair by pair in iteration order, so the same
     * entries added in another order compare unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof SafeIterableMap)) {
            return false;
        } else {
            SafeIterableMap other = (SafeIterableMap)obj;
            if(this.size() != other.size()) {
                return false;
            } else {
                Iterator iterator = this.iterator();
                Iterator otherIterator = other.iterator();

                while(iterator.hasNext() && otherIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    Object otherEntry = otherIterator.next();
                    if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                        return false;
                    }
                }

                return !iterator.hasNext() && !otherIterator.hasNext();
            }
        }
    }

    /**
     * A sum of entry hashes, which does not depend on order.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        Map.Entry entry;
        for(Iterator iterator = this.iterator(); iterator.hasNext(); hash += entry.hashCode()) {
            entry = (Map.Entry)iterator.next();
        }

        return hash;
    }

    /**
     * Entries in insertion order, for example [a=1, b=2]; an empty map gives [].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        Iterator iterator = this.iterator();
        while(iterator.hasNext()) {
            builder.append(((Map.Entry)iterator.next()).toString());
            if(iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }

    static class AscendingIterator extends SafeIterableMap.ListIteratorBase {
        AscendingIterator(SafeIterableMap.Node start, SafeIterableMap.Node end) {
            super(start, end);
        }

        SafeIterableMap.Node backward(SafeIterableMap.Node node) {
            return node.prev;
        }

        SafeIterableMap.Node forward(SafeIterableMap.Node node) {
            return node.next;
        }
    }

    /**
     * Walks from tail to head by swapping the link that each direction follows.
     */
    private static class DescendingIterator extends SafeIterableMap.ListIteratorBase {
        DescendingIterator(SafeIterableMap.Node start, SafeIterableMap.Node end) {
            super(start, end);
        }

        SafeIterableMap.Node backward(SafeIterableMap.Node node) {
            return node.next;
        }

        SafeIterableMap.Node forward(SafeIterableMap.Node node) {
            return node.prev;
        }
    }

    /**
     * start is the node next() returns next and end is the last node to visit; the range is fixed
     * when the iterator is made.
     */
    private abstract static class ListIteratorBase implements Iterator, SafeIterableMap.SupportRemove {
        SafeIterableMap.Node start;
        SafeIterableMap.Node end;

        ListIteratorBase(SafeIterableMap.Node start, SafeIterableMap.Node end) {
            this.end = end;
            this.start = start;
        }

        /**
         * Null once start has reached end, or when a removal has emptied the range.
         */
        private SafeIterableMap.Node nodeForward() {
            return this.start != this.end && this.end != null?this.forward(this.start):null;
        }

        abstract SafeIterableMap.Node backward(SafeIterableMap.Node node);

        abstract SafeIterableMap.Node forward(SafeIterableMap.Node node);

        public boolean hasNext() {
            return this.start != null;
        }

        /**
         * Returns null instead of throwing once the iterator is used up.
         */
        public Map.Entry next() {
            SafeIterableMap.Node current = this.start;
            this.start = this.nodeForward();
            return current;
        }

        /**
         * Example over A, B, C with start at B and end at C. Removing C moves end back to B, and B
         * is still returned last. Removing B moves start on to C. end is updated before start so
         * that nodeForward sees the new end, and removing the only node left clears both.
         */
        public void onRemove(SafeIterableMap.Node node) {
            if(this.end == node && node == this.start) {
                this.start = null;
                this.end = null;
            }

            if(this.end == node) {
                this.end = this.backward(this.end);
            }

            if(this.start == node) {
                this.start = this.nodeForward();
            }

        }
    }

    interface SupportRemove {
        void onRemove(SafeIterableMap.Node node);
    }

    /**
     * Walks the live list with no fixed end, so it also reaches nodes appended during iteration.
     * When its current node is removed it steps back to prev, so the next call lands on the
     * removed node's successor. With no prev, it returns to before the first entry and restarts at
     * the new head.
     */
    private class IteratorWithRemove implements Iterator, SafeIterableMap.SupportRemove {
        private boolean beforeFirst = true;
        private SafeIterableMap.Node current;

        IteratorWithRemove() {
        }

        public boolean hasNext() {
            return this.beforeFirst?SafeIterableMap.this.head != null:this.current != null && this.current.next != null;
        }

        public Map.Entry next() {
            if(this.beforeFirst) {
                this.beforeFirst = false;
                this.current = SafeIterableMap.this.head;
            } else {
                this.current = this.current != null?this.current.next:null;
            }

            return this.current;
        }

        public void onRemove(SafeIterableMap.Node node) {
            if(node == this.current) {
                this.current = this.current.prev;
                this.beforeFirst = this.current == null;
            }

        }
    }

    /**
     * setValue throws, and equality and hash use both key and value.
     */
    static class Node implements Map.Entry {
        final Object key;
        final Object value;
        SafeIterableMap.Node next;
        SafeIterableMap.Node prev;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof SafeIterableMap.Node)) {
                return false;
            } else {
                SafeIterableMap.Node other = (SafeIterableMap.Node)obj;
                return this.key.equals(other.key) && this.value.equals(other.value);
            }
        }

        public Object getKey() {
            return this.key;
        }

        public Object getValue() {
            return this.value;
        }

        public Object setValue(Object value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }
}
