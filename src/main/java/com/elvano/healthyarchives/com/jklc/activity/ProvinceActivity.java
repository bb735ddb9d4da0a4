/*
 * Shows a list of regions fetched from a server and lets the user pick one to move on to
 * CityActivity. onCreate starts a request on a background thread. On success, the returned map of
 * region names to counts becomes Address entries in a shared list, which a BaseAdapter displays. A
 * tap sends the chosen Address and an id string to CityActivity and closes this screen. Error
 * results, a null parse and request failures each show a toast on the UI thread, and the status
 * bar is coloured white with dark icons where the platform allows.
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

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.InquiryEconomizeEntity;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.Address;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.AssetsDbHelp;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 一级城市页面
 */
public class ProvinceActivity extends AppCompatActivity {

    private ListView mLvData;
    private boolean mIsClicked = false;
    /**
     * Filled on the UI thread by the success callback and read by both the adapter and the click
     * listener, so all three work on one list.
     */
    private ArrayList<Address> sheng = new ArrayList<>();
    /**
     * Starts empty and has the tapped entry's count appended as text; for example, a count of 12
     * gives "12".
     */
    private String all_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        // Started before mLvData is assigned. This works because any UI-thread work from the
        // request can only run after onCreate has returned, and by then the list view is set.
        inquiryEconomize();
        mLvData = (ListView) findViewById(R.id.lv_data);
        AssetsDbHelp db = new AssetsDbHelp();
        //查询父节点
        db.searchProvinceName(ProvinceActivity.this);

        setWindowStatusBarColor(this, R.color.white);




    }

    /**
     * Registers the result listener first and only then starts the request thread, so no response
     * can arrive before a receiver exists.
     */
    private void inquiryEconomize(){
        final JsonBean jsonBean = new JsonBean();

        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // A parse that yields null falls through to the generic server-error toast in the
                // last branch.
                final InquiryEconomizeEntity inquiryEconomizeEntity = GsonUtil.parseJsonToBean(response, InquiryEconomizeEntity.class);
                if(inquiryEconomizeEntity != null){
                    int errorCode = inquiryEconomizeEntity.getErrorCode();
                    // Only an error code of 0 counts as success; any other value shows the
                    // server's own error message.
                    if(errorCode == 0){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Each map entry becomes one Address built from its key and count.
                                // Unboxing with intValue throws if a count is null.
                                Map<String, Integer> areaMap = inquiryEconomizeEntity.getAreaMap();
                                Iterator<Map.Entry<String, Integer>> iterator = areaMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, Integer> entry = iterator.next();
                                    String key = entry.getKey();
                                    Integer value = entry.getValue();
                                    Address address = new Address(key,value.intValue());
                                    sheng.add(address);
                                    // The adapter reads sheng directly rather than a copy, so it
                                    // shows every entry added so far. A zero divider height
                                    // removes the lines between rows.
                                    mLvData.setAdapter(new NameAdapter());
                                    mLvData.setDividerHeight(0);

                                    //设置listview条目的点击监听
                                    mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                                            // position indexes sheng directly, which matches the
                                            // adapter's rows because getCount and getView read the
                                            // same list.
                                            Address address_sheng = sheng.get(position);
                                            all_id = all_id + address_sheng.getCount();
                                            // Address is put as an extra, which requires it to be
                                            // Serializable or Parcelable. The accumulated id
                                            // string goes under ALL_ID.
                                            intent.putExtra("省",address_sheng);
                                            intent.putExtra("ALL_ID",all_id);
                                            startActivity(intent);
                                            // finish takes this screen off the back stack, so
                                            // going back from CityActivity does not return here.
                                            finish();

                                        }
                                    });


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

                } else{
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

        // The request runs on a new plain thread; nothing here keeps a reference to it or cancels
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.inquiryEconomizce(0, 1);
            }
        }).start();


    }

    /**
     * On Lollipop and later, the window is allowed to draw the status bar background and is given
     * the resource colour. On Marshmallow and later, the light-status-bar flag asks for dark icons
     * to suit a light colour. Any exception is printed and swallowed, leaving the default bar.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //添加Flag把状态栏设置为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));

                }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so any other UI flags set
                // earlier on the decor view are cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据适配器
    public class NameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads sheng on each call, so the row count follows the list as it grows.
            return sheng.size();
        }

        @Override
        public String getItem(int position) {
            return sheng.get(position).getRegion();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is given, taking its TextView from the ViewHolder tag
         * instead of searching again. New rows are inflated and tagged once.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with ExitApplication.context and no parent, so no parent layout params
                // are generated for the row root.
                convertView = View.inflate(ExitApplication.context, R.layout.item_province_name, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name_detail);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(sheng.get(position).getRegion());

            return convertView;
        }


    }

    /**
     * Static, so it holds no reference to the activity; it only caches the row's TextView.
     */
    static class ViewHolder {
        TextView name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page tracking. onPause ends the page under the same name, so
        // the two strings must match.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProvinceActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProvinceActivity");
    }
}
