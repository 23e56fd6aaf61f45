/*
 * Binds the inflated layout_dialog_select_a_song tree, exposing its two required text views as
 * final fields. Both inflate overloads end in bind, which resolves the two ids in order. bind
 * either builds the instance or throws NullPointerException naming the first id it could not find.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class LayoutDialogSelectASongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvOk;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogSelectASongBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvOk = cvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectASongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectASongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root; attachToParent true then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_select_a_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectASongBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cvOk;
      TextView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and throws ClassCastException if it is
      // not a ConstraintLayout.
      return new LayoutDialogSelectASongBinding((ConstraintLayout) rootView, cvOk, tvTitle);
    }
    // For example, if cvOk resolves but tvTitle does not, id is R.id.tvTitle when the loop of
    // checks breaks, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
