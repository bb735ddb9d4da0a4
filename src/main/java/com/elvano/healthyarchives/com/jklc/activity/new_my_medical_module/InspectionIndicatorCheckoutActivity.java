/*
 * Lets the user search lab test indicator names, pick one, and return it to the caller as a
 * BiochemistryAuditing result. A keyword search calls requestDataFromNetCheck, which fetches one
 * page on a background thread, appends it to mCheckList and loads the next page when the list is
 * scrolled to the end of the loaded pages. Tapping an item or entering a name by hand leads to
 * searchExamAllInfo, which asks the server what inputs that item needs and turns the answer into a
 * BiochemistryAuditing. That object is saved in WeakDataHolderManager and put in the result
 * Intent, both under "BIOCHEMISTRY", with result code 211 before the activity finishes. Server
 * callbacks may arrive off the main thread, so every view change and every change to the adapter's
 * list goes through runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.AddChemistryCheckAdapter;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.ItemName;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.InspectionIndicator;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.SearchExamAllInfoRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.WeakDataHolderManager;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Callers receive the picked item through result code 211 and the "BIOCHEMISTRY" key, in the
 * Intent extra or in WeakDataHolderManager.
 */
public class InspectionIndicatorCheckoutActivity extends BaseActivity {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.bt_medical_cancel)
    TextView btMedicalCancel;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ib_medical_voice)
    ImageButton ibMedicalVoice;
    @BindView(R.id.lv_medical_name)
    ListView lvMedicalName;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_weizhaodao)
    TextView tvWeizhaodao;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.rv_search_result)
    RelativeLayout rvSearchResult;
    @BindView(R.id.tv_medical_title)
    TextView tvMedicalTitle;
    @BindView(R.id.et_medical_text)
    EditText etMedicalText;
    /**
     * One-based page to request. Each new search resets it to 1 and the scroll listener raises it;
     * the request thread reads it when it runs.
     */
    private int mPageIndex = 1;
    /**
     * Items per page sent to the server, also used to find the end of the loaded pages (page times
     * size).
     */
    private int mPageSize = 12;
    private String mKeyWords;
    private int mTotalNum;
    /**
     * Page count reported by the last response; paging stops once mPageIndex reaches it.
     */
    private int mTotalPage = 0;

    private AddChemistryCheckAdapter mCheckAdapter;
    private ArrayList<DiagnoseICDDto> mDiagnoseList = new ArrayList<>();
    private ArrayList<JkDrugMap> mDrugList = new ArrayList<>();
    /**
     * Backing list of mCheckAdapter, so the shown code adds to it only on the UI thread and clears
     * it only in the click handler.
     */
    private ArrayList<ItemName> mCheckList = new ArrayList<>();
    /**
     * Items of the most recently received page only, not the full result set.
     */
    private ArrayList<ItemName> list;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rv_add)
    RelativeLayout rv_add;
    @BindView(R.id.rv_drug_add)
    RelativeLayout rv_drug_add;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.v1)
    View v1;

    /**
     * Name of the last tapped list item; searchExamAllInfo copies it into the BiochemistryAuditing
     * it builds.
     */
    private String  name;

    /**
     * Last visible row index, saved when the scroll state changes and compared with the page
     * boundary.
     */
    private int visiblePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_indicator_checkout);
        // Binding must follow setContentView, since ButterKnife finds the annotated views in the
        // layout that is already set.
        ButterKnife.bind(this);
        titleText.setText("检验指标名称");
        etMedicalText.setHint("要查询的检验指标名称/关键字");
    }

    /**
     * These BaseActivity hooks are left empty; the setup is done in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_inspection_indicator_checkout;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.bt_medical_cancel, R.id.ib_medical_voice, R.id.rv_drug_add,R.id.title_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cancel button acts as the search button. An empty or blank keyword shows a
            // prompt and sends no request.
            case R.id.bt_medical_cancel:
                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                mKeyWords = etMedicalText.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyWords)) {
                    ToastUtil.showToast("请输入检验指标名称");
                    return;
                }
                // Clearing here makes a new search start from page 1 with an empty result list
                // instead of appending to the old one.
                mPageIndex = 1;
                mDiagnoseList.clear();
                mDrugList.clear();
                mCheckList.clear();
                requestDataFromNetCheck(mKeyWords);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.ib_medical_voice:
                // Runtime permission checks apply only from API 23. Older devices start voice
                // input straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Asks for audio and storage access with request code 222 and returns
                        // without starting voice input, so the user must tap again once it is
                        // granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                        return;
                    } else {
                        XunFeiUtils.startHearing(InspectionIndicatorCheckoutActivity.this, etMedicalText, false);
                    }
                } else {
                    XunFeiUtils.startHearing(InspectionIndicatorCheckoutActivity.this, etMedicalText, false);
                }
                break;
            // Manual entry: the typed name is returned at once with the default conditions
            // "parameterValue,parameterUnit", while searchExamAllInfo is also started for that
            // name on its own thread.
            case R.id.rv_drug_add:
                CommonUtils.hideKeyBoard(getApplicationContext(), etName);
                if (!etName.getText().toString().equals("")) {
                    searchExamAllInfo(etName.getText().toString(), null);
                    BiochemistryAuditing b = new BiochemistryAuditing();
                    b.setAuditing_conditions("parameterValue,parameterUnit");
                    b.setName(etName.getText().toString());
                    Intent intent=new Intent();
                    // The same object goes into the weak holder and into the Intent extra under
                    // one key, so the caller can read it either way.
                    WeakDataHolderManager.getInstance().saveData("BIOCHEMISTRY",b);
                    intent.putExtra("BIOCHEMISTRY",b);
                    setResult(211, intent);
                    finish();
                }else {
                    ToastUtil.showToast("您可以手动补全药品名称");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从网络获取检验数据
     */
    private void requestDataFromNetCheck(final String keyWords) {
        // Shows the spinner panel. Every callback path below hides it again or clears its
        // animation.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                // Stops the spinner rotation before parsing, whatever the outcome of the response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                    }
                });
                InspectionIndicator inspectionIndicator = GsonUtil.parseJsonToBean(response, InspectionIndicator.class);
                // A response that does not parse, or has a nonzero errorCode, hides the loading
                // view and shows a failure message.
                if (inspectionIndicator != null && inspectionIndicator.getErrorCode() == 0) {
                    // Totals come from this response and replace earlier values, so mTotalPage
                    // always reflects the latest page fetched.
                    mTotalPage = inspectionIndicator.getTotalPages();
                    list = (ArrayList<ItemName>) inspectionIndicator.getList();
                    mTotalNum = inspectionIndicator.getTotalNum();
                    if (list != null && list.size() > 0) {
                        // Effectively final copy of the page so the UI-thread runnables below can
                        // capture it.
                        final ArrayList<ItemName> newItems = list;
                        // The first non-empty page creates the adapter and wires the scroll and
                        // click listeners once. Later pages only append and refresh.
                        if (mCheckAdapter == null) {
                            mCheckAdapter = new AddChemistryCheckAdapter(getApplicationContext(), mCheckList);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvNone.setVisibility(View.GONE);
                                    rv_add.setVisibility(View.GONE);
                                    lvMedicalName.setVisibility(View.VISIBLE);
                                    // Items are added before setAdapter, so the list shows the
                                    // whole first page as soon as it is attached.
                                    mCheckList.addAll(newItems);
                                    lvMedicalName.setAdapter(mCheckAdapter);
                                    tvMedicalTitle.setText("找到相关检查" + mTotalNum + "条");
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                    rvLoading.setVisibility(View.GONE);
                                    lvMedicalName.setDividerHeight(0);
                                    lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                // Example with page size 12: after page 1, the last
                                                // visible index 11 gives 11 + 1 == 1 * 12. If more
                                                // pages exist, page 2 is requested, and the next
                                                // check waits for index 23.
                                                visiblePosition = lvMedicalName.getLastVisiblePosition();
                                                if (visiblePosition + 1 == (mPageIndex * mPageSize) && (mPageIndex < mTotalPage)) {
                                                    mPageIndex++;
                                                    // The request runs asynchronously, so the new items
                                                    // are not yet in mCheckList when the scroll calls
                                                    // below use its size.
                                                    requestDataFromNetCheck(mKeyWords);
                                                    lvMedicalName.smoothScrollToPosition(mCheckList.size() - mPageSize);
                                                    lvMedicalName.setSelection(mCheckList.size() - mPageSize);
                                                }
                                        }

                                        @Override
                                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                        }
                                    });
                                    lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The position indexes mCheckList directly, since the
                                            // list has no header rows.
                                            ItemName itemName = mCheckList.get(position);
                                            name = itemName.getItemName();
                                            searchExamAllInfo(name,null);
                                        }
                                    });
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvNone.setVisibility(View.GONE);
                                    rv_add.setVisibility(View.GONE);
                                    lvMedicalName.setVisibility(View.VISIBLE);
                                    // Setting the adapter again re-attaches it after a new search
                                    // cleared the shared list. The same adapter instance is kept.
                                    lvMedicalName.setAdapter(mCheckAdapter);
                                    tvMedicalTitle.setText("找到相关检查" + mTotalNum + "条");
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                    rvLoading.setVisibility(View.GONE);
                                    lvMedicalName.setDividerHeight(0);
                                    // Adding and then notifying on the UI thread keeps the
                                    // adapter's count in step with the list it reads.
                                    mCheckList.addAll(newItems);
                                    mCheckAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server returned no items for this page. The manual-entry
                                // panel appears only when nothing was loaded before, so an empty
                                // later page keeps earlier results visible.
                                tvNone.setVisibility(View.VISIBLE);
                                rvSearchResult.setVisibility(View.VISIBLE);
                                tvMedicalTitle.setText("找到相关检查" + mTotalNum + "条");
                                if (mCheckList.size() == 0){
                                    rv_add.setVisibility(View.VISIBLE);
                                    lvMedicalName.setVisibility(View.GONE);
                                }
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                // Pre-fills the manual-entry name with the search keyword.
                                setText();
                                tvWeizhaodao.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast("服务器异常，请求错误");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        ToastUtil.showToast("网络请求失败");
                    }
                });
            }
        });
        // The network call runs on a new thread each time. Its result comes back through the
        // listener set above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // mPageIndex is read when the thread runs, after any increment made just before
                // the thread started.
                jsonBean.searchExaminationNew(keyWords, mPageIndex, mPageSize);
            }
        }).start();
    }

    /**
     * Fetches the input rules for one item on a background thread. On success it builds a
     * BiochemistryAuditing, sets result 211 and finishes. A parse failure does nothing, and a
     * server error code shows the server's message.
     */
    private void searchExamAllInfo(final String itemName,final String parameterName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing happens inside the UI runnable, so the activity result
                                // is set and finish is called from the main thread.
                                SearchExamAllInfoRes info = GsonUtil.parseJsonToBean(response, SearchExamAllInfoRes.class);
                                if (info != null) {
                                    if (info.getErrorCode() == 0) {
                                        BiochemistryAuditing b = new BiochemistryAuditing();
                                        // inputNum and the words in auditing_conditions choose the
                                        // item type: 2 gives type 1, 3 gives type 2 (units) or
                                        // type 3 (methods), and 4 gives type 4 with units, usages
                                        // and methods.
                                        if (info.getInputNum() == 2) {
                                            b.setItemType(1);
                                            b.setAuditing_conditions(info.getAuditing_conditions());
                                            b.setName(name);
                                        } else if (info.getInputNum() == 3 && info.getAuditing_conditions().indexOf("parameterUnit") != -1) {
                                            b.setItemType(2);
                                            b.setAuditing_conditions(info.getAuditing_conditions());
                                            b.setName(name);
                                            b.setUnitSet(info.getUnitSet());
                                        } else if (info.getInputNum() == 3 && info.getAuditing_conditions().indexOf("checkMethod") != -1) {
                                            b.setItemType(3);
                                            b.setAuditing_conditions(info.getAuditing_conditions());
                                            b.setName(name);
                                            b.setMethodSet(info.getMethodSet());
                                        } else if (info.getInputNum() == 4) {
                                            b.setItemType(4);
                                            b.setAuditing_conditions(info.getAuditing_conditions());
                                            b.setName(name);
                                            b.setUnitSet(info.getUnitSet());
                                            b.setUsageSet(info.getUsageSet());
                                            b.setMethodSet(info.getMethodSet());
                                            // Type 4 also marks that a test time is wanted when
                                            // the conditions mention "testTime".
                                            if (info.getAuditing_conditions().indexOf("testTime") != -1) {
                                                b.setHaveTime(true);
                                            }
                                        } else {
                                            // Any other inputNum gets the default conditions only,
                                            // with no item type or name set on the object.
                                            b.setAuditing_conditions("parameterValue,parameterUnit");
                                        }
                                        Intent intent = new Intent();
                                        WeakDataHolderManager.getInstance().saveData("BIOCHEMISTRY",b);
                                        intent.putExtra("BIOCHEMISTRY", b);
                                        setResult(211, intent);
                                        finish();
                                    } else {
                                        // The server's error message is shown and the activity
                                        // stays open, so the user can pick again.
                                        ToastUtil.showToast(info.getErrorMessage());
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
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                jsonBean.searchExamAllInfo(itemName, parameterName);
            }
        }).start();
    }

    /**
     * Copies the trimmed search keyword into the manual-entry field and puts the cursor at its
     * end. A blank keyword leaves the field as it is.
     */
    private void setText() {
        // This local name is separate from the name field, which holds the tapped list item.
        String name = etMedicalText.getText().toString().trim();
        if(!TextUtils.isEmpty(name))
        {
            etName.setText(name);
            etName.setSelection(name.length());
        }
    }

    /**
     * Opens the manual-entry panel on demand, even when search results exist.
     */
    @OnClick(R.id.tv1)
    public void onViewClicked() {
        rv_add.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the panel is
        // shown.
        lvMedicalName.setVisibility(View.INVISIBLE);
        setText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page timing start here and are ended in onPause, keeping each
        // start and end paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("InspectionIndicatorCheckoutActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("InspectionIndicatorCheckoutActivity");
    }
}
