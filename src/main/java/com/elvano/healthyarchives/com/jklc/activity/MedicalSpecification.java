/*
 * Searches drug instructions by keyword, one page at a time, and shows a chosen drug's instruction
 * text in a dialog. Every text change calls search, which resets paging and then either shows the
 * local search history or requests page 1. Scrolling to the last loaded row requests the next page
 * until totalNum rows are loaded. Picking a result records its name and id in MedicalSearchDao and
 * fetches the detail, while picking a history entry fetches by the stored id. Network calls run on
 * new threads, and their callbacks touch views only inside runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.SearchHistoryAdapter;
import com.elvano.healthyarchives.com.jklc.db.MedicalSearchDao;
import com.elvano.healthyarchives.com.jklc.entity.SearchHistoryEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;

import java.util.ArrayList;

/**
 * 药品说明书:按关键字查询药品,查看说明书;看过的药品记入搜索历史
 */
public class MedicalSpecification extends BaseActivity implements View.OnClickListener {

    /**
     * The page the next request asks for. search resets it to 1 and each scroll load raises it by
     * one, and a response is used only if it was requested for the current value.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The total count reported by the last successful page. It bounds paging and is shown in the
     * result title.
     */
    private int totalNum;
    /**
     * Set while a page request is outstanding, so another idle scroll does not start a duplicate
     * load. Both callbacks clear it.
     */
    private boolean isLoading;
    private EditText etMedicalText;
    private ImageButton ibMedicalVoice;
    private TextView btMedicalCancel;
    private TextView tvMedicalTitle;
    private ListView lvMedicalName;
    private RelativeLayout rvSearchResult;
    private RelativeLayout rvSearchHistory;
    private ListView lvSearchHistory;
    private TextView tvClearAll;
    private MedicalSearchDao medicalSearchDao;
    private ArrayList<SearchHistoryEntity> mAllHistory = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * drugNames feeds the ArrayAdapter and holds only names, while drugList holds the matching
     * entries at the same positions. The two must be cleared and appended together so a row
     * position indexes both.
     */
    private ArrayList<DrugInstruction> drugList = new ArrayList<>();
    private ArrayList<String> drugNames = new ArrayList<>();
    private ArrayAdapter<String> drugAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_specification);
        initView(getWindow().getDecorView());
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
        etMedicalText = (EditText) view.findViewById(R.id.et_medical_text);
        ibMedicalVoice = (ImageButton) view.findViewById(R.id.ib_medical_voice);
        btMedicalCancel = (TextView) view.findViewById(R.id.bt_medical_cancel);
        tvMedicalTitle = (TextView) view.findViewById(R.id.tv_medical_title);
        lvMedicalName = (ListView) view.findViewById(R.id.lv_medical_name);
        rvSearchResult = (RelativeLayout) view.findViewById(R.id.rv_search_result);
        rvSearchHistory = (RelativeLayout) view.findViewById(R.id.rv_search_history);
        lvSearchHistory = (ListView) view.findViewById(R.id.lv_search_history);
        tvClearAll = (TextView) view.findViewById(R.id.tv_clear_all);
        titleText.setText("药品说明书");
        titleImgBack.setOnClickListener(this);
        ibMedicalVoice.setOnClickListener(this);
        btMedicalCancel.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        medicalSearchDao = new MedicalSearchDao(this);
        // The adapter's delete callback removes the history row by its keywords and then reloads
        // the whole history from the database.
        searchHistoryAdapter = new SearchHistoryAdapter(mAllHistory, medicalSearchDao, new SearchHistoryAdapter.ClickCallBack() {
            @Override
            public void viewClicked(View view, int position) {
                medicalSearchDao.delete(mAllHistory.get(position).getKeywords());
                getHistoryData();
            }
        });
        lvSearchHistory.setAdapter(searchHistoryAdapter);
        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history row opens the detail by its stored id without searching again.
                getMedicalDetail(mAllHistory.get(position).getId());
            }
        });
        drugAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, drugNames);
        lvMedicalName.setAdapter(drugAdapter);
        lvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrugInstruction drug = drugList.get(position);
                // Records the drug in history before fetching it, so the getHistoryData call in
                // the detail callback can already show it.
                medicalSearchDao.add(drug.getName(), drug.getId());
                getMedicalDetail(drug.getId());
            }
        });
        // 滑到最后一条时加载下一页
        lvMedicalName.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example with totalNum 45 and pageSize 20: after page 1 the rows are 0 to 19, and
                // stopping with row 19 visible requests page 2. Page 3 then brings the count to
                // 45, and drugList.size() < totalNum stops further loads.
                if (scrollState == SCROLL_STATE_IDLE && !isLoading && drugList.size() < totalNum
                        && lvMedicalName.getLastVisiblePosition() == drugList.size() - 1) {
                    pageIndex++;
                    // Reuses the current box text as the keyword of the next page.
                    searchKeyWorld(etMedicalText.getText().toString().trim());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        etMedicalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, so each change restarts from page 1 and discards the rows
                // of the previous keyword.
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getHistoryData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.ib_medical_voice:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 222 must match the check in onRequestPermissionsResult, which
                    // starts listening once the permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 222);
                } else {
                    // Below Android 6.0, or when the permission is already held, listening starts
                    // at once.
                    XunFeiUtils.startHearing(this, etMedicalText, false);
                }
                break;
            case R.id.bt_medical_cancel:
                // The cancel button reruns search on the current text rather than clearing it.
                search();
                break;
            case R.id.tv_clear_all:
                // The result of deleteAll only chooses which toast appears; the history is
                // reloaded either way.
                if (medicalSearchDao.deleteAll()) {
                    ToastUtil.showToast(getApplicationContext(), "删除所有历史信息成功");
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无历史信息");
                }
                getHistoryData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Denied, empty or unrelated results go to the superclass, and voice input does not start.
        if (requestCode == 222 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            XunFeiUtils.startHearing(this, etMedicalText, false);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 有关键字时查第一页,没有时显示搜索历史
     */
    private void search() {
        String keyWord = etMedicalText.getText().toString().trim();
        // The page is reset and both lists are cleared before the empty check, so emptying the box
        // also drops the old results. Any late reply for the old keyword then fails the checks in
        // searchKeyWorld.
        pageIndex = 1;
        drugList.clear();
        drugNames.clear();
        drugAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(keyWord)) {
            tvMedicalTitle.setVisibility(View.INVISIBLE);
            rvSearchResult.setVisibility(View.GONE);
            rvSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rvSearchHistory.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.VISIBLE);
            searchKeyWorld(keyWord);
        }
    }

    /**
     * Rebuilds the history from the database on every call, and shows the clear-all control only
     * when at least one entry exists.
     */
    private void getHistoryData() {
        mAllHistory.clear();
        mAllHistory.addAll(medicalSearchDao.findAll());
        searchHistoryAdapter.notifyDataSetChanged();
        tvClearAll.setVisibility(mAllHistory.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void searchKeyWorld(final String keyWord) {
        isLoading = true;
        // The page number is frozen into page before the thread starts. The request and the stale
        // check both use the page this call asked for, even if pageIndex changes in the meantime.
        final int page = pageIndex;
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the stale check, so a dropped reply still allows the next
                        // load.
                        isLoading = false;
                        // A parse failure yields null and is dropped silently. Example of the
                        // stale check: typing a and then ab starts two page-1 requests, and if the
                        // reply for a arrives last, its keyword no longer equals the box text, so
                        // it is dropped.
                        DrugInstructionList drugInstructionList = GsonUtil.parseJsonToBean(response, DrugInstructionList.class);
                        // 只显示当前关键字的结果
                        if (drugInstructionList == null || page != pageIndex
                                || !keyWord.equals(etMedicalText.getText().toString().trim())) {
                            return;
                        }
                        if (drugInstructionList.getErrorCode() == 0) {
                            // totalNum is refreshed from every successful page, and rows are
                            // appended, so pages accumulate in the order their replies are
                            // accepted.
                            totalNum = drugInstructionList.getTotalNum();
                            if (drugInstructionList.getList() != null) {
                                for (DrugInstruction drug : drugInstructionList.getList()) {
                                    drugList.add(drug);
                                    drugNames.add(drug.getName());
                                }
                            }
                            drugAdapter.notifyDataSetChanged();
                            tvMedicalTitle.setVisibility(View.VISIBLE);
                            tvMedicalTitle.setText("找到药品约" + totalNum + "条");
                        } else {
                            // A non-zero error code shows the server's own message and adds no
                            // rows.
                            ToastUtil.showToast(getApplicationContext(), drugInstructionList.getErrorMessage());
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        ToastUtil.showToast(getApplicationContext(), "服务器异常，请求错误");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.searchKeyWorld(keyWord, page, pageSize);
            }
        }).start();
    }

    private void getMedicalDetail(final int id) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // History is reloaded first, whatever the reply, so an entry just added by
                        // a result click appears even when the detail fails.
                        getHistoryData();
                        DrugInstructionDetail detail = GsonUtil.parseJsonToBean(response, DrugInstructionDetail.class);
                        // An unparsable reply shows nothing. A non-zero error code or missing data
                        // shows the server's message instead of the dialog.
                        if (detail != null) {
                            if (detail.getErrorCode() == 0 && detail.getData() != null) {
                                // The content is rendered with Html.fromHtml, so markup in the
                                // instruction text becomes formatting in the dialog.
                                new AlertDialog.Builder(MedicalSpecification.this)
                                        .setTitle(detail.getData().getName())
                                        .setMessage(Html.fromHtml(detail.getData().getContent()))
                                        .setPositiveButton("确定", null)
                                        .show();
                            } else {
                                ToastUtil.showToast(getApplicationContext(), detail.getErrorMessage());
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
                        ToastUtil.showToast(getApplicationContext(), "服务器异常，请求错误");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getMedicalDetail(id);
            }
        }).start();
    }

    /**
     * 一种药品
     */
    public static class DrugInstruction {
        /**
         * Instances come from GsonUtil.parseJsonToBean and expose only getters. The id is what
         * both the detail request and the history record use.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 按关键字查询药品的应答
     */
    public static class DrugInstructionList {
        /**
         * errorCode 0 marks success. totalNum is the match count across all pages, while list
         * holds a single page and may be null.
         */
        private int errorCode;
        private String errorMessage;
        private int totalNum;
        private ArrayList<DrugInstruction> list;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public ArrayList<DrugInstruction> getList() {
            return list;
        }
    }

    /**
     * 药品说明书的应答:content 是说明书正文
     */
    public static class DrugInstructionDetail {
        /**
         * data is read only when errorCode is 0, and it may still be null then.
         */
        private int errorCode;
        private String errorMessage;
        private Data data;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public Data getData() {
            return data;
        }

        public static class Data {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
