/*
 * Inflates or wraps the language-start layout and holds its root and nine child views: a back
 * area, a title area, an image, a RecyclerView, a text view and a FrameLayout. inflate builds the
 * tree and hands it to bind. bind resolves each id in turn and builds the binding only after every
 * lookup has succeeded. It stops at the first absent view and throws a NullPointerException that
 * names that view's id.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Every public field is final and set once by the private constructor, so the views a binding
 * refers to cannot be swapped after bind returns.
 */
public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final ConstraintLayout loBack;

  @NonNull
  public final ConstraintLayout loTitle;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtLanguageIntro;

  private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBack, @NonNull ImageView icBack, @NonNull AppCompatImageView ivTick,
      @NonNull LinearLayout lnTitle, @NonNull ConstraintLayout loBack,
      @NonNull ConstraintLayout loTitle, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView txtLanguageIntro) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.icBack = icBack;
    this.ivTick = ivTick;
    this.lnTitle = lnTitle;
    this.loBack = loBack;
    this.loTitle = loTitle;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
    this.txtLanguageIntro = txtLanguageIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attachment, so the root is inflated without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here and not by the inflater. The parent only shapes the root's
    // layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any lookup jump straight to the error path. For example, if cvBack
    // and icBack are found but ivTick is not, id is left as R.id.ivTick and the six later ids are
    // never looked up.
    missingId: {
      id = R.id.cvBack;
      // findChildViewById searches the descendants of rootView. It gives null if rootView is not a
      // ViewGroup or no descendant carries the id.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      // The field type, LinearLayout here, is what the found view must be. If the layout changes
      // this view's class, the field, the constructor parameter and this local must change
      // together, or the assignment throws ClassCastException.
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.loBack;
      ConstraintLayout loBack = ViewBindings.findChildViewById(rootView, id);
      if (loBack == null) {
        break missingId;
      }

      id = R.id.loTitle;
      ConstraintLayout loTitle = ViewBindings.findChildViewById(rootView, id);
      if (loTitle == null) {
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

      id = R.id.txtLanguageIntro;
      AppCompatTextView txtLanguageIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageIntro == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameter list. Two of them are
      // ConstraintLayouts, so swapping loBack and loTitle would still compile.
      return new ActivityLanguageStartBinding((ConstraintLayout) rootView, cvBack, icBack, ivTick,
          lnTitle, loBack, loTitle, nativeAds, recyclerView, txtLanguageIntro);
    }
    // getResourceName turns the recorded integer id into a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
