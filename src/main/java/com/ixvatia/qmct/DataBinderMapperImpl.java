/*
 * Maps the one data-binding layout, fragment_info_collect, to its binding and maps its tag back to
 * the layout id. getDataBinder checks the root view's tag before building
 * FragmentInfoCollectBindingImpl.
 */
package com.ixvatia.qmct;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvatia.qmct.databinding.FragmentInfoCollectBindingImpl;

/**
 * Maps the app's data binding layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_INFO_COLLECT = "layout/fragment_info_collect_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_info_collect) {
      Object tag = view.getTag();
      // A matching layout with any other tag, null included, throws instead of returning null.
      // Other layout ids fall through to null.
      if (TAG_INFO_COLLECT.equals(tag)) {
        return new FragmentInfoCollectBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_info_collect is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no merged or multi-root layouts, every multi-view request gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any unknown tag gives 0.
    return TAG_INFO_COLLECT.equals(tag) ? R.layout.fragment_info_collect : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name, _all.
    return id == 0 ? "_all" : null;
  }
}
