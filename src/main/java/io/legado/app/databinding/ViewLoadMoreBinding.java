/*
 * Wraps a LoadMoreView that is already built. bind only checks for null and casts, so a view of
 * any other type fails with a ClassCastException.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.recycler.LoadMoreView;

/**
 * Binds a LoadMoreView, which inflates view_load_more into itself, as a list footer.
 */
public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final LoadMoreView rootView;

    private ViewLoadMoreBinding(@NonNull LoadMoreView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LoadMoreView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check makes a null root
        // fail with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewLoadMoreBinding((LoadMoreView) rootView);
    }
}
