/*
 * Lets the user look up a drug name. A keyword typed in the search box is submitted by the
 * keyboard search action or the search button. It is sent to JsonBean.getDrug on a background
 * thread, and the results return on the UI thread to fill a plain string list. mDrugs and mNames
 * are kept parallel, so a tapped row position indexes the matching DrugMap, which is posted on the
 * default EventBus before the screen closes. When nothing is found, a manual-entry row appears
 * prefilled with the keyword, and its add button posts that name inside a BloodChooseDate instead.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 药品通用名：按关键字搜索标准药品，选中的 DrugMap 通过 EventBus 返回；
 * 搜不到时手动输入的名称以 style 222333 的 BloodChooseDate 返回
 */
public class GetMedicalName extends BaseActivity implements View.OnClickListener {
    private ImageView mTitleBack;
    private TextView mTitle;
    private EditText mEtMedicalText;
    private TextView mTvSearch;
    private TextView mTvNone;
    private View mRvAdd;
    private EditText mEtName;
    private TextView mTvAdd;
    private ListView mLvMedicalName;
    /**
     * Holds the DrugMap results of the latest search in the same order as mNames, so list
     * positions map one-to-one.
     */
    private ArrayList<DrugMap> mDrugs = new ArrayList<>();
    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Only the first page of this size is requested; no further pages are ever loaded.
     */
    private int mPageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_medical_name);
        // initView must come before doBusiness, because the adapter and listeners are attached to
        // the views it looks up.
        initView(null);
        doBusiness(this);
        setWindowStatusBarColor(this, R.color.white);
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
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitle = (TextView) findViewById(R.id.title_text);
        mEtMedicalText = (EditText) findViewById(R.id.et_medical_text);
        mTvSearch = (TextView) findViewById(R.id.bt_medical_cancel);
        mTvNone = (TextView) findViewById(R.id.tv_none);
        mRvAdd = findViewById(R.id.rv_add);
        mEtName = (EditText) findViewById(R.id.et_name);
        mTvAdd = (TextView) findViewById(R.id.rv_drug_add);
        mLvMedicalName = (ListView) findViewById(R.id.lv_medical_name);
        mTitle.setText("药品名称");
        mTitleBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        mLvMedicalName.setAdapter(mAdapter);
        mLvMedicalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in mDrugs because showDrugs builds mNames from mDrugs in
                // the same order.
                EventBus.getDefault().post(mDrugs.get(position));
                CommonUtils.hideKeyBoard(getApplicationContext(), mEtMedicalText);
                finish();
            }
        });
        mEtMedicalText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false, so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                CommonUtils.hideKeyBoard(getApplicationContext(), mEtMedicalText);
                finish();
                break;
            case R.id.bt_medical_cancel:
                search();
                break;
            case R.id.rv_drug_add:
                // Reads the manual-entry field, not the search box. A blank name only shows a
                // toast and keeps the screen open.
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入药品名称");
                    break;
                }
                EventBus.getDefault().post(new BloodChooseDate(name, OtherConstants.EDIT_DRUG_NAME));
                CommonUtils.hideKeyBoard(getApplicationContext(), mEtName);
                finish();
                break;
        }
    }

    private void search() {
        // The keyword is captured once, so the worker thread and the UI callback use the same text
        // even if the box changes meanwhile. It is later prefilled into the manual-entry field.
        final String key = mEtMedicalText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast("请输入药品名称");
            return;
        }
        CommonUtils.hideKeyBoard(getApplicationContext(), mEtMedicalText);
        // The request runs off the main thread and hands its result back through runOnUiThread,
        // because the adapter's backing list and notifyDataSetChanged must be touched on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按关键字搜索标准药品
                final ArrayList<DrugMap> drugs = new JsonBean().getDrug(key, 1, mPageSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDrugs(key, drugs);
                    }
                });
            }
        }).start();
    }

    private void showDrugs(String key, ArrayList<DrugMap> drugs) {
        // Both lists are cleared first, so a null result from getDrug is treated like an empty one
        // and any previous results disappear.
        mDrugs.clear();
        mNames.clear();
        if (drugs != null) {
            mDrugs.addAll(drugs);
        }
        for (DrugMap drug : mDrugs) {
            String name = drug.getDrug_name_local();
            // A drug with a non-empty spec shows as its local name, two spaces, then the spec.
            // With no spec, only the name is shown.
            if (!TextUtils.isEmpty(drug.getDrug_spec())) {
                name = name + "  " + drug.getDrug_spec();
            }
            mNames.add(name);
        }
        mAdapter.notifyDataSetChanged();
        if (mDrugs.size() == 0) {
            // 没有搜到时带入搜索词，供手动输入
            mTvNone.setVisibility(View.VISIBLE);
            mRvAdd.setVisibility(View.VISIBLE);
            mEtName.setText(key);
            // Puts the cursor after the prefilled keyword; for example, a four-character key
            // leaves it at position 4.
            mEtName.setSelection(key.length());
        } else {
            mTvNone.setVisibility(View.GONE);
            mRvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Uses the same page name as onPageEnd in onPause, so the page timing pairs up.
        MobclickAgent.onPageStart("GetMedicalName");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GetMedicalName");
    }
}
