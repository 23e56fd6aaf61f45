/*
 * Holds typed references to the three text views and the ConstraintLayout root of the dialog_alert
 * layout. Either inflate method leads into bind. bind looks up each view by id and throws an
 * exception naming the first one that is absent, so a binding exists only when every view is
 * present.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Here the cv_ok id is bound as a TextView, while DialogRateSuccessBinding binds the same id
     * as a CardView. The view class in each layout must match the type its binding expects.
     */
    @NonNull
    public final TextView cvOk;

    @NonNull
    public final TextView tvThankYou;

    @NonNull
    public final TextView tvThankYouTitle;

    private DialogAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvOk,
            @NonNull TextView tvThankYou, @NonNull TextView tvThankYouTitle) {
        this.rootView = rootView;
        this.cvOk = cvOk;
        this.tvThankYou = tvThankYou;
        this.tvThankYouTitle = tvThankYouTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, reaches bind. Attaching
        // is done by hand, and a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The ids are checked in the order cv_ok, tv_thank_you, tv_thank_you_title. If cv_ok is
        // present but tv_thank_you is absent, the exception names tv_thank_you, and
        // tv_thank_you_title is never looked up.
        missingId: {
            id = R.id.cv_ok;
            TextView cvOk = ViewBindings.findChildViewById(rootView, id);
            if (cvOk == null) {
                break missingId;
            }

            id = R.id.tv_thank_you;
            TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
            if (tvThankYou == null) {
                break missingId;
            }

            id = R.id.tv_thank_you_title;
            TextView tvThankYouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThankYouTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogAlertBinding((ConstraintLayout) rootView, cvOk, tvThankYou,
                    tvThankYouTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
