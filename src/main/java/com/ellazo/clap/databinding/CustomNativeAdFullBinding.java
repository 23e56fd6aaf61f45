/*
 * Holds typed references to the views of the custom_native_ad_full layout, whose root is a
 * NativeAdView from Google Mobile Ads. Both inflate methods lead into bind, and a view that is
 * already inflated can be passed to bind directly. bind looks up the seven child views by id in a
 * fixed order. It either builds the binding with all seven or throws an exception naming the first
 * id it could not find. Every field is final, so a binding stays tied to the views found when bind
 * ran.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ellazo.clap.R;

public final class CustomNativeAdFullBinding implements ViewBinding {
    /**
     * getRoot returns this view. The cast in bind guarantees it is a NativeAdView, so a root of
     * any other type fails in bind with ClassCastException.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RelativeLayout adUnitContent;

    /**
     * The constructor is private, so every instance goes through bind, which has already checked
     * that each argument is non-null.
     */
    private CustomNativeAdFullBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull RelativeLayout adUnitContent) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adUnitContent = adUnitContent;
    }

    /**
     * The return type is narrowed from View to NativeAdView, so callers need no cast.
     */
    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNativeAdFullBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from XML have nothing to resolve against,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNativeAdFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false and attaches by hand below. The inflater would return the parent if it
        // attached, but bind needs the inflated root. parent here only supplies layout parameters.
        View root = inflater.inflate(R.layout.custom_native_ad_full, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNativeAdFullBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is set before each search, so after a break it names the view that failed. For
        // example, if ad_advertiser and ad_app_icon are found but ad_body is not, the message
        // names ad_body and the remaining four ids are never checked.
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_unit_content;
            RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
            if (adUnitContent == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeed. The cast throws
            // ClassCastException if rootView is not a NativeAdView.
            return new CustomNativeAdFullBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
                    adBody, adCallToAction, adHeadline, adMedia, adUnitContent);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message shows
        // a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
