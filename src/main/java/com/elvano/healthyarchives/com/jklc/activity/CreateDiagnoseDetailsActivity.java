/*
 * Screen for entering or editing one diagnosis, holding a name and an optional start date, with
 * the result posted as a Disease over EventBus when saved. onCreate reads an optional Disease
 * extra, binds views, fills them in doBusiness, then registers for events, and onDestroy
 * unregisters. A name picked in AddDiagloseActivity, or delivered by a matching BloodChooseDate
 * event, arrives through onEventMainThread. Each such event hides the date row and resets the date
 * to the "未填写" placeholder, which saving turns into an empty string.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class CreateDiagnoseDetailsActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;

    @BindView(R.id.rv_time)
    RelativeLayout rvTime;
    /**
     * Captured once in doBusiness and used as the picker's starting time on every open.
     */
    private String mCurrentTime;
    /**
     * Picker created in doBusiness with tvTime passed in.
     */
    private CustomDatePicker mCustomDatePickerDate;

    /**
     * Last ICD diagnosis received by event; only the name is shown from it.
     */
    private DiagnoseICDDto mDiagnoseICDDto;

    /**
     * Diagnosis being edited; null for a new entry, in which case saving creates one and posts
     * that same object.
     */
    private  Disease mChangeInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before doBusiness runs, because doBusiness decides between the edit and new cases
        // from this field.
        mChangeInfos = getIntent().getParcelableExtra("change_monitor");

        setContentView(R.layout.activity_create_diagnose_details);
        // Binding has to happen before doBusiness, which writes to the bound views.
        ButterKnife.bind(this);

        doBusiness(getApplicationContext());
        // Registration comes last, so events posted before this point are not delivered to this
        // screen.
        EventBus.getDefault().register(this);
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
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("录入诊断");

        mCurrentTime = CommonUtils.getCurrentTime();
        mCustomDatePickerDate = CommonUtils.getCustomDatePickerDate(this, tvTime);

        //修改过诊断
        if (mChangeInfos != null){
            String disease_name = mChangeInfos.getDisease_name();
            String disease_start_date = mChangeInfos.getDisease_start_date();

            // Empty values leave the layout's default text in place.
            if(!TextUtils.isEmpty(disease_name)) {
                tvName.setText(disease_name);
            }
            if(!TextUtils.isEmpty(disease_start_date)) {
                tvTime.setText(disease_start_date);
                rvTime.setVisibility(View.VISIBLE);
                rvTime.setClickable(false);
            }
        }
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_time, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:

                // An empty name shows a toast and keeps the screen open without posting anything.
                String name = tvName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showToast("请填写诊断");
                    return;
                }
                if (mChangeInfos == null) {
                    mChangeInfos = new Disease();
                }
                mChangeInfos.setDisease_name(name);
                String time = tvTime.getText().toString().trim();
                // A date equal to the placeholder or blank is saved as "", so after a name-picking
                // event, which sets "未填写", the posted Disease has an empty start date.
                if (TextUtils.isEmpty(time) || TextUtils.equals("未填写", time)) {
                    mChangeInfos.setDisease_start_date("");
                }else {
                    mChangeInfos.setDisease_start_date(time);
                }
                // Posted before finish so that subscribers to Disease receive the result.
                EventBus.getDefault().post(mChangeInfos);
                finish();
                break;
            case R.id.rv_time:
                // The picker always opens at the time captured when the screen was created, not at
                // the date already shown.
                mCustomDatePickerDate.show(mCurrentTime);
                break;

            case R.id.tv_name:
                Intent intent = new Intent(this, AddDiagloseActivity.class);
                intent.putExtra("disease_history_type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 在UI线程（主线程）执行,此处用于接收eventbus事件
     * 接收ICD诊断
     * @param diagnoseBeanDto
     */
    public void onEventMainThread(DiagnoseICDDto diagnoseBeanDto) {
        // A newly chosen name invalidates the old start date, so the row is hidden and the text
        // reset to the placeholder.
        mDiagnoseICDDto = diagnoseBeanDto;
        String disease_name = diagnoseBeanDto.getDisease_name();
        tvName.setText(disease_name);

        rvTime.setVisibility(View.GONE);

        tvTime.setText("未填写");
    }

    /**
     * 在UI线程（主线程）执行,此处用于接收eventbus事件
     */
    public void onEventMainThread(BloodChooseDate bloodChooseDate) {

        String time = bloodChooseDate.getTime();

        // 222333: style of a chosen diagnosis name
        if (bloodChooseDate.getStyle() == OtherConstants.EDIT_DRUG_NAME) {
            tvName.setText(time);

            rvTime.setVisibility(View.GONE);

            tvTime.setText("未填写");
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking started here is paired with onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CreateDiagnoseDetailsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateDiagnoseDetailsActivity");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
