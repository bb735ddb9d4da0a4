/*
 * Shows a blood pressure and heart rate screen: a four-tab pager of fragments driven by a
 * MagicIndicator tab strip, plus a list of readings whose rows slide open and can be deleted.
 * onCreate registers with EventBus, loads the session values saved in the "jklc" preferences, then
 * binds the views for the current orientation. getDataFromNet1 posts a request, parses the reply
 * on a worker thread and fills the list on the UI thread. The delete handler removes rows by
 * position from the same two lists that fill step builds, and onSlide closes the previously opened
 * row when another one slides.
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
import com.elvano.healthyarchives.com.jklc.adapter.BloodPressureAdapterNo;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlucoseEnAll;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.GetBloodPressure;
import com.elvano.healthyarchives.com.jklc.entity.userName;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodFragment1;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodFragment2;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodFragment3;
import com.elvano.healthyarchives.com.jklc.fragment.ItemBloodFragment4;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.OkHttpClientManager;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodPressure;
import com.elvano.healthyarchives.com.jklc.view.ListViewCompat;
import com.elvano.healthyarchives.com.jklc.view.MessageItem;
import com.elvano.healthyarchives.com.jklc.view.SlideView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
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

/**
 * Implements OnClickListener for the back button and the two action rows, and
 * SlideView.OnSlideListener so that sliding rows report their state back here.
 */
public class BloodPressureActivity extends AppCompatActivity implements View.OnClickListener, SlideView.OnSlideListener {
    private TextView title;
    private ImageView back;
    private TextView entryBlood;
    private ListViewCompat lv_data;
    private BloodPressure bloodPressure;
    /**
     * The JSON request that getDataFromNet1 actually enqueues; it is rebuilt on every call.
     */
    private Request jsonRequest;
    /**
     * Session values filled by getToken; each is null when never saved, except truename, which
     * falls back to the text "null".
     */
    private String username;
    private String truename;
    private String uID;
    private String userType;
    private String accessToken;
    /**
     * Inner list of readings shown in lv_data; its order matches items, and the delete handler
     * uses one row position to index both.
     */
    private ArrayList<BloodPressureAndHeartRate> mHeartRatesData;
    /**
     * Last parsed reply; written on a worker thread in getDataFromNet1 and read on the UI thread
     * in the Runnable it posts.
     */
    private GetBloodPressure pressure;
    private RelativeLayout mRvCreate, mRvBindDevice;
    private OkHttpClient okHttpClient;
    private String userName1 = null;
    private int userId;
    /**
     * Row last reported as opened (status 2) in onSlide; null until a row opens.
     */
    private SlideView mLastSlideViewWithStatusOn;
    /**
     * Row models for the list adapter, rebuilt by setDataToItem.
     */
    private ArrayList<MessageItem> items=new ArrayList<>();

    /**
     * Tab captions; the length of 4 sets both the tab strip count and the pager's page count, so
     * fragmentsList must hold at least this many entries.
     */
    private static final String[] TITLE = new String[]{"日", "周", "月", "年"};
    /**
     * Fragments index-matched to TITLE; the pager adapter returns them by position.
     */
    private ArrayList<Fragment> fragmentsList;
    private MagicIndicator indicator;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册
        getToken();
        initView1();
        // White status bar; on API 23 and above setWindowStatusBarColor also switches to dark
        // icons so they stay visible on white.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On API 21 and above, lets the window draw the status bar background and paints it with the
     * given color resource; on API 23 and above it also requests a light status bar, which draws
     * dark icons. Below API 21 nothing changes. Any exception is printed and swallowed so it
     * cannot stop onCreate.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView1() {

        // Landscape binds only the tab strip and pager; the title, back button, action rows and
        // reading list are bound only in portrait, so those fields stay null in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            indicator = (MagicIndicator) findViewById(R.id.indicator);
            mViewPager = (ViewPager) findViewById(R.id.vp);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            title = (TextView) findViewById(R.id.title_text);
            title.setText("血压/心率");
            back = (ImageView) findViewById(R.id.title_img_back);
            back.setOnClickListener(this);
            indicator = (MagicIndicator) findViewById(R.id.indicator);
            mViewPager = (ViewPager) findViewById(R.id.vp);
            mRvCreate = (RelativeLayout) findViewById(R.id.rv_create);
            mRvBindDevice = (RelativeLayout) findViewById(R.id.rv_bind_device);
            mRvCreate.setOnClickListener(this);
            mRvBindDevice.setOnClickListener(this);
            lv_data = (ListViewCompat) findViewById(R.id.lv_data);

         }

