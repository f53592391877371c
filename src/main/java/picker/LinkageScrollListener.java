/*
 * Handles a selection in a linked picker. It rebuilds a dependent item list from the ReadableMap
 * and ReadableArray data held in i and records the new choices as LinkageSelection objects in list
 * l. Mode 0 stores the position in k, refills h, passes it to c and rewrites slots 0 to 2 of l.
 * Any other mode stores the position in j, refills g, passes it to b and rewrites slots 0 and 1.
 * Then d, when set, receives l through onLinkageChanged.
 */
package picker;

import com.beefe.picker.view.PickerViewLinkage;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.ArrayList;

public final class LinkageScrollListener implements OnItemSelectedListener {
    public final int mode;

    public final PickerViewLinkage linkage;


    public LinkageScrollListener(PickerViewLinkage linkage, int mode) {
        this.mode = mode;
        this.linkage = linkage;
    }

    public final void onItemSelected(int position, String text) {

        switch (this.mode) {
            case 0:
                ReadableMap map;
                ReadableArray array;
                ArrayList list;
                ArrayList items;
                PickerViewLinkage linkage = this.linkage;
                // k receives the raw position, before the clamp below is applied.
                linkage.k = position;
                array = ((ReadableMap) linkage.i.get(linkage.j)).getArray((String) linkage.f.get(linkage.j));
                int size = array.size();
                // The position is clamped to the last entry of the array stored under key f[j] in
                // map i[j]. For example, position 5 with 3 entries becomes 2, and slot 1 records
                // the clamped value.
                if (position >= size) {
                    position = size - 1;
                }
                map = array.getMap(position);
                ReadableMapKeySetIterator iterator = map.keySetIterator();
                // Only the first key of the chosen map is read, and the array under that key
                // becomes the new h.
                array = map.getArray(iterator.nextKey());
                linkage.h.clear();
                linkage.h = PickerViewLinkage.a(array);
                list = linkage.h;
                PickerViewLinkage.b(linkage.c, list);
                linkage.m = new LinkageSelection();
                linkage.m.text = (String) linkage.f.get(linkage.j);
                linkage.m.position = linkage.a.getSelectedIndex();
                linkage.l.set(0, linkage.m);
                linkage.n = new LinkageSelection();
                linkage.n.text = text;
                linkage.n.position = position;
                linkage.l.set(1, linkage.n);
                linkage.o = new LinkageSelection();
                items = linkage.h;
                // If h ends up empty, slot 2 of l keeps its old value and d is not notified.
                if (items != null && linkage.h.size() > 0) {
                    linkage.o.text = (String) linkage.h.get(0);
                    linkage.o.position = linkage.c.getSelectedIndex();
                    linkage.l.set(2, linkage.o);
                    if (linkage.d != null) {
                        linkage.d.onLinkageChanged(linkage.l);
                    }
                }
                break;
            default:
                PickerViewLinkage pickerLinkage = this.linkage;
                pickerLinkage.j = position;
                // The map at i[position] is looked up with the selected text as the key.
                ReadableArray values = ((ReadableMap) pickerLinkage.i.get(position)).getArray(text);
                pickerLinkage.g.clear();
                pickerLinkage.g = PickerViewLinkage.a(values);
                items = pickerLinkage.g;
                PickerViewLinkage.b(pickerLinkage.b, items);
                pickerLinkage.m = new LinkageSelection();
                pickerLinkage.m.text = text;
                pickerLinkage.m.position = position;
                pickerLinkage.l.set(0, pickerLinkage.m);
                pickerLinkage.n = new LinkageSelection();
                // Slot 1 starts at the first entry of the new g, paired with b's selected index.
                pickerLinkage.n.text = (String) pickerLinkage.g.get(0);
                pickerLinkage.n.position = pickerLinkage.b.getSelectedIndex();
                pickerLinkage.l.set(1, pickerLinkage.n);
                if (pickerLinkage.d != null) {
                    pickerLinkage.d.onLinkageChanged(pickerLinkage.l);
                }
                break;
        }
    }
}
