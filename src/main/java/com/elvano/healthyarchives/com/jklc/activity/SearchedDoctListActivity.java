/*
 * Lists the doctors passed in the Intent and opens DoctorInfoActivity for the one that is tapped.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.NewDoctorListAdapter2;
import com.elvano.healthyarchives.com.jklc.entity.SignInfoDto;

import java.util.ArrayList;

/**
 * 按手机号搜到多位医生时的选择列表,点击进入医生详情
 */
public class SearchedDoctListActivity extends BaseActivity {
    ImageView titleImgBack;
    TextView titleText;
    ListView lvData;

    /**
     * Passed in under "doctor_information"; the same list feeds the adapter and the click lookup,
     * so list positions and indexes match.
     */
    private ArrayList<SignInfoDto> mDoctors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDoctors = getIntent().getParcelableArrayListExtra("doctor_information");
        setContentView(R.layout.activity_searched_doct_list);
        ButterKnife.bind(this);
        // ButterKnife.bind comes before doBusiness, which uses the list view immediately.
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
        titleText.setText("选择医生");
        lvData.setAdapter(new NewDoctorListAdapter2(mDoctors, this));
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 与只搜到一位医生时相同,单个医生以 "doctor_information" 传给详情页
                Intent intent = new Intent(SearchedDoctListActivity.this, DoctorInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("doctor_information", mDoctors.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
