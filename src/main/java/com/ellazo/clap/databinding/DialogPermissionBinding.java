/*
 * Holds typed references to the eleven views of the dialog_permission layout: an image, a row
 * layout, a switch, a label and a plain view for each of music and storage, plus one shared text
 * view. Both inflate methods lead into bind, which fetches the views in declaration order. bind
 * stops at the first absent id and throws with that id's resource name. A binding is therefore
 * never created with a null field.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ConstraintLayout loMusic;

  @NonNull
  public final ConstraintLayout loStorage;

  /**
   * findChildViewById is generic and takes its type from the variable. A view of another class
   * under this id therefore throws ClassCastException at the assignment in bind rather than taking
   * the missing-id path.
   */
  @NonNull
  public final SwitchCompat onOffSwitchMusic;

  @NonNull
  public final SwitchCompat onOffSwitchStorage;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTextPermission;

  /**
   * This field is typed as a plain View, so whatever view class the layout puts under this id
   * satisfies the lookup.
   */
  @NonNull
  public final View viewOnOffSwitchMusic;

  @NonNull
  public final View viewOnOffSwitchStorage;

  /**
   * The constructor is private and only bind calls it. The argument order must match the call at
   * the end of bind, and several arguments share a type, so a swap there would compile without
   * error.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivStorage, @NonNull ConstraintLayout loMusic,
      @NonNull ConstraintLayout loStorage, @NonNull SwitchCompat onOffSwitchMusic,
      @NonNull SwitchCompat onOffSwitchStorage, @NonNull TextView tvMusic,
      @NonNull TextView tvStorage, @NonNull TextView tvTextPermission,
      @NonNull View viewOnOffSwitchMusic, @NonNull View viewOnOffSwitchStorage) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivStorage = ivStorage;
    this.loMusic = loMusic;
    this.loStorage = loStorage;
    this.onOffSwitchMusic = onOffSwitchMusic;
    this.onOffSwitchStorage = onOffSwitchStorage;
    this.tvMusic = tvMusic;
    this.tvStorage = tvStorage;
    this.tvTextPermission = tvTextPermission;
    this.viewOnOffSwitchMusic = viewOnOffSwitchMusic;
    this.viewOnOffSwitchStorage = viewOnOffSwitchStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by hand below so that bind
    // gets the inflated root, since the inflater would return the parent if it attached.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes id before searching, which is how the exception below knows which view
    // failed. For example, if the first six views are found but tvMusic is not, the message names
    // tvMusic and the last four ids are never checked.
    missingId: {
      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivStorage;
      ImageView ivStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.loMusic;
      ConstraintLayout loMusic = ViewBindings.findChildViewById(rootView, id);
      if (loMusic == null) {
        break missingId;
      }

      id = R.id.loStorage;
      ConstraintLayout loStorage = ViewBindings.findChildViewById(rootView, id);
      if (loStorage == null) {
        break missingId;
      }

      id = R.id.onOffSwitchMusic;
      // The result type is cast at this assignment, so a view in the layout that is not a
      // SwitchCompat throws ClassCastException here.
      SwitchCompat onOffSwitchMusic = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchMusic == null) {
        break missingId;
      }

      id = R.id.onOffSwitchStorage;
      SwitchCompat onOffSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchStorage == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTextPermission;
      TextView tvTextPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPermission == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchMusic;
      View viewOnOffSwitchMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchMusic == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchStorage;
      View viewOnOffSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchStorage == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, ivMusic, ivStorage, loMusic,
          loStorage, onOffSwitchMusic, onOffSwitchStorage, tvMusic, tvStorage, tvTextPermission,
          viewOnOffSwitchMusic, viewOnOffSwitchStorage);
    }
    // The full resource name, in package:type/entry form, goes into the message, so a missing view
    // can be told apart from one with the same short name in another package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
