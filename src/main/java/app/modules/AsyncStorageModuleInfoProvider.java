package app.modules;

import com.facebook.react.module.model.ReactModuleInfo;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.HashMap;
import java.util.Map;

import annotations.ModuleAnnotation;
import moduleinfo.ModuleInfoProvider;

public final class AsyncStorageModuleInfoProvider implements ModuleInfoProvider {
    @Override
    public final Map getModuleInfos() {
        Class[] moduleList = new Class[] { AsyncStorageModule.class };
        HashMap map = new HashMap();
        for (Class cls : moduleList) {
            // Every listed class must carry ModuleAnnotation; without it, annotation is null and
            // the next line throws.
            ModuleAnnotation annotation = (ModuleAnnotation) cls.getAnnotation(ModuleAnnotation.class);
            annotation.hasConstants();
            // Entries are keyed by the declared name, so two modules with the same name would keep
            // only the last one.
            map.put(
                annotation.name(),
                new ReactModuleInfo(
                    annotation.canOverrideExistingModule(),
                    annotation.needsEagerInit(),
                    annotation.name(), cls.getName(),
                    annotation.isCxxModule()
                )
            );
        }
        return map;
    }
}
