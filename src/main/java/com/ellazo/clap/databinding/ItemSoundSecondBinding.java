/*
 * Holds the required child views of one inflated item_sound_second layout as typed final fields,
 * assigned once by the private constructor. The two inflate overloads both finish in bind, which
 * can also wrap a tree the caller already has. bind looks the views up by id in a fixed order and
 * throws NullPointerException for the first one absent, so no field of a built instance is null.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class ItemSoundSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The same object as rootView; bind obtains it by casting the root view, not by an id search.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSoundSecond;

  /**
   * Declared as a plain View, so bind does not restrict this id to a particular widget class.
   */
  @NonNull
  public final View viewRadioButton;

  private ItemSoundSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loItem, @NonNull RadioButton radioButton,
      @NonNull ConstraintLayout root, @NonNull TextView tvSoundSecond,
      @NonNull View viewRadioButton) {
    this.rootView = rootView;
    this.loItem = loItem;
    this.radioButton = radioButton;
    this.root = root;
    this.tvSoundSecond = tvSoundSecond;
    this.viewRadioButton = viewRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. The next lines attach
    // it only on request, and that request requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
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

      // No id is assigned for this step, so a later failure still reports the id of the lookup
      // that failed. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvSoundSecond;
      TextView tvSoundSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSecond == null) {
        break missingId;
      }

      id = R.id.viewRadioButton;
      View viewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioButton == null) {
        break missingId;
      }

      return new ItemSoundSecondBinding((ConstraintLayout) rootView, loItem, radioButton, root,
          tvSoundSecond, viewRadioButton);
    }
    // Example: if tvSoundSecond is missing, loItem and radioButton resolve, the root is cast, and
    // id becomes R.id.tvSoundSecond, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
