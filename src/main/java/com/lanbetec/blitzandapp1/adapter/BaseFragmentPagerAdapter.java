/*
 * Backs a ViewPager with BaseFragment pages and titles registered up front, using the state-saving
 * pager base so off-screen pages can be destroyed and later restored. addFragment appends to two
 * parallel lists kept index-aligned, which getItem and getPageTitle read by position.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanbetec.blitzandapp1.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Pages added after the adapter is attached also need the caller to call notifyDataSetChanged,
     * because this method does not.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
