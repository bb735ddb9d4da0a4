/*
 * Shows the user's diet records as a paged, date-grouped expandable list, where each day opens
 * into four meal rows, and lets the user add, open or delete records. getBiteAndSup fetches a page
 * on a new thread and handles the response on the UI thread. It accumulates the pages in
 * mapArrayList, then flattens them into the parallel lists datas and nameAndImages, which the
 * adapter callbacks index by group position. Pull-to-refresh, load-more and a RefreshMyMedicalEb
 * event all feed that same loader, while pageIndex and mTotalPages decide when paging stops.
 * Deletion goes through delysjl and updates the local lists at once, and EventBus delivery runs
 * from onCreate until onDestroy.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.WriteOffWeightAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.WriteOffWeight;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.CateringRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 饮食记录界面
 */

public class WriteOffWeightActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.exl_list)
    ExpandableListView exlList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private WriteOffWeightAdapter writeOffWeightAdapter;
    private SelfDialog selfDialog;
    private ArrayList<String> datas;
    /**
     * Record type sent as the type argument of every list request; delete requests send the
     * matching number 7 separately.
     */
    private String type = "7";
    /**
     * One-based index of the last page requested, shared by the refresh and load-more listeners.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; it stays 0 until the first one arrives.
     */
    private int mTotalPages = 0;
    /**
     * Every page received since the last page-1 load, in request order; each map links a date key
     * to that day's meals.
     */
    private List<Map<String, MealsDto>> mapArrayList = new ArrayList<>();
    /**
     * Parallel to datas: index i holds the meals for the date at datas index i, so a group
     * position reads both lists.
     */
    private ArrayList<MealsDto> nameAndImages;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout here, after super.onCreate, so ButterKnife.bind on the next line can
        // find the annotated views.
        setContentView(R.layout.activity_write_off_weight);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so refresh events also arrive while another screen
        // is in front.
        EventBus.getDefault().register(this);
        titleText.setText("饮食记录");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("新建");
        /**
         * 刷新列表Listview
         */
        refreshLayout.setEnableLoadMore(true);
        // Starts the refresh animation; the list data itself is requested by the onRefresh
        // listener registered below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first drops stale pages, although the page-1 response replaces the list
                // in any case.
                if (mapArrayList != null) {
                    mapArrayList.clear();
                }
                pageIndex = 1;
                getBiteAndSup(type, pageIndex, pageSize);
                // Ends the animation at once instead of waiting for the network reply, which
                // arrives later on another thread.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops only on an exact match; for example, with mTotalPages 3 and pageIndex 2
                // the index becomes 3 and page 3 is requested, and the next pull ends. While
                // mTotalPages is still 0, the check does not match and the next page is requested.
                if (mTotalPages == pageIndex) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageIndex++;
                    /**
                     * 加载更多数据
                     */
                    getBiteAndSup(type, pageIndex, pageSize);
                    // Like finishRefresh above, this returns before the requested page has
                    // arrived.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @OnClick({R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Opens the entry screen with no extras, which is the "新建" path; editing an
                // existing day passes CREATE_DATE and MEALSDTO instead.
                startActivity(new Intent(this, DietEntryActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus keeps holding this
        // destroyed activity and calls it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分页获取饮食记录并刷新列表
     */
    public void getBiteAndSup(final String type, final int pageIndex, final int pageSize) {
        /**
         * 开启线程，加载数据
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call builds its own JsonBean, so overlapping requests do not share a
                // listener.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String string) {
                        // The parsing and view updates run on the UI thread because this callback
                        // may arrive on a worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CateringRes cateringRes = GsonUtil.parseJsonToBean(string, CateringRes.class);
                                if (cateringRes != null) {
                                    // A nonzero code shows the server's message and leaves the
                                    // list untouched; a response that cannot be parsed does
                                    // nothing at all.
                                    if (cateringRes.getErrorCode() == 0) {
                                        mTotalPages = cateringRes.getTotalPages();
                                        // This pageIndex is the method parameter, the page this
                                        // request asked for, not the field, so a late page-1 reply
                                        // still replaces rather than appends.
                                        if (pageIndex == 1) {
                                            // The page-1 list is taken as is and may be null, in
                                            // which case the rebuild below is skipped and the old
                                            // adapter stays.
                                            mapArrayList = cateringRes.getMapArrayList();
                                        } else if (cateringRes.getMapArrayList() != null) {
                                            if (mapArrayList == null) {
                                                mapArrayList = new ArrayList<>();
                                            }
                                            mapArrayList.addAll(cateringRes.getMapArrayList());
                                        }
                                        if (mapArrayList != null) {
                                            // Both lists are rebuilt from all accumulated pages on
                                            // every response, not just the new page.
                                            datas = new ArrayList<>();
                                            nameAndImages = new ArrayList<>();

                                            /**
                                             * 需要得到二级列表的数据
                                             */
                                            for (int i = 0; i < mapArrayList.size(); i++) {
                                                // The key set and then the entry set of the same map
                                                // are walked, so each map adds equally many items to
                                                // datas and to nameAndImages, keeping their indexes
                                                // aligned.
                                                Set<String> string_keySet = mapArrayList.get(i).keySet();
                                                Iterator<String> iterator_stringKeySet = string_keySet.iterator();
                                                while (iterator_stringKeySet.hasNext()) {
                                                    //得到map的list中的数据
                                                    String date = iterator_stringKeySet.next();
                                                    datas.add(date);
                                                }
                                                Set<Map.Entry<String, MealsDto>> entrySet = mapArrayList.get(i).entrySet();
                                                Iterator<Map.Entry<String, MealsDto>> iterator_entrySet = entrySet.iterator();
                                                while (iterator_entrySet.hasNext()) {
                                                    Map.Entry<String, MealsDto> entry = iterator_entrySet.next();
                                                    MealsDto mealsDto = entry.getValue();
                                                    nameAndImages.add(mealsDto);
                                                }
                                            }
                                            final ArrayList<ArrayList<WriteOffWeight>> childs = new ArrayList<>();
                                            // Each day gets exactly four children in a fixed
                                            // order: breakfast, lunch, dinner and snack. Child
                                            // position 0 to 3 therefore names the meal.
                                            for (int i = 0; i < nameAndImages.size(); i++) {
                                                ArrayList<WriteOffWeight> writeOffWeights = new ArrayList<WriteOffWeight>();
                                                MealsDto mealsDto = nameAndImages.get(i);
                                                WriteOffWeight writeOffWeight1 = new WriteOffWeight("早餐", mealsDto.getBreakfast(), mealsDto.getBreakfast_img_urls());
                                                writeOffWeights.add(writeOffWeight1);
                                                WriteOffWeight writeOffWeight2 = new WriteOffWeight("午餐", mealsDto.getLunch(), mealsDto.getLunch_img_urls());
                                                writeOffWeights.add(writeOffWeight2);
                                                WriteOffWeight writeOffWeight3 = new WriteOffWeight("晚餐", mealsDto.getDinner(), mealsDto.getDinner_img_urls());
                                                writeOffWeights.add(writeOffWeight3);
                                                WriteOffWeight writeOffWeight4 = new WriteOffWeight("加餐", mealsDto.getSnack(), mealsDto.getSnack_img_urls());
                                                writeOffWeights.add(writeOffWeight4);
                                                childs.add(writeOffWeights);
                                            }
                                            // A fresh adapter is set on every response, which also
                                            // resets the expanded state; only the first day is
                                            // then expanded again.
                                            writeOffWeightAdapter = new WriteOffWeightAdapter(datas, childs, WriteOffWeightActivity.this, getResources());
                                            exlList.setAdapter(writeOffWeightAdapter);
                                            exlList.expandGroup(0);
                                            writeOffWeightAdapter.setOnChildClickListener(new WriteOffWeightAdapter.OnChildClickListener() {
                                                @Override
                                                public void childClick(int clickGroupPosition, int clickChildPosition) {
                                                    //跳转到饮食录入界面
                                                    Intent intent = new Intent(WriteOffWeightActivity.this, DietEntryActivity.class);
                                                    // Only the group position is used: the entry screen
                                                    // receives the date and the whole day's MealsDto
                                                    // whatever meal row was tapped.
                                                    intent.putExtra("CREATE_DATE", datas.get(clickGroupPosition));
                                                    MealsDto mealsDto = nameAndImages.get(clickGroupPosition);
                                                    intent.putExtra("MEALSDTO", mealsDto);
                                                    startActivity(intent);
                                                }
                                            });
                                            writeOffWeightAdapter.setOnChildLongClickListener(new WriteOffWeightAdapter.OnChildLongClickListener() {
                                                @Override
                                                public void childLongClick(final int LongClickGroupPosition, int LongClickedChildPosition) {
                                                    selfDialog = new SelfDialog(WriteOffWeightActivity.this);
                                                    selfDialog.setTitle("提示");
                                                    selfDialog.setMessage("是否删除此条饮食记录?");
                                                    selfDialog.setYesOnclickListener("继续删除", new SelfDialog.onYesOnclickListener() {
                                                        @Override
                                                        public void onYesClick() {
                                                            // The delete request is sent before the local
                                                            // removal and its outcome is not awaited, so the row
                                                            // disappears even if the server later reports an
                                                            // error.
                                                            delysjl(datas.get(LongClickGroupPosition), 7);
                                                            if (mapArrayList != null) {
                                                                for (Map<String, MealsDto> map : mapArrayList) {
                                                                    // Reads the date before the datas.remove call below;
                                                                    // reversing the order would remove the key of the
                                                                    // next day instead.
                                                                    map.remove(datas.get(LongClickGroupPosition));
                                                                }
                                                            }
                                                            // The same index is removed from datas,
                                                            // nameAndImages and childs so the three stay aligned
                                                            // for later clicks.
                                                            datas.remove(LongClickGroupPosition);
                                                            nameAndImages.remove(LongClickGroupPosition);
                                                            childs.remove(LongClickGroupPosition);
                                                            // Redraws from the lists this adapter was built
                                                            // with; the page counters are unchanged.
                                                            writeOffWeightAdapter.notifyDataSetChanged();
                                                            selfDialog.dismiss();
                                                        }
                                                    });
                                                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                                        @Override
                                                        public void onNoClick() {
                                                            selfDialog.dismiss();
                                                        }
                                                    });
                                                    selfDialog.show();
                                                }
                                            });

                                            /**
                                             * 显示大图
                                             */
                                            writeOffWeightAdapter.setViewLargerImage(new WriteOffWeightAdapter.ViewLargerImage() {
                                                @Override
                                                public void showBigImage(int position, List<String> imgs) {
                                                    Intent medical_img_intent1 = new Intent(WriteOffWeightActivity.this, ShowBigPicPhoto.class);
                                                    // The position and image list come from the adapter
                                                    // and are forwarded unchanged to the full-size
                                                    // viewer.
                                                    medical_img_intent1.putStringArrayListExtra("medical_pic_big", (ArrayList<String>) imgs);
                                                    medical_img_intent1.putExtra("medical_pic_big_position", position);
                                                    startActivity(medical_img_intent1);
                                                }
                                            });
                                        }
                                    } else {
                                        ToastUtil.showToast(cateringRes.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                // Issues the request after the listener is attached, so the response always finds
                // a handler.
                jsonBean.getMonitor(WriteOffWeightActivity.this, type, pageIndex, pageSize);
            }
        }).start();
    }

    /**
     * 删除饮食数据
     *
     * @param create_date 饮食记录日期
     * @param type        记录的类型
     */
    private void delysjl(final String create_date, final int type) {
        // Runs on its own thread, independent of any list load in progress; the list is not
        // reloaded after the delete.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String string) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(string, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    // Both outcomes show the server's message, so success and
                                    // failure look the same apart from the text.
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求失败");
                            }
                        });
                    }
                });
                // The record is identified by its date and type, sent as the string "7"; the
                // constant 0 is passed through as given. The application context is passed rather
                // than the activity.
                jsonBean.deleteMonitor(WriteOffWeightActivity.this.getApplication(), 0, create_date, type + "");
            }
        }).start();
    }

    /**
     * 接收传递过来的type类型，判断需要刷新那一界面
     */

    public void onEventMainThread(RefreshMyMedicalEb refreshMyMedicalEb) {
        // Events whose isRefresh is false are ignored whatever their type.
        if (refreshMyMedicalEb.isRefresh()) {
            // Only refresh type 985 reloads this list. It always reloads page 1 with 10 items and
            // type "7", the same values as the field defaults. The page-1 response replaces the
            // list, and the pageIndex field is reset to 1.
            if (refreshMyMedicalEb.getRefreshType() == 985) {
                pageIndex = 1;
                getBiteAndSup("7", 1, 10);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking; onPageStart here is paired with onPageEnd under the
        // same page name in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("WriteOffWeightActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the session and page opened in onResume, so each visit to this screen is counted
        // once.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("WriteOffWeightActivity");
    }
}
