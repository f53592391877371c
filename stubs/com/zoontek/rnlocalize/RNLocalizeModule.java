// Stand-in for the React Native library react-native-localize (com.zoontek.rnlocalize): the device's locales, calendar and time zone for JS.
// The app only builds and registers the module; its methods are called from JS alone, which does
// not run here.
package com.zoontek.rnlocalize;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = RNLocalizeModule.NAME)
public class RNLocalizeModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNLocalize";

    public RNLocalizeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
