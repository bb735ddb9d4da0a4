/*
 * Lets the user edit a list of biochemical check rows in a RecyclerView, then either save them to
 * the server or hand them back to the screen that opened it. onCreate binds views, registers with
 * EventBus and calls initBiochemicalView, which seeds the rows and wires the adapter callbacks.
 * Each callback records the tapped row in mList and mPosition, and often the tapped TextView,
 * before it opens a picker. The pick comes back through onActivityResult, onEventMainThread or the
 * date picker handler, which writes it into that row. The title entry validates every row, then
 * calls saveByType or returns the list through the data holder or EventBus.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyTypeNew;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.WeakDataHolderManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Row editing depends on shared mutable fields. A callback must set mList, mPosition and, where
 * used, the matching TextView field before a picker result arrives. Results are applied to
 * whatever these fields hold when they land.
 */
public class BiochemicalActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until then, so
     * initBiochemicalView must run after binding.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_biochemical)
    RecyclerView rcBiochemical;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private BiochemicalAdapter biochemicalAdapter;
    /**
     * Rows shown on screen. This exact list is passed to the adapter's constructor. It is also the
     * list that onActivityResult writes into, that the add button appends to, and that saveByType
     * sends.
     */
    private List<BiochemistryAuditing> biochemistryAuditings;
    /**
     * Rows last reported by an adapter callback, or the holder list. It starts as an empty list
     * when nothing came through the holder, so until a callback fires the validation loops over it
     * see no rows. Picker results and the date handler write into this list at mPosition.
     */
    private List<BiochemistryAuditing> mList;
    /**
     * Index of the row the user last tapped. The delete dialog, onActivityResult,
     * onEventMainThread and the date handler all share it, so it is read when a result arrives,
     * not when the picker opened.
     */
    private int mPosition;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Current time from CommonUtils, set in healthTime. It is the date picker's preselected value
     * and the source of the fallback start year.
     */
    private String mCurrentTime;
    /**
     * Built once in healthTime and shown by the fourth row type's method listener for testTime
     * rows.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Holds whichever confirmation dialog the delete or back prompt built last. Its yes and no
     * listeners dismiss through this field, so building a new prompt replaces the reference.
     */
    private SelfDialog selfDialog;
    /**
     * TextViews captured from adapter callbacks so a later BloodChooseDate event can show the
     * chosen value there. mSanhangdanwei serves style 4 and mSihangdanwei style 7.
     * havaFourItemMethod serves styles 5 and 6 and the date picker, and sanhangjianchafangfa
     * serves style 8.
     */
    private TextView mSanhangdanwei;
    private TextView mSihangdanwei;
    private TextView havaFourItemMethod;
    private TextView sanhangjianchafangfa;
    /**
     * Rows handed over through WeakDataHolderManager under BIOCHEMICAL_TO. It stays null when
     * clickHeader is true or nothing is stored.
     */
    private ArrayList<BiochemistryAuditing> biochemical_to;
    /**
     * Record id from the MT_ID extra, -1 when absent. Only a value above zero makes the title
     * entry send the rows to the server through saveByType.
     */
    private int mt_id;
    /**
     * Value of the is_self_medical extra. Empty or missing means the rows go straight back to the
     * caller. is_hospital_clinic, is_in_hospital, is_community_clinic and is_other_clinic each
     * select the visit record whose flags and save request are used.
     */
    private String mStringType;
    /**
     * Visit records passed in as parcelable extras, one per visit kind. Any of them may be null,
     * in which case postToRefreshChemistryFlags creates a fresh one before updating its check
     * flags.
     */
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;

    /**
     * The BaseActivity hooks are left empty here; view binding, EventBus registration and list
     * setup all happen in onCreate.
     */
    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        // Same layout that onCreate passes to setContentView.
        return R.layout.activity_biochemical;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Used both as the request code for InspectionIndicatorCheckoutActivity and as the result code
     * onActivityResult expects back. The picker must therefore finish with 211 for its row to be
     * applied.
     */
    private static final int REQUESTCODE = 211; // 选择检查项目的请求码和结果码

    //读取参数并初始化列表
    private void initBiochemicalView() {
        // Reads which visit kind opened the screen and the matching visit records. These only
        // matter on save, in saveByType and postToRefreshChemistryFlags.
        mStringType = getIntent().getStringExtra("is_self_medical");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");

        // Both lists are null on the first call, so these guards give mList an empty list and
        // biochemistryAuditings a single blank row.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (biochemistryAuditings == null) {
            biochemistryAuditings = new ArrayList<>();
            // The blank row gets the conditions string parameterValue,parameterUnit, the same one
            // the add button gives new rows. It is therefore validated for name, result and, when
            // it offers units, a unit.
            BiochemistryAuditing biochemistryAuditing = new BiochemistryAuditing();
            biochemistryAuditing.setAuditing_conditions("parameterValue,parameterUnit");
            biochemistryAuditings.add(biochemistryAuditing);
        }

        //从Intent里面接收参数
        Intent intent = getIntent();
        mt_id = intent.getIntExtra("MT_ID", -1);
        // When clickHeader is true the holder is not read and the screen starts from the blank
        // row; otherwise the rows stored under BIOCHEMICAL_TO are loaded.
        boolean clickHeader = intent.getBooleanExtra("clickHeader", false);
        if (!clickHeader) {
            biochemical_to = (ArrayList<BiochemistryAuditing>) WeakDataHolderManager.getInstance().getData("BIOCHEMICAL_TO");
        }
        // With holder data both fields point at the same list object, so edits through mList and
        // through biochemistryAuditings are the same edits. Without it they are two separate
        // lists.
        if (biochemical_to != null) {
            mList = biochemical_to;
            biochemistryAuditings = biochemical_to;
        }

        titleText.setText("\u751f\u5316\u68c0\u67e5");
        // Shows the title entry, whose click is handled as the save branch in onViewClicked.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("\u4fdd\u5b58");
        // Must run before any fourth-type row is tapped, because fangfaListener calls
        // customDatePicker.show for testTime rows.
        healthTime();
        linearLayoutManager = new LinearLayoutManager(this);
        rcBiochemical.setLayoutManager(linearLayoutManager);
        // The adapter holds biochemistryAuditings itself. Adding, replacing or removing entries in
        // that list, followed by a notify call, is how rows change on screen.
        biochemicalAdapter = new BiochemicalAdapter(biochemistryAuditings, this, getResources());
        rcBiochemical.setHasFixedSize(true);
        rcBiochemical.setNestedScrollingEnabled(false);
        rcBiochemical.setAdapter(biochemicalAdapter);

        // A long press asks for confirmation before deleting. The row index is taken from
        // mPosition when Yes is tapped, and the row is removed from the list the adapter passed
        // in.
        biochemicalAdapter.setOnLongItemClickListener(new BiochemicalAdapter.OnLongItemClickListener() {
            @Override
            public void longItemClick(int position, final List<BiochemistryAuditing> list) {
                mPosition = position;
                selfDialog = new SelfDialog(BiochemicalActivity.this);
                selfDialog.setTitle("\u63d0\u793a");
                selfDialog.setMessage("\u662f\u5426\u5220\u9664\u6b64\u751f\u5316\u68c0\u67e5?");
                selfDialog.setYesOnclickListener("\u786e\u5b9a", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        list.remove(mPosition);
                        // A full refresh is used because the removal shifts the position of every
                        // later row.
                        biochemicalAdapter.notifyDataSetChanged();
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("\u53d6\u6d88", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            }//删除弹窗
        });

        // Callbacks for the adapter's first view holder type. Only the name field opens a picker,
        // the result field just records the tap, and the reference button sends the row for an
        // online lookup.
        biochemicalAdapter.setMyViewHolderOneListener(new BiochemicalAdapter.MyViewHolderOneListener() {
            @Override
            public void jianchamingchengListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                // The chosen item is not read from the returned Intent; onActivityResult takes it
                // from WeakDataHolderManager and places it at mPosition.
                Intent mintent = new Intent(BiochemicalActivity.this, InspectionIndicatorCheckoutActivity.class);
                startActivityForResult(mintent, REQUESTCODE);
            }//检查名称

            @Override
            public void jianchajieguoListener(int position, List<BiochemistryAuditing> list) {
                // Only records the tapped row in mList and mPosition for later results; nothing is
                // checked here.
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
            }//检查结果

            @Override
            public void cankaoListenner(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                // Name and result must both be non-empty before a lookup. Each missing field shows
                // its own toast and stops the lookup.
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {

                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            } else {
                                String name = tableSheetField.getName();
                                // The name is split on the em dash, which has no special meaning
                                // in a regex. X—Y gives X as the item and Y as the parameter, and
                                // X alone gives a null parameter. String.split drops trailing
                                // empty parts, so X— also counts as one part. Three or more parts
                                // match neither branch, and no request is made.
                                String[] split = name.split("\u2014");
                                if (split.length == 1) {
                                    urlOfAuditing(split[0], null, tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                } else if (split.length == 2) {
                                    urlOfAuditing(split[0], split[1], tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                }
                            }
                        }
                    }
                }
            }//点击参考
        });

        // Callbacks for the second view holder type, which adds a unit chooser. The unit must be
        // filled in before an online reference when the row offers unit options.
        biochemicalAdapter.setMyViewHolderTwoListener(new BiochemicalAdapter.MyViewHolderTwoListener() {
            @Override
            public void jianchamingchengListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                // Same flow as the first type: the picked item replaces the row at mPosition in
                // onActivityResult.
                Intent mintent = new Intent(BiochemicalActivity.this, InspectionIndicatorCheckoutActivity.class);
                startActivityForResult(mintent, REQUESTCODE);
            }//检查名称

            @Override
            public void jianchajieguoListener(int position, List<BiochemistryAuditing> list) {
                //检查结果
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                // Only reminds the user to pick a name first; nothing is blocked or changed.
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    }
                }
            }

            @Override
            public void danweiEtListenner(int position, List<BiochemistryAuditing> list) {
                // For the typed unit field, this only shows a toast when the name or result is
                // still missing.
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            }
                        }
                    }
                }
            }

            @Override
            public void danweiTvListenner(int position, List<BiochemistryAuditing> list, TextView tv) {
                mList = list;
                mPosition = position;
                // Remembered so the style 4 event in onEventMainThread can show the chosen unit in
                // this view.
                mSanhangdanwei = tv;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // The unit list opens whenever the row has a unit set and a name, even if
                        // the result is empty. The result check that follows only adds a toast.
                        if (tableSheetField.getUnitSet() != null) {
                            ChooseAllergyTypeNew chooseAllergyTypeNew = new ChooseAllergyTypeNew(BiochemicalActivity.this);
                            ArrayList<String> list1 = new ArrayList<>();
                            Set<String> unit_set = tableSheetField.getUnitSet();
                            // Options are copied out of the set in its iteration order, which
                            // becomes the order the chooser shows. Style 4 marks the pick as a
                            // unit for this row type.
                            Iterator<String> iterator = unit_set.iterator();
                            while (iterator.hasNext()) {
                                String next = iterator.next();
                                list1.add(next);
                            }
                            chooseAllergyTypeNew.setStylenew(4, list1);
                            chooseAllergyTypeNew.show();
                        }
                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            }
                        }
                    }
                }
                //单位
            }

            @Override
            public void cankaoListenner(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            } else {

                                // A unit is required only when the row offers at least one unit. A
                                // null or empty unit set lets the lookup go ahead without one,
                                // while a missing unit returns before the request.
                                if (tableSheetField.getUnitSet() != null) {
                                    if (tableSheetField.getUnitSet().size() > 0) {
                                        if (tableSheetField.getParameter_unit() == null) {
                                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                            return;
                                        } else {
                                            if (tableSheetField.getParameter_unit().equals("")) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                return;
                                            }
                                        }
                                    }
                                }
                                String name = tableSheetField.getName();
                                String[] split = name.split("\u2014");
                                if (split.length == 1) {
                                    urlOfAuditing(split[0], null, tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                } else if (split.length == 2) {
                                    urlOfAuditing(split[0], split[1], tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                }
                            }
                        }
                    }
                }
                //在线参考
            }
        });

        // Callbacks for the third view holder type, which carries a check method. Method choices
        // come back as style 8, and a method is required before an online reference.
        biochemicalAdapter.setMyViewHolderThreeListener(new BiochemicalAdapter.MyViewHolderThreeListener() {
            @Override
            public void jianchamingchengListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                Intent mintent = new Intent(BiochemicalActivity.this, InspectionIndicatorCheckoutActivity.class);
                startActivityForResult(mintent, REQUESTCODE);
            }//检查名称

            @Override
            public void jianchajieguoListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // The result field of this type checks only the name and the method, and
                        // shows a toast for whichever is missing.
                        if (tableSheetField.getCheck_method() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                        } else {
                            if (tableSheetField.getCheck_method().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                            }
                        }
                    }
                }
                //检查结果
            }

            @Override
            public void jianchafangfaListener(int position, List<BiochemistryAuditing> list, TextView tv) {
                ArrayList<String> list1;
                Set<String> method_set;
                Iterator<String> iterator;
                String next;
                mList = list;
                mPosition = position;
                // Remembered for the style 8 event, which writes the chosen method into this view
                // and into the row.
                sanhangjianchafangfa = tv;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        ChooseAllergyTypeNew chooseAllergyTypeNew = new ChooseAllergyTypeNew(BiochemicalActivity.this);
                        list1 = new ArrayList<>();
                        // getMethodSet must not return null for rows of this type, because its
                        // iterator is taken directly.
                        method_set = tableSheetField.getMethodSet();
                        iterator = method_set.iterator();
                        while (iterator.hasNext()) {
                            next = iterator.next();
                            list1.add(next);
                        }
                        chooseAllergyTypeNew.setStylenew(8, list1);
                        chooseAllergyTypeNew.show();
                    }
                }
                //选择检查方法
            }

            @Override
            public void cankaoListenner(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            } else {
                                // Checks run in the order name, result, check method, each
                                // stopping at the first missing field. The unit is passed along
                                // but is not required here.
                                if (tableSheetField.getCheck_method() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                } else {
                                    if (tableSheetField.getCheck_method().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                    } else {
                                        String name = tableSheetField.getName();
                                        String[] split = name.split("\u2014");
                                        if (split.length == 1) {
                                            urlOfAuditing(split[0], null, tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                        } else if (split.length == 2) {
                                            urlOfAuditing(split[0], split[1], tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //参考区间
            }
        });

        // Callbacks for the fourth view holder type, whose extra field depends on substrings of
        // the auditing conditions: drugUsage, checkMethod or testTime. These handlers call indexOf
        // on the conditions string, so it must not be null for such rows.
        biochemicalAdapter.setMyViewHolderFourListener(new BiochemicalAdapter.MyViewHolderFourListener() {
            @Override
            public void jianchamingchengListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                Intent mintent = new Intent(BiochemicalActivity.this, InspectionIndicatorCheckoutActivity.class);
                startActivityForResult(mintent, REQUESTCODE);
            }//检查名称

            @Override
            public void jianchajieguoListener(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // drugUsage is checked before testTime and returns on failure, so only one
                        // missing-field toast appears. A missing test time just shows a toast,
                        // since nothing follows it.
                        if (tableSheetField.getAuditing_conditions().indexOf("drugUsage") != -1) {
                            if (tableSheetField.getDrug_usage() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                return;
                            } else {
                                if (tableSheetField.getDrug_usage().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                    return;
                                }
                            }

                        }
                        if (tableSheetField.getAuditing_conditions().indexOf("testTime") != -1) {
                            if (tableSheetField.getTest_time() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                            } else {
                                if (tableSheetField.getTest_time().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                }
                            }
                        }
                    }
                }
                //检查结果
            }

            @Override
            public void fangfaListener(int position, List<BiochemistryAuditing> list, TextView tv) {
                mList = list;
                mPosition = position;
                // One TextView serves the usage, method and time pickers. It is the target of
                // style 5 and 6 events and of the date picker handler.
                havaFourItemMethod = tv;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // Only the first matching keyword is used, in the order drugUsage,
                        // checkMethod, testTime. A conditions string containing both drugUsage and
                        // testTime opens the usage chooser only.
                        if (tableSheetField.getAuditing_conditions().indexOf("drugUsage") != -1) {
                            //用药方法
                            if (tableSheetField.getUsageSet() != null) {
                                ChooseAllergyTypeNew chooseAllergyTypeNew1 = new ChooseAllergyTypeNew(BiochemicalActivity.this);
                                ArrayList<String> founditems = new ArrayList<>();
                                Set<String> usage_set = tableSheetField.getUsageSet();
                                Iterator<String> iterator = usage_set.iterator();
                                while (iterator.hasNext()) {
                                    String next = iterator.next();
                                    founditems.add(next);
                                }
                                // Style 6 tells onEventMainThread to store the pick as drug usage;
                                // style 5 below stores it as the check method.
                                chooseAllergyTypeNew1.setStylenew(6, founditems);
                                chooseAllergyTypeNew1.show();
                            }
                        } else if (tableSheetField.getAuditing_conditions().indexOf("checkMethod") != -1) {
                            //检查方法
                            if (tableSheetField.getMethodSet() != null) {
                                ArrayList<String> founditems = new ArrayList<>();
                                Set<String> method_set = tableSheetField.getMethodSet();
                                Iterator<String> iterator = method_set.iterator();
                                while (iterator.hasNext()) {
                                    String next = iterator.next();
                                    founditems.add(next);
                                }
                                ChooseAllergyTypeNew chooseAllergyTypeNew = new ChooseAllergyTypeNew(BiochemicalActivity.this);
                                chooseAllergyTypeNew.setStylenew(5, founditems);
                                chooseAllergyTypeNew.show();
                            }
                        } else if (tableSheetField.getAuditing_conditions().indexOf("testTime") != -1) {
                            //检查时间
                            customDatePicker.show(mCurrentTime);
                        }
                    }
                }
            }

            @Override
            public void danweiListenner(int position, List<BiochemistryAuditing> list, TextView tv) {
                mList = list;
                mPosition = position;
                // Remembered for the style 7 event, which is the unit target for this row type.
                mSihangdanwei = tv;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // Before the unit chooser opens, the result must be filled in, and so must
                        // drug usage and test time when the conditions ask for them. Each gap
                        // shows a toast and stops.
                        if (tableSheetField.getAuditing_conditions().indexOf("drugUsage") != -1) {
                            //用药方法
                            if (tableSheetField.getDrug_usage() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                return;
                            } else {
                                if (tableSheetField.getDrug_usage().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                    return;
                                }
                            }
                        }
                        if (tableSheetField.getAuditing_conditions().indexOf("testTime") != -1) {
                            //检查时间
                            if (tableSheetField.getTest_time() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                return;
                            } else {
                                if (tableSheetField.getTest_time().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                    return;
                                }
                            }
                        }
                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            } else {
                                if (tableSheetField.getUnitSet() != null) {
                                    ChooseAllergyTypeNew chooseAllergyTypeNew = new ChooseAllergyTypeNew(BiochemicalActivity.this);
                                    ArrayList<String> list1 = new ArrayList<>();
                                    Set<String> unit_set = tableSheetField.getUnitSet();
                                    Iterator<String> iterator = unit_set.iterator();
                                    while (iterator.hasNext()) {
                                        String next = iterator.next();
                                        list1.add(next);
                                    }
                                    // Style 7 keeps this unit pick apart from the style 4 one, so
                                    // the result lands in mSihangdanwei rather than
                                    // mSanhangdanwei.
                                    chooseAllergyTypeNew.setStylenew(7, list1);
                                    chooseAllergyTypeNew.show();
                                }
                            }
                        }
                    }
                }

                //单位
            }

            @Override
            public void cankaoListenner(int position, List<BiochemistryAuditing> list) {
                mList = list;
                mPosition = position;
                BiochemistryAuditing tableSheetField = list.get(position);
                if (tableSheetField.getName() == null) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                } else {
                    if (tableSheetField.getName().equals("")) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u540d\u79f0");
                    } else {
                        // Applies the same gate as the unit chooser, plus a required unit when
                        // unit options exist, before sending the lookup. Check method and drug
                        // usage are passed as they stand, possibly null.
                        if (tableSheetField.getAuditing_conditions().indexOf("drugUsage") != -1) {
                            //用药方法
                            if (tableSheetField.getDrug_usage() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                return;
                            } else {
                                if (tableSheetField.getDrug_usage().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                    return;
                                }
                            }
                        }
                        if (tableSheetField.getAuditing_conditions().indexOf("testTime") != -1) {
                            //检查时间
                            if (tableSheetField.getTest_time() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                return;
                            } else {
                                if (tableSheetField.getTest_time().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                    return;
                                }
                            }
                        }

                        if (tableSheetField.getParameter_value() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                        } else {
                            if (tableSheetField.getParameter_value().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u7ed3\u679c");
                            } else {
                                if (tableSheetField.getUnitSet() != null) {
                                    if (tableSheetField.getUnitSet().size() > 0) {
                                        if (tableSheetField.getParameter_unit() == null) {
                                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                            return;
                                        } else {
                                            if (tableSheetField.getParameter_unit().equals("")) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                return;
                                            }
                                        }
                                    }
                                }
                                String name = tableSheetField.getName();
                                String[] split = name.split("\u2014");
                                if (split.length == 1) {
                                    urlOfAuditing(split[0], null, tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                } else if (split.length == 2) {
                                    urlOfAuditing(split[0], split[1], tableSheetField.getParameter_value(), tableSheetField.getParameter_unit(), tableSheetField.getCheck_method(), tableSheetField.getDrug_usage());
                                }
                            }
                        }
                    }
                }
                //在线参考
            }
        });
    }

    //接收选择页面返回的一行新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//调用父类的函数
        // Acts only when both codes are 211 and an Intent came back; any other outcome leaves the
        // row unchanged.
        if (requestCode == REQUESTCODE) { //判断请求码，是则进行下列操作
            if (resultCode == REQUESTCODE) {
                if (data != null) {

                    // The picked row is read from WeakDataHolderManager under BIOCHEMISTRY, not
                    // from the Intent. It replaces the entry at mPosition in
                    // biochemistryAuditings, so mPosition must be a valid index of that list.
                    BiochemistryAuditing auditing = (BiochemistryAuditing) WeakDataHolderManager.getInstance().getData("BIOCHEMISTRY");
                    biochemistryAuditings.set(mPosition, auditing);

                    // Redraws only the changed row, then hides the keyboard.
                    biochemicalAdapter.notifyItemChanged(mPosition);
                    hideKeyboard(this);

                }
            }
        }
    }

    /**
     * Asks before leaving, because rows not yet saved are dropped when the activity finishes. Yes
     * finishes the activity; No only closes the dialog.
     */
    public void isBack() {
        selfDialog = new SelfDialog(this);
        selfDialog.setTitle("\u63d0\u793a");
        selfDialog.setMessage("\u60a8\u8fd8\u672a\u4fdd\u5b58,\u8fd4\u56de\u4f1a\u5bfc\u81f4\u5f55\u5165\u6570\u636e\u4e22\u5931\uff0c\u786e\u8ba4\u8fd4\u56de\u5417?");

        selfDialog.setYesOnclickListener("\u786e\u5b9a", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("\u53d6\u6d88", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    //返回键
    @Override
    public void onBackPressed() {
        // The default handler is not called, so the back key never closes the screen directly;
        // leaving always goes through the dialog's Yes.
        isBack();
    }

    //隐藏键盘
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored. The keyboard is hidden only when the input method is active
        // and some view has focus, because the window token comes from the focused view.
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    //控件ID
    @OnClick({ R.id.rv_new_add, R.id.title_entry, R.id.title_img_back})
    public void onViewClicked(View view) {
        // Handles the add-row button, the back arrow and the title entry, which saves.
        switch (view.getId()) {
            case R.id.rv_new_add:

                // Covers a single row in biochemistryAuditings, such as the default blank row,
                // which is not in mList while mList is still the empty starting list. That row
                // needs a name, a result and, when units are offered, a unit.
                if (biochemistryAuditings.size() == 1) {
                    if (biochemistryAuditings.get(0).getName() == null) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                        return;
                    } else {
                        if (biochemistryAuditings.get(0).getName().equals("")) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {

                            if (biochemistryAuditings.get(0).getParameter_value() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                return;
                            } else {
                                if (biochemistryAuditings.get(0).getParameter_value().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (biochemistryAuditings.get(0).getUnitSet() != null) {
                                        if (biochemistryAuditings.get(0).getUnitSet().size() > 0) {
                                            if (biochemistryAuditings.get(0).getParameter_unit() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                return;
                                            } else {
                                                if (biochemistryAuditings.get(0).getParameter_unit().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Every row in mList is checked against its conditions string. Exact matches
                // choose the fixed rule sets, and anything else falls to the last branch. The
                // first failing row shows a toast and returns, so no row is added.
                for (int i = 0; i < mList.size(); i++) {
                    // parameterValue needs a name and a result; parameterValue,parameterUnit adds
                    // a unit when units are offered; parameterValue,checkMethod adds the check
                    // method.
                    if ("parameterValue".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {

                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    }
                                }
                            }
                        }
                    } else if ("parameterValue,parameterUnit".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {
                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getUnitSet() != null) {
                                            if (mList.get(i).getUnitSet().size() > 0) {
                                                if (mList.get(i).getParameter_unit() == null) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                } else {
                                                    if (mList.get(i).getParameter_unit().equals("")) {
                                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else if ("parameterValue,checkMethod".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {
                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getCheck_method() == null) {
                                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                            return;
                                        } else {
                                            if (mList.get(i).getCheck_method().equals("")) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        // Any other conditions string needs a name, a result and a unit when
                        // offered. It then also needs drug usage and test time if the string
                        // contains those words.
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {

                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getUnitSet() != null) {
                                            if (mList.get(i).getUnitSet().size() > 0) {
                                                if (mList.get(i).getParameter_unit() == null) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                } else {
                                                    if (mList.get(i).getParameter_unit().equals("")) {
                                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        if (mList.get(i).getAuditing_conditions().indexOf("drugUsage") != -1) {
                                            if (mList.get(i).getDrug_usage() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                                return;
                                            } else {
                                                if (mList.get(i).getDrug_usage().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                                    return;
                                                }
                                            }

                                        }
                                        if (mList.get(i).getAuditing_conditions().indexOf("testTime") != -1) {
                                            if (mList.get(i).getTest_time() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                                return;
                                            } else {
                                                if (mList.get(i).getTest_time().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                                    return;
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                // The row count is read from mList, while the new row goes into
                // biochemistryAuditings. With 49 rows in mList a row is added; with 50 the limit
                // toast shows instead. New rows get parameterValue,parameterUnit, and the list
                // scrolls to index mList.size() - 1.
                if (mList.size() < 50) {
                    BiochemistryAuditing biochemistryAuditing = new BiochemistryAuditing();
                    biochemistryAuditing.setAuditing_conditions("parameterValue,parameterUnit");
                    biochemistryAuditings.add(biochemistryAuditing);
                    biochemicalAdapter.notifyDataSetChanged();
                    rcBiochemical.scrollToPosition(mList.size() - 1);
                    // Logs the whole list at error level under the tag mLIST.
                    Log.e("mLIST", biochemistryAuditings.toString());
                } else {
                    ToastUtil.showToast("\u751f\u5316\u68c0\u67e5\u6700\u591a\u6dfb\u52a050\u6761");
                }
                break;
            //添加一行

            case R.id.title_img_back:
                // The back arrow uses the same confirmation as the system back key.
                isBack();
                break;

            case R.id.title_entry:
                hideKeyboard(this);
                // Same single-row and per-row validation as the add button; saving goes ahead only
                // when every row passes.
                if (biochemistryAuditings.size() == 1) {
                    if (biochemistryAuditings.get(0).getName() == null) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                        return;
                    } else {
                        if (biochemistryAuditings.get(0).getName().equals("")) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {

                            if (biochemistryAuditings.get(0).getParameter_value() == null) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                return;
                            } else {
                                if (biochemistryAuditings.get(0).getParameter_value().equals("")) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (biochemistryAuditings.get(0).getUnitSet() != null) {
                                        if (biochemistryAuditings.get(0).getUnitSet().size() > 0) {
                                            if (biochemistryAuditings.get(0).getParameter_unit() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                return;
                                            } else {
                                                if (biochemistryAuditings.get(0).getParameter_unit().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                for (int i = 0; i < mList.size(); i++) {
                    if ("parameterValue".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {

                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    }
                                }
                            }
                        }
                    } else if ("parameterValue,parameterUnit".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {
                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getUnitSet() != null) {
                                            if (mList.get(i).getUnitSet().size() > 0) {
                                                if (mList.get(i).getParameter_unit() == null) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                } else {
                                                    if (mList.get(i).getParameter_unit().equals("")) {
                                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else if ("parameterValue,checkMethod".equals(mList.get(i).getAuditing_conditions())) {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {
                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getCheck_method() == null) {
                                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                            return;
                                        } else {
                                            if (mList.get(i).getCheck_method().equals("")) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u68c0\u67e5\u65b9\u6cd5");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        if (mList.get(i).getName() == null) {
                            ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                            return;
                        } else {
                            if (mList.get(i).getName().equals("")) {
                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u540d\u79f0");
                                return;
                            } else {

                                if (mList.get(i).getParameter_value() == null) {
                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                    return;
                                } else {
                                    if (mList.get(i).getParameter_value().equals("")) {
                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u7ed3\u679c");
                                        return;
                                    } else {
                                        if (mList.get(i).getUnitSet() != null) {
                                            if (mList.get(i).getUnitSet().size() > 0) {
                                                if (mList.get(i).getParameter_unit() == null) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                    return;
                                                } else {
                                                    if (mList.get(i).getParameter_unit().equals("")) {
                                                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u5355\u4f4d");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        if (mList.get(i).getAuditing_conditions().indexOf("drugUsage") != -1) {
                                            if (mList.get(i).getDrug_usage() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                                return;
                                            } else {
                                                if (mList.get(i).getDrug_usage().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u7528\u836f\u65b9\u6cd5");
                                                    return;
                                                }
                                            }

                                        }
                                        if (mList.get(i).getAuditing_conditions().indexOf("testTime") != -1) {
                                            if (mList.get(i).getTest_time() == null) {
                                                ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                                return;
                                            } else {
                                                if (mList.get(i).getTest_time().equals("")) {
                                                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4");
                                                    return;
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }

                // A record id above zero sends the rows in biochemistryAuditings to the server
                // with type 4. Otherwise nothing is sent here and the rows go back to the caller.
                if (mt_id > 0) {
                    // 已有记录，提交保存
                    saveByType(mt_id, 4, biochemistryAuditings);
                } else {// 没有记录id，直接把数据带回

                    // Without a visit kind, mList is stored under BIOCHEMICAL in
                    // WeakDataHolderManager, and the activity finishes with result 202 and an
                    // empty Intent. The caller must therefore read the holder, not the Intent.
                    if (TextUtils.isEmpty(mStringType)) {
                        Intent mIntent = new Intent();
                        WeakDataHolderManager.getInstance().saveData("BIOCHEMICAL", mList);
                        setResult(202, mIntent);
                        finish();
                    } else {
                        //更改就诊需要保存的检查标志
                        postToRefreshChemistryFlags();

                        // The flag update is posted before the list. The list travels as a new
                        // ArrayList holding mList's rows, so adding or removing rows later does
                        // not change the posted list.
                        ChemistryCheckEntity entity = new ChemistryCheckEntity();
                        ArrayList<BiochemistryAuditing> list = new ArrayList<>();
                        if (mList != null) {
                            list.addAll(mList);
                        }
                        entity.setList(list);
                        EventBus.getDefault().post(entity);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * Sends the rows on a new background thread and handles the reply on the UI thread. The
     * listener is set before the request call so the reply has a handler. The request used depends
     * on mStringType, and type is passed on only when mStringType is empty.
     */
    private void saveByType(final int mt_id, final int type, final List<BiochemistryAuditing> biochemistryAuditings) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        BiochemicalActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is parsed as DeleteRecordReq. A null result does
                                // nothing, and error code 0 means success. Any other code shows
                                // the server message and keeps the screen open, because finish is
                                // called only on success.
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        // On success without a visit kind, a RefreshMyMedicalEb
                                        // built with 300 and true is posted. With a visit kind,
                                        // the flag update and a copy of the saved rows are posted,
                                        // as on the local save path.
                                        if (TextUtils.isEmpty(mStringType)) {
                                            //通知刷新
                                            RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                            EventBus.getDefault().post(refreshMyMedicalEb);
                                            finish();
                                        } else {
                                            //更改就诊需要保存的检查标志
                                            postToRefreshChemistryFlags();

                                            ChemistryCheckEntity entity = new ChemistryCheckEntity();
                                            ArrayList<BiochemistryAuditing> list = new ArrayList<>();
                                            if (biochemistryAuditings != null) {
                                                list.addAll(biochemistryAuditings);
                                            }
                                            entity.setList(list);
                                            EventBus.getDefault().post(entity);
                                            finish();
                                        }
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        BiochemicalActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only shows a toast; the rows stay on screen.
                                ToastUtil.showToast("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u6c42\u9519\u8bef");
                            }
                        });
                    }
                });
                // Each visit kind has its own request method, taking the application context and a
                // fresh copy of the rows. An mStringType matching none of these branches sends no
                // request, so neither callback runs.
                if (TextUtils.isEmpty(mStringType)) {
                    jsonBean.saveByType(mt_id, type, null, biochemistryAuditings, null, null, null, null, null, null, null);
                } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {//在门诊
                    ArrayList<BiochemistryAuditing> auditings = new ArrayList<>();
                    if(biochemistryAuditings != null) auditings.addAll(biochemistryAuditings);
                    jsonBean.saveHospitalClinic14(BiochemicalActivity.this.getApplicationContext(),mt_id,auditings);
                }else if(TextUtils.equals("is_in_hospital",mStringType)){//在住院
                    ArrayList<BiochemistryAuditing> auditings = new ArrayList<>();
                    if(biochemistryAuditings != null) auditings.addAll(biochemistryAuditings);
                    jsonBean.saveInHospital20(BiochemicalActivity.this.getApplicationContext(),mt_id,auditings);
                }else if (TextUtils.equals("is_community_clinic", mStringType)) {//在社区
                    ArrayList<BiochemistryAuditing> auditings = new ArrayList<>();
                    if(biochemistryAuditings != null) auditings.addAll(biochemistryAuditings);
                    jsonBean.saveCommunity11(BiochemicalActivity.this.getApplicationContext(),mt_id,auditings);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {//其他诊所
                    ArrayList<BiochemistryAuditing> auditings = new ArrayList<>();
                    if(biochemistryAuditings != null) auditings.addAll(biochemistryAuditings);
                    jsonBean.saveOtherClinic11(BiochemicalActivity.this.getApplicationContext(),mt_id,auditings);
                }

            }
        }).start();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initBiochemicalView, which sets text on bound views. EventBus
        // registration must come before any chooser opens, so its BloodChooseDate event reaches
        // onEventMainThread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biochemical);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initBiochemicalView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after the screen closes are not delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
    }


    //初始化时间选择器
    private void healthTime() {
        // Builds the date picker range. It starts from the stored birthday at midnight, or from
        // 120 years before the current year when none is stored, and ends at the current time.
        String birthday = PreferenceUtils.getString(getApplicationContext(), "birthday", null);
        //当前时间
        mCurrentTime = CommonUtils.getCurrentTime();
        String mStartTime;
        if (TextUtils.isEmpty(birthday)) {
            // The first four characters of mCurrentTime are parsed as the year. String.replace
            // swaps every occurrence of those characters for the earlier year, and 00:00 is
            // appended to the result.
            String year = mCurrentTime.substring(0, 4);
            int intYear = Integer.parseInt(year);
            int startYear = intYear - 120;
            String replace = mCurrentTime.replace(year, "" + startYear);
            mStartTime = replace + "00:00";

        } else {
            mStartTime = birthday + " 00:00";
        }
        Date date = new Date();
        // The end of the range is the moment healthTime runs, formatted with the Locale.CHINA
        // pattern, so the picker cannot go past the time the screen was opened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String time = sdf.format(date);
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Writes into havaFourItemMethod and into mList at mPosition, both set by
                // fangfaListener before it shows the picker.
                havaFourItemMethod.setTextColor(getResources().getColor(R.color.black));
                havaFourItemMethod.setText(time);
                mList.get(mPosition).setTest_time(time);
            }
        }, mStartTime, time);

        customDatePicker.showSpecificTime(true);//显示时和分
        customDatePicker.setIsLoop(true);//允许循环滚动
    }


    /**
     * EventBus delivers this on the main thread because of its method name. Each style code from a
     * chooser selects both the TextView and the row field to update; styles other than 4 to 8 are
     * ignored.
     */
    public void onEventMainThread(BloodChooseDate mEventBloodType){
        // Styles 4 and 7 are units for the second and fourth row types; 5 and 8 are check methods
        // for the fourth and third; 6 is drug usage for the fourth.
        if (mEventBloodType.getStyle() == 4) {
            mSanhangdanwei.setText(mEventBloodType.getName());
            mSanhangdanwei.setTextColor(getResources().getColor(R.color.black));
            mList.get(mPosition).setParameter_unit(mEventBloodType.getName());
        } else if (mEventBloodType.getStyle() == 5) {
            havaFourItemMethod.setText(mEventBloodType.getName());
            havaFourItemMethod.setTextColor(getResources().getColor(R.color.black));
            mList.get(mPosition).setCheck_method(mEventBloodType.getName());
        } else if (mEventBloodType.getStyle() == 6) {
            havaFourItemMethod.setText(mEventBloodType.getName());
            havaFourItemMethod.setTextColor(getResources().getColor(R.color.black));
            mList.get(mPosition).setDrug_usage(mEventBloodType.getName());
        } else if (mEventBloodType.getStyle() == 7) {
            mSihangdanwei.setText(mEventBloodType.getName());
            mSihangdanwei.setTextColor(getResources().getColor(R.color.black));
            mList.get(mPosition).setParameter_unit(mEventBloodType.getName());
        } else if (mEventBloodType.getStyle() == 8) {
            sanhangjianchafangfa.setTextColor(getResources().getColor(R.color.black));
            sanhangjianchafangfa.setText(mEventBloodType.getName());
            mList.get(mPosition).setCheck_method(mEventBloodType.getName());
        }
    }


    //在线参考
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {

        // Requests a reference page for one row on a background thread. The reply is parsed on the
        // callback's thread and the popup is shown on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                        BiochemicalActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only error code 0 opens the popup, and the keyboard is hidden
                                // first. A null parse or any other code shows nothing.
                                if (urlGetRes != null) {
                                    if (urlGetRes.getErrorCode() == 0) {
                                        hideKeyboard(BiochemicalActivity.this);
                                        CommonUtils.showPopWindow(urlGetRes.getUrl(), BiochemicalActivity.this, R.layout.activity_biochemical_test);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        BiochemicalActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u6c42\u5931\u8d25");
                            }
                        });
                    }
                });
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, check_method, drug_usage);
            }
        }).start();
    }

    //更改就诊记录的检查标志
    private void postToRefreshChemistryFlags() {
        // Decides whether the visit still has biochemical checks. mList's rows are taken first,
        // but a non-empty biochemistryAuditings replaces them, so the flag is set whenever either
        // list has rows.
        ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            mAllChemistryCheck.addAll(mList);
        }
        if (biochemistryAuditings != null && biochemistryAuditings.size() > 0) {
            mAllChemistryCheck.clear();
            mAllChemistryCheck.addAll(biochemistryAuditings);
        }

        // Hospital clinic and inpatient visits use flag 1; community and other clinics use flag 2.
        // When adding, an empty flags string becomes 1, 3 becomes 3,1, and a string already
        // containing the character 1 is kept as is.
        if (TextUtils.equals("is_hospital_clinic", mStringType)) {//在门诊

            if (mAllChemistryCheck.size() > 0) {
                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    // A clinic record created here gets a judge role in both the add and remove
                    // branches.
                    mChangeHospitalClinic.setJudge_role("\u75c5\u4eba\u521b\u5efa");
                }

                String check_flags = mChangeHospitalClinic.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "1";
                } else if (!check_flags.contains("1")) {
                    check_flags = check_flags + ",1";
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);


            } else {// 没有检查数据时去掉标志

                if (mChangeHospitalClinic == null) {
                    mChangeHospitalClinic = new HospitalClinicOut();
                    mChangeHospitalClinic.setJudge_role("\u75c5\u4eba\u521b\u5efa");
                }
                String check_flags = mChangeHospitalClinic.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("1")) {
                        // Removal strips ,1 and then any remaining 1, so 3,1 becomes 3 and 1
                        // becomes an empty string.
                        check_flags = check_flags.replace(",1", "").replace("1", "");
                    }
                }
                mChangeHospitalClinic.setCheck_flags(check_flags);
            }
            // The record is posted whether or not its flags changed; an mStringType matching no
            // branch posts nothing.
            EventBus.getDefault().post(mChangeHospitalClinic);
        } else if (TextUtils.equals("is_in_hospital", mStringType)) {//住院

            // Inpatient visits follow the clinic rules with flag 1, but a record created here has
            // no judge role set.
            if (mAllChemistryCheck.size() > 0) {
                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }

                String check_flags = mChangeInHospital.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "1";
                } else if (!check_flags.contains("1")) {
                    check_flags = check_flags + ",1";
                }
                mChangeInHospital.setCheck_flags(check_flags);


            } else {// 没有检查数据时去掉标志

                if (mChangeInHospital == null) {
                    mChangeInHospital = new HospitalInpatient();
                }
                String check_flags = mChangeInHospital.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("1")) {
                        check_flags = check_flags.replace(",1", "").replace("1", "");
                    }
                }
                mChangeInHospital.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeInHospital);
        } else if (TextUtils.equals("is_community_clinic", mStringType)) {//在社区
            // Community visits use flag 2: empty becomes 2 and 1 becomes 1,2. A judge role is set
            // only on a record created while adding.
            if (mAllChemistryCheck.size() > 0) {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                    mChangeCommunity.setJudge_role("\u75c5\u4eba\u521b\u5efa");
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "2";
                } else if (!check_flags.contains("2")) {
                    check_flags = check_flags + ",2";
                }
                mChangeCommunity.setCheck_flags(check_flags);

            } else {
                if (mChangeCommunity == null) {
                    mChangeCommunity = new CommunityCare();
                }
                String check_flags = mChangeCommunity.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("2")) {
                        check_flags = check_flags.replace(",2", "").replace("2", "");
                    }
                }
                mChangeCommunity.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeCommunity);

        } else if (TextUtils.equals("is_other_clinic", mStringType)) {//其他诊所

            // Other clinics use the same flag 2 rules as community visits and post an
            // OtherTreatment.
            if (mAllChemistryCheck.size() > 0) {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                    mChangeOtherClinic.setJudge_role("\u75c5\u4eba\u521b\u5efa");
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (TextUtils.isEmpty(check_flags)) {
                    check_flags = "2";
                } else if (!check_flags.contains("2")) {
                    check_flags = check_flags + ",2";
                }
                mChangeOtherClinic.setCheck_flags(check_flags);

            } else {
                if (mChangeOtherClinic == null) {
                    mChangeOtherClinic = new OtherTreatment();
                }
                String check_flags = mChangeOtherClinic.getCheck_flags();
                if (!TextUtils.isEmpty(check_flags)) {
                    if (check_flags.contains("2")) {
                        check_flags = check_flags.replace(",2", "").replace("2", "");
                    }
                }
                mChangeOtherClinic.setCheck_flags(check_flags);
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page time to Umeng analytics. onPageStart here and onPageEnd in onPause use the
        // same page name, so each start has a matching end.
        MobclickAgent.onResume(this);//统计时长
        MobclickAgent.onPageStart("BiochemicalActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BiochemicalActivity");
    }
}
