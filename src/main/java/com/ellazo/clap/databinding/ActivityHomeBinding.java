/*
 * Holds typed references to the views of the home screen layout, so an activity can reach each
 * child as a field instead of searching the view tree each time. Both inflate overloads build the
 * tree from R.layout.activity_home and pass its root to bind, which then looks up every required
 * child id below that root, one after another. The first id that cannot be found stops the lookups
 * and raises a NullPointerException naming that id, so an instance exists only when all of its
 * child fields were found. getRoot hands back the top ConstraintLayout for the caller to show or
 * attach, and no field changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance is tied to one inflated view tree; to bind a fresh tree, call inflate or bind
 * again rather than reusing an old object.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind fills it by casting the view it is given, so it is the very object
   * the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerGuide;

  @NonNull
  public final ImageView ivAddLink;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ImageView ivBackgroundClap;

  @NonNull
  public final ImageView ivClapHomeEnable;

  /**
   * The three GIF views are declared with the GifImageView type from the gif library, so callers
   * can use them without a cast.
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
  public final ImageView ivIconSensibility;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final GifImageView ivVolumeHomeEnableGift;

  @NonNull
  public final ImageView ivVolumeHomeEnableIcon;

  @NonNull
  public final GifImageView ivVolumeHomeEnableSoundGift;

  @NonNull
  public final ConstraintLayout loClap;

  @NonNull
  public final ConstraintLayout loClickHere;

  @NonNull
  public final ConstraintLayout loDivider;

  @NonNull
  public final ConstraintLayout loVolume;

  /**
   * A FrameLayout kept as a container; this class only stores it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Because bind searches below the root, this scroll view and the views inside it can sit at any
   * depth of the tree and still be found.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout rootFlashLight;

  @NonNull
  public final ConstraintLayout rootSound;

  @NonNull
  public final ConstraintLayout rootSoundSensibility;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvCouldNot;

  @NonNull
  public final TextView tvFlashLight;

  @NonNull
  public final TextView tvGuideHome1;

  @NonNull
  public final TextView tvGuideHome2;

  @NonNull
  public final TextView tvGuideHome3;

  @NonNull
  public final TextView tvGuideHome4;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIconSensibility;

  @NonNull
  public final TextView tvTapToActive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, passing arguments by position; many share a type (the twelve TextViews,
   * for example), so swapping two of them would still compile yet wire the wrong view to a field.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSetting,
      @NonNull View divider, @NonNull View dividerGuide, @NonNull ImageView ivAddLink,
      @NonNull ImageView ivAnimal, @NonNull ImageView ivBackgroundClap,
      @NonNull ImageView ivClapHomeEnable, @NonNull GifImageView ivClapHomeEnableGift,
      @NonNull ImageView ivClapHomeEnableIcon, @NonNull ImageView ivClapVolumeEnable,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconSensibility, @NonNull ImageView ivSetting,
      @NonNull GifImageView ivVolumeHomeEnableGift, @NonNull ImageView ivVolumeHomeEnableIcon,
      @NonNull GifImageView ivVolumeHomeEnableSoundGift, @NonNull ConstraintLayout loClap,
      @NonNull ConstraintLayout loClickHere, @NonNull ConstraintLayout loDivider,
      @NonNull ConstraintLayout loVolume, @NonNull FrameLayout nativeAds,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rootFlashLight,
      @NonNull ConstraintLayout rootSound, @NonNull ConstraintLayout rootSoundSensibility,
      @NonNull View shadowBottom, @NonNull View shadowTop, @NonNull TextView tvClickHere,
      @NonNull TextView tvCouldNot, @NonNull TextView tvFlashLight, @NonNull TextView tvGuideHome1,
      @NonNull TextView tvGuideHome2, @NonNull TextView tvGuideHome3,
      @NonNull TextView tvGuideHome4, @NonNull TextView tvHowToUse, @NonNull TextView tvIcon,
      @NonNull TextView tvIconSensibility, @NonNull TextView tvTapToActive,
      @NonNull TextView tvTitle, @NonNull View viewSpace) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having already
    // rejected any missing view.
    this.rootView = rootView;
    this.cvSetting = cvSetting;
    this.divider = divider;
    this.dividerGuide = dividerGuide;
    this.ivAddLink = ivAddLink;
    this.ivAnimal = ivAnimal;
    this.ivBackgroundClap = ivBackgroundClap;
    this.ivClapHomeEnable = ivClapHomeEnable;
    this.ivClapHomeEnableGift = ivClapHomeEnableGift;
    this.ivClapHomeEnableIcon = ivClapHomeEnableIcon;
    this.ivClapVolumeEnable = ivClapVolumeEnable;
    this.ivFlashLight = ivFlashLight;
    this.ivIcon = ivIcon;
    this.ivIconSensibility = ivIconSensibility;
    this.ivSetting = ivSetting;
    this.ivVolumeHomeEnableGift = ivVolumeHomeEnableGift;
    this.ivVolumeHomeEnableIcon = ivVolumeHomeEnableIcon;
    this.ivVolumeHomeEnableSoundGift = ivVolumeHomeEnableSoundGift;
    this.loClap = loClap;
    this.loClickHere = loClickHere;
    this.loDivider = loDivider;
    this.loVolume = loVolume;
    this.nativeAds = nativeAds;
    this.nestedScrollView = nestedScrollView;
    this.rootFlashLight = rootFlashLight;
    this.rootSound = rootSound;
    this.rootSoundSensibility = rootSoundSensibility;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.tvClickHere = tvClickHere;
    this.tvCouldNot = tvCouldNot;
    this.tvFlashLight = tvFlashLight;
    this.tvGuideHome1 = tvGuideHome1;
    this.tvGuideHome2 = tvGuideHome2;
    this.tvGuideHome3 = tvGuideHome3;
    this.tvGuideHome4 = tvGuideHome4;
    this.tvHowToUse = tvHowToUse;
    this.tvIcon = tvIcon;
    this.tvIconSensibility = tvIconSensibility;
    this.tvTapToActive = tvTapToActive;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as ConstraintLayout so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  /**
   * Shortcut for the case with no parent: the tree is inflated standalone and not attached, so the
   * caller must show it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it; a true attachToParent with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that parent's type, but
    // attaching is always declined here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching by hand after inflation puts the view under the parent just as the inflater would,
    // while root keeps pointing at the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same lookups as a tree handed straight to bind.
    return bind(root);
  }

  /**
   * Wraps a tree that already exists, such as one inflated elsewhere; rootView must be a
   * ConstraintLayout with every child id below present under it, or this throws.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that was not
    // found, which skips the constructor and lands on the error path below; reaching the return
    // means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was missing
      // rather than the last one found.
      id = R.id.cvSetting;
      // findChildViewById searches the views below rootView and returns a generic type, so a view
      // of the wrong class under this id fails with a ClassCastException here rather than
      // returning null.
      CardView cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerGuide;
      View dividerGuide = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuide == null) {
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

      // First of the GIF-typed lookups; the layout must put a GifImageView or a subclass under
      // this id, not a plain ImageView.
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

      id = R.id.ivIconSensibility;
      ImageView ivIconSensibility = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSensibility == null) {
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

      id = R.id.loClap;
      ConstraintLayout loClap = ViewBindings.findChildViewById(rootView, id);
      if (loClap == null) {
        break missingId;
      }

      id = R.id.loClickHere;
      ConstraintLayout loClickHere = ViewBindings.findChildViewById(rootView, id);
      if (loClickHere == null) {
        break missingId;
      }

      id = R.id.loDivider;
      ConstraintLayout loDivider = ViewBindings.findChildViewById(rootView, id);
      if (loDivider == null) {
        break missingId;
      }

      id = R.id.loVolume;
      ConstraintLayout loVolume = ViewBindings.findChildViewById(rootView, id);
      if (loVolume == null) {
        break missingId;
      }

      // Checked like every other child, so a layout without this container cannot be bound at all.
      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.rootSoundSensibility;
      ConstraintLayout rootSoundSensibility = ViewBindings.findChildViewById(rootView, id);
      if (rootSoundSensibility == null) {
        break missingId;
      }

      id = R.id.shadowBottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadowTop;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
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

      id = R.id.tvGuideHome1;
      TextView tvGuideHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome1 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome2;
      TextView tvGuideHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome2 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome3;
      TextView tvGuideHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome3 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome4;
      TextView tvGuideHome4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome4 == null) {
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

      id = R.id.tvIconSensibility;
      TextView tvIconSensibility = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSensibility == null) {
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

      // Last lookup; the lookups run in alphabetical order of the fields, so when several ids are
      // absent only the first in that order is reported.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Casting rootView fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout, even after every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cvSetting, divider, dividerGuide,
          ivAddLink, ivAnimal, ivBackgroundClap, ivClapHomeEnable, ivClapHomeEnableGift,
          ivClapHomeEnableIcon, ivClapVolumeEnable, ivFlashLight, ivIcon, ivIconSensibility,
          ivSetting, ivVolumeHomeEnableGift, ivVolumeHomeEnableIcon, ivVolumeHomeEnableSoundGift,
          loClap, loClickHere, loDivider, loVolume, nativeAds, nestedScrollView, rootFlashLight,
          rootSound, rootSoundSensibility, shadowBottom, shadowTop, tvClickHere, tvCouldNot,
          tvFlashLight, tvGuideHome1, tvGuideHome2, tvGuideHome3, tvGuideHome4, tvHowToUse, tvIcon,
          tvIconSensibility, tvTapToActive, tvTitle, viewSpace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing tvTitle gives a message ending in com.ellazo.clap:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception and no object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
