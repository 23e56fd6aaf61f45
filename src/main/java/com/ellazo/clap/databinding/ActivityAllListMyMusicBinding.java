/*
 * Turns an inflated activity_all_list_my_music layout into an object holding typed references to
 * seven of its views. Callers either hand an existing root to bind or let inflate build the root
 * and pass it on to bind, so both paths end in the private constructor. bind looks the views up
 * one at a time in a fixed order and stops at the first that is absent, throwing with that view's
 * name instead of returning a partial binding.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds the views of R.layout.activity_all_list_my_music; loSample is the panel shown when no song
 * is found.
 */
public final class ActivityAllListMyMusicBinding implements ViewBinding {
  /**
   * The exact view bind received, cast to ConstraintLayout and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ConstraintLayout loSample;

  @NonNull
  public final ConstraintLayout loSearch;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView rvMySong;

  /**
   * Private, so bind is the only way to build one, which is what keeps every field non-null.
   */
  private ActivityAllListMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivTick,
      @NonNull ConstraintLayout loSample, @NonNull ConstraintLayout loSearch,
      @NonNull FrameLayout nativeAds, @NonNull RecyclerView rvMySong) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivTick = ivTick;
    this.loSample = loSample;
    this.loSearch = loSearch;
    this.nativeAds = nativeAds;
    this.rvMySong = rvMySong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllListMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the LayoutInflater creates no LayoutParams for the root, so the root's
    // layout_width and layout_height attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllListMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_all_list_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllListMyMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // The target type is inferred from the assignment, so a view with this id that is not an
      // EditText throws ClassCastException here rather than taking the missing-id path.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      // Example: with edtSearch and ivBack present but ivTick absent, id is R.id.ivTick when the
      // break runs, so the exception names ivTick and the four later lookups never run.
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.loSample;
      ConstraintLayout loSample = ViewBindings.findChildViewById(rootView, id);
      if (loSample == null) {
        break missingId;
      }

      id = R.id.loSearch;
      ConstraintLayout loSearch = ViewBindings.findChildViewById(rootView, id);
      if (loSearch == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.rvMySong;
      RecyclerView rvMySong = ViewBindings.findChildViewById(rootView, id);
      if (rvMySong == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivityAllListMyMusicBinding((ConstraintLayout) rootView, edtSearch, ivBack,
          ivTick, loSample, loSearch, nativeAds, rvMySong);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName gives it as
    // package:type/name, for example com.ellazo.clap:id/rvMySong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
