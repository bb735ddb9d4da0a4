package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;

    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;

    private ArrayList<Disease> mSelfDiagnosesIn = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private String mDealWiths = "";
    private DealWithOtherAdapter mOtherDealWithAdapter;

    private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
    private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
    private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
    private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
    private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();

    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();

    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private HeaderViewHolder mHeaderViewHolder;

    private boolean mIsFromAllClinic;

    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();

    private int mID;
    private int mCheckResultId;
    private HospitalInpatient mHospitalInpatient;
    private String mStringType;
    private boolean mToCheckResult = false;

    private boolean mCanBack = true;

    /**
     * Each event handler sets mCanBack to false, which marks the form as edited once any section
     * changes.
     */
    public void onEventMainThread(ArrayList<Disease> allSelfDiagnoses) {
        mCanBack = false;
        // The list is cleared and refilled rather than replaced, because mAdapterSelfDiagnose
        // holds this same list instance and only calls notifyDataSetChanged on later updates.
        mSelfDiagnosesIn.clear();
        mSelfDiagnosesIn.addAll(allSelfDiagnoses);
        setDiseaseAdapter();
    }

    private void setDiseaseAdapter() {
        // The placeholder text and icon are shown only while there are no diagnoses. The list view
        // is hidden in that case.
        if (mSelfDiagnosesIn.size() > 0) {
            mHeaderViewHolder.tvAdmittingDiagnosis.setVisibility(View.GONE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.GONE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvAdmittingDiagnosis.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imAdmittingDiagnosis.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnosesIn.size() > 0) {
            if (mAdapterSelfDiagnose == null) {
                // Vertical scrolling is turned off so the list grows inside the outer scrolling
                // list instead of scrolling on its own. The same is done for every list built
                // below.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mHeaderViewHolder.rcAdmittingDiagnosis.setLayoutManager(layoutManager);
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnosesIn, 2, getResources(), getApplicationContext());
                mHeaderViewHolder.rcAdmittingDiagnosis.setAdapter(mAdapterSelfDiagnose);
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object o, int type) {
                        // Records opened from the all-clinic view are read-only, so item clicks do
                        // nothing there. The same guard is used in every click handler.
                        if (!mIsFromAllClinic){
                            Intent goIntent = new Intent(CreateInHospitalActivity.this, AddDiagnoiseListActivity.class);
                            goIntent.putExtra("monitor_type", 2);
                            // An id of -1 means the record has not been saved yet, so no id is
                            // passed on.
                            if (mID != -1) {
                                goIntent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mSelfDiagnosesIn.size() > 0){
                                goIntent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnosesIn);
                            }
                            goIntent.putExtra("is_self_medical", mStringType);
                            startActivity(goIntent);
                        }

                    }

                    @Override
                    public void onItemLongClicked(Object o, int type) {
                    }
                });
            }else{
                mAdapterSelfDiagnose.notifyDataSetChanged();
            }
            mHeaderViewHolder.rcAdmittingDiagnosis.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcAdmittingDiagnosis.setVisibility(View.GONE);
        }
    }

