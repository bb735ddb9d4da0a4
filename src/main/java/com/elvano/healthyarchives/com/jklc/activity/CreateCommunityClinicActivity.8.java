package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DiagnoseAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterBloodPressureNew;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.NutritionListEntity;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HeartRateEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TemperatureEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;

public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private OtherTreatment mOtherTreament;
    private String mStringType;
    private CommunityCare mCommunityCare;
    private int mID = -1;
    private FooterViewHolder mFooterViewHolder;
    private DiagnoseAdapter mPicAdapter;
    private HeaderViewHolder mHeaderViewHolder;
    private ListRecyclerAdapterSelfDiagnose mOtherNutritionAdapter;
    private int mChangePosition = -1;
    private ArrayList<DrugUseInformation> mAllDrugInfos = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    private boolean mIsFromAllClinic;
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    private ArrayList<String> mSelfPics = new ArrayList<>();
    private String mDealWiths = "";
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<>();
    private ListRecyclerAdapterBloodPressureNew mAdapterSelfPressure;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfGlucose;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfTem;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfHeartRate;
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    private boolean mCanBack = true;

    /**
     * 这个事件是修改个人健康产品使用后接收到的
     *
     * @param event
     */
    public void onEventMainThread(NutritionListEntity event) {
        // Any edit received from a child screen clears mCanBack, marking the record as changed
        // since it was opened.
        mCanBack = false;
        // The "6" marker is appended once, so repeated nutrition edits never duplicate it; note
        // contains() is a substring test, so any existing entry containing the digit 6 also
        // suppresses the append. "" becomes "6", "1,3" becomes "1,3,6".
        if (!mDealWiths.contains("6")) {
            if (TextUtils.isEmpty(mDealWiths)) {
                mDealWiths = "6";
            } else {
                mDealWiths = mDealWiths + ",6";
            }
        }
        ArrayList<Nutritionuseinformation> list = event.getList();
        // The list is cleared and refilled in place rather than replaced, because
        // mOtherNutritionAdapter holds this same list object and notifyDataSetChanged only works
        // if that reference stays current. event.getList() must not be null here, since addAll
        // would throw.
        mAllNutrition.clear();
        mAllNutrition.addAll(list);
        // mAllNutrition is never null at this point; only the size test decides between showing
        // the list and hiding it.
        if (mAllNutrition != null && mAllNutrition.size() > 0) {
            setNutritionAdapter();
        } else {
            mHeaderViewHolder.rcHealthProduction.setVisibility(View.GONE);
        }
    }

    private void setNutritionAdapter() {
        // The adapter and its click listener are built once; later calls only refresh, so the
        // listener is not attached twice.
        if (mOtherNutritionAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mHeaderViewHolder.rcHealthProduction.setLayoutManager(linearLayoutManager);
            // The 14 selects the row layout inside ListRecyclerAdapterSelfDiagnose; glucose,
            // temperature and heart rate pass 5, 6 and 7 to the same adapter.
            mOtherNutritionAdapter = new ListRecyclerAdapterSelfDiagnose(mAllNutrition, 14, getResources(),
                    getApplicationContext());
            mHeaderViewHolder.rcHealthProduction.setAdapter(mOtherNutritionAdapter);
            mOtherNutritionAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    // Clicks open the edit screen only when canDoNext() allows it and the screen
                    // was not reached from the all-clinic list, which makes rows read-only there.
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            Intent intent = new Intent(CreateCommunityClinicActivity.this, SelfDealWithActivity.class);
                            intent.putParcelableArrayListExtra("change_health_production", mAllNutrition);
                            intent.putParcelableArrayListExtra("druguseinformation", mAllDrugInfos);
                            // mID stays -1 for a record not yet saved, so the id extra is omitted
                            // and the child screen can tell a new record from an existing one.
                            if (mID != -1) {
                                intent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mCommunityCare != null) {
                                intent.putExtra("change_communitycare", mCommunityCare);
                            }
                            if (mOtherTreament != null) {
                                intent.putExtra("change_other_treatment", mOtherTreament);
                            }
                            intent.putExtra("is_self_medical", mStringType);
                            intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);
                            // drug_source_type 0 is passed unconditionally from this entry point.
                            intent.putExtra("drug_source_type", 0);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mOtherNutritionAdapter.notifyDataSetChanged();
        }
        mHeaderViewHolder.rcHealthProduction.setVisibility(View.VISIBLE);
        mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
    }

    /**
     * 这个方法是修改自检图片后接收到的，然后刷新图片
     *
     * @param event
     */
    public void onEventMainThread(PictureEntity event) {
        mCanBack = false;
        // A null or empty list from the event clears the pictures, so removing every image in the
        // child screen empties this grid too.
        ArrayList<String> imageUrls = event.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            mSelfPics.clear();
            mSelfPics.addAll(imageUrls);
        } else {
            mSelfPics.clear();
        }
        setPicAdapter();
    }

    private void setPicAdapter() {
        // With no pictures the grid hides and the add-picture icon and label show; with pictures
        // the reverse.
        if (mSelfPics != null && mSelfPics.size() > 0) {
            if (mPicAdapter == null) {
                // The adapter keeps mSelfPics and viewsShow by reference, so later updates refill
                // those lists in place and call notifyDataSetChanged. The visibility switch for
                // the first load happens only here; on later refreshes the views already show the
                // grid.
                mPicAdapter = new DiagnoseAdapter(mSelfPics, viewsShow, mFooterViewHolder.gvSelfPic, getApplicationContext());
                mFooterViewHolder.gvSelfPic.setAdapter(mPicAdapter);
                mFooterViewHolder.gvSelfPic.setVisibility(View.VISIBLE);
                mFooterViewHolder.rvPicGrid.setVisibility(View.VISIBLE);
                mFooterViewHolder.imSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.tvSelfDealPic.setVisibility(View.GONE);
                mFooterViewHolder.gvSelfPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent3 = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                        // The full list and tapped index are passed so the viewer can open at that
                        // picture and page through the rest.
                        intent3.putStringArrayListExtra("medical_pic_big", mSelfPics);
                        intent3.putExtra("medical_pic_big_position", position);
                        startActivity(intent3);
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
     * 自检血压适配器，如果有血压，RecyclerView，否则就是TextView+ImageView;
     */
    private void setPressureAdapter() {
        // Visibility is set on every call, before the adapter check, so switching between empty
        // and non-empty after the adapter exists still updates the placeholder.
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
            LinearLayoutManager linearLayoutManagerPressure =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setLayoutManager(linearLayoutManagerPressure);
            // Same in-place rule as the other lists: mDatasPressure is shared with this adapter,
            // so callers must clear and addAll rather than reassign it.
            mAdapterSelfPressure =
                    new ListRecyclerAdapterBloodPressureNew(mDatasPressure,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodPressure.setAdapter(mAdapterSelfPressure);
            // Rows here draw on a white background, unlike other uses of this adapter.
            mAdapterSelfPressure.setWhiteBackgrouond(true);
            mAdapterSelfPressure.addOnRecyclerItemClickListener(new ListRecyclerAdapterBloodPressureNew.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangePressure();
                        }
                    }
                }

                @Override
                public void onLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfPressure.notifyDataSetChanged();
        }
    }

    /**
     * 血糖适配器，有血糖，就显示RecyclerView,否则显示TextView+ImageView;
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
            LinearLayoutManager linearLayoutManagerGlucose =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setLayoutManager(linearLayoutManagerGlucose);
            mAdapterSelfGlucose =
                    new ListRecyclerAdapterSelfDiagnose(mDatasGlucose, 5,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcBloodGlu.setAdapter(mAdapterSelfGlucose);
            mAdapterSelfGlucose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeGlucose();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfGlucose.notifyDataSetChanged();
        }
    }

    /**
     * 体温适配器，有体温信息就显示RecyclerView,没有显示TextView+ImageView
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
            LinearLayoutManager linearLayoutManagerTem =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcTem.setLayoutManager(linearLayoutManagerTem);
            mAdapterSelfTem =
                    new ListRecyclerAdapterSelfDiagnose(mDatasTemperature, 6,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcTem.setAdapter(mAdapterSelfTem);
            mAdapterSelfTem.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeTemperature();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfTem.notifyDataSetChanged();
        }
    }

    /**
     * 心率适配器，有心率信息就显示RecyclerView,没有显示TextView+ImageView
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
            LinearLayoutManager linearLayoutManagerHeartRate =
                    new LinearLayoutManager(getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setLayoutManager(linearLayoutManagerHeartRate);
            mAdapterSelfHeartRate =
                    new ListRecyclerAdapterSelfDiagnose(mDatasHeartRate, 7,
                            getResources(), getApplicationContext());
            mHeaderViewHolder.rcHeartRate.setAdapter(mAdapterSelfHeartRate);
            mAdapterSelfHeartRate.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int position) {
                    if (canDoNext()) {
                        if (!mIsFromAllClinic) {
                            goChangeHeartRate();
                        }
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int position) {

                }
            });
        } else {
            mAdapterSelfHeartRate.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(BloodPressureEntity event) {
        mCanBack = false;
        ArrayList<Bloodpressure> data = event.getDatas();
        // Both branches clear the stored readings before redrawing, so a null or empty event
        // removes all shown readings rather than keeping the old ones.
        if (data != null && data.size() > 0) {
            mDatasPressure.clear();
            mDatasPressure.addAll(data);
            setPressureAdapter();
        } else {
            mDatasPressure.clear();
            setPressureAdapter();
        }
    }

    public void onEventMainThread(BloodGlucoseEntity event) {
        mCanBack = false;
        ArrayList<Bloodglucose> data = event.getDatas();
        if (data != null && data.size() > 0) {
            mDatasGlucose.clear();
            mDatasGlucose.addAll(data);
            setGlucoseAdapter();
        } else {
            mDatasGlucose.clear();
            setGlucoseAdapter();
        }
    }

    public void onEventMainThread(TemperatureEntity event) {
        mCanBack = false;
        ArrayList<Temperature> data = event.getList();
        if (data != null && data.size() > 0) {
            mDatasTemperature.clear();
            mDatasTemperature.addAll(data);
            setTemperatureAdapter();
        } else {
            mDatasTemperature.clear();
            setTemperatureAdapter();
        }
    }

    public void onEventMainThread(HeartRateEntity event) {
        mCanBack = false;
        ArrayList<HeartRate> data = event.getList();
        if (data != null && data.size() > 0) {
            mDatasHeartRate.clear();
            mDatasHeartRate.addAll(data);
            setHeartRateAdapter();
        } else {
            mDatasHeartRate.clear();
            setHeartRateAdapter();
        }
    }

    /**
     * Empty data leaves the view as it was: the text is not cleared and the placeholder image is
     * not brought back.
     */
    private void setTextData(TextView view, String data, ImageView imView) {
        if (!TextUtils.isEmpty(data)) {
            view.setText(data);
            view.setVisibility(View.VISIBLE);
            imView.setVisibility(View.GONE);
        }
    }

    private void deleteItSelf() {
        // Deletes this record on the server by mID and, on errorCode 0, reports mChangePosition
        // over EventBus and closes the screen.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                // This parse runs on the network callback's thread, not the UI thread; only the
                // view and finish() calls are pushed through runOnUiThread. A null parse or a
                // nonzero errorCode leaves the screen open with no message, unlike isFailure,
                // which shows a toast.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posting the boxed mChangePosition lets the list screen drop the
                                // deleted row; it stays -1 when no position was set, and the post
                                // happens before finish() so subscribers see it while this screen
                                // still exists.
                                EventBus.getDefault().post(new Integer(mChangePosition));
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("删除失败");
                    }
                });
            }
        });
        // The title is made unclickable before the request thread starts and restored in both
        // callbacks, so a second delete cannot be issued while one is in flight.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the two type strings "is_community_clinic" and "is_other_clinic" send a
                // request; any other mStringType starts the spinner and disables the title with no
                // callback ever arriving to undo that.
                if (TextUtils.equals("is_community_clinic", mStringType)) {
                    jsonBean.deleteCommunity(getApplicationContext(), mID);
                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                    jsonBean.deleteOtherClinic(getApplicationContext(), mID);
                }
            }
        }).start();
    }

    /**
     * A null or empty list clears all biochemistry results; otherwise the list is replaced in
     * place before the adapter refresh.
     */
    public void onEventMainThread(ChemistryCheckEntity event) {
        mCanBack = false;
        ArrayList<BiochemistryAuditing> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllChemistryCheck.clear();
            mAllChemistryCheck.addAll(list);
            setChemistryCheckAdapter();
        } else {
            mAllChemistryCheck.clear();
            setChemistryCheckAdapter();
        }
    }
}
