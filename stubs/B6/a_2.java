// Stand-in for ten autolinked React Native library packages (kinds 0-9) of the app's
// build, merged by R8 into one class (ReactNativeManager.getPackages). Candidates from the tree:
// gesture-handler, safe-area-context, view-shot, picker, photo-view, datetimepicker, in-app-review.
// R8 renamed and merged these classes, and nothing in the tree tells which library each one is,
// so the stand-in keeps the obfuscated name. Their modules and views serve JS only, which does not
// run here, so it registers none.
package B6;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class a_2 implements ReactPackage {
    public final int kind;

    public a_2(int kind) {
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
