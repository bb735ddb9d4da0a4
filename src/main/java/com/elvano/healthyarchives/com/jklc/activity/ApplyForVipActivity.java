/*
 * Collects a membership application. Personal details are typed into EditTexts, while sex, ID
 * type, nation and political status are chosen in dialogs, the birth date comes from a date
 * picker, and a list of work-history entries is built separately. Dialog choices come back as
 * BloodChooseDate events and the history list as a whole ArrayList<Resume> event, both delivered
 * on the main thread through EventBus. Submit runs check first, then reads every field on the UI
 * thread and sends them on a worker thread. The title button stays disabled until the request
 * reports back.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterApplyForVip;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseNation;
import com.elvano.healthyarchives.com.jklc.dialog.ChoosePoliticsStatus;
import com.elvano.healthyarchives.com.jklc.dialog.SetVipSexIdCard;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.Resume;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.IdCardUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.Validator;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 申请会员:填写个人资料和工作简历后提交
 */
public class ApplyForVipActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImgBack;
    TextView titleText;
    TextView titleEntry;
    RelativeLayout rvBirthday;
    TextView tvBirthday;
    RelativeLayout rvSex;
    TextView tvSex;
    RelativeLayout rvNation;
    TextView tvNation;
    RelativeLayout rvIdType;
    TextView tvIdType;
    RelativeLayout rvPoliticsStatus;
    TextView tvPoliticsStatus;
    TextView tvAdd;
    EditText etName;
    EditText etDuty;
    EditText etDutyName;
    EditText etProfession;
    EditText etIdNumber;
    EditText etCompany;
    EditText etCompanyAddress;
    EditText etMailingAddress;
    EditText etZipCode;
    EditText etPhoneNumber;
    EditText etMailbox;
    EditText etMethod;
    EditText etAppeal;
    RecyclerView rcComment;

    /**
     * Built once in doBusiness with a range from 120 years ago up to now; its result only fills
     * tvBirthday.
     */
    private CustomDatePicker customDatePicker;
    private String mCurrentTime;
    /**
     * Codes from the selection events, where 0 means nothing has been chosen yet. check rejects 0
     * only for mSex, and all four codes are sent as they stand.
     */
    private int mSex, mNation, mIdType, mPoliticsStatus;
    /**
     * Shared with the adapter, which displays this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Resume> mResumes = new ArrayList<>();
    private ListRecyclerAdapterApplyForVip mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_vip);
        ButterKnife.bind(this);
        doBusiness(this);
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
        titleText.setText("申请会员");
        titleEntry.setText("提交");
        titleEntry.setVisibility(View.VISIBLE);
        titleImgBack.setOnClickListener(this);
        titleEntry.setOnClickListener(this);
        rvBirthday.setOnClickListener(this);
        rvSex.setOnClickListener(this);
        rvNation.setOnClickListener(this);
        rvIdType.setOnClickListener(this);
        rvPoliticsStatus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        rcComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListRecyclerAdapterApplyForVip(mResumes, this);
        rcComment.setAdapter(mAdapter);
        mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterApplyForVip.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View view, int position) {
                // AddResumeActivity appends what it saves, so the edited entry leaves the list it
                // gets and comes back at the end.
                ArrayList<Resume> others = new ArrayList<>(mResumes);
                // The copy leaves mResumes untouched. It changes only when the full list comes
                // back as an event, so leaving the editor without saving keeps the original order.
                Resume item = others.remove(position);
                Intent intent = new Intent(ApplyForVipActivity.this, AddResumeActivity.class);
                intent.putParcelableArrayListExtra("mData", others);
                intent.putExtra("mItemData", item);
                startActivity(intent);
            }
        });
        mAdapter.addOnRecyclerItemLongClickListener(new ListRecyclerAdapterApplyForVip.OnRecyclerItemLongClickListener() {
            @Override
            public void onItemLongClicked(List<Resume> appointmentsList, final int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ApplyForVipActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal happens only after confirmation, using the position captured
                        // from the long click.
                        mResumes.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });

        //从当前时间开始 到前一百二十年
        mCurrentTime = CommonUtils.getCurrentTime();
        // The first four characters of the current time are taken as the year. The start bound is
        // the same string with that year lowered by 120 and 00:00 appended, and the end bound is
        // now in yyyy-MM-dd HH:mm format.
        String currentYear = mCurrentTime.substring(0, 4);
        String startTime = mCurrentTime.replace(currentYear, (Integer.parseInt(currentYear) - 120) + "") + "00:00";
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the part before the first space, so just the date reaches tvBirthday
                // and check then sees the field as filled.
                tvBirthday.setText(time.split(" ")[0]);
            }
        }, startTime, now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                if (check()) {
                    submit();
                }
                break;
            case R.id.rv_birthday:
                // Opens on the current time every time, not on a birthday picked earlier.
                customDatePicker.show(mCurrentTime);
                break;
            case R.id.rv_sex:
                SetVipSexIdCard sexDialog = new SetVipSexIdCard(this);
                // The same dialog serves both sex and ID type, told apart by the style passed
                // here. The choice returns through onEventMainThread(BloodChooseDate).
                sexDialog.setStyle(11);
                sexDialog.show();
                break;
            case R.id.rv_nation:
                new ChooseNation(this).show();
                break;
            case R.id.rv_id_type:
                SetVipSexIdCard idTypeDialog = new SetVipSexIdCard(this);
                idTypeDialog.setStyle(22);
                idTypeDialog.show();
                break;
            case R.id.rv_politics_status:
                new ChoosePoliticsStatus(this).show();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddResumeActivity.class);
                // Sends a copy of the current list; the editor's result replaces mResumes through
                // the ArrayList event.
                intent.putParcelableArrayListExtra("mData", new ArrayList<>(mResumes));
                startActivity(intent);
                break;
        }
    }

    /**
     * 性别、证件类别、民族和政治面貌的选择结果
     */
    public void onEventMainThread(BloodChooseDate choose) {
        // getTime carries the kind of choice and getStyle the chosen code. An unknown tag changes
        // nothing.
        String tag = choose.getTime();
        int style = choose.getStyle();
        if (TextUtils.equals("sex", tag)) {
            mSex = style;
            // Any style is stored, but the label changes only for 1 and 2. Another value leaves
            // the old text even though mSex is no longer 0.
            if (style == 1) {
                tvSex.setText("男");
            } else if (style == 2) {
                tvSex.setText("女");
            }
        } else if (TextUtils.equals("id_card", tag)) {
            mIdType = style;
            String[] types = {"居民身份证", "港澳居民来往内地通行证", "台湾居民来往内地通行证", "其他法定有效证件"};
            // Codes 1 to 4 map to types[style - 1]. For example, code 2 shows the second entry,
            // and code 1 is the type that check validates as a resident ID number.
            if (style >= 1 && style <= types.length) {
                tvIdType.setText(types[style - 1]);
            }
        } else if (TextUtils.equals("nation", tag)) {
            mNation = style;
            tvNation.setText(choose.getName());
        } else if (TextUtils.equals("politics_status", tag)) {
            mPoliticsStatus = style;
            tvPoliticsStatus.setText(choose.getName());
        }
    }

    /**
     * AddResumeActivity 保存后发来的完整简历列表
     */
    public void onEventMainThread(ArrayList<Resume> list) {
        // Replaces the list wholesale instead of merging. Because generic types are erased, any
        // ArrayList posted on the default bus is delivered here.
        mResumes.clear();
        mResumes.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private boolean check() {
        // Checks run in order and stop at the first failure with a toast: name, sex, birth date,
        // phone presence, phone format, then the ID number.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToast("请输入姓名");
            return false;
        }
        if (mSex == 0) {
            ToastUtil.showToast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            ToastUtil.showToast("请选择出生年月");
            return false;
        }
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (!Validator.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        String idNumber = etIdNumber.getText().toString().trim();
        // The ID number is optional. It is validated only when the type is code 1 and something
        // was typed, so other types accept any text.
        if (mIdType == 1 && !TextUtils.isEmpty(idNumber) && !IdCardUtil.IDCardValidate(idNumber)) {
            ToastUtil.showToast("身份证号码格式错误");
            return false;
        }
        return true;
    }

    private void submit() {
        // Every field is read here on the UI thread into finals, and the history is copied, so
        // edits made while the request runs do not change what is sent.
        final String name = etName.getText().toString().trim();
        final String birthday = tvBirthday.getText().toString().trim();
        final String post = etDuty.getText().toString().trim();
        final String title = etDutyName.getText().toString().trim();
        final String major = etProfession.getText().toString().trim();
        final String idNumber = etIdNumber.getText().toString().trim();
        final String unitName = etCompany.getText().toString().trim();
        final String unitAddress = etCompanyAddress.getText().toString().trim();
        final String mailingAddress = etMailingAddress.getText().toString().trim();
        final String zipCode = etZipCode.getText().toString().trim();
        final String phone = etPhoneNumber.getText().toString().trim();
        final String email = etMailbox.getText().toString().trim();
        final String work = etMethod.getText().toString().trim();
        final String appeal = etAppeal.getText().toString().trim();
        final List<Resume> resumes = new ArrayList<>(mResumes);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String data) {
                final CommonNetEntity entity = GsonUtil.parseJsonToBean(data, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both callbacks re-enable the button on the UI thread. Success needs a
                        // parsed entity with error code 0, and only then does the page close.
                        titleEntry.setClickable(true);
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("提交成功");
                            finish();
                        } else {
                            ToastUtil.showToast("提交失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("网络异常，请求失败");
                    }
                });
            }
        });
        // Disabled before the thread starts so a second tap cannot send a duplicate request.
        titleEntry.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The four selection codes are read from the fields when the thread runs, not
                // captured with the other values.
                jsonBean.obtainVipData(name, birthday, mSex, mNation, post, title, major, mPoliticsStatus,
                        mIdType, idNumber, unitName, unitAddress, mailingAddress, zipCode, phone, email,
                        work, appeal, resumes);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so events stop reaching a destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
