/*
 * Builds the React module info map by reading each listed class's ReactModule annotation. Entries
 * are keyed by the annotation's name and copy that name, the class name and three annotation
 * flags, with the last flag always false.
 */
package app.modules;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.HashMap;
import java.util.Map;

public final class AsyncStorageModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public final Map getModuleInfos() {
        // Only AsyncStorageModule is listed, so the returned map holds exactly one entry.
        Class[] moduleList = new Class[] { AsyncStorageModule.class };
        HashMap map = new HashMap();
        for (Class cls : moduleList) {
            // Every listed class must carry ReactModule; without it, annotation is null and
            // the next line throws.
            ReactModule annotation = (ReactModule) cls.getAnnotation(ReactModule.class);
            annotation.hasConstants();
            // A second class with the same annotation name would replace the earlier entry.
            map.put(
                annotation.name(),
                new ReactModuleInfo(
                    annotation.name(), cls.getName(),
                    annotation.canOverrideExistingModule(),
                    annotation.needsEagerInit(),
                    annotation.isCxxModule(), false
                )
            );
        }
        return map;
    }
}
