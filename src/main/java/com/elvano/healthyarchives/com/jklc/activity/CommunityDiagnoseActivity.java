/*
 * Shows a list of either hospital outpatient records or community visit records, chosen by the
 * "is_hospital" intent extra, and opens a create or edit screen for them. Each time the screen
 * resumes it shows a spinning loading icon and requests one of two list endpoints through JsonBean
 * on a new thread. The request's callbacks parse the reply with Gson and switch the loading icon,
 * the empty-state text and the list on the UI thread. Each list row is a single-entry map whose
 * key is the label shown and whose value is the record id passed on when the row is tapped.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.elvano.healthyarchives.com.jklc.entity.GetCommunityListEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommunityDiagnoseActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_my_health_care_product);
        // This is read before initView because initView uses it to pick the title text; the
        // default false selects community mode.
        mIsHospital = getIntent().getBooleanExtra("is_hospital", false);
        initView();
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * Colours the status bar on API 21 and up; any exception, such as a missing colour resource,
     * is printed and ignored so that onCreate still finishes.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light-status-bar flag on API 23 and up draws dark icons, which keeps them
                // visible on the white bar set in onCreate.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private RelativeLayout mRvContent;
    private ImageView mTitleBack;
    private View mViewBelow;
    private TextView mTitleCreate;
    private ImageView mIvLoading;
    private TextView mTitleName;
    private TextView mTvNone;
    private ListView mLvData;
    /**
     * Chosen once in onCreate; it fixes the title, the endpoint loaded in onResume and the screen
     * that tapping a row or the create button opens.
     */
    private boolean mIsHospital;

    /**
     * Binds the views and sets the title by mode; the create entry in the title bar is made
     * visible and handled by onClick together with the back button.
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTitleName = (TextView) findViewById(R.id.title_text);
        mTitleCreate = (TextView) findViewById(R.id.title_entry);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        if (mIsHospital) {
            mTitleName.setText("医院门诊");
        }else {
            mTitleName.setText("社区就诊");
        }
        mTitleCreate.setText("新建");
        mTitleCreate.setVisibility(View.VISIBLE);
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);
        mTitleCreate.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        // Opens the matching create screen in edit mode, passing the tapped row's record id.
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row is a map from label to id, so the loop keeps the value of the last
                // entry visited. For a one-entry row {"x": 12} the id sent is 12; an empty map
                // sends 0.
                Map<String, Integer> item = (Map<String, Integer>) mLvData.getAdapter().getItem(i);
                Set<Map.Entry<String, Integer>> entries = item.entrySet();
                int data = 0;
                Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    int mValue = next.getValue();
                    data = mValue;
                }
                // Both branches send the same two extras and differ only in the target screen, so
                // that screen can tell an edit (true flag plus id) from a new record.
                if (mIsHospital) {
                    Intent intent=new Intent(CommunityDiagnoseActivity.this,CreateOutPatientActivity.class);
                    intent.putExtra("community_diagnose_id",data);
                    intent.putExtra("change_self_drug",true);
                    startActivity(intent);
                } else {
                    Intent intent=new Intent(CommunityDiagnoseActivity.this,CreateCommunityDiagnoseActivity.class);
                    intent.putExtra("change_self_drug",true);
                    intent.putExtra("community_diagnose_id",data);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The list is requested again on every resume rather than once in onCreate, so records added
     * or edited on the create screens appear when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CommunityDiagnoseActivity");
        // The empty text is hidden and the spinner started before the request, so a reload starts
        // from the loading state whatever the previous result showed.
        mIvLoading.setVisibility(View.VISIBLE);
        mTvNone.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        if (mIsHospital) {
            getHospitalDiagnose();
        }else {
            getCommunityDiagnose();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CommunityDiagnoseActivity");
    }

    /**
     * Requests the outpatient list. The listener must be registered before the thread starts,
     * because getInfo on that thread reports through it.
     */
    private void getHospitalDiagnose() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {


            @Override
            public void isSuccess(final String info) {
                // The reply is parsed on whichever thread the callback arrives on; only view
                // changes are posted with runOnUiThread.
                final GetCommunityListEntity drugUseInfo = GsonUtil.parseJsonToBean(info, GetCommunityListEntity.class);
                final int errorCode = drugUseInfo.getErrorCode();
                if (errorCode == 0) {
                    final ArrayList<Map<String, Integer>> mapList = drugUseInfo.getList();
                    // Here the size check runs before posting; an empty list leads to the same
                    // hidden-list, visible-empty-text state as an error, just without a toast.
                    if (mapList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stopping the animation matters because hiding the icon alone
                                // does not end its running rotation.
                                mIvLoading.clearAnimation();
                                mIvLoading.clearAnimation();
                                mRvContent.setVisibility(View.VISIBLE);
                                mIvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.GONE);
                                // The second argument is always false here and in the community
                                // path.
                                CommunityAdapter adapter = new CommunityAdapter(mapList,false);
                                mLvData.setAdapter(adapter);
                                mLvData.setDividerHeight(0);
                                mViewBelow.setVisibility(View.GONE);
                                mLvData.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mIvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvData.setVisibility(View.GONE);
                                mViewBelow.setVisibility(View.GONE);
                                mRvContent.setVisibility(View.GONE);

                            }
                        });
                    }
                } else {
                    // A nonzero error code shows the empty state plus the server's error message.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            mIvLoading.setVisibility(View.GONE);
                            mTvNone.setVisibility(View.VISIBLE);
                            mLvData.setVisibility(View.GONE);
                            mViewBelow.setVisibility(View.GONE);
                            mRvContent.setVisibility(View.GONE);
                            ToastUtil.showToast(drugUseInfo.getErrorMessage());
                        }
                    });
                }
            }

            // Transport failures show the empty state with a fixed toast instead of the server
            // message.
            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mIvLoading.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        mLvData.setVisibility(View.GONE);
                        mViewBelow.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.GONE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        // The request runs on a new thread each time; every result path posts back with
        // runOnUiThread before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getInfo("/hospitalClinic/infoList.action");
            }
        }).start();
    }

    /**
     * Same flow as getHospitalDiagnose against the community endpoint, with the same three
     * outcomes: list shown, empty text, or empty text with a toast.
     */
    private void getCommunityDiagnose() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {


            @Override
            public void isSuccess(final String info) {
                final GetCommunityListEntity drugUseInfo = GsonUtil.parseJsonToBean(info, GetCommunityListEntity.class);
                final int errorCode = drugUseInfo.getErrorCode();
                if (errorCode == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvLoading.clearAnimation();
                            // Unlike the hospital path, the list is read and its size checked
                            // inside the UI runnable, so the animation is cleared once for both
                            // the filled and the empty case.
                            final ArrayList<Map<String, Integer>> mapList = drugUseInfo.getList();
                            if (mapList.size() > 0) {
                                mRvContent.setVisibility(View.VISIBLE);
                                mIvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.GONE);
                                CommunityAdapter adapter = new CommunityAdapter(mapList,false);
                                mLvData.setAdapter(adapter);
                                mLvData.setDividerHeight(0);
                                mLvData.setVisibility(View.VISIBLE);
                                mViewBelow.setVisibility(View.GONE);
                            } else {
                                mIvLoading.setVisibility(View.GONE);
                                mTvNone.setVisibility(View.VISIBLE);
                                mLvData.setVisibility(View.GONE);
                                mViewBelow.setVisibility(View.GONE);
                                mRvContent.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mIvLoading.setVisibility(View.GONE);
                            mIvLoading.clearAnimation();
                            mTvNone.setVisibility(View.VISIBLE);
                            mLvData.setVisibility(View.GONE);
                            mViewBelow.setVisibility(View.GONE);
                            mRvContent.setVisibility(View.GONE);
                            ToastUtil.showToast(drugUseInfo.getErrorMessage());
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.setVisibility(View.GONE);
                        mIvLoading.clearAnimation();
                        mTvNone.setVisibility(View.VISIBLE);
                        mLvData.setVisibility(View.GONE);
                        mViewBelow.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.GONE);
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getInfo("/communityDiagnose/infoList.action");
            }
        }).start();
    }

    /**
     * The back icon closes the screen, and the title entry opens a blank create screen for the
     * current mode; no extras are sent, unlike a row tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                if (mIsHospital) {
                    Intent intent = new Intent(CommunityDiagnoseActivity.this, CreateOutPatientActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(CommunityDiagnoseActivity.this,CreateCommunityDiagnoseActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置旋转动画
     *
     * @param view 旋转view
     */
    private void setRotateAnimation(View view) {
        // Loads the rotation resource and forces a linear interpolator so the spinner turns at a
        // steady speed; onResume calls this each time it reloads.
        Animation animationRotate = AnimationUtils.loadAnimation(CommunityDiagnoseActivity.this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        view.startAnimation(animationRotate);
    }

    /**
     * Adapts the list of single-entry maps to rows that show only the entry's label; the id stays
     * in the map for the activity's click handler.
     */
    class CommunityAdapter extends BaseAdapter {
        private ArrayList<Map<String, Integer>> bloodGlucoseList;
        private boolean mIsUntowardEffect;

        public CommunityAdapter() {

        }

        public CommunityAdapter(ArrayList<Map<String, Integer>> bloodGlucoseList, boolean isUntowardEffect) {
            this.bloodGlucoseList = bloodGlucoseList;
            mIsUntowardEffect = isUntowardEffect;
        }

        @Override
        public int getCount() {
            // Counts the rows given to the constructor; the activity always builds the adapter
            // with a list.
            return bloodGlucoseList.size();
        }

        @Override
        public Map<String, Integer> getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the click handler reads the id from the row's map instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The inflated row is reused through the tag, so the two findViewById lookups happen
            // only once per recycled view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflates with the application context kept in ExitApplication and no parent.
                convertView = View.inflate(ExitApplication.context, R.layout.item_myhealth_production, null);
                viewHolder.tvNumber = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Starts empty so a row with no entries shows just the suffix text.
            String key = "";
            Map<String, Integer> map = bloodGlucoseList.get(position);
            Set<Map.Entry<String, Integer>> entries = map.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                key = next.getKey();
                // Commas in the label become two spaces, so "a,b" is shown as "a  b"; with several
                // entries only the last key visited is kept.
                key = key.replaceAll(",", "  ");
            }
            // The label, followed by a fixed suffix, goes into the first text view with a left
            // padding from the dimension resource.
            viewHolder.tvNumber.setText(key + "就诊信息");
            viewHolder.tvNumber.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
            // The second text view of the shared row layout is always hidden in this list.
            viewHolder.tvName.setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * Holds the two text views of one inflated row so getView can fill them without looking them
     * up again.
     */
    static class ViewHolder {
        TextView tvNumber;
        TextView tvName;

    }
}
