/*
 * Connects the dialog_select_step_activate layout to its generated binding base class by passing
 * it the root view and each named child. Every lookup runs once, in the constructor.
 */
package com.ellazo.clap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.clap.R;

/**
 * Concrete binding for dialog_select_step_activate; the layout has no variables, so it only looks
 * up the views by id and observes no fields.
 */
public class DialogSelectStepActivateBindingImpl extends DialogSelectStepActivateBinding {
  public DialogSelectStepActivateBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    // Java matches these nineteen views to the superclass constructor by position, so their order
    // must follow its parameter list; findViewById returns null for an absent id rather than
    // throwing.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.centerCard),
        root.findViewById(R.id.ivBear),
        root.findViewById(R.id.ivSunshine),
        root.findViewById(R.id.ivSwitch),
        root.findViewById(R.id.loStep),
        root.findViewById(R.id.loStepCamera),
        root.findViewById(R.id.loStepCameraPermission),
        root.findViewById(R.id.loStepCameraRecord),
        root.findViewById(R.id.loStepPhoneCall),
        root.findViewById(R.id.loStepRecord),
        root.findViewById(R.id.loStepStoragePermission),
        root.findViewById(R.id.nativeAds),
        root.findViewById(R.id.tvKeyBoard),
        root.findViewById(R.id.tvName),
        root.findViewById(R.id.tvStepAnswer),
        root.findViewById(R.id.tvStepAnswerCamera),
        root.findViewById(R.id.tvStepAnswerStorage),
        root.findViewById(R.id.tvStepRecord),
        root.findViewById(R.id.tvYouCan));
  }
}
