/*
 * Shows the user's mood or mental-state records from the server, grouped under date headings, with
 * each group drawn as a ListView nested inside a row of the outer ListView. Every onResume shows a
 * spinning loading panel and starts a background thread that asks JsonBean for the data. The
 * callbacks parse the JSON with GsonUtil and switch which panels are visible through
 * runOnUiThread. MoodAdapter splits each map into a date and a record list and passes the list to
 * MoodDetailsAdapter, whose rows open CreateMoodActivity on tap and offer deletion on long press.
 * A successful delete or a BloodChooseDate event received through EventBus reloads the list.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.EmotionDTO;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetMoodEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MoodActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mTitleBack;
    private TextView mTitleName;
    private TextView mTitleCreate;
    private ListView mLvData;
    private MoodAdapter mAdapter;
    private ArrayList<EmotionDTO> mList = new ArrayList<EmotionDTO>();
    private View mRvLoading;
    private ImageView mIvLoading;
    private TextView mTvNone;
    private View mViewBelow;
    private RelativeLayout mRvContent;
    /**
     * Record last tapped in a detail row. It goes into the Intent for CreateMoodActivity, and
     * onStop posts it to EventBus when mIsToDetails is true.
     */
    private EmotionInformation mClickedPosition;
    /**
     * Gates the post in onStop, which resets it to false so the record is posted once per true
     * value.
     */
    private boolean mIsToDetails = false;
    private int mCreateOrModify = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mood);
        initView();
        // onEventMainThread uses the views assigned in initView, so registration comes after it.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this ,R.color.white);
    }
    /**
     * From API 21 the window is told to draw the status bar background and paint it in the given
     * color. From API 23 the light-status-bar flag switches the status icons to dark so they stay
     * visible on the white bar chosen in onCreate. That call replaces the decor view's other
     * system UI visibility flags. Any exception, such as a missing color resource, is only
     * printed.
     */
    public void setWindowStatusBarColor(Activity activity ,int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only binds views and the two title-bar click listeners. The list adapter is created later,
     * after each successful load.
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mRvLoading = findViewById(R.id.rv_loading);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleCreate = (TextView) findViewById(R.id.title_entry);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mTitleName.setText("情绪或精神状态");
        mTitleCreate.setText("新建");
        mTitleCreate.setVisibility(View.VISIBLE);
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);
        mTitleCreate.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MoodActivity");
        // Showing the loading panel and reloading on every resume means records created or edited
        // in CreateMoodActivity appear on return.
        mRvLoading.setVisibility(View.VISIBLE);
        mTvNone.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        getNewData();
    }

    /**
     * Each call starts its own thread. A load is started from onResume, after a successful delete,
     * and by a BloodChooseDate event whose time is "true".
     */
    private void getNewData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getDataFormNet();
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MoodActivity");
    }

    /**
     * The listener is attached before the request at the end so that the request reports its
     * result through it. Parsing happens in the callback; every view change is wrapped in
     * runOnUiThread.
     */
    private void getDataFormNet() {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs before the result is inspected. It stops the spinner and reveals
                        // the content, and the branches below then set the final visibility for
                        // the error code and data received.
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.VISIBLE);
                        mTvNone.setVisibility(View.GONE);
                        mLvData.setVisibility(View.VISIBLE);
                    }
                });
                final GetMoodEntity getDietEntity = GsonUtil.parseJsonToBean(result, GetMoodEntity.class);
                int errorCode = getDietEntity.getErrorCode();
                // An error code of 0 means success. Any other code hides the content and shows the
                // server's error message in a toast.
                if (errorCode == 0) {
                    final ArrayList<Map<String, ArrayList<EmotionInformation>>> infoContainer = getDietEntity.getInfoContainer();
                    // A null or empty container shows the "none" text and hides the whole content
                    // panel instead of showing an empty list.
                    if(infoContainer!=null&&infoContainer.size()>0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRvContent.setVisibility(View.VISIBLE);
                                mRvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.GONE);
                                // A new adapter is built on every successful load and replaces the
                                // previous one.
                                mAdapter = new MoodAdapter(infoContainer);
                                mLvData.setAdapter(mAdapter);
                                mLvData.setDividerHeight(0);
                                mLvData.setVisibility(View.VISIBLE);
                                // Must run after setAdapter, because the sizing method returns
                                // early when the list has no adapter.
                                setListViewHeightBasedOnChildren(mLvData);
                                mViewBelow.setVisibility(View.GONE);
                            }
                        });
                    }else{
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
                } else {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.VISIBLE);
                        // On failure both the content panel and the "none" text are visible, and
                        // the list keeps whichever adapter it last had.
                        mTvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        // The same argument 2 is also passed to deleteMoodInfo in deleteInfos.
        jsonBean.getEatAndMoodInfo(2);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_entry:
                // Starts CreateMoodActivity with no extras. A detail-row tap instead bundles the
                // tapped record.
                startActivity(new Intent(this, CreateMoodActivity.class));
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }
    /**
     * 给View设置动画
     */
    private void setRotateAnimation(View view) {
        // The linear interpolator keeps the rotation at a constant speed. The spinner runs until a
        // load callback calls clearAnimation on it.
        Animation animationRotate = AnimationUtils.loadAnimation(this,
                R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }
    /**
     * Shows a fixed placeholder text when data is null or empty, so the view never keeps text from
     * a recycled row.
     */
    private void setStringData(TextView textView, String data) {
        if (TextUtils.isEmpty(data)) {
            textView.setText("未填写");
        } else {
            textView.setText(data);
        }
    }
    /**
     * One row per map in the server's container. Each map is read as a date key mapped to the
     * records for that date.
     */
    private class MoodAdapter extends BaseAdapter {
        private ArrayList<Map<String, ArrayList<EmotionInformation>>> infoList;

        public MoodAdapter(ArrayList<Map<String, ArrayList<EmotionInformation>>> list) {
            this.infoList = list;
        }

        @Override
        public int getCount() {
            // The container is non-null and non-empty whenever this adapter is built, because
            // getDataFormNet checks it first.
            return infoList.size();
        }

        @Override
        public Map<String, ArrayList<EmotionInformation>> getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // Standard holder reuse: views are looked up once per inflated row and cached in its
            // tag.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_mood, null);
                mHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                mHolder.lvMood = (ListView) convertView.findViewById(R.id.lv_mood);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            final Map<String, ArrayList<EmotionInformation>> item = getItem(position);
            Set<Map.Entry<String, ArrayList<EmotionInformation>>> entries = item.entrySet();
            Iterator<Map.Entry<String, ArrayList<EmotionInformation>>> iterator = entries.iterator();
            // This local list shadows the activity's mList field.
            ArrayList<EmotionInformation> mList = null;
            String date = "";
            // only the first entry of each map is shown
            if (iterator.hasNext()) {
                Map.Entry<String, ArrayList<EmotionInformation>> entry = iterator.next();
                date = entry.getKey();
                mList = entry.getValue();
            }
            // An empty map leaves date as "" and mList null. The row then shows an empty date and
            // its nested list is not reassigned.
            String substring = date.substring(0);
            // Removing ":00.0" drops a zero-seconds suffix, so a key ending "08:30:00.0" shows as
            // ending "08:30".
            mHolder.tvDate.setText(substring.replace(":00.0",""));
            if (mList != null) {
                MoodDetailsAdapter detailAdapter = new MoodDetailsAdapter(mList);
                mHolder.lvMood.setAdapter(detailAdapter);
                mHolder.lvMood.setDividerHeight(0);
                // Sets the nested list's height to the sum of its rows so every record in the
                // group shows inside the outer row.
                setListViewHeightBasedOnChildren(mHolder.lvMood);
            }
            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvDate;
        ListView lvMood;
    }
    /**
     * Renders one EmotionInformation per row: time, state, cause, and a recovery section that
     * appears only when a recover time is present.
     */
    private class MoodDetailsAdapter extends BaseAdapter {
        private ArrayList<EmotionInformation> bloodGlucoseList;

        public MoodDetailsAdapter(ArrayList<EmotionInformation> list) {
            this.bloodGlucoseList = list;
        }

        @Override
        public int getCount() {
            return bloodGlucoseList.size();
        }

        @Override
        public EmotionInformation getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = View.inflate(ExitApplication.context, R.layout
                        .item_mood_details, null);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvMood = (TextView) convertView.findViewById(R.id.tv_mood);
                viewHolder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
                viewHolder.tvRecoverTime = (TextView) convertView.findViewById(R.id.tv_recover_time);
                viewHolder.tvRecoverReason = (TextView) convertView.findViewById(R.id.tv_recover_resaon);

                viewHolder.rvContent = (LinearLayout) convertView.findViewById(R.id.rv_content);
                viewHolder.rvRecoverContent = (RelativeLayout) convertView.findViewById(R.id.rv_recover_content);
                viewHolder.view = convertView.findViewById(R.id.view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            final EmotionInformation item = getItem(position);
            String state = item.getState();
            String state_cause = item.getState_cause();
            String time = item.getTime();
            String recover_time = item.getRecover_time();
            String recover_cause = item.getRecover_cause();

            // Keeps the text from index 11 on and strips ":00.0". For a value shaped like
            // yyyy-MM-dd HH:mm:00.0, that leaves HH:mm. A non-empty time shorter than 11
            // characters would throw here.
            if (!TextUtils.isEmpty(time)) {
                time = time.substring(11);
                viewHolder.tvTime.setText(time.replace(":00.0",""));
            }
            // The recovery block and its separator view are shown only with a recover time. The
            // reason text is written only when it is non-empty.
            if (!TextUtils.isEmpty(recover_time)) {
                viewHolder.rvRecoverContent.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recover_cause)) {
                    viewHolder.tvRecoverReason.setText(recover_cause);
                }
            } else {
                viewHolder.rvRecoverContent.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
            }
            setStringData(viewHolder.tvDes, state_cause);
            if (!TextUtils.isEmpty(recover_time)) {
                setStringData(viewHolder.tvRecoverTime, recover_time.replace(":00.0",""));
            }
            setStringData(viewHolder.tvMood, state);
            // Returning true consumes the long press, so the click listener below does not also
            // fire.
            viewHolder.rvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the final position captured for this row to look up the record's server
                    // id for deletion.
                    EmotionInformation item = getItem(position);
                    int id = item.getId();
                    showDeleteDialog(id,position);
                    return true;
                }
            });
            viewHolder.rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoodActivity.this, CreateMoodActivity
                            .class);
                    // Kept in the field as well as put into the Intent, so onStop can post the
                    // same object.
                    mClickedPosition = getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("druguseinformation", mClickedPosition);
                    intent.putExtras(bundle);
                    MoodActivity.this.startActivity(intent);

                }
            });
            return convertView;
        }

    }

    static class ViewHolder2 {
        TextView tvTime;
        TextView tvMood;
        TextView tvDes;
        TextView tvRecoverTime;
        TextView tvRecoverReason;

        RelativeLayout rvRecoverContent;
        LinearLayout rvContent;
        View view;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Posts only when the flag is true, then clears it so the post happens once.
        if (mIsToDetails) {
            EventBus.getDefault().post(mClickedPosition);
            mIsToDetails = false;
        }
    }
    /**
     * Deletion runs only from the positive button. The negative button just lets the dialog close.
     */
    private void showDeleteDialog(final int id, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确定删除吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteInfos(id, position);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        dialog.show();
    }
    /**
     * On error code 0 the whole list is reloaded through getNewData rather than removing the row
     * locally. Other codes and failures only toast.
     */
    private void deleteInfos(int id, final int position) {
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final CheckDrugEntity deleteDrug = GsonUtil.parseJsonToBean(result,
                        CheckDrugEntity.class);
                int errorCode = deleteDrug.getErrorCode();
                if (errorCode == 0) {
                    getNewData();
                    ToastUtil.showToast("删除成功");
                } else {
                    ToastUtil.showToast(deleteDrug.getErrorMessage());
                }
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast(error);
            }
        });
        jsonBean.deleteMoodInfo(id, 2);
    }
    /**
     * ListView branch: measures every row and adds the divider height times (count − 1). For
     * example, 3 rows of 60px with a divider of 0 give 180. GridView branch: assumes 3 columns, so
     * rows = count/3 rounded up (7 items gives 3 rows). It measures the first that-many items as
     * row heights and adds padding_10 once per row.
     */
    public void setListViewHeightBasedOnChildren(View view) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);

                // Both arguments 0 equal an UNSPECIFIED MeasureSpec, so each row reports its
                // natural height without a width limit.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter
                    .getCount() - 1));
            view.setLayoutParams(params);
        } else if (view instanceof GridView) {
            GridView listView = (GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int count = listAdapter.getCount();
            // Integer division plus one more row when there is a remainder rounds the row count
            // up.
            int i1 = count / 3;   //行数
            int i2 = count % 3;
            if (i2 > 0) {
                i1++;
            }
            for (int i = 0; i < i1; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10)
                    * (i1);
            view.setLayoutParams(params);
        }
    }
    ///EventBus
    public void onEventMainThread(BloodChooseDate time) {
        mRvLoading.setVisibility(View.VISIBLE);
        mTvNone.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        if (TextUtils.equals("true", time.getTime())) {
            getNewData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
