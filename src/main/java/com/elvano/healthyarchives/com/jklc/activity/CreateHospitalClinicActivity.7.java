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
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import java.util.ArrayList;

/**
 * Screen for entering one clinic record. Each section's data arrives through onEventMainThread
 * events and is redrawn into views held by the header and footer view holders.
 */
public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {

    private HeaderViewHolder mHeaderViewHolder;

    private FooterViewHolder mFooterViewHolder;

    private int mID;
    private boolean mIsFromAllClinic;
    /**
     * Set to false by every onEventMainThread handler, so any data delivered to this screen clears
     * it.
     */
    private boolean mCanBack = true;
    private String mStringType;

    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    /**
     * The adapters keep references to these lists. Each list is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged on an existing adapter picks up the new contents.
     */
    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private DiagnoseAdapter mPicAdapter;
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();


    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;




    /**
     * Fills the four treatment blocks. In each block, the non-empty parts are joined with "\r\n",
     * and the first non-empty part gets no leading separator. For example, an empty position with
     * content "A" and time "B" gives "<method label> : A\r\n<duration label> : B". A block with
     * all three parts empty is cleared and its label hidden.
     */
    private void setDealDetails(String massage_position,String massage_content, String massage_time,
                                String acupuncture_content, String acupuncture_position, String acupuncture_time,
                                String moxibustion_content, String moxibustion_position, String moxibustion_time,
                                String physiotherapy_content, String physiotherapy_position, String physiotherapy_time){
        String massage = "";
        if(!TextUtils.isEmpty(massage_position)){
            massage = "按摩部位 : " + massage_position;
        }
        if(!TextUtils.isEmpty(massage_content)){
            if(TextUtils.isEmpty(massage)){
                massage = "按摩方法 : " + massage_content;
            }else{
                massage = massage + "\r\n按摩方法 : " + massage_content;
            }
        }
        if(!TextUtils.isEmpty(massage_time)){
            if(TextUtils.isEmpty(massage)){
                massage = "按摩时长 : " + massage_time;
            }else{
                massage = massage + "\r\n按摩时长 : " + massage_time;
            }
        }
        if(!TextUtils.isEmpty(massage)){
            mHeaderViewHolder.tvMassageContent.setText(massage);
            mHeaderViewHolder.tvMassageContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.VISIBLE);
            // Any non-empty block shows the shared container and hides imBloodSugar. Nothing in
            // this method reverses that when the other blocks are empty.
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvMassageContent.setText("");
            mHeaderViewHolder.tvMassageContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMassageName.setVisibility(View.GONE);
        }

        String acupuncture = "";
        if(!TextUtils.isEmpty(acupuncture_position)){
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if(!TextUtils.isEmpty(acupuncture_content)){
            if(TextUtils.isEmpty(acupuncture)){
                acupuncture = "针灸方法 : " + acupuncture_content;
            }else{
                acupuncture = acupuncture + "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if(!TextUtils.isEmpty(acupuncture_time)){
            if(TextUtils.isEmpty(acupuncture)){
                acupuncture = "针灸时长 : " + acupuncture_time;
            }else{
                acupuncture = acupuncture + "\r\n针灸时长 : " + acupuncture_time;
            }
        }
        if(!TextUtils.isEmpty(acupuncture)){
            mHeaderViewHolder.tvAcupunctureContent.setText(acupuncture);
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvAcupunctureContent.setText("");
            mHeaderViewHolder.tvAcupunctureContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvAcupunctureName.setVisibility(View.GONE);
        }


        String moxibustion = "";
        if(!TextUtils.isEmpty(moxibustion_position)){
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if(!TextUtils.isEmpty(moxibustion_content)){
            if(TextUtils.isEmpty(moxibustion)){
                moxibustion = "艾灸方法 : " + moxibustion_content;
            }else{
                moxibustion = moxibustion + "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if(!TextUtils.isEmpty(moxibustion_time)){
            if(TextUtils.isEmpty(moxibustion)){
                moxibustion = "艾灸时长 : " + moxibustion_time;
            }else{
                moxibustion = moxibustion + "\r\n艾灸时长 : " + moxibustion_time;
            }
        }
        if(!TextUtils.isEmpty(moxibustion)){
            mHeaderViewHolder.tvMoxibustionContent.setText(moxibustion);
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvMoxibustionContent.setText("");
            mHeaderViewHolder.tvMoxibustionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvMoxibustionName.setVisibility(View.GONE);
        }

        // The physiotherapy_* parameters fill the prescription views (tvPrescriptionContent and
        // tvTcmsPrescription), not views with physiotherapy in their names.
        String physiotherapy = "";
        if(!TextUtils.isEmpty(physiotherapy_position)){
            physiotherapy = "处方内容 : " + physiotherapy_position;
        }
        if(!TextUtils.isEmpty(physiotherapy_content)){
            if(TextUtils.isEmpty(physiotherapy)){
                physiotherapy = "服用剂量 : " + physiotherapy_content;
            }else{
                physiotherapy = physiotherapy + "\r\n服用剂量 : " + physiotherapy_content;
            }
        }
        if(!TextUtils.isEmpty(physiotherapy_time)){
            if(TextUtils.isEmpty(physiotherapy)){
                physiotherapy = "服用方法 : " + physiotherapy_time;
            }else{
                physiotherapy = physiotherapy + "\r\n服用方法 : " + physiotherapy_time;
            }
        }
        if(!TextUtils.isEmpty(physiotherapy)){
            mHeaderViewHolder.tvPrescriptionContent.setText(physiotherapy);
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        }else{
            mHeaderViewHolder.tvPrescriptionContent.setText("");
            mHeaderViewHolder.tvPrescriptionContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvTcmsPrescription.setVisibility(View.GONE);
        }

    }







    /**
     * A null or empty URL list keeps the previous pictures rather than clearing them. That differs
     * from the measurement handlers, which empty their list on no data.
     */
    public void onEventMainThread(PictureEntity entity) {
        mCanBack = false;
        ArrayList<String> imageUrls = entity.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            mSelfPics.clear();
            mSelfPics.addAll(imageUrls);
        }
        setPicAdapter();
    }

    /**
     * The grid's visibility is switched to "shown" only when the adapter is first created. Later
     * non-empty updates only notify the adapter. An empty list always falls back to the
     * placeholder icon and text.
     */
    private void setPicAdapter() {
        if (mSelfPics != null && mSelfPics.size() > 0) {
            if (mPicAdapter == null) {
                mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvSelfPic, getApplicationContext());
                mFooterViewHolder.gvSelfPic.setAdapter(mPicAdapter);

                mFooterViewHolder.gvSelfPic.setVisibility(View.VISIBLE);
                mFooterViewHolder.rvPicGrid.setVisibility(View.VISIBLE);
                mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.tvSelfDealPic.setVisibility(View.GONE);

                // Passes the whole list plus the tapped index, so the viewer opens on the tapped
                // picture and can page through the rest.
                mFooterViewHolder.gvSelfPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(CreateHospitalClinicActivity.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent.putExtra("medical_pic_big_position", i);
                        startActivity(intent);
                    }
                });
            } else {
                mPicAdapter.notifyDataSetChanged();
            }
        } else {
            mFooterViewHolder.gvSelfPic.setVisibility(View.GONE);
            mFooterViewHolder.rvPicGrid.setVisibility(View.GONE);
            mFooterViewHolder.imSelfDealPic.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvSelfDealPic.setVisibility(View.VISIBLE);
        }
    }




    /**
     * An empty list shows the placeholder text and icon instead of the list. The adapter is still
     * created once, even when empty, so later events only need a notify.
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
            // Vertical scrolling is disabled on this list, so the list itself never scrolls.
            // Pressure, glucose and temperature all use this setup; heart rate and diagnoses keep
            // the default manager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(linearLayoutManager);
            mAdapterSelfPressure = new ListRecyclerAdapterBloodPressureNew(mDatasPressure, getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {

                @Override
                public void onClicked(Object object, int position) {
                    // Taps open the editor only when the screen is not opened from the all-clinic
                    // list. Otherwise taps do nothing. The same check guards every section's click
                    // handler.
                    if(!mIsFromAllClinic) {
                        goChangePressure();
                    }
                }

                @Override
                public void onLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * Same show/hide and create-once rules as setPressureAdapter, applied to the glucose list.
     */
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(linearLayoutManager);
            mAdapterSelfGlucose = new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, 5, getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);
            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeGlucose();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * Same show/hide and create-once rules as setPressureAdapter, applied to the temperature list.
     */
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTem.setLayoutManager(linearLayoutManager);
            mAdapterSelfTem = new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, 6, getResources(), getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeTemperature();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });

        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    /**
     * Same show/hide and create-once rules as the other measurement sections, except that this
     * list keeps a default, scrollable layout manager.
     */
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setLayoutManager(linearLayoutManager);
            mAdapterSelfHeartRate = new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, 7, getResources(), getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);
            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    if(!mIsFromAllClinic) {
                        goChangeHeartRate();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });

        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty data empties the pressure list, so the placeholder is shown again.
     */
    public void onEventMainThread(BloodPressureEntity entity){
        mCanBack = false;
        ArrayList<Bloodpressure> datas = entity.getDatas();
        if(datas != null && datas.size() > 0){
            mDatasPressure.clear();
            mDatasPressure.addAll(datas);
        }else{
            mDatasPressure.clear();
        }
        setPressureAdapter();
    }

    public void onEventMainThread(BloodGlucoseEntity entity){
        mCanBack = false;
        ArrayList<Bloodglucose> datas = entity.getDatas();
        // Clearing first means a null or empty payload leaves the section empty, and the
        // placeholder is shown.
        mDatasGlucose.clear();
        if(datas != null && datas.size() > 0){
            mDatasGlucose.addAll(datas);
        }
        setGlucoseAdapter();
    }

    public void onEventMainThread(TemperatureEntity entity){
        mCanBack = false;
        ArrayList<Temperature> list = entity.getList();
        // Clearing first means a null or empty payload leaves the section empty, and the
        // placeholder is shown.
        mDatasTemperature.clear();
        if(list != null && list.size() > 0){
            mDatasTemperature.addAll(list);
        }
        setTemperatureAdapter();
    }

    public void onEventMainThread(HeartRateEntity entity){
        mCanBack = false;
        ArrayList<HeartRate> list = entity.getList();
        // Clearing first means a null or empty payload leaves the section empty, and the
        // placeholder is shown.
        mDatasHeartRate.clear();
        if(list != null && list.size() > 0){
            mDatasHeartRate.addAll(list);
        }
        setHeartRateAdapter();
    }

    /**
     * Replaces the diagnoses wholesale. Unlike the other handlers, this one has no null check on
     * the incoming list.
     */
    public void onEventMainThread(ArrayList<Disease> diseases) {
        mCanBack = false;
        mSelfDiagnoses.clear();
        mSelfDiagnoses.addAll(diseases);
        setDiseaseAdapter();
    }

    /**
     * Unlike the measurement sections, the diagnosis adapter is created only once the list is
     * non-empty. The list's own visibility is set separately, after the adapter step.
     */
    private void setDiseaseAdapter() {
        if (mSelfDiagnoses.size() > 0) {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.GONE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnoses.size() > 0) {
            if (mAdapterSelfDiagnose == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setLayoutManager(linearLayoutManager);
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, 2, getResources(), getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setAdapter(mAdapterSelfDiagnose);
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object object, int position) {
                        if(!mIsFromAllClinic) {
                            Intent intent = new Intent(CreateHospitalClinicActivity.this, AddDiagnoiseListActivity.class);
                            intent.putExtra("monitor_type", 2);
                            // -1 means no record id, and in that case the extra is left out.
                            if (mID != -1) {
                                intent.putExtra("self_diagnose_mt_id", mID);
                            }
                            // The current diagnoses are handed to the editor so it starts from the
                            // existing entries. The list must not be replaced while the adapter
                            // still holds it.
                            if (mSelfDiagnoses.size() > 0) {
                                intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                            }
                            intent.putExtra("is_self_medical", mStringType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClicked(Object object, int position) {

                    }
                });

            } else {
                mAdapterSelfDiagnose.notifyDataSetChanged();
            }
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.GONE);
        }
    }

}
