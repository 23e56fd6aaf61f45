/*
 * Binds the views of the activity_home2 layout to typed final fields, so callers can reach each
 * view without doing their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds each of the thirty required child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup returns null, bind stops
 * at that view and throws, so a constructed binding never holds a null field. getRoot returns the
 * same ConstraintLayout that bind received.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so code written against any binding can call getRoot. Instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class ActivityHome2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind was given, not a child
   * found by id, so it has no lookup of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once in the constructor and never reassigned. Each one refers to a
   * view inside rootView's hierarchy, found by the id of the same name.
   */
  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ImageView ivBackgroundClap;

  @NonNull
  public final ImageView ivClapHomeEnable;

  /**
   * Declared as GifImageView rather than ImageView, so the layout element with this id must be
   * that class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final GifImageView ivClapHomeEnableGift;

  @NonNull
  public final ImageView ivClapHomeEnableIcon;

  @NonNull
  public final ImageView ivClapVolumeEnable;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final GifImageView ivVolumeHomeEnableGift;

  @NonNull
  public final ImageView ivVolumeHomeEnableIcon;

  @NonNull
  public final GifImageView ivVolumeHomeEnableSoundGift;

  @NonNull
  public final ConstraintLayout loBack;

  @NonNull
  public final ConstraintLayout loClap;

  @NonNull
  public final ConstraintLayout loClapSetting;

  @NonNull
  public final ConstraintLayout loClickHere;

  @NonNull
  public final ConstraintLayout loVolume;

  /**
   * Typed as FrameLayout. Like every other field it is required, so a layout lacking this id makes
   * bind throw.
   */
  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final ConstraintLayout rootFlashLight;

  @NonNull
  public final ConstraintLayout rootSound;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvCouldNot;

  @NonNull
  public final TextView tvFlashLight;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTapToActive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so its only caller is bind, which reaches it only after all thirty lookups returned
   * non-null. The parameter order must match the argument order in that call: most parameters
   * share a type, so a swap would still compile.
   */
  private ActivityHome2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSetting,
      @NonNull View divider, @NonNull ImageView ivAddLink, @NonNull ImageView ivAnimal,
      @NonNull ImageView ivBackgroundClap, @NonNull ImageView ivClapHomeEnable,
      @NonNull GifImageView ivClapHomeEnableGift, @NonNull ImageView ivClapHomeEnableIcon,
      @NonNull ImageView ivClapVolumeEnable, @NonNull ImageView ivFlashLight,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSetting,
      @NonNull GifImageView ivVolumeHomeEnableGift, @NonNull ImageView ivVolumeHomeEnableIcon,
      @NonNull GifImageView ivVolumeHomeEnableSoundGift, @NonNull ConstraintLayout loBack,
      @NonNull ConstraintLayout loClap, @NonNull ConstraintLayout loClapSetting,
      @NonNull ConstraintLayout loClickHere, @NonNull ConstraintLayout loVolume,
      @NonNull FrameLayout nativeAds, @NonNull ConstraintLayout rootFlashLight,
      @NonNull ConstraintLayout rootSound, @NonNull TextView tvClickHere,
      @NonNull TextView tvCouldNot, @NonNull TextView tvFlashLight, @NonNull TextView tvHowToUse,
      @NonNull TextView tvIcon, @NonNull TextView tvTapToActive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSetting = cvSetting;
    this.divider = divider;
    this.ivAddLink = ivAddLink;
    this.ivAnimal = ivAnimal;
    this.ivBackgroundClap = ivBackgroundClap;
    this.ivClapHomeEnable = ivClapHomeEnable;
    this.ivClapHomeEnableGift = ivClapHomeEnableGift;
    this.ivClapHomeEnableIcon = ivClapHomeEnableIcon;
    this.ivClapVolumeEnable = ivClapVolumeEnable;
    this.ivFlashLight = ivFlashLight;
    this.ivIcon = ivIcon;
    this.ivSetting = ivSetting;
    this.ivVolumeHomeEnableGift = ivVolumeHomeEnableGift;
    this.ivVolumeHomeEnableIcon = ivVolumeHomeEnableIcon;
    this.ivVolumeHomeEnableSoundGift = ivVolumeHomeEnableSoundGift;
    this.loBack = loBack;
    this.loClap = loClap;
    this.loClapSetting = loClapSetting;
    this.loClickHere = loClickHere;
    this.loVolume = loVolume;
    this.nativeAds = nativeAds;
    this.rootFlashLight = rootFlashLight;
    this.rootSound = rootSound;
    this.tvClickHere = tvClickHere;
    this.tvCouldNot = tvCouldNot;
    this.tvFlashLight = tvFlashLight;
    this.tvHowToUse = tvHowToUse;
    this.tvIcon = tvIcon;
    this.tvTapToActive = tvTapToActive;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the top of the inflated hierarchy rather
   * than any of the child views held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. The inflater has no ViewGroup to build
   * LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, still lets the inflater build
    // LayoutParams from parent while attachment happens below. It also means the call returns the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_home2, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here. The view is
      // attached before bind runs, so a later bind failure leaves it already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw. At that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.cvSetting;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException rather than being reported as missing.
      CardView cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddLink;
      ImageView ivAddLink = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLink == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.ivBackgroundClap;
      ImageView ivBackgroundClap = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundClap == null) {
        break missingId;
      }

      id = R.id.ivClapHomeEnable;
      ImageView ivClapHomeEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivClapHomeEnable == null) {
        break missingId;
      }

      id = R.id.ivClapHomeEnableGift;
      GifImageView ivClapHomeEnableGift = ViewBindings.findChildViewById(rootView, id);
      if (ivClapHomeEnableGift == null) {
        break missingId;
      }

      id = R.id.ivClapHomeEnableIcon;
      ImageView ivClapHomeEnableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClapHomeEnableIcon == null) {
        break missingId;
      }

      id = R.id.ivClapVolumeEnable;
      ImageView ivClapVolumeEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivClapVolumeEnable == null) {
        break missingId;
      }

      id = R.id.ivFlashLight;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVolumeHomeEnableGift;
      GifImageView ivVolumeHomeEnableGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeHomeEnableGift == null) {
        break missingId;
      }

      id = R.id.ivVolumeHomeEnableIcon;
      ImageView ivVolumeHomeEnableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeHomeEnableIcon == null) {
        break missingId;
      }

      id = R.id.ivVolumeHomeEnableSoundGift;
      GifImageView ivVolumeHomeEnableSoundGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeHomeEnableSoundGift == null) {
        break missingId;
      }

      id = R.id.loBack;
      ConstraintLayout loBack = ViewBindings.findChildViewById(rootView, id);
      if (loBack == null) {
        break missingId;
      }

      id = R.id.loClap;
      ConstraintLayout loClap = ViewBindings.findChildViewById(rootView, id);
      if (loClap == null) {
        break missingId;
      }

      id = R.id.loClapSetting;
      ConstraintLayout loClapSetting = ViewBindings.findChildViewById(rootView, id);
      if (loClapSetting == null) {
        break missingId;
      }

      id = R.id.loClickHere;
      ConstraintLayout loClickHere = ViewBindings.findChildViewById(rootView, id);
      if (loClickHere == null) {
        break missingId;
      }

      id = R.id.loVolume;
      ConstraintLayout loVolume = ViewBindings.findChildViewById(rootView, id);
      if (loVolume == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.rootFlashLight;
      ConstraintLayout rootFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (rootFlashLight == null) {
        break missingId;
      }

      id = R.id.rootSound;
      ConstraintLayout rootSound = ViewBindings.findChildViewById(rootView, id);
      if (rootSound == null) {
        break missingId;
      }

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tvCouldNot;
      TextView tvCouldNot = ViewBindings.findChildViewById(rootView, id);
      if (tvCouldNot == null) {
        break missingId;
      }

      id = R.id.tvFlashLight;
      TextView tvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLight == null) {
        break missingId;
      }

      id = R.id.tvHowToUse;
      TextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvTapToActive;
      TextView tvTapToActive = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToActive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup succeeded. A layout whose root is not a
      // ConstraintLayout therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityHome2Binding((ConstraintLayout) rootView, cvSetting, divider, ivAddLink,
          ivAnimal, ivBackgroundClap, ivClapHomeEnable, ivClapHomeEnableGift, ivClapHomeEnableIcon,
          ivClapVolumeEnable, ivFlashLight, ivIcon, ivSetting, ivVolumeHomeEnableGift,
          ivVolumeHomeEnableIcon, ivVolumeHomeEnableSoundGift, loBack, loClap, loClapSetting,
          loClickHere, loVolume, nativeAds, rootFlashLight, rootSound, tvClickHere, tvCouldNot,
          tvFlashLight, tvHowToUse, tvIcon, tvTapToActive, tvTitle);
    }
    // getResourceName turns the integer id into package:type/entry form, for example
    // com.ellazo.clap:id/tvTitle when the last lookup failed. An id unknown to these resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both loBack and tvTitle were
    // absent, the message names loBack, because the block exits there and tvTitle is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
