/*
 * Supplies ViewPager pages from registered fragments and titles held in two parallel lists that
 * addFragment keeps aligned. The lists are protected so subclasses can fill them directly, and any
 * subclass that does so must keep both lists the same length for getPageTitle to work.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragments = new ArrayList<>();
    protected List<String> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm) {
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

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
