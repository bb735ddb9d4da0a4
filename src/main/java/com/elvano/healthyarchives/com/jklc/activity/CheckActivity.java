/*
 * Edits a free-form list of check items as name/value rows. It returns them as one string of
 * "name:value" lines joined by "\r\n", posted in a BloodChooseDate tagged
 * COMMUNITY_DIAGNOSE_CHECK_OTHER. The "is_change_data" extra is parsed back into rows on start.
 * Each row's delete button removes that row from llCheckOther, and confirm reads the remaining
 * children in order.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 检查：逐条填写检查项目和结果，以 "项目:结果" 每行一条返回
 */
public class CheckActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ll_check_other)
    LinearLayout llCheckOther;
    @BindView(R.id.tv_add_check)
    TextView tvAddCheck;
    /**
     * Earlier output of this screen, in the same "name:value" lines joined by "\r\n" that confirm
     * builds.
     */
    private String mChangeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChangeData = getIntent().getStringExtra("is_change_data");
        setContentView(R.layout.activity_check);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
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
        titleText.setText("检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("确定");
        if (!TextUtils.isEmpty(mChangeData)) {
            // Each line is split on ":". A line with no colon is dropped, and only the first two
            // parts are used, so "a:b:c" becomes name "a" and value "b".
            String[] lines = mChangeData.split("\r\n");
            for (int i = 0; i < lines.length; i++) {
                String[] item = lines[i].split(":");
                if (item.length > 1) {
                    addCheckRow(item[0].trim(), item[1].trim());
                }
            }
        }
        // Guarantees one empty row to type into when there was no data or no line parsed.
        if (llCheckOther.getChildCount() == 0) {
            addCheckRow("", "");
        }
    }

    private void addCheckRow(String name, String value) {
        // row is final so its delete listener removes exactly this row, whatever rows are added or
        // removed later.
        final View row = View.inflate(this, R.layout.item_check_name_value, null);
        ((EditText) row.findViewById(R.id.et_check_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_check_value)).setText(value);
        row.findViewById(R.id.tv_check_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCheckOther.removeView(row);
            }
        });
        llCheckOther.addView(row);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.tv_add_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_add_check:
                addCheckRow("", "");
                break;
            case R.id.title_entry:
                String check = "";
                for (int i = 0; i < llCheckOther.getChildCount(); i++) {
                    View row = llCheckOther.getChildAt(i);
                    // Colons are stripped from both fields so the output can be split on ":" again
                    // when it is passed back in.
                    String name = ((EditText) row.findViewById(R.id.et_check_name)).getText().toString().trim().replace(":", "");
                    String value = ((EditText) row.findViewById(R.id.et_check_value)).getText().toString().trim().replace(":", "");
                    // Fully blank rows are skipped. A row with only one side filled stops the
                    // whole confirm with a toast, and nothing is posted.
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(value)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                        ToastUtil.showToast("请填写完整的检查项目和结果");
                        return;
                    }
                    // Rows "A"/"1" and "B"/"2" give "A:1\r\nB:2". If every row is blank, an empty
                    // string is posted.
                    if (TextUtils.isEmpty(check)) {
                        check = name + ":" + value;
                    } else {
                        check = check + "\r\n" + name + ":" + value;
                    }
                }
                EventBus.getDefault().post(new BloodChooseDate(check, OtherConstants.COMMUNITY_DIAGNOSE_CHECK_OTHER));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // MobclickAgent page start here pairs with page end in onPause.
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CheckActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CheckActivity");
    }
}
