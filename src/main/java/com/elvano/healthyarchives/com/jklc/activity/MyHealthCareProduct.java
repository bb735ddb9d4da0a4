/*
 * Shows either the health-supplement list or, when the launching intent carries "is_self_medical"
 * with that same string as its value, the self-medical record list. Each onResume shows a spinning
 * loading image and starts a worker thread that makes a JsonBean request, and the listener
 * callbacks switch to the UI thread with runOnUiThread to show the list or the empty text. Tapping
 * a row opens the matching edit screen, and the title's create button opens the matching new-entry
 * screen. After a supplement row is tapped, onStop posts that row on the default EventBus once,
 * gated by mIsSendNutrition.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.MyHealthCareProAdapter;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthCareProduction;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 服用保健品 / 自我诊疗记录列表
 */
public class MyHealthCareProduct extends AppCompatActivity implements View.OnClickListener{
    private ImageView mTitleBack; // 标题的返回按钮
    private TextView mTitleName; // 标题的名称
    private TextView mTitleCreate; // 新建
    private ListView mLvData; // 列表
    private View mViewBelow; // 下面的分隔线
    private ImageView mIvLoading; // 加载中
    private TextView mTvNone; // 暂无数据
    private RelativeLayout mRvContent; // 有内容时的总布局
    /**
     * Row last tapped in supplement mode; set in the item click listener and posted on EventBus in
     * onStop.
     */
    private Nutritionuseinformation mAdapterInformation; // item对象
    /**
     * True only between a supplement row tap and the next onStop, so each tap leads to at most one
     * post.
     */
    private boolean mIsSendNutrition;
    /**
     * List from the last non-empty supplement response; it is what the adapter shows.
     */
    private ArrayList<Nutritionuseinformation> nutritionUseInfoList;
    /**
     * Mode value from the launching intent; TextUtils.equals accepts null, so a missing extra
     * simply means supplement mode.
     */
    private String mIsSelfMedical;

    // 初始化数据
    public MyHealthCareProduct(){
        mIsSendNutrition = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_health_care_product);
        // Read before initView, because initView and the click handlers choose their title and
        // targets from this mode.
        mIsSelfMedical = getIntent().getStringExtra("is_self_medical");
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     *  设置状态栏颜色，6.0以上状态栏字体设为深色
     * */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        // The bar colour is set only on API 21 and up, and dark status bar icons only on API 23
        // and up, so they stay readable on the white bar; any exception is printed and ignored so
        // the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            //android 6.0 状态栏字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏字体设为深色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化view
    private void initView(){
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleCreate = (TextView) findViewById(R.id.title_entry);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        // Default title, replaced below in self-medical mode; the create button stays visible in
        // both modes.
        mTitleName.setText("服用保健品");
        mTitleCreate.setText("新建");
        mTitleCreate.setVisibility(View.VISIBLE);
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);


