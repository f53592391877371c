// Stand-in for the React Native library react-native-vector-icons (com.oblador.vectoricons): icon glyphs as images for JS.
// The app only builds and registers the module; its methods are called from JS alone, which does
// not run here.
package com.oblador.vectoricons;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = VectorIconsModule.NAME)
public class VectorIconsModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNVectorIcons";

    public VectorIconsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
