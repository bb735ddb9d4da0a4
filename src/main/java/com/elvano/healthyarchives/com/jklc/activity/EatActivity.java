/*
 * Shows the user's diet records as a list, fetched from the server every time the page returns to
 * the foreground. The fetch runs on a background thread and hands back a raw response. Its
 * callbacks switch to the UI thread to swap between a spinner, the list and a "nothing recorded"
 * view. The inner adapter fills each row and wires taps. A tap sends the chosen record to the edit
 * screen through EventBus once this page stops. A long press or the delete icon asks for
 * confirmation, calls the server, and on success removes the row from the shared list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetDietEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 饮食记录页面
 */

public class EatActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created only after a load that returns at least one record; deleteInfos calls
     * notifyDataSetChanged on it.
     */
    private EatAdapter mAdapter;
    private View mViewBelow;
    /**
     * Records from the last successful load; the adapter is built on this same list object, so
     * removing an entry here changes what the adapter shows.
     */
    private ArrayList<DietInformation> mMapList;
    private TextView mTitleCreate;
    private TextView mTvNone;
    private RelativeLayout mRvContent;
    private TextView mTitleName;
    private View mRvLoading;
    private ImageView mIvLoading;
    private ListView mLvData;
    private ImageView mTitleBack;
    /**
     * The record object (not its index) tapped last, kept until onStop posts it on the EventBus.
     */
    private DietInformation mClickedPosition;
    /**
     * Set by a row tap and cleared in onStop after posting, so leaving by Back, the "new" button
     * or the home key posts nothing.
     */
    private boolean mIsToDetails=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat);
        initView();
        // Runs after initView; it touches only the window, not the views looked up there.
        setWindowStatusBarColor(this,R.color.white);
    }
    /**
     * On Android 5.0 and later the window paints its own status bar in the given colour; on 6.0
     * and later the light-status-bar flag switches icons and text to dark so they stay visible on
     * the white bar.
     */
    public  void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置文本和图标为深色。
            }

        } catch (Exception e) {
            // Any error is printed and ignored, leaving the default status bar in place.
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mRvLoading = findViewById(R.id.rv_loading);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleCreate = (TextView) findViewById(R.id.title_entry);
        mTvNone= (TextView) findViewById(R.id.tv_none);
        mTitleName.setText("饮食记录");
        mTitleCreate.setText("新建");
        mTitleCreate.setVisibility(View.VISIBLE);
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);
        mTitleCreate.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        // The spinner overlay stays visible and rotating until the first response or failure
        // arrives.
        mRvLoading.setVisibility(View.VISIBLE);
        mTvNone.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EatActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EatActivity");
        // The request is made on every resume, not only on the first start, so the list reloads
        // after returning from CreateEatActivity; the network call is kept off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }).start();
    }
    private void requestData() {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // The spinner is hidden as soon as any response arrives, before parsing; the
                // blocks below then choose the final visible state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.VISIBLE);
                        mTvNone.setVisibility(View.GONE);
                    }
                });
                // Parsing runs on the callback's own thread, and only view changes are posted to
                // the UI thread; an error code of 0 counts as success.
                final GetDietEntity getDietEntity = GsonUtil.parseJsonToBean(response, GetDietEntity.class);
                if (getDietEntity.getErrorCode()==0){
                    mMapList = getDietEntity.getInfoDTOList();
                    // With one or more records the list is shown; with zero the "none" text is
                    // shown and the list and content area are hidden.
                    if (mMapList.size()>0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRvContent.setVisibility(View.VISIBLE);
                                mRvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.GONE);
                                // A new adapter is built on each successful load and wraps the
                                // same list object held in mMapList.
                                mAdapter = new EatAdapter(mMapList);
                                mLvData.setAdapter(mAdapter);
                                mLvData.setDividerHeight(0);
                                mViewBelow.setVisibility(View.GONE);
                                mLvData.setVisibility(View.VISIBLE);
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvData.setVisibility(View.GONE);
                                mViewBelow.setVisibility(View.GONE);
                                mRvContent.setVisibility(View.GONE);
                            }
                        });
                    }
                }else {
                    // A non-zero error code shows the same empty state as zero records, plus the
                    // server's error message in a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRvLoading.setVisibility(View.GONE);
                            mTvNone.setVisibility(View.VISIBLE);
                            mLvData.setVisibility(View.GONE);
                            mViewBelow.setVisibility(View.GONE);
                            mRvContent.setVisibility(View.GONE);
                            ToastUtil.showToast(getDietEntity.getErrorMessage());
                        }
                    });

                }
            }

            @Override
            public void isFailure(String error) {
                // A network failure hides both the spinner and the content, shows the empty view
                // and a fixed failure toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        // Starts the request; the result comes back through the listener set above.
        jsonBean.getEatAndMoodInfo(1);
    }
    /**
     * Loads the rotation animation and gives it a linear interpolator so the spinner turns at a
     * steady speed.
     */
    private void setRotateAnimation(View viewNoNet) {
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        viewNoNet.startAnimation(animationRotate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_img_back:
                finish();
                break;
            // The "new" button opens the same screen a row tap does, but without setting
            // mIsToDetails, so no record is posted.
            case R.id.title_entry:
                startActivity(new Intent(this,CreateEatActivity.class));
                break;
        }
    }
    /**
     * Binds DietInformation records to item_eat rows, reusing recycled views through ViewHolder.
     */
    private class EatAdapter extends BaseAdapter{

        private ArrayList<DietInformation> bloodGlucoseList;

        public EatAdapter() {
        }

        public EatAdapter(ArrayList<DietInformation> bloodGlucoseList) {
            this.bloodGlucoseList = bloodGlucoseList;
        }

        @Override
        public int getCount() {
            return bloodGlucoseList.size();
        }

        @Override
        public DietInformation getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is its position in the list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row view is inflated and its children looked up only when there is no recycled
            // view; otherwise the cached holder is reused.
            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView=View.inflate(ExitApplication.context, R.layout.item_eat,null);
                viewHolder.tvTime= (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvBreakfast= (TextView) convertView.findViewById(R.id.tv_breakfast_des);
                viewHolder.tvSupper= (TextView) convertView.findViewById(R.id.tv_supper_des);
                viewHolder.tvLunch= (TextView) convertView.findViewById(R.id.tv_lunch_des);
                viewHolder.tvOther= (TextView) convertView.findViewById(R.id.tv_other);
                viewHolder.llContent= (LinearLayout) convertView.findViewById(R.id.ll_content);
                viewHolder.rvContent= (RelativeLayout) convertView.findViewById(R.id.rv_content);
                viewHolder.ivDelete= (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(viewHolder);
            }else {
                viewHolder= (ViewHolder) convertView.getTag();
            }
            DietInformation item = getItem(position);
            String breakfast = item.getBreakfast();
            String lunch = item.getLunch();
            String dinner = item.getDinner();
            String remarks = item.getRemarks();
            String diet_time = item.getDiet_time();
            // Meals and remarks fall back to a placeholder when empty, but the time is set as is.
            setStringData(viewHolder.tvBreakfast,breakfast);
            setStringData(viewHolder.tvLunch,lunch);
            setStringData(viewHolder.tvSupper,dinner);
            setStringData(viewHolder.tvOther,remarks);
            viewHolder.tvTime.setText(diet_time);
            // A tap marks that details were requested, remembers the record at this position and
            // opens CreateEatActivity; the record itself is delivered in onStop.
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EatActivity.this, CreateEatActivity.class);
                    mIsToDetails=true;
                    mClickedPosition = getItem(position);
                    startActivity(intent);
                }
            });
            // A long press opens the same delete confirmation as the delete icon; returning true
            // marks the press as handled, so it is not treated as a tap as well.
            viewHolder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DietInformation deleteInfo = getItem(position);
                    int id = deleteInfo.getId();
                    showDeleteDialog(id, position);
                    return true;
                }
            });
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DietInformation deleteInfo = getItem(position);
                    int id = deleteInfo.getId();
                    showDeleteDialog(id, position);
                }
            });
            return convertView;
        }
        /**
         * Shows the placeholder "未填写" when the text is null or empty; otherwise shows the text.
         */
        private void setStringData(TextView textView, String data){
            if (TextUtils.isEmpty(data)){
                    textView.setText("未填写");
            }else
                textView.setText(data);
        }


    }
    /**
     * Only the positive button deletes; the negative button's listener does nothing, and the
     * dialog closes on either button.
     */
    private void showDeleteDialog(final int id, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确定删除吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteInfos(id,position);
            }

        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }
    /**
     * 删除信息
     * @param id
     * @param position
     */
    private void deleteInfos(final int id, final int position) {
        JsonBean jsonBean=new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // Only the error code and message of the parsed entity are read.
                CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                int errorCode = entity.getErrorCode();
                if (errorCode==0){
                    ToastUtil.showToast("删除成功");
                    // Removes by the position captured when the row was bound. For example,
                    // deleting position 1 of 3 rows leaves 2, and the former position 2 moves to
                    // 1; notifyDataSetChanged then rebinds every row so later clicks use the new
                    // positions.
                    mMapList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }else
                    ToastUtil.showToast(entity.getErrorMessage());
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast(error);
            }
        });
        // Sends the delete request for the server-side id of the record; the result arrives in the
        // listener above.
        jsonBean.deleteMoodInfo(id,1);
    }
    /**
     * Caches the child views of one item_eat row so getView skips repeated findViewById calls on
     * recycled rows.
     */
    static class ViewHolder{
        TextView tvTime;
        TextView tvBreakfast;
        TextView tvLunch;
        TextView tvSupper;
        TextView tvOther;
        LinearLayout llContent;
        RelativeLayout rvContent;
        ImageView ivDelete;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs after CreateEatActivity has started, so the tapped record is posted while
        // the new screen is already in front.
        if (mIsToDetails){
            EventBus.getDefault().post(mClickedPosition);
            mIsToDetails=false;
        }
    }
}
