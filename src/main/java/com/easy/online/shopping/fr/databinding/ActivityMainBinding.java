/*
 * Ties the activity_main layout to typed view references. inflate builds the view tree from
 * R.layout.activity_main, and bind looks up twenty-two required children by id and passes them,
 * together with the root, to the private constructor. Callers reach each view through the public
 * final fields and reach the top ConstraintLayout through getRoot or container. If any required
 * child is missing, bind throws NullPointerException naming that id, so a binding object exists
 * only when every lookup succeeded. When attachToParent is true, the parent passed to inflate must
 * not be null.
 */
package com.easy.online.shopping.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.online.shopping.fr.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so the
 * binding keeps the views found at bind time and does not track later changes to the tree.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The fifteen numbered containers, icons and labels are each looked up on their own in bind,
     * so the layout must contain every one of them.
     */
    public final ConstraintLayout btn1;
    public final ConstraintLayout btn2;
    public final ConstraintLayout btn3;
    public final ConstraintLayout btn4;
    public final ConstraintLayout btn5;
    public final ImageView btnIv1;
    public final ImageView btnIv2;
    public final ImageView btnIv3;
    public final ImageView btnIv4;
    public final ImageView btnIv5;
    public final ImageView btnMenu;
    public final TextView btnTxt1;
    public final TextView btnTxt2;
    public final TextView btnTxt3;
    public final TextView btnTxt4;
    public final TextView btnTxt5;
    /**
     * Same object as rootView: bind casts the root itself and passes it for both, without looking
     * up R.id.container.
     */
    public final ConstraintLayout container;
    public final ImageView ivLogo;
    public final ConstraintLayout menuLay;
    public final BottomNavigationView navView;
    /**
     * Root of the inflated tree, reachable from outside only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout splashLay;
    public final TextView textVersion;
    public final WebView wvMenu;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The argument order must match the call in bind exactly: many parameters share a
     * type, and swapping two would still compile.
     */
    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout btn1, ConstraintLayout btn2, ConstraintLayout btn3, ConstraintLayout btn4, ConstraintLayout btn5, ImageView btnIv1, ImageView btnIv2, ImageView btnIv3, ImageView btnIv4, ImageView btnIv5, ImageView btnMenu, TextView btnTxt1, TextView btnTxt2, TextView btnTxt3, TextView btnTxt4, TextView btnTxt5, ConstraintLayout container, ImageView ivLogo, ConstraintLayout menuLay, BottomNavigationView navView, ConstraintLayout splashLay, TextView textVersion, WebView wvMenu) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btnIv1 = btnIv1;
        this.btnIv2 = btnIv2;
        this.btnIv3 = btnIv3;
        this.btnIv4 = btnIv4;
        this.btnIv5 = btnIv5;
        this.btnMenu = btnMenu;
        this.btnTxt1 = btnTxt1;
        this.btnTxt2 = btnTxt2;
        this.btnTxt3 = btnTxt3;
        this.btnTxt4 = btnTxt4;
        this.btnTxt5 = btnTxt5;
        this.container = container;
        this.ivLogo = ivLogo;
        this.menuLay = menuLay;
        this.navView = navView;
        this.splashLay = splashLay;
        this.textVersion = textVersion;
        this.wvMenu = wvMenu;
    }

    /**
     * Returns the root that bind received, which is the same object as the container field.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned View is the layout root that bind
     * needs rather than the parent. A parent still supplies layout params, and attaching happens
     * separately through addView. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required id in a fixed order and stores it in id before each lookup. The nested
     * ifs stop at the first missing view, and the final throw can then name exactly that id.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Example: if btn_1 through btn_iv_5 are all found but btn_menu is absent, id still holds
        // R.id.btn_menu when control falls through to the throw, so the message names btn_menu.
        int id = R.id.btn_1;
        // Each cast assumes the view with that id has the declared type; a view of another type
        // raises ClassCastException here instead of the NullPointerException at the end.
        ConstraintLayout btn1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (btn1 != null) {
            id = R.id.btn_2;
            ConstraintLayout btn2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btn2 != null) {
                id = R.id.btn_3;
                ConstraintLayout btn3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (btn3 != null) {
                    id = R.id.btn_4;
                    ConstraintLayout btn4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btn4 != null) {
                        id = R.id.btn_5;
                        ConstraintLayout btn5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (btn5 != null) {
                            id = R.id.btn_iv_1;
                            ImageView btnIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (btnIv1 != null) {
                                id = R.id.btn_iv_2;
                                ImageView btnIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (btnIv2 != null) {
                                    id = R.id.btn_iv_3;
                                    ImageView btnIv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (btnIv3 != null) {
                                        id = R.id.btn_iv_4;
                                        ImageView btnIv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (btnIv4 != null) {
                                            id = R.id.btn_iv_5;
                                            ImageView btnIv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (btnIv5 != null) {
                                                id = R.id.btn_menu;
                                                ImageView btnMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (btnMenu != null) {
                                                    id = R.id.btn_txt_1;
                                                    TextView btnTxt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (btnTxt1 != null) {
                                                        id = R.id.btn_txt_2;
                                                        TextView btnTxt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (btnTxt2 != null) {
                                                            id = R.id.btn_txt_3;
                                                            TextView btnTxt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (btnTxt3 != null) {
                                                                id = R.id.btn_txt_4;
                                                                TextView btnTxt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (btnTxt4 != null) {
                                                                    id = R.id.btn_txt_5;
                                                                    TextView btnTxt5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnTxt5 != null) {
                                                                        // The root view itself is the container
                                                                        ConstraintLayout container = (ConstraintLayout) rootView;
                                                                        // container comes from the cast above, not from a
                                                                        // lookup, so it is never null and takes no part in
                                                                        // the id chain. That cast fails with
                                                                        // ClassCastException if the root is not a
                                                                        // ConstraintLayout.
                                                                        id = R.id.iv_logo;
                                                                        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivLogo != null) {
                                                                            id = R.id.menu_lay;
                                                                            ConstraintLayout menuLay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (menuLay != null) {
                                                                                id = R.id.nav_view;
                                                                                // The view under nav_view must be a Material
                                                                                // BottomNavigationView or a subclass of it for this
                                                                                // cast to succeed.
                                                                                BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (navView != null) {
                                                                                    id = R.id.splash_lay;
                                                                                    ConstraintLayout splashLay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (splashLay != null) {
                                                                                        id = R.id.text_version;
                                                                                        TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textVersion != null) {
                                                                                            id = R.id.wvMenu;
                                                                                            // Last lookup in the chain; the constructor is
                                                                                            // reached only if this one also succeeds.
                                                                                            WebView wvMenu = (WebView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (wvMenu != null) {
                                                                                                // container appears twice, as rootView and as the
                                                                                                // container field, so getRoot() and container return
                                                                                                // the same view.
                                                                                                return new ActivityMainBinding(container, btn1, btn2, btn3, btn4, btn5, btnIv1, btnIv2, btnIv3, btnIv4, btnIv5, btnMenu, btnTxt1, btnTxt2, btnTxt3, btnTxt4, btnTxt5, container, ivLogo, menuLay, navView, splashLay, textVersion, wvMenu);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id into the
        // package:type/entry form, so a missing btn_menu gives a message ending in id/btn_menu.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
