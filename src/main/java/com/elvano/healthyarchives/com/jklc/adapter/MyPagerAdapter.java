/*
 * Backs a ViewPager with a list of fragments and gives each page the title at the same index for a
 * tab bar to read. getCount follows fragments, and getPageTitle indexes titles by the same
 * position, so titles needs an entry for every fragment.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 健康评估的ViewPager，每页一个Fragment，标题给TabLayout
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
