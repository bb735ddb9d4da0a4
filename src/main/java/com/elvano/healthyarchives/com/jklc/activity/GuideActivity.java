/*
 * Shows a five-page swipeable introduction and then moves on to login. onCreate installs
 * VpAdapter, which builds each page's icon, three captions and indicator row from its position.
 * onCreate also records the screen size used by the touch test. The next control appears only on
 * the last page; tapping it opens Login_Activity, stores is_first_in_program as false and closes
 * this screen. A tap in a fixed area of the fourth page also opens login and closes. onResume and
 * onPause report the page to Umeng analytics.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings("ALL")
public class GuideActivity extends BaseActivity {
    private ViewPager mVpGuide;
    private TextView mTv;
    /**
     * Screen size in pixels is read once in onCreate and used only for the fourth page's touch
     * area.
     */
    private int mWidth;
    private int mHeight;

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

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from this setContentView call rather than from bindLayout, so the
        // findViewById calls below depend on it.
        setContentView(R.layout.guide_layout);
        mVpGuide = (ViewPager) findViewById(R.id.vp_guide);
        mTv = (TextView) findViewById(R.id.bt_next);
        mVpGuide.setAdapter(new VpAdapter());
        WindowManager windowManager = getWindowManager();
        // Display size at creation, for example 1080 x 1920 pixels, sets the touch area checked in
        // onTouch.
        mWidth = windowManager.getDefaultDisplay().getWidth();
        mHeight = windowManager.getDefaultDisplay().getHeight();
        int mParControlPlace = mHeight / 5;
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is started before finish, and finish keeps the back button on the login
                // screen from returning to the guide.
                startActivity(new Intent(GuideActivity.this, Login_Activity.class));
                //记录引导页已展示过
                PreferenceUtils.putBoolean(ExitApplication.context, "is_first_in_program", false);
                GuideActivity.this.finish();
            }
        });
        // Hidden at start because page 0 is shown first; onPageSelected then toggles it.
        mTv.setVisibility(View.INVISIBLE);
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 4 is the last of the five pages that getCount reports, so the button shows
                // only there. Changing the page count means changing this index too.
                if (i == 4) {
                    mTv.setVisibility(View.VISIBLE);
                } else {
                    mTv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener only acts when the finger lifts and always returns false. The ViewPager
        // still gets every event, so swiping keeps working.
        mVpGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        float mX = event.getX();
                        float mY = event.getY();
                        // Only the fourth page, index 3, has this tap area.
                        if (mVpGuide.getCurrentItem() == 3) {
                            // With a 1080 x 1920 screen the area is x 360 to 720 and y 1440 to
                            // 1536. That is the middle third across, in the band from three
                            // quarters to four fifths of the height; the int divisions round down
                            // before the float touch coordinates are compared.
                            if (mX >= mWidth / 3 && mX <= mWidth * 2 / 3 && mY >= mHeight * 3 / 4 &&
                                    mY <= mHeight * 4 / 5) {
                                startActivity(new Intent(GuideActivity.this, Login_Activity.class));
                                GuideActivity.this.finish();
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Each page is built from scratch on every instantiateItem with no reuse, and destroyItem
     * removes it from the container again.
     */
    private class VpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches each page to its view.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with the application context and no parent; the page is attached to the
            // container further down.
            View inflate = View.inflate(getApplicationContext(), R.layout.item_guide, null);
            ImageView ivTop = (ImageView) inflate.findViewById(R.id.iv_top);
            ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
            ImageView iv2 = (ImageView) inflate.findViewById(R.id.iv2);
            ImageView iv3 = (ImageView) inflate.findViewById(R.id.iv3);
            ImageView iv4 = (ImageView) inflate.findViewById(R.id.iv4);
            ImageView iv5 = (ImageView) inflate.findViewById(R.id.iv5);
            TextView tv1 = (TextView) inflate.findViewById(R.id.tv1);
            TextView tv2 = (TextView) inflate.findViewById(R.id.tv2);
            TextView tv3 = (TextView) inflate.findViewById(R.id.tv3);
            // A copy of the icon's current layout params carries the margins into new
            // RelativeLayout params, which are then set to fill the parent.
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    new ViewGroup.MarginLayoutParams(ivTop.getLayoutParams());
            RelativeLayout.LayoutParams layoutParams;
            // Each position sets its icon, three captions and indicator images. Among iv1 to iv5,
            // only the one at position + 1 gets its own drawable and the rest get guide00; for
            // example, position 2 sets iv3 to guide03. Only page 0 gives the icon a left margin of
            // padding_20dp, while the others use zero. A position outside 0 to 4 keeps the
            // inflated defaults.
            switch (position) {
                case 0:
                    ivTop.setImageResource(R.drawable.guide01tubiao);
                    marginLayoutParams.setMargins(CommonUtils.getDimens(R.dimen.padding_20dp), 0, 0, 0);
                    layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivTop.setLayoutParams(layoutParams);
                    tv1.setText("电子健康档案");
                    tv2.setText("智能化管理您的医疗保健信息");
                    tv3.setText("动态掌握您的健康状况");
                    iv1.setImageResource(R.drawable.guide01);
                    iv2.setImageResource(R.drawable.guide00);
                    iv3.setImageResource(R.drawable.guide00);
                    iv4.setImageResource(R.drawable.guide00);
                    iv5.setImageResource(R.drawable.guide00);
                    break;
                case 1:
                    ivTop.setImageResource(R.drawable.guide02tubiao);
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                    layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivTop.setLayoutParams(layoutParams);
                    tv1.setText("健康监测");
                    tv2.setText("连续监测分析血压、血糖等指标");
                    tv3.setText("寻找规律，使干预更加有效");
                    iv1.setImageResource(R.drawable.guide00);
                    iv2.setImageResource(R.drawable.guide02);
                    iv3.setImageResource(R.drawable.guide00);
                    iv4.setImageResource(R.drawable.guide00);
                    iv5.setImageResource(R.drawable.guide00);
                    break;
                case 2:
                    ivTop.setImageResource(R.drawable.guide03tubiao);
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                    layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivTop.setLayoutParams(layoutParams);
                    tv1.setText("用药重整");
                    tv2.setText("所有用药归并后实现用药重整");
                    tv3.setText("保驾您的用药安全");
                    iv1.setImageResource(R.drawable.guide00);
                    iv2.setImageResource(R.drawable.guide00);
                    iv3.setImageResource(R.drawable.guide03);
                    iv4.setImageResource(R.drawable.guide00);
                    iv5.setImageResource(R.drawable.guide00);
                    break;
                case 3:
                    ivTop.setImageResource(R.drawable.guide04tubiao);
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                    layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivTop.setLayoutParams(layoutParams);
                    tv1.setText("药品说明书等知识库");
                    tv2.setText("快速查询药品说明书");
                    tv3.setText("检验指标临床指南等知识库");
                    iv1.setImageResource(R.drawable.guide00);
                    iv2.setImageResource(R.drawable.guide00);
                    iv3.setImageResource(R.drawable.guide00);
                    iv4.setImageResource(R.drawable.guide04);
                    iv5.setImageResource(R.drawable.guide00);
                    break;
                case 4:
                    ivTop.setImageResource(R.drawable.guide05tubiao);
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                    layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivTop.setLayoutParams(layoutParams);
                    tv1.setText("连续医疗保健行动计划");
                    tv2.setText("智能健康管理方案");
                    tv3.setText("帮您方便了解自身的健康状况");
                    iv1.setImageResource(R.drawable.guide00);
                    iv2.setImageResource(R.drawable.guide00);
                    iv3.setImageResource(R.drawable.guide00);
                    iv4.setImageResource(R.drawable.guide00);
                    iv5.setImageResource(R.drawable.guide05);
                    break;
            }
            // The page must be added to the container here, and the view itself is returned as the
            // key that isViewFromObject compares against.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Paired with onPause to open and close the Umeng session and the "GuideActivity" page, so the
     * two must stay balanced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GuideActivity");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GuideActivity");
    }
}
