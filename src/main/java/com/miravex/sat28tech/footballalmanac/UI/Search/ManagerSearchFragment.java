/*
 * Builds a two-tab search pager: the adapter supplies the pages, and the mediator labels position
 * 0 with the team-search string and position 1 with the player-search string. The shared progress
 * bar in this layout starts hidden, and child pages find it through their parent fragment's view
 * to show it while a request runs. The options menu is cleared so no overflow items appear on this
 * screen.
 */
package com.miravex.sat28tech.footballalmanac.UI.Search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FixtureTabsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miravex.sat28tech.footballalmanac.R;

public class ManagerSearchFragment extends Fragment {
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) // removes the 3 dots menu
    {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Without this call onCreateOptionsMenu is never invoked, so the menu.clear() there would
        // not run.
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_manager_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The bar must be hidden at start; a child search page turns it on and off around each
        // request.
        getView().findViewById(R.id.progressBar_search).setVisibility(View.GONE);

        ViewPager2 viewPager = view.findViewById(R.id.viewPager_search);
        viewPager.setAdapter(new FixtureTabsAdapter(this, 1));
        TabLayout tabLayout = view.findViewById(R.id.tabLayout_search);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Only positions 0 and 1 get a label; any other position keeps an empty tab title.
                switch (position)
                {
                    case 0:
                        tab.setText(getString(R.string.tabLayout_TeamSearch));
                        break;
                    case 1:
                        tab.setText(getString(R.string.tabLayout_PlayerSearch));
                        break;
                }
            }
        });
        // Tabs are created and kept in step with the pager only after attach(), and the pager's
        // adapter must already be set by then.
        tabLayoutMediator.attach();
    }
}
