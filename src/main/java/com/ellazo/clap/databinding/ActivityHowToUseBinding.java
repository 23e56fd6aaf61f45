/*
 * Holds typed references to the views of the how-to-use screen: a ViewPager with a DotsIndicator,
 * back and next controls, and an ad container. inflate builds R.layout.activity_how_to_use and
 * hands the root to bind, which looks up each child id below it and throws a NullPointerException
 * naming the first one that is missing, so an instance exists only with every field set.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.clap.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityHowToUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final ImageView icBack;

  /**
   * DotsIndicator comes from the dots-indicator library; this class only stores it and does not
   * connect it to profileViewpager.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ConstraintLayout loBack;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final ViewPager profileViewpager;

  /**
   * Called only from bind; the two CardView arguments sit side by side, so swapping cvBack and
   * cvNext would compile but wire the wrong card to each field.
   */
  private ActivityHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull CardView cvBack, @NonNull CardView cvNext,
      @NonNull ImageView icBack, @NonNull DotsIndicator indicator,
      @NonNull ConstraintLayout loBack, @NonNull FrameLayout nativeAds,
      @NonNull ViewPager profileViewpager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvBack = cvBack;
    this.cvNext = cvNext;
    this.icBack = icBack;
    this.indicator = indicator;
    this.loBack = loBack;
    this.nativeAds = nativeAds;
    this.profileViewpager = profileViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, attaching happens by hand so root stays the
    // layout's own root, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the fields; the first absent id breaks out with id
    // still holding it, and only that id is reported.
    missingId: {
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvNext;
      CardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loBack;
      ConstraintLayout loBack = ViewBindings.findChildViewById(rootView, id);
      if (loBack == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.profileViewpager;
      ViewPager profileViewpager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewpager == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException follows even though every child was found.
      return new ActivityHowToUseBinding((ConstraintLayout) rootView, btnNext, cvBack, cvNext,
          icBack, indicator, loBack, nativeAds, profileViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its full name, so a missing indicator yields a message
    // ending in com.ellazo.clap:id/indicator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
