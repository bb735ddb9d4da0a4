package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.InHospitalOutDiagnoiseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import java.util.ArrayList;

/**
 * Screen for creating or editing an in-hospital record. It keeps local lists of readings,
 * discharge diagnoses and picture URLs, and redraws them when matching event-bus entities arrive
 * on the main thread.
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each data list below is created once and never replaced. The adapters hold these same
     * instances, so handlers must clear and refill them in place. Assigning a new list would leave
     * an adapter showing stale data.
     */
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private String mStringType;
    /**
     * Every onEventMainThread handler sets this to false once data has been received.
     */
    private boolean mCanBack = true;
    /**
     * When true, the item click listeners ignore taps, so rows cannot be opened for editing.
     */
    private boolean mIsFromAllClinic;
    /**
     * goChangeOutDiagnoise only forwards this value when it is not -1.
     */
    private int mID;

    private ArrayList<Disease> mSelfDiagnosesOut = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterOutDiagnose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private FooterViewHolder mFooterViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();

    private DiagnoseAdapter mPicAdapter;
    /**
     * Builds up to four treatment blocks in the header. Each block joins only its non-empty fields
     * with "\r\n". For example, if a position and a time are given but no method, the text is two
     * lines: position, then time, with no blank line between them. A block with every field empty
     * gets its text cleared and both its views hidden.
     */
    private void setDealDetails(String massage_position, String massage_content, String massage_time,
                                String acupuncture_content, String acupuncture_position, String acupuncture_time,
                                String moxibustion_content, String moxibustion_position, String moxibustion_time,
                                String physiotherapy_content, String physiotherapy_position, String physiotherapy_time) {
        //初始化治疗详情，按摩
        String massage = "";
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位 : " + massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法 : " + massage_content;
            } else {
                massage += "\r\n按摩方法 : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长 : " + massage_time;
            } else {
                massage += "\r\n按摩时长 : " + massage_time;
            }
        }

        if (!TextUtils.isEmpty(massage)) {
            mHeaderViewHolder.tvMassageContent.setText(massage);
            mHeaderViewHolder.tvMassageContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);

        } else {
            mHeaderViewHolder.tvMassageContent.setText("");
            mHeaderViewHolder.tvMassageContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.GONE);
        }


        //初始化治疗详情，针灸
        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法 : " + acupuncture_content;
            } else {
                acupuncture += "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长 : " + acupuncture_time;
            } else {
                acupuncture += "\r\n针灸时长 : " + acupuncture_time;
            }
        }

        if (!TextUtils.isEmpty(acupuncture)) {
            mHeaderViewHolder.tvAcupunctureContent.setText(acupuncture);
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvAcupunctureContent.setText("");
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.GONE);
        }

        //初始化治疗详情，艾灸
        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法 : " + moxibustion_content;
            } else {
                moxibustion += "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长 : " + moxibustion_time;
            } else {
                moxibustion += "\r\n艾灸时长 : " + moxibustion_time;
            }
        }

        if (!TextUtils.isEmpty(moxibustion)) {
            mHeaderViewHolder.tvMoxibustionContent.setText(moxibustion);
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvMoxibustionContent.setText("");
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.GONE);
        }

        //初始化治疗详情，处方
        String physiotherapy = "";
        // This block reads its parameters in the order content, position, time, and labels
        // position as dosage and time as method of taking. The other three blocks start with
        // position instead.
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            physiotherapy = "处方内容 : " + physiotherapy_content;
        }
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用剂量 : " + physiotherapy_position;
            } else {
                physiotherapy += "\r\n服用剂量 : " + physiotherapy_position;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用方法 : " + physiotherapy_time;
            } else {
                physiotherapy += "\r\n服用方法 : " + physiotherapy_time;
            }
        }

        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvPrescriptionContent.setText(physiotherapy);
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.VISIBLE);
            //显示隐藏 llSelfDeal imBloodSugar
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPrescriptionContent.setText("");
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the picture list with the URLs from the event. A null or empty list leaves
     * mSelfPics empty, and the placeholder views are shown instead of the grid.
     */
    public void onEventMainThread(PictureEntity pictureEntity) {
        mCanBack = false;
        ArrayList<String> urls = pictureEntity.getImageUrls();
        mSelfPics.clear();
        if (urls != null && urls.size() > 0) {
            mSelfPics.addAll(urls);
        }
        setPicAdapter();
    }

    /**
     * The adapter is built only on the first non-empty list, and the grid views are made visible
     * only at that moment. Later calls just notify, because the adapter holds mSelfPics itself.
     */
    private void setPicAdapter() {
        // If the list becomes empty after the adapter exists, the grid is hidden here. On the next
        // non-empty update, the else branch only notifies and never sets the grid visible again.
        if (mSelfPics == null || mSelfPics.size() <= 0) {
            mFooterViewHolder.gvImage.setVisibility(View.GONE);
            mFooterViewHolder.rvPicGrid.setVisibility(View.GONE);
            mFooterViewHolder.imSelfDealPic.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvSelfDealPic.setVisibility(View.VISIBLE);
        } else {
            if (mPicAdapter == null) {
                mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvImage, getApplicationContext());
                mFooterViewHolder.gvImage.setAdapter(mPicAdapter);
                mFooterViewHolder.gvImage.setVisibility(View.VISIBLE);
                mFooterViewHolder.rvPicGrid.setVisibility(View.VISIBLE);
                mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.tvSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        Intent intent = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                        //选中的图片url传递给图片放大界面
                        intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent.putExtra("medical_pic_big_position", position);
                        startActivity(intent);
                    }
                });
            } else {
                mPicAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * The visibility toggle runs on every call, but the adapter is built only once. The adapter
     * shares mDatasPressure, so later calls only need to notify it.
     */
    private void setPressureAdapter() {
        if (mDatasPressure.size() > 0) {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodPressure.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodPressure.setVisibility(View.GONE);
        }
        if (mAdapterSelfPressure == null) {
            // Vertical scrolling is turned off, so the list does not scroll within the header and
            // the outer list does the scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(layoutManager);
            mAdapterSelfPressure = new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            // The adapter options below are set only once, when the adapter is created. A later
            // change to mStringType does not reach an existing adapter.
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangePressure();

                    }
                }

                @Override
                public void onLongClicked(Object targetObject, int position) {

                }
            });
            // TextUtils.equals treats two nulls as equal. A null mStringType therefore takes the
            // false branch here.
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                mAdapterSelfPressure.isInhospital(true);
            } else {
                mAdapterSelfPressure.isInhospital(false);
            }
        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    private void setGlucoseAdapter() {
        if (mDatasGlucose.size() > 0) {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.GONE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodGlucose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodGlu.setVisibility(View.GONE);
        }


        if (mAdapterSelfGlucose == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(layoutManager);
            // The number argument differs per list: 5 for glucose, 6 for temperature, 7 for heart
            // rate and 2 for discharge diagnoses. It is passed through to the shared adapter
            // class.
            mAdapterSelfGlucose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, 5, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);

            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeGlucose();

                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    private void setTemperatureAdapter() {
        if (mDatasTemperature.size() > 0) {
            mHeaderViewHolder.tvTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.imTemperature.setVisibility(View.GONE);
            mHeaderViewHolder.rcTem.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imTemperature.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcTem.setVisibility(View.GONE);
        }

        if (mAdapterSelfTem == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTem.setLayoutManager(layoutManager);
            mAdapterSelfTem = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, 6, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeTemperature();

                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
            // The temperature adapter gets the in-hospital flag, as pressure does. The glucose and
            // heart-rate adapters are not given it here.
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                mAdapterSelfTem.isInhospital(true);
            } else {
                mAdapterSelfTem.isInhospital(false);
            }
        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    private void setHeartRateAdapter() {
        if (mDatasHeartRate.size() > 0) {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.GONE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHeartRate.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcHeartRate.setVisibility(View.GONE);
        }

        if (mAdapterSelfHeartRate == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcHeartRate.setLayoutManager(layoutManager);
            mAdapterSelfHeartRate = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, 7, getResources(), this.getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);

            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object targetObject, int position) {
                    if (!mIsFromAllClinic) {
                        goChangeHeartRate();
                    }
                }

                @Override
                public void onItemLongClicked(Object targetObject, int position) {

                }
            });
        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list from the event clears the shown readings, and the empty-state views are
     * shown in their place.
     */
    public void onEventMainThread(BloodPressureEntity pressureEntity) {
        mCanBack = false;
        ArrayList<Bloodpressure> bloodpressures = pressureEntity.getDatas();
        mDatasPressure.clear();
        if (bloodpressures != null && bloodpressures.size() > 0) {
            mDatasPressure.addAll(bloodpressures);
        }

        setPressureAdapter();
    }

    /**
     * Replaces the discharge diagnoses with those from the event. An empty result shows the
     * placeholder views and hides the list.
     */
    public void onEventMainThread(InHospitalOutDiagnoiseEntity inHospitalOutDiagnoiseEntity) {
        mCanBack = false;
        ArrayList<Disease> datas = inHospitalOutDiagnoiseEntity.getDatas();
        mSelfDiagnosesOut.clear();
        if (datas != null && datas.size() > 0) {
            mSelfDiagnosesOut.addAll(datas);
        }
        CreateInHospitalActivity.this.setOutDiagnoiseAdapter();
    }

    /**
     * The first block sets the placeholder views for both the empty and non-empty cases. Unlike
     * the reading lists, the adapter here is created only once at least one diagnosis exists.
     */
    private void setOutDiagnoiseAdapter() {

        if (mSelfDiagnosesOut.size() > 0) {
            mFooterViewHolder.tvDischargeDiagnosis.setVisibility(View.GONE);
            mFooterViewHolder.imDischargeDiagnosis.setVisibility(View.GONE);
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mFooterViewHolder.tvDischargeDiagnosis.setVisibility(View.VISIBLE);
            mFooterViewHolder.imDischargeDiagnosis.setVisibility(View.VISIBLE);
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.GONE);
        }


        // The adapter is only created or notified when the list is non-empty. An empty list that
        // arrives later only hides the view and leaves the adapter holding the now-empty shared
        // list.
        if (mSelfDiagnosesOut.size() > 0) {
            if (mAdapterOutDiagnose == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
                mFooterViewHolder.rcDischargeDiagnosis.setLayoutManager(layoutManager);
                mAdapterOutDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnosesOut, 2, getResources(), this.getApplicationContext());
                mFooterViewHolder.rcDischargeDiagnosis.setAdapter(mAdapterOutDiagnose);

                mAdapterOutDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object targetObject, int position) {
                        if (!mIsFromAllClinic) {
                            goChangeOutDiagnoise();
                        }
                    }

                    @Override
                    public void onItemLongClicked(Object targetObject, int position) {

                    }
                });
            } else {
                mAdapterOutDiagnose.notifyDataSetChanged();
            }
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mFooterViewHolder.rcDischargeDiagnosis.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the diagnosis list editor with monitor_type 182. It passes the record id when it is
     * not -1, the current diagnoses only when there are any, and the record type string.
     */
    private void goChangeOutDiagnoise(){
        Intent changeResultIntent = new Intent(CreateInHospitalActivity.this, AddDiagnoiseListActivity.class);
        changeResultIntent.putExtra("monitor_type", 182);
        if (mID != -1) {
            changeResultIntent.putExtra("self_diagnose_mt_id", mID);
        }
        //传递已有的出院诊断集合
        if (mSelfDiagnosesOut.size() > 0) {
            // The list extra is sent only when there is at least one diagnosis. The receiving
            // screen gets no extra at all rather than an empty list.
            changeResultIntent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnosesOut);
        }
        //是家庭自诊疗还是在医院里的诊疗
        changeResultIntent.putExtra("is_self_medical", mStringType);
        startActivity(changeResultIntent);
    }

    public void onEventMainThread(BloodGlucoseEntity glucoseEntity) {
        mCanBack = false;
        ArrayList<Bloodglucose> bloodglucose = glucoseEntity.getDatas();
        mDatasGlucose.clear();

        if (bloodglucose != null && bloodglucose.size() > 0) {
            mDatasGlucose.addAll(bloodglucose);
        }
        setGlucoseAdapter();
    }

    public void onEventMainThread(TemperatureEntity bloodTem) {
        mCanBack = false;
        // This entity exposes its readings through getList rather than getDatas. A null result
        // simply leaves the list empty.
        ArrayList<Temperature> temperatures = bloodTem.getList();
        mDatasTemperature.clear();
        if (temperatures != null && temperatures.size() > 0) {
            mDatasTemperature.addAll(temperatures);
        }
        setTemperatureAdapter();
    }

    public void onEventMainThread(HeartRateEntity heartRateEntity) {
        mCanBack = false;
        ArrayList<HeartRate> heartRates = heartRateEntity.getList();
        mDatasHeartRate.clear();
        if (heartRates != null && heartRates.size() > 0) {
            mDatasHeartRate.addAll(heartRates);
        }
        setHeartRateAdapter();
    }
}
