/*
 * Gives typed, non-null access to the root ConstraintLayout, image and title of
 * fragment_one_introduce. The short inflate passes no parent to the long one, which inflates,
 * attaches when asked and hands the view to bind. Every lookup and check happens in bind, so a
 * binding either holds all its views or is never made.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.fragment_one_introduce: one intro page's image and title.
 */
public final class FragmentOneIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final TextView tvTitle;

  private FragmentOneIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntroduce = ivIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the parent only supplies layout params; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_one_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneIntroduceBinding bind(@NonNull View rootView) {
    // id always names the view just looked up, so after a break it identifies the first absent
    // one.
    int id;
    missingId: {
      id = R.id.ivIntroduce;
      ImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new FragmentOneIntroduceBinding((ConstraintLayout) rootView, ivIntroduce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
