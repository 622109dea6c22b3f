package handlers;

import android.view.View;

import io.legado.app.ui.main.explore.FindBook1Fragment;

/**
 * Click handler of FindBook1Fragment's views; the code says which action a click stands for.
 */
public class ViewClickListener implements View.OnClickListener {
    // Code of the menu button: shows the fragment's popup menu.
    public static final int SHOW_MENU = 10;

    private final FindBook1Fragment fragment;
    private final int code;

    public ViewClickListener(FindBook1Fragment fragment, int code)
    {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v)
    {
        // Any other code does nothing. popupMenu must be set before the first click.
        if (code == SHOW_MENU) {
            fragment.popupMenu.show();
        }
    }
}
