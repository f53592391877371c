/*
 * Handles a selection in a linked picker; mode decides which position changed and how much is
 * rebuilt. Mode 0 stores the position in j and rebuilds g from the first key of each map in the
 * array under the selected text. It rebuilds h from the first map's array, passes g and h to b and
 * c, and rewrites slots 0 to 2 of l. Mode 1 rewrites all three slots from j, k and the new choice,
 * and any other mode rewrites slots 0 and 1. Then d, when set, receives l through
 * onLinkageChanged.
 */
package picker;

import com.beefe.picker.view.PickerViewLinkage;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.ArrayList;

public final class LinkageSelectListener implements OnItemSelectedListener {
    public final PickerViewLinkage linkage;
    public final int mode;

    public LinkageSelectListener(PickerViewLinkage linkage, int mode) {
        this.mode = mode;
        this.linkage = linkage;
    }

    public final void onItemSelected(int position, String text) {
        switch (this.mode) {
            case 0:
                ReadableMap map;
                ReadableMapKeySetIterator iterator;
                LinkageSelection selection;
                ArrayList list;
                ReadableArray readableArray;
                PickerViewLinkage linkage = this.linkage;
                linkage.j = position;
                linkage.m = new LinkageSelection();
                linkage.m.position = position;
                linkage.m.text = text;
                linkage.l.set(0, linkage.m);
                linkage.g.clear();
                // The array is found in map i[position], using the selected text as the key.
                readableArray = ((ReadableMap) linkage.i.get(position)).getArray(text);
                for (int i = 0; i < readableArray.size(); i++) {
                    iterator = readableArray.getMap(i).keySetIterator();
                    // A map with no keys adds nothing, so g can end up shorter than the array.
                    if (iterator.hasNextKey()) {
                        linkage.g.add(iterator.nextKey());
                    }
                }
                list = linkage.g;
                PickerViewLinkage.b(linkage.b, list);
                linkage.n = new LinkageSelection();
                linkage.n.text = (String) linkage.g.get(0);
                linkage.n.position = linkage.b.getSelectedIndex();
                linkage.l.set(1, linkage.n);
                // The first map of that same array, read by its first key, supplies the array that
                // becomes the new h.
                map = ((ReadableMap) linkage.i.get(position)).getArray(text).getMap(0);
                iterator = map.keySetIterator();
                readableArray = map.getArray(iterator.nextKey());
                linkage.h.clear();
                linkage.h = PickerViewLinkage.a(readableArray);
                list = linkage.h;
                PickerViewLinkage.b(linkage.c, list);
                linkage.o = new LinkageSelection();
                // If h is empty, slot 2 keeps its old value and d is not notified.
                if (linkage.h != null && linkage.h.size() > 0) {
                    linkage.o.text = (String) linkage.h.get(0);
                    linkage.o.position = linkage.c.getSelectedIndex();
                    linkage.l.set(2, linkage.o);
                    if (linkage.d != null) {
                        linkage.d.onLinkageChanged(linkage.l);
                    }
                }
                break;
            case 1:
                PickerViewLinkage pickerLinkage = this.linkage;
                int size = pickerLinkage.f.size();
                // j and k are clamped to the last index of f and g, so the lookups below stay
                // within the current lists. For example, k of 4 with g holding 3 items becomes 2.
                if (pickerLinkage.j >= size) {
                    pickerLinkage.j = size - 1;
                }
                size = pickerLinkage.g.size();
                if (pickerLinkage.k >= size) {
                    pickerLinkage.k = size - 1;
                }
                pickerLinkage.m = new LinkageSelection();
                pickerLinkage.m.text = (String) pickerLinkage.f.get(pickerLinkage.j);
                pickerLinkage.m.position = pickerLinkage.a.getSelectedIndex();
                pickerLinkage.l.set(0, pickerLinkage.m);
                pickerLinkage.n = new LinkageSelection();
                pickerLinkage.n.text = (String) pickerLinkage.g.get(pickerLinkage.k);
                pickerLinkage.n.position = pickerLinkage.b.getSelectedIndex();
                pickerLinkage.l.set(1, pickerLinkage.n);
                pickerLinkage.o = new LinkageSelection();
                // Slot 2 takes the text and position just selected, while slots 0 and 1 come from
                // f[j], g[k] and the selected indexes of a and b.
                pickerLinkage.o.text = text;
                pickerLinkage.o.position = position;
                pickerLinkage.l.set(2, pickerLinkage.o);
                if (pickerLinkage.d != null) {
                    pickerLinkage.d.onLinkageChanged(pickerLinkage.l);
                }
                break;
            default:
                selection = new LinkageSelection();
                PickerViewLinkage pickerViewLinkage = this.linkage;
                pickerViewLinkage.m = selection;
                // Slot 0 is rebuilt from f[j] and a's selected index, and slot 1 from the new
                // selection; slot 2 of l is left untouched.
                pickerViewLinkage.m.text = (String) pickerViewLinkage.f.get(pickerViewLinkage.j);
                pickerViewLinkage.m.position = pickerViewLinkage.a.getSelectedIndex();
                pickerViewLinkage.l.set(0, pickerViewLinkage.m);
                pickerViewLinkage.n = new LinkageSelection();
                pickerViewLinkage.n.position = position;
                pickerViewLinkage.n.text = text;
                pickerViewLinkage.l.set(1, pickerViewLinkage.n);
                if (pickerViewLinkage.d != null) {
                    pickerViewLinkage.d.onLinkageChanged(pickerViewLinkage.l);
                }
                break;
        }
    }
}
