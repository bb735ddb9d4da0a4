/*
 * Shows the past intervention records for one of five intervention kinds and opens the chosen
 * record's detail page. The kind comes from the int extra "guide_history" read in onCreate and
 * kept in mGuideStyle. It chooses the title in initView, the list endpoint requested in onResume,
 * the caption on each row and the detail activity started by a tap. Each onResume shows a spinning
 * loading image and requests the list through JsonBean. On success the parsed maps go to
 * CommunityAdapter (keys become row text, values record ids) or the empty text is shown; on
 * failure the page toasts and finishes.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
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

/**
 * @description: 干预历史列表页面
 */
public class DrugInterventionHistoryActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView mTitleName;
    private ImageView mTitleBack;


    private ListView mLvData;
    private View mViewBelow;
    private RelativeLayout mRvContent;
    private TextView mTvNone;
    /**
     * Loading image that spins while the list request runs; both JsonBean callbacks clear its
     * animation and hide it.
     */
    private ImageView mIvLoading;

    //333、用药干预  334、饮食干预   335、过量饮酒   336、肥胖干预   337、戒烟干预
    private int mGuideStyle;//干预方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_intervention);
        // Defaults to -1 when the extra is absent; the same field is later overwritten nowhere, so
        // every switch below reads this one value.
        mGuideStyle = getIntent().getIntExtra("guide_history", -1);
        initView();
        // Runs after setContentView so the window and decor view already exist when the status bar
        // is styled.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * 设置状态栏 颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // setStatusBarColor exists only from API 21, and the bar background is only drawn by
            // the app when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the light-status-bar flag turns the status icons dark, so they stay
                // visible on a light colour such as white; setSystemUiVisibility replaces any
                // other visibility flags on the decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {

            // Any failure while styling is only printed, so the page still opens with the default
            // bar.
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitleName = (TextView) findViewById(R.id.title_text);
        // There is no default branch, so a kind outside these five keeps whatever title text the
        // layout gives.
        switch (mGuideStyle) {
            case OtherConstants.DRUG_GUIDE:
                mTitleName.setText("用药干预历史");
                break;
            case OtherConstants.DIET_GUIDE:
                mTitleName.setText("饮食干预历史");
                break;
            case OtherConstants.DRUNK_GUIDE:
                mTitleName.setText("过量饮酒干预历史");
                break;
            case OtherConstants.FAT_GUIDE:
                mTitleName.setText("肥胖干预历史");
                break;
            case OtherConstants.SMOKE_GUIDE:
                mTitleName.setText("戒烟干预历史");
                break;
        }
        mLvData = (ListView) findViewById(R.id.lv_data);
        mViewBelow = findViewById(R.id.view_below);
        mRvContent = (RelativeLayout) findViewById(R.id.rv_content);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        // The back image is routed to onClick, which finishes the page.
        mTitleBack.setOnClickListener(this);
        //列表点击  根据记录ID跳转到详情页面
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the maps returned by CommunityAdapter.getItem; the value is the record
                // id.
                Map<String, Integer> map = (Map<String, Integer>) mLvData.getAdapter().getItem(position);
                int value = 0;
                Set<Map.Entry<String, Integer>> sets = map.entrySet();
                // Keeps the value of the last entry iterated, so with a one-entry map it is that
                // entry's value, and with an empty map it stays 0.
                for (Iterator<Map.Entry<String, Integer>> it = sets.iterator(); it.hasNext(); ) {
                    Map.Entry<String, Integer> entry = it.next();
                    value = entry.getValue();
                }
                Intent intent = null;
                switch (mGuideStyle) {
                    case OtherConstants.DRUG_GUIDE:
                        intent = new Intent(DrugInterventionHistoryActivity.this, DrugInterventionActivity.class);
                        break;
                    case OtherConstants.DIET_GUIDE:
                        intent = new Intent(DrugInterventionHistoryActivity.this, DietGuideActivity.class);
                        break;
                    case OtherConstants.DRUNK_GUIDE:
                        intent = new Intent(DrugInterventionHistoryActivity.this, DrunkGuideActivity.class);
                        break;
                    case OtherConstants.FAT_GUIDE:
                        intent = new Intent(DrugInterventionHistoryActivity.this, FatGuideActivity.class);

                        break;
                    case OtherConstants.SMOKE_GUIDE:
                        intent = new Intent(DrugInterventionHistoryActivity.this, SmokeGuideActivity.class);
                        break;
                }
                // Tells the detail page it was opened from this history list.
                intent.putExtra("change_self_drug", true);
                //选中记录的ID
                intent.putExtra("guide_history", value);
                startActivity(intent);
                //关闭当前页面
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Page-end tracking is paired with the page-start call in onResume under the same page
        // name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugInterventionHistoryActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugInterventionHistoryActivity");
        // Reloading here rather than in onCreate refreshes the list each time the page returns to
        // the front; the loading state is reset first so stale content or empty text is hidden
        // while the request runs.
        mIvLoading.setVisibility(View.VISIBLE);
        mRvContent.setVisibility(View.GONE);
        mTvNone.setVisibility(View.GONE);
        setRotateAnimation(mIvLoading);
        // The listener is set before getInfo is called below, so the callback is in place when the
        // request completes.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                mIvLoading.clearAnimation();
                mIvLoading.setVisibility(View.GONE);
                mRvContent.setVisibility(View.VISIBLE);
                // The response holds an error code, an error message and the list of maps.
                GetCommunityListEntity dustBean = GsonUtil.parseJsonToBean(result, GetCommunityListEntity.class);

                int code = dustBean.getErrorCode();
                // Code 0 means the list is valid; any other code shows the server's message as a
                // toast and the empty text.
                if (code == 0) {
                    mIvLoading.clearAnimation();
                    ArrayList<Map<String, Integer>> fileList = dustBean.getList();
                    if (fileList.size() > 0) {
                        mRvContent.setVisibility(View.VISIBLE);
                        mIvLoading.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.GONE);
                        // Passes false for the adverse-reaction flag; the adapter reads
                        // mGuideStyle from the activity for its captions.
                        CommunityAdapter adapter = new CommunityAdapter(fileList, false);
                        mLvData.setAdapter(adapter);
                        mLvData.setDividerHeight(0);
                        mViewBelow.setVisibility(View.GONE);
                    } else {
                        // An empty list hides the list, its container and the lower view, leaving
                        // only the "none" text.
                        mIvLoading.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        mLvData.setVisibility(View.GONE);
                        mViewBelow.setVisibility(View.GONE);
                        mRvContent.setVisibility(View.GONE);

                    }
                } else {
                    ToastUtil.showToast(dustBean.getErrorMessage());
                    mTvNone.setVisibility(View.VISIBLE);
                    mIvLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void isFailure(String errorCode) {
                // On failure the page shows the error string and closes instead of showing an
                // empty list.
                mIvLoading.clearAnimation();
                ToastUtil.showToast(errorCode);
                finish();
            }
        });
        String listUrl = "";
        // Any value outside the five kinds leaves the path empty, and that empty path is still
        // passed to getInfo.
        switch (mGuideStyle) {
            case OtherConstants.DRUG_GUIDE:
                listUrl = "/drugUseGuide/infoList.action";
                break;
            case OtherConstants.DIET_GUIDE:
                listUrl = "/dietGuide/infoList.action";
                break;
            case OtherConstants.DRUNK_GUIDE:
                listUrl = "/quitDrinking/infoList.action";
                break;
            case OtherConstants.FAT_GUIDE:
                listUrl = "/quitObesity/infoList.action";
                break;
            case OtherConstants.SMOKE_GUIDE:
                listUrl = "/quitSmoking/infoList.action";
                break;
        }
        jsonBean.getInfo(listUrl);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
        }
    }


    /**
     * 动画
     */
    private void setRotateAnimation(View iv) {
        // Replaces the animation's interpolator with a linear one so the spin runs at constant
        // speed instead of easing in and out.
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_long);
        LinearInterpolator lin = new LinearInterpolator();
        animationRotate.setInterpolator(lin);
        iv.startAnimation(animationRotate);
    }

    /**
     * listView根据子view动态设置高度
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        // Sizes the view to its content so it can sit inside a scrolling parent without scrolling
        // itself. For a ListView the height is the sum of every item's height plus one divider
        // between each pair: 3 items of 100 px with 2 px dividers give 300 + 2 × 2 = 304. An
        // adapter-less view is left unchanged.
        if (listView instanceof ListView) {
            // 获取listview
            ListView listview = (ListView) listView;
            ListAdapter listAdapter = listview.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }
            // 获取listview的高度
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listview);
                // 测量子view的宽高
                listItem.measure(0, 0);
                //  累加得到同一的高度
                totalHeight += listItem.getMeasuredHeight();
            }
            // 获取listview的参数
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // 重新设置参数的高度
            params.height = totalHeight + listview.getDividerHeight() * (listAdapter.getCount() - 1);
            // 设定参数给listview
            listView.setLayoutParams(params);
        } else if (listView instanceof GridView) {
            // 获取gridView
            GridView gridView = (GridView) listView;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }
            // 获取gridView的高度
            int totalHeight = 0;
            int count = listAdapter.getCount();
            //  使用period设定一行显示的item数量
            int period = 3;
            // 获取总的行数
            int mod = count / period;
            // Row count is count divided by 3 rounded up: 7 items give 2 rows plus 1 for the
            // remainder, so 3 rows.
            int remain = count % period;
            if (remain > 0) {
                mod += 1;
            }
            int len = mod;
            for (int i = 0; i < len; i++) {
                // Measures items 0 to rows − 1 and uses one item's height per row, e.g. 3 rows of
                // 120 px give 360 px.
                View listItem = listAdapter.getView(i, null, gridView);
                // 测量子view的宽高
                listItem.measure(0, 0);
                //  累加得到同一的高度
                totalHeight += listItem.getMeasuredHeight();
            }
            // 获取gridView的参数
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int vertical_item_space = CommonUtils.getDimens(R.dimen.padding_10);
            // 设置间隔
            params.height = totalHeight + vertical_item_space * (mod);
            // 设定间隔给gridview
            listView.setLayoutParams(params);
        }
    }


    /**
     * 列表条目的控件缓存
     */
    static class ViewHolder {
        /**
         * tvNumber is bound to R.id.tv_name and shows the map key; tvName is bound to
         * tv_name_detail and shows the kind caption.
         */
        TextView tvNumber;
        TextView tvName;
    }

    /**
     * 干预历史列表的适配器
     */
    class CommunityAdapter extends BaseAdapter {
        /**
         * Row data; each map's key becomes the row text and its value is the record id the click
         * listener reads.
         */
        private ArrayList<Map<String, Integer>> bloodGlucoseList;
        // 是否不良反应（true：是，false：不是）
        private boolean mIsUntowardEffect;

        /**
         * Leaves the list null, so getCount and getItem need the two-argument constructor.
         */
        public CommunityAdapter() {
        }

        public CommunityAdapter(ArrayList<Map<String, Integer>> bloodGlucoseList, boolean isUntowardEffect) {
            this.bloodGlucoseList = bloodGlucoseList;
            this.mIsUntowardEffect = isUntowardEffect;
        }

        @Override
        public int getCount() {
            return bloodGlucoseList.size();
        }

        @Override
        public Map<String, Integer> getItem(int position) {
            return bloodGlucoseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is given; the holder is stored as the
            // view's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_myhealth_production, null);
                viewHolder.tvNumber = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvName = (TextView) convertView
                        .findViewById(R.id.tv_name_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //参数map数据动态封装界面
            String key = "";
            Map<String, Integer> map = bloodGlucoseList.get(position);
            Set<Map.Entry<String, Integer>> sets = map.entrySet();
            // Keeps the last entry's key with every comma replaced by two spaces, e.g. "a,b"
            // becomes "a  b".
            for (Iterator<Map.Entry<String, Integer>> it = sets.iterator(); it.hasNext(); ) {
                Map.Entry<String, Integer> entry = it.next();
                key = entry.getKey().replaceAll(",", "  ");
            }
            viewHolder.tvNumber.setText(key);
            viewHolder.tvNumber.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
            // The caption depends only on the page's kind, so every row on one page shows the same
            // text.
            switch (mGuideStyle) {
                case OtherConstants.DRUG_GUIDE:
                    viewHolder.tvName.setText("用药干预报告");
                    break;
                case OtherConstants.DIET_GUIDE:
                    viewHolder.tvName.setText("饮食干预历史");
                    break;
                case OtherConstants.DRUNK_GUIDE:
                    viewHolder.tvName.setText("过量饮酒干预历史");
                    break;
                case OtherConstants.FAT_GUIDE:
                    viewHolder.tvName.setText("肥胖干预历史");
                    break;
                case OtherConstants.SMOKE_GUIDE:
                    viewHolder.tvName.setText("戒烟干预历史");
                    break;
            }

            return convertView;
        }
    }
}
