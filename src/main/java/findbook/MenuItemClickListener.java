package findbook;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import io.legado.app.ui.main.explore.FindBook1Fragment;

/**
 * Shows the tab of the picked popup entry. Entries all share id 0, so the entry's order tells
 * which tab it stands for.
 */
public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final FindBook1Fragment fragment;

    public MenuItemClickListener(FindBook1Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // An entry's order must equal the pager index of its tab. The item id cannot tell entries
        // apart.
        fragment.binding.tabVp.setCurrentItem(item.getOrder());
        // true marks the click as handled.
        return true;
    }
}
