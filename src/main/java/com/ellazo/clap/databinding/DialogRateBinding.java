/*
 * Holds typed references to the five views of the dialog_rate layout, whose root is a
 * LinearLayout: a rating bar, an image, a title and two text views. Either inflate method leads
 * into bind. bind resolves each id in turn and throws an exception naming the first view that is
 * absent, so every public field is set once the binding exists.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView imgRate;

  /**
   * The view under the rtb id must be an AppCompatRatingBar. A view of another class throws
   * ClassCastException in bind, because the generic lookup is cast at the assignment there.
   */
  @NonNull
  public final AppCompatRatingBar rtb;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvTitle;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRate,
      @NonNull ImageView imgRate, @NonNull AppCompatRatingBar rtb, @NonNull TextView tvNotnow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.imgRate = imgRate;
    this.rtb = rtb;
    this.tvNotnow = tvNotnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. The optional
    // attach below needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids are checked in the order btn_rate, img_rate, rtb, tv_notnow, tvTitle. If btn_rate
    // and img_rate are found but rtb is not, the message names rtb and the last two ids are not
    // checked.
    missingId: {
      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.rtb;
      AppCompatRatingBar rtb = ViewBindings.findChildViewById(rootView, id);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      // The id constant is tvTitle in camel case, while the others in this method use underscores.
      // The view's id in the layout must be spelled exactly this way.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, btnRate, imgRate, rtb, tvNotnow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
