/*
 * Holds one shared KeyEventModifierScope, built once at class load by passing
 * DefaultValueProvider.INSTANCE to F_2.y.
 */
package app.lambdas;

import com.facebook.react.uimanager.F_2;
import composition.KeyEventModifierScope;

public abstract class ConstantsHolder {
    public static final KeyEventModifierScope sharedValue = F_2.y(DefaultValueProvider.INSTANCE);
}
