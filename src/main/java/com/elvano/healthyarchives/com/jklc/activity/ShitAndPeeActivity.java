/*
 * Shows sleep, urine or stool records, chosen by the int extra "health_addition", as a four-tab
 * pager (day, week, month, year) driven by a MagicIndicator tab strip. onCreate reads the type,
 * registers with EventBus and builds the header and pager through initView1; onDestroy
 * unregisters. The create button opens an entry screen for the same type. A second group of
 * methods handles a blood glucose list: getToken loads login fields, getDataFromNet1 posts to the
 * glucose-list endpoint, dealWithData fills the circle view and list, and countNormal tallies low,
 * normal and high readings. That group shares dataFromNet, mBloodGlouses and items, and it relies
 * on the views that initView looks up.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.elvano.healthyarchives.com.jklc.entity.userName;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorPeeFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorPeeFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorPeeFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorPeeFragment4;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorShitFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorShitFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorShitFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorShitFragment4;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorSleepFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorSleepFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorSleepFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemMonitorSleepFragment4;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.OkHttpClientManager;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodGlucose;
import com.elvano.healthyarchives.com.jklc.view.ListViewCompat2;
import com.elvano.healthyarchives.com.jklc.view.MessageItem2;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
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

public class ShitAndPeeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title,   mTvLow, mTvNormal, mTvHigh;
   private RelativeLayout mRvCreate, mRvBindDevice;
    private String accessToken;
    private MagicIndicator indicator;
    private ViewPager mViewPager;

    /**
     * Record type from the launching intent, or -1 when the extra is absent. Both switch blocks in
     * initView1 and the one in onClick branch on it.
     */
    private  int mType;
    private ArrayList<Fragment> fragmentsList;
    /**
     * Tab labels for day, week, month and year. Their length of 4 sets both the indicator's tab
     * count and the pager's page count, which matches the four fragments that initView1 adds for
     * each type.
     */
    private   static final String[] TITLE = new String[]{"日", "周", "月", "年"};
    /**
     * Filled by getToken from the same "username" preference key as username.
     */
    private String userName1 = null;
    private ListViewCompat2 lv_data;
    private TextView entryBlood;
    private ArrayList<BloodGlouseEn> bloodGlucoseList;
    //血糖圈
    private BloodGlucose bloodGlucose;
    /**
     * Group of readings currently listed. Its positions line up one-to-one with items, so a delete
     * can remove the same index from both.
     */
    private ArrayList<BloodGlouseEn> mBloodGlouses;
    /**
     * Row models rebuilt by setDataToItem and handed to each new BloodGlucoseAdapterNo. After a
     * removal, the adapter's notifyDataSetChanged redraws from this list.
     */
    private ArrayList<MessageItem2> items = new ArrayList<MessageItem2>();

    /**
     * Tallies written by countNormal, which resets all three to 0 before each count.
     */
    private int countNormal = 0, countLow = 0, countHigh = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shit_pee);
        mType = getIntent().getIntExtra("health_addition", -1);
        // Registration is paired with the unregister call in onDestroy. It depends on the onEvent
        // method declared below.
        EventBus.getDefault().register(this);
        initView1();
        // The status bar is white. The light-status-bar flag set in setWindowStatusBarColor keeps
        // its icons readable.
        setWindowStatusBarColor(this, R.color.white);

    }


    /**
     *  设置状态栏颜色
     * @param activity
     * @param colorId
     */
    public void setWindowStatusBarColor(Activity activity, int colorId) {
        // Any exception from the window calls is printed and swallowed, so a styling failure never
        // stops onCreate.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // On API 21 and later, the window must draw system bar backgrounds before
                // setStatusBarColor has any effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                // On API 23 and later, this flag turns the status bar icons dark.
                // setSystemUiVisibility replaces the current flags with this single one.
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView1() {

        // The landscape branch is empty, so the title, back button and the two action buttons are
        // looked up and wired only in portrait. The pager setup after this block runs in both
        // orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            title = (TextView) findViewById(R.id.title_text);
            // A type that matches no case leaves whatever title text the layout provides.
            switch (mType) {
                case OtherConstants.HEALTH_ADDITION_SLEEP:
                    title.setText("睡眠");

                    break;
                case OtherConstants.HEALTH_ADDITION_PEE:
                    title.setText("小便");

                    break;
                case OtherConstants.HEALTH_ADDITION_SHIT:
                    title.setText("大便");
                    break;
            }
            back = (ImageView) findViewById(R.id.title_img_back);
            back.setOnClickListener(this);

            mRvCreate = findViewById(R.id.rv_create);
            mRvBindDevice = findViewById(R.id.rv_bind_device);


            mRvCreate.setOnClickListener(this);
            mRvBindDevice.setOnClickListener(this);
        }

        indicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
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
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF4081"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Tapping a title moves the pager to that index. The page-change listener below
                // covers the opposite direction.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws the pink fill behind the selected title and follows the pager's scroll
                // offset.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setBackgroundColor(Color.parseColor("#ffffff"));
                indicator.setFillColor(Color.parseColor("#F4607B"));

                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Forwards every pager event to the indicator so the highlight tracks swipes as well as
        // taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                indicator.onPageSelected(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicator.onPageScrollStateChanged(i);
            }
        });

        // The order of this list is the pager order: page i shows fragmentsList.get(i) under
        // TITLE[i].
        fragmentsList = new ArrayList<>();
        //睡眠4 大便4  小便 4

        switch (mType) {
            case OtherConstants.HEALTH_ADDITION_SLEEP:
                ItemMonitorSleepFragment1 fragmentSleep1 = new ItemMonitorSleepFragment1();
                ItemMonitorSleepFragment2 fragmentSleep2 = new ItemMonitorSleepFragment2();
                ItemMonitorSleepFragment3 fragmentSleep3 = new ItemMonitorSleepFragment3();
                ItemMonitorSleepFragment4 fragmentSleep4 = new ItemMonitorSleepFragment4();
                fragmentsList.add(fragmentSleep1);
                fragmentsList.add(fragmentSleep2);
                fragmentsList.add(fragmentSleep3);
                fragmentsList.add(fragmentSleep4);
                break;
            case OtherConstants.HEALTH_ADDITION_PEE:
                ItemMonitorPeeFragment1 fragmentPee1 = new ItemMonitorPeeFragment1();
                ItemMonitorPeeFragment2 fragmentPee2 = new ItemMonitorPeeFragment2();
                ItemMonitorPeeFragment3 fragmentPee3 = new ItemMonitorPeeFragment3();
                ItemMonitorPeeFragment4 fragmentPee4 = new ItemMonitorPeeFragment4();
                fragmentsList.add(fragmentPee1);
                fragmentsList.add(fragmentPee2);
                fragmentsList.add(fragmentPee3);
                fragmentsList.add(fragmentPee4);
                break;
            case OtherConstants.HEALTH_ADDITION_SHIT:
                ItemMonitorShitFragment1 fragment1 = new ItemMonitorShitFragment1();
                ItemMonitorShitFragment2 fragment2 = new ItemMonitorShitFragment2();
                ItemMonitorShitFragment3 fragment3 = new ItemMonitorShitFragment3();
                ItemMonitorShitFragment4 fragment4 = new ItemMonitorShitFragment4();
                fragmentsList.add(fragment1);
                fragmentsList.add(fragment2);
                fragmentsList.add(fragment3);
                fragmentsList.add(fragment4);
                break;
        }


        // The pager is given its adapter only after fragmentsList is filled, because the adapter
        // reads that list on demand.
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    //获取缓存
    private String userId;
    private String uID;
    private String userType;
    private String username;
    private String truename;

    /**
     * Reads the login fields from the "jklc" preferences through the application-wide context.
     * Missing keys give null, except truename, which defaults to the text "null". getDataFromNet1
     * and getDataFromNet read these fields.
     */
    private void getToken() {
        SharedPreferences sp = ExitApplication.context.getSharedPreferences("jklc", MODE_PRIVATE);
        userName1 = sp.getString("username", null);
        uID = sp.getString("uID", null);
        userType = sp.getString("userType", null);
        username = sp.getString("username", null);
        truename = sp.getString("truename", "null");
        accessToken = sp.getString("accessToken", null);
        userId = sp.getString("userId", null);
    }

    /**
     * Looks up the glucose screen's views, shows the header's entry button and sets the title. It
     * must run before dealWithData or countNormal, which write to the views it stores.
     */
    public void initView() {
        bloodGlucoseList = new ArrayList<>();
        title = (TextView) findViewById(R.id.title_text);
        entryBlood = (TextView) findViewById(R.id.title_entry);
        mTvHigh = findViewById(R.id.tv_high);
        mTvLow = findViewById(R.id.tv_low);
        mTvNormal = findViewById(R.id.tv_normal);

        entryBlood.setVisibility(View.VISIBLE);
        entryBlood.setOnClickListener(this);


        bloodGlucose = (BloodGlucose) findViewById(R.id.blood_glucose);
        // When the circle view reports position pos, group pos of dataFromNet becomes the listed
        // group. The items are rebuilt, a fresh adapter with the delete hook is set, and the
        // counts are redone. This needs dataFromNet, which dealWithData assigns.
        bloodGlucose.setOnPositionChangedListener(new BloodGlucose.PositionChangedListener() {
            @Override
            public void onPositionChanged(int pos) {
                mBloodGlouses = dataFromNet.get(pos);
                ShitAndPeeActivity.this.setDataToItem(mBloodGlouses);
                BloodGlucoseAdapterNo adapter = new BloodGlucoseAdapterNo(items, ShitAndPeeActivity.this);
                deleteChoosedItemListener(adapter);
                lv_data.setAdapter(adapter);
                lv_data.setVisibility(View.VISIBLE);
                countNormal(mBloodGlouses);

            }
        });
        lv_data = (ListViewCompat2) findViewById(R.id.lv_data_glouse);
        // The list stays hidden until a group has been loaded into it.
        lv_data.setVisibility(View.GONE);
        title.setText("血糖");

        back = (ImageView) findViewById(R.id.title_img_back);
        back.setOnClickListener(this);
    }

    /**
     * Attaches the delete handler to an adapter. Each adapter created in this class goes through
     * here before it is set on the list.
     */
    private void deleteChoosedItemListener(final BloodGlucoseAdapterNo adapter) {
        adapter.setOnClickedDeleteListener(new BloodGlucoseAdapterNo.ClickedDelete() {
            @Override
            public void onClickedDelete(final int position) {
                // Takes the server id of the reading at the tapped position. Because items and
                // mBloodGlouses share indexes, this is the row the user saw.
                int check_id = mBloodGlouses.get(position).getId();
                JsonBean bean = new JsonBean();
                bean.setIsNetOkListener(new JsonBean.IsJsonBeanNetOk() {
                    @Override
                    public void isSuccess() {
                        // Local rows are removed only after the server reports success, and from
                        // both lists at the same index. For example, deleting position 1 of 3
                        // leaves 2 rows, and the counts are recomputed over those 2.
                        items.remove(position);
                        mBloodGlouses.remove(position);
                        // When the last row is deleted, the whole data set is fetched again.
                        // dealWithData then replaces the adapter and the circle view data.
                        if (items.size() == 0) {
                            getDataFromNet1();
                        }
                        adapter.notifyDataSetChanged();
                        countNormal(mBloodGlouses);

                        ToastUtil.showToast("删除成功");
                    }

                    @Override
                    public void isFailure() {
                        ToastUtil.showToast("删除失败");
                    }
                });
                bean.deleteBloodGlu(check_id);


            }
        });
    }

    /**
     * Hands the fetch to JsonBean.getBlood and leaves both the request and its result to that
     * class.
     */
    private void getJsonData() {
        // get data from netWork
        JsonBean jsonBean = new JsonBean();
        jsonBean.getBlood();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls so that the analytics agent records the time spent on this
        // page under one page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ShitAndPeeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ShitAndPeeActivity");
    }

    /**
     * Rebuilds items from a group of readings in the same order, so row i always describes entry
     * i. The check item goes into tvTime.
     */
    private void setDataToItem(ArrayList<BloodGlouseEn> list) {
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            BloodGlouseEn bloodGlouseEn = list.get(i);
            MessageItem2 messageItem = new MessageItem2();
            messageItem.tvCheckTime = bloodGlouseEn.getCheck_time();
            messageItem.tvGlucose = bloodGlouseEn.getCheck_value();
            messageItem.tvTime = bloodGlouseEn.getCheck_item();
            items.add(messageItem);
        }
    }


    //okHttp  获取数据
    private OkHttpClient okHttpClient;
    private BloodGlucoseEnAll bloodGlucoseEnAll;
    /**
     * Groups of readings returned by the server. Circle view positions index into this list, and
     * dealWithData lists its last group.
     */
    private ArrayList<ArrayList<BloodGlouseEn>> dataFromNet;


    private void getDataFromNet1() {

        long timestamp = System.currentTimeMillis();
        // Math.random() gives a value in [0, 1). Multiplied by 9000 and cast, that yields 0 to
        // 8999, and adding 1000 gives a four-digit nonce from 1000 to 9999. For example, 0.5 gives
        // 4500 + 1000 = 5500.
        int nonce = (int) (Math.random() * (9999 - 1000 + 1)) + 1000;
        // The signature is derived from the nonce and timestamp. Both values are sent alongside it
        // so the server can check the three together.
        String signature = MD51.getMD5(nonce, timestamp);
        String url = Constant.URL + "/user/getBloodGlucoseList";

        okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

        FormEncodingBuilder encodingBuilder = new FormEncodingBuilder();

        // Builds a form body from the login fields that getToken loads, plus fixed version and
        // app-type values.
        RequestBody formBody = encodingBuilder.add("accessToken", accessToken)
                .add("uID", uID)
                .add("userType", String.valueOf(userType))
                .add("username", username)
                .add("truename", truename)
                .add("apiVersion", String.valueOf(1))
                .add("appVersion", String.valueOf(1))
                .add("appType", String.valueOf(0))
                .add("nonce", String.valueOf(nonce))
                .add("timestamp", String.valueOf(timestamp))
                .add("signature", signature)
                .build();
        // Builds a JSON body from BasicNetInfo. This body goes into request2.
        JSONObject basicNetInfo = BasicNetInfo.getBasicNetInfo();

        String s = basicNetInfo.toString();

        RequestBody json = RequestBody.create(JSON, s);
        request2 = new Request.Builder()
                .url(Constant.URL + "/user/getBloodGlucoseList")
                .post(json)
                .build();


        Request request = new Request.Builder()
                .url(Constant.URL + "/user/getBloodGlucoseList")
                .post(formBody)
                .build();
        String s1 = request.body().toString();
        String toString = request.toString();


        // The call enqueues request2, so the body actually posted is the BasicNetInfo JSON, not
        // the form body.
        okHttpClient.newCall(request2).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showToast("请求网络失败");
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The Thread object is used only as a Runnable, posted to the main thread. Its
                // super.run() does nothing because no target was given to it.
                runOnUiThread(new Thread() {
                    private String s3 = null;

                    @Override
                    public void run() {
                        super.run();
                        // isSuccessful accepts codes 200 to 299, but only 200 is parsed. Another
                        // 2xx code shows the failure toast, and codes outside that range show
                        // nothing.
                        if (response.isSuccessful()) {
                            int code = response.code();
                            if (code == 200) {
                                // Reading the body is network I/O, so it moves back off the main
                                // thread before string() is called.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            final String string = response.body().string();
                                            s3 = string;
                                            // The parsed result is passed on only when it is
                                            // non-null and its errorCode is 0. Parse failures and
                                            // non-zero codes end silently.
                                            bloodGlucoseEnAll = GsonUtil.parseJsonToBean(s3, BloodGlucoseEnAll.class);
                                            if (bloodGlucoseEnAll != null) {
                                                int errorCode = bloodGlucoseEnAll.getErrorCode();
                                                if (errorCode == 0) {
                                                    dealWithData(bloodGlucoseEnAll);
                                                }
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();

                                        }
                                    }
                                }).start();


                            } else {
                                ToastUtil.showToast("请求网络失败2");
                            }
                        }


                    }
                });

            }
        });
    }

    /**
     * Runs on a background thread after parsing, so the data handling is posted to the main
     * thread, where the views can be updated.
     */
    private void dealWithData(final BloodGlucoseEnAll bloodGlucoseEnAll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataFromNet = bloodGlucoseEnAll.getList();
                //处理数据   就是取最后一条  显示在列表上。
                bloodGlucose.setData(dataFromNet);

                // Lists the last group. For example, with 5 groups, index 4 is shown. With no
                // groups, the circle view receives the empty list and the list keeps its previous
                // state.
                int size = dataFromNet.size();
                if (size != 0) {

                    mBloodGlouses = dataFromNet.get(size - 1);
                    setDataToItem(mBloodGlouses);

                    BloodGlucoseAdapterNo adapter = new BloodGlucoseAdapterNo(items, ShitAndPeeActivity.this);
                    deleteChoosedItemListener(adapter);
                    lv_data.setAdapter(adapter);
                    lv_data.setVisibility(View.VISIBLE);
                    countNormal(mBloodGlouses);

                }
            }
        });

    }

    //统计数据
    private void countNormal(ArrayList<BloodGlouseEn> list) {
        // Resets the counts so that repeated calls, after a delete or a position change, do not
        // add to earlier totals.
        countNormal = 0;
        countLow = 0;
        countHigh = 0;
        for (int i = 0; i < list.size(); i++) {

            BloodGlouseEn bloodGlouseEn = list.get(i);
            // Each check value must be numeric text. Otherwise Float.parseFloat throws
            // NumberFormatException and the counts are never shown.
            float glucose = Float.parseFloat(bloodGlouseEn.getCheck_value());
            // The check item is an enum. Its constant name is compared with the Constant strings,
            // and a name that matches none of them is not counted.
            String ITEM = bloodGlouseEn.getCheck_item().name();
            // Below 3.9 is always low. The upper bound for normal is 6.1 for items 0 and 3, 9 for
            // item 1 and 7.8 for item 2. For example, 7.0 counts as normal under item 2 but as
            // high under item 0.
            switch (ITEM) {
                case Constant.BLOODGLUCOSE_0:
                    if (glucose < 3.9) countLow++;
                    else if (glucose < 6.1) countNormal++;
                    else countHigh++;
                    break;
                case Constant.BLOODGLUCOSE_1:
                    if (glucose < 3.9) countLow++;
                    else if (glucose < 9) countNormal++;
                    else countHigh++;
                    break;
                case Constant.BLOODGLUCOSE_2:
                    if (glucose < 3.9) countLow++;
                    else if (glucose < 7.8) countNormal++;
                    else countHigh++;
                    break;
                case Constant.BLOODGLUCOSE_3:
                    if (glucose < 3.9) countLow++;
                    else if (glucose < 6.1) countNormal++;
                    else countHigh++;
                    break;

            }

        }

        mTvLow.setText(countLow + "");
        mTvNormal.setText(countNormal + "");
        mTvHigh.setText(countHigh + "");
    }


    /**
     * EventBus registration looks for public onEvent methods and fails for a subscriber that has
     * none. This handler receives userName events and takes no action on them.
     */
    public void onEvent(userName userName) {
    }

    //okhttp 获取
    private Request request2;

    /**
     * Sends the same signed login parameters as a map through OkHttpClientManager.postAsyn, which
     * returns a parsed BloodGlucoseEnAll. The success callback only shows the response text in a
     * toast and stores nothing. An error shows two toasts.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<String, String>();
        long timestamp = System.currentTimeMillis();
        int nonce = (int) (Math.random() * (9999 - 1000 + 1)) + 1000;
        String signature = MD51.getMD5(nonce, timestamp);


        params.put("accessToken", accessToken);
        params.put("uID", uID);
        params.put("userType", String.valueOf(userType));
        params.put("username", username);
        params.put("truename", truename);
        params.put("apiVersion", "1");
        params.put("appVersion", "1");
        params.put("appType", "0");
        params.put("nonce", String.valueOf(nonce));
        params.put("timestamp", String.valueOf(timestamp));
        params.put("signature", signature);
        String getBloodGlucoseList = Constant.URL + "/user/getBloodGlucoseList";
        OkHttpClientManager.ResultCallback<BloodGlucoseEnAll> bloodGlucoseEnAllResultCallback = new OkHttpClientManager.ResultCallback<BloodGlucoseEnAll>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求错误");
                e.printStackTrace();
                Toast.makeText(ShitAndPeeActivity.this, "aaaaaa" + e.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(final BloodGlucoseEnAll response) {
                ToastUtil.showToast("请求成功  " + response.toString());


            }
        };
        OkHttpClientManager.postAsyn(getBloodGlucoseList, bloodGlucoseEnAllResultCallback, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_create:
                // Sleep and stool both open EntryShitAndSleep, and the extra tells that screen
                // which record to create. Urine opens EntryPee without an extra.
                switch (mType) {
                    case OtherConstants.HEALTH_ADDITION_SLEEP:
                        Intent intent2 = new Intent(this, EntryShitAndSleep.class);
                        intent2.putExtra("health_addition", OtherConstants.HEALTH_ADDITION_SLEEP);
                        startActivity(intent2);
                        break;
                    case OtherConstants.HEALTH_ADDITION_PEE:
                        Intent intent1 = new Intent(this, EntryPee.class);
                        startActivity(intent1);
                        break;
                    case OtherConstants.HEALTH_ADDITION_SHIT:
                        Intent intent = new Intent(this, EntryShitAndSleep.class);
                        intent.putExtra("health_addition", OtherConstants.HEALTH_ADDITION_SHIT);
                        startActivity(intent);
                        break;
                }

                break;

            case R.id.rv_bind_device:
                // Device binding only shows a message that the feature is not yet available.
                ToastUtil.showToast("暂未开通此功能");
                break;
            case R.id.title_img_back:
                finish();
                break;

        }
    }


    /**
     * Serves the fragments that initView1 already built instead of creating new ones, so each page
     * keeps its fragment instance for the life of the activity.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {

            // The position must be below fragmentsList.size(). getCount reports TITLE.length,
            // which is 4.
            return fragmentsList.get(position);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the title index in range even if a larger position is passed.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final android.support.v4.app.Fragment fragment = fragmentsList.get(position);
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super finds or adds the fragment for this position. The show transaction then
            // reverses any hide applied earlier by destroyItem.
            final android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) super.instantiateItem(container, position);
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            return fragment;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in onCreate so that EventBus stops holding and calling
        // this activity once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
