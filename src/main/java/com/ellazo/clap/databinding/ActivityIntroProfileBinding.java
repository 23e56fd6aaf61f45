/*
 * Inflates or wraps the intro-profile layout and holds its root plus seven child views as final
 * fields, all of them checked before the object exists. inflate builds the view tree and passes it
 * to bind. bind looks up each view by id in a fixed order and only then calls the private
 * constructor, so no binding is ever built with a missing view. The first id that cannot be found
 * is turned into its resource name and reported in a NullPointerException.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

/**
 * Instances come only from bind, either directly or through inflate, and getRoot returns the same
 * view that bind was given.
 */
public final class ActivityIntroProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final ConstraintLayout ctrControl;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final ViewPager profileViewpager;

  @NonNull
  public final TextView tvDescription;

  private ActivityIntroProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull ConstraintLayout ctrControl,
      @NonNull CardView cvNext, @NonNull DotsIndicator indicator, @NonNull FrameLayout nativeAds,
      @NonNull ViewPager profileViewpager, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ctrControl = ctrControl;
    this.cvNext = cvNext;
    this.indicator = indicator;
    this.nativeAds = nativeAds;
    this.profileViewpager = profileViewpager;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container, and the caller
    // must add getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. So attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id holding the first id, in lookup order, that had no view. If btnNext is
    // found but ctr_control is not, the block stops there and the message names ctr_control, and
    // indicator and the later ids are never tried.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById returns null when no descendant has the id. If a view with the id exists
      // but is of another class, the implicit cast throws ClassCastException instead of reaching
      // the missing-id report.
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ctr_control;
      ConstraintLayout ctrControl = ViewBindings.findChildViewById(rootView, id);
      if (ctrControl == null) {
        break missingId;
      }

      id = R.id.cvNext;
      CardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityIntroProfileBinding((ConstraintLayout) rootView, btnNext, ctrControl,
          cvNext, indicator, nativeAds, profileViewpager, tvDescription);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message points at
    // the layout id and not at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
