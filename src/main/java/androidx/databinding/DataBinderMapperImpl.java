package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on class load; it merges the app's own mapper, which in turn
 * brings in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private constructor, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new co.kr.norsaro.commu.cyberapp.DataBinderMapperImpl());
  }
}