        // One fragment per TITLE entry, in the same order, so tab i shows fragmentsList.get(i).
        fragmentsList = new ArrayList<>();
        ItemBloodFragment1 itemBloodFragment1 = new ItemBloodFragment1();
        ItemBloodFragment2 itemBloodFragment2 = new ItemBloodFragment2();
        ItemBloodFragment3 itemBloodFragment3 = new ItemBloodFragment3();
        ItemBloodFragment4 itemBloodFragment4 = new ItemBloodFragment4();
        fragmentsList.add(itemBloodFragment1);
        fragmentsList.add(itemBloodFragment2);
        fragmentsList.add(itemBloodFragment3);
        fragmentsList.add(itemBloodFragment4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs evenly across the strip width.
        commonNavigator.setAdjustMode(true);
        //点击头部tab文字效果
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
                // Unselected titles use the pink color; the selected one turns white over the pink
                // fill that the wrap indicator draws behind it.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF4081"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                // Tapping a tab only moves the pager; the page-change listener below then updates
                // the strip, which keeps both in step.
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
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
                wrapPagerIndicator.setFillColor(Color.parseColor("#F4607B"));
                return wrapPagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        //滚动ViewPage加载fg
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
        TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    /***
     * 获取access token
     */
    private void getToken() {
        // Reads the "jklc" preferences through ExitApplication.context. userName1 and username
        // both come from the "username" key, and userId falls back to -1 when never saved.
        SharedPreferences sharedPreferences = ExitApplication.context.getSharedPreferences("jklc", MODE_PRIVATE);
        userName1 = sharedPreferences.getString("username", null);
        uID = sharedPreferences.getString("uID", null);
        userType = sharedPreferences.getString("userType", null);
        username = sharedPreferences.getString("username", null);
        truename = sharedPreferences.getString("truename", "null");
        accessToken = sharedPreferences.getString("accessToken", null);
        userId = sharedPreferences.getInt("userId", -1);
    }

    /**
     * Alternative title setup for a layout with an entry button: it hides that button, binds the
     * list and back button, and sets a different title text.
     */
    public void initView() {

        title = (TextView) findViewById(R.id.title_text);
        entryBlood = (TextView) findViewById(R.id.title_entry);
        entryBlood.setVisibility(View.GONE);
        lv_data = (ListViewCompat) findViewById(R.id.lv_data);
        title.setText("血压");
        back = (ImageView) findViewById(R.id.title_img_back);
        back.setOnClickListener(this);
    }

    /**
     * 删除血压的接口
     *
     * @param adapterNo
     */
    private void deletePressureListener(final BloodPressureAdapterNo adapterNo) {
        // Each delete tap sends a request for the reading at that row. The lists change only in
        // the success callback, so a failed request leaves the row in place and only shows a
        // toast.
        adapterNo.setOnClickedDeleteListener(new BloodPressureAdapterNo.ClickedDelete() {
            @Override
            public void onClickedDelete(final int position) {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String s) {
                        // items and mHeartRatesData are separate lists filled in the same order by
                        // setDataToItem; the entry leaves both, so their positions stay in line.
                        items.remove(position);
                        mHeartRatesData.remove(position);
                        // When the last row is removed, getDataFromNet1 is called again to reload
                        // the list.
                        if (items.size() == 0) {
                            getDataFromNet1();
                        }
                        // The adapter was built on items, so this redraws it after the removal.
                        adapterNo.notifyDataSetChanged();
                        ToastUtil.showToast("删除成功");
                    }

                    @Override
                    public void isFailure(String s) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                // position indexes mHeartRatesData directly, which relies on it matching items row
                // for row.
                jsonBean.deleteBloodPressure(mHeartRatesData.get(position));
            }
        });
    }

