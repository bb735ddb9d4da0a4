/*
 * Lets the user reorder information categories by dragging. The current order is fetched from the
 * server into mSortList and shown by BiomedicalInformationSortAdapter in a SwipeMenuRecyclerView.
 * Each drag step swaps entries in that same list. Pressing done sends a snapshot of the list, then
 * posts a ReceiveSortEb so subscribers can refresh, and closes. Network calls run on worker
 * threads, and their results are posted to the UI thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.BiomedicalInformationSortAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ReceiveSortEb;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 资讯分类排序:长按拖动调整顺序,完成后保存
 */
public class HealthInformationSortActivity extends BaseActivity {
    ImageView titleImgBack;
    TextView titleText;
    TextView titleEntry;
    TextView tvWancheng;
    SwipeMenuRecyclerView rcHealthInformation;

    /**
     * Single list used by the adapter, the drag handler, the loader and the saver; it is only
     * refilled or swapped in place, never reassigned.
     */
    private ArrayList<String> mSortList = new ArrayList<>();
    private BiomedicalInformationSortAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_information_sort);
        // doBusiness uses the title, list and done views, so it must run after binding.
        ButterKnife.bind(this);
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

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("资讯分类排序");
        rcHealthInformation.setLayoutManager(new LinearLayoutManager(this));
        rcHealthInformation.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Each callback covers one step of a drag, so swapping the two positions moves the
                // item; e.g. [A, B, C] with A dragged down one row gives from 0, to 1 and [B, A,
                // C].
                int from = srcHolder.getAdapterPosition();
                int to = targetHolder.getAdapterPosition();
                Collections.swap(mSortList, from, to);
                // notifyItemMoved animates the single row instead of redrawing the list; returning
                // true accepts the move.
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        // The adapter is built on mSortList before any data arrives, so it starts empty.
        mAdapter = new BiomedicalInformationSortAdapter(this, mSortList);
        // 长按条目开始拖动
        mAdapter.setonItemListen(new BiomedicalInformationSortAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter reports a long press through onItemClick, and dragging starts from
                // that row's view holder.
                rcHealthInformation.startDrag(rcHealthInformation.findViewHolderForAdapterPosition(position));
            }
        });
        rcHealthInformation.setAdapter(mAdapter);
        receiveSort();
    }

    private void receiveSort() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // Entries are parsed on the callback's thread into a local list, so mSortList
                // itself is only touched on the UI thread.
                final ArrayList<String> list = new ArrayList<>();
                try {
                    // optJSONArray yields null when "sortList" is missing or not an array, which
                    // leaves the list empty; a JSONException keeps whatever entries were read
                    // before it.
                    JSONArray array = new JSONObject(result).optJSONArray("sortList");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing then adding keeps the same list object that the drag handler
                        // swaps and saveSort copies, then the whole list is redrawn.
                        mSortList.clear();
                        mSortList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                ToastUtil.showToast("获取失败");
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.receiveSort();
            }
        }).start();
    }

    private void saveSort() {
        // A snapshot, so the request sends the order as it was when done was pressed, even if the
        // user keeps dragging.
        final ArrayList<String> sortList = new ArrayList<>(mSortList);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enabled on both outcomes, undoing the lock set before the request.
                        tvWancheng.setClickable(true);
                        // 资讯页收到后按新的顺序刷新分类
                        ReceiveSortEb eb = new ReceiveSortEb();
                        eb.setRefreshreceiveSortEb(true);
                        EventBus.getDefault().post(eb);
                        finish();
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvWancheng.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Locks the done button so repeated taps cannot start a second save while one is running.
        tvWancheng.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveSort(sortList);
            }
        }).start();
    }

    /**
     * Back leaves without saving; done calls saveSort, which finishes only after the server
     * reports success.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_wancheng:
                saveSort();
                break;
        }
    }
}
