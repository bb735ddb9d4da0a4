/*
 * Shows the towns under the district chosen on the previous screen. It either forwards the chosen
 * town to RuralActivity or, when the server returns no towns, posts the collected address to
 * EventBus and closes. onCreate reads the running ID chain and address text from the intent,
 * starts queryTown on a background thread, and appends the district name to the address. The
 * JsonBean callback parses the reply with Gson and hands each outcome to the UI thread. There it
 * fills the zhen list that NameAdapter and the click handler both index by position. all_id and
 * homeaddress are carried forward and extended at each administrative level.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.InquiryEconomizeEntity;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.Address;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 乡镇级别的布局界面
 */

public class TownActivity extends AppCompatActivity {

    /**
     * Dash-separated chain of area IDs received from the previous screen; a town's ID is appended
     * to it on click before it is passed on.
     */
    private String all_id;
    /**
     * Towns from the server reply, in map iteration order; the adapter rows and the click handler
     * both use list positions into it, so a row and its click always refer to the same town.
     */
    private ArrayList<Address> zhen = new ArrayList<>();
    private String homeaddress;
    /**
     * Reused as the event payload once the lowest level is reached.
     */
    private AreaEntity areaEntity = new AreaEntity();

    @BindView(R.id.lv_data)
    ListView mLvData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town);
        ButterKnife.bind(this);

        //综合ID
        all_id = getIntent().getStringExtra("ALL_ID");
        //家庭住址
        homeaddress = getIntent().getStringExtra("HOMEADDRESS");

        // District from the previous screen: getCount() supplies its area ID for the query, and
        // getRegion() its display name.
        Address qu = getIntent().getParcelableExtra("区");
        String qu_name = qu.getRegion();
        int qu_id = qu.getCount();

        // Starts the asynchronous lookup; the 4 is passed through unchanged as the query type.
        queryTown(qu_id, 4);

        // Result handling is posted through runOnUiThread from the request thread, so it runs
        // after onCreate finishes; the forwarded address and the posted event therefore already
        // include this district name.
        homeaddress = homeaddress + qu_name;

        setWindowStatusBarColor(this, R.color.white);

    }

    /**
     * Sets the status bar colour from a colour resource on API 21 and above, and on API 23 and
     * above requests dark status-bar icons so they stay visible on the light bar; any exception is
     * only logged.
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

    static class ViewHolder {
        TextView name;
    }

    /**
     * Registers the result callback first, then runs the request on a new thread so the network
     * call stays off the main thread. Each outcome has its own path on the UI thread, because
     * views and toasts must be touched there: towns found, no towns, nonzero error code,
     * unparseable reply, and transport failure.
     */
    private void queryTown(final int id, final int type) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // A null parse result is shown as a generic server error, unlike a nonzero
                // errorCode, whose server message is shown as it is.
                final InquiryEconomizeEntity inquiryEconomizeEntity = GsonUtil.parseJsonToBean(result, InquiryEconomizeEntity.class);
                if (inquiryEconomizeEntity != null) {
                    final int errorCode = inquiryEconomizeEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Integer> areaMap = inquiryEconomizeEntity.getAreaMap();
                                //集合中有值的话，则列出各镇供选择
                                if (areaMap.size() > 0) {
                                    for (Map.Entry<String, Integer> entry : areaMap.entrySet()) {
                                        // The map key becomes the display name and the value
                                        // becomes the ID that is appended to all_id.
                                        Address address = new Address(entry.getKey(), entry.getValue());
                                        zhen.add(address);
                                        mLvData.setAdapter(new NameAdapter());
                                        mLvData.setDividerHeight(0);
                                        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Intent intent = new Intent(TownActivity.this, RuralActivity.class);
                                                Address address_qu = zhen.get(position);
                                                intent.putExtra("镇", address_qu);
                                                intent.putExtra("HOMEADDRESS", homeaddress);
                                                // For example, with all_id "3-21" and a town ID of
                                                // 105, the next screen receives "3-21-105"; finish()
                                                // follows, so this screen handles only one pick.
                                                all_id = all_id + "-" + address_qu.getCount();
                                                intent.putExtra("ALL_ID", all_id);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                    }
                                } else {
                                    //集合中无值，说明行政级别已经到最小，发送结果并关闭Activity
                                    areaEntity.setProvinceId(8848);
                                    // An empty map means there is no smaller level, so the full
                                    // address text and ID chain go to any registered subscriber,
                                    // and then this screen closes.
                                    areaEntity.setProvinceName(homeaddress);
                                    areaEntity.setAllId(all_id);
                                    EventBus.getDefault().post(areaEntity);
                                    finish();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getApplicationContext(), inquiryEconomizeEntity.getErrorMessage());
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍后重试");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.inquiryEconomizce(id, type);
            }
        }).start();
    }

    /**
     * Lists the town names from zhen; an item's ID is simply its position.
     */
    public class NameAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return zhen.size();
        }

        @Override
        public String getItem(int position) {
            return zhen.get(position).getRegion();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflates with the application-wide ExitApplication.context rather than this
                // activity.
                convertView = View.inflate(ExitApplication.context, R.layout.item_province_name, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(zhen.get(position).getRegion());
            return convertView;
        }
    }
}
