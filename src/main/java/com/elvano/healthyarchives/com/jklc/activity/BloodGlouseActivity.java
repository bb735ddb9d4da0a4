/*
 * Shows a four-tab history screen (day, week, month, year) for one of three measures, chosen by
 * the "health_addition" intent extra: hand and foot temperature, appetite, or blood glucose when
 * the extra is absent (-1). onCreate reads the type, registers with EventBus, builds the title
 * bar, the MagicIndicator tabs and a ViewPager of four prebuilt fragments for that type, then
 * tints the status bar. A further glucose path fetches grouped readings over OkHttp and feeds them
 * to the BloodGlucose chart. It then lists the selected group and counts its low, normal and high
 * readings. Deleting a row calls the server and keeps the list, the group and the counts in step,
 * and the click handler opens the entry screen matching the type.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BloodGlucoseAdapterNo;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlucoseEnAll;
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.userName;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodGlouseFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodGlouseFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodGlouseFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodGlouseFragment4;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorDietFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorDietFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorDietFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorDietFragment4;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorFootTempFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorFootTempFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorFootTempFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorFootTempFragment4;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.OkHttpClientManager;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlucose;
import com.elvano.healthyarchives.com.jklc.view.ListViewCompat2;
import com.elvano.healthyarchives.com.jklc.view.MessageItem2;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;

public class BloodGlouseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Last parsed server reply; written on a worker thread in getDataFromNet1 and then handed to
     * dealWithData.
     */
    private BloodGlucoseEnAll bloodGlucoseEnAll;
    /**
     * Readings of the group currently shown; kept index-aligned with items so that a list position
     * maps to the same reading when deleting.
     */
    private ArrayList<BloodGlouseEn> mBloodGlouses;
    /**
     * Session values loaded by getToken from the "jklc" preferences; getDataFromNet sends them as
     * request parameters, so they stay null until getToken has run.
     */
    private String userName1 = null;
    private String uID;
    private String userType;
    private String username;
    private String truename;
    private String userId;
    private String accessToken;
    private Request request2;
    private OkHttpClient okHttpClient;
    private TextView entryBlood;
    private TextView title;
    private BloodGlucose bloodGlucose;
    private ListViewCompat2 lv_data;
    private ImageView back;
    private ArrayList<BloodGlouseEn> bloodGlucoseList;
    /**
     * Tallies reset to zero on every countNormal call and then shown in the three summary text
     * views.
     */
    private int countNormal = 0;
    private int countLow = 0;
    private int countHigh = 0;
    private ArrayList<DietDTO1> alDietDTO1s = new ArrayList<>();
    private TextView mTvHigh;
    private TextView mTvLow;
    private TextView mTvNormal;
    /**
     * List rows built by setDataToItem, one per entry of mBloodGlouses in the same order; reused
     * across refreshes by clearing and refilling rather than replacing.
     */
    private ArrayList<MessageItem2> items = new ArrayList<>();
    /**
     * Measure type from the intent extra; -1 selects blood glucose, and each of the three handled
     * values picks the title, the fragment set and the entry screen.
     */
    private int mType;
    private RelativeLayout mRvCreate;
    private RelativeLayout mRvBindDevice;
    private TextView mTvNone;
    private View mBottom;
    private View mLayoutTitle;
    private View mRvAllContent;
    /**
     * Tab labels for day, week, month and year; their count of four fixes both the indicator's
     * title count and the pager's page count.
     */
    private static final String[] TITLE = new String[]{"日", "周", "月", "年"};
    /**
     * Source of the request nonce; nextInt(9000) + 1000 yields a value from 1000 to 9999.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    /**
     * Readings grouped per chart position; position i of the BloodGlucose view shows
     * dataFromNet.get(i).
     */
    private ArrayList<ArrayList<BloodGlouseEn>> dataFromNet;
    private ItemMonitorFootTempFragment1 fragmentFoot1;
    private ItemMonitorFootTempFragment2 fragmentFoot2;
    private ItemMonitorFootTempFragment3 fragmentFoot3;
    private ItemMonitorFootTempFragment4 fragmentFoot4;
    /**
     * The four pages for the current type, built once in initView1 and returned directly by the
     * pager adapter.
     */
    private ArrayList<Fragment> fragmentsList;
    private FragmentManager fragmentManager;
    private ViewPager mViewPager;
    private MagicIndicator indicator;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glouse);
        // getIntExtra returns -1 when the extra is missing, which the rest of the class treats as
        // blood glucose.
        mType = getIntent().getIntExtra("health_addition",-1);
        /**注册eventbus**/
        EventBus.getDefault().register(this);
        // View setup runs after mType is read, since the title and the fragment set both branch on
        // it.
        initView1();
        setWindowStatusBarColor(this, R.color.white);
    }
    /**
     * Colors the status bar on API 21 and later by letting the window draw the system bar
     * background, then on API 23 and later switches to dark status icons so they stay readable on
     * a light color. Any exception is printed and ignored, leaving the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//android 6.0以上
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            //竖屏

        }
    }

    /**
     * Builds the title bar and the pager for mType. Only portrait looks up the title, back button
     * and create and bind rows, so in landscape those fields stay null and get no click listeners.
     * The tab strip and pager are set up in both orientations.
     */
    private void initView1() {

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

            mLayoutTitle = findViewById(R.id.title);
            mRvAllContent = findViewById(R.id.rv_all_content);
            mBottom = findViewById(R.id.bottom);
            title = (TextView) findViewById(R.id.title_text);
            mTvNone = (TextView) findViewById(R.id.tv_none);
            mTvNone.setVisibility(View.GONE);
            // Any mType other than these three values leaves the title text from the layout.
            if (mType==OtherConstants.HEALTH_ADDITION_FOOT_TEMP){
                title.setText("手脚温度");
            }else if (mType==OtherConstants.HEALTH_ADDITION_EAT){
                title.setText("食欲");
            }else if (mType==-1){
                title.setText("血糖");
            }
            back = (ImageView) findViewById(R.id.title_img_back);
            back.setOnClickListener(this);


            mBottom.setVisibility(View.VISIBLE);
            mLayoutTitle.setVisibility(View.VISIBLE);
            mRvAllContent.setSystemUiVisibility(View.VISIBLE);

            mRvCreate = (RelativeLayout) findViewById(R.id.rv_create);
            mRvBindDevice = (RelativeLayout) findViewById(R.id.rv_bind_device);
            // Both rows route to onClick, which branches on the view id.
            mRvCreate.setOnClickListener(this);
            mRvBindDevice.setOnClickListener(this);
        }

        fragmentManager = getFragmentManager();
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp);

        // Tapping a title moves the pager, and the page-change listener below moves the indicator,
        // which keeps the two in step in both directions.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 自适应调整
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE == null ? 0 : TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TITLE[i]);

                simplePagerTitleView.setTextSize(12);
                // Unselected titles are pink and the selected one white, drawn over the pink fill
                // of the WrapPagerIndicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF4081"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is the tab index captured as final for this listener, so tab i always
                        // opens page i.
                        mViewPager.setCurrentItem(i);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
                wrapPagerIndicator.setFillColor(Color.parseColor("#F4607B"));
                return wrapPagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        // Forwards every pager scroll, selection and state change to the indicator, so swipes also
        // move the highlight.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        fragmentsList = new ArrayList<>();
        // Each branch adds exactly four fragments in tab order, matching TITLE.length returned by
        // the adapter's getCount; any other count would make getItem run past the list or leave
        // pages unreachable.
        if (mType==OtherConstants.HEALTH_ADDITION_FOOT_TEMP){
            ItemMonitorFootTempFragment1 fragment11 = new ItemMonitorFootTempFragment1();
            ItemMonitorFootTempFragment2 fragment22 = new ItemMonitorFootTempFragment2();
            ItemMonitorFootTempFragment3 fragment33 = new ItemMonitorFootTempFragment3();
            ItemMonitorFootTempFragment4 fragment44 = new ItemMonitorFootTempFragment4();
            fragmentsList.add(fragment11);
            fragmentsList.add(fragment22);
            fragmentsList.add(fragment33);
            fragmentsList.add(fragment44);
        }else if (mType==OtherConstants.HEALTH_ADDITION_EAT){
            ItemMonitorDietFragment1 fragment11 = new ItemMonitorDietFragment1();
            ItemMonitorDietFragment2 fragment22 = new ItemMonitorDietFragment2();
            ItemMonitorDietFragment3 fragment33 = new ItemMonitorDietFragment3();
            ItemMonitorDietFragment4 fragment44 = new ItemMonitorDietFragment4();
            fragmentsList.add(fragment11);
            fragmentsList.add(fragment22);
            fragmentsList.add(fragment33);
            fragmentsList.add(fragment44);
        }else {
            ItemBloodGlouseFragment1 fragment11 = new ItemBloodGlouseFragment1();
            ItemBloodGlouseFragment2 fragment22 = new ItemBloodGlouseFragment2();
            ItemBloodGlouseFragment3 fragment33 = new ItemBloodGlouseFragment3();
            ItemBloodGlouseFragment4 fragment44 = new ItemBloodGlouseFragment4();
            fragmentsList.add(fragment11);
            fragmentsList.add(fragment22);
            fragmentsList.add(fragment33);
            fragmentsList.add(fragment44);
        }


        // Uses the support fragment manager because the pages are support-library fragments.
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),fragmentsList);

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);


    }
    /**
     * Pager adapter over the prebuilt fragment list. Pages are shown and hidden rather than
     * removed, so a page that scrolls out of range keeps its fragment and its view state.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;
        public TabPageIndicatorAdapter(android.support.v4.app.FragmentManager fm,ArrayList<Fragment> arrayList) {
            super(fm);
            this.arrayList = arrayList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one; FragmentPagerAdapter calls this
            // only when no fragment is already attached for the position.
            return arrayList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE; for positions 0 to 3 it returns the same
            // index.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass attaches or reattaches the fragment, and the extra show undoes the
            // hide done in destroyItem when the user returns to this page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = arrayList.get(position);
            //隐藏而不销毁fragment
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }
    /**
     * Loads the session values from the app-wide "jklc" preferences through
     * ExitApplication.context. Missing keys become null, except truename, which falls back to the
     * four-letter string "null".
     */
    private void getToken() {
        SharedPreferences user1 = ExitApplication.context.getSharedPreferences("jklc", Context.MODE_PRIVATE);
        userName1 = user1.getString("username", null);
        uID = user1.getString("uID", null);
        userType = user1.getString("userType", null);
        username = user1.getString("username", null);
        truename = user1.getString("truename", "null");
        accessToken = user1.getString("accessToken", null);
        userId = user1.getString("userId", null);
    }


    /**
     * Sets up the glucose summary views and the chart. The chart listener reads dataFromNet, so it
     * must not fire before dealWithData has stored a list. lv_data is looked up after the listener
     * is set, which works because the listener only runs on a later scroll.
     */
    public void initView() {
        bloodGlucoseList = new ArrayList<>();
        title = (TextView) findViewById(R.id.title_text);
        entryBlood = (TextView) findViewById(R.id.title_entry);
        mTvHigh = (TextView) findViewById(R.id.tv_high);
        mTvLow = (TextView) findViewById(R.id.tv_low);
        mTvNormal = (TextView) findViewById(R.id.tv_normal);
        entryBlood.setVisibility(View.VISIBLE);
        entryBlood.setOnClickListener(this);
        bloodGlucose = (BloodGlucose) findViewById(R.id.blood_glucose);
        bloodGlucose.setOnPositionChangedListener(new BloodGlucose.PositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {// 滑动到某一位置，就显示该位置的血糖数据
                // Position indexes the groups: for example, position 2 shows dataFromNet.get(2)
                // and rebuilds the list and the counts from it.
                mBloodGlouses = dataFromNet.get(position);
                setDataToItem(mBloodGlouses);
                // A fresh adapter is made for each selection, and its delete listener is attached
                // before it is set on the list.
                final BloodGlucoseAdapterNo BloodGlucoseAdapterNo = new BloodGlucoseAdapterNo(items, BloodGlouseActivity.this);
                deleteChoosedItemListener(BloodGlucoseAdapterNo);
                lv_data.setAdapter(BloodGlucoseAdapterNo);
                lv_data.setVisibility(View.VISIBLE);
                countNormal(mBloodGlouses);

            }
        });
        lv_data = (ListViewCompat2) findViewById(R.id.lv_data_glouse);
        lv_data.setVisibility(View.GONE);
        title.setText("血糖");
        back = (ImageView) findViewById(R.id.title_img_back);
        back.setOnClickListener(this);
    }

    /**
     *  点击删除后，更改 adapter
     * @param bloodGlucoseAdapterNo
     */
    private void deleteChoosedItemListener(final BloodGlucoseAdapterNo bloodGlucoseAdapterNo) {
        // Deletes on the server first and changes local data only on success. items and
        // mBloodGlouses are removed at the same position because setDataToItem built them
        // one-to-one. When the last row goes, the whole list is fetched again, and the counts are
        // recomputed from the shortened group.
        bloodGlucoseAdapterNo.setOnClickedDeleteListener(new BloodGlucoseAdapterNo.ClickedDelete() {
            @Override
            public void onClickedDelete(final int position) {
                    // The id is read now, before the asynchronous delete, from the reading at the
                    // tapped row.
                    int id = mBloodGlouses.get(position).getId();
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkListener(new JsonBean.IsJsonBeanNetOk() {
                        @Override
                        public void isSuccess() {
                            items.remove(position);
                            mBloodGlouses.remove(position);
                            if (items.size()==0){
                                // An empty group triggers a full reload, so the chart and list
                                // reflect the server once the last reading is gone.
                                getDataFromNet1();
                            }
                            bloodGlucoseAdapterNo.notifyDataSetChanged();
                            countNormal(mBloodGlouses);
                            ToastUtil.showToast("删除成功");

                        }

                        @Override
                        public void isFailure() {
                            ToastUtil.showToast("删除失败");
                        }
                    });
                    // Success or failure comes back through the listener set above.
                    jsonBean.deleteBloodGlu(id);


            }
        });
    }

    /**
     * 暂时没有用这个方法
     */
    private void getJsonData() {
        // Creates a JsonBean and asks it for blood data; no result listener is attached here.
        JsonBean jsonBean = new JsonBean();
        jsonBean.getBlood();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page timing use the same page name as onPause, so the start
        // and end are paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BloodGlouseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BloodGlouseActivity");
    }

    /**
     * 把血糖数据转换成adapter的列表项
     */
    private void setDataToItem(ArrayList<BloodGlouseEn> mBloodGlouses) {
        // Clears first so the rows mirror only the passed group; an empty group leaves no rows.
        items.clear();
        for (int i = 0; i < mBloodGlouses.size(); i++) {
            BloodGlouseEn bloodGlucoseEn = mBloodGlouses.get(i);
            MessageItem2 messageItem = new MessageItem2();
            // Each row copies the check time, value and item from one reading, in list order.
            messageItem.tvCheckTime = bloodGlucoseEn.getCheck_time();
            messageItem.tvGlucose = bloodGlucoseEn.getCheck_value();
            messageItem.tvTime = bloodGlucoseEn.getCheck_item();
            items.add(messageItem);
        }
    }


    /**
     * Posts the basic request JSON to /user/getBloodGlucoseList and, on a 200 reply, parses it and
     * passes it to dealWithData. The callback hops to the UI thread and then starts a worker
     * thread to read the body, because reading it is network I/O. dealWithData hops back to the UI
     * thread to touch views.
     */
    private void getDataFromNet1() {
        long timeStamp = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;//随机数验证
        String signature = MD51.getMD5(nonce, timeStamp);
        String url = Constant.URL + "/user/getBloodGlucoseList";
        okHttpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // The body is only the JSON from BasicNetInfo, sent with a UTF-8 JSON media type.
        JSONObject obj = BasicNetInfo.getBasicNetInfo();
        String s = obj.toString();
        RequestBody requestBody1 = RequestBody.create(mediaType, s);
        request2= new Request.Builder().url(Constant.URL +"/user/getBloodGlucoseList").post(requestBody1).build();
        // enqueue runs the call off the main thread, and its callbacks arrive on an OkHttp worker
        // thread.
        okHttpClient.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showToast("请求网络失败");
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The Thread object is only used as a Runnable: runOnUiThread calls its run method
                // on the main thread, and no thread is started by it.
                runOnUiThread(new Thread() {
                    private String responseString = null;

                    @Override
                    public void run() {
                        super.run();
                        if (response.isSuccessful()) {

                            // isSuccessful accepts codes 200 to 299, so another 2xx code reaches
                            // the failure toast below.
                            if (response.code() == 200) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            responseString = response.body().string();
                                            bloodGlucoseEnAll = GsonUtil.parseJsonToBean(responseString, BloodGlucoseEnAll.class);
                                            // A null parse result or a non-zero errorCode drops
                                            // the reply without any message.
                                            if (bloodGlucoseEnAll != null) {
                                                int errorCode = bloodGlucoseEnAll.getErrorCode();
                                                if (errorCode == 0) {
                                                    dealWithData( bloodGlucoseEnAll);
                                                }

                                            }
                                        } catch (IOException e) {
                                            // A failure reading the body is only printed.
                                            e.printStackTrace();
                                        }


                                    }
                                }).start();


                            } else {
                                ToastUtil.showToast("请求网络失败");
                            }


                        }
                    }
                });
            }
        });
    }

    /**
     * 从bloodGlucoseEnAll 取数据，给adapter赋值
     *
     * @param bloodGlucoseEnAll
     */
    private void dealWithData( final BloodGlucoseEnAll bloodGlucoseEnAll) {
        // Runs on the main thread because it updates the chart and the list. The list shows the
        // last group: for example, with 5 groups, count - 1 = 4 selects dataFromNet.get(4). An
        // empty list still goes to the chart but leaves the list and counts untouched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataFromNet = bloodGlucoseEnAll.getList();
                bloodGlucose.setData(dataFromNet);
                int count = dataFromNet.size();
                if (count!=0){
                    int size = count - 1;
                    mBloodGlouses = dataFromNet.get(size);
                    setDataToItem(mBloodGlouses);
                    final BloodGlucoseAdapterNo BloodGlucoseAdapterNo = new BloodGlucoseAdapterNo(items, BloodGlouseActivity.this);
                    deleteChoosedItemListener(BloodGlucoseAdapterNo);
                    lv_data.setAdapter(BloodGlucoseAdapterNo);
                    lv_data.setVisibility(View.VISIBLE);
                    countNormal(mBloodGlouses);
                }

            }
        });

    }

    /**
     * 根据数据计算正常，低血糖，高血糖的数值
     */
    private void countNormal(ArrayList<BloodGlouseEn> mBloodGlouses) {
        // Resets first so the totals describe only the passed group. Each reading is sorted by its
        // check item: below 3.9 is low for all four items, and the upper normal bound is 6.1 for
        // items 0 and 3, 9.0 for item 1 and 7.8 for item 2. For example, 7.0 counts as normal
        // under item 1 or 2 but as high under item 0 or 3.
        countNormal = 0;
        countLow = 0;
        countHigh = 0;
        for (int i = 0; i < mBloodGlouses.size(); i++) {
            BloodGlouseEn bloodGlouseEn = mBloodGlouses.get(i);
            // A value that is not a number makes parseFloat throw, which ends the count before the
            // text views are updated.
            float checkValue = Float.parseFloat(bloodGlouseEn.getCheck_value());
            switch (bloodGlouseEn.getCheck_item()) {
                // checkValue is a float compared with double literals: "6.1" becomes about
                // 6.0999999 and counts as normal, while "7.8" becomes about 7.8000002 and counts
                // as high under item 2.
                case BLOODGLUCOSE_0:
                    if (checkValue < 3.9) {
                        countLow++;
                    } else if (checkValue < 6.1) {
                        countNormal++;
                    } else {
                        countHigh++;
                    }
                    break;
                case BLOODGLUCOSE_1:
                    if (checkValue < 3.9) {
                        countLow++;
                    } else if (checkValue < 9.0) {
                        countNormal++;
                    } else {
                        countHigh++;
                    }
                    break;
                case BLOODGLUCOSE_2:
                    if (checkValue < 3.9) {
                        countLow++;
                    } else if (checkValue < 7.8) {
                        countNormal++;
                    } else {
                        countHigh++;
                    }
                    break;
                case BLOODGLUCOSE_3:
                    if (checkValue < 3.9) {
                        countLow++;
                    } else if (checkValue < 6.1) {
                        countNormal++;
                    } else {
                        countHigh++;
                    }
                    break;
                // Any other check item is skipped, so the three totals can sum to less than the
                // group size.
                default:
                    break;

            }

        }
        mTvLow.setText(countLow + "");
        mTvNormal.setText(countNormal + "");
        mTvHigh.setText(countHigh + "");
    }

    /**
     * 网络请求获取数据
     */

    private void getDataFromNet() {
        // Builds the signed form parameters from the fields loaded by getToken, so getToken must
        // run first or those values are sent as null. The nonce (1000 to 9999) and the millisecond
        // timestamp are sent together with the signature MD51 derives from them.
        String url = Constant.URL + "/user/getBloodGlucoseList";
        Map<String, String> params = new HashMap<>();
        long timeStamp = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;//随机数验证
        String signature = MD51.getMD5(nonce, timeStamp);
        params.put("accessToken", accessToken);
        params.put("uID", uID);// 用户id
        params.put("userType", String.valueOf(userType));// 用户类型
        params.put("username", username);
        params.put("truename", truename);
        params.put("apiVersion", "1");
        params.put("appVersion", "1");
        params.put("appType", "0");
        params.put("nonce", String.valueOf(nonce));// 随机数
        params.put("timestamp", String.valueOf(timeStamp));// 时间戳
        params.put("signature", signature);
        // The result only appears in toasts; nothing is stored or drawn.
        OkHttpClientManager.postAsyn(url,
                new OkHttpClientManager.ResultCallback<BloodGlucoseEnAll>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("请求错误");
                        e.printStackTrace();
                        Toast.makeText(BloodGlouseActivity.this,"aaaaaa"+e.toString(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(BloodGlucoseEnAll response) {

                        ToastUtil.showToast("请求成功  "+response.toString());

                    }
                }, params);


    }

    /**
     * 用来接收通知的方法
     *
     */

    public void onEvent(userName entiy) {
    }



    @Override
    public void onClick(View v) {
        // rv_create opens the entry screen for mType: the shared eat and foot-temperature screen
        // with the type passed on as "health_addition", or EntryBloodGlucose for -1, while any
        // other type does nothing. rv_bind_device only shows a not-available toast, and the back
        // arrow finishes the activity.
        switch (v.getId()) {
            case R.id.rv_create:
                if (mType==OtherConstants.HEALTH_ADDITION_FOOT_TEMP) {
                    Intent intent = new Intent(BloodGlouseActivity.this, EntryEatAndFootTemp.class);
                    intent.putExtra("health_addition", OtherConstants.HEALTH_ADDITION_FOOT_TEMP);
                    startActivity(intent);
                }else if (mType==OtherConstants.HEALTH_ADDITION_EAT){
                    Intent intent = new Intent(this, EntryEatAndFootTemp.class);
                    intent.putExtra("health_addition", OtherConstants.HEALTH_ADDITION_EAT);
                    startActivity(intent);
                }else if (mType==-1){
                    startActivity(new Intent(this, EntryBloodGlucose.class));
                }
                break;
            case R.id.rv_bind_device:
                ToastUtil.showToast("暂未开通此功能");
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
