package com.elvano.healthyarchives.com.jklc.activity;

import android.text.TextUtils;
import android.view.View;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {

    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    private HospitalClinicOut mHospitalClinicOut;
    private boolean mIsFromAllClinic;

    /**
     * Fills the header and footer holders from mHospitalClinicOut, which must be set, as must both
     * holders. The order of steps matters: later steps override visibility set by earlier ones,
     * and setGone runs last.
     */
    private void setHospitalClinic() {
        String check_flags = mHospitalClinicOut.getCheck_flags();
        if (TextUtils.isEmpty(check_flags)) {
            mHeaderViewHolder.tvCheck.setText("");
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            String[] split = check_flags.split(",");
            StringBuffer flags = new StringBuffer();
            for (int i = 0;i < split.length;i++) {
                if (!TextUtils.isEmpty(split[i]) && !TextUtils.isEmpty(split[i].trim())) {
                    // Each token must be bare digits. The emptiness check trims, but the parse
                    // does not, so a token like " 2" throws NumberFormatException. Empty tokens,
                    // as in "1,,3", are skipped. Numbers other than 1 to 3 add nothing. For
                    // example, "1,3" gives "生化检查/其他检查".
                    switch (Integer.parseInt(split[i])) {
                        case 1:
                            // A slash goes before every label except the first, so the joined text
                            // never starts with "/".
                            if (flags.length() > 0) {
                                flags.append("/生化检查");
                            } else {
                                flags.append("生化检查");
                            }
                            break;
                        case 2:
                            if (flags.length() > 0) {
                                flags.append("/影像学检查");
                            } else {
                                flags.append("影像学检查");
                            }
                            break;
                        case 3:
                            if (flags.length() > 0) {
                                flags.append("/其他检查");
                            } else {
                                flags.append("其他检查");
                            }
                            break;
                    }
                }
            }
            // If no token matched, for example "5", the text is cleared, but the check icon stays
            // hidden because check_flags was not empty.
            if (flags.length() > 0) {
                mHeaderViewHolder.tvCheck.setText(flags.toString());
            } else {
                mHeaderViewHolder.tvCheck.setText("");
            }
        }
        String create_date = mHospitalClinicOut.getCreate_date();
        String diagnosis_doctor = mHospitalClinicOut.getDiagnosis_doctor();
        String hospital_name = mHospitalClinicOut.getHospital_name();
        String clinic_number = mHospitalClinicOut.getClinic_number();
        String main_suit = mHospitalClinicOut.getMain_suit();
        String disease_history = mHospitalClinicOut.getDisease_history();
        String dept_name = mHospitalClinicOut.getDept_name();
        String nursing_content = mHospitalClinicOut.getNursing_content();
        String diet_content = mHospitalClinicOut.getDiet_content();
        String life_style_content = mHospitalClinicOut.getLife_style_content();
        // All three self-care fields pass the same imBloodSugar icon, so its final state depends
        // on whichever call runs last. setChineseDealWith later hides it again if cupping or
        // physiotherapy text exists.
        CommonUtils.setTextData(mHeaderViewHolder.tvNuringContent, nursing_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvDietContent, diet_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvLifeContent, life_style_content, mHeaderViewHolder.imBloodSugar);
        String detail_address = mHospitalClinicOut.getDetail_address();
        if (!TextUtils.isEmpty(detail_address)) {
            mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
            // Values longer than 15 characters go to the separate description view instead of the
            // single-line one. The hospital name below uses the same threshold.
            if (detail_address.length() > 15) {
                mHeaderViewHolder.tvAddressDes.setText(detail_address);
                mHeaderViewHolder.tvDetailAddress.setVisibility(View.GONE);
                mHeaderViewHolder.tvAddressDes.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvDetailAddress.setText(detail_address);
                mHeaderViewHolder.tvDetailAddress.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
            }
        } else {
            mHeaderViewHolder.imDetailAddress.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDetailAddress.setText("");
            mHeaderViewHolder.tvDetailAddress.setHint("未填写");
            mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
        }
        // llSelfDeal is only ever made visible in this method, never hidden, so it stays visible
        // once any self-care or treatment field has content.
        if (!TextUtils.isEmpty(nursing_content)) {
            mHeaderViewHolder.tvNuringName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvNuringName.setVisibility(View.GONE);
            mHeaderViewHolder.tvNuringContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(diet_content)) {
            mHeaderViewHolder.tvDietName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvDietName.setVisibility(View.GONE);
            mHeaderViewHolder.tvDietContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(life_style_content)) {
            mHeaderViewHolder.tvLifeName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvLifeName.setVisibility(View.GONE);
            mHeaderViewHolder.tvLifeContent.setVisibility(View.GONE);
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor, mHeaderViewHolder.imDoctor);
        if (!TextUtils.isEmpty(hospital_name)) {
            if (hospital_name.length() > 15) {
                mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospital.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
            } else {
                mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
                // This runs only with a non-empty name, so the icon hidden just above stays hidden
                // unless setTextData changes it.
                CommonUtils.setTextData(mHeaderViewHolder.tvHospital, hospital_name, mHeaderViewHolder.imHospital);
            }
        } else {
            mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
            mHeaderViewHolder.tvHospital.setText("");
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit, mHeaderViewHolder.imMainSuit);
        CommonUtils.setTextData(mHeaderViewHolder.tvClinicCode, clinic_number, mHeaderViewHolder.imClinicCode);
        CommonUtils.setTextData(mHeaderViewHolder.tvHistoryDes, disease_history, mHeaderViewHolder.imHistory);
        CommonUtils.setTextData(mHeaderViewHolder.tvDepartmentDetail, dept_name, mHeaderViewHolder.imDepartment);
        // These empty-value branches re-apply the blank text and visible icon after setTextData,
        // so the empty state holds no matter what setTextData did.
        if (TextUtils.isEmpty(diagnosis_doctor)) {
            mHeaderViewHolder.tvDoctor.setText("");
            mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(hospital_name)) {
            mHeaderViewHolder.tvHospital.setText("");
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(main_suit)) {
            mHeaderViewHolder.tvMainSuitDes.setText("");
            mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(clinic_number)) {
            mHeaderViewHolder.tvClinicCode.setText("");
            mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dept_name)) {
            mHeaderViewHolder.tvDepartmentDetail.setText("");
            mHeaderViewHolder.imDepartment.setVisibility(View.VISIBLE);
        }
        // If the date is empty, tvTakeTime keeps whatever text it already had; only the icon is
        // shown.
        if (!TextUtils.isEmpty(create_date)) {
            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
            mHeaderViewHolder.tvTakeTime.setText(create_date);
        } else {
            mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
        }
        String disease_turn_back_date = mHospitalClinicOut.getDisease_turn_back_date();
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date, mFooterViewHolder.imTurnBackTime);
        // This restates the turn-back icon state after setTextData, so it depends only on whether
        // the date is empty.
        if (!TextUtils.isEmpty(disease_turn_back_date)) {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
        } else {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
        }
        // This runs after the empty checks above and hides tvMainSuitDes when there is no main
        // complaint, overriding the earlier branch that only cleared it.
        if (!TextUtils.isEmpty(main_suit)) {
            mHeaderViewHolder.tvMainSuit.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvMainSuit.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvMainSuitDes.setText("");
            mHeaderViewHolder.tvMainSuitDes.setVisibility(View.GONE);
            mHeaderViewHolder.imMainSuit.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistory.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvHistory.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.tvHistoryDes.setVisibility(View.GONE);
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        String disease_turn_back = mHospitalClinicOut.getDisease_turn_back();
        // The value must be numeric, or Integer.parseInt throws. Only 1 to 4 are mapped. Any other
        // number leaves tvTurnBack and imTurnBack as they were.
        if (!TextUtils.isEmpty(disease_turn_back)) {
            int parseInt = Integer.parseInt(disease_turn_back);
            if (parseInt == 1) {
                mFooterViewHolder.tvTurnBack.setText("痊愈");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 2) {
                mFooterViewHolder.tvTurnBack.setText("好转");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 3) {
                mFooterViewHolder.tvTurnBack.setText("转其他医院门诊");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (parseInt == 4) {
                mFooterViewHolder.tvTurnBack.setText("转住院");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            }
        }
        // This must run after the self-care fields, because it may hide imBloodSugar that those
        // calls just made visible.
        setChineseDealWith();
        setDealWithTitle(mHospitalClinicOut.getDeal_with());
        // setGone runs last so that its visibility changes are not undone by anything above.
        if (mIsFromAllClinic) {
            setGone();
        }
    }

    /**
     * Builds the cupping and physiotherapy texts here and hands the massage, acupuncture,
     * moxibustion and Chinese-medicine fields to setDealDetails.
     */
    private void setChineseDealWith() {
        String massage_position = mHospitalClinicOut.getMassage_position();
        String massage_content = mHospitalClinicOut.getMassage_content();
        String massage_time = mHospitalClinicOut.getMassage_time();

        String acupuncture_content = mHospitalClinicOut.getAcupuncture_content();
        String acupuncture_position = mHospitalClinicOut.getAcupuncture_position();
        String acupuncture_time = mHospitalClinicOut.getAcupuncture_time();

        String moxibustion_content = mHospitalClinicOut.getMoxibustion_content();
        String moxibustion_position = mHospitalClinicOut.getMoxibustion_position();
        String moxibustion_time = mHospitalClinicOut.getMoxibustion_time();

        String chinese_medical_content = mHospitalClinicOut.getChinese_medical_content();
        String chinese_medical_num = mHospitalClinicOut.getChinese_medical_num();
        String chinese_medical_method = mHospitalClinicOut.getChinese_medical_method();

        String cupping_content = mHospitalClinicOut.getCupping_content();
        String cupping_position = mHospitalClinicOut.getCupping_position();
        String cupping_time = mHospitalClinicOut.getCupping_time();

        // Join the filled-in cupping fields, one per line
        String chineseDeals = "";
        // Lines are always ordered position, method, time, and empty fields are left out. For
        // example, a position of "A" and a time of "10" with no method gives "拔罐位置 : A\r\n拔罐时长 :
        // 10".
        if (!TextUtils.isEmpty(cupping_position)) {
            chineseDeals = "拔罐位置 : "+cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            // The first non-empty field starts the text without a leading line break. Each later
            // field is prefixed with "\r\n".
            if (TextUtils.isEmpty(chineseDeals)) {
                chineseDeals = "拔罐方法 : "+cupping_content;
            } else {
                chineseDeals = chineseDeals+"\r\n拔罐方法 : "+cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(chineseDeals)) {
                chineseDeals = "拔罐时长 : "+cupping_time;
            } else {
                chineseDeals = chineseDeals+"\r\n拔罐时长 : "+cupping_time;
            }
        }
        if (!TextUtils.isEmpty(chineseDeals)) {
            mHeaderViewHolder.tvCuppingContent.setText(chineseDeals);
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            // Any cupping text hides imBloodSugar. An empty result does not make it visible again.
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvCuppingContent.setText("");
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.GONE);
        }

        String physiotherapy_content = mHospitalClinicOut.getPhysiotherapy_content();
        String physiotherapy_position = mHospitalClinicOut.getPhysiotherapy_position();
        String physiotherapy_time = mHospitalClinicOut.getPhysiotherapy_time();

        // Join the filled-in physiotherapy fields, one per line
        String physiotherapyDeals = "";
        // This follows the same rule as cupping: the order is position, method, time, and empty
        // parts are omitted.
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapyDeals = "理疗部位 : "+physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapyDeals)) {
                physiotherapyDeals = "理疗方法 : "+physiotherapy_content;
            } else {
                physiotherapyDeals = physiotherapyDeals+"\r\n理疗方法 : "+physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapyDeals)) {
                physiotherapyDeals = "理疗时长 : "+physiotherapy_time;
            } else {
                physiotherapyDeals = physiotherapyDeals+"\r\n理疗时长 : "+physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapyDeals)) {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText(physiotherapyDeals);
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            // Any physiotherapy text also hides imBloodSugar. The else branch leaves the icon as
            // it is.
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText("");
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.GONE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.GONE);
        }
        // These values are passed in this order: massage position, content, time, then acupuncture
        // content, position, time, and so on. The content and position order differs from massage
        // to the others, so the argument order must match setDealDetails.
        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

}
