/*
 * Declares the data binding base type for the dialog_select_step_activate layout, with a public
 * final field for each of its nineteen views. The class is abstract and does no id lookups of its
 * own. Its factories pass the layout id to ViewDataBinding, which inflates or binds the layout,
 * builds the subclass the data binding library maps to that id, and returns it to be cast back
 * here. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take the binding component from the caller.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.clap.R;

public abstract class DialogSelectStepActivateBinding extends ViewDataBinding {
  @NonNull
  public final CardView centerCard;

  @NonNull
  public final ImageView ivBear;

  @NonNull
  public final ImageView ivSunshine;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ConstraintLayout loStep;

  @NonNull
  public final LinearLayout loStepCamera;

  @NonNull
  public final LinearLayout loStepCameraPermission;

  @NonNull
  public final LinearLayout loStepCameraRecord;

  @NonNull
  public final LinearLayout loStepPhoneCall;

  @NonNull
  public final LinearLayout loStepRecord;

  @NonNull
  public final LinearLayout loStepStoragePermission;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvKeyBoard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStepAnswer;

  @NonNull
  public final TextView tvStepAnswerCamera;

  @NonNull
  public final TextView tvStepAnswerStorage;

  @NonNull
  public final TextView tvStepRecord;

  @NonNull
  public final TextView tvYouCan;

  /**
   * The constructor is protected, so only subclasses create instances. _bindingComponent, _root
   * and _localFieldCount go straight to ViewDataBinding. The nineteen views are stored as given,
   * with no null check here.
   */
  protected DialogSelectStepActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView centerCard, ImageView ivBear, ImageView ivSunshine, ImageView ivSwitch,
      ConstraintLayout loStep, LinearLayout loStepCamera, LinearLayout loStepCameraPermission,
      LinearLayout loStepCameraRecord, LinearLayout loStepPhoneCall, LinearLayout loStepRecord,
      LinearLayout loStepStoragePermission, FrameLayout nativeAds, TextView tvKeyBoard,
      TextView tvName, TextView tvStepAnswer, TextView tvStepAnswerCamera,
      TextView tvStepAnswerStorage, TextView tvStepRecord, TextView tvYouCan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCard = centerCard;
    this.ivBear = ivBear;
    this.ivSunshine = ivSunshine;
    this.ivSwitch = ivSwitch;
    this.loStep = loStep;
    this.loStepCamera = loStepCamera;
    this.loStepCameraPermission = loStepCameraPermission;
    this.loStepCameraRecord = loStepCameraRecord;
    this.loStepPhoneCall = loStepPhoneCall;
    this.loStepRecord = loStepRecord;
    this.loStepStoragePermission = loStepStoragePermission;
    this.nativeAds = nativeAds;
    this.tvKeyBoard = tvKeyBoard;
    this.tvName = tvName;
    this.tvStepAnswer = tvStepAnswer;
    this.tvStepAnswerCamera = tvStepAnswerCamera;
    this.tvStepAnswerStorage = tvStepAnswerStorage;
    this.tvStepRecord = tvStepRecord;
    this.tvYouCan = tvYouCan;
  }

  public static DialogSelectStepActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectStepActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectStepActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast depends on the layout id mapping to
    // a subclass of this class.
    return (DialogSelectStepActivateBinding)bind(component, view, R.layout.dialog_select_step_activate);
  }

  @Deprecated
  @NonNull
  public static DialogSelectStepActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step and passes attachToRoot through. The
    // view-binding classes in this package instead attach by hand.
    return (DialogSelectStepActivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_step_activate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectStepActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the root's layout attributes from
    // XML have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectStepActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This has the same effect as the four-argument inflate with a null root and attachToRoot
    // false, but lets the caller pick the binding component.
    return (DialogSelectStepActivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_step_activate, null, false, component);
  }
}
