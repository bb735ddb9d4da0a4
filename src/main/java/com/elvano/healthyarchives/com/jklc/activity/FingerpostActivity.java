/*
 * Search screen for guides: each edit to etMedicalText sends a paged keyword query on a background
 * thread and shows the results in lvMedicalName, while an empty box shows the saved search history
 * read through GuideQueryDao. Results build up in guideList, which the result adapter displays
 * directly; a new query text clears it and restarts at page 1, and scrolling to the end of a full
 * page requests the next page. Tapping a result opens GuideForDetailsActivity and saves a
 * "title-id" entry to the history, and tapping a history entry splits that string to open the same
 * screen. Background work returns to the UI thread through runOnUiThread before it touches views
 * or the shared lists.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GuideTheQueryAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.SearchGuideQueryAdapter;
import com.elvano.healthyarchives.com.jklc.db.GuideQueryDao;
import com.elvano.healthyarchives.com.jklc.entity.GuideInquiry;
import com.elvano.healthyarchives.com.jklc.entity.SearchGuideInquiry;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.UIUtils;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;

import java.util.ArrayList;
import java.util.List;

public class FingerpostActivity extends BaseActivity {

    /**
     * The 1-based page to fetch next. It is reset to 1 whenever the query text changes or cancel
     * is tapped, and incremented before each next-page request.
     */
    private int pageIndex = 1;
    /**
     * Expected items per full page. It is not sent with the request; the scroll listener uses it
     * only to tell whether the pages loaded so far were all full.
     */
    private int pageSize = 20;
    private int lastPage;
    private int visiblePosition;
    @BindView(R.id.ib_medical_voice)
    ImageButton ibMedicalVoice;
    @BindView(R.id.bt_medical_cancel)
    TextView btMedicalCancel;
    @BindView(R.id.et_medical_text)
    EditText etMedicalText;
    @BindView(R.id.lv_medical_name)
    ListView lvMedicalName;
    @BindView(R.id.tv_medical_title)
    TextView tvMedicalTitle;
    private SearchGuideInquiry searchGuideInquiry;
    /**
     * Results from every page loaded for the current query. The result adapter is built over this
     * same list, so it is changed in place and the adapter notified rather than replaced.
     */
    private List<GuideInquiry> guideList = new ArrayList<>();
    private SearchGuideQueryAdapter searchGuideQueryAdapter;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.rv_search_result)
    RelativeLayout rvSearchResult;
    @BindView(R.id.rv_search_history)
    RelativeLayout rvSearchHistory;

    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    private GuideQueryDao guideQueryDao;
    /**
     * History strings from the last getHistoryData read. They are written on a background thread,
     * then read on the UI thread by the history adapter and its item click listener.
     */
    private ArrayList<String> mAllHistory;
    /**
     * Together with mFirstVisibleItem, this records the first visible row when a scroll gesture
     * begins, so the idle handler can tell a downward scroll from an upward one.
     */
    private boolean mIsScroll;
    private int mFirstVisibleItem = 0;
    @BindView(R.id.lv_search_history)
    ListView lvSearchHistory;
    private boolean isFirstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerpost);

        // Views must be bound before initData, because initData registers listeners on the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        guideQueryDao = new GuideQueryDao(this);
        getHistoryData();

        etMedicalText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves non-blank text restarts at page 1 and sends a request, so
                // each keystroke starts a query. An answer for text that has since changed is
                // dropped in the searchGuideInquiry callback.
                String etText = etMedicalText.getText().toString().trim();

                if (!TextUtils.isEmpty(etText)) {
                    pageIndex = 1;
                    guideList.clear();
                    rvSearchHistory.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.VISIBLE);
                    searchGuideInquiry(etText, pageIndex);
                } else {
                    // The result adapter exists only after the first page-1 response, so before
                    // that there is nothing on screen to clear.
                    if(searchGuideQueryAdapter != null) {
                        guideList.clear();
                        tvMedicalTitle.setVisibility(View.INVISIBLE);
                        searchGuideQueryAdapter.notifyDataSetChanged();
                    }
                    rvSearchResult.setVisibility(View.GONE);
                    rvSearchHistory.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == SCROLL_STATE_IDLE) {
                    int firstVisiblePosition = lvMedicalName.getFirstVisiblePosition();
                    mIsScroll = false;
                    // More results load only when the list has moved down since the gesture began
                    // and the last loaded row is visible.
                    if (firstVisiblePosition > mFirstVisibleItem && lvMedicalName.getLastVisiblePosition() == guideList.size() - 1) {
                        visiblePosition = lvMedicalName.getLastVisiblePosition();
                        // The next page is requested only when the loaded count is an exact
                        // multiple of pageSize. With pageIndex 1 and 20 items, last index 19 gives
                        // 19 + 1 == 1 * 20, so page 2 loads. If page 1 returned 15 items, 15 != 20
                        // and paging stops.
                        if (visiblePosition + 1 == pageIndex * pageSize) {
                            pageIndex++;
                            searchGuideInquiry(etMedicalText.getText().toString().trim(), pageIndex);
                            mFirstVisibleItem = firstVisiblePosition;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the first onScroll of a gesture records the starting row; the flag is
                // cleared when scrolling goes idle.
                if (!mIsScroll) {
                    mFirstVisibleItem = lvMedicalName.getFirstVisiblePosition();
                    mIsScroll = true;
                }
            }

        });

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fingerpost;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({2131755285, 2131755286, 2131755287, 2131756179})
    public void onViewClicked(View view) {
        // Each branch acts only when UIUtils.isFastClick() returns true.
        switch (view.getId()) {
            case R.id.ib_medical_voice:
                if (UIUtils.isFastClick()) {
                    // Below API 23, permissions are granted at install, so voice input starts at
                    // once. On newer versions it starts only if RECORD_AUDIO is already granted;
                    // otherwise the audio and storage permissions are requested with code 222 and
                    // nothing starts yet.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(FingerpostActivity.this, Manifest.permission.RECORD_AUDIO);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(FingerpostActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                        } else {
                            XunFeiUtils.startHearing(FingerpostActivity.this, etMedicalText, false);
                        }
                    } else {
                        XunFeiUtils.startHearing(FingerpostActivity.this, etMedicalText, false);
                    }
                }
                break;
            case R.id.bt_medical_cancel:
                if (UIUtils.isFastClick()) {
                    String etText = etMedicalText.getText().toString().trim();
                    // Repeats the current query from page 1 with an empty list.
                    pageIndex = 1;
                    guideList.clear();
                    searchGuideInquiry(etText, pageIndex);
                }
                break;
            case R.id.tv_clear_all:
                if (UIUtils.isFastClick()) {
                    // History is read first, so an empty store shows a notice instead of calling
                    // deleteAll.
                    ArrayList<String> all = guideQueryDao.findAll();
                    if (all.size() > 0) {
                        boolean isSuccess = guideQueryDao.deleteAll();
                        if (isSuccess) {
                            ToastUtil.showToast(getApplication(), "删除所有历史信息成功");
                            // Reloading after a successful delete reads back an empty store, which
                            // hides the history list.
                            getHistoryData();
                            tvHistory.setVisibility(View.GONE);
                            tvClearAll.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToast(getApplication(), "删除所有历史信息失败");
                        }
                    } else {
                        ToastUtil.showToast(getApplication(), "暂无历史信息");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * History adapter; it stays null until the first non-empty history read.
     */
    private GuideTheQueryAdapter guideTheQueryAdapter;

    /**
     * Reads all history entries off the UI thread, then on the UI thread rebuilds the history
     * adapter and shows the list if there is at least one entry, or hides the list if the read is
     * null or empty. It runs at start, after clear-all and after a single entry is deleted.
     */
    public void getHistoryData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAllHistory = guideQueryDao.findAll();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAllHistory != null && mAllHistory.size() > 0) {
                            if (guideTheQueryAdapter == null) {
                                setHistoryAdapter();
                            } else {
                                setHistoryAdapter();
                                guideTheQueryAdapter.notifyDataSetChanged();
                                lvSearchHistory.setVisibility(View.VISIBLE);
                                rvSearchResult.setVisibility(View.GONE);
                                lvSearchHistory.setVisibility(View.VISIBLE);
                                isFirstIn = false;
                            }
                        } else {
                            lvSearchHistory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }

    private void setHistoryAdapter() {
        // Builds a new adapter over the current mAllHistory. Its callback deletes the tapped entry
        // through the DAO and reloads the history when the delete succeeds.
        guideTheQueryAdapter = new GuideTheQueryAdapter(mAllHistory, new GuideTheQueryAdapter.ClickCallBack() {
            @Override
            public void viewClicked(View view, int position) {
                String medicalName = guideTheQueryAdapter.getItem(position);
                boolean delete = guideQueryDao.delete(medicalName);
                if (delete) {
                    ToastUtil.showToast(getApplication(), "删除成功");
                    getHistoryData();
                } else {
                    ToastUtil.showToast(getApplication(), "删除失败");
                }

            }
        });
        lvSearchHistory.setAdapter(guideTheQueryAdapter);
        lvSearchHistory.setVisibility(View.VISIBLE);
        rvSearchResult.setVisibility(View.GONE);
        lvSearchHistory.setVisibility(View.VISIBLE);
        lvSearchHistory.setDividerHeight(0);
        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are stored as "title-id"; the title itself may contain '-'
                String item = mAllHistory.get(position);
                int separator = item.lastIndexOf("-");
                String[] split = {item.substring(0, separator), item.substring(separator + 1)};
                Intent intent = new Intent();
                // Integer.valueOf throws NumberFormatException if the text after the last '-' is
                // not a number. For example, "A-B-42" gives title "A-B" and id 42.
                intent.putExtra("detailsId", Integer.valueOf(split[1]));
                intent.putExtra("title", split[0]);
                intent.setClass(FingerpostActivity.this, GuideForDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts one search request on a new thread; pageIndex here is the page to fetch and shadows
     * the field. The reply is handled on the UI thread: a page-1 reply creates a new result
     * adapter, and later pages append to guideList and notify the existing adapter.
     */
    private void searchGuideInquiry(final String etText, final int pageIndex) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the reply if the box text changed after the request was sent, so a
                        // slow reply for "ab" cannot add to the results for "abc".
                        if (!etText.equals(etMedicalText.getText().toString().trim())) {
                            return;
                        }
                        searchGuideInquiry = GsonUtil.parseJsonToBean(response, SearchGuideInquiry.class);
                        // A null parse result is ignored with no message.
                        if (searchGuideInquiry != null) {
                            if (searchGuideInquiry.getErrorCode() == 0) {
                                List<GuideInquiry> list = searchGuideInquiry.getPage().getList();

                                int total = searchGuideInquiry.getPage().getTotal();
                                lastPage = searchGuideInquiry.getPage().getLastPage();
                                if (list != null && list.size() > 0) {
                                    // Appends rather than replaces; callers clear guideList before
                                    // requesting page 1.
                                    guideList.addAll(list);
                                }
                                tvMedicalTitle.setVisibility(View.VISIBLE);
                                // The count shown is the total reported by the server, not the
                                // size of guideList.
                                tvMedicalTitle.setText("找到指南约" + total + "条");

                                // Page 1 gets a new adapter and item click listener bound to
                                // guideList; later pages reuse them.
                                if (pageIndex == 1) {
                                    searchGuideQueryAdapter = new SearchGuideQueryAdapter(guideList);
                                    lvMedicalName.setAdapter(searchGuideQueryAdapter);
                                    lvMedicalName.setDividerHeight(0);

                                    lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            int detailsId = guideList.get(position).getId();
                                            String title = guideList.get(position).getTitle();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("detailsId", detailsId);
                                            bundle.putString("title", title);
                                            startActivity(GuideForDetailsActivity.class, bundle);
                                            // Saved in the "title-id" form that the history click
                                            // handler splits on the last '-'.
                                            guideQueryDao.add(title + "-" + detailsId);
                                        }
                                    });
                                } else {
                                    if(searchGuideQueryAdapter != null) {
                                        searchGuideQueryAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(FingerpostActivity.this, searchGuideInquiry.getErrorMessage());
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
                        ToastUtil.showToast(FingerpostActivity.this, "服务器异常，请求错误");
                    }
                });
            }
        });
        // The listener is set before the thread starts, so the callback is in place before any
        // reply can arrive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.searchGuideInquiry(etText, pageIndex);
            }
        }).start();
    }

}
