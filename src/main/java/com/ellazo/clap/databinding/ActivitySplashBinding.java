package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

/**
 * Binds the views of R.layout.activity_splash; contentImg is the image the splash animates.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImg;

  /**
   * Private; bind is the only caller, after contentImg was found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImg) {
    this.rootView = rootView;
    this.contentImg = contentImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; parent is unused because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent below only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contentImg;
      // findChildViewById never matches the root itself, so contentImg must sit below the root,
      // and the root must be a ViewGroup.
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      // A layout root of another type throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, contentImg);
    }
    // id is the failed lookup. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
