/*
 * Wraps one inflated item_other layout and exposes its required child views as typed final fields,
 * so callers can reach them without their own lookups. Callers either inflate a fresh tree through
 * one of the two inflate methods, both of which end in bind, or pass an existing tree straight to
 * bind. bind resolves each view by id in a fixed order. It then either builds the instance through
 * the private constructor or throws for the first id it cannot find, so a constructed binding
 * never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class ItemOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ConstraintLayout loAds;

  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final CardView loPlay;

  @NonNull
  public final ConstraintLayout loSoundGifNoRun;

  @NonNull
  public final ConstraintLayout loSoundGifRun;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * bind does not look this view up by id; it fills the field by casting the root view itself, so
   * this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  private ItemOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint,
      @NonNull ImageView ivAnimal, @NonNull ConstraintLayout loAds, @NonNull ConstraintLayout loItem,
      @NonNull CardView loPlay, @NonNull ConstraintLayout loSoundGifNoRun,
      @NonNull ConstraintLayout loSoundGifRun, @NonNull FrameLayout nativeAds,
      @NonNull ConstraintLayout root, @NonNull TextView tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivAnimal = ivAnimal;
    this.loAds = loAds;
    this.loItem = loItem;
    this.loPlay = loPlay;
    this.loSoundGifNoRun = loSoundGifNoRun;
    this.loSoundGifRun = loSoundGifRun;
    this.nativeAds = nativeAds;
    this.root = root;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root receives no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a given parent still supplies layout params. Attachment, when requested,
    // happens on the next lines and requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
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

      id = R.id.loPlay;
      CardView loPlay = ViewBindings.findChildViewById(rootView, id);
      if (loPlay == null) {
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
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can never break out of the block. It throws
      // ClassCastException if rootView is not a ConstraintLayout, and it leaves id holding the
      // nativeAds id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOtherBinding((ConstraintLayout) rootView, constraint, ivAnimal, loAds, loItem,
          loPlay, loSoundGifNoRun, loSoundGifRun, nativeAds, root, tvPlay, tvTitle);
    }
    // This point is reached only through a break, so id still holds the lookup that failed. For
    // example, if ivAnimal is absent, the constraint lookup succeeds, id becomes R.id.ivAnimal,
    // and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
