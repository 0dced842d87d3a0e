/*
 * Inflates or wraps the fragment_local layout and exposes its progress bar, dashboard label and
 * web view as final fields beside the root ConstraintLayout. Each inflate path ends in bind, which
 * finds the three children by id and only then calls the private constructor; a missing child
 * raises an exception instead of returning a holder. The web view field uses the wv_home id, the
 * same one the home binding looks up.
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

/**
 * Typed views of R.layout.fragment_local, written like Fragment5bestBinding; its label uses
 * text_dashboard.
 */
public final class FragmentLocalBinding implements ViewBinding {
    public final ProgressBar pb;
    private final ConstraintLayout rootView;
    public final TextView textDashboard;
    public final WebView wvHome;

    private FragmentLocalBinding(ConstraintLayout rootView, ProgressBar pb, TextView textDashboard, WebView wvHome) {
        this.rootView = rootView;
        this.pb = pb;
        this.textDashboard = textDashboard;
        this.wvHome = wvHome;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLocalBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and its layout_
        // attributes are ignored.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentLocalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks pb, text_dashboard and wv_home in that order, and only the first missing view is
     * reported. rootView must be a ConstraintLayout or the cast fails.
     */
    public static FragmentLocalBinding bind(View rootView) {
        // Tracking id through the chain lets the single throw at the end name whichever lookup
        // failed, for example text_dashboard when pb exists but the label does not.
        int id = R.id.pb;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.text_dashboard;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.wv_home;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new FragmentLocalBinding((ConstraintLayout) rootView, progressBar, textView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
