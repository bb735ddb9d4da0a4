/*
 * Runs an online-registration screen with two tabbed pages, each page a fragment. The Parcelable
 * extra "mData" is read from the launching intent and handed unchanged to both fragments in one
 * shared argument Bundle. A ViewPager holds the fragments, and tapping either header area switches
 * the page. The page-change listener restyles the two header labels and their indicator views, so
 * they always reflect the current page. Both the system back key and the title back icon open a
 * confirmation dialog, and the activity finishes only when the user confirms. The pager adapter
 * hides and re-shows its fragments rather than destroying them, so each page keeps the state it
 * was created with.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.MeetingDetailsModel;
import com.elvano.healthyarchives.com.jklc.fragment.EnterprisesFragment;
import com.elvano.healthyarchives.com.jklc.fragment.PersonageFragment;

import java.util.ArrayList;

public class ApplyOnlineActivity extends BaseActivity {
    
    /**
     * The meeting details from the intent; stays null when the extra is absent, and the fragments
     * then receive null as well.
     */
    private MeetingDetailsModel.DataBean mData;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_zhongliu)
    TextView tvZhongLiu;
    @BindView(R.id.tv_manxingbing)
    TextView tvManXingBing;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.rlLayout1)
    RelativeLayout rlLayout1;
    /**
     * Kept in a field because the adapter's instantiateItem and destroyItem run show/hide
     * transactions on it. It is assigned in doBusiness before the adapter is created.
     */
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentsList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_online);
        // Binding must happen before doBusiness, which immediately uses titleText, vp and the
        // header views.
        ButterKnife.bind(this);
        // Setup runs from onCreate here; the context argument is not used inside doBusiness.
        doBusiness(getApplicationContext());
    }
    
    @Override
    public void initParms(Bundle parms) {
        
    }
    
    @Override
    public int bindLayout() {
        // Returns 0 because the layout is already set with setContentView in onCreate.
        return 0;
    }
    
    @Override
    public void initView(View view) {
        
    }
    
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("在线报名");
        mData = (MeetingDetailsModel.DataBean) getIntent().getParcelableExtra("mData");
        fragmentManager = getSupportFragmentManager();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
    
            @Override
            public void onPageSelected(int position) {
                // Position 0 makes the first label 20sp, bold, in black333 with its indicator
                // visible, and sets the second to 16sp, normal, in black888 with its indicator
                // GONE. Position 1 mirrors this. Any other position changes nothing, but the
                // adapter only ever has two pages.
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
                }
            }
    
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        fragmentsList = new ArrayList<>();
        PersonageFragment personageFragment = new PersonageFragment();
        EnterprisesFragment enterprisesFragment = new EnterprisesFragment();
        Bundle bundle = new Bundle();
        // The same Bundle instance becomes the arguments of both fragments, so both read the
        // identical "mData" entry.
        bundle.putParcelable("mData", mData);
        personageFragment.setArguments(bundle);
        enterprisesFragment.setArguments(bundle);
        fragmentsList.add(personageFragment);
        fragmentsList.add(enterprisesFragment);
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(fragmentManager, fragmentsList);
        vp.setAdapter(adapter);
        // Passing false jumps without a scroll animation.
        vp.setCurrentItem(0, false);
    }
    
    @Override
    public void onBackPressed() {
        // The back key never finishes directly; it only opens the confirmation dialog.
        backTip();
    }
    
    private void backTip() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("是否放弃报名?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Finishing happens only on the positive button. The empty negative listener lets
                // the dialog dismiss itself and leaves the activity open.
                finish();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }
    
    @OnClick({R.id.title_img_back, R.id.rlLayout, R.id.rlLayout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back://返回
                backTip();
                break;
            case R.id.rlLayout:
                // Header taps change the page without animation; the resulting onPageSelected call
                // updates the header styling.
                vp.setCurrentItem(0, false);
                break;
            case R.id.rlLayout1:
                vp.setCurrentItem(1, false);
                break;
        }
    }
    
    /**
     * A pager adapter over a fixed fragment list. It is an inner class so it can use the
     * activity's fragmentManager.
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
            // Two for this screen, matching the two header areas and the two cases in
            // onPageSelected.
            return arrayList.size();
        }
        
        
        //用show/hide代替销毁, 已创建的Fragment保留
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class reuses a fragment already added for this position, or calls getItem
            // for a new one. The show() then undoes any earlier hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The base destroyItem is not called, so the fragment is never detached; it is only
            // hidden and keeps its view and state. The fragment is taken from the list by position
            // rather than from the object parameter.
            Fragment fragment = arrayList.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }
   
}
