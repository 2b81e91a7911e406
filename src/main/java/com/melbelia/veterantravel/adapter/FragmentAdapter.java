package com.melbelia.veterantravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages over a fixed list of fragments, titled by the array entry at the same index.
 */
public class FragmentAdapter extends MyFragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
