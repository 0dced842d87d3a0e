/*
 * Binds the fragment_extra layout. bind finds a progress bar (pb), a text view
 * (text_notifications) and a web view (wv_home) under a ConstraintLayout root and wraps them, and
 * the inflate overloads create the tree first and then call bind. getRoot returns that root.
 */
package com.easy.online.shopping.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.online.shopping.fr.R;

public final class FragmentExtraBinding implements ViewBinding {
    public final ProgressBar pb;
    private final ConstraintLayout rootView;
    public final TextView textNotifications;
    public final WebView wvHome;

    private FragmentExtraBinding(ConstraintLayout rootView, ProgressBar pb, TextView textNotifications, WebView wvHome) {
        this.rootView = rootView;
        this.pb = pb;
        this.textNotifications = textNotifications;
        this.wvHome = wvHome;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentExtraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is fixed to false, so the View passed to bind is the layout root. When
     * attachToParent is true, parent must not be null, because addView is then called on it.
     */
    public static FragmentExtraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups run in order and stop at the first failure. id holds the one that failed,
     * so a missing text_notifications throws with its resource name and wv_home is never searched.
     * A root that is not a ConstraintLayout fails at the cast with ClassCastException.
     */
    public static FragmentExtraBinding bind(View rootView) {
        int id = R.id.pb;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.text_notifications;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.wv_home;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new FragmentExtraBinding((ConstraintLayout) rootView, progressBar, textView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
