/*
 * Routes data-binding lookups to the app's own mapper, which the constructor registers.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, in the form the data-binding compiler writes it: it hands
 * on to the app's own mapper, which lists the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanroren.android.DataBinderMapperImpl());
  }
}
