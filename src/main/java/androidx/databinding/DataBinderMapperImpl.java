package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name, which a data-binding build generates: it joins
 * the app's own mapper (com.jalrelia.DataBinderMapperImpl); the app mapper's collectDependencies
 * brings in the baseAdapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalrelia.DataBinderMapperImpl());
  }
}
