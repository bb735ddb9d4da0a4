/*
 * Shows the user's hospital-stay records. Each onResume starts a worker thread that runs
 * getDataFromNet, which requests /inHospital/infoList.action and then, through runOnUiThread,
 * fills the ListView with MyHospitalAdapter3 or shows the empty text. Each list item is a map
 * whose key gives the row label and whose value is the record id, and tapping a row opens
 * CreateMyHospital in edit mode with that id. The activity is registered on the default EventBus
 * from onCreate to onDestroy; a posted InHospitalRecord brings up a confirm dialog, and confirming
 * runs deleteData, which deletes the record and reloads the list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.MyHospitalAdapter;
import com.elvano.healthyarchives.com.jklc.entity.GetCommunityListEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetHospitalInfo;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalRecord;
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
 * 医院住院记录列表
 */
public class MyHospital extends Activity implements View.OnClickListener{
    private ListView mLvData; // 数据
    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleCreate;
    private ArrayList<InHospitalRecord> picList;
    private ArrayList<InHospitalRecord> mAllPicList = new ArrayList<>();
    private View mViewBelow; // 下面的分隔线
    private RelativeLayout mRvContent; // 有内容时的总布局
    private TextView mTvNone; // 暂无数据
    private ImageView mIvLoading; // 加载中
    private boolean mIsNeedNet;

    private int mPageIndex = 1; // 页码，从1开始
    private int mPageSize = 5; // 每页大小
    private int visiblePosition;

    private MyHospitalAdapter adapter;
    private GetHospitalInfo getHospitalInfo;

