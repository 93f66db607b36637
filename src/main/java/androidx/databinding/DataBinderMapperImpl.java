package androidx.databinding;

/**
 * The app's binder mappers, as the data binding compiler writes them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Data binding looks up layouts through the app module's mapper added here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.ixvatia.qmct.DataBinderMapperImpl());
  }
}
