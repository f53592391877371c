package app.modules;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.Collections;
import java.util.Map;

/**
 * The module infos of a package whose generated provider class is missing: none.
 */
public final class EmptyModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public final Map<String, ReactModuleInfo> getModuleInfos() {
        // An immutable empty map, so callers cannot add module infos to it.
        return Collections.emptyMap();
    }
}
