/*
 * Gives typed access to the views of one item_remote_book row. Either inflate overload inflates
 * that layout, adds it to a parent if asked, and passes the root to bind. bind resolves seven
 * views by id in a fixed order and returns the binding only when all of them are found. The first
 * missing view stops the lookup and is reported by resource name in a NullPointerException.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AccentBgTextView;

public final class ItemRemoteBookBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button btnDownload;

    public final CoverImageView ivCover;

    public final LinearLayout llInfo;

    public final AccentBgTextView tvContentType;

    public final TextView tvDate;

    public final TextView tvName;

    public final TextView tvSize;

    private ItemRemoteBookBinding(ConstraintLayout rootView, Button btnDownload,
            CoverImageView ivCover, LinearLayout llInfo, AccentBgTextView tvContentType,
            TextView tvDate, TextView tvName, TextView tvSize) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.ivCover = ivCover;
        this.llInfo = llInfo;
        this.tvContentType = tvContentType;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRemoteBookBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRemoteBookBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the row's own root, not the parent; a given
        // parent only supplies matching layout params here.
        View root = inflater.inflate(R.layout.item_remote_book, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRemoteBookBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // For example, if tv_date is absent but the four views before it exist, id still holds
            // R.id.tv_date at the break and the message names tv_date; tv_name and tv_size are
            // never looked up.
            id = R.id.btn_download;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_content_type;
            AccentBgTextView tvContentType = ViewBindings.findChildViewById(rootView, id);
            if (tvContentType == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ItemRemoteBookBinding((ConstraintLayout) rootView, btnDownload, ivCover,
                    llInfo, tvContentType, tvDate, tvName, tvSize);
        }
        // Reached only by a break, with id still naming the missing view; getResourceName gives
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