    /**
     * Rebuilds items from scratch, one MessageItem per reading in the same order, copying heart
     * rate, high and low pressure, and check time. Clearing first keeps a second call from
     * duplicating rows; an empty input leaves items empty.
     */
    private void setDataToItem(ArrayList<BloodPressureAndHeartRate> bloodGlucoseList) {
        items.clear();
        for (int i = 0; i < bloodGlucoseList.size(); i++) {
            BloodPressureAndHeartRate pre = bloodGlucoseList.get(i);
            MessageItem item = new MessageItem();
            item.tvHeartRate = pre.getHeartRate();
            item.tvHigh = pre.getHighBloodPressure();
            item.tvLow = pre.getLowBloodPressure();
            item.tvTime = pre.getCheck_time();
            items.add(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing; each onPageStart here is closed by the onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BloodPressureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BloodPressureActivity");
    }

    /**
     * 获取json 的数据
     */
    private void getJsonData() {
        // Delegates the blood data request to JsonBean.getBlood.
        JsonBean jsonBean = new JsonBean();
        jsonBean.getBlood();
    }

    private void getDataFromNet1() {
        // The nonce is a four-digit number: Math.random() in [0,1) times 9000 gives [0,9000), and
        // adding 1000 and truncating gives 1000 to 9999; for example, 0.5 gives 5500.
        long timestamp = System.currentTimeMillis();
        int random = (int) (Math.random() * 9000 + 1000);
        String nonce = String.valueOf(random);

        //数据签名  验证数据的有效性
        String signature = MD51.getMD5(random, timestamp);
        //请求网络
        String url = Constant.URL + "/user/getBloodPressureInfo";
        //创建okHttpClient对象
        okHttpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        RequestBody body = builder
                .add("accessToken", accessToken)
                .add("uID", uID)
                .add("userType", String.valueOf(userType))
                .add("username", username)
                .add("truename", truename)
                .add("apiVersion", String.valueOf(1))
                .add("appVersion", String.valueOf(1))
                .add("appType", String.valueOf(0))//安卓为0
                .add("nonce", String.valueOf(nonce))//前端随机数
                .add("timestamp", String.valueOf(timestamp))//时间戳
                .add("signature", signature)//md5签名字符串
                .build();

        JSONObject json = BasicNetInfo.getBasicNetInfo();
        //创建RequestBody实体 ，json格式的。
        RequestBody requestBodyJson = RequestBody.create(mediaType, json.toString());
        // The call sends the JSON from BasicNetInfo.getBasicNetInfo() with a utf-8 JSON media type
        // to the blood pressure info endpoint.
        jsonRequest = new Request.Builder().url(Constant.URL + "/user/getBloodPressureInfo").post(requestBodyJson).build();
        Request request = new Request.Builder().url(Constant.URL + "/user/getBloodPressureInfo").post(body).build();
        String data = request.body().toString();
        String url1 = request.toString();
        //发送描述 请求和请求回调信息
        Call call = okHttpClient.newCall(jsonRequest);
        // enqueue returns at once and OkHttp runs the callbacks on its own thread, so all view
        // work below is posted back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The Thread object serves only as a Runnable: its run executes on the UI thread,
                // and its super.run() does nothing because no target was given.
                BloodPressureActivity.this.runOnUiThread(new Thread() {
                    private String responseText;

                    @Override
                    public void run() {
                        super.run();
                        // isSuccessful accepts any 2xx code, and the extra check narrows it to
                        // exactly 200; a 204, for instance, is ignored.
                        if (response.isSuccessful() && response.code() == 200) {
                            responseText = null;
                            // The body is read on a new worker thread because reading it is
                            // network I/O, which Android does not allow on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        responseText = response.body().string();//response.body().string()之后response流就没了，不能被第二次解析
                                        pressure = GsonUtil.parseJsonToBean(responseText, GetBloodPressure.class);
                                        // The list is shown only when parsing gave a result,
                                        // errorCode is 0 and at least one inner list exists;
                                        // otherwise the screen stays as it was.
                                        if (pressure != null && pressure.getErrorCode() == 0 && pressure.getList().size() > 0)
                                        {
                                            // Back to the UI thread, since the views may only be
                                            // changed there.
                                            BloodPressureActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This screen's layout has no chart view to set.
                                                    if (bloodPressure != null) {
                                                        bloodPressure.setData(pressure.getList());
                                                    }
                                                    // Uses only the last list in the response; an empty
                                                    // outer list is not shown. The delete handler reads
                                                    // this same inner list by position.
                                                    mHeartRatesData = pressure.getList().get(pressure.getList().size() - 1);
                                                    setDataToItem(mHeartRatesData);
                                                    //利用适配器适配信息
                                                    final BloodPressureAdapterNo adapter = new BloodPressureAdapterNo(items,BloodPressureActivity.this);
                                                    deletePressureListener(adapter);
                                                    // The adapter's slide callback is left empty.
                                                    adapter.setOnSlideListener(new BloodPressureAdapterNo.SlideListener() {
                                                        @Override
                                                        public void onSlide(View slideView) {
                                                        }
                                                    });
                                                    lv_data.setAdapter(adapter);
                                                }
                                            });

                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                });
            }

        });
    }


    /**
     * De.greenrobot EventBus delivers posted userName events to methods named onEvent while this
     * activity is registered; they arrive here and are ignored.
     */
    public void onEvent(userName data) {
    }


    /**
     * Posts the signed session parameters to the blood glucose list endpoint through
     * OkHttpClientManager and parses the reply as BloodGlucoseEnAll; both outcomes are reported
     * only through toasts.
     */
    private void getDataFromNet() {

        String url = Constant.URL + "/user/getBloodGlucoseList";
        Map<String, String> params = new HashMap<String, String>();
        long timestamp = System.currentTimeMillis();
        // Same four-digit nonce as in getDataFromNet1, from 1000 to 9999.
        int random = (int) (Math.random() * 9000 + 1000);
        String nonce = String.valueOf(random);
        //数据签名  验证数据的有效性
        String signature = MD51.getMD5(random, timestamp);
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
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<BloodGlucoseEnAll>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求错误");
                e.printStackTrace();
                Toast.makeText(BloodPressureActivity.this, "aaaaaa" + e.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(BloodGlucoseEnAll response) {
                ToastUtil.showToast("请求成功  " + response.toString());
            }
        }, params);

    }

    @Override
    public void onClick(View v) {
        // The action rows and back button get this listener only in portrait. rv_create opens
        // EntryBloodPressure, and rv_bind_device only shows a toast.
        switch (v.getId()) {
            case R.id.rv_create:
                startActivity(new Intent(BloodPressureActivity.this, EntryBloodPressure.class));
                break;
            case R.id.rv_bind_device:
                ToastUtil.showToast("暂未开通此功能");
                break;
            case R.id.title_img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);//注销
    }

    @Override
    public void onSlide(View view, int status) {
        // Only one row stays open: when a different row slides, the one recorded as open is
        // shrunk. For example, row A opens with status 2 and is stored; row B then slides, so A
        // shrinks, and when B reports 2 it replaces A.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: the slide view has been opened
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    /**
     * Serves the fixed fragments by position. destroyItem hides a page instead of calling
     * super.destroyItem, so the fragment is not detached and keeps its state; instantiateItem
     * shows it again when the page returns.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to 3 because getCount returns TITLE.length.
            return fragmentsList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE even for a position past its end.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem adds the fragment the first time or reuses the one already
            // held by the manager; showing it undoes an earlier hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            BloodPressureActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragmentsList.get(position);
            BloodPressureActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .hide(fragment)
                    .commit();

        }
    }

}
