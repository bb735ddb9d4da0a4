/*
 * Displays and removes the Chinese-medicine treatment entries (massage, acupuncture, moxibustion,
 * prescription, cupping and a list of other treatments) of one clinic-visit or inpatient record
 * received through the launching intent. onViewClicked either opens an editor activity for a
 * category or, when that category's marker icon is visible, asks for confirmation and deletes it.
 * The delete is local when mMtId is -1; otherwise blank fields are first sent through JsonBean on
 * a worker thread, and the local delete runs only on success. Local deletes clear the record's
 * fields and category codes and post the record on EventBus, and because the activity subscribes
 * to those same event types, each post also redraws its rows.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/*中医*/
public class TcmsDealWithActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Title action view; deleteDealWithNet makes it unclickable while a delete request is pending
     * and makes it clickable again in every response branch.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    /**
     * Each category has an iv* marker icon, a tv* summary text and an rv* row. The marker's
     * visibility is what onViewClicked tests to choose between deleting and editing, so any code
     * that shows or hides a marker also changes what a row tap does.
     */
    @BindView(R.id.iv_massage)
    ImageView ivMassage;
    @BindView(R.id.tv_massage)
    TextView tvMassage;
    /**
     * Row container for massage; tapping it either deletes or edits depending on ivMassage.
     */
    @BindView(R.id.rv_massage)
    RelativeLayout rvMassage;
    @BindView(R.id.iv_acupuncture)
    ImageView ivAcupuncture;
    @BindView(R.id.tv_acupuncture)
    TextView tvAcupuncture;
    @BindView(R.id.rv_acupuncture)
    RelativeLayout rvAcupuncture;
    @BindView(R.id.iv_moxibustion)
    ImageView ivMoxibustion;
    @BindView(R.id.tv_moxibustion)
    TextView tvMoxibustion;
    @BindView(R.id.rv_moxibustion)
    RelativeLayout rvMoxibustion;
    @BindView(R.id.iv_prescriptions)
    ImageView ivPrescriptions;
    @BindView(R.id.tv_prescriptions)
    TextView tvPrescriptions;
    @BindView(R.id.rv_prescriptions)
    RelativeLayout rvPrescriptions;
    @BindView(R.id.iv_cupping)
    ImageView ivCupping;
    @BindView(R.id.tv_cupping)
    TextView tvCupping;
    @BindView(R.id.rv_cupping)
    RelativeLayout rvCupping;
    /**
     * Marker for the other list; setOtherDealAdapter shows it, and the delete paths and an empty
     * list event hide it.
     */
    @BindView(R.id.iv_other)
    ImageView ivOther;
    /**
     * Shows mAllOtherDealWiths through mOtherDealWithAdapter; it has no tv* counterpart, so the
     * row and its items are the only entry points for the other category.
     */
    @BindView(R.id.rc_other)
    RecyclerView rcOther;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * Spinning icon inside rvLoading; CommonUtils.setRotateAnimation starts it before a request
     * and clearAnimation stops it in each callback.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * -1 unless the intent carries self_diagnose_mt_id. -1 makes every delete local only; any
     * other value is sent with each save request and forwarded to the editor activities.
     */
    private int mMtId;
    /**
     * Clinic-visit record being edited. onEventMainThread may replace it, and the
     * postDeleteHospital* methods change it in place before posting it. It stays null unless
     * passed in, posted, or created by postDeleteHospitalOther.
     */
    private HospitalClinicOut mChangeHospitalClinic;
    /**
     * Inpatient record, handled the same way as mChangeHospitalClinic by the InHospital variants;
     * postDeleteInHospitalOther creates one when it is null.
     */
    private HospitalInpatient mChangeInHospital;
    /**
     * "is_hospital_clinic" routes every delete to mChangeHospitalClinic and the
     * saveHospitalClinic* calls, and "is_in_hospital" routes it to mChangeInHospital and the
     * saveInHospital* calls. Any other value makes a local delete do nothing and a server delete
     * stop at the empty-treatment toast.
     */
    private String mStringType;
    /**
     * The single list instance behind the other treatments. It is seeded in onCreate, handed to
     * the adapter and refilled in place with clear and addAll, never reassigned, so the adapter's
     * list stays the one being changed.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    /**
     * Created once on the first call to setOtherDealAdapter; later calls only notify it.
     */
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter;
    /**
     * Raw extra, read only to seed mAllOtherDealWiths in onCreate.
     */
    private ArrayList<OtherDealWith> mChangeOtherDealLists;
    private int mSourceType;

    //重写的方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView and binding. doBusiness, called below, reads these
        // fields, so they must be filled first.
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mChangeOtherDealLists = getIntent().getParcelableArrayListExtra("change_other_deal_with");
        mSourceType = getIntent().getIntExtra("drug_source_type", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        // Copying into the pre-built mAllOtherDealWiths, rather than assigning the extra, keeps
        // one list instance for the adapter. A null or empty extra leaves the list empty.
        if (mChangeOtherDealLists != null && mChangeOtherDealLists.size() > 0) {
            mAllOtherDealWiths.addAll(mChangeOtherDealLists);
        }
        // The layout is set here directly, since bindLayout returns 0.
        setContentView(R.layout.activity_tcms_deal_with);
        // Views must be bound before doBusiness, because it writes to titleText and all the
        // category rows.
        ButterKnife.bind(this);
        // The argument is the application context; doBusiness does not read it.
        doBusiness(getApplicationContext());
        // Registering after the first render means later edits arrive as events handled by the
        // onEventMainThread methods. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * BaseActivity hook, left empty because extras are read directly in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because the layout is set with setContentView in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    /**
     * Left empty; ButterKnife.bind in onCreate binds the views.
     */
    @Override
    public void initView(View view) {

    }

    /**
     * Renders the state received from the intent. When both records are present, both render into
     * the same rows, and the inpatient one runs last, so its values are what stays visible.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("中医");
        // An empty list never creates the adapter here; it is created on the first non-empty
        // update instead.
        if (mAllOtherDealWiths.size() > 0) {
            setOtherDealAdapter();
        }

        if (mChangeHospitalClinic != null) {
            setClinicChineseDealWith();
        }
        if (mChangeInHospital != null) {
            setInHospitalChineseDealWith();
        }

    }

    /**
     * A row tap deletes after confirmation when the category's marker icon is visible and opens
     * its editor otherwise. A tap on a category's summary text always opens the editor. Each
     * delete picks the local or server path from mMtId and the record kind from mStringType.
     */
    @OnClick({R.id.rv_other, R.id.title_img_back, R.id.title_entry, R.id.rv_massage, R.id.tv_massage,
            R.id.rv_acupuncture, R.id.tv_acupuncture, R.id.rv_moxibustion, R.id.tv_moxibustion, R.id.rv_prescriptions,
            R.id.tv_prescriptions, R.id.rv_cupping, R.id.tv_cupping})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rv_other:
                //其他
                if (ivOther.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除中医其他吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // With no server id, only the in-memory record and list change, and no
                            // request is made.
                            if (mMtId == -1) {
                                //删除本地显示
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalOther();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalOther();
                                }
                            } else {
                                // Before a server delete, the record must still hold a deal_with
                                // or a chinese_medical_deal_with longer than one character, and
                                // null counts as empty. For example, lengths 1 and 1 stop at the
                                // toast, while a deal_with of length 2 goes straight to
                                // deleteDealWithNet. If mStringType matches neither kind, both
                                // strings stay empty and the toast is shown.
                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        // This only leaves the dialog callback. The dialog closes
                                        // as a normal positive-button press, and nothing in the
                                        // record or the views changes.
                                        return;
                                    } else {
                                        // The same list type constant is used for both record
                                        // kinds; deleteDealWithNet picks the matching save call
                                        // from mStringType.
                                        deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST);
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();

                } else {
                    // With no entries shown, tapping the row opens the editor for adding to the
                    // list.
                    goChangeSelfOther();
                }
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_massage:
                //按摩
                if (ivMassage.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除按摩吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The local path applies the massage delete immediately, with no
                            // request or loading overlay.
                            if (mMtId == -1) {
                                //删除本地显示
                                //1:删除显示的数据
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalMassage();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalMassage();
                                }
                            } else {
                                String deal = "";
                                // Same check as for the other row: the delete is refused when both
                                // deal strings are null, empty or one character long.
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        return;
                                    } else {
                                        // MASSAGE selects a MassageDto with blank fields in
                                        // deleteDealWithNet and the matching massage delete on
                                        // success.
                                        deleteDealWithNet(OtherConstants.MASSAGE);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.MASSAGE);
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();
                } else {
                    // An empty massage category opens CreateMassageActivity to create one.
                    goChangeSelfMassage();
                }
                break;
            case R.id.tv_massage:
                // Text taps always edit, even when the category is filled; only the row tap can
                // delete.
                goChangeSelfMassage();
                break;
            case R.id.rv_acupuncture:
                //针灸
                if (ivAcupuncture.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除针灸吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                //删除本地显示
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalAcu();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalAcu();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        return;
                                    } else {
                                        // ACUPUNCTURE maps to an AcupunctureDto request and to
                                        // postDeleteHospitalAcu or postDeleteInHospitalAcu on
                                        // success.
                                        deleteDealWithNet(OtherConstants.ACUPUNCTURE);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.ACUPUNCTURE);
                                }
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfAcu();
                }
                break;
            case R.id.tv_acupuncture:
                goChangeSelfAcu();
                break;
            case R.id.rv_moxibustion:
                //艾灸
                if (ivMoxibustion.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除艾灸吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                //删除本地显示
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalMoxibustion();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalMoxibustion();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        return;
                                    } else {
                                        // MOXIBUSTION maps to a MoxibustionDto request and to the
                                        // Moxibustion local delete on success.
                                        deleteDealWithNet(OtherConstants.MOXIBUSTION);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.MOXIBUSTION);
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfMoxi();
                }
                break;
            case R.id.tv_moxibustion:
                goChangeSelfMoxi();
                break;
            case R.id.rv_prescriptions:
                //中医处方
                if (ivPrescriptions.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除中医处方吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //删除
                            //1:删除显示的数据
                            if (mMtId == -1) {
                                //删除本地显示
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalPrescription();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalPrescription();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        return;
                                    } else {
                                        // TCMS_PRESCRIPTIONS maps to a ChineseMedicalDto request
                                        // and to the Prescription local delete on success.
                                        deleteDealWithNet(OtherConstants.TCMS_PRESCRIPTIONS);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.TCMS_PRESCRIPTIONS);
                                }
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();
                } else {
                    goChangePrescriptions();
                }
                break;
            case R.id.tv_prescriptions:
                goChangePrescriptions();
                break;
            case R.id.rv_cupping:
                //拔罐
                if (ivCupping.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除拔罐吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (mMtId == -1) {
                                //删除本地显示
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalCupping();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalCupping();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic.getDeal_with();
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital.getDeal_with();
                                }
                                if (TextUtils.isEmpty(deal) || deal.length() <= 1) {
                                    String chineseDeal = "";
                                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                        chineseDeal = mChangeHospitalClinic.getChinese_medical_deal_with();
                                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                        chineseDeal = mChangeInHospital.getChinese_medical_deal_with();
                                    }
                                    if (TextUtils.isEmpty(chineseDeal) || chineseDeal.length() <= 1) {
                                        ToastUtil.showToastCenter("处理不能为空");
                                        return;
                                    } else {
                                        // HOSPITAL_CLINIC_CUPPING is used for inpatient records
                                        // too; mStringType still selects saveInHospital27 there.
                                        deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_CUPPING);
                                    }
                                } else {
                                    deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_CUPPING);
                                }
                            }

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
                    dialog.show();
                } else {
                    goChangeCupping();
                }
                break;
            case R.id.tv_cupping:
                goChangeCupping();
                break;
        }
    }

    /**
     * Clears the other list and updates the clinic record's codes. Unlike the other
     * postDeleteHospital* methods, it creates a record when none exists, so the posts below never
     * carry null.
     */
    private void postDeleteHospitalOther() {
        // Clearing happens first so that deleteHospitalDeal, which counts mAllOtherDealWiths, sees
        // an empty list.
        mAllOtherDealWiths.clear();
        if (mChangeHospitalClinic == null) {
            mChangeHospitalClinic = new HospitalClinicOut();
            // The new record starts with this judge role text and no other fields.
            mChangeHospitalClinic.setJudge_role("病人创建");
        }
        // This runs before code 6 is stripped. It removes code 8 from deal_with only if every
        // treatment field is also empty, because the list is already empty.
        deleteHospitalDeal();
        String chinese_medical_deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        // Strips code 6 through CommonUtils.removeDealWith. If nothing remains, code 8 is removed
        // from deal_with as well. The result is stored even when it is empty.
        if (!TextUtils.isEmpty(chinese_medical_deal_with) && chinese_medical_deal_with.contains("6")) {
            String chinese_medical_deal_withs = CommonUtils.removeDealWith(chinese_medical_deal_with, "6");
            if (TextUtils.isEmpty(chinese_medical_deal_withs)) {
                mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(mChangeHospitalClinic.getDeal_with(), "8"));
            }
            mChangeHospitalClinic.setChinese_medical_deal_with(chinese_medical_deal_withs);
            // When code 6 was present, the record is posted here and again below, so subscribers,
            // including this activity's own onEventMainThread, receive it twice.
            EventBus.getDefault().post(mChangeHospitalClinic);
        }
        // Posting an empty list reaches onEventMainThread(OtherDealListEntity2), which hides the
        // list and marker, the same thing the two lines at the end do directly.
        OtherDealListEntity2 otherDealListEntity2 = new OtherDealListEntity2();
        otherDealListEntity2.setList(mAllOtherDealWiths);
        EventBus.getDefault().post(otherDealListEntity2);
        // This post happens whether or not code 6 was found, so listeners always get the updated
        // clinic record.
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * Inpatient counterpart of postDeleteHospitalOther. A missing record is created bare, with no
     * judge role set.
     */
    private void postDeleteInHospitalOther() {
        if (mChangeInHospital == null) {
            mChangeInHospital = new HospitalInpatient();
        }
        // Cleared before deleteInHospitalDeal for the same reason as in the clinic variant: that
        // check requires an empty list.
        mAllOtherDealWiths.clear();
        //1.首先判断有没有其他的处理
        deleteInHospitalDeal();
        //2.如果没有其他的就移除处理8
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("6")) {
            // replaceAll removes every '6' character rather than going through
            // CommonUtils.removeDealWith. For example, "16" becomes "1", and "6" becomes "", which
            // then triggers removing code 8 from deal_with.
            deal_with = deal_with.replaceAll("6", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
            // As in the clinic variant, the record is posted here and again after the list entity
            // whenever code 6 was present.
            EventBus.getDefault().post(mChangeInHospital);
        }
        OtherDealListEntity2 otherDealListEntity2 = new OtherDealListEntity2();
        otherDealListEntity2.setList(mAllOtherDealWiths);
        EventBus.getDefault().post(otherDealListEntity2);
        EventBus.getDefault().post(mChangeInHospital);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /*门诊删除按摩*/
    private void postDeleteHospitalMassage() {
        String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            // Every '3' is removed. For example, "35" becomes "5" and deal_with keeps code 8,
            // while "3" becomes "", so code 8 is removed too.
            deal_with = deal_with.replaceAll("3", "");
            mChangeHospitalClinic.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeHospitalClinic.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeHospitalClinic.setDeal_with(deal_with);
            }
        }
        mChangeHospitalClinic.setMassage_time("");
        mChangeHospitalClinic.setMassage_position("");
        mChangeHospitalClinic.setMassage_content("");
        // deleteHospitalDeal can remove code 8 even when chinese_medical_deal_with was already
        // empty, provided all fields and the other list are now empty.
        deleteHospitalDeal();
        // This activity receives its own post and redraws every row from the updated record.
        EventBus.getDefault().post(mChangeHospitalClinic);
        // Hiding the marker turns the next row tap into an edit instead of a delete.
        ivMassage.setVisibility(View.GONE);
        tvMassage.setVisibility(View.GONE);
        tvMassage.setText("");
    }

    /**
     * Removes code 8 from the clinic deal_with only when all fifteen massage, acupuncture,
     * moxibustion, prescription and cupping strings are null or empty and mAllOtherDealWiths has
     * no entries. It looks at the list rather than at code 6, which is why the other-delete path
     * clears the list first. A null or empty deal_with, or one without 8, is left as it is.
     */
    private void deleteHospitalDeal(){
        String massage_position = mChangeHospitalClinic.getMassage_position();
        String massage_content = mChangeHospitalClinic.getMassage_content();
        String massage_time = mChangeHospitalClinic.getMassage_time();
        String acupuncture_content = mChangeHospitalClinic.getAcupuncture_content();
        String acupuncture_position = mChangeHospitalClinic.getAcupuncture_position();
        String acupuncture_time = mChangeHospitalClinic.getAcupuncture_time();
        String moxibustion_content = mChangeHospitalClinic.getMoxibustion_content();
        String moxibustion_position = mChangeHospitalClinic.getMoxibustion_position();
        String moxibustion_time = mChangeHospitalClinic.getMoxibustion_time();
        String chinese_medical_content = mChangeHospitalClinic.getChinese_medical_content();
        String chinese_medical_num = mChangeHospitalClinic.getChinese_medical_num();
        String chinese_medical_method = mChangeHospitalClinic.getChinese_medical_method();
        String cupping_content = mChangeHospitalClinic.getCupping_content();
        String cupping_position = mChangeHospitalClinic.getCupping_position();
        String cupping_time = mChangeHospitalClinic.getCupping_time();
        // Every one of the fifteen strings must be empty and the list must have no entries; any
        // single filled value keeps code 8.
        if (TextUtils.isEmpty(massage_position) && TextUtils.isEmpty(massage_content) && TextUtils.isEmpty(massage_time)
                && TextUtils.isEmpty(acupuncture_content) && TextUtils.isEmpty(acupuncture_position)
                && TextUtils.isEmpty(acupuncture_time) && TextUtils.isEmpty(moxibustion_content)
                && TextUtils.isEmpty(moxibustion_position) && TextUtils.isEmpty(moxibustion_time)
                && TextUtils.isEmpty(chinese_medical_content) && TextUtils.isEmpty(chinese_medical_method)
                && TextUtils.isEmpty(chinese_medical_num) && TextUtils.isEmpty(cupping_content)
                && TextUtils.isEmpty(cupping_position) && TextUtils.isEmpty(cupping_time)
                && mAllOtherDealWiths.size() == 0) {
            String deal_with = mChangeHospitalClinic.getDeal_with();
            if (!TextUtils.isEmpty(deal_with)) {
                if (deal_with.contains("8")) {
                    deal_with = CommonUtils.removeDealWith(deal_with, "8");
                    mChangeHospitalClinic.setDeal_with(deal_with);
                }
            }
        }
    }

    /**
     * Inpatient mirror of deleteHospitalDeal, with the same fifteen fields and the same rule about
     * the list. It reads mChangeInHospital, so it must only be called once that field is set.
     */
    private void deleteInHospitalDeal(){
        String massage_position = mChangeInHospital.getMassage_position();
        String massage_content = mChangeInHospital.getMassage_content();
        String massage_time = mChangeInHospital.getMassage_time();
        String acupuncture_content = mChangeInHospital.getAcupuncture_content();
        String acupuncture_position = mChangeInHospital.getAcupuncture_position();
        String acupuncture_time = mChangeInHospital.getAcupuncture_time();
        String moxibustion_content = mChangeInHospital.getMoxibustion_content();
        String moxibustion_position = mChangeInHospital.getMoxibustion_position();
        String moxibustion_time = mChangeInHospital.getMoxibustion_time();
        String chinese_medical_content = mChangeInHospital.getChinese_medical_content();
        String chinese_medical_num = mChangeInHospital.getChinese_medical_num();
        String chinese_medical_method = mChangeInHospital.getChinese_medical_method();
        String cupping_content = mChangeInHospital.getCupping_content();
        String cupping_position = mChangeInHospital.getCupping_position();
        String cupping_time = mChangeInHospital.getCupping_time();
        // The physiotherapy fields are not part of this check; only the five Chinese-medicine
        // categories and the other list decide whether code 8 stays.
        if (TextUtils.isEmpty(massage_position) && TextUtils.isEmpty(massage_content) && TextUtils.isEmpty(massage_time)
                && TextUtils.isEmpty(acupuncture_content) && TextUtils.isEmpty(acupuncture_position)
                && TextUtils.isEmpty(acupuncture_time) && TextUtils.isEmpty(moxibustion_content)
                && TextUtils.isEmpty(moxibustion_position) && TextUtils.isEmpty(moxibustion_time)
                && TextUtils.isEmpty(chinese_medical_content) && TextUtils.isEmpty(chinese_medical_method)
                && TextUtils.isEmpty(chinese_medical_num) && TextUtils.isEmpty(cupping_content)
                && TextUtils.isEmpty(cupping_position) && TextUtils.isEmpty(cupping_time)
                && mAllOtherDealWiths.size() == 0) {
            String deal_with = mChangeInHospital.getDeal_with();
            if (!TextUtils.isEmpty(deal_with)) {
                if (deal_with.contains("8")) {
                    deal_with = CommonUtils.removeDealWith(deal_with, "8");
                    mChangeInHospital.setDeal_with(deal_with);
                }
            }
        }
    }

    /**
     * Clinic acupuncture delete: strips code 1, drops code 8 once no codes remain, blanks the
     * three acupuncture fields, rechecks through deleteHospitalDeal and posts the record. For
     * example, "12" becomes "2" and keeps 8, while "1" becomes "" and removes it.
     */
    private void postDeleteHospitalAcu() {
        String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            deal_with = deal_with.replaceAll("1", "");
            mChangeHospitalClinic.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeHospitalClinic.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeHospitalClinic.setDeal_with(deal_with);
            }
        }
        mChangeHospitalClinic.setAcupuncture_content("");
        mChangeHospitalClinic.setAcupuncture_position("");
        mChangeHospitalClinic.setAcupuncture_time("");
        deleteHospitalDeal();
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setText("");
    }

    /**
     * Inpatient acupuncture delete, with the same steps as the clinic one applied to
     * mChangeInHospital. This method requires that record to be non-null.
     */
    private void postDeleteInHospitalAcu() {
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            deal_with = deal_with.replaceAll("1", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
        }
        mChangeInHospital.setAcupuncture_content("");
        mChangeInHospital.setAcupuncture_position("");
        mChangeInHospital.setAcupuncture_time("");
        deleteInHospitalDeal();
        EventBus.getDefault().post(mChangeInHospital);
        ivAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setText("");
    }

    /**
     * Inpatient moxibustion delete with code 4. The fields are blanked before deleteInHospitalDeal
     * so that check sees moxibustion as empty.
     */
    private void postDeleteInHospitalMoxibustion() {
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("4")) {
            // For example, "45" becomes "5", while "4" becomes "" and code 8 is removed from
            // deal_with.
            deal_with = deal_with.replaceAll("4", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
        }
        mChangeInHospital.setMoxibustion_content("");
        mChangeInHospital.setMoxibustion_position("");
        mChangeInHospital.setMoxibustion_time("");
        deleteInHospitalDeal();
        EventBus.getDefault().post(mChangeInHospital);
        ivMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setText("");
    }

    /**
     * Clinic moxibustion delete; same steps as the inpatient one, on mChangeHospitalClinic.
     */
    private void postDeleteHospitalMoxibustion() {
        String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("4")) {
            deal_with = deal_with.replaceAll("4", "");
            mChangeHospitalClinic.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeHospitalClinic.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeHospitalClinic.setDeal_with(deal_with);
            }
        }
        mChangeHospitalClinic.setMoxibustion_content("");
        mChangeHospitalClinic.setMoxibustion_position("");
        mChangeHospitalClinic.setMoxibustion_time("");
        deleteHospitalDeal();
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setText("");
    }

    /**
     * Clinic cupping delete with code 2. Afterwards the posted record redraws tvCupping through
     * setClinicChineseDealWith, which now composes an empty string.
     */
    private void postDeleteHospitalCupping() {
        String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            deal_with = deal_with.replaceAll("2", "");
            mChangeHospitalClinic.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeHospitalClinic.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeHospitalClinic.setDeal_with(deal_with);
            }
        }
        mChangeHospitalClinic.setCupping_time("");
        mChangeHospitalClinic.setCupping_position("");
        mChangeHospitalClinic.setCupping_content("");
        deleteHospitalDeal();
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivCupping.setVisibility(View.GONE);
        tvCupping.setVisibility(View.GONE);
        tvCupping.setText("");
    }

    /**
     * Inpatient cupping delete; same steps, on mChangeInHospital.
     */
    private void postDeleteInHospitalCupping() {
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            // For example, "23" becomes "3", while "2" becomes "" and code 8 is removed from
            // deal_with.
            deal_with = deal_with.replaceAll("2", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
        }
        mChangeInHospital.setCupping_time("");
        mChangeInHospital.setCupping_position("");
        mChangeInHospital.setCupping_content("");
        deleteInHospitalDeal();
        EventBus.getDefault().post(mChangeInHospital);
        ivCupping.setVisibility(View.GONE);
        tvCupping.setVisibility(View.GONE);
        tvCupping.setText("");
    }

    /**
     * Inpatient prescription delete with code 5. It blanks content, method and num, the three
     * values setDealDetails shows in tvPrescriptions.
     */
    private void postDeleteInHospitalPrescription() {
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("5")) {
            deal_with = deal_with.replaceAll("5", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
        }
        mChangeInHospital.setChinese_medical_content("");
        mChangeInHospital.setChinese_medical_method("");
        mChangeInHospital.setChinese_medical_num("");
        deleteInHospitalDeal();
        EventBus.getDefault().post(mChangeInHospital);
        ivPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setText("");
    }


    /**
     * Clinic prescription delete, with the same code and fields as the inpatient version.
     */
    private void postDeleteHospitalPrescription() {
        String deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("5")) {
            // For example, "15" becomes "1" and code 8 stays; "5" becomes "" and code 8 is
            // removed.
            deal_with = deal_with.replaceAll("5", "");
            mChangeHospitalClinic.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeHospitalClinic.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeHospitalClinic.setDeal_with(deal_with);
            }
        }
        mChangeHospitalClinic.setChinese_medical_content("");
        mChangeHospitalClinic.setChinese_medical_method("");
        mChangeHospitalClinic.setChinese_medical_num("");
        deleteHospitalDeal();
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setText("");
    }

    /**
     * Inpatient massage delete, the mirror of postDeleteHospitalMassage, with code 3 and the three
     * massage fields.
     */
    private void postDeleteInHospitalMassage() {
        String deal_with = mChangeInHospital.getChinese_medical_deal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            deal_with = deal_with.replaceAll("3", "");
            mChangeInHospital.setChinese_medical_deal_with(deal_with);
            if (TextUtils.isEmpty(deal_with)) {
                deal_with = mChangeInHospital.getDeal_with();
                deal_with = CommonUtils.removeDealWith(deal_with, "8");
                mChangeInHospital.setDeal_with(deal_with);
            }
        }
        mChangeInHospital.setMassage_time("");
        mChangeInHospital.setMassage_position("");
        mChangeInHospital.setMassage_content("");
        deleteInHospitalDeal();
        EventBus.getDefault().post(mChangeInHospital);
        ivMassage.setVisibility(View.GONE);
        tvMassage.setVisibility(View.GONE);
        tvMassage.setText("");
    }


    /*删除处理*/
    private void deleteDealWithNet(final int type) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // The overlay is hidden for every successful response; the error branches below
                // hide it again and add a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                // A null parse result is handled like a server error: failure toast, no local
                // change.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        // The local delete touches views and posts events that the
                        // onEventMainThread handlers process, so it is moved to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    if (type == OtherConstants.MASSAGE) {
                                        postDeleteHospitalMassage();
                                    } else if (type == OtherConstants.ACUPUNCTURE) {
                                        postDeleteHospitalAcu();
                                    } else if (type == OtherConstants.MOXIBUSTION) {
                                        postDeleteHospitalMoxibustion();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                        postDeleteHospitalCupping();
                                    } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                                        postDeleteHospitalPrescription();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                                        postDeleteHospitalOther();
                                    }
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    if (type == OtherConstants.MASSAGE) {
                                        postDeleteInHospitalMassage();
                                    } else if (type == OtherConstants.ACUPUNCTURE) {
                                        postDeleteInHospitalAcu();
                                    } else if (type == OtherConstants.MOXIBUSTION) {
                                        postDeleteInHospitalMoxibustion();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                                        postDeleteInHospitalCupping();
                                    } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                                        postDeleteInHospitalPrescription();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                                        postDeleteInHospitalOther();
                                    }
                                }
                            }
                        });

                    } else {
                        // A non-zero errorCode leaves the record untouched and shows the failure
                        // toast.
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
                } else {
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
        // Locking the title action and showing the spinner happen before the thread starts; each
        // callback path undoes both.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // The request runs off the main thread, and all UI work in the callbacks goes back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each branch builds the category's DTO with its three fields set to empty strings
                // and passes it, with mMtId, to the save call for the record kind chosen by
                // mStringType. If mStringType matches neither kind, no request is sent and the
                // overlay stays up.
                if (type == OtherConstants.MASSAGE) {
                    MassageDto massageDto = new MassageDto();
                    massageDto.setMassage_content("");
                    massageDto.setMassage_position("");
                    massageDto.setMassage_time("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic22(getApplicationContext(), mMtId, massageDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital28(getApplicationContext(), mMtId, massageDto);
                    }
                } else if (type == OtherConstants.ACUPUNCTURE) {
                    AcupunctureDto acupunctureDto = new AcupunctureDto();
                    acupunctureDto.setAcupuncture_content("");
                    acupunctureDto.setAcupuncture_position("");
                    acupunctureDto.setAcupuncture_time("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic20(getApplicationContext(), mMtId, acupunctureDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital26(getApplicationContext(), mMtId, acupunctureDto);
                    }
                } else if (type == OtherConstants.MOXIBUSTION) {
                    MoxibustionDto moxibustionDto = new MoxibustionDto();
                    moxibustionDto.setMoxibustion_content("");
                    moxibustionDto.setMoxibustion_position("");
                    moxibustionDto.setMoxibustion_time("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic23(getApplicationContext(), mMtId, moxibustionDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital29(getApplicationContext(), mMtId, moxibustionDto);
                    }

                } else if (type == OtherConstants.PHYSIOTHERAPY) {
                    PhysiotherapyDto physiotherapyDto = new PhysiotherapyDto();
                    physiotherapyDto.setPhysiotherapy_content("");
                    physiotherapyDto.setPhysiotherapy_position("");
                    physiotherapyDto.setPhysiotherapy_time("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic28(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital34(getApplicationContext(), mMtId, physiotherapyDto);
                    }
                } else if (type == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                    CuppingDto cuppingDto = new CuppingDto();
                    cuppingDto.setCupping_time("");
                    cuppingDto.setCupping_position("");
                    cuppingDto.setCupping_content("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic21(getApplicationContext(), mMtId, cuppingDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital27(getApplicationContext(), mMtId, cuppingDto);
                    }

                } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                    ChineseMedicalDto chineseMedicalDto = new ChineseMedicalDto();
                    chineseMedicalDto.setChinese_medical_method("");
                    chineseMedicalDto.setChinese_medical_num("");
                    chineseMedicalDto.setChinese_medical_content("");
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic24(getApplicationContext(), mMtId, chineseMedicalDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital30(getApplicationContext(), mMtId, chineseMedicalDto);
                    }
                } else if (type == OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST) {
                    // Sends a new empty list, so the server receives an empty "other" list.
                    // postDeleteHospitalOther and postDeleteInHospitalOther clear the shared list
                    // on success.
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic25(getApplicationContext(), mMtId, new ArrayList<OtherDealWith>());
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital31(getApplicationContext(), mMtId, new ArrayList<OtherDealWith>());
                    }
                }
            }
        }).start();
    }

    /**
     * Opens CreateMassageActivity for the prescription category, with monitor_type set to the same
     * constant that deleteDealWithNet uses for it. The activity is not started for a result, so
     * edits reach this screen only through its EventBus handlers.
     */
    private void goChangePrescriptions() {
        Intent intent4 = new Intent(this, CreateMassageActivity.class);
        // The id is added only when known, so the editor sees no self_diagnose_mt_id at all when
        // this screen has none.
        if (mMtId != -1) {
            intent4.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent4.putExtra("monitor_type", OtherConstants.TCMS_PRESCRIPTIONS);
        // Each record is added only when present; the kind flag below tells the receiver which one
        // applies.
        if (mChangeHospitalClinic != null) {
            intent4.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent4.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent4.putExtra("is_self_medical", mStringType);
        startActivity(intent4);
    }

    /*修改其他处理*/
    public void onEventMainThread(OtherDealListEntity2 otherDealListEntity2) {
        ArrayList<OtherDealWith> lists = otherDealListEntity2.getList();
        if (lists != null && lists.size() > 0) {
            mAllOtherDealWiths.clear();
            mAllOtherDealWiths.addAll(lists);
            setOtherDealAdapter();
        } else {
            rcOther.setVisibility(View.GONE);
            ivOther.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter and layout manager on the first call and only calls notifyDataSetChanged
     * after that. Both paths end by showing the list and its marker.
     */
    private void setOtherDealAdapter() {
        if (mOtherDealWithAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcOther.setLayoutManager(linearLayoutManager);
            // The adapter is built on mAllOtherDealWiths itself, which is why every update changes
            // that list in place.
            mOtherDealWithAdapter = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths, OtherConstants.DIAGNOSE_DEAL_OTHER_LIST, getResources(), getApplicationContext());
            rcOther.setAdapter(mOtherDealWithAdapter);
            // Tapping any item opens the editor for the whole list rather than for that item; long
            // presses do nothing.
            mOtherDealWithAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object o, int position) {
                    goChangeSelfOther();
                }

                @Override
                public void onItemLongClicked(Object o, int position) {

                }
            });

        } else {
            mOtherDealWithAdapter.notifyDataSetChanged();
        }
        rcOther.setVisibility(View.VISIBLE);
        // Showing the marker makes the next tap on rv_other ask to delete the whole list.
        ivOther.setVisibility(View.VISIBLE);
    }

    /**
     * Opens AddDealWithOtherActivity with the full current list, both records when present and the
     * kind flag. The id is added only when known.
     */
    private void goChangeSelfOther() {
        Intent intent2 = new Intent(this, AddDealWithOtherActivity.class);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent2.putExtra("is_self_medical", mStringType);
        // The current list is sent, so the editor starts from what this screen shows, including
        // entries removed locally.
        intent2.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
        intent2.putExtra("monitor_type", OtherConstants.HOSPITAL_CLINIC_TCMS_DEAL_OTHER_LIST);
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        startActivity(intent2);
    }

    /**
     * Opens CreateMassageActivity for moxibustion; the extras match those of the other editor
     * launches, with only monitor_type differing.
     */
    private void goChangeSelfMoxi() {
        Intent intent5 = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent5.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent5.putExtra("monitor_type", OtherConstants.MOXIBUSTION);
        if (mChangeHospitalClinic != null) {
            intent5.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent5.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent5.putExtra("is_self_medical", mStringType);
        startActivity(intent5);
    }

    /**
     * Opens CreateMassageActivity for acupuncture, with monitor_type set to ACUPUNCTURE.
     */
    private void goChangeSelfAcu() {
        Intent intent4 = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent4.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent4.putExtra("monitor_type", OtherConstants.ACUPUNCTURE);
        if (mChangeHospitalClinic != null) {
            intent4.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent4.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent4.putExtra("is_self_medical", mStringType);
        startActivity(intent4);
    }

    /**
     * Opens CreateMassageActivity for massage. The extras are the same as for the other
     * categories, just added in a different order.
     */
    private void goChangeSelfMassage() {
        Intent intent = new Intent(TcmsDealWithActivity.this, CreateMassageActivity.class);
        intent.putExtra("is_self_medical", mStringType);
        intent.putExtra("monitor_type", OtherConstants.MASSAGE);
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        startActivity(intent);
    }

    /**
     * Opens CreateMassageActivity for cupping, with monitor_type set to HOSPITAL_CLINIC_CUPPING
     * for both record kinds.
     */
    private void goChangeCupping() {
        Intent intent = new Intent(TcmsDealWithActivity.this, CreateMassageActivity.class);
        intent.putExtra("is_self_medical", mStringType);
        intent.putExtra("monitor_type", OtherConstants.HOSPITAL_CLINIC_CUPPING);
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        startActivity(intent);
    }

    /*eventbus 事件*/
    public void onEventMainThread(HospitalClinicOut hospitalClinicOut) {
        mChangeHospitalClinic = hospitalClinicOut;
        setClinicChineseDealWith();
    }

    /**
     * Inpatient counterpart: adopts the posted record and redraws from it.
     */
    public void onEventMainThread(HospitalInpatient hospitalInpatient) {
        mChangeInHospital = hospitalInpatient;
        setInHospitalChineseDealWith();
    }

    /**
     * Builds each category's summary by joining its non-empty position, content and time with
     * \r\n, then hands the text, its view and its marker icon to CommonUtils.setTextData2. Cupping
     * is composed here; the other four categories go through setDealDetails.
     */
    private void setClinicChineseDealWith() {
        String massage_position = mChangeHospitalClinic.getMassage_position();
        String massage_content = mChangeHospitalClinic.getMassage_content();
        String massage_time = mChangeHospitalClinic.getMassage_time();
        String acupuncture_content = mChangeHospitalClinic.getAcupuncture_content();
        String acupuncture_position = mChangeHospitalClinic.getAcupuncture_position();
        String acupuncture_time = mChangeHospitalClinic.getAcupuncture_time();
        String moxibustion_content = mChangeHospitalClinic.getMoxibustion_content();
        String moxibustion_position = mChangeHospitalClinic.getMoxibustion_position();
        String moxibustion_time = mChangeHospitalClinic.getMoxibustion_time();
        String chinese_medical_content = mChangeHospitalClinic.getChinese_medical_content();
        String chinese_medical_num = mChangeHospitalClinic.getChinese_medical_num();
        String chinese_medical_method = mChangeHospitalClinic.getChinese_medical_method();
        String cupping_content = mChangeHospitalClinic.getCupping_content();
        String cupping_position = mChangeHospitalClinic.getCupping_position();
        String cupping_time = mChangeHospitalClinic.getCupping_time();

        // For example, position "A", empty content and time "B" give "A\r\nB"; with all three
        // empty, the text stays "".
        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_content;
            } else {
                cupping = cupping + "\r\n" + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_time;
            } else {
                cupping = cupping + "\r\n" + cupping_time;
            }
        }
        // This call decides what tvCupping shows and whether ivCupping is visible, which in turn
        // decides whether a row tap deletes.
        CommonUtils.setTextData2(tvCupping, cupping, ivCupping);

        // Prescription values fill the parameters named physiotherapy_*: content goes into
        // content, num into position and method into time. As a result, the prescription text is
        // ordered num, content, method.
        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time,
                moxibustion_content, moxibustion_position, moxibustion_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

    /**
     * Inpatient counterpart of setClinicChineseDealWith, with the same joining rules and the same
     * prescription mapping into setDealDetails.
     */
    private void setInHospitalChineseDealWith() {
        String massage_position = mChangeInHospital.getMassage_position();
        String massage_content = mChangeInHospital.getMassage_content();
        String massage_time = mChangeInHospital.getMassage_time();
        String acupuncture_content = mChangeInHospital.getAcupuncture_content();
        String acupuncture_position = mChangeInHospital.getAcupuncture_position();
        String acupuncture_time = mChangeInHospital.getAcupuncture_time();
        String moxibustion_content = mChangeInHospital.getMoxibustion_content();
        String moxibustion_position = mChangeInHospital.getMoxibustion_position();
        String moxibustion_time = mChangeInHospital.getMoxibustion_time();
        String chinese_medical_content = mChangeInHospital.getChinese_medical_content();
        String chinese_medical_num = mChangeInHospital.getChinese_medical_num();
        String chinese_medical_method = mChangeInHospital.getChinese_medical_method();
        String cupping_content = mChangeInHospital.getCupping_content();
        String cupping_position = mChangeInHospital.getCupping_position();
        String cupping_time = mChangeInHospital.getCupping_time();

        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_content;
            } else {
                cupping = cupping + "\r\n" + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_time;
            } else {
                cupping = cupping + "\r\n" + cupping_time;
            }
        }
        CommonUtils.setTextData2(tvCupping, cupping, ivCupping);

        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

    /**
     * Applies the same joining to massage, acupuncture and moxibustion, and to the three
     * physiotherapy_* slots. Both callers fill those slots with prescription values, which render
     * into tvPrescriptions. Each category gets its own string and its own setTextData2 call.
     */
    private void setDealDetails(String massage_position, String massage_content, String massage_time, String acupuncture_content, String acupuncture_position, String acupuncture_time, String moxibustion_content, String moxibustion_position, String moxibustion_time, String physiotherapy_content, String physiotherapy_position, String physiotherapy_time) {
        String massage = "";
        // Only non-empty parts are joined and no separator comes first. For example, empty
        // position, content "C" and time "T" give "C\r\nT".
        if (!TextUtils.isEmpty(massage_position)) {
            massage = massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = massage_content;
            } else {
                massage = massage + "\r\n" + massage_content;
            }

        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = massage_time;
            } else {
                massage = massage + "\r\n" + massage_time;
            }
        }
        // This sets tvMassage and ivMassage from the joined text, so an all-empty massage ends up
        // here as "".
        CommonUtils.setTextData2(tvMassage, massage, ivMassage);
        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = acupuncture_content;
            } else {
                acupuncture = acupuncture + "\r\n" + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = acupuncture_time;
            } else {
                acupuncture = acupuncture + "\r\n" + acupuncture_time;
            }
        }
        // Acupuncture joins its three parts in the same order: position, content, time.
        CommonUtils.setTextData2(tvAcupuncture, acupuncture, ivAcupuncture);
        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = moxibustion_content;
            } else {
                moxibustion = moxibustion + "\r\n" + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = moxibustion_time;
            } else {
                moxibustion = moxibustion + "\r\n" + moxibustion_time;
            }
        }
        // Moxibustion uses the same order and hands its text to tvMoxibustion and ivMoxibustion.
        CommonUtils.setTextData2(tvMoxibustion, moxibustion, ivMoxibustion);
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n" + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n" + physiotherapy_time;
            }
        }
        // The prescription text built from the physiotherapy_* slots is shown in the prescription
        // row.
        CommonUtils.setTextData2(tvPrescriptions, physiotherapy, ivPrescriptions);
    }

    /**
     * Unregistering matches the register call in onCreate. Without it, the bus would keep
     * delivering record and list events to this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Analytics page tracking; the page name must match the one passed to onPageEnd in onPause for
     * the two to pair up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TcmsDealWithActivity");
    }

    /**
     * Closes the analytics session and page opened in onResume, using the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("TcmsDealWithActivity");
    }
}
