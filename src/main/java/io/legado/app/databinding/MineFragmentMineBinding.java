/*
 * Binds the entries of mine_fragment_mine under their ScrollView root. bind looks the entries up
 * one by one in a fixed order and builds the binding only when every lookup succeeds; the private
 * constructor just stores what bind passes. There is no inflate method here, so the layout must be
 * inflated elsewhere and its root passed to bind.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Holds the twelve entries of the mine_fragment_mine layout, the "my" tab.
 */
public final class MineFragmentMineBinding implements ViewBinding {
    /**
     * The root is private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final LinearLayout llMyHomePage;

    @NonNull
    public final LinearLayout llReplace;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final LinearLayout llSourceManager;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llFeedBack;

    @NonNull
    public final LinearLayout llVipCenter;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llTicket;

    /**
     * The parameters come in the same order as the lookups in bind.
     */
    private MineFragmentMineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llWeb,
            @NonNull LinearLayout llMyHomePage, @NonNull LinearLayout llReplace,
            @NonNull LinearLayout llZan, @NonNull LinearLayout llSourceManager,
            @NonNull LinearLayout llSource, @NonNull LinearLayout llNotice,
            @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llVipCenter,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llMode,
            @NonNull LinearLayout llTicket) {
        this.rootView = rootView;
        this.llWeb = llWeb;
        this.llMyHomePage = llMyHomePage;
        this.llReplace = llReplace;
        this.llZan = llZan;
        this.llSourceManager = llSourceManager;
        this.llSource = llSource;
        this.llNotice = llNotice;
        this.llFeedBack = llFeedBack;
        this.llVipCenter = llVipCenter;
        this.llSetting = llSetting;
        this.llMode = llMode;
        this.llTicket = llTicket;
    }

    /**
     * Returns the ScrollView that bind received, so it is never null.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches the children of rootView and their descendants. The entries may
     * therefore sit at any depth, but rootView must contain all twelve ids.
     */
    @NonNull
    public static MineFragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still holding that entry's id. This skips the
        // remaining lookups and the constructor.
        missingId: {
            // The order of the lookups decides which missing id is reported. If ll_web and
            // ll_ticket are both absent, the message names ll_web.
            id = R.id.ll_web;
            LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
            if (llWeb == null) {
                break missingId;
            }

            id = R.id.ll_my_home_page;
            LinearLayout llMyHomePage = ViewBindings.findChildViewById(rootView, id);
            if (llMyHomePage == null) {
                break missingId;
            }

            id = R.id.ll_replace;
            LinearLayout llReplace = ViewBindings.findChildViewById(rootView, id);
            if (llReplace == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.ll_source_manager;
            LinearLayout llSourceManager = ViewBindings.findChildViewById(rootView, id);
            if (llSourceManager == null) {
                break missingId;
            }

            id = R.id.ll_source;
            LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
            if (llSource == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.ll_feed_back;
            LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (llFeedBack == null) {
                break missingId;
            }

            id = R.id.ll_vip_center;
            LinearLayout llVipCenter = ViewBindings.findChildViewById(rootView, id);
            if (llVipCenter == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_mode;
            LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.ll_ticket;
            LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
            if (llTicket == null) {
                break missingId;
            }

            // If the root is not a ScrollView, the cast throws ClassCastException even when all
            // twelve entries were found.
            return new MineFragmentMineBinding((ScrollView) rootView, llWeb, llMyHomePage,
                    llReplace, llZan, llSourceManager, llSource, llNotice, llFeedBack, llVipCenter,
                    llSetting, llMode, llTicket);
        }
        // This is reached only through a break. If ll_mode is absent, the message ends in
        // id/ll_mode.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here marks a layout that lacks a required entry, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
