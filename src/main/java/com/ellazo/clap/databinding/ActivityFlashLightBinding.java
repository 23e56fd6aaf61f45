/*
 * Binds the activity_flash_light layout to typed references to eight of its views, among them two
 * SeekBars and the TextViews beside them. inflate builds the tree detached from any parent and
 * passes its root to bind. bind looks up each view by id in a fixed order and returns a complete
 * binding, or throws naming the first view it could not find.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_flash_light: the two blink times, their labels, the preview
 * buttons and the ad slot.
 */
public final class ActivityFlashLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Only a reference to the SeekBar; the binding sets no range, progress or listener, so the
   * screen code does all of that.
   */
  @NonNull
  public final SeekBar sbOffTime;

  @NonNull
  public final SeekBar sbOnTime;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOnTime;

  /**
   * Reached only from bind once all eight views have been found.
   */
  private ActivityFlashLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreview, @NonNull TextView btnStop, @NonNull ImageView icBack,
      @NonNull FrameLayout nativeAds, @NonNull SeekBar sbOffTime, @NonNull SeekBar sbOnTime,
      @NonNull TextView tvOffTime, @NonNull TextView tvOnTime) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnStop = btnStop;
    this.icBack = icBack;
    this.nativeAds = nativeAds;
    this.sbOffTime = sbOffTime;
    this.sbOnTime = sbOnTime;
    this.tvOffTime = tvOffTime;
    this.tvOnTime = tvOnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams during inflation, so its layout size
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; attaching by
    // hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flash_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was absent.
    int id;
    missingId: {
      id = R.id.btnPreview;
      // The result is cast to TextView at this assignment, so a view with this id of another class
      // throws ClassCastException.
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnStop;
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.sbOffTime;
      SeekBar sbOffTime = ViewBindings.findChildViewById(rootView, id);
      if (sbOffTime == null) {
        break missingId;
      }

      id = R.id.sbOnTime;
      SeekBar sbOnTime = ViewBindings.findChildViewById(rootView, id);
      if (sbOnTime == null) {
        break missingId;
      }

      id = R.id.tvOffTime;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        // Example: if only tvOnTime is absent, all seven earlier lookups succeed and the break
        // fires with id still R.id.tvOnTime, which the message then names.
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFlashLightBinding((ConstraintLayout) rootView, btnPreview, btnStop,
          icBack, nativeAds, sbOffTime, sbOnTime, tvOffTime, tvOnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
