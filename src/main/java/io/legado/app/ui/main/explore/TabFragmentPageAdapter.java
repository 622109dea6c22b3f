/*
 * Serves pages and titles from two parallel public lists that the caller fills before attaching
 * the adapter. Index i in both lists belongs to the same tab, so the lists must stay the same
 * length.
 */
package io.legado.app.ui.main.explore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabFragmentPageAdapter(@NonNull FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public int getCount()
    {
        // The count comes from fragments alone, so a shorter titles list makes getPageTitle throw.
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return this.titles.get(position);
    }
}
