package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Screen for one hospital stay. mID == -1 means a new, unsaved record: date picks only fill the
 * form. Any other mID means an existing record: each date pick is sent to the server at once. When
 * mIsFromAllClinic is true, the screen is read-only.
 */
public class CreateInHospitalActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * -1 marks a record that has no server id yet. This value picks "删除" or "保存" for the title
     * action, and it decides whether date changes are saved locally or remotely.
     */
    private int mID;
    private String mCurrentTime;
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePicker2;
    private CustomDatePicker customDatePicker3;
    private String mCreateDate;
    private int mUserId;
    /**
     * Starts true. Every accepted date pick sets it to false, before any server reply comes back,
     * so a pick that later fails to save still counts as a change.
     */
    private boolean mCanBack = true;
    /**
     * When true, no edit listeners are attached, setGone() runs, and each item-click handler
     * returns without doing anything.
     */
    private boolean mIsFromAllClinic;

    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    /**
     * This list object is handed straight to the adapter. Change its contents in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<OtherDealWith>();
    private DealWithOtherAdapter mOtherDealWithAdapter;


    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("住院详情");
        // -1 is the fallback when no user id has been stored.
        mUserId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        // In read-only mode the title action keeps whatever visibility the layout gives it.
        if (!mIsFromAllClinic)
            titleEntry.setVisibility(View.VISIBLE);
        if (mID != -1) {
            titleEntry.setText("删除");
        } else {
            titleEntry.setText("保存");
        }

        // Header and footer views are inflated without a parent, because ListView.addHeaderView
        // and addFooterView attach them later.
        View footerView = View
                .inflate(getApplicationContext(), R.layout.foot_inhospital_new,
                        null);
        View headerView = View
                .inflate(getApplicationContext(), R.layout.head_inhospital_new,
                        null);
        mFooterViewHolder = new FooterViewHolder(footerView);
        mHeaderViewHolder = new HeaderViewHolder(headerView);

        // Click listeners are attached only in edit mode. Read-only mode hides the edit controls
        // through setGone() instead.
        if (!mIsFromAllClinic) {
            titleEntry.setOnClickListener(this);
            mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
            mFooterViewHolder.rvTurnBack.setOnClickListener(this);
            mFooterViewHolder.rvTurnBackTime.setOnClickListener(this);
            mFooterViewHolder.rvSelfDealPic.setOnClickListener(this);
            mFooterViewHolder.rvPicGrid.setOnClickListener(this);
            mFooterViewHolder.rvDischargeRecord.setOnClickListener(this);
            mFooterViewHolder.rvDischargeDiagnosis.setOnClickListener(this);
            mHeaderViewHolder.rvTakeTime.setOnClickListener(this);
            mHeaderViewHolder.rvOutTime.setOnClickListener(this);

            mHeaderViewHolder.rvArea.setOnClickListener(this);
            mHeaderViewHolder.rvHospital.setOnClickListener(this);
            mHeaderViewHolder.rvIdNumber.setOnClickListener(this);
            mHeaderViewHolder.rvDepartment.setOnClickListener(this);
            mHeaderViewHolder.rvAdmissionNumber.setOnClickListener(this);
            mHeaderViewHolder.rvLesion.setOnClickListener(this);
            mHeaderViewHolder.rvDoctor.setOnClickListener(this);
            mHeaderViewHolder.rvBedNumber.setOnClickListener(this);
            mHeaderViewHolder.rvDoctorNumber.setOnClickListener(this);
            mHeaderViewHolder.rvNurseNumber.setOnClickListener(this);

            mHeaderViewHolder.rvBloodPressure.setOnClickListener(this);
            mHeaderViewHolder.rvBloodGlucose.setOnClickListener(this);
            mHeaderViewHolder.rvTemperature.setOnClickListener(this);
            mHeaderViewHolder.rvHeartRate.setOnClickListener(this);

            mHeaderViewHolder.rvMainSuit.setOnClickListener(this);
            mHeaderViewHolder.rvHistory.setOnClickListener(this);
            mHeaderViewHolder.rvAllergy.setOnClickListener(this);
            mHeaderViewHolder.rvCheck.setOnClickListener(this);
            mHeaderViewHolder.rvAdmittingDiagnosis.setOnClickListener(this);
            mHeaderViewHolder.rvSelfDeal.setOnClickListener(this);
            mHeaderViewHolder.llSelfDeal.setOnClickListener(this);
            mHeaderViewHolder.tvAddressDes.setOnClickListener(this);
            mHeaderViewHolder.rvDetailAddress.setOnClickListener(this);
            mHeaderViewHolder.tvCheckName2.setOnClickListener(this);
            mHeaderViewHolder.tvHistoryDes.setOnClickListener(this);
            mHeaderViewHolder.tvMainSuitDes.setOnClickListener(this);

            mHeaderViewHolder.rvCommon.setOnClickListener(this);
            mHeaderViewHolder.rvWeight.setOnClickListener(this);
            mHeaderViewHolder.rvHeight.setOnClickListener(this);
            mHeaderViewHolder.rvBmi.setOnClickListener(this);
        } else {
            setGone();
        }

        // The allergy lists always get item listeners, but each one checks mIsFromAllClinic
        // itself. This lets read-only mode ignore taps without removing the listeners.
        mHeaderViewHolder.lvAllergyDrug.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyBlend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyEnvironment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });
        mHeaderViewHolder.lvAllergyOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!mIsFromAllClinic)
                    goChangeAllergy();
            }
        });

        titleImgBack.setOnClickListener(this);
        // The footer is shared across layouts, so its picture label is set here for this screen.
        mFooterViewHolder.tv1.setText("医院住院病历图片");

        mOtherDealWithAdapter = new DealWithOtherAdapter(
                getApplicationContext(), mAllOtherDealWiths);
        // The adapter is set before the header and footer views are added. On older platform
        // versions, ListView.addHeaderView throws if it is called after setAdapter.
        lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
        lvSelfDealOther.addHeaderView(headerView);
        lvSelfDealOther.addFooterView(footerView);
        // Tapping a treatment row opens the edit flow only in edit mode.
        mOtherDealWithAdapter
                .addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object data, int position) {
                        if (!mIsFromAllClinic)
                            goChangeDealWith();
                    }
                });

        // Everything below assumes mCurrentTime begins with a four-digit year, because
        // substring(0, 4) reads that year.
        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        String birhtday = PreferenceUtils.getString(this, "birthday", null);
        // The earliest date any picker allows comes from the stored birthday when there is one.
        // The stored birthday must be "yyyy-MM-dd" so that " 00:00" makes a full picker time.
        if (TextUtils.isEmpty(birhtday)) {
            // No birthday stored: allow dates back to 120 years ago
            String currentYear = mCurrentTime.substring(0, 4);
            // Example: for "2024-05-10" this gives "1904", so startYear becomes "1904-05-10
            // 00:00". replace() swaps every match of the year string, not just the leading one.
            String s = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, s) + " 00:00";
        } else {
            startYear = birhtday + " 00:00";
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The admission picker's latest allowed date is the current minute, so admission can never
        // be in the future.
        String now = sdf2.format(new Date());
        // Admission-date picker. Its result must be no later than discharge, and no later than the
        // outcome date when that is filled in. "未填写" and empty fields are skipped in these checks.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(final String time) {
                // The picker returns "yyyy-MM-dd HH:mm". Only the date part is kept, and it is
                // also the value sent to the server.
                final String date = time.split(" ")[0];
                if (!TextUtils.isEmpty(date)) {
                    String outTime = mHeaderViewHolder.tvOutTime.getText().toString().trim();
                    String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(outTime) && !TextUtils.equals("未填写", outTime)) {
                        // From how it is used here, compare_date returning 2 means the admission
                        // date falls after the discharge date.
                        int i = CommonUtils.compare_date(date, outTime);
                        if (i == 2) {
                            ToastUtil.showToast("入院日期不能在出院日期之后");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(turbackTime) && !TextUtils.equals("未填写", turbackTime)) {
                        // compare_date2 returning 1 is treated as the outcome date being earlier
                        // than admission.
                        int i = CommonUtils.compare_date2(turbackTime, date);
                        if (i == 1) {
                            ToastUtil.showToast("转归日期不能在入院日期之前");
                            return;
                        }
                    }
                }

                // This is only reached once all ordering checks have passed.
                mCanBack = false;
                // For a new record the chosen date is only kept on screen and in mCreateDate.
                if (mID == -1) {
                    mHeaderViewHolder.tvTakeTime.setText(time.split(" ")[0]);
                    mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                    mCreateDate = time.split(" ")[0];
                } else {
                    // For an existing record the field changes only after the server confirms the
                    // save, so a failed save leaves the old date showing.
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String jsonBeanStr) {
                            // The callback may run off the UI thread, so spinner and button
                            // updates are posted to runOnUiThread. The spinner is cleared here on
                            // every reply, before the reply is even parsed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                }
                            });
                            CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                    CommonNetEntity.class);
                            // A reply that Gson cannot parse into CommonNetEntity is handled as a
                            // failed save. Only errorCode 0 counts as success.
                            if (commonNetEntity != null) {
                                int errorCode = commonNetEntity.getErrorCode();
                                if (errorCode == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("保存成功");
                                            mHeaderViewHolder.tvTakeTime.setText(time.split(" ")[0]);
                                            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
                                            mCreateDate = time.split(" ")[0];
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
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
                                        ivLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String msg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                    titleEntry.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });

                        }
                    });
                    // The title action is locked and the spinner started before the request
                    // begins. Every callback path unlocks it again, so only one save runs at a
                    // time from this button.
                    titleEntry.setClickable(false);
                    ivLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // The network call runs on a plain background thread so it does not block the
                    // UI thread. Its result comes back through the listener set above.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            jsonBean.saveInHospital1(
                                    getApplicationContext(), mID,
                                    time.split(" ")[0]);
                        }
                    }).start();
                }
            }
        }, startYear, now);

        // The picker shows dates only. Any hour and minute it returns are thrown away.
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环

        // The discharge picker allows dates up to this later bound, so future discharge dates can
        // be chosen.
        String add100Year = CommonUtils.add100Year();
        // Outcome-date picker. Its result must be no earlier than admission and no earlier than
        // discharge. Both saves follow the same local-or-remote rule as admission.
        customDatePicker2 = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(final String time) {
                        final String turbackTime = time.split(" ")[0];
                        if (!TextUtils.isEmpty(turbackTime)) {
                            String outTime = mHeaderViewHolder.tvOutTime.getText().toString().trim();
                            String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                            if (!TextUtils.isEmpty(inTime) && !TextUtils.equals("未填写", inTime)) {
                                // The first argument is the outcome date. A result of 1 means it
                                // falls before the other date.
                                int i = CommonUtils.compare_date2(turbackTime, inTime);
                                if (i == 1) {
                                    ToastUtil.showToast("转归日期不能在入院日期之前");
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(outTime) && !TextUtils.equals("未填写", outTime)) {
                                int i = CommonUtils.compare_date2(turbackTime, outTime);
                                if (i == 1) {
                                    ToastUtil.showToast("转归日期不能在出院日期之前");
                                    return;
                                }
                            }
                        }

                        mCanBack = false;
                        // A new record has no mCreateDate equivalent for the outcome date, so only
                        // the view holds it until the whole record is saved.
                        if (mID == -1) {
                            mFooterViewHolder.tvTurnBackTime.setText(time
                                    .split(" ")[0]);
                            mFooterViewHolder.imTurnBackTime
                                    .setVisibility(View.GONE);
                        } else {
                            // Same locking, spinner and confirm-then-display flow as the admission
                            // save, but sent through saveInHospital39.
                            final JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(final String jsonBeanStr) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                            CommonNetEntity.class);
                                    if (commonNetEntity != null) {
                                        int errorCode = commonNetEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast("保存成功");
                                                    mFooterViewHolder.tvTurnBackTime.setText(time
                                                            .split(" ")[0]);
                                                    mFooterViewHolder.imTurnBackTime
                                                            .setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivLoading.clearAnimation();
                                                    ivLoading.setVisibility(View.GONE);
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
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void isFailure(String msg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            });
                            titleEntry.setClickable(false);
                            ivLoading.setVisibility(View.VISIBLE);
                            CommonUtils.setRotateAnimation(ivLoading);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    jsonBean.saveInHospital39(
                                            getApplicationContext(), mID,
                                            time.split(" ")[0]);
                                }
                            }).start();
                        }
                    }
                }, startYear, mCurrentTime + " 00:00");
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环

        // Discharge-date picker. Its result must be no earlier than admission, and the outcome
        // date must not come before it.
        customDatePicker3 = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(final String time) {
                        final String outTime = time.split(" ")[0];
                        if (!TextUtils.isEmpty(outTime)) {
                            String inTime = mHeaderViewHolder.tvTakeTime.getText().toString().trim();
                            String turbackTime = mFooterViewHolder.tvTurnBackTime.getText().toString().trim();
                            if (!TextUtils.isEmpty(inTime) && !TextUtils.equals("未填写", inTime)) {
                                // The arguments are reversed from the admission check. A result of
                                // 2 here means admission falls after the chosen discharge date.
                                int i = CommonUtils.compare_date(inTime, outTime);
                                if (i == 2) {
                                    ToastUtil.showToast("出院日期不能在入院日期之前");
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(turbackTime) && !TextUtils.equals("未填写", turbackTime)) {
                                // If an outcome date is already set and it comes before the new
                                // discharge date, the pick is rejected.
                                int i1 = CommonUtils.compare_date2(turbackTime, outTime);
                                if (i1 == 1) {
                                    ToastUtil.showToast("转归日期不能在出院日期之前");
                                    return;
                                }
                            }
                        }
                        mCanBack = false;
                        if (mID == -1) {
                            mHeaderViewHolder.tvOutTime.setText(time.split(" ")[0]);
                            mHeaderViewHolder.imOutTime.setVisibility(View.GONE);
                        } else {
                            // Same save flow as the other pickers, but the discharge date is sent
                            // through saveInHospital2.
                            final JsonBean jsonBean = new JsonBean();
                            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                                @Override
                                public void isSuccess(final String jsonBeanStr) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading.setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                        }
                                    });
                                    CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(jsonBeanStr,
                                            CommonNetEntity.class);
                                    if (commonNetEntity != null) {
                                        int errorCode = commonNetEntity.getErrorCode();
                                        if (errorCode == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast("保存成功");
                                                    mHeaderViewHolder.tvOutTime.setText(time.split(" ")[0]);
                                                    mHeaderViewHolder.imOutTime.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivLoading.clearAnimation();
                                                    ivLoading.setVisibility(View.GONE);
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
                                                ivLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存失败");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void isFailure(String msg) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivLoading.clearAnimation();
                                            ivLoading
                                                    .setVisibility(View.GONE);
                                            titleEntry.setClickable(true);
                                            ToastUtil.showToast("保存失败");
                                        }
                                    });
                                }
                            });
                            titleEntry.setClickable(false);
                            ivLoading.setVisibility(View.VISIBLE);
                            CommonUtils.setRotateAnimation(ivLoading);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    jsonBean.saveInHospital2(getApplicationContext(), mID,
                                            time.split(" ")[0]);
                                }
                            }).start();
                        }
                    }
                }, startYear, add100Year);
        customDatePicker3.showSpecificTime(false);
        customDatePicker3.setIsLoop(true); // 允许循环

        // Rows are drawn with no dividers, so only the header, row and footer layouts separate the
        // sections.
        lvSelfDealOther.setDividerHeight(0);
    }
}
