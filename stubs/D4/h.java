// Stand-in for an autolinked React Native package class that R8 merged with
// MainReactPackage (kind 2, now named in ReactNativeManager); kind 1 is the other package.
// R8 renamed and merged these classes, and nothing in the tree tells which library each one is,
// so the stand-in keeps the obfuscated name. Their modules and views serve JS only, which does not
// run here, so it registers none.
package D4;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class h implements ReactPackage {
    public final int kind;

    public h(int kind) {
        this.kind = kind;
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
