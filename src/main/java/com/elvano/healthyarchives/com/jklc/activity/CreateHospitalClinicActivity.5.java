package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {

    private HeaderViewHolder mHeaderViewHolder;

    private int mID;
    private String mStringType;

    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private boolean mIsFirstIn = true;

    private ArrayList<Allergy> mDrugAllergies = new ArrayList<>();
    private ArrayList<Allergy> mFoodAllergies = new ArrayList<>();
    private ArrayList<Allergy> mEnvironmentAllergies = new ArrayList<>();
    private ArrayList<Allergy> mBlendAllergies = new ArrayList<>();
    private ArrayList<Allergy> mOtherAllergies = new ArrayList<>();

    /**
     * Holds the flat list from the last allergy event; the five lists above are the same entries
     * split by allergy code.
     */
    private ArrayList<Allergy> mAllAllergies = new ArrayList<>();

    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllBiochemistryAuditing = new ArrayList<>();
    private ArrayList<SelfCheckOther> mAllCheckOther = new ArrayList<>();
    private HospitalClinicOut mHospitalClinicOut;
    /**
     * Set to false once either event delivers new data.
     */
    private boolean mCanBack = true;

    /**
     * Sends the current check data to CheckNewActivity for editing. The id is sent only when mID
     * is not -1, so the receiver must handle a missing id.
     */
    private void goChangeCheck() {
        Intent intent = new Intent(this, CheckNewActivity.class);

        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }

        intent.putExtra("is_self_medical", mStringType);

        // Imaging exams are added only when the list is non-empty, while the biochemistry and
        // other-check lists are always sent, even when empty.
        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);

        }

        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllBiochemistryAuditing);

        intent.putParcelableArrayListExtra("self_monitor_other", mAllCheckOther);

        // The clinic record is added only after one has been received, so on a first edit the
        // receiving screen gets no record under this key.
        if (mHospitalClinicOut != null) {
            intent.putExtra("change_hospital_clinic_out", mHospitalClinicOut);
        }

        startActivityForResult(intent, 888);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled result (resultCode 0) from the request started with code 888 resets
        // mIsFirstIn; any other result or request code leaves the flag unchanged. The request code
        // here must match the one passed to startActivityForResult in goChangeCheck.
        if (resultCode == 0 && requestCode == 888) {
            mIsFirstIn = true;
        }

    }

    /**
     * Opens AllergyActivity with the five category lists and the fixed type "is_hospital_clinic".
     * Unlike goChangeCheck, it always sends mID, including -1, and starts the screen without
     * waiting for a result.
     */
    private void goChangeAllergy() {
        Intent intent = new Intent(this, AllergyActivity.class);

        intent.putExtra("is_self_medical", "is_hospital_clinic");
        intent.putParcelableArrayListExtra("arrergy_drug", mDrugAllergies);
        intent.putParcelableArrayListExtra("arrergy_food", mFoodAllergies);
        intent.putParcelableArrayListExtra("arrergy_environment", mEnvironmentAllergies);
        intent.putParcelableArrayListExtra("arrergy_blend", mBlendAllergies);
        intent.putParcelableArrayListExtra("arrergy_other", mOtherAllergies);

        intent.putExtra("self_diagnose_mt_id", mID);
        startActivity(intent);

    }

    /**
     * Receives an edited clinic record on the main thread. It clears mCanBack because the screen
     * now holds changes, and it overwrites the page name and role on the received object before
     * setHospitalClinic displays it.
     */
    public void onEventMainThread(HospitalClinicOut treatment) {
        mCanBack = false;

        mHospitalClinicOut = treatment;
        mHospitalClinicOut.setPage_name("医院门诊");
        mHospitalClinicOut.setJudge_role("病人创建");
        LogUtil.e("HospitalClinicOut ", treatment.toString());
        setHospitalClinic();

    }

    /**
     * Fills the header with the labels for a comma-separated list of codes "1" to "10"; tokens
     * outside that set are skipped. For example "1,5,99" shows the labels for 1 and 5, joined by a
     * comma, and ignores 99.
     */
    private void setDealWithTitle(String deal_with) {
        if (TextUtils.isEmpty(deal_with)) {
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            // With no codes, the placeholder text and image stay visible unless mAllOtherDealWiths
            // already holds entries, in which case both are hidden.
            if (mAllOtherDealWiths.size() > 0) {
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);
            }

        } else {
            String[] split = deal_with.split(",");
            StringBuffer deal = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String s = split[i];

                if (TextUtils.equals("1", s)) {
                    // A comma goes before a label only when deal already holds text, so the result
                    // never starts with a comma even when the first tokens are unknown.
                    if (deal.length() > 0) {
                        deal.append(",饮食");
                    } else {
                        deal.append("饮食");

                    }
                } else if (TextUtils.equals("2", s)) {
                    if (deal.length() > 0) {
                        deal.append(",护理");
                    } else {
                        deal.append("护理");
                    }
                } else if (TextUtils.equals("3", s)) {
                    if (deal.length() > 0) {
                        deal.append(",生活方式");
                    } else {
                        deal.append("生活方式");
                    }
                } else if (TextUtils.equals("4", s)) {
                    if (deal.length() > 0) {
                        deal.append(",理疗");
                    } else {
                        deal.append("理疗");
                    }
                } else if (TextUtils.equals("5", s)) {
                    if (deal.length() > 0) {
                        deal.append(",手术");
                    } else {
                        deal.append("手术");
                    }
                } else if (TextUtils.equals("6", s)) {
                    if (deal.length() > 0) {
                        deal.append(",外伤");
                    } else {
                        deal.append("外伤");
                    }
                } else if (TextUtils.equals("7", s)) {
                    if (deal.length() > 0) {
                        deal.append(",输血");
                    } else {
                        deal.append("输血");
                    }
                } else if (TextUtils.equals("8", s)) {
                    if (deal.length() > 0) {
                        deal.append(",中医");
                    } else {
                        deal.append("中医");
                    }
                } else if (TextUtils.equals("9", s)) {
                    if (deal.length() > 0) {
                        deal.append(",西药/中成药");
                    } else {
                        deal.append("西药/中成药");
                    }
                } else if (TextUtils.equals("10", s)) {
                    if (deal.length() > 0) {
                        deal.append(",其他");
                    } else {
                        deal.append("其他");
                    }
                }
            }
            // When every token was unknown, deal stays empty and the header falls back to the same
            // placeholder state as an empty input.
            if (TextUtils.isEmpty(deal.toString())) {
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvSelfDeal.setText(deal.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Replaces the whole allergy set with the list from the event and clears mCanBack.
     * mAllAllergies is cleared before addAll, so allergies from an earlier event are not kept.
     */
    public void onEventMainThread(AllergyHistoryDto allergyHistoryDto) {
        mCanBack = false;

        mAllAllergies.clear();
        mAllAllergies.addAll(allergyHistoryDto.getAllergyList());

        setAllergies(mAllAllergies);

    }

    /**
     * Rebuilds the five per-category lists from allAllergies and refreshes the allergy section of
     * the header. Every category list is cleared first, so a call replaces the earlier contents
     * rather than adding to them.
     */
    private void setAllergies(ArrayList<Allergy> allAllergies) {
        mDrugAllergies.clear();
        mEnvironmentAllergies.clear();
        mBlendAllergies.clear();
        mOtherAllergies.clear();
        mFoodAllergies.clear();

        if (null != allAllergies && allAllergies.size() > 0) {

            for (int i = 0; i < allAllergies.size(); i++) {
                Allergy allergy = allAllergies.get(i);

                // Codes 1 to 5 select drug, food, environment, blend and other in that order; an
                // allergy with any other code falls through the switch and is not shown in any
                // list.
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
            // Hides the whole section only when the input is null or empty. When the input has
            // items that all carry unknown codes, the section's visibility is left as it was.
            mHeaderViewHolder.llAllergyHas.setVisibility(View.GONE);

        }

        // Each non-empty category makes the section visible and hides tvAllergy and imAllergy, so
        // one non-empty category is enough to replace them. An empty category hides only its own
        // list.
        if (mDrugAllergies.size() > 0) {
            mHeaderViewHolder.llAllergyHas.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.imAllergy.setVisibility(View.GONE);
            mHeaderViewHolder.lvAllergyDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.lvAllergyDrug.setDividerHeight(0);
            mHeaderViewHolder.lvAllergyDrug.setAdapter(new AllergyAdapter(mDrugAllergies, getApplicationContext()));
            // The list height is set after the adapter is attached, so the measurement covers the
            // new rows.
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
}
