/*
 * Wraps the activity_clap_testing layout in an object holding typed references to six of its
 * views: a progress ring, a back icon, three text views and a ConstraintLayout. inflate creates
 * the tree and hands its root to bind; bind checks the views in a fixed order and builds the
 * binding only when all six are present. Any absent view aborts the whole binding with an
 * exception that names it.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_clap_testing, including the library's CircularProgressBar;
 * loStartAgain is a TextView despite its lo prefix.
 */
public final class ActivityClapTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view class from a third-party library, so the layout must declare this id with that class,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgressBarV2;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView loStartAgain;

  @NonNull
  public final ConstraintLayout loTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only by bind, after each of the six lookups has returned non-null.
   */
  private ActivityClapTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBarV2, @NonNull ImageView icBack,
      @NonNull TextView loStartAgain, @NonNull ConstraintLayout loTime, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circularProgressBarV2 = circularProgressBarV2;
    this.icBack = icBack;
    this.loStartAgain = loStartAgain;
    this.loTime = loTime;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClapTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created for the root, so its layout_width and
    // layout_height attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClapTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_clap_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClapTestingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.circularProgressBarV2;
      // The generic lookup casts to the assigned type, so a view with this id of another class
      // fails here with ClassCastException, not with the missing-id error.
      CircularProgressBar circularProgressBarV2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarV2 == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.loStartAgain;
      TextView loStartAgain = ViewBindings.findChildViewById(rootView, id);
      if (loStartAgain == null) {
        break missingId;
      }

      id = R.id.loTime;
      ConstraintLayout loTime = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks loTime, the first three lookups succeed, id is left as
      // R.id.loTime, and the throw below names it; tvContent and tvTime are never looked up.
      if (loTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivityClapTestingBinding((ConstraintLayout) rootView, circularProgressBarV2,
          icBack, loStartAgain, loTime, tvContent, tvTime);
    }
    // getResourceName turns the id left by the break into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
