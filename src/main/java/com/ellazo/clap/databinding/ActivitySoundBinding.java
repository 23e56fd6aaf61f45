/*
 * Turns an inflated activity_sound layout into an object holding typed references to ten of its
 * views, split into an Animal group and an Other group. inflate creates the tree and hands its
 * root to bind; bind checks the views in a fixed order. It builds the binding only when every one
 * of them is found, and otherwise throws naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_sound: the Animal and Other tabs with their lists, back and
 * tick.
 */
public final class ActivitySoundBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id binds; only the two divider fields
   * accept any class.
   */
  @NonNull
  public final View dividerAnimal;

  @NonNull
  public final View dividerOther;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ConstraintLayout loAnimal;

  @NonNull
  public final ConstraintLayout loOther;

  @NonNull
  public final RecyclerView recyclerViewAnimal;

  @NonNull
  public final RecyclerView recyclerViewOther;

  @NonNull
  public final TextView tvAnimal;

  @NonNull
  public final TextView tvOther;

  /**
   * Private and called only from bind, so no binding exists with a null field.
   */
  private ActivitySoundBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerAnimal,
      @NonNull View dividerOther, @NonNull ImageView icBack, @NonNull ImageView ivTick,
      @NonNull ConstraintLayout loAnimal, @NonNull ConstraintLayout loOther,
      @NonNull RecyclerView recyclerViewAnimal, @NonNull RecyclerView recyclerViewOther,
      @NonNull TextView tvAnimal, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.dividerAnimal = dividerAnimal;
    this.dividerOther = dividerOther;
    this.icBack = icBack;
    this.ivTick = ivTick;
    this.loAnimal = loAnimal;
    this.loOther = loOther;
    this.recyclerViewAnimal = recyclerViewAnimal;
    this.recyclerViewOther = recyclerViewOther;
    this.tvAnimal = tvAnimal;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the LayoutInflater creates no LayoutParams for the root, so its
    // layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dividerAnimal;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // by ClassCastException; the typed lookups below can fail either way.
      View dividerAnimal = ViewBindings.findChildViewById(rootView, id);
      if (dividerAnimal == null) {
        break missingId;
      }

      id = R.id.dividerOther;
      View dividerOther = ViewBindings.findChildViewById(rootView, id);
      if (dividerOther == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivTick;
      // icBack and ivTick are both ImageView, so if their ids were swapped in the layout, bind
      // would still succeed, with each field pointing at the other view.
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.loAnimal;
      ConstraintLayout loAnimal = ViewBindings.findChildViewById(rootView, id);
      if (loAnimal == null) {
        break missingId;
      }

      id = R.id.loOther;
      ConstraintLayout loOther = ViewBindings.findChildViewById(rootView, id);
      if (loOther == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnimal;
      RecyclerView recyclerViewAnimal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnimal == null) {
        break missingId;
      }

      id = R.id.recyclerViewOther;
      RecyclerView recyclerViewOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOther == null) {
        break missingId;
      }

      id = R.id.tvAnimal;
      TextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        // Example: with all nine earlier views present and tvOther absent, id ends as R.id.tvOther
        // and the throw below names it; one absent view anywhere means no binding is returned.
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivitySoundBinding((ConstraintLayout) rootView, dividerAnimal, dividerOther,
          icBack, ivTick, loAnimal, loOther, recyclerViewAnimal, recyclerViewOther, tvAnimal,
          tvOther);
    }
    // getResourceName gives the failed id in package:type/name form, such as
    // com.ellazo.clap:id/tvOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
