/*
 * Gives typed access to the views of the activity_remote_book layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up five views by id and creates the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * id it could not find. The root must be a ConstraintLayout, and getRoot hands back that same
 * view.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.dynamiclayout.DynamicFrameLayout;

public final class ActivityRemoteBookBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;

    public final DynamicFrameLayout contentView;

    public final RecyclerView recyclerView;

    public final RefreshProgressBar refreshProgressBar;

    public final TitleBar titleBar;

    public final TextView tvEmptyMsg;

    private ActivityRemoteBookBinding(ConstraintLayout rootView, DynamicFrameLayout contentView,
            RecyclerView recyclerView, RefreshProgressBar refreshProgressBar, TitleBar titleBar,
            TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.refreshProgressBar = refreshProgressBar;
        this.titleBar = titleBar;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityRemoteBookBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityRemoteBookBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while a non-null parent still supplies matching layout params; attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.activity_remote_book, parent, false);
        // A parent is required whenever this flag is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityRemoteBookBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent only the first one
            // reached is reported.
            id = R.id.content_view;
            DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_progress_bar;
            RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (refreshProgressBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_empty_msg;
            TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRemoteBookBinding((ConstraintLayout) rootView, contentView,
                    recyclerView, refreshProgressBar, titleBar, tvEmptyMsg);
        }
        // Runs only after a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
