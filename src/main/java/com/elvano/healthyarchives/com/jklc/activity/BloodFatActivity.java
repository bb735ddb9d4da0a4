/*
 * Shows the signed-in user's blood-lipid records as a list and a four-series line chart, and lets
 * the user add, edit or delete them. Each onResume starts requestData on a new thread. It keeps
 * only records with usable values, then posts list and chart updates to the UI thread. A tap opens
 * EntryBloodFatActivity with the record. A long press confirms a delete through deleteInfo, which
 * reruns requestData when the server reports success. In landscape, initView1 binds only the
 * chart, so the other view fields stay null there. A separate blood-pressure path
 * (getDataFromNet1, items, deletePressureListener) fills the same ListView through
 * BloodPressureAdapterNo.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BloodPressureAdapterNo;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BfDTO;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlucoseEnAll;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetBloodPressure;
import com.elvano.healthyarchives.com.jklc.entity.GetListBloodFatEntity;
import com.elvano.healthyarchives.com.jklc.entity.userName;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.OkHttpClientManager;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.BloodPressure;
import com.elvano.healthyarchives.com.jklc.view.MessageItem;
import com.elvano.healthyarchives.com.jklc.view.SlideView;
import com.squareup.okhttp.Call;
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

import org.json.JSONObject;

/**
 * Listens for clicks on the back button and the two action rows, and for slide events so that only
 * one SlideView is open at a time.
 */
public class BloodFatActivity extends AppCompatActivity implements View.OnClickListener, SlideView.OnSlideListener{
    private ImageView back;
    private TextView title;
    private String username;
    /**
     * Created fresh on each getDataFromNet1 call.
     */
    private OkHttpClient okHttpClient;
    /**
     * The JSON-body request that getDataFromNet1 actually enqueues.
     */
    private Request request2;
    /**
     * Holds the same preference value as username; both are read from the "username" key in
     * getToken.
     */
    private String userName1 = null;
    /**
     * Date labels for the chart's x axis; each chart draw rebuilds them, one per filtered record,
     * in the same order as the entries' x indexes.
     */
    private ArrayList<String> xValue;
    private String truename;
    private String accessToken;
    private String uID;
    private String userType;
    /**
     * Stays -1 when no userId is stored.
     */
    private int userId;
    private MagicIndicator indicator;
    private ArrayList<Fragment> fragmentsList;//存放fragment的集合
    private ViewPager mViewPager;
    private static final String[] TITLE = new String[]{"日", "周", "月", "年"};
    private LinearLayout mBottom;
    private View mBelowTitle;
    private View mRvAllContent;
    private View mLayoutTitle;
    /**
     * The record last tapped in the list; onPause posts it on EventBus when mIsChange is set.
     */
    private BfDTO mChangeInfos;
    private GetBloodPressure pressure;
    /**
     * The blood-pressure group backing items; deletePressureListener looks up records here by the
     * same position as the list row.
     */
    private ArrayList<BloodPressureAndHeartRate> mHeartRatesData;
    /**
     * Gates the EventBus post in onPause; onPause clears it again right after starting the post.
     */
    private boolean mIsChange = false;
    /**
     * Records that passed the filter in requestData. It is assigned on the network callback's
     * thread and then read by the runnables posted to the UI thread, for both the list adapter and
     * the chart.
     */
    private ArrayList<BfDTO> mEffectBfDTO;
    private LineChart mLineChart;
    private RelativeLayout mRvCreate;
    private RelativeLayout mRvBindDevice;
    private TextView entryBlood;
    private BloodPressure bloodPressure;
    private TextView mTvNone;
    private View mTvData;
    private int mCurrentOrientation;
    private ListView lv_data;
    private View mRvLoading;
    private View mIvLoading;
    private View mScContent;
    /**
     * The one slide view currently fully open, or null; onSlide closes it when a different view
     * opens.
     */
    private SlideView mLastSlideViewWithStatusOn;