public void onEventMainThread(HasDrugCheckedEntity entity) {
    mCanBack = false;
    if(mHospitalInpatient == null) {
        mHospitalInpatient = new HospitalInpatient();
    }
    // Loads any deal-with code list already stored on the record, so that a drug update adds "9"
    // to it rather than replacing it.
    mDealWiths = mHospitalInpatient.getDeal_with();
    boolean hasDrugChecked = entity.isHasDrugChecked();
    mCheckResultId = entity.getId();
    Map<String, ArrayList<DrugUseInformation>> allDrugMaps = entity.getAllDrugMap();
    // A null map skips all deal-with and adapter updates. Only setInHospital and the checked flag
    // below still run in that case.
    if (allDrugMaps != null) {
        // If there are no codes yet, "9" is set only when the event carries drugs. An empty map
        // leaves the list as "" and never writes a lone "9".
        if (TextUtils.isEmpty(mDealWiths)) {
            if (allDrugMaps.size() > 0) {
                mDealWiths = "9";
            } else {
                mDealWiths = "";
            }
            if(mHospitalInpatient == null) {
                mHospitalInpatient = new HospitalInpatient();
            }
            mHospitalInpatient.setDeal_with(mDealWiths);
        } else {
            // The check is a substring test, so any existing code that contains the digit 9 also
            // counts as present, and no ",9" is appended. Without the check, every drug event
            // would add another ",9", for example "1,9,9".
            if (!mDealWiths.contains("9")) {
                if (TextUtils.isEmpty(mDealWiths)) {
                    mDealWiths = "9";
                } else {
                    // Codes are stored comma-separated, so "1,3" becomes "1,3,9".
                    mDealWiths = mDealWiths + ",9";
                }
                if(mHospitalInpatient == null) {
                    mHospitalInpatient = new HospitalInpatient();
                }
                mHospitalInpatient.setDeal_with(mDealWiths);
            }
        }
        if (allDrugMaps != null) {
            if (allDrugMaps.size() > 0) {
                // A non-empty map replaces the field's reference, so later changes the sender
                // makes to that map will also show in this activity. An empty map clears the
                // existing map in place instead.
                mAllDrugMap = allDrugMaps;
            } else {
                mAllDrugMap.clear();
            }
        }
        setDrugAdapter();
    }
    setInHospital();
    // mDrugAdapter is only created inside setDrugAdapter. If the first event has a null map and
    // hasDrugChecked is true, this call has no adapter to use.
    if (hasDrugChecked) {
        mDrugAdapter.hasCheckedDrug(hasDrugChecked);
    }
}

    private void setDrugAdapter() {
        if (mAllDrugMap.size() > 0) {
            mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setText("药品");
        } else {
            mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHeaderViewHolder.rcDrug.setLayoutManager(layoutManager);
        // A new adapter is built on every drug event, unlike the other sections, which reuse their
        // adapter and only call notifyDataSetChanged. Listeners are registered again on each new
        // adapter. The 192 passed here selects this adapter's drug mode, alongside 2, 183 and 190
        // used elsewhere.
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, 192, getResources(), getApplicationContext());
        mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.setHideTitle(false);
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {
            @Override
            public void onCheckResultClicked(Object o, int type) {
                // A record that has not been saved (mID == -1) is saved first, and mToCheckResult
                // marks that the check-result screen should follow the save. A saved record opens
                // the screen directly, using the id taken from the last HasDrugCheckedEntity.
                if(mID == -1) {
                    mToCheckResult = true;
                    saveInhospital();
                } else {
                    Intent intent = new Intent(CreateInHospitalActivity.this, DrugCheckResultActivity.class);
                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                    String nowTime = CommonUtils.getCurrentTime();
                    // The current time is sent under the "monitor_type" key. The receiving screen
                    // reads it from that key, so the key must stay as it is.
                    intent.putExtra("monitor_type", nowTime);
                    startActivity(intent);
                }
            }
        });
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object o, int type) {
                if (!mIsFromAllClinic) {
                    goChangeDealWith();
                }
            }

            @Override
            public void onItemLongClicked(Object o, int type) {
            }
        });
    }

    public void onEventMainThread(OtherDealListEntity entity) {
        mCanBack = false;
        ArrayList<OtherDealWith> dealWithList = entity.getList();
        // The list is cleared first, so a null or empty event removes every entry. Clearing in
        // place keeps the adapter's list instance the same.
        mAllOtherDealWiths.clear();
        if (dealWithList != null && dealWithList.size() > 0) {
            mAllOtherDealWiths.addAll(dealWithList);
        }
        setOtherDealWithAdapter();
    }

    private void setOtherDealWithAdapter() {
        if (mAllOtherDealWiths != null && mAllOtherDealWiths.size() > 0) {
            lvSelfDealOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            if (mOtherDealWithAdapter == null) {
                mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
                lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
                mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object o, int type) {
                        if (!mIsFromAllClinic) {
                            goChangeDealWith();
                        }
                    }
                });
            } else {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        } else {
            // When the list becomes empty, the ListView stays visible and the placeholder stays
            // hidden. Only the adapter is refreshed so that the rows are removed.
            if (mOtherDealWithAdapter != null) {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(AllergyHistoryDto allergyHistoryDto) {
        mCanBack = false;
        mAllAllergies.clear();
        // The event's list must not be null, because addAll throws on null.
        mAllAllergies.addAll(allergyHistoryDto.getAllergyList());
        setAllergies(mAllAllergies);
    }

    /**
     * Each call rebuilds all five category lists from the full list. Codes outside 1 to 5 fall
     * through the switch and are not shown in any category.
     */
    private void setAllergies(ArrayList<Allergy> allergies) {
        mDrugAllergies.clear();
        mEnvironmentAllergies.clear();
        mBlendAllergies.clear();
        mOtherAllergies.clear();
        mFoodAllergies.clear();

        if (allergies != null && allergies.size() > 0) {
            for (int i = 0; i < allergies.size(); i++) {
                Allergy allergy = allergies.get(i);
                //1: 药物过敏， 2:食物过敏, 3:环境过敏, 4:兼有, 5:其他
                switch (allergy.getAllergy_code()) {
                    case 1:
                        mDrugAllergies.add(allergy);
                        break;
                    case 2:
                        mFoodAllergies.add(allergy);
                        break;
                    case 3:
                        mEnvironmentAllergies.add(allergy);
                        break;
                    case 4:
                        mBlendAllergies.add(allergy);
                        break;
                    case 5:
                        mOtherAllergies.add(allergy);
                        break;
                }
            }
        } else {
            // The container is hidden only when the list is empty. Each category list below also
            // hides itself when it has no items.
            mHeaderViewHolder.llAllergyHas.setVisibility(View.GONE);
        }

        if (mDrugAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyDrug.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyDrug.setAdapter(new AllergyAdapter(mDrugAllergies, getApplicationContext()));
            // The height is fixed to fit all rows, because a ListView inside a scrolling parent
            // would otherwise show only part of its content.
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyDrug);
        } else {
            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.GONE);
        }
        if (mFoodAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyFood.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyFood.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyFood.setAdapter(new AllergyAdapter(mFoodAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyFood);
        } else {
            mHeaderViewHolder.lvAllergyFood.setVisibility(View.GONE);
        }

        if (mEnvironmentAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyEnvironment.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyEnvironment.setAdapter(new AllergyAdapter(mEnvironmentAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyEnvironment);
        } else {
            mHeaderViewHolder.lvAllergyEnvironment.setVisibility(View.GONE);
        }

        if (mBlendAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);

            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyBlend.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyBlend.setAdapter(new AllergyAdapter(mBlendAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyBlend);
        } else {
            mHeaderViewHolder.lvAllergyBlend.setVisibility(View.GONE);
        }

        if (mOtherAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyOther.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyOther.setAdapter(new AllergyAdapter(mOtherAllergies, getApplicationContext()));
            CommonUtils.setListViewHeightBasedOnChildren(mHeaderViewHolder.lvAllergyOther);
        } else {
            mHeaderViewHolder.lvAllergyOther.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(OtherDealListEntity2 entity) {
        mCanBack = false;
        ArrayList<OtherDealWith> otherDealWithTcms = entity.getList();
        // The adapter is created only for a non-empty list. An empty event clears the data and
        // hides the view but does not notify an existing adapter.
        if(otherDealWithTcms != null && otherDealWithTcms.size() > 0) {
            mAllOtherDealWiths2.clear();
            mAllOtherDealWiths2.addAll(otherDealWithTcms);
            setOtherDealAdapter2();
        } else {
            mAllOtherDealWiths2.clear();
            mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.GONE);
        }
    }

    private void setOtherDealAdapter2() {
        if (mOtherDealWithAdapter2 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcTcmsOtherDeal.setLayoutManager(layoutManager);
            mOtherDealWithAdapter2 = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths2, 183, this.getResources(), getApplicationContext());
            mHeaderViewHolder.rcTcmsOtherDeal.setAdapter(mOtherDealWithAdapter2);
            mOtherDealWithAdapter2.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object o, int type) {
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }

                @Override
                public void onItemLongClicked(Object o, int type) {
                }
            });
        } else {
            mOtherDealWithAdapter2.notifyDataSetChanged();
        }
        mHeaderViewHolder.rcTcmsOtherDeal.setVisibility(View.VISIBLE);
        // This runs after the adapter exists, whichever branch above was taken, so the title is
        // always shown.
        mOtherDealWithAdapter2.setHideTitle(false);
    }

    public void onEventMainThread(ImageCheckOtherEntity entity) {
        mCanBack = false;
        ArrayList<ImagingExam> examList = entity.getList();
        // A null list keeps the current exams. Only an empty, non-null list clears them.
        if(examList != null && examList.size() > 0) {
            mAllImagingExam.clear();
            mAllImagingExam.addAll(examList);
        } else if(examList != null && examList.size() == 0) {
            mAllImagingExam.clear();
        }
        setImageCheckAdapter();
    }

    private void setImageCheckAdapter() {
        // The adapter is still created when there are no exams, so later events can refresh it
        // with notifyDataSetChanged.
        if (mAllImagingExam.size() > 0) {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        }
        if (mAdapterImageCheck == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcImageCheck.setLayoutManager(layoutManager);
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam, 190, getResources(), getApplicationContext());
            mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.setHideTitle(false);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object o, int type) {
                    if (!mIsFromAllClinic) {
                        goChangeCheck();
                    }
                }

                @Override
                public void onItemLongClicked(Object o, int type) {
                }
            });
            mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener() {
                @Override
                public void onImageClicked(Object o, int type) {
                    // For this listener the adapter delivers an ImagingExam as the object, and the
                    // type value is used as the start position in the photo viewer.
                    ImagingExam exam = (ImagingExam) o;
                    String photoList = exam.getExam_image();
                    ArrayList<String> strings = CommonUtils.dealWithPics(photoList);
                    Intent intent = new Intent(CreateInHospitalActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", strings);
                    intent.putExtra("medical_pic_big_position", type);
                    startActivity(intent);
                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }
}
