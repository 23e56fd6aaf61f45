/*
 * Gives the activity_clap_setting screen typed access to five of its child views plus its
 * ConstraintLayout root. inflate builds the view tree and always finishes in bind, which finds
 * each view by id and either returns a complete binding or throws naming the first view it could
 * not find.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_clap_setting: the clap-count list, the test button, back,
 * tick and the ad slot.
 */
public final class ActivityClapSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvClapTesting;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, after all five lookups have returned non-null.
   */
  private ActivityClapSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBack,
      @NonNull CardView cvClapTesting, @NonNull ImageView ivTick, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.cvClapTesting = cvClapTesting;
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
  public static ActivityClapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the layout's own root rather than
    // parent; when attachToParent is true, the root is added by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clap_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClapSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a view is absent, the break leaves it set, so
    // the code after the block can name that view.
    int id;
    missingId: {
      id = R.id.cvBack;
      // findChildViewById searches below rootView, and the result is cast to CardView at this
      // assignment, so a view of the wrong type fails with ClassCastException, not with the
      // missing-view error.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvClapTesting;
      CardView cvClapTesting = ViewBindings.findChildViewById(rootView, id);
      if (cvClapTesting == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityClapSettingBinding((ConstraintLayout) rootView, cvBack, cvClapTesting,
          ivTick, nativeAds, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
