/*
 * Looks up the five views by id and passes them to the base binding. With nothing to bind, every
 * binding hook does nothing or reports false.
 */
package com.ixvatia.qmct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvatia.qmct.R;

/**
 * The binding of fragment_info_collect; the layout has no variables or expressions.
 */
public class FragmentInfoCollectBindingImpl extends FragmentInfoCollectBinding {

  public FragmentInfoCollectBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0,
        root.findViewById(R.id.rgInfoCollect),
        root.findViewById(R.id.rvInfoCategory),
        root.findViewById(R.id.tvExpress),
        root.findViewById(R.id.tvSkip),
        root.findViewById(R.id.tvTitle));
    // Clears the layout tag that DataBinderMapperImpl checked. setRootTag then stores this binding
    // on the root so it can be found from the view.
    root.setTag(null);
    setRootTag(root);
    // Only requests a rebind. executeBindings is empty, so the rebind sets nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that no variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
