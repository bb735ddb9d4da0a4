/*
 * Shows a two-page screen that switches between a meeting list and a playback page, each selected
 * by its own tab header or by swiping. The page change listener is the single place that restyles
 * the tab headers, so a header tap only moves the ViewPager and the listener does the rest. The
 * inner adapter serves the pages from a fixed fragment list. It reuses the activity's fragment
 * manager to show a page's fragment when it is instantiated and hide it when it is destroyed, so
 * doBusiness must set that manager before the adapter is attached.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.fragment.MeetingListFragment;
import com.elvano.healthyarchives.com.jklc.fragment.PlaybackFragment;

import java.util.ArrayList;

public class MeetingActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_zhongliu)
    TextView tvZhongLiu;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rlLayout1)
    RelativeLayout rlLayout1;
    @BindView(R.id.tv_manxingbing)
    TextView tvManXingBing;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.img_search)
    ImageView ivSearch;
    @BindView(R.id.vp)
    ViewPager vp;

    //分页
    private ArrayList<Fragment> fragmentsList;
    /**
     * Shared with TabPageIndicatorAdapter, whose instantiateItem and destroyItem run their show
     * and hide transactions on it; it stays null until doBusiness assigns it.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        ButterKnife.bind(this);
        doBusiness(this.getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("");
        // Assigned before the adapter is created and attached below, because attaching lets the
        // ViewPager call instantiateItem, which dereferences this field.
        fragmentManager = getSupportFragmentManager();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab header becomes 20sp, bold and black333 with its underline view
                // shown; the other becomes 16sp, normal and black888 with its underline gone.
                // Position 0 styles tvZhongLiu and view, position 1 styles tvManXingBing and
                // view1; any other index changes nothing.
                switch (position) {
                    case 0:
                        tvZhongLiu.setTextSize(20);
                        tvZhongLiu.setTextColor(getResources().getColor(R.color.black333));
                        tvZhongLiu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view.setVisibility(View.VISIBLE);

                        tvManXingBing.setTextSize(16);
                        tvManXingBing.setTextColor(getResources().getColor(R.color.black888));
                        tvManXingBing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        view1.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvZhongLiu.setTextSize(16);
                        tvZhongLiu.setTextColor(getResources().getColor(R.color.black888));
                        tvZhongLiu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view.setVisibility(View.GONE);

                        tvManXingBing.setTextSize(20);
                        tvManXingBing.setTextColor(getResources().getColor(R.color.black333));
                        tvManXingBing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // List order fixes the page index: 0 is MeetingListFragment and 1 is PlaybackFragment,
        // matching the cases in onPageSelected and onViewClicked.
        fragmentsList = new ArrayList<>();
        MeetingListFragment fragment_1 = new MeetingListFragment();
        PlaybackFragment fragment_2 = new PlaybackFragment();
        fragmentsList.add(fragment_1);
        fragmentsList.add(fragment_2);

        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(fragmentManager, fragmentsList);
        vp.setAdapter(tabPageIndicatorAdapter);
        // Passing false jumps without the scroll animation.
        vp.setCurrentItem(0, false);
    }

    /**
     * Moves straight to the second page (index 1, PlaybackFragment) without animation;
     * onPageSelected then restyles the headers.
     */
    public void setWidget() {
        vp.setCurrentItem(1, false);
    }

    /**
     * Header taps only change the ViewPager page, and the page change listener updates the
     * styling. Clicks whose view id matches none of the switch cases fall through and do nothing.
     */
    @OnClick({2131755700, 2131755552, 2131755554, 2131758206})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLayout:
                vp.setCurrentItem(0, false);
                break;
            case R.id.rlLayout1:
                vp.setCurrentItem(1, false);
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

    /**
     * Returns pages from the list it is given, by index, and reports the list size as the page
     * count.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;

        public TabPageIndicatorAdapter(FragmentManager fm, ArrayList<Fragment> arrayList) {
            super(fm);
            this.arrayList = arrayList;
        }

        @Override
        public Fragment getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class adds the fragment or reattaches an existing one. The explicit show
            // undoes the hide done in destroyItem, so a page that scrolled out of range becomes
            // visible again.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This override does not call the base implementation, so the fragment is never
            // detached. It stays added to the manager and is only hidden, which keeps its view and
            // state. The fragment is looked up by position in the list rather than taken from the
            // object argument.
            Fragment fragment = arrayList.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }

    }

}
