/*
 * Lets the user edit a list of Disease diagnoses and hand it back to the calling screen. Entries
 * arrive as a parcelable list extra and are shown in a RecyclerView through
 * ListRecyclerAdapterSelfDiagnose, which holds the same list object. New entries come from the add
 * row, long press deletes an entry, and a rename opens AddDiagloseActivity, whose result returns
 * as a DiagnoseICDDto event on EventBus. Saving drops a trailing unnamed entry. When a record id
 * was passed, the list goes to the server on a background thread, using the JsonBean call chosen
 * by the "is_self_medical" string extra and the monitor type, and the list is posted over EventBus
 * only after error code 0; without an id it is posted at once. EventBus registration made in
 * onCreate is removed in onDestroy.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.InHospitalOutDiagnoiseEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AddDiagnoiseListActivity extends BaseActivity {

    @BindView(R.id.rc_data)
    RecyclerView rcData;
    /**
     * Shared by reference with the adapter, so a change here only needs a notify call to show on
     * screen.
     */
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    /**
     * Stays true until a delete, a rename or any DiagnoseICDDto event; once false, leaving the
     * screen asks for confirmation.
     */
    private boolean mCanBack = true;
    /**
     * Read from the int extra "monitor_type". It picks the event wrapper on save and, for
     * in-hospital records, which save call runs.
     */
    private int mType = -1;
    /**
     * -1 means save locally through EventBus only; any other value is sent to the server as the
     * record id.
     */
    private int mMtId = -1;
    private String mStringType;
    /**
     * Index of the row being renamed; the returned name is ignored while this is -1.
     */
    private int mChangePosition = -1;
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diagnoise_new);
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mType = getIntent().getIntExtra("monitor_type", -1);


        // A missing extra yields null, which leaves the list empty.
        ArrayList<Disease> list = getIntent().getParcelableArrayListExtra("change_self_diagnose");
        //由于不只是自诊有诊断， 查看按钮点击时，传入的是整个对象，返回，而不是diseaseList
        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        // Binding must happen before doBusiness, which writes to the bound title views.
        ButterKnife.bind(this);
        if (list!=null){
            mSelfDiagnoses.addAll(list);
        }
        // Called directly here rather than through the base class lifecycle hooks, which are left
        // empty in this class.
        doBusiness(getApplicationContext());
        // Registering lets onEventMainThread receive the name chosen in AddDiagloseActivity.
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
        titleText.setText("诊断");
        // With an empty list no adapter exists yet; the first tap on the add row creates it.
        if (mSelfDiagnoses.size() > 0) {
            setDiseaseAdapter();
        }
    }

    @OnClick({R.id.rv_add,R.id.title_img_back,R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // Nothing to save: the screen closes without posting an event or calling the
                // server.
                if (mSelfDiagnoses.size()<=0){
                    finish();
                   return;
                }
                // Only the last row can be blank, because a new row is added only after the
                // previous one is named. For example, [A, blank] is saved as [A].
                String name = mSelfDiagnoses.get(mSelfDiagnoses.size() - 1).getDisease_name();
                if (TextUtils.isEmpty(name)){
                    mSelfDiagnoses.remove(mSelfDiagnoses.size() - 1);
                }
                if (mMtId!=-1){
                    JsonBean jsonBean = new JsonBean();
                    // These callbacks run on the worker thread started below, so every UI change
                    // is posted with runOnUiThread.
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The spinner is hidden before the reply is parsed. If parsing
                                    // returns null, nothing else happens and the screen stays open
                                    // with the button enabled again.
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            CommonNetEntity netEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                            if (netEntity!=null){
                                int errorCode = netEntity.getErrorCode();
                                // Only error code 0 counts as saved; any other code shows the
                                // failure toast and keeps the user's edits on screen.
                                if (errorCode==0){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Out-of-hospital diagnoses go out wrapped in
                                            // InHospitalOutDiagnoiseEntity, so subscribers can
                                            // tell them apart from the bare list posted for the
                                            // other types.
                                            if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                                                //住院的出院诊断
                                                InHospitalOutDiagnoiseEntity entity = new InHospitalOutDiagnoiseEntity();
                                                entity.setDatas(mSelfDiagnoses);
                                                EventBus.getDefault().post(entity);
                                            }else{

                                                EventBus.getDefault().post(mSelfDiagnoses);
                                            }

                                            finish();
                                        }
                                    });
                                }else{
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            rvLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            }

                        }

                        @Override
                        public void isFailure(String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    rvLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    });
                    // The save button stays disabled until one of the callbacks re-enables it,
                    // which blocks a second upload while one is running.
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    titleEntry.setClickable(false);
                    // The network call runs off the main thread, and the listener set above
                    // reports the result.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The string extra picks the endpoint. For example, "is_in_hospital"
                            // with mType IN_HOSPITAL_OUT_DIAGNOSE calls saveInHospital36, while
                            // the same string with DIAGNOSE_DETAIL_LIST calls saveInHospital22.
                            if (TextUtils.equals("is_self_medical",mStringType)){
                                //自诊12
                                jsonBean.saveSelfDiagnose2(getApplicationContext(),mMtId,mSelfDiagnoses);
                            }else if (TextUtils.equals("is_community_clinic",mStringType)){
                                //社区12
                                jsonBean.saveCommunity12(getApplicationContext(),mMtId,mSelfDiagnoses);
                            }else if (TextUtils.equals("is_other_clinic",mStringType)){
                                //其他机构门诊12
                                jsonBean.saveOtherClinic12(getApplicationContext(),mMtId,mSelfDiagnoses);
                            }
                            else if (TextUtils.equals("is_hospital_clinic",mStringType)){
                                //医院门诊16
                                jsonBean.saveHospitalClinic16(getApplicationContext(),mMtId,mSelfDiagnoses);
                            }
                            else if (TextUtils.equals("is_in_hospital",mStringType)){
                                if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                                    //出院的诊断
                                    jsonBean.saveInHospital36(getApplicationContext(),mMtId,mSelfDiagnoses);
                                }else if (mType==OtherConstants.DIAGNOSE_DETAIL_LIST){
                                    //入院的诊断
                                    jsonBean.saveInHospital22(getApplicationContext(),mMtId,mSelfDiagnoses);
                                }
                            }

                        }
                    }).start();

                }else{

                    // Without a record id the list returns only through EventBus, using the same
                    // wrapper rule as the server-success branch.
                    if (mType==OtherConstants.IN_HOSPITAL_OUT_DIAGNOSE){
                        //住院的出院诊断
                        InHospitalOutDiagnoiseEntity entity = new InHospitalOutDiagnoiseEntity();
                        entity.setDatas(mSelfDiagnoses);
                        EventBus.getDefault().post(entity);
                        finish();
                    }else{

                        EventBus.getDefault().post(mSelfDiagnoses);
                        finish();
                    }

                }
                break;
            case R.id.rv_add:
                // The first add creates a blank row and builds the adapter for it.
                if (mSelfDiagnoses.size() == 0) {
                    Disease disease = new Disease();
                    mSelfDiagnoses.add(disease);
                    setDiseaseAdapter();
                    return;
                }
                // A new blank row is appended only when the last row has a name, so blanks never
                // stack up; otherwise the user is asked to fill in the name.
                String s = mSelfDiagnoses.get(mSelfDiagnoses.size() - 1).getDisease_name();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("请填写诊断名称");
                } else {
                    Disease entity = new Disease();
                    mSelfDiagnoses.add(entity);
                    setDiseaseAdapter();
                }
                break;
        }
    }


    /**
     * If nothing was edited, the screen closes at once. Otherwise a dialog asks first: the
     * positive button finishes, and the negative button only dismisses the dialog.
     */
    private void backTips() {
        if (!mCanBack){
            AlertDialog.Builder dialog = new AlertDialog.Builder(AddDiagnoiseListActivity.this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        }else{
            finish();
        }

    }

    /**
     * The layout manager, adapter and listeners are set up once; later calls only refresh the rows
     * already shown.
     */
    private void setDiseaseAdapter() {
        if (mAdapterSelfDiagnose == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rcData.setLayoutManager(linearLayoutManager);
            // The adapter receives mSelfDiagnoses itself rather than a copy, so it always reflects
            // adds, removes and renames made here.
            mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, OtherConstants.DIAGNOSE_DETAIL_LIST, getResources(), getApplicationContext());
            rcData.setAdapter(mAdapterSelfDiagnose);
            //点击事件
            mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, final int position) {

                }

                @Override
                public void onItemLongClicked(Object object, final int position) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AddDiagnoiseListActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCanBack = false;
                            // Removes the row at the position captured when the long press
                            // happened, then refreshes the whole list.
                            mSelfDiagnoses.remove(position);
                            setDiseaseAdapter();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();

                }
            });

            //给列表加监听， 修改诊断时跳转的界面
            mAdapterSelfDiagnose.addDiagnoiseChangeListener(new ListRecyclerAdapterSelfDiagnose.DiagnoiseChangeListener() {
                @Override
                public void changeDiagnoise(int position) {
                    mCanBack = false;
                    mChangePosition = position;
                    Disease disease = mSelfDiagnoses.get(position);
                    String disease_name = disease.getDisease_name();
                    Intent intent = new Intent(AddDiagnoiseListActivity.this, AddDiagloseActivity.class);
                    intent.putExtra("disease_history_type",3);
                    intent.putExtra("disease_history_info",disease_name);
                    intent.putExtra("monitor_type","disease_history_info");
                    startActivity(intent);
                }
            });
        } else {
            mAdapterSelfDiagnose.notifyDataSetChanged();
        }
    }


    /**
     * EventBus delivers this on the main thread. Any event marks the screen as edited, but only
     * the type "disease_history_info" updates a row, and only after a rename has set
     * mChangePosition.
     */
    public void onEventMainThread(DiagnoseICDDto disease) {
        mCanBack = false;
        if (disease != null) {

            String type = disease.getType();
            if (!TextUtils.isEmpty(type)) {

                if (TextUtils.equals("disease_history_info", type)) {

                    if (mChangePosition == -1) {
                        return;
                    } else {

                        // The adapter exists by now, because a rename can only start from one of
                        // its rows. The Disease object is changed in place, and only that one row
                        // is redrawn.
                        Disease disease1 = mSelfDiagnoses.get(mChangePosition);
                        disease1.setDisease_name(disease.getDisease_name());
                        mSelfDiagnoses.set(mChangePosition, disease1);
                        mAdapterSelfDiagnose.notifyItemChanged(mChangePosition);

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a finished screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rvvvv)
    RelativeLayout rvvvv;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    /**
     * The spinner image and its overlay are shown only while a server save is running.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking in the Umeng analytics library; the start here and the end in onPause use
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddDiagnoiseListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddDiagnoiseListActivity");
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same unsaved-changes check as the title bar back
        // button.
        backTips();
    }
}
