/*
 * Binds the activity_no_connection layout to typed references. inflate builds the tree, and bind
 * looks up the refresh button, the image and the message text by id, returning a binding only when
 * all three exist. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.easy.online.shopping.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.online.shopping.fr.R;

public final class ActivityNoConnectionBinding implements ViewBinding {
    public final Button btnRef;
    public final ImageView ivImg;
    private final ConstraintLayout rootView;
    public final TextView tvNoInternet;

    private ActivityNoConnectionBinding(ConstraintLayout rootView, Button btnRef, ImageView ivImg, TextView tvNoInternet) {
        this.rootView = rootView;
        this.btnRef = btnRef;
        this.ivImg = ivImg;
        this.tvNoInternet = tvNoInternet;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNoConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is always false, so the returned View is the layout root that bind expects. If
     * attachToParent is true and parent is null, the call to addView fails.
     */
    public static ActivityNoConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run btn_ref, then iv_img, then tv_no_internet. id keeps the last one tried, so if
     * iv_img is missing the exception names iv_img and tv_no_internet is never searched.
     */
    public static ActivityNoConnectionBinding bind(View rootView) {
        int id = R.id.btn_ref;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.iv_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tv_no_internet;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new ActivityNoConnectionBinding((ConstraintLayout) rootView, button, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
