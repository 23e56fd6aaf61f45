/*
 * Wraps the activity_sound_sensibility layout in an object holding typed references to seven of
 * its views: two CardViews, two ImageViews, an ad FrameLayout, a RecyclerView and a TextView.
 * inflate builds the tree detached from any parent and passes its root to bind. bind looks each
 * view up by id in a fixed order and returns a complete binding, or throws naming the first view
 * it could not find.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_sound_sensibility; icBack sits inside cvBack and
 * tvSensitivityTesting inside cvSensitivityTesting.
 */
public final class ActivitySoundSensibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvSensitivityTesting;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSensitivityTesting;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivitySoundSensibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBack, @NonNull CardView cvSensitivityTesting, @NonNull ImageView icBack,
      @NonNull ImageView ivTick, @NonNull FrameLayout nativeAds, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSensitivityTesting) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvSensitivityTesting = cvSensitivityTesting;
    this.icBack = icBack;
    this.ivTick = ivTick;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
    this.tvSensitivityTesting = tvSensitivityTesting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSensibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout size attributes get no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSensibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sound_sensibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSensibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cvBack;
      // findChildViewById searches each child's whole subtree, so views nested inside cvBack or
      // other containers are still found from rootView.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvSensitivityTesting;
      CardView cvSensitivityTesting = ViewBindings.findChildViewById(rootView, id);
      if (cvSensitivityTesting == null) {
        break missingId;
      }

      id = R.id.icBack;
      // The lookup casts to ImageView at this assignment, so a view of another class with this id
      // throws ClassCastException.
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSensitivityTesting;
      TextView tvSensitivityTesting = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityTesting == null) {
        // Example: if tvSensitivityTesting is absent, the other six lookups succeed, id stays
        // R.id.tvSensitivityTesting, and the exception below names it.
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivitySoundSensibilityBinding((ConstraintLayout) rootView, cvBack,
          cvSensitivityTesting, icBack, ivTick, nativeAds, recyclerView, tvSensitivityTesting);
    }
    // Reached only by a break, so id is always the one lookup that failed; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