        mTitleCreate.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);

        //自我诊疗页面
        if(TextUtils.equals("is_self_medical",mIsSelfMedical)){
            mTitleName.setText("自我诊疗记录");
        }

        // 设置item点击监听
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                //特殊处理自我诊疗记录
                if(TextUtils.equals("is_self_medical",mIsSelfMedical)){
                    // In self-medical mode the adapter items are maps; the loop keeps the value of
                    // the last entry it visits, so a one-entry map {"a": 7} gives id 7, and an
                    // empty map leaves the default 0.
                    int selfDrugId = 0;
                    Map<String, Integer> mapInfo = (Map<String, Integer>) mLvData.getAdapter().getItem(position);
                    Set<Map.Entry<String, Integer>> entries = mapInfo.entrySet();
                    Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> next = iterator.next();
                        selfDrugId = next.getValue();
                    }
                    Intent intent = new Intent(MyHealthCareProduct.this, CreateSelfDrugUseActivity.class);
                    intent.putExtra("self_drug_id", selfDrugId); // 用于标识用药信息条目的id
                    intent.putExtra("change_self_drug", true); // 修改标记
                    startActivity(intent);

                }else {
                    // In supplement mode the adapter items are Nutritionuseinformation objects,
                    // passed to the edit screen as a Parcelable under "druguseinformation"
                    // together with the modify flag 1.
                    mAdapterInformation = (Nutritionuseinformation) mLvData.getAdapter().getItem(position);
                    Intent intent = new Intent(MyHealthCareProduct.this, NewHealthCareProduct.class);
                    intent.putExtra("health_production_create_or_modify", 1); // 1表示修改
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("druguseinformation", mAdapterInformation);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Arms the one-time EventBus post that onStop makes once the edit screen
                    // covers this one.
                    mIsSendNutrition = true;
                }



            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to the loading state on every resume, so coming back from an edit or create screen
        // reloads the list.
        mIvLoading.setVisibility(View.VISIBLE); // 加载中
        mTvNone.setVisibility(View.GONE); // 暂无数据隐藏
        // Page tracking for MyHealthCareProduct; ended by the matching calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MyHealthCareProduct");
        setRotateAnimation(mIvLoading);

        //自我诊疗记录
        if(TextUtils.equals("is_self_medical",mIsSelfMedical)){
            requestSelfDrug();

        }else {
            // 获取网络数据
            final JsonBean jsonBean = new JsonBean();
            // The listener is set before the worker thread starts the request, because the
            // callbacks are raised from that thread.
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    // A null result or a null list falls through to the same empty state as an
                    // empty list, without a toast.
                    final MyHealthCareProduction hInfo = GsonUtil.parseJsonToBean(str, MyHealthCareProduction.class);
                    if(hInfo!=null && hInfo.getList()!=null){
                        if(hInfo.getList().size()>0){
                            // Views are changed only inside runOnUiThread, since isSuccess runs on
                            // the worker thread.
                            MyHealthCareProduct.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    mRvContent.setVisibility(View.VISIBLE);
                                    mIvLoading.setVisibility(View.GONE);
                                    mTvNone.setVisibility(View.GONE);
                                    mIvLoading.clearAnimation();
                                    // The list object from the response is kept and handed to a
                                    // fresh adapter on each successful load.
                                    nutritionUseInfoList = hInfo.getList();
                                    MyHealthCareProAdapter myHealthCareProAdapter = new MyHealthCareProAdapter(nutritionUseInfoList);
                                    mLvData.setAdapter(myHealthCareProAdapter);
                                    mLvData.setDividerHeight(0);
                                    mLvData.setVisibility(View.VISIBLE); // 列表可见
                                    mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                                }
                            });
                        }else {
                            // An empty list hides the list layout and shows the "none" text
                            // instead.
                            MyHealthCareProduct.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIvLoading.setVisibility(View.GONE);
                                    mIvLoading.clearAnimation();
                                    mTvNone.setVisibility(View.VISIBLE);
                                    mLvData.setVisibility(View.GONE); // 列表不可见
                                    mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                                    mRvContent.setVisibility(View.GONE);
                                }
                            });
                        }

                    }else {
                        MyHealthCareProduct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.setVisibility(View.GONE);
                                mIvLoading.clearAnimation();
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvData.setVisibility(View.GONE); // 列表不可见
                                mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                                mRvContent.setVisibility(View.GONE);
                            }
                        });

                    }
                }

                @Override
                public void isFailure(final String errMsg) {
                    // 更新UI
                    MyHealthCareProduct.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // On network failure the same empty state is shown and the error text
                            // from JsonBean is toasted.
                            mIvLoading.setVisibility(View.GONE);
                            mIvLoading.clearAnimation();
                            mTvNone.setVisibility(View.VISIBLE);
                            mLvData.setVisibility(View.GONE); // 列表不可见
                            mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                            mRvContent.setVisibility(View.GONE);
                            ToastUtil.showToast(errMsg);
                        }
                    });

                }
            });

            // The request runs off the main thread; a new JsonBean and listener are built on every
            // resume.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.getHealthCareProductionInfo();
                }
            }).start();
        }
    }

    /**
     * 请求自己用药接口
     */
    private void requestSelfDrug(){
        // Self-medical variant of the load: the same loading-to-empty flow with a different
        // endpoint, and a fixed toast on failure.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String str) {

            }

            @Override
            public void isFailure(String errMsg) {
                MyHealthCareProduct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mIvLoading.clearAnimation();
                        mIvLoading.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        mLvData.setVisibility(View.GONE); // 列表不可见
                        mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                        mRvContent.setVisibility(View.GONE);
                        mIvLoading.clearAnimation();
                        ToastUtil.showToast("网络请求失败");

                    }
                });
            }

        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Path is passed to getInfo; the callbacks above report the result.
                jsonBean.getInfo("/selfDrugUse/infoList.action");
            }
        }).start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking that onResume started.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyHealthCareProduct");
    }

    // 加载动画
    private void setRotateAnimation(View v) {
        // Loads the rotation from anim_rotate_long; the LinearInterpolator keeps the spin speed
        // constant, and the load callbacks stop it with clearAnimation.
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        v.startAnimation(rotateAnim);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Event Bus
        if(mIsSendNutrition) {
            // Posting here rather than at tap time means subscribers get the tapped row after this
            // screen is hidden; clearing the flag stops a later stop without a new tap from
            // posting again.
            EventBus.getDefault().post(mAdapterInformation);
            mIsSendNutrition = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the create text are registered with this listener.
        switch (v.getId()){
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Create opens the screen with no extras, unlike a row tap, which passes an id or
                // a Parcelable plus a modify flag.
                if(TextUtils.equals("is_self_medical",mIsSelfMedical)){
                    startActivity(new Intent(MyHealthCareProduct.this,CreateSelfDrugUseActivity.class));
                }else {
                    startActivity(new Intent(MyHealthCareProduct.this, NewHealthCareProduct.class));
                }
                break;

        }
    }
}
