/*
 * Sorted map from long keys to objects, kept as two parallel arrays ordered by key, with size
 * entries in use. indexOf binary-searches the keys. put returns a new instance with the entry
 * inserted or replaced and leaves this one untouched.
 */
package R;

import java.util.Arrays;
import java.util.Objects;

public final class SortedLongArray{
    public final int size;
    public final long[] keys;
    public final Object[] values;
    public SortedLongArray(int _size,long[] keys,Object[] values){
        this.size=_size;this.keys=keys;this.values=values;
    }
    /**
     * Returns the key's index, or -(insertion point + 1) when the key is absent, the same
     * convention as Arrays.binarySearch. Example: for keys [2, 5], searching 3 moves low to 1 and
     * high to 0, so the result is -2.
     */
    public final int indexOf(long _i){
        if(size-1==-1)return -1;
        // One-element shortcut giving the same codes as the search: -1 places the key before the
        // element and -2 after it.
        if(size-1==0)
            if (keys[0] == _i) return 0;
            else if (keys[0] > _i) return -1;
            else return -2;



        int low = 0;
        int high = size - 1;



        while (low <= high) {
            int mid = (low + high) >>> 1;
            final long comp = keys[mid] - _i;

            if (comp < 0)
                low = mid + 1;
            else if (comp > 0)
                high = mid - 1;
            else
                return mid; // key found
        }
        return -(low + 1);  // key not found.
    }
    public final SortedLongArray put(long key,Object value){
        // Entries whose value is null are dropped, so the new length is the count of non-null
        // values plus one, less the entry that the key already holds, which the new value replaces.
        final int found = indexOf(key);
        final int size = (int)Arrays.stream(values).filter(Objects::nonNull).count()+(found>=0&&this.values[found]!=null?0:1);
        long[] keys = new long[size];
        Object[] values = new Object[size];
        final Object[] oldValues = this.values;
        final long[] oldKeys = this.keys;
        if(size>1){
            int i=0,ii2=0;
            // The first pass copies smaller live keys and drops the old entry for the same key. At
            // the first larger key it writes the new entry and stops without advancing i, so the
            // second pass copies that larger key first. Example: keys [1, 3, 5] with put 4 copies
            // 1 and 3, writes 4, then copies 5.
            while (ii2<size&&i<this.size) {
                long tk;Object tv;
                tk=oldKeys[i];tv=oldValues[i];
                if(tk>key){keys[ii2]=key;values[ii2]=value;ii2++;break;}
                if(tv!=null&&tk!=key){keys[ii2]=tk;values[ii2]=tv;ii2++;}
                i++;
            }
            // Every old key was smaller, so the new entry goes in the last slot.
            if(i==this.size){
                keys[size-1]=key;values[size-1]=value;
            }else
                while (ii2<size){
                    long tk;Object tv;
                    tk=oldKeys[i];tv=oldValues[i];
                    if(tv!=null){keys[ii2]=tk;values[ii2]=tv;ii2++;}
                    i++;
                }
        }else{
            keys[0]=key;values[0]=value;
        }
        final SortedLongArray result = new SortedLongArray(size,keys,values);
        return result;
    }
}
