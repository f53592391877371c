/*
 * Persistent hash map built on TrieMap that takes the Object-typed Map lookups and forwards them
 * only when the key or value has the runtime's local type. Any other key or value reads as absent,
 * giving false, null or the supplied default. builder() and newBuilder() both hand out a
 * PersistentMapBuilder seeded with this map, so building with no changes returns this same
 * instance.
 */
package R;

import app.collection.MapBuilder;
import app.runtime.LocalKey;
import app.runtime.LocalValue;
import app.runtime.LocalValueMap;
import app.trie.MapNode;
import app.trie.TrieMap;
import app.trie.TrieMapBuilder;

public final class PersistentHashMap extends TrieMap implements LocalValueMap{
    public PersistentHashMap(MapNode node,int value){
        super(node,value);
    }
    @Override
    public final boolean containsKey(Object key) {
        return key instanceof LocalKey && super.containsKey((LocalKey) key);
    }
    @Override
    public final Object get(Object key) {
        return key instanceof LocalKey ? super.get((LocalKey) key) : null;
    }
    @Override
    public final boolean containsValue(Object value) {
        return value instanceof LocalValue && super.containsValue((LocalValue) value);
    }
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        return key instanceof LocalKey ? super.getOrDefault((LocalKey) key, (LocalValue) defaultValue) : defaultValue;
    }
    /**
     * Shared empty instance, holding the empty trie node with a count of 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(MapNode.EMPTY,0);
    @Override
    public final MapBuilder builder() {
        return newBuilder();
    }
    @Override
    public final TrieMapBuilder newBuilder() {
        // The map field is set as well as the constructor argument, because build() compares
        // against that field to tell whether anything changed.
        PersistentMapBuilder map = new PersistentMapBuilder(this);
        map.map = this;
        return map;
    }
}
