package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every lookup on to the app's own
 * mapper, which in turn brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper added here, so every lookup goes through the app's generated mapper.
    addMapper(new com.jalvivex.jalvivex.DataBinderMapperImpl());
  }
}
