/*
 * Named variant of TitledFragmentPagerAdapter that adds no behavior of its own.
 */
package com.lanbetec.blitzandapp1.adapter;

import androidx.fragment.app.FragmentManager;

public class DefaultFragmentPagerAdapter extends TitledFragmentPagerAdapter {
    public DefaultFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
