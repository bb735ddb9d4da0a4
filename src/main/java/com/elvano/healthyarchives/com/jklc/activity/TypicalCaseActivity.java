/*
 * Shows three case-category fragments in a ViewPager below a three-part header. Tapping a header
 * row jumps the pager to that page. Each page change restyles all three headers so the selected
 * one is larger, bold and darker, with its underline view shown. onCreate sets the layout and
 * calls doBusiness right after binding, so the other BaseActivity hooks are left empty here. An
 * intent extra picks the starting page, and the search icon opens SearchListActivity.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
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
import com.elvano.healthyarchives.com.jklc.fragment.ManXingBingFragment;
import com.elvano.healthyarchives.com.jklc.fragment.TangNiaoBingFragment;
import com.elvano.healthyarchives.com.jklc.fragment.ZhongLiuFragment;

import java.util.ArrayList;

public class TypicalCaseActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_zhongliu)
    TextView tvZhongLiu;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_tangniaobing)
    TextView tvTangNiaoBing;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_manxingbing)
    TextView tvManXingBing;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.rlLayout1)
    RelativeLayout rlLayout1;
    @BindView(R.id.rlLayout2)
    RelativeLayout rlLayout2;
    @BindView(R.id.img_search)
    ImageView ivSearch;



    /**
     * Set in doBusiness before the adapter is created, because the adapter's show and hide
     * transactions use this field.
     */
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentsList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typical_case);
        ButterKnife.bind(this);
        // The application context is passed, although doBusiness does not read its argument.
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Unused here because the layout is applied directly with setContentView in onCreate.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

        titleText.setText("典型案例");
        ivSearch.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();
        // Registered before the adapter and the initial page jumps below, so a jump to page 1 or 2
        // from the intent also restyles the headers.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every case sets all three headers: the selected one gets 20sp bold black333 with
                // its underline visible, and the other two get 16sp normal black888 with their
                // underlines gone. A position outside 0 to 2 leaves the styling unchanged.
                switch (position) {
                    case 0:
                        tvZhongLiu.setTextSize(20);
                        tvZhongLiu.setTextColor(getResources().getColor(R.color.black333));
                        tvZhongLiu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view.setVisibility(View.VISIBLE);

                        tvTangNiaoBing.setTextSize(16);
                        tvTangNiaoBing.setTextColor(getResources().getColor(R.color.black888));
                        tvTangNiaoBing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view1.setVisibility(View.GONE);

                        tvManXingBing.setTextSize(16);
                        tvManXingBing.setTextColor(getResources().getColor(R.color.black888));
                        tvManXingBing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view2.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvZhongLiu.setTextSize(16);
                        tvZhongLiu.setTextColor(getResources().getColor(R.color.black888));
                        tvZhongLiu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view.setVisibility(View.GONE);

                        tvTangNiaoBing.setTextSize(20);
                        tvTangNiaoBing.setTextColor(getResources().getColor(R.color.black333));
                        tvTangNiaoBing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view1.setVisibility(View.VISIBLE);

                        tvManXingBing.setTextSize(16);
                        tvManXingBing.setTextColor(getResources().getColor(R.color.black888));
                        tvManXingBing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view2.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvZhongLiu.setTextSize(16);
                        tvZhongLiu.setTextColor(getResources().getColor(R.color.black888));
                        tvZhongLiu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view.setVisibility(View.GONE);

                        tvTangNiaoBing.setTextSize(16);
                        tvTangNiaoBing.setTextColor(getResources().getColor(R.color.black888));
                        tvTangNiaoBing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view1.setVisibility(View.GONE);

                        tvManXingBing.setTextSize(20);
                        tvManXingBing.setTextColor(getResources().getColor(R.color.black333));
                        tvManXingBing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // List order fixes the page index: 0 is ZhongLiuFragment, 1 is TangNiaoBingFragment and 2
        // is ManXingBingFragment, matching the header rows rlLayout, rlLayout1 and rlLayout2.
        fragmentsList = new ArrayList<>();
        ZhongLiuFragment zhongLiuFragment = new ZhongLiuFragment();
        TangNiaoBingFragment tangNiaoBingFragment = new TangNiaoBingFragment();
        ManXingBingFragment manXingBingFragment = new ManXingBingFragment();

        fragmentsList.add(zhongLiuFragment);
        fragmentsList.add(tangNiaoBingFragment);
        fragmentsList.add(manXingBingFragment);

        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(fragmentManager, fragmentsList);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0, false);


        // The caller's position is remapped: 0 opens page 1, 1 opens page 0, and 2 opens page 2. A
        // missing extra defaults to -1, and that or any other value keeps the page 0 set just
        // above.
        int mPosition = getIntent().getIntExtra("mPosition", -1);
        if (mPosition == 0) {
            vp.setCurrentItem(1,false);
        } else if (mPosition == 1) {
            vp.setCurrentItem(0,false);
        } else if (mPosition == 2) {
            vp.setCurrentItem(2,false);
        }

    }

    @OnClick({R.id.rlLayout, R.id.rlLayout1, R.id.title_img_back, R.id.rlLayout2, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLayout:
                // Passing false switches to the page without the scroll animation.
                vp.setCurrentItem(0, false);
                break;
            case R.id.rlLayout1:
                vp.setCurrentItem(1, false);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rlLayout2:
                vp.setCurrentItem(2, false);
                break;
            case R.id.img_search:
                // Opens the search screen with the extras from "B" and canSee true; what they mean
                // is decided in SearchListActivity.
                Intent intent = new Intent(getApplicationContext(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "B");
                bundle.putBoolean("canSee", true);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

        }
    }

    /**
     * Pages are the same Fragment instances held in the list, so each page keeps its fragment
     * object for the life of the adapter.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;

        public TabPageIndicatorAdapter(FragmentManager fm,ArrayList<Fragment> arrayList) {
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
            // super attaches or reuses the fragment, and the extra show transaction reverses any
            // hide done earlier by destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the adapter never detaches the fragment. It is only hidden
            // and stays in the manager until instantiateItem shows it again.
            Fragment fragment = arrayList.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

}
