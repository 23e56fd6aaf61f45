/*
 * Inflates or wraps the sensitivity-testing layout and holds its root and twelve child views.
 * These include a third-party CircularProgressBar, back and time containers, two background images
 * and several TextViews. inflate builds the tree and passes it to bind. bind finds every view by
 * id before creating the binding, so all fields are non-null once it returns. The first view it
 * cannot find stops the lookups, and its resource name goes into a NullPointerException.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ellazo.clap.R;

/**
 * The binding adds no behaviour of its own. Progress, timing and text changes happen through these
 * public fields in whatever code holds the binding.
 */
public final class ActivitySensitivityTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a CircularProgressBar from the imported library. Any other class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircularProgressBar circularProgressBarV2;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackground2;

  @NonNull
  public final ConstraintLayout loBack;

  /**
   * loStartAgain is declared as a TextView, while loBack and loTime are ConstraintLayouts. The
   * declared type, not the name, sets what class the lookup must find.
   */
  @NonNull
  public final TextView loStartAgain;

  @NonNull
  public final ConstraintLayout loTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve child views are passed by position. The six TextViews and two ConstraintLayouts can be
   * reordered without a compile error, so this list and the call in bind must stay in step.
   */
  private ActivitySensitivityTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBarV2, @NonNull CardView cvBack,
      @NonNull ImageView icBack, @NonNull ImageView ivBackground, @NonNull ImageView ivBackground2,
      @NonNull ConstraintLayout loBack, @NonNull TextView loStartAgain,
      @NonNull ConstraintLayout loTime, @NonNull TextView tvContent, @NonNull TextView tvSecond,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circularProgressBarV2 = circularProgressBarV2;
    this.cvBack = cvBack;
    this.icBack = icBack;
    this.ivBackground = ivBackground;
    this.ivBackground2 = ivBackground2;
    this.loBack = loBack;
    this.loStartAgain = loStartAgain;
    this.loTime = loTime;
    this.tvContent = tvContent;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment leaves the root without container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build the root's layout params. Attachment is done by
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_sensitivity_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitivityTestingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a finished binding or by a break. For example,
    // if circularProgressBarV2 and cvBack are found but icBack is missing, id stays R.id.icBack
    // and the nine later lookups are skipped.
    missingId: {
      id = R.id.circularProgressBarV2;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // this id.
      CircularProgressBar circularProgressBarV2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarV2 == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackground2;
      ImageView ivBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground2 == null) {
        break missingId;
      }

      id = R.id.loBack;
      ConstraintLayout loBack = ViewBindings.findChildViewById(rootView, id);
      if (loBack == null) {
        break missingId;
      }

      id = R.id.loStartAgain;
      TextView loStartAgain = ViewBindings.findChildViewById(rootView, id);
      if (loStartAgain == null) {
        break missingId;
      }

      id = R.id.loTime;
      ConstraintLayout loTime = ViewBindings.findChildViewById(rootView, id);
      if (loTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new ActivitySensitivityTestingBinding((ConstraintLayout) rootView,
          circularProgressBarV2, cvBack, icBack, ivBackground, ivBackground2, loBack, loStartAgain,
          loTime, tvContent, tvSecond, tvTime, tvTitle);
    }
    // The integer id left from the failed lookup is turned into its package:id/entry name, so the
    // exception text names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
