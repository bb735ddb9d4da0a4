/*
 * Shows the counties of the city passed in the extras and lets the user pick one to continue the
 * address chain in TownActivity. doBusiness adds the city name to homeAddress and starts a
 * background query, and the response fills qu on the UI thread, where NameAdapter reads it. A tap
 * extends the hyphen-joined id chain, hands address text and ids to TownActivity, and closes this
 * screen. If the city has no counties, an AreaEntity with the address and ids so far is posted on
 * EventBus and the screen closes. doBusiness reads shi and homeAddress, so initParms must have run
 * first.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AreaEntity;
import com.elvano.healthyarchives.com.jklc.entity.InquiryEconomizeEntity;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.Address;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 按市查询所有的区县，选中后跳到TownActivity
 */
public class CountyActivity extends BaseActivity {

    /**
     * Its adapter is a NameAdapter over qu, so rows follow qu's order and size.
     */
    private ListView mLvData;
    //省id-市id
    private String all_id;
    /**
     * Address text built so far, passed on to the next screen or posted when the chain ends.
     */
    private String homeAddress;
    /**
     * The selected city: getRegion() supplies its display name and getCount() the id used for the
     * county query.
     */
    private Address shi;
    /**
     * Counties from the server, filled only on the UI thread; the list position of a row equals
     * its index here.
     */
    private ArrayList<Address> qu = new ArrayList<>();

    /**
     * Holds a row's TextView so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_county);
        // bindLayout returns 0 and the layout is set just above, so views are looked up from the
        // window's decor view.
        initView(getWindow().getDecorView());
        // Runs after initView so the adapter exists before the response calls notifyDataSetChanged
        // on it.
        doBusiness(this);
        setWindowStatusBarColor(this, R.color.white);
    }

    @Override
    public void initParms(Bundle parms) {
        all_id = parms.getString("ALL_ID");
        homeAddress = parms.getString("HOMEADDRESS");
        //市实体类
        shi = parms.getParcelable("市");
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        mLvData = (ListView) view.findViewById(R.id.lv_data);
        mLvData.setAdapter(new NameAdapter());
        mLvData.setDividerHeight(0);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes qu directly, as rows and qu share order.
                Intent intent = new Intent(CountyActivity.this, TownActivity.class);
                //传区县
                Address address_qu = qu.get(position);
                intent.putExtra("区", address_qu);
                intent.putExtra("HOMEADDRESS", homeAddress);
                //把区县的id写到all_id，然后用intent传给TownActivity
                all_id = all_id + "-" + address_qu.getCount();
                // The county id is appended to the field itself, for example "12-34" with county
                // 56 becomes "12-34-56"; the screen finishes right after, so no second append
                // happens.
                intent.putExtra("ALL_ID", all_id);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        //把市名写到homeAddress
        homeAddress = homeAddress + shi.getRegion();
        // The city's count value is the id of the parent area; the 3 is passed unchanged to
        // inquiryEconomizce.
        queryCounty(shi.getCount(), 3);
    }

    /**
     * Sets the listener before starting the worker thread, so a response cannot arrive with no
     * handler; the callbacks run off the UI thread, so every branch switches back with
     * runOnUiThread.
     */
    private void queryCounty(final int id, final int type) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // A null result means the body could not be parsed and gets the generic server
                // toast below.
                final InquiryEconomizeEntity inquiryEconomizeEntity = GsonUtil.parseJsonToBean(
                        response, InquiryEconomizeEntity.class);
                if (inquiryEconomizeEntity != null) {
                    // Error code 0 is success; any other code shows the server's own message.
                    if (inquiryEconomizeEntity.getErrorCode() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //全部的区县
                                Map<String, Integer> areaMap = inquiryEconomizeEntity.getAreaMap();
                                // Rows are appended in the map's iteration order; qu is not
                                // cleared, as the query runs once per screen.
                                if (areaMap.size() > 0) {
                                    for (Map.Entry<String, Integer> entry : areaMap.entrySet()) {
                                        qu.add(new Address(entry.getKey(), entry.getValue()));
                                    }
                                    ((BaseAdapter) mLvData.getAdapter()).notifyDataSetChanged();
                                } else {
                                    //没有下一级，发送结果并关闭Activity
                                    AreaEntity areaEntity = new AreaEntity();
                                    // homeAddress ends in the city name and all_id has no county
                                    // part, so the posted result stops at city level.
                                    areaEntity.setProvinceId(8848);
                                    areaEntity.setProvinceName(homeAddress);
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
                                ToastUtil.showToast(getApplicationContext(),
                                        inquiryEconomizeEntity.getErrorMessage());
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
                // On a network failure the list stays empty and the screen stays open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "网络请求错误，请稍后重试");
                    }
                });
            }
        });
        // The request runs on its own thread because Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.inquiryEconomizce(id, type);
            }
        }).start();
    }

    /**
     * Reads qu live, so notifyDataSetChanged must follow any change to qu on the UI thread.
     */
    public class NameAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return qu.size();
        }

        @Override
        public String getItem(int position) {
            return qu.get(position).getRegion();
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as item id, matching the index used in the click handler.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ExitApplication.context, R.layout.item_province_name, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Text is set on every call because a recycled row still shows the previous county.
            holder.name.setText(qu.get(position).getRegion());
            return convertView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking, paired with the calls in onPause.
        MobclickAgent.onResume(this);//友盟
        MobclickAgent.onPageStart("CountyActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
        MobclickAgent.onPageEnd("CountyActivity");
    }
}
