/*
 * Inflates or wraps the permission layout and holds its root and twenty-one child views as final
 * fields. Most of them come in four parallel sets, one each for camera, notification, record and
 * storage: a CardView, an ImageView, a SwitchCompat and a plain View, named with the matching
 * suffix. The remaining views are one more ImageView, three TextViews and a FrameLayout. inflate
 * creates the tree and passes it to bind. bind resolves all twenty-one ids in a fixed order before
 * calling the private constructor. The first id without a matching view ends the lookups and is
 * reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * The binding only holds references. Switch state and click handling are left to whoever uses
 * these fields.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four CardView fields are one per suffix, and each must be a CardView in the layout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView cvCamera;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvRecord;

  @NonNull
  public final CardView cvStorage;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivNotification;

  /**
   * ivPermission is the only ImageView outside the four suffixed sets, and it is looked up in
   * alphabetical position between ivNotification and ivRecord.
   */
  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * The four SwitchCompat fields share one declared class. The layout's views with these ids must
   * be SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat onOffSwitchCamera;

  @NonNull
  public final SwitchCompat onOffSwitchNotification;

  @NonNull
  public final SwitchCompat onOffSwitchRecord;

  @NonNull
  public final SwitchCompat onOffSwitchStorage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvPermission;

  /**
   * These four fields are typed as plain View, so any widget class carrying these ids passes the
   * lookup. A type mismatch can never make these four fail, only a missing id.
   */
  @NonNull
  public final View viewOnOffSwitchCamera;

  @NonNull
  public final View viewOnOffSwitchNotification;

  @NonNull
  public final View viewOnOffSwitchRecord;

  @NonNull
  public final View viewOnOffSwitchStorage;

  /**
   * Twenty-two parameters are passed by position, and many share a type: four CardViews, five
   * ImageViews, four SwitchCompats, three TextViews and four Views. Swapping two of the same type
   * compiles without warning and binds the wrong widget, so the order here and at the call in bind
   * must move together.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCamera, @NonNull CardView cvNotification, @NonNull CardView cvRecord,
      @NonNull CardView cvStorage, @NonNull ImageView ivCamera,
      @NonNull ImageView ivNotification, @NonNull ImageView ivPermission,
      @NonNull ImageView ivRecord, @NonNull ImageView ivStorage,
      @NonNull FrameLayout nativeAds, @NonNull SwitchCompat onOffSwitchCamera,
      @NonNull SwitchCompat onOffSwitchNotification, @NonNull SwitchCompat onOffSwitchRecord,
      @NonNull SwitchCompat onOffSwitchStorage, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvPermission, @NonNull View viewOnOffSwitchCamera,
      @NonNull View viewOnOffSwitchNotification, @NonNull View viewOnOffSwitchRecord,
      @NonNull View viewOnOffSwitchStorage) {
    this.rootView = rootView;
    this.cvCamera = cvCamera;
    this.cvNotification = cvNotification;
    this.cvRecord = cvRecord;
    this.cvStorage = cvStorage;
    this.ivCamera = ivCamera;
    this.ivNotification = ivNotification;
    this.ivPermission = ivPermission;
    this.ivRecord = ivRecord;
    this.ivStorage = ivStorage;
    this.nativeAds = nativeAds;
    this.onOffSwitchCamera = onOffSwitchCamera;
    this.onOffSwitchNotification = onOffSwitchNotification;
    this.onOffSwitchRecord = onOffSwitchRecord;
    this.onOffSwitchStorage = onOffSwitchStorage;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvPermission = tvPermission;
    this.viewOnOffSwitchCamera = viewOnOffSwitchCamera;
    this.viewOnOffSwitchNotification = viewOnOffSwitchNotification;
    this.viewOnOffSwitchRecord = viewOnOffSwitchRecord;
    this.viewOnOffSwitchStorage = viewOnOffSwitchStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated with no container layout params, and nothing adds it
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the inflater. Attachment happens below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup and read only after a break. So it holds the first
    // missing id in this order, and no later id is ever looked up.
    missingId: {
      id = R.id.cvCamera;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id. That null is what sends control to the error path.
      CardView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cvRecord;
      CardView cvRecord = ViewBindings.findChildViewById(rootView, id);
      if (cvRecord == null) {
        break missingId;
      }

      id = R.id.cvStorage;
      CardView cvStorage = ViewBindings.findChildViewById(rootView, id);
      if (cvStorage == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivPermission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivStorage;
      ImageView ivStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names. For example, a missing
      // cvStorage is reported before a missing onOffSwitchCamera, even when both are absent.
      id = R.id.onOffSwitchCamera;
      SwitchCompat onOffSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchCamera == null) {
        break missingId;
      }

      id = R.id.onOffSwitchNotification;
      SwitchCompat onOffSwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchNotification == null) {
        break missingId;
      }

      id = R.id.onOffSwitchRecord;
      SwitchCompat onOffSwitchRecord = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchRecord == null) {
        break missingId;
      }

      id = R.id.onOffSwitchStorage;
      SwitchCompat onOffSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchStorage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // This lookup and the three after it return plain View, so their only failure mode is a
      // missing id.
      id = R.id.viewOnOffSwitchCamera;
      View viewOnOffSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchCamera == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchNotification;
      View viewOnOffSwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchNotification == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchRecord;
      View viewOnOffSwitchRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchRecord == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchStorage;
      View viewOnOffSwitchStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchStorage == null) {
        break missingId;
      }

      // This runs only after all twenty-one views are found. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, cvCamera, cvNotification,
          cvRecord, cvStorage, ivCamera, ivNotification, ivPermission, ivRecord, ivStorage,
          nativeAds, onOffSwitchCamera, onOffSwitchNotification, onOffSwitchRecord,
          onOffSwitchStorage, tvContent, tvGo, tvPermission, viewOnOffSwitchCamera,
          viewOnOffSwitchNotification, viewOnOffSwitchRecord, viewOnOffSwitchStorage);
    }
    // getResourceName turns the stored integer into a package:id/entry name. For example, a
    // missing tvGo is reported by its id entry name tvGo, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
