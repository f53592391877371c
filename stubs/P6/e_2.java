// Stand-in for one more autolinked React Native library package of the app's build
// (ReactNativeManager.getPackages).
// R8 renamed and merged these classes, and nothing in the tree tells which library each one is,
// so the stand-in keeps the obfuscated name. Their modules and views serve JS only, which does not
// run here, so it registers none.
package P6;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class e_2 implements ReactPackage {
    public e_2() {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
