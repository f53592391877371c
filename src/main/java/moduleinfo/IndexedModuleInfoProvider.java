/*
 * Builds a fresh map on every call, holding the module info of one bridge module chosen by index,
 * keyed by that module's NAME constant. Indices 3 to 5 each give a single entry, and any other
 * index gives an empty map.
 */
package moduleinfo;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.oblador.vectoricons.VectorIconsModule;
import com.reactnative.ivpusic.imagepicker.PickerModule;
import com.zoontek.rnlocalize.RNLocalizeModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The module infos of one library package, chosen by index: 3 = RNLocalize, 4 = RNVectorIcons,
 * 5 = RNCImageCropPicker (see app.modules.ModulePackage). Each package has one bridge module.
 */
public final class IndexedModuleInfoProvider implements ReactModuleInfoProvider {
    public final int index;

    public IndexedModuleInfoProvider(int index) {
        this.index = index;
    }

    @Override
    public final Map<String, ReactModuleInfo> getModuleInfos() {
        Map<String, ReactModuleInfo> map = new HashMap<>();
        switch (index) {
            case 3:
                put(map, RNLocalizeModule.NAME, RNLocalizeModule.class);
                break;
            case 4:
                put(map, VectorIconsModule.NAME, VectorIconsModule.class);
                break;
            case 5:
                put(map, PickerModule.NAME, PickerModule.class);
                break;
            default:
                break;
        }
        return map;
    }

    private static void put(Map<String, ReactModuleInfo> map, String name, Class<?> moduleClass) {
        // The class is stored by its fully qualified name, and all four flags are false for each
        // of the three modules.
        map.put(name, new ReactModuleInfo(name, moduleClass.getName(), false, false, false, false));
    }
}
