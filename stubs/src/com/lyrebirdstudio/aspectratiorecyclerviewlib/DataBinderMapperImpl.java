// Stand-in for the data-binding mapper of the aspect-ratio picker list library
// (com.lyrebirdstudio:aspectratiorecyclerviewlib, not served). The app's own mapper lists it as a dependency; this one
// binds no layouts of its own.
package com.lyrebirdstudio.aspectratiorecyclerviewlib;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