    private boolean isFromScroll = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hosipital);
        mIsNeedNet = getIntent().getBooleanExtra("is_need_net", false);
        initView();
        // Registration lets onEventMainThread receive InHospitalRecord events; it is undone in
        // onDestroy so the bus holds no finished activity.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     *  设置状态栏颜色，6.0以上状态栏字体设为深色
     * */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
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

    private void initView(){
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleCreate = (TextView) findViewById(R.id.title_entry);
        mTitleName.setText("医院住院");
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mTitleCreate.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);

        // 设置listView监听事件
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from MyHospitalAdapter3, whose getItem returns the row map; the loop
                // keeps the value of the last entry, so {"A,B": 12} gives id 12, and an empty map
                // leaves 0.
                int selfDrugId = 0;
                Map<String, Integer> mapInfo = (Map<String, Integer>) mLvData.getAdapter().getItem(position);
                Set<Map.Entry<String, Integer>> entries = mapInfo.entrySet();
                Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    selfDrugId = next.getValue();
                }
                Intent intent = new Intent(MyHospital.this, CreateMyHospital.class);
                // Same extra keys as MyHealthCareProduct sends to CreateSelfDrugUseActivity for an
                // edit.
                intent.putExtra("self_drug_id", selfDrugId); // 用于标识条目的id
                intent.putExtra("change_self_drug", true); // 修改标记
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MyHospital");
        // Loading state is reset on every resume, so returning from CreateMyHospital reloads the
        // list.
        mIvLoading.setVisibility(View.VISIBLE); // 加载中
        mTvNone.setVisibility(View.GONE); // 暂无数据隐藏
        setRotateAnimation(mIvLoading);
        // getDataFromNet runs entirely on this new thread, including the request it makes at its
        // end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getDataFromNet();
            }
        }).start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyHospital");
    }

    /**
     * 获取网络数据
     */
    private void getDataFromNet() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

            @Override
            public void isSuccess(String str) {
                // The response is parsed into GetCommunityListEntity; error code 0 counts as
                // success, and any other code shows the server's errorMessage as a toast.
                final GetCommunityListEntity drugUseInfo = GsonUtil.parseJsonToBean(str, GetCommunityListEntity.class);
                if(drugUseInfo.getErrorCode() == 0){
                    MyHospital.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The spinner is stopped before the branch, so it stops whether the
                            // list turns out empty or not.
                            mIvLoading.clearAnimation();
                            // Each map is one record: its key gives the row label and its value
                            // the record id used on tap.
                            final ArrayList<Map<String, Integer>> mapList = drugUseInfo.getList();
                            if(mapList.size()>0){
                                mRvContent.setVisibility(View.VISIBLE);
                                mIvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.GONE);
                                mIvLoading.clearAnimation();
                                // A new adapter is built over the response list on every
                                // successful load.
                                MyHospitalAdapter3 adapter = new MyHospitalAdapter3(mapList);
                                mLvData.setAdapter(adapter);
                                mLvData.setDividerHeight(0);
                                mLvData.setVisibility(View.VISIBLE); // 列表可见
                                mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                            }else {

                                // An empty list hides the list layout and shows the "none" text
                                // without a toast.
                                mIvLoading.setVisibility(View.GONE);
                                mIvLoading.clearAnimation();
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvData.setVisibility(View.GONE); // 列表不可见
                                mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                                mRvContent.setVisibility(View.GONE);
                            }
                        }
                    });
                }else {
                    MyHospital.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.setVisibility(View.GONE);
                            mIvLoading.clearAnimation();
                            mTvNone.setVisibility(View.VISIBLE);
                            mLvData.setVisibility(View.GONE); // 列表不可见
                            mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                            mRvContent.setVisibility(View.GONE);
                            ToastUtil.showToast(drugUseInfo.getErrorMessage());
                        }
                    });
                }
            }

            @Override
            public void isFailure(String errMsg) {
                // Network failure shows a fixed toast and the same empty state.
                MyHospital.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络请求失败");
                        mIvLoading.setVisibility(View.GONE);
                        mIvLoading.clearAnimation();
                        mTvNone.setVisibility(View.VISIBLE);
                        mLvData.setVisibility(View.GONE); // 列表不可见
                        mViewBelow.setVisibility(View.GONE); // 下面的分割线不可见
                        mRvContent.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Called after the listener is set; used both from the onResume worker thread and from the
        // delete success callback.
        jsonBean.getInfo("/inHospital/infoList.action");
    }

    // 住院记录列表适配器
    private class MyHospitalAdapter3 extends BaseAdapter{
        /**
         * The response list is held as given; getCount and getItem read it directly.
         */
        private ArrayList<Map<String, Integer>> dataList;

        public MyHospitalAdapter3(ArrayList<Map<String, Integer>> dataList){
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Map<String, Integer> getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position is used as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and its holder created only when convertView is
            // null, and the holder is kept in the view's tag.
            if(convertView == null){
                viewHolder = new ViewHolder();
                // Inflated with the context from ExitApplication rather than this activity.
                convertView = View.inflate(ExitApplication.context, R.layout.item_my_hospital, null);
                viewHolder.tvDes = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // The label comes from the key of the last map entry with commas turned into spaces,
            // so key "A,B" gives "A B就诊信息" and an empty map gives just "就诊信息".
            String mobile = "";
            Map<String, Integer> mapInfo = dataList.get(position);
            Set<Map.Entry<String, Integer>> entries = mapInfo.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                mobile = next.getKey();
                //将键中的逗号变成空格
                mobile = mobile.replaceAll(",", " ");

            }
            viewHolder.tvDes.setText(mobile+"就诊信息");

            return convertView;
        }
    }
    /**
     * Caches the row's TextView so recycled rows skip findViewById; being static, it holds no
     * reference to the activity.
     */
    static class ViewHolder{
        TextView tvDes;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // No extras are passed, so CreateMyHospital opens for a new record.
                Intent intent = new Intent(MyHospital.this, CreateMyHospital.class);
                startActivity(intent);
                break;
        }
    }

    // 确认后删除住院记录
    public void onEventMainThread(final InHospitalRecord record) {
        // EventBus calls this on the main thread for each posted InHospitalRecord; a null record
        // is ignored, and the cancel button only closes the dialog.
        if (record != null){
            Dialog alertDialog = new AlertDialog.Builder(this).
                    setMessage("您确定删除该条住院记录吗？").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteData(record);
                        }
                    }).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).
                    create();
            alertDialog.show();
        }
    }

    /**
     * 删除数据
     */
    private void deleteData(InHospitalRecord record){
        // Uses the no-argument callbacks: success toasts and reloads the list through
        // getDataFromNet, failure only toasts, and the record is identified by its getId value.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkListener(new JsonBean.IsJsonBeanNetOk() {
            @Override
            public void isSuccess() {
                ToastUtil.showToast("删除成功！！！");
                // 重新获取数据
                getDataFromNet();
            }

            @Override
            public void isFailure() {
                ToastUtil.showToast("删除失败！！！");
            }
        });
        jsonBean.deleteHospitalInfo(record.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }



    private void setRotateAnimation(View v) {
        // Same spinner setup as MyHealthCareProduct; the load callbacks stop it with
        // clearAnimation.
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        v.startAnimation(rotateAnim);
    }
}
