/*
 * Holds the five views of the info-collect layout as final fields. A subclass finds the views and
 * passes them to the constructor along with the root and a field count.
 */
package com.ixvatia.qmct.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of the info-collect screen: the title, the gender group, the interests list, skip
 * and express.
 */
public abstract class FragmentInfoCollectBinding extends ViewDataBinding {
  /**
   * Marked non-null, so the subclass's lookups require every one of these ids to exist in the
   * layout.
   */
  @NonNull
  public final RadioGroup rgInfoCollect;

  @NonNull
  public final RecyclerView rvInfoCategory;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * localFieldCount is the number of observable fields the binding tracks. The implementation
   * passes 0.
   */
  protected FragmentInfoCollectBinding(Object component, View root, int localFieldCount,
      RadioGroup rgInfoCollect, RecyclerView rvInfoCategory, TextView tvExpress, TextView tvSkip,
      TextView tvTitle) {
    super(component, root, localFieldCount);
    this.rgInfoCollect = rgInfoCollect;
    this.rvInfoCategory = rvInfoCategory;
    this.tvExpress = tvExpress;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }
}
