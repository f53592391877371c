/*
 * Mutable builder that turns edits on a starting map into a PersistentHashMap. Lookups and
 * removals are narrowed by type in the same way as on the map, so keys or values of other types
 * read as absent and remove nothing.
 */
package R;

import app.ownership.OwnerToken;
import app.runtime.LocalKey;
import app.runtime.LocalValue;
import app.trie.TrieMap;
import app.trie.TrieMapBuilder;

public final class PersistentMapBuilder extends TrieMapBuilder {
    public PersistentMapBuilder(TrieMap map){
        super(map);
    }
    /**
     * The seed map or the last map handed out; build() reuses it while the trie root is unchanged.
     */
    public PersistentHashMap map;
    @Override
    public final PersistentHashMap build(){
        PersistentHashMap map;
        // The root node is compared by identity. An unchanged root means no edit happened, so the
        // existing map is returned and no new token is made. A changed root gets a new
        // PersistentHashMap and a fresh ownership token, so the builder stops holding the token it
        // used while making the nodes the new map now holds.
        if(node != (this.map.node)) {
                ownership = new OwnerToken();
                map = new PersistentHashMap(node,size);
        } else
            map = this.map;
        this.map = map;
        return map;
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
    @Override
    public final Object remove(Object key) {
        return key instanceof LocalKey ? super.remove((LocalKey) key) : null;
    }
}
