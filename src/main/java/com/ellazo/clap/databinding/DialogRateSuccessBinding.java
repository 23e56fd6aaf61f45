/*
 * Holds typed references to the four views of the dialog_rate_success layout under a
 * ConstraintLayout root: a card, an image and two text views. Both inflate methods lead into bind.
 * bind looks up the views one by one and stops with an exception naming the first id that is
 * absent, so a returned binding always has every field filled.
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

import com.ellazo.clap.R;

public final class DialogRateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout the cv_ok id is a CardView, whereas DialogAlertBinding binds cv_ok as a
   * TextView. Each layout's view class must match the type its own binding expects.
   */
  @NonNull
  public final CardView cvOk;

  @NonNull
  public final ImageView imgRateSuccess;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvThankYouTitle;

  private DialogRateSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvOk,
      @NonNull ImageView imgRateSuccess, @NonNull TextView tvThankYou,
      @NonNull TextView tvThankYouTitle) {
    this.rootView = rootView;
    this.cvOk = cvOk;
    this.imgRateSuccess = imgRateSuccess;
    this.tvThankYou = tvThankYou;
    this.tvThankYouTitle = tvThankYouTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is passed to bind. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids are checked in the order cv_ok, img_rate_success, tv_thank_you, tv_thank_you_title.
    // If only tv_thank_you is absent, the first two are bound, the message names tv_thank_you, and
    // the last id is never looked up.
    missingId: {
      id = R.id.cv_ok;
      CardView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      id = R.id.img_rate_success;
      ImageView imgRateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgRateSuccess == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_title;
      TextView tvThankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouTitle == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogRateSuccessBinding((ConstraintLayout) rootView, cvOk, imgRateSuccess,
          tvThankYou, tvThankYouTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