    /**
     * Registers with EventBus before the views are set up; onDestroy unregisters it. The empty
     * onEvent(userName) handler below gives this subscriber the onEvent method that this EventBus
     * version requires at registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentOrientation = getResources().getConfiguration().orientation;
        setContentView(R.layout.activity_blood_fat);
        EventBus.getDefault().register(this);
        getToken();
        initView1();
        setWindowStatusBarColor(this, R.color.white);
    }
    /**
     * On API 21+, sets the status bar to the given color resource. The
     * DRAWS_SYSTEM_BAR_BACKGROUNDS flag is what lets setStatusBarColor take effect. On API 23+, it
     * also switches to dark status icons so they stay visible on a light bar. Any exception is
     * printed and the bar keeps its default look.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so any other UI flags set
                // earlier on the decor view are cleared here.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both orientation branches bind the chart. Only portrait binds the title, list, buttons and
     * loading views, so code that touches those must first check for null or for portrait, as
     * requestData does.
     */
    private void initView1() {


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLineChart = (LineChart) findViewById(R.id.lc_monitor_diet);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLineChart = (LineChart) findViewById(R.id.lc_monitor_diet);
            mRvAllContent = findViewById(R.id.rv_all_content);
            mLayoutTitle = findViewById(R.id.title);
            mBelowTitle = findViewById(R.id.below_title);
            mBottom = (LinearLayout) findViewById(R.id.bottom);
            mTvData = findViewById(R.id.tv_data);

            title = (TextView) findViewById(R.id.title_text);
            mTvNone = (TextView) findViewById(R.id.tv_none);
            title.setText("血脂");
            back = (ImageView) findViewById(R.id.title_img_back);
            back.setOnClickListener(this);
            mRvCreate = (RelativeLayout) findViewById(R.id.rv_create);
            mRvBindDevice = (RelativeLayout) findViewById(R.id.rv_bind_device);
            mRvCreate.setOnClickListener(this);
            mRvBindDevice.setOnClickListener(this);
            lv_data = (ListView) findViewById(R.id.lv_data);
            lv_data.setDividerHeight(0);

            mRvLoading = findViewById(R.id.rv_loading);
            mIvLoading = findViewById(R.id.iv_loading);
            mScContent = findViewById(R.id.sc_content);
            // The spinner covers the content until requestData's success or failure callback swaps
            // these two visibilities back.
            mRvLoading.setVisibility(View.VISIBLE);
            mScContent.setVisibility(View.GONE);
            CommonUtils.setRotateAnimation(mIvLoading);
        }

