/*
 * Gives typed access to the eight child views of item_animal plus its ConstraintLayout root. The
 * one-argument inflate calls the three-argument one with no parent; that one inflates, may attach,
 * and hands the view to bind. bind resolves each id in turn and either builds the binding or
 * throws naming the first absent id. Nothing is cached: each bind call repeats all the lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.item_animal; a row shows either loItem (the sound) or loAds (the ad
 * slot).
 */
public final class ItemAnimalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final, and because bind constructs only after all eight lookups succeed, none
   * is ever null.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ConstraintLayout loAds;

  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final ConstraintLayout loSoundGifNoRun;

  @NonNull
  public final ConstraintLayout loSoundGifRun;

  /**
   * The ad holder is a FrameLayout while the other containers are ConstraintLayouts; the lookup
   * type in bind must match it.
   */
  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvPlay;

  /**
   * Private, so instances come only through bind, with views already checked.
   */
  private ItemAnimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView ivAnimal,
      @NonNull ConstraintLayout loAds, @NonNull ConstraintLayout loItem,
      @NonNull ConstraintLayout loSoundGifNoRun, @NonNull ConstraintLayout loSoundGifRun,
      @NonNull FrameLayout nativeAds, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivAnimal = ivAnimal;
    this.loAds = loAds;
    this.loItem = loItem;
    this.loSoundGifNoRun = loSoundGifNoRun;
    this.loSoundGifRun = loSoundGifRun;
    this.nativeAds = nativeAds;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_width and layout_height are not read, so the row
    // gets default params from whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      // Ids are checked in this order; a layout missing several of them reports only the earliest.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.loAds;
      ConstraintLayout loAds = ViewBindings.findChildViewById(rootView, id);
      if (loAds == null) {
        break missingId;
      }

      id = R.id.loItem;
      ConstraintLayout loItem = ViewBindings.findChildViewById(rootView, id);
      if (loItem == null) {
        break missingId;
      }

      id = R.id.loSoundGifNoRun;
      ConstraintLayout loSoundGifNoRun = ViewBindings.findChildViewById(rootView, id);
      if (loSoundGifNoRun == null) {
        break missingId;
      }

      id = R.id.loSoundGifRun;
      ConstraintLayout loSoundGifRun = ViewBindings.findChildViewById(rootView, id);
      if (loSoundGifRun == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      // findChildViewById is generic, so a view of the wrong type with this id surfaces as
      // ClassCastException at this assignment, not as the missing-view error.
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ItemAnimalBinding((ConstraintLayout) rootView, constraint, ivAnimal, loAds, loItem,
          loSoundGifNoRun, loSoundGifRun, nativeAds, tvPlay);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking only tvPlay yields a
    // message ending in id/tvPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
