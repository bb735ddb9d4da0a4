/*
 * Shows a list of orders, each with its title and paid amount, and opens RefundDetailsActivity for
 * the tapped order. The list is fetched again on every onResume on a background thread. The reply
 * is parsed on the UI thread and replaces mOrders as a whole, and the adapter reads straight from
 * mOrders. An empty result shows the tvNone placeholder instead.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.OrdersModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 我的订单:会议报名的订单,点开申请退款
 */
public class OrdersActivity extends BaseActivity {

    private TextView tvNone;
    /**
     * Backing list for the adapter; it is only changed in the success callback on the UI thread,
     * always followed by notifyDataSetChanged.
     */
    private ArrayList<OrdersModel.DataBean> mOrders = new ArrayList<>();
    /**
     * Created with the field so initView can attach it before any data arrives.
     */
    private OrderAdapter mAdapter = new OrderAdapter();

    /**
     * Caches a row's two text views in its tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView title;
        TextView money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        initView(getWindow().getDecorView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen returns to the foreground, for
        // example after coming back from the refund screen.
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        ListView lvData = (ListView) view.findViewById(R.id.lv_data);
        tvNone = (TextView) view.findViewById(R.id.tv_none);
        titleText.setText("我的订单");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvData.setAdapter(mAdapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrdersActivity.this, RefundDetailsActivity.class);
                // position indexes mOrders, the same list the adapter draws from, so the tapped
                // row and the passed order match; the order travels under the "sign_circle" key.
                intent.putExtra("sign_circle", mOrders.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OrdersModel ordersModel = GsonUtil.parseJsonToBean(response, OrdersModel.class);
                        // An unparseable reply is ignored without a message; a nonzero error code
                        // shows the server's message and keeps the previous list.
                        if (ordersModel != null) {
                            if (ordersModel.getErrorCode() == 0) {
                                // Clearing before adding replaces the list, so repeated resumes
                                // never duplicate orders; null data leaves it empty.
                                mOrders.clear();
                                if (ordersModel.getData() != null) {
                                    mOrders.addAll(ordersModel.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                                // The placeholder is shown only when the fresh list is empty.
                                tvNone.setVisibility(mOrders.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                ToastUtil.showToast(ordersModel.getErrorMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("网络异常，请求失败");
                    }
                });
            }
        });
        // Runs on a new thread; results come back through the listener set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainOrders(1);
            }
        }).start();
    }

    public class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mOrders.size();
        }

        @Override
        public OrdersModel.DataBean getItem(int position) {
            return mOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(OrdersActivity.this, R.layout.item_order, null);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            OrdersModel.DataBean order = mOrders.get(position);
            holder.title.setText(order.getTitle());
            // The amount is shown as the yen sign followed by getPayAmount's string form.
            holder.money.setText("￥" + order.getPayAmount());
            return convertView;
        }
    }
}
