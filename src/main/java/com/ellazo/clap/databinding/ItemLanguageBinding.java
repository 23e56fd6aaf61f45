/*
 * Typed handle on an item_language row: root, logo image, an inner item container, radio button,
 * title and a plain overlay view. Both inflate paths end in bind, which resolves five ids in
 * order. It either returns a binding with every field set or throws NullPointerException naming
 * the first absent id.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.item_language; viewRadioButton lies over the radio button and takes
 * its clicks.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLangLogo;

  /**
   * Found among the root's children, so it is a separate view from getRoot().
   */
  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The view with this id must be an AppCompatTextView at run time; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtLanguageTitle;

  @NonNull
  public final View viewRadioButton;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLangLogo,
      @NonNull ConstraintLayout loItem, @NonNull RadioButton radioButton,
      @NonNull AppCompatTextView txtLanguageTitle, @NonNull View viewRadioButton) {
    this.rootView = rootView;
    this.imLangLogo = imLangLogo;
    this.loItem = loItem;
    this.radioButton = radioButton;
    this.txtLanguageTitle = txtLanguageTitle;
    this.viewRadioButton = viewRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-free form: the root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // Adding the root here rather than through the inflater means bind gets the inflated root and
    // not the parent, which the inflater would return when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Labeled block: any failed lookup breaks straight to the error path, leaving id on that view.
    missingId: {
      id = R.id.imLangLogo;
      ImageView imLangLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLangLogo == null) {
        break missingId;
      }

      id = R.id.loItem;
      ConstraintLayout loItem = ViewBindings.findChildViewById(rootView, id);
      if (loItem == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtLanguageTitle;
      AppCompatTextView txtLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageTitle == null) {
        break missingId;
      }

      id = R.id.viewRadioButton;
      View viewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioButton == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ItemLanguageBinding((ConstraintLayout) rootView, imLangLogo, loItem, radioButton,
          txtLanguageTitle, viewRadioButton);
    }
    // For example, with radioButton absent but imLangLogo and loItem found, id is R.id.radioButton
    // and the message ends in id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
