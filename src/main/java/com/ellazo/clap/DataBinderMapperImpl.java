package com.ellazo.clap;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.ellazo.clap.databinding.DialogSelectStepActivateBindingImpl;

/**
 * The app's data binding mapper: picks the concrete binding class from the layout id; layouts
 * without data binding give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Only dialog_select_step_activate has a data binding class here. Every other layout id returns
   * null, so callers must handle null rather than expect a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.dialog_select_step_activate) {
      return new DialogSelectStepActivateBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
