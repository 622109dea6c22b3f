/*
 * Keeps typed references to a path-picker row's linear layout, icon and name label, exposing the
 * layout as the ViewBinding root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPathFilepickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * Assigns each view once; the fields are final, so a binding always points at the views it was
     * built with.
     */
    public ItemPathFilepickerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout itself, so code holding either reference works with the same
        // view.
        return rootLayout;
    }
}
