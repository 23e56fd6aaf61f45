/*
 * Typed handle on an item_choose_all_my_music row: its ConstraintLayout root, sound icon, radio
 * button, two text fields and a plain overlay view. Construction goes only through bind, reached
 * directly or by either inflate. bind looks up five ids in order and throws on the first one
 * absent, so no half-filled binding exists.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.item_choose_all_my_music; viewRadioButton lies over the radio button
 * and takes its clicks.
 */
public final class ItemChooseAllMyMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final RadioButton rbChooseRingtone;

  @NonNull
  public final TextView tvArtis;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so any widget carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewRadioButton;

  private ItemChooseAllMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSound, @NonNull RadioButton rbChooseRingtone, @NonNull TextView tvArtis,
      @NonNull TextView tvName, @NonNull View viewRadioButton) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.rbChooseRingtone = rbChooseRingtone;
    this.tvArtis = tvArtis;
    this.tvName = tvName;
    this.viewRadioButton = viewRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemChooseAllMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAllMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_choose_all_my_music, parent, false);
    // Attaching by hand after inflating, rather than letting the inflater do it, keeps the
    // argument to bind the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAllMyMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // rbChooseRingtone must be a RadioButton; a different widget with this id throws
      // ClassCastException here instead of reaching the missing-view error.
      id = R.id.rbChooseRingtone;
      RadioButton rbChooseRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseRingtone == null) {
        break missingId;
      }

      id = R.id.tvArtis;
      TextView tvArtis = ViewBindings.findChildViewById(rootView, id);
      if (tvArtis == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewRadioButton;
      View viewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioButton == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ItemChooseAllMyMusicBinding((ConstraintLayout) rootView, ivSound, rbChooseRingtone,
          tvArtis, tvName, viewRadioButton);
    }
    // Reached only on failure; id still holds the failed lookup, for example R.id.tvArtis when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
