// Stand-in for the React Native library react-native-image-crop-picker (com.reactnative.ivpusic.imagepicker): picking and cropping photos for JS.
// The app only builds and registers the module; its methods are called from JS alone, which does
// not run here.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = PickerModule.NAME)
public class PickerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNCImageCropPicker";

    public PickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
