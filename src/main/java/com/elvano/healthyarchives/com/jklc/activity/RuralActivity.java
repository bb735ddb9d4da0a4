/*
 * Lets the user pick a village under a town chosen on the previous screen, then reports the full
 * choice back through EventBus and closes. onCreate reads the address text so far, the id path and
 * the town from the intent, and starts queryRural on a background thread with the town's count as
 * the id and 5 as the type. The reply's area map fills cun, which NameAdapter shows in the list. A
 * tap builds an AreaEntity from the stored address and id path and posts it. If the reply has no
 * areas, the entity is posted at once with the town-level address, so the user never sees a list.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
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

public class RuralActivity extends AppCompatActivity {

    /**
     * Address text built so far; onCreate appends the town name, and a tapped village name is
     * appended when the result is built.
     */
    private String homeaddress;
    /**
     * Hyphen-separated id path passed in under "ALL_ID"; a tap appends the village's count, so
     * "12-34" becomes "12-34-56" for count 56.
     */
    private String all_id;
    /**
     * Villages from the reply, in the map's iteration order; list positions index straight into
     * it.
     */
    private ArrayList<Address> cun = new ArrayList<>();
    /**
     * A single result object, reused for whichever outcome is posted.
     */
    private AreaEntity areaEntity = new AreaEntity();
    @BindView(R.id.lv_data)
    ListView mLvData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural);
        ButterKnife.bind(this);
        homeaddress = getIntent().getStringExtra("HOMEADDRESS");
        all_id= getIntent().getStringExtra("ALL_ID");
        // The extra key is the literal "镇"; the caller must put an Address under that same key,
        // since getRegion is called on it without a check.
        Address address1 = getIntent().getParcelableExtra("镇");
        String name = address1.getRegion();
        int count = address1.getCount();
        // The town's count serves as the id to query, and 5 is passed as the type.
        queryRural(count,5);
        homeaddress=homeaddress+name;
        setWindowStatusBarColor(this,R.color.white);
    }

    /**
     * Builds a JsonBean listener, then runs the request on a new thread; each branch of the
     * listener moves its UI work onto the main thread with runOnUiThread. An unparsable reply and
     * a network failure each show a fixed toast and leave the list empty, while a nonzero error
     * code shows the server's own message.
     */
    private void queryRural(final int id,final int type) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String tag) {
                final InquiryEconomizeEntity inquiryEconomizeEntity = GsonUtil.parseJsonToBean(tag, InquiryEconomizeEntity.class);
                if (inquiryEconomizeEntity != null) {
                    int errorCode = inquiryEconomizeEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Integer> areaMap = inquiryEconomizeEntity.getAreaMap();
                                // An empty area map means the town has no villages, so the town
                                // itself becomes the final choice.
                                if (areaMap.size() > 0) {
                                    Iterator<Map.Entry<String, Integer>> iterator = areaMap.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, Integer> next = iterator.next();
                                        Address address1 = new Address(next.getKey(), next.getValue());
                                        cun.add(address1);
                                        mLvData.setAdapter(new NameAdapter());
                                        mLvData.setDividerHeight(0);
                                        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // position maps straight into cun because
                                                // NameAdapter reads the same list.
                                                String region = cun.get(position).getRegion();
                                                areaEntity.setProvinceId(8848);
                                                areaEntity.setProvinceName(homeaddress+region);
                                                // all_id is a field, so the appended id persists;
                                                // finishing right after keeps it from being appended
                                                // a second time.
                                                all_id=all_id+"-"+cun.get(position).getCount();
                                                areaEntity.setAllId(all_id);
                                                EventBus.getDefault().post(areaEntity);
                                                finish();
                                            }
                                        });
                                    }
                                } else {
                                    // Same fields as the tap path, without a village name or
                                    // village id.
                                    areaEntity.setProvinceId(8848);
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
     * Holds the row's TextView so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView name;
    }

    /**
     * Reads cun directly, so the list shows whatever cun holds when it is laid out or refreshed.
     */
    public class NameAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return cun.size();
        }

        @Override
        public String getItem(int position) {
            return cun.get(position).getRegion();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no row to recycle: inflate one and cache its
            // TextView in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_province_name, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(cun.get(position).getRegion());
            return convertView;
        }
    }

    /**
     * Colours the status bar with the given colour resource from API 21 and sets the
     * light-status-bar flag, which gives dark icons, from API 23; older versions keep the
     * defaults.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏底色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            // 版本号大于等于23时，需要设置状态栏字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 状态栏字体设为深色
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        catch(Exception e){
            // Any failure here is only logged, so the screen still opens with the default status
            // bar.
            e.printStackTrace();
        }
    }
}
