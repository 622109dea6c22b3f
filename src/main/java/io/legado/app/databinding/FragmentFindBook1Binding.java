/*
 * Gives typed access to the views of fragment_find_book1. inflate builds the layout and hands its
 * root to bind. bind looks up each view by id under that root and stops with an exception at the
 * first one it cannot find. The constructor is private, so every binding has passed those checks.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.legado.app.R;
import io.legado.app.ui.widget.IndicatorTabLayout;

/**
 * Holds the views of the fragment_find_book1 layout: the tab strip, the menu button and the pager
 * of the explore entries.
 */
public final class FragmentFindBook1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final IndicatorTabLayout tabTlIndicator;

    @NonNull
    public final ViewPager tabVp;

    private FragmentFindBook1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull IndicatorTabLayout tabTlIndicator, @NonNull ViewPager tabVp) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.tabTlIndicator = tabTlIndicator;
        this.tabVp = tabVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindBook1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false takes the layout params from parent without attaching the
        // view; the view is added only by the step below.
        View root = inflater.inflate(R.layout.fragment_find_book1, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindBook1Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this labeled block leaves id naming the
        // view that was missing.
        missingId: {
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.tab_tl_indicator;
            IndicatorTabLayout tabTlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabTlIndicator == null) {
                break missingId;
            }

            id = R.id.tab_vp;
            ViewPager tabVp = ViewBindings.findChildViewById(rootView, id);
            if (tabVp == null) {
                break missingId;
            }

            // The cast holds only when the layout's root is a LinearLayout.
            return new FragmentFindBook1Binding((LinearLayout) rootView, ivMenu, tabTlIndicator, tabVp);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
