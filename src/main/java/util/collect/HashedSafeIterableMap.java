/*
 * Keeps a HashMap from key to node beside the insertion-ordered list, so lookups are hashed while
 * order and iteration stay in the base class. The index must match the list: putIfAbsent stores
 * each new node in it, and remove drops the key after the base removal.
 */
package util.collect;

import java.util.HashMap;
import java.util.Map;

public class HashedSafeIterableMap extends SafeIterableMap {
    private HashMap mHashMap;

    public HashedSafeIterableMap() {
        this.mHashMap = new HashMap();
    }

    @Override
    protected Node findNode(Object key) {
        return (Node)this.mHashMap.get(key);
    }

    public boolean contains(Object key) {
        return this.mHashMap.containsKey(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Node existing = this.findNode(key);
        if(existing != null) {
            return existing.value;
        } else {
            this.mHashMap.put(key, this.addNode(key, value));
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        // The base remove finds the node through findNode, which reads the hash index, so the key
        // must still be indexed while it runs.
        Object removed = super.remove(key);
        this.mHashMap.remove(key);
        return removed;
    }

    // Returns the entry that was added just before the given key
    public Map.Entry previousEntry(Object key) {
        Node node;
        // Null both when the key is absent and when it is the eldest entry, whose prev is null.
        if(this.contains(key)) {
            node = (Node)this.mHashMap.get(key);
            return node.prev;
        } else {
            return null;
        }
    }
}
