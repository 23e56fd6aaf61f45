/*
 * Gives the activity_sound_setting screen typed access to its back and tick icons, its ad
 * FrameLayout and its RecyclerView, plus the ConstraintLayout root. inflate creates the tree and
 * always finishes in bind, which checks the four views in a fixed order and builds the binding
 * only when all of them are present.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_sound_setting; bind throws if any of the four views is
 * missing.
 */
public final class ActivitySoundSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after all four lookups have returned non-null.
   */
  private ActivitySoundSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivTick, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivTick = ivTick;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created for the root, so its layout_width and
    // layout_height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sound_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      // The result is cast to ImageView at this assignment, so a view with this id of another
      // class throws ClassCastException instead of taking the missing-id path.
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        // Example: if icBack and ivTick are found but nativeAds is not, the break leaves id at
        // R.id.nativeAds, recyclerView is never looked up, and the exception names nativeAds.
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivitySoundSettingBinding((ConstraintLayout) rootView, icBack, ivTick, nativeAds,
          recyclerView);
    }
    // getResourceName turns the id left by the break into package:type/name form, such as
    // com.ellazo.clap:id/nativeAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
