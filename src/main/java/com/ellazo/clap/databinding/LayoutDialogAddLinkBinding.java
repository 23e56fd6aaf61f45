/*
 * Binds the inflated layout_dialog_add_link tree and exposes its required views as typed final
 * fields: two editable text inputs, the text views alongside them and a constraint container.
 * Instances come only from bind, either directly or after one of the inflate overloads. bind
 * checks each id in a fixed order and throws NullPointerException naming the first view it cannot
 * find, so every field of a returned binding is non-null.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class LayoutDialogAddLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvCancel;

  @NonNull
  public final TextView cvSave;

  @NonNull
  public final ConstraintLayout cvSearch;

  @NonNull
  public final EditText edtAddLink;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView tvSaveName;

  private LayoutDialogAddLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvCancel, @NonNull TextView cvSave, @NonNull ConstraintLayout cvSearch,
      @NonNull EditText edtAddLink, @NonNull EditText edtTitle, @NonNull TextView tvSaveName) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvSave = cvSave;
    this.cvSearch = cvSearch;
    this.edtAddLink = edtAddLink;
    this.edtTitle = edtTitle;
    this.tvSaveName = tvSaveName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent. Any
    // attachment is done by hand on the next lines, so attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.layout_dialog_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAddLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cvCancel;
      TextView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvSave;
      TextView cvSave = ViewBindings.findChildViewById(rootView, id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      ConstraintLayout cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.edtAddLink;
      EditText edtAddLink = ViewBindings.findChildViewById(rootView, id);
      if (edtAddLink == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveName;
      TextView tvSaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveName == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view
      // exception.
      return new LayoutDialogAddLinkBinding((ConstraintLayout) rootView, cvCancel, cvSave, cvSearch,
          edtAddLink, edtTitle, tvSaveName);
    }
    // Reached only via a break, so id names the first failed lookup. For example, if edtTitle is
    // missing, the first four lookups succeed and id is left as R.id.edtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
