/*
 * Exposes one of four third-party React Native native modules, chosen by the integer kind fixed at
 * construction. Each override switches on kind on its own, so one kind picks both the metadata
 * provider and the module that getModule builds by name. The package keeps no other state and
 * creates a fresh module object on each lookup.
 */
package app.modules

import moduleinfo.IndexedModuleInfoProvider
import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.oblador.vectoricons.VectorIconsModule
import com.reactnative.ivpusic.imagepicker.PickerModule
import com.reactnativecommunity.asyncstorage.AsyncStorageModule
import com.zoontek.rnlocalize.RNLocalizeModule
import java.util.Collections

// kind: 0 = async storage, 1 = localize, 2 = vector icons, anything else = image crop picker
class ModulePackage(@JvmField val kind: Int) : BaseReactPackage() {
  /**
   * Only kind 3 builds an eager list, holding one new PickerModule; every other kind returns
   * whatever the base package returns.
   */
  override fun createNativeModules(context: ReactApplicationContext) : List<NativeModule> {
    when (kind) {
      3 -> {
        var modules = arrayListOf<NativeModule>()
        modules.add(PickerModule(context))
        return modules
      }
      else -> return super.createNativeModules(context)
    }
  }

  /**
   * Kind 0 reports an empty list of view managers; all other kinds use the base package's list.
   */
  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
    when (kind) {
      0 -> return Collections.emptyList()
      else -> return super.createViewManagers(context)
    }
  }

  /**
   * A module is built only when the name matches exactly the single name tied to this kind;
   * otherwise null. For example, kind 1 asked for "RNVectorIcons" returns null.
   */
  override fun getModule(name: String, context: ReactApplicationContext): NativeModule? {
    when (kind) {
      0 -> {
        return if (name == "RNCAsyncStorage") AsyncStorageModule(context) else null
      }
      1 -> {
        return if (name == "RNLocalize") RNLocalizeModule(context) else null
      }
      2 -> {
        return if (name == "RNVectorIcons") VectorIconsModule(context) else null
      }
      else -> {
        return if (name == "RNCImageCropPicker") PickerModule(context) else null
      }
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    when (kind) {
      0 -> {
        // The class is looked up by name at runtime. If it is absent, an EmptyModuleInfoProvider
        // is used instead, while instantiation or access failures are rethrown wrapped in
        // RuntimeException.
        val provider = try {
          Class.forName("app.modules.AsyncStorageModuleInfoProvider")
          .newInstance() as ReactModuleInfoProvider
        } catch ( ex: ClassNotFoundException) {
          EmptyModuleInfoProvider()
        } catch (ex: InstantiationException) {
          throw RuntimeException("No ReactModuleInfoProvider for app.modules.AsyncStorageModuleInfoProvider", ex)
        } catch ( ex: IllegalAccessException) {
          throw RuntimeException("No ReactModuleInfoProvider for app.modules.AsyncStorageModuleInfoProvider", ex)
        }
        return provider
      }
      1 -> {
        // Kinds 1, 2 and any other value each get an IndexedModuleInfoProvider built from a fixed
        // index: 3, 4 and 5.
        return IndexedModuleInfoProvider(3)
      }
      2 -> {
        return IndexedModuleInfoProvider(4)
      }
      else -> {
        return IndexedModuleInfoProvider(5)
      }
    }
  }
}
