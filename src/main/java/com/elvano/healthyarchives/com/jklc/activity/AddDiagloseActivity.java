/*
 * Lets the user look up a diagnosis, drug, disease or check item by keyword, pick one from the
 * paged results, or type a name by hand, and then sends the choice back over EventBus and closes.
 * The intent extra "disease_history_type" sets mType, which picks the titles, the search request
 * and the kind of object that is posted. Typing or the search button clears the three result
 * lists, bumps mSearchSeq and starts a request on a new thread. The response is parsed on that
 * thread, and the list and view changes are posted to the UI thread. Scrolling to the end of the
 * loaded rows asks for the next page.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.AddChemistryCheckAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.AddDiagloseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.AddDrugAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.ChemistryCheckDataMap;
import com.elvano.healthyarchives.com.jklc.entity.ChemistryCheckResponseEntity;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckChemistryNameEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.ItemName;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Search-and-pick screen. Its result leaves only through EventBus posts made just before finish(),
 * so callers must be registered for DiagnoseICDDto, JkDrugMap, ItemName or Set events.
 */
public class AddDiagloseActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.et_medical_text)
    EditText etMedicalText;
    @BindView(R.id.bt_medical_cancel)
    TextView btMedicalCancel;
    @BindView(R.id.ib_medical_voice)
    ImageButton ibMedicalVoice;
    @BindView(R.id.rv_search)
    RelativeLayout rvSearch;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.lv_medical_name)
    ListView lvMedicalName;
    @BindView(R.id.tv_medical_title)
    TextView tvMedicalTitle;
    @BindView(R.id.rv_search_result)
    RelativeLayout rvSearchResult;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_add)
    RelativeLayout rv_add;
    @BindView(R.id.rv_drug_add)
    RelativeLayout rv_drug_add;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @BindView(R.id.im)
    ImageView im;
    /**
     * Each adapter is created the first time its search returns rows and wraps the matching list
     * field, so adding to that list and calling notifyDataSetChanged updates the shown rows.
     */
    private AddDiagloseAdapter mDiagnoseAdapter;
    private AddDrugAdapter mDrugAdapter;
    private AddChemistryCheckAdapter mCheckAdapter;
    /**
     * Page number of the next request, starting at 1. Every new keyword search resets it to 1, and
     * the scroll listeners raise it by one for each further page.
     */
    private int mPageIndex = 1;
    /**
     * Rows asked for per page. The paging test compares it with the last visible row, so a full
     * page is assumed to fill exactly this many rows.
     */
    private int mPageSize = 12;
    /**
     * The trimmed query. The scroll listeners re-read it when they ask for the next page, rather
     * than the argument of the first request.
     */
    private String mKeyWords;
    /**
     * Page count reported by the last successful response, so paging stops once mPageIndex reaches
     * it.
     */
    private int mTotalPage = 0;
    //诊断
    private ArrayList<DiagnoseICDDto> mDiagnoseList = new ArrayList<DiagnoseICDDto>();
    //药品
    private ArrayList<JkDrugMap> mDrugList = new ArrayList();
    //检查项目
    private ArrayList<ItemName> mCheckList = new ArrayList();
    private int mType = -1;  //1-诊断 2-药品 3-疾病 4-检查
    /**
     * Result count reported by the server for diagnosis and drug searches. It is shown in the
     * result title and is not set by check searches.
     */
    private int mTotalNum = 0;
    /**
     * Text passed in as "disease_history_info". It prefills the search box.
     */
    private String mData;
    /**
     * Last visible list position, saved by the scroll listeners when the scroll state changes and
     * used by the check search to pick the row to select.
     */
    private int visiblePosition;
    /**
     * Value of the "monitor_type" extra. It is copied into the type of every DiagnoseICDDto this
     * screen posts.
     */
    private String mStringType;
    /**
     * Search generation counter. Every cleared or new search increments it, and each request
     * captures it, so a response whose captured value no longer matches is dropped on the UI
     * thread. For example, typing "ab" sends request 1 and typing "abc" sends request 2, so a late
     * reply to request 1 finds 1 != 2 and returns. Next-page requests do not increment it, so
     * their replies are kept.
     */
    private int mSearchSeq = 0;


    /**
     * Reads the three intent extras before anything uses them, binds the views, registers for
     * EventBus events, then runs doBusiness directly to set up the screen for mType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is missing. No branch below matches -1, so titles stay as in the
        // layout and no search is ever sent.
        mType = getIntent().getIntExtra("disease_history_type", -1);
        mData = getIntent().getStringExtra("disease_history_info");
        mStringType = getIntent().getStringExtra("monitor_type");
        setContentView(R.layout.activity_add_diaglose);
        // ButterKnife must bind before doBusiness, because doBusiness writes to the bound views at
        // once.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread can close this
        // screen for as long as it exists.
        EventBus.getDefault().register(this);
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Returns 0 because the layout is set in onCreate with setContentView.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    /**
     * Sets the title, hint and tip text for the current mType, prefills the search box, and then
     * attaches the watcher that drives the searches.
     */
    @Override
    public void doBusiness(final Context mContext) {

        // Types 1 and 3 both search diagnoses later on. Only the texts and the result title
        // wording differ between them.
        if (mType == 1) { //输入诊断
            titleText.setText("输入诊断");
            tvTips.setText("注：如您未搜索到相关诊断名称，请点击此处");

        } else if (mType == 2) {//输入药品
            titleText.setText("输入药品");
            etMedicalText.setHint("要查询的药品名称/关键字");
            tvTips.setText("注：如您未搜索到相关药品名称，请点击此处");
        } else if (mType == 3) { //输入疾病
            titleText.setText("输入疾病名称");
            etMedicalText.setHint("要查询的疾病名称/关键字");
            tv1.setText("您可以手动输入疾病名称");
            tvTips.setText("注：如您未搜索到相关疾病名称，请点击此处");
        } else if (mType == 4) { //输入检查
            titleText.setText("输入检查名称");
            etMedicalText.setHint("要查询的检查名称/关键字");
            tv1.setText("您可以手动输入检查名称");
            tvTips.setText("注：如您未搜索到相关检查名称，请点击此处");
        }

        // The prefill is done before the TextWatcher is attached, so passing text in fills the box
        // without starting a search. The user has to edit the text or press the search button.
        if (!TextUtils.isEmpty(mData)) {
            etMedicalText.setText(mData);
            etMedicalText.setSelection(mData.length());
        }

        etMedicalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so every keystroke that leaves non-empty text starts a
                // fresh search for page 1.
                mKeyWords = etMedicalText.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyWords)) {
                    // Bumping the counter even when the box is emptied makes any reply still in
                    // flight get dropped, so old rows don't reappear in the now empty list.
                    mSearchSeq++;
                    mDiagnoseList.clear();   //网络数据源
                    mDrugList.clear();
                    mCheckList.clear();
                    tvMedicalTitle.setVisibility(View.GONE);
                    // Each adapter is null until its first search returns rows, so each one is
                    // checked before it is notified.
                    if (mCheckAdapter != null) {
                        mCheckAdapter.notifyDataSetChanged();
                    }
                    if (mDiagnoseAdapter != null) {
                        mDiagnoseAdapter.notifyDataSetChanged();
                    }
                    if (mDrugAdapter != null) {
                        mDrugAdapter.notifyDataSetChanged();
                    }
                } else {   //　输入框有文字，搜索
                    // Page and lists are reset before the request, so replies for this search
                    // start from an empty list and from page 1.
                    mPageIndex = 1;
                    mSearchSeq++;
                    mDiagnoseList.clear();
                    mDrugList.clear();
                    mCheckList.clear();
                    if (mType == 1) { //诊断
                        requestDataFromNetDiagnose(mKeyWords);
                    } else if (mType == 2) { //药品
                        requestDataFromNetDrug(mKeyWords);
                    } else if (mType == 3) { //疾病
                        requestDataFromNetDiagnose(mKeyWords);
                    } else if (mType == 4) { //检查
                        requestDataFromNetCheck(mKeyWords);
                    }
                }
            }
        });
    }

    /**
     * Handles the manual-entry switch, back, the search button, starting hearing into the search
     * box, and confirming a typed name.
     */
    @OnClick({R.id.rv_bottom, R.id.bt_medical_cancel, R.id.ib_medical_voice, R.id.rv_drug_add, R.id.title_img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches from the result list to the manual-entry panel and copies the current query
            // into etName, so the user only needs to correct it.
            case R.id.rv_bottom:
                rvBottom.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.GONE);
                rv_add.setVisibility(View.VISIBLE);
                String str = etMedicalText.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    etName.setText(str);
                    etName.setSelection(str.length());
                }
                CommonUtils.showKeyboard(etName, this);

                break;
            // The keyboard is hidden first, while the activity and its window are still there, and
            // then the screen closes without posting anything.
            case R.id.title_img_back:
                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                finish();
                break;
            case R.id.bt_medical_cancel:
                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                mKeyWords = etMedicalText.getText().toString().trim();
                // The search button reruns the search from page 1, the same way the text watcher
                // does.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    mPageIndex = 1;
                    mSearchSeq++;
                    mDiagnoseList.clear();
                    mDrugList.clear();
                    mCheckList.clear();
                    //搜索
                    if (mType == 1) { //诊断
                        requestDataFromNetDiagnose(mKeyWords);
                    } else if (mType == 2) { //药品
                        requestDataFromNetDrug(mKeyWords);
                    } else if (mType == 3) {  //输入疾病
                        requestDataFromNetDiagnose(mKeyWords);
                    } else if (mType == 4) {  //输入检查
                        requestDataFromNetCheck(mKeyWords);
                    }
                } else {
                    // With an empty query no request is sent, and only a prompt for the current
                    // mType is shown.
                    if (mType == 1) { //诊断项目
                        ToastUtil.showToast("请输入诊断");
                    } else if (mType == 2) { //药品项目
                        ToastUtil.showToast("请输入药品名称");
                    } else if (mType == 3) { //输入疾病
                        ToastUtil.showToast("请输入疾病名称");
                    } else if (mType == 4) { //输入检查
                        ToastUtil.showToast("请输入检查名称");
                    }
                }
                break;
            case R.id.ib_medical_voice:
                // From API 23 on, RECORD_AUDIO must be granted at runtime before hearing starts.
                // Older versions start at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 222 is matched in onRequestPermissionsResult, which starts
                        // hearing if the grant succeeds.
                        ActivityCompat.requestPermissions(this, new String[]{
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                222);
                    } else {
                        XunFeiUtils.startHearing(this, etMedicalText, false);
                    }

                } else {
                    XunFeiUtils.startHearing(this, etMedicalText, false);
                }

                break;
            // Confirms the name typed in etName. It posts the object that mType needs and closes,
            // and the name is trimmed but may be empty.
            case R.id.rv_drug_add:
                if (mType == 1) {
                    DiagnoseICDDto diagnoseICDDto = new DiagnoseICDDto();
                    diagnoseICDDto.setType(mStringType);
                    diagnoseICDDto.setDisease_name(etName.getText().toString().trim());
                    EventBus.getDefault().post(diagnoseICDDto);
                } else if (mType == 2) { //药品项目
                    JkDrugMap drugMap = new JkDrugMap();
                    drugMap.setDrug_name(etName.getText().toString().trim());
                    EventBus.getDefault().post(drugMap);
                } else if (mType == 3) {  //输入疾病
                    DiagnoseICDDto diagnoseICDDto = new DiagnoseICDDto();
                    diagnoseICDDto.setType(mStringType);
                    diagnoseICDDto.setDisease_name(etName.getText().toString().trim());
                    EventBus.getDefault().post(diagnoseICDDto);
                } else if (mType == 4) { //输入检查
                    ItemName item = new ItemName();
                    item.setItemName(etName.getText().toString().trim());
                    EventBus.getDefault().post(item);
                }
                // This runs for every mType, so with mType -1 the screen closes without posting
                // anything.
                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                finish();
                break;
        }
    }


    /**
     * 处理权限回调结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 222 is handled here. Any other code goes to the superclass.
        switch (requestCode) {
            case 222:
                // Only the first result, which is RECORD_AUDIO, is checked, so hearing starts even
                // if the storage permissions were refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(this, etMedicalText, false);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 请求网络数据
     *
     * @param str
     */
    private void requestDataFromNetDiagnose(final String str) {
        // Captured before the thread starts. Each UI runnable compares it with mSearchSeq to tell
        // whether a newer search has begun since.
        final int seq = mSearchSeq;
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // A fresh JsonBean per request keeps each listener bound to its own request and its
        // captured seq.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                    }
                });
                // isSuccess runs on whatever thread JsonBean reports on, so every view change
                // below is sent through runOnUiThread. The list fields are changed there as well,
                // and a response for an older search is dropped.
                GetCheckResultEntity getCheckResultEntity = GsonUtil.parseJsonToBean(result, GetCheckResultEntity.class);
                // If parsing gives null, or errorCode is not 0, only the animation is stopped, and
                // the loading panel and lists stay as they are.
                if (getCheckResultEntity != null) {
                    if (getCheckResultEntity.getErrorCode() == 0) {// 0为正常
                        // The page and result totals are taken from each successful reply and read
                        // later by the paging test and the title.
                        mTotalPage = getCheckResultEntity.getTotalPages();
                        mTotalNum = getCheckResultEntity.getTotalNum();
                        ArrayList<DiagnoseICDDto> requestList = getCheckResultEntity.getDiagnoseList();
                        if (requestList != null && requestList.size() > 0) {
                            // The first reply with rows builds the adapter and wires the scroll
                            // and click listeners once. Later replies take the else branch and
                            // only append and notify.
                            if(mDiagnoseAdapter == null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != mSearchSeq) return;
                                        mDiagnoseList.addAll(requestList);
                                        // The adapter wraps mDiagnoseList itself, so later addAll
                                        // calls on that list show up after notifyDataSetChanged.
                                        mDiagnoseAdapter = new AddDiagloseAdapter(getApplicationContext(), mDiagnoseList);
                                        tvNone.setVisibility(View.GONE);
                                        rv_add.setVisibility(View.GONE);
                                        lvMedicalName.setAdapter(mDiagnoseAdapter);
                                        lvMedicalName.setVisibility(View.VISIBLE);
                                        // The title uses the server total, not the loaded row
                                        // count, so it can read 30 while only 12 rows are loaded.
                                        tvMedicalTitle.setText("找到相关诊断" + mTotalNum + "条");
                                        if(mType == 3){
                                            tvMedicalTitle.setText("找到相关疾病" + mTotalNum + "条");}
                                        rvBottom.setVisibility(View.VISIBLE);
                                        rvSearchResult.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        // 移除listview的分割线
                                        lvMedicalName.setDividerHeight(0);
                                        // 滑动控件的滚动监听的处理事件
                                        lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {

                                            @Override
                                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                // The paging test runs only when the scroll state
                                                // changes, such as when a fling stops, and not on
                                                // every scrolled pixel.
                                                visiblePosition = lvMedicalName.getLastVisiblePosition();
                                                // 监听界面是否滑动到最底层（ListView的下标一般是从0开始）
                                                if (visiblePosition + 1 == mPageIndex * mPageSize && mPageIndex < mTotalPage) {
                                                    mPageIndex++;
                                                    requestDataFromNetDiagnose(mKeyWords);
                                                    // The new page has not arrived yet, so this uses the
                                                    // current size. With 24 rows it scrolls to and
                                                    // selects row 12, the first row of the last loaded
                                                    // page.
                                                    lvMedicalName.smoothScrollToPosition(mDiagnoseList.size() - 12);
                                                    lvMedicalName.setSelection(mDiagnoseList.size() - 12);
                                                }
                                            }

                                            @Override
                                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                            }
                                        });

                                        //listView控件的条目点击处理事件
                                        lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The row object is given mStringType before it is
                                                // posted, just as the manual-entry path does for
                                                // types 1 and 3.
                                                DiagnoseICDDto diagnoseICDDto = mDiagnoseAdapter.getItem(position);
                                                diagnoseICDDto.setType(mStringType);
                                                EventBus.getDefault().post(diagnoseICDDto);
                                                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                                                finish();
                                            }
                                        });
                                    }
                                });
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Appending page after page keeps earlier rows, and the
                                        // dropped-reply check keeps a stale page from being added
                                        // to a newer search.
                                        if (seq != mSearchSeq) return;
                                        mDiagnoseList.addAll(requestList);
                                        tvNone.setVisibility(View.GONE);
                                        rv_add.setVisibility(View.GONE);
                                        lvMedicalName.setVisibility(View.VISIBLE);
                                        tvMedicalTitle.setText("找到相关诊断" + mTotalNum + "条");
                                        if(mType == 3){                                        tvMedicalTitle.setText("找到相关疾病" + mTotalNum + "条");
                                        }
                                        rvBottom.setVisibility(View.VISIBLE);
                                        rvSearchResult.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        mDiagnoseAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                                // An empty page with no error code shows the "none" text. The
                                // manual-entry panel only appears when nothing has been loaded at
                                // all, so an empty later page keeps the rows that are already
                                // shown.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != mSearchSeq) return;
                                        tvNone.setVisibility(View.VISIBLE);
                                        tvMedicalTitle.setText("找到相关诊断" + mTotalNum + "条");
                                        if(mType == 3){                                        tvMedicalTitle.setText("找到相关疾病" + mTotalNum + "条");}
                                        rvSearchResult.setVisibility(View.VISIBLE);
                                        if(mDiagnoseList.size() == 0){
                                            rv_add.setVisibility(View.VISIBLE);
                                        }
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                        // Copies the query into the manual name field, ready in
                                        // case the user switches to manual entry.
                                        setText();
                                    }
                                });
                        }
                    }
                }
            }

            @Override
            public void isFailure(String result) {

                // Failures are not checked against mSearchSeq, so a failing older request still
                // hides the loading panel and shows the toast.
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
        // The search runs on a new plain thread each time. Nothing cancels an earlier request, but
        // its response is dropped once the lists have been cleared for a newer search.
        new Thread(new Runnable() {
            // mPageIndex is read when this thread runs, not when the request is set up, so it
            // sends the value current at that moment.
            @Override
            public void run() {
                //按关键字搜索诊断
                jsonBean.searchDiaglose(getApplicationContext(), str, mPageIndex, mPageSize);
            }
        }).start();


    }



    /**
     * 请求网络数据
     *
     * @param str
     */
    private void requestDataFromNetDrug(final String str) {
        // Same flow as the diagnosis search, but for drugs: the reply is parsed as
        // GetDrugResultEntity and rows go into mDrugList and AddDrugAdapter.
        final int seq = mSearchSeq;
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                    }
                });
                // The parsed reply gives the page total, the server count and the drug list, which
                // are used just like the diagnosis fields.
                GetDrugResultEntity getCheckResultEntity = GsonUtil.parseJsonToBean(result, GetDrugResultEntity.class);
                if (getCheckResultEntity != null) {
                    if (getCheckResultEntity.getErrorCode() == 0) {// 0为正常
                        mTotalPage = getCheckResultEntity.getTotalPages();
                        mTotalNum = getCheckResultEntity.getTotalNum();
                        ArrayList<JkDrugMap> requestList = getCheckResultEntity.getDrugList();
                        if (requestList != null && requestList.size() > 0) {
                            // The first reply with rows builds the adapter and listeners, and
                            // later replies only append and notify.
                            if(mDrugAdapter == null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != mSearchSeq) return;
                                        mDrugList.addAll(requestList);
                                        mDrugAdapter = new AddDrugAdapter(getApplicationContext(), mDrugList);
                                        tvNone.setVisibility(View.GONE);
                                        lvMedicalName.setVisibility(View.VISIBLE);
                                        rv_add.setVisibility(View.GONE);
                                        lvMedicalName.setAdapter(mDrugAdapter);
                                        tvMedicalTitle.setText("找到相关药品" + mTotalNum + "条");
                                        rvSearchResult.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        // 移除listview的分割线
                                        lvMedicalName.setDividerHeight(0);
                                        rvBottom.setVisibility(View.VISIBLE);
                                        // 滑动控件的滚动监听的处理事件
                                        lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {

                                            @Override
                                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                                visiblePosition = lvMedicalName.getLastVisiblePosition();
                                                // 监听界面是否滑动到最底层（ListView的下标一般是从0开始）
                                                if (visiblePosition + 1 == mPageIndex * mPageSize && mPageIndex < mTotalPage) {
                                                    mPageIndex++;
                                                    requestDataFromNetDrug(mKeyWords);
                                                    lvMedicalName.smoothScrollToPosition(mDrugList.size() - 12);
                                                    lvMedicalName.setSelection(mDrugList.size() - 12);
                                                }
                                            }

                                            @Override
                                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                            }
                                        });

                                        //listView控件的条目点击处理事件
                                        lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The drug row from the adapter is posted as is,
                                                // with no type set.
                                                JkDrugMap drugMap = mDrugAdapter.getItem(position);
                                                EventBus.getDefault().post(drugMap);
                                                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                                                finish();
                                            }
                                        });
                                    }
                                });
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (seq != mSearchSeq) return;
                                        mDrugList.addAll(requestList);
                                        tvNone.setVisibility(View.GONE);
                                        lvMedicalName.setVisibility(View.VISIBLE);
                                        rv_add.setVisibility(View.GONE);
                                        tvMedicalTitle.setText("找到相关药品" + mTotalNum + "条");
                                        rvSearchResult.setVisibility(View.VISIBLE);
                                        rvLoading.setVisibility(View.GONE);
                                        rvBottom.setVisibility(View.VISIBLE);
                                        mDrugAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            // An empty drug page with no error code shows the "none" text, and
                            // also the manual-entry panel if no rows are loaded yet.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != mSearchSeq) return;
                                    tvNone.setVisibility(View.VISIBLE);
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                    // This empty-result title shows the count of rows already
                                    // loaded, not mTotalNum as the list branches do.
                                    tvMedicalTitle.setText("找到相关药品" + mDrugList.size() + "条");
                                    if(mDrugList.size() == 0){
                                        rv_add.setVisibility(View.VISIBLE);
                                    }
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    setText();
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void isFailure(String result) {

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按关键字搜索药品
                jsonBean.searchDrugNew(getApplicationContext(), str, mPageIndex, mPageSize);
            }
        }).start();


    }


    /**
     * 检查
     * @param str
     */
    private void requestDataFromNetCheck(final String str) {
        // Check-item search. The reply is wrapped two levels deep, and it also carries a unit map
        // that is used when a row is picked.
        final int seq = mSearchSeq;
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                    }
                });
                ChemistryCheckDataMap dataMap = GsonUtil.parseJsonToBean(result, ChemistryCheckDataMap.class);
                // A missing dataMap or response leaves the innermost entity null, which is tested
                // below.
                ChemistryCheckResponseEntity responseEntity = dataMap == null ? null : dataMap.getDataMap();
                GetCheckChemistryNameEntity getCheckResultEntity = responseEntity == null ? null : responseEntity.getResponse();
                if (getCheckResultEntity != null) {
                    if (getCheckResultEntity.getErrorCode() == 0) {// 0为正常
                        // Check replies set only the page total. The title counts loaded rows
                        // instead of using mTotalNum.
                        mTotalPage = getCheckResultEntity.getTotalPages();
                        ArrayList<ItemName> requestList = getCheckResultEntity.getlist();
                        if (requestList != null && requestList.size() > 0) {
                            // Every reply with rows builds a new adapter over the whole mCheckList
                            // and sets up its listeners again, so there is no separate append
                            // branch as in the other two searches.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != mSearchSeq) return;
                                    mCheckList.addAll(requestList);
                                    mCheckAdapter = new AddChemistryCheckAdapter(getApplicationContext(), mCheckList);
                                    tvNone.setVisibility(View.GONE);
                                    rv_add.setVisibility(View.GONE);
                                    lvMedicalName.setVisibility(View.VISIBLE);
                                    lvMedicalName.setAdapter(mCheckAdapter);
                                    // The count is the number of rows loaded so far. After two
                                    // pages of 12 it reads 24.
                                    tvMedicalTitle.setText("找到相关检查" + mCheckList.size() + "条");
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                    rvLoading.setVisibility(View.GONE);
                                    // 移除listview的分割线
                                    lvMedicalName.setDividerHeight(0);
                                    rvBottom.setVisibility(View.VISIBLE);
                                    // 滑动控件的滚动监听的处理事件
                                    lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {

                                        @Override
                                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                                            visiblePosition = lvMedicalName.getLastVisiblePosition();
                                            // 监听界面是否滑动到最底层（ListView的下标一般是从0开始）
                                            if (visiblePosition + 1 == mPageIndex * mPageSize && mPageIndex < mTotalPage) {
                                                mPageIndex++;
                                                requestDataFromNetCheck(mKeyWords);
                                                if (ExitApplication.isDebug){
                                                }
                                                // Selects 12 rows above the last visible row. For
                                                // example, a last visible position of 23 selects row
                                                // 11.
                                                lvMedicalName.setSelection(visiblePosition - 12);
                                            }
                                        }

                                        @Override
                                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                        }
                                    });

                                    //listView控件的条目点击处理事件
                                    lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Two posts follow in order: the chosen ItemName
                                            // first, then its unit set, so a receiver gets the
                                            // name before the units.
                                            ItemName item = mCheckAdapter.getItem(position);
                                            EventBus.getDefault().post(item);

                                            // The unit map comes from the reply that built the
                                            // current adapter, which after paging is the latest
                                            // page's reply. It is looked up by the item's name.
                                            Map<String, HashSet> unitMap = getCheckResultEntity.getUnitMap();
                                            String itemName = item.getItemName();
                                            Set hashSet = unitMap.get(itemName);
                                            // An item with no entry in the map still gets a set
                                            // posted, an empty HashSet, so receivers always get a
                                            // Set after the name.
                                            if(hashSet == null){
                                                hashSet = new HashSet();
                                            }
                                            EventBus.getDefault().post(hashSet);
                                            CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                                            finish();
                                        }
                                    });
                                }
                            });

                        } else {
                            // An empty check page still shows the bottom tip, and when no rows are
                            // loaded it also hides the list and shows the manual-entry panel.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != mSearchSeq) return;
                                    tvNone.setVisibility(View.VISIBLE);
                                    rvSearchResult.setVisibility(View.VISIBLE);
                                    tvMedicalTitle.setText("找到相关检查" + mCheckList.size() + "条");
                                    if(mCheckList.size() == 0){
                                        rv_add.setVisibility(View.VISIBLE);
                                        lvMedicalName.setVisibility(View.GONE);
                                    }
                                    rvBottom.setVisibility(View.VISIBLE);
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    setText();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void isFailure(String result) {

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按关键字搜索检查项目
                jsonBean.searchChemistryCheck(getApplicationContext(), str, mPageIndex, mPageSize);
            }
        }).start();


    }



    /**
     * Reports the page start and end to the analytics SDK by name, paired with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddDiagloseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddDiagloseActivity");
    }

    /**
     * Copies the trimmed search text into the manual name field. It is called when a search
     * returns no rows, and it leaves etName unchanged if the query is blank.
     */
    private void setText() {
        String s = etMedicalText.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            etName.setText(s);
        }
    }

    /**
     * 收到style为222333的事件时关闭界面
     * @param entity
     */
    public void onEventMainThread(BloodChooseDate entity) {
        // By greenrobot EventBus naming, onEventMainThread runs on the main thread for each
        // BloodChooseDate posted while this screen is registered.
        if (entity != null) {
            // Only the style OtherConstants.EDIT_DRUG_NAME closes the screen. Other styles are
            // ignored.
            if(entity.getStyle() == OtherConstants.EDIT_DRUG_NAME){
                CommonUtils.hideKeyBoard(getApplicationContext(), etMedicalText);
                finish();
            }
        }
    }

    /**
     * Unregistering pairs with the register in onCreate, so the bus stops delivering events to
     * this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
