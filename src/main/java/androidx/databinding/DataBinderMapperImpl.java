package androidx.databinding;

/**
 * The app's merged binder mapper, which DataBindingUtil looks up by this name; it hands every
 * layout on to the app module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.velbetia.worldsnookertour.DataBinderMapperImpl());
  }
}