        // Chart styling runs in either orientation, since mLineChart is bound in both branches.
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Shifts the first and last x labels inward so they are not cut off at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);
        mLineChart.setGridBackgroundColor(Color.WHITE);
        mLineChart.getAxisRight().setEnabled(false); // no right axis
        mLineChart.getXAxis().setGridColor(0x000000);  //设置X轴网格线为透明
        mLineChart.setBackgroundColor(Color.parseColor("#ffffff"));
        mLineChart.setNoDataText("暂无数据");
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setTextSize(12);
        yAxis.setTextColor(Color.BLACK);
        yAxis.setDrawGridLines(false);
        // Leaves 5 percent of the axis range as empty space above the highest value.
        yAxis.setSpaceTop(5);
        yAxis.setLabelCount(4);
        mLineChart.setBorderColor(Color.WHITE);    //设置边框颜色
        // yAxis is the same left axis, so this later call wins over setDrawGridLines(false) above
        // and the horizontal grid lines are drawn.
        mLineChart.getAxisLeft().setDrawGridLines(true);
        mLineChart.getAxisLeft().setGridColor(Color.BLACK); //设置Y轴网格线颜色
        mLineChart.setContentDescription("");
    }


    /**
     * Reads the stored session from the "jklc" preferences. Missing keys give null, but truename
     * defaults to the text "null" and userId to -1. These values later become request parameters
     * in getDataFromNet1 and getDataFromNet.
     */
    private void getToken() {
        //获取用户信息
        SharedPreferences share = ExitApplication.context.getSharedPreferences("jklc",
                Context.MODE_PRIVATE);
        userName1 = share.getString("username", null);
        uID = share.getString("uID", null);
        userType = share.getString("userType", null);
        username = share.getString("username", null);
        truename = share.getString("truename", "null");
        accessToken = share.getString("accessToken", null);
        userId = share.getInt("userId", -1);
    }
    /**
     * Row models for BloodPressureAdapterNo; setDataToItem rebuilds it so that index i matches
     * mHeartRatesData index i.
     */
    private ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    /**
     * Attaches the delete handler to the blood-pressure adapter. On success it removes the row
     * from items and refreshes the adapter. When the last row goes, it first refetches through
     * getDataFromNet1. A failure only shows a toast and leaves the rows in place.
     */
    private void deletePressureListener(final BloodPressureAdapterNo adapterNo) {

        adapterNo.setOnClickedDeleteListener(new BloodPressureAdapterNo.ClickedDelete() {
            @Override
            public void onClickedDelete(final int position) {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String entity) {
                        items.remove(position);
                        if (items.size() == 0) {

                            getDataFromNet1();
                        }

                        adapterNo.notifyDataSetChanged();
                        ToastUtil.showToast("删除成功");
                    }

                    @Override
                    public void isFailure(String ErrorMessage) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                // The server record is found by the list position, which relies on items and
                // mHeartRatesData having been built in the same order.
                BloodPressureAndHeartRate bpahr = mHeartRatesData.get(position);
                jsonBean.deleteBloodPressure(bpahr);
            }
        });

    }
    /**
     * Clears items and adds one MessageItem per record in the given order, copying heart rate,
     * both pressures and check time.
     */
    private void setDataToItem(ArrayList<BloodPressureAndHeartRate> records) {
        items.clear();
        for (int i = 0; i < records.size(); i++) {
            BloodPressureAndHeartRate pre = records.get(i);
            MessageItem item = new MessageItem();
            item.tvHeartRate = pre.getHeartRate();
            item.tvHigh = pre.getHighBloodPressure();
            item.tvLow = pre.getLowBloodPressure();
            item.tvTime = pre.getCheck_time();
            items.add(item);
        }
    }

    /**
     * Analytics page tracking starts here and ends in onPause. Reloading on every resume refreshes
     * the list after the user returns from the entry screen. Because the request starts from a new
     * thread, every view change in requestData is posted through runOnUiThread.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BloodFatActivity"); //统计页面
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }).start();
    }

    /**
     * Fetches the lipid records, filters them into mEffectBfDTO, and posts the list and chart
     * updates to the UI thread. Any success response first hides the spinner in portrait. Only
     * errorCode 0 then changes the content. Any other code leaves the views as they are once the
     * spinner is gone.
     */
    private void requestData() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String entity) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mScContent.setVisibility(View.VISIBLE);

                        }
                    });
                }
                // GsonUtil parses the response text into GetListBloodFatEntity.
                GetListBloodFatEntity getListBloodFatEntity = GsonUtil.parseJsonToBean(entity, GetListBloodFatEntity.class);
                if (getListBloodFatEntity.getErrorCode() == 0) {
                    final ArrayList<BfDTO> list = getListBloodFatEntity.getList();
                    if (list.size() > 0) {
                        mEffectBfDTO = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            BfDTO bfDTO = list.get(i);
                            double chol = bfDTO.getChol();
                            double tg = bfDTO.getTg();
                            double ldl = bfDTO.getLdl();
                            double hdl = bfDTO.getHdl();
                            // -1 marks an absent value, as the adapter blanks it. A record is kept
                            // when at least one value is not -1 and the four are not all zero. All
                            // four -1 is dropped, and all four 0 is dropped. chol 0 with the rest
                            // -1 is kept, because 0 differs from -1 and tg is not 0.
                            boolean equButNull = chol != -1 || tg != -1 || ldl != -1 || hdl != -1;
                            boolean equButZero = !(chol == 0 && tg == 0 && ldl == 0 && hdl == 0);
                            if (equButNull && equButZero) {
                                mEffectBfDTO.add(bfDTO);
                            }
                        }
                        if (mEffectBfDTO.size() > 0) {
                            // The two conditions reduce to portrait, the only orientation where
                            // the list views are bound.
                            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                                    && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTvNone.setVisibility(View.GONE);
                                        // A new adapter over the shared mEffectBfDTO is built on
                                        // every refresh.
                                        BloodFatAdapter adapter = new BloodFatAdapter(mEffectBfDTO);
                                        lv_data.setAdapter(adapter);
                                        // Must run after setAdapter, because it measures rows
                                        // through the adapter. It makes the list tall enough to
                                        // show every row.
                                        setListViewHeightBasedOnChildren(lv_data);
                                        lv_data.setVisibility(View.VISIBLE);
                                        mLineChart.setVisibility(View.VISIBLE);
                                        mTvData.setVisibility(View.VISIBLE);

                                        // The record id is read before the dialog opens, so
                                        // confirming deletes that record. Returning true consumes
                                        // the long press, so the item-click handler does not also
                                        // open the editor.
                                        lv_data.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                            @Override
                                            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                                                final BfDTO item = (BfDTO) lv_data.getAdapter().getItem(position);
                                                final int id1 = item.getId();
                                                AlertDialog.Builder dialog = new AlertDialog.Builder(BloodFatActivity.this);
                                                dialog.setMessage("确定删除吗？");
                                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Passes the same type value 1 that requestData uses
                                                        // in getHealthMonitorInfo(1).
                                                        deleteInfo(id1, 1, 0);
                                                    }
                                                });
                                                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                dialog.show();
                                                return true;
                                            }
                                        });
                                        // Remembers the tapped record and opens
                                        // EntryBloodFatActivity. The record goes as a Parcelable
                                        // extra under "druguseinformation", with is_change_data
                                        // set to true.
                                        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                final BfDTO item = (BfDTO) lv_data.getAdapter().getItem(position);
                                                mChangeInfos = item;
                                                Intent intent = new Intent(BloodFatActivity.this, EntryBloodFatActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("druguseinformation", mChangeInfos);
                                                intent.putExtras(bundle);
                                                intent.putExtra("is_change_data", true);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });
                            }
                            // The chart is drawn in both orientations, while the list above is
                            // filled only in portrait.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //折线图需要显示的数据
                                    mLineChart.setFocusable(true);
                                    mLineChart.setFocusableInTouchMode(true);
                                    mLineChart.requestFocus();
                                    xValue = new ArrayList<String>();
                                    ArrayList<Entry> yCholValue = new ArrayList<>();
                                    ArrayList<Entry> yTgValue = new ArrayList<>();
                                    ArrayList<Entry> yHdlValue = new ArrayList<>();
                                    ArrayList<Entry> yLdlValue = new ArrayList<>();

                                    // Each record gives one x label and the same x index i in
                                    // every series, so the four lines stay aligned with the dates.
                                    for (int i = 0; i < mEffectBfDTO.size(); i++) {
                                        BfDTO bfDTO = mEffectBfDTO.get(i);
                                        String create_date1 = bfDTO.getCreate_date();
                                        // Expects create_date to have at least eight characters,
                                        // with separators at indexes 4 and 7. A value like
                                        // YYYY-MM-DD becomes YYYY/MM/DD, and anything after index
                                        // 8 is kept as is.
                                        String substring = create_date1.substring(0, 4);
                                        String substring1 = create_date1.substring(5, 7);
                                        String substring2 = create_date1.substring(8);
                                        xValue.add(substring + "/" + substring1 + "/" + substring2);
                                        // Goes through the decimal text to get a float, so -1.0
                                        // becomes -1f for the checks below.
                                        float chol = Float.parseFloat(bfDTO.getChol() + "");
                                        float tg = Float.parseFloat(bfDTO.getTg() + "");
                                        float hdl = Float.parseFloat(bfDTO.getHdl() + "");
                                        float ldl = Float.parseFloat(bfDTO.getLdl() + "");

                                        // A -1 value is left out of its series only, while i still
                                        // advances. If record 1 has chol -1, the chol line has
                                        // points at x 0 and 2 and joins them, and the other lines
                                        // keep their point at x 1.
                                        if (chol != -1) {
                                            yCholValue.add(new Entry(chol, i));
                                        }
                                        if (tg != -1) {
                                            yTgValue.add(new Entry(tg, i));
                                        }
                                        if (hdl != -1) {
                                            yHdlValue.add(new Entry(hdl, i));
                                        }
                                        if (ldl != -1) {
                                            yLdlValue.add(new Entry(ldl, i));
                                        }
                                    }
                                    // Four datasets in a fixed order, each with its own color. A
                                    // series can be empty if every record has -1 for that value.
                                    ArrayList<LineDataSet> allData = new ArrayList<>();
                                    LineDataSet lineDataSetChol;
                                    LineDataSet lineDataSetTg;
                                    LineDataSet lineDataSetHdl;
                                    LineDataSet lineDataSetLdl;
                                    lineDataSetChol = new LineDataSet(yCholValue, "总胆固醇");
                                    lineDataSetChol.setColor(Color.parseColor("#4A90E2"));
                                    lineDataSetTg = new LineDataSet(yTgValue, "甘油三酯");
                                    lineDataSetTg.setColor(Color.parseColor("#D74A64"));
                                    lineDataSetHdl = new LineDataSet(yHdlValue, "高密度脂蛋白");
                                    lineDataSetHdl.setColor(Color.parseColor("#1FC5CD"));
                                    lineDataSetLdl = new LineDataSet(yLdlValue, "低密度脂蛋白");
                                    lineDataSetLdl.setColor(Color.parseColor("#DECF22"));
                                    allData.add(lineDataSetChol);
                                    allData.add(lineDataSetTg);
                                    allData.add(lineDataSetHdl);
                                    allData.add(lineDataSetLdl);
                                    // LineData pairs the xValue labels with the entries' x
                                    // indexes.
                                    LineData lineData = new LineData(xValue, allData);
                                    mLineChart.setData(lineData);
                                    // 刷新
                                    mLineChart.invalidate();

                                }
                            });
                        } else {
                            // Like the branches above, these view changes are posted to the
                            // UI thread, as they run in the same network callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing the data means an old plot from an earlier response
                                    // cannot reappear when the chart is shown again.
                                    mLineChart.clear();
                                    mLineChart.setVisibility(View.GONE);
                                    // mTvNone is bound only in portrait, together with mTvData and
                                    // lv_data, so this check guards all three.
                                    if (mTvNone != null) {
                                        mTvData.setVisibility(View.GONE);
                                        lv_data.setVisibility(View.GONE);
                                        mTvNone.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    } else {
                        // The server returned no records at all; the chart is hidden, and the list
                        // in portrait is swapped for the empty-state text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLineChart.setVisibility(View.GONE);
                                if (mTvNone != null) {
                                    mTvData.setVisibility(View.GONE);
                                    lv_data.setVisibility(View.GONE);
                                    mTvNone.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            }

            // Shows the error text. In portrait, where mRvLoading is bound, it stops the spinner,
            // reveals the content and shows the empty-state text.
            @Override
            public void isFailure(String ErrorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ErrorMessage);
                        if (mRvLoading != null) {
                            mIvLoading.clearAnimation();
                            mRvLoading.setVisibility(View.GONE);
                            mScContent.setVisibility(View.VISIBLE);
                            mTvNone.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });
        // Sends the request whose response reaches the listener set above.
        jsonBean.getHealthMonitorInfo(1);
    }

    /**
     * Asks the server to delete one record. With errorCode 0, it reloads both list and chart
     * through requestData. Any other code shows the server's message. A network failure shows a
     * generic toast.
     */
    private void deleteInfo(int infoId, int type, int bgType) {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String entity) {
                CheckDrugEntity addResponse = GsonUtil.parseJsonToBean(entity, CheckDrugEntity.class);
                int errorCode = addResponse.getErrorCode();
                if (errorCode == 0) {
                    ToastUtil.showToast("删除成功");
                    requestData();
                } else {
                    ToastUtil.showToast(addResponse.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String ErrorMessage) {
                ToastUtil.showToast("网络请求失败");
            }
        });
        jsonBean.deleteHealthMonitorInfo(infoId, type, bgType);
    }

    /**
     * When mIsChange is set, mChangeInfos is posted on EventBus from a new thread. The flag is
     * cleared right away on this thread, before that post has necessarily run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BloodFatActivity"); //统计页面
        if (mIsChange) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(mChangeInfos);
                }
            }).start();
            mIsChange = false;
        }
    }

    /**
     * Receives userName events and does nothing with them.
     */
    public void onEvent(userName event) {

    }

    /**
     * Fetches blood-pressure data and puts its last group into lv_data through
     * BloodPressureAdapterNo. Because requestData also sets lv_data's adapter, whichever response
     * arrives last decides what the list shows.
     */
    private void getDataFromNet1() {
        long l = System.currentTimeMillis();
        // A random nonce from 1000 to 9999. Math.random() is in [0, 1), so 0.5 gives 4500 + 1000 =
        // 5500, and values near 1 give at most 8999 + 1000.
        int pi = (int) (Math.random() * 9000) + 1000;
        // The signature comes from MD51 over the same nonce and timestamp sent as parameters, so
        // all three must come from this one pair of values.
        String su = MD51.getMD5(pi, l);
        final String pageName = "/user/getBloodPressureInfo";
        String req_url = Constant.URL + pageName;

        okHttpClient = new OkHttpClient();
        MediaType type = MediaType.parse("application/json;charset=utf-8");

        // String.valueOf on a null userType gives the text "null".
        FormEncodingBuilder pram = new FormEncodingBuilder();
        RequestBody requestBody = pram.add("accessToken", accessToken)
                .add("uID", uID)
                .add("userType", String.valueOf(userType))
                .add("username", username)
                .add("truename", truename)
                .add("apiVersion", String.valueOf(1))
                .add("appVersion", String.valueOf(1))
                .add("appType", String.valueOf(0))
                .add("nonce", String.valueOf(pi))
                .add("timestamp", String.valueOf(l))
                .add("signature", su)
                .build();
        // The JSON body for request2 comes from BasicNetInfo, not from the form fields above.
        JSONObject jsonObject = BasicNetInfo.getBasicNetInfo();
        String s = jsonObject.toString();
        RequestBody requestBody1 = RequestBody.create(type, s);
        request2 = new Request.Builder().url(Constant.URL + pageName).post(requestBody1).build();
        Request request = new Request.Builder().url(Constant.URL + pageName).post(requestBody).build();
        String string = request.body().toString();

        String string1 = request.toString();

        // Only request2, with the JSON body, is handed to the client.
        final Call call = okHttpClient.newCall(request2);
        call.enqueue(new com.squareup.okhttp.Callback() {
            // A network failure is ignored, with no message and no change to the list.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(final Response response) throws IOException {

                // The Thread object is used only as a Runnable. runOnUiThread calls its run on the
                // main thread and never starts it, and super.run() does nothing because no target
                // was given.
                runOnUiThread(new Thread() {

                    private String s;

                    public void run() {
                        super.run();
                        // isSuccessful accepts any 2xx code, and the inner check narrows it to
                        // exactly 200, so a 204 changes nothing.
                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                s = null;
                                // The body is read on a new thread, because reading it on the main
                                // thread would do network I/O there.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            s = response.body().string();
                                            pressure = GsonUtil.parseJsonToBean(s, GetBloodPressure.class);
                                            if (pressure != null) {
                                                // The list is touched only for errorCode 0 with at
                                                // least one group; any other result returns without
                                                // a UI change.
                                                if (pressure.getErrorCode() == 0 && pressure.getList().size() > 0) {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            // This screen's layout has no chart view to set.
                                                            if (bloodPressure != null) {
                                                                bloodPressure.setData(pressure.getList());
                                                            }
                                                            // Only the last group returned in the list is shown
                                                            // in the list view.
                                                            mHeartRatesData = pressure.getList().get(pressure.getList().size() - 1);
                                                            // Rebuilds items from the chosen group before the
                                                            // adapter is created over it, so rows and
                                                            // mHeartRatesData positions match.
                                                            setDataToItem(mHeartRatesData);
                                                            final BloodPressureAdapterNo adapter = new BloodPressureAdapterNo(items, BloodFatActivity.this);
                                                            deletePressureListener(adapter);
                                                            // Slide events from this adapter are received but
                                                            // not acted on.
                                                            adapter.setOnSlideListener(new BloodPressureAdapterNo.SlideListener() {
                                                                @Override
                                                                public void onSlide(View view) {

                                                                }
                                                            });

                                                            lv_data.setAdapter(adapter);
                                                        }
                                                    });


                                                } else {
                                                    return;
                                                }

                                            } else {
                                                return;
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }
                    }
                });
            }


        });

    }

    /**
     * Sends the same signed session parameters as getDataFromNet1 to the glucose list path through
     * OkHttpClientManager, with the response parsed as BloodGlucoseEnAll. Both outcomes only show
     * toasts.
     */
    private void getDataFromNet() {
        Map<String, String> requestParams = new HashMap<>();
        long l = System.currentTimeMillis();
        // Same nonce range of 1000 to 9999 as in getDataFromNet1.
        int pi = (int) (Math.random() * 9000) + 1000;
        String su = MD51.getMD5(pi, l);
        requestParams.put("accessToken", accessToken);
        requestParams.put("uID", uID);
        requestParams.put("userType", String.valueOf(userType));
        requestParams.put("username", username);
        requestParams.put("truename", truename);
        requestParams.put("apiVersion", "1");
        requestParams.put("appVersion", "1");
        requestParams.put("appType", "0");
        requestParams.put("nonce", String.valueOf(pi));
        requestParams.put("timestamp", String.valueOf(l));
        requestParams.put("signature", su);

        final String pageName = "/user/getBloodGlucoseList";
        OkHttpClientManager.postAsyn(Constant.URL + pageName, new OkHttpClientManager.ResultCallback<BloodGlucoseEnAll>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("请求错误");
                e.printStackTrace();
                Toast.makeText(BloodFatActivity.this, "aaaaaa" + e.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(final BloodGlucoseEnAll response) {
                ToastUtil.showToast("请求成功  " + response.toString());
            }
        }, requestParams);


    }

    /**
     * The create row opens an empty entry screen, with no extras, unlike a list tap. The
     * bind-device row only shows a "not yet available" toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_create:
                startActivity(new Intent(this, EntryBloodFatActivity.class));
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
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * Keeps at most one slide view open. If A is open and B reports status 2, A is shrunk first
     * and B is remembered. A report from A itself does not shrink A.
     */
    @Override
    public void onSlide(View view, int status) {

        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: the slide view is now fully open
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }

    }
    /**
     * Sets the list's height to the sum of its rows' heights, so it shows every row instead of
     * scrolling inside its parent. Each row is measured with unspecified width and height. Three
     * 120 px rows with the divider height of 0 set in initView1 give 360. Needs the list to
     * already have layout params.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount() 返回数据项的数目
            // A null convertView makes the adapter build a new row each time, so no row is reused
            // while measuring.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows, hence count minus 1. With zero rows and a zero divider,
        // the height comes to 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView 完整显示需要的高度

        listView.setLayoutParams(params);
    }
    /**
     * Adapter over the filtered lipid records. It keeps the given list reference, and getItem
     * returns the BfDTO that the click handlers cast back.
     */
    private class BloodFatAdapter extends BaseAdapter {

        private ArrayList<BfDTO> bfList;

        public BloodFatAdapter(ArrayList<BfDTO> bfDTOList) {
            this.bfList = bfDTOList;
        }

        @Override
        public int getCount() {
            return bfList.size();
        }

        @Override
        public BfDTO getItem(int position) {
            return bfList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder2;
            // Inflates and finds the five text views only for a new row; a recycled row gets its
            // holder back from the tag.
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                convertView = View.inflate(ExitApplication.context, R.layout.item_blood_fat, null);
                viewHolder2.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder2.tvChol = (TextView) convertView.findViewById(R.id.chol);
                viewHolder2.tvtg = (TextView) convertView.findViewById(R.id.tg);
                viewHolder2.ldl = (TextView) convertView.findViewById(R.id.ldl);
                viewHolder2.hdl = (TextView) convertView.findViewById(R.id.hdl);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            BfDTO item = getItem(position);
            String create_date = item.getCreate_date();
            // A null or empty date shows as blank text.
            if (!TextUtils.isEmpty(create_date)) {
                viewHolder2.tvTime.setText(create_date);
            } else {
                viewHolder2.tvTime.setText("");
            }
            double chol = item.getChol();
            // Each value is set in both branches, so a recycled row never keeps the previous
            // record's text. -1 shows blank, and other values use the double's text, for example
            // 5.0 shows as "5.0".
            if (chol != -1) {
                viewHolder2.tvChol.setText(chol + "");
            } else {
                viewHolder2.tvChol.setText("");
            }
            double tg = item.getTg();
            if (tg != -1) {
                viewHolder2.tvtg.setText(tg + "");
            } else {
                viewHolder2.tvtg.setText("");
            }
            double ldl = item.getLdl();
            if (ldl != -1) {
                viewHolder2.ldl.setText(ldl + "");
            } else {
                viewHolder2.ldl.setText("");
            }
            double hdl = item.getHdl();
            if (hdl != -1) {
                viewHolder2.hdl.setText(hdl + "");
            } else {
                viewHolder2.hdl.setText("");
            }
            return convertView;
        }
    }

    /**
     * Cached text views for one lipid row, stored as the row view's tag by BloodFatAdapter.
     */
    static class ViewHolder2 {
        TextView tvTime;
        TextView tvChol;
        TextView tvtg;
        TextView ldl;
        TextView hdl;
        RelativeLayout rvContent;
    }

}
