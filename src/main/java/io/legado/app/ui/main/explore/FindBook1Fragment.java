/*
 * Builds a tabbed explore screen from a list of explore items. Each item becomes a child page
 * fragment, a tab title and a popup menu entry, all at the item's index. The items and source URL
 * are kept in the arguments bundle so onCreate can restore them when the fragment is recreated.
 * createContentView inflates the binding that lazyLoad needs. lazyLoad then colours the indicator,
 * fills the adapter and menu, and wires the pager, indicator and menu button to handlers that
 * receive this fragment.
 */
package io.legado.app.ui.main.explore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import explore.ExploreItem;
import findbook.MenuItemClickListener;

import io.legado.app.databinding.FragmentFindBook1Binding;

import java.util.ArrayList;

import handlers.ViewClickListener;

public class FindBook1Fragment extends LazyFragment {

    public PopupMenu popupMenu;

    /**
     * Starts empty, so a fragment created without arguments builds no pages.
     */
    public ArrayList<ExploreItem> items = new ArrayList<ExploreItem>();
    public String bookSourceUrl = "";
    public FragmentFindBook1Binding binding;

    // The system recreates the fragment through this constructor and hands back its arguments.
    public FindBook1Fragment()
    {
    }

    public FindBook1Fragment(ArrayList<ExploreItem> items, String bookSourceUrl)
    {
        this.items = items;
        this.bookSourceUrl = bookSourceUrl;
        // The same values go into the arguments so onCreate can read them back after the system
        // recreates the fragment through the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putSerializable("items", items);
        arguments.putString("bookSourceUrl", bookSourceUrl);
        setArguments(arguments);
    }

    @SuppressLint("ResourceType")
    @Override
    public void lazyLoad()
    {
        {
            Context context = getContext();

            // Tab indicator takes the saved theme colour, falling back to the theme's colorPrimary
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_themes", Context.MODE_PRIVATE);
            // This fallback is used only when the theme gives no colorPrimary.
            int color = Color.parseColor("#455A64");
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
            try {
                color =  typedArray.getColor(0, color);

            } catch (Exception e) {
            } finally {
                // Recycled in finally so the TypedArray is released even when getColor throws.
                typedArray.recycle();
            }

            // A saved "primary_color" preference takes precedence over the theme colour.
            binding.tabTlIndicator.setIndicatorColor(sharedPreferences.getInt("primary_color", color)) ;
        }

        popupMenu = new PopupMenu(getContext(), binding.ivMenu, Gravity.END);
        TabFragmentPageAdapter tabFragmentPageAdapter = new TabFragmentPageAdapter(getChildFragmentManager());

        for (int i = 0; i < items.size(); ++i) {
            FindBook2Fragment findBook2Fragment = new FindBook2Fragment(items.get(i), bookSourceUrl);

            String title = items.get(i).title;

            tabFragmentPageAdapter.fragments.add(findBook2Fragment);
            tabFragmentPageAdapter.titles.add(title);

            // Every entry shares group 0 and id 0, so the order value i is the only thing that
            // ties an entry to its tab index.
            popupMenu.getMenu().add(0, 0, i, items.get(i).title);
        }

        binding.tabVp.setAdapter(tabFragmentPageAdapter);
        // Keeps up to three pages on each side alive, so moving between nearby tabs does not
        // rebuild their child fragments.
        binding.tabVp.setOffscreenPageLimit(3);
        // Called after setAdapter so the indicator can take the tab titles from the adapter.
        binding.tabTlIndicator.setUpWithViewPager(binding.tabVp);

        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));

        binding.ivMenu.setOnClickListener(new ViewClickListener(this, ViewClickListener.SHOW_MENU));
    }

    @Override
    @Nullable
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container)
    {
        // attachToRoot is false because the caller attaches the returned root view.
        binding = FragmentFindBook1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Replaces the constructor's values with the bundled ones, and the unchecked cast
            // relies on the constructor having stored an ArrayList of ExploreItem.
            items = (ArrayList<ExploreItem>) arguments.getSerializable("items");
            bookSourceUrl = arguments.getString("bookSourceUrl");
        }

    }
}
