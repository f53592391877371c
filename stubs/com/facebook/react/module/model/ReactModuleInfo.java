// Stand-in for React Native's com.facebook.react.module.model.ReactModuleInfo (react-android): what
// a package tells the bridge about one of its native modules.
package com.facebook.react.module.model;

/**
 * An immutable value holder: the constructor stores six values and each accessor returns one
 * unchanged.
 */
public class ReactModuleInfo {
    private final String mName;
    private final String mClassName;
    private final boolean mCanOverrideExistingModule;
    private final boolean mNeedsEagerInit;
    private final boolean mIsCxxModule;
    private final boolean mIsTurboModule;

    public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
                           boolean needsEagerInit, boolean isCxxModule, boolean isTurboModule) {
        mName = name;
        mClassName = className;
        mCanOverrideExistingModule = canOverrideExistingModule;
        mNeedsEagerInit = needsEagerInit;
        mIsCxxModule = isCxxModule;
        mIsTurboModule = isTurboModule;
    }

    public String name() {
        return mName;
    }

    public String className() {
        return mClassName;
    }

    public boolean canOverrideExistingModule() {
        return mCanOverrideExistingModule;
    }

    public boolean needsEagerInit() {
        return mNeedsEagerInit;
    }

    public boolean isCxxModule() {
        return mIsCxxModule;
    }

    public boolean isTurboModule() {
        return mIsTurboModule;
    }
}
