/*
 * Holds direct references to the views of one file-picker row (an outer linear layout, an icon and
 * a name label) so callers can reach them without repeated view lookups.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFileFilepickerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * Stores the supplied views as they are, with no lookup or checking beyond the non-null
     * annotations.
     */
    public ItemFileFilepickerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same object held in rootLayout, which is how ViewBinding callers reach the
        // row's top view.
        return rootLayout;
    }
}
