package com.elvano.healthyarchives.com.jklc.activity;

import android.text.TextUtils;
import android.view.View;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import java.util.ArrayList;

/**
 * 创建住院就诊记录activity
 */

public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {
    private boolean mIsFromAllClinic;//标识是否是从全程就诊记录界面过来查看信息
    private HospitalInpatient mHospitalInpatient;//添加住院的诊疗记录,修改住院诊疗记录
    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    private ArrayList<OtherDealWith> mAllOtherDealWiths=new ArrayList<>();
    /**
     * Copies every field of mHospitalInpatient into the header and footer views. An empty field
     * shows its icon, or hides its row, in place of the text. The method assumes
     * mHospitalInpatient and both view holders are already set.
     */
    private void setInHospital() {
        //设置检查单
        String checkFlags = mHospitalInpatient.getCheck_flags();
        if (TextUtils.isEmpty(checkFlags)) {
            mHeaderViewHolder.tvCheck.setText("");
            mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.imCheck.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheck.setVisibility(View.VISIBLE);
            // The codes are joined with "/" in the order they are stored. For example, "1,3" shows
            // 生化检查/其他检查 and "2" shows 影像学检查.
            String[] split = checkFlags.split(",");
            StringBuffer checkBuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                if (TextUtils.isEmpty(split[i]) || TextUtils.isEmpty(split[i].trim())) {
                    continue;
                }
                // Only the codes 1, 2 and 3 produce text, and any other number is skipped by
                // default. An entry that is blank or only whitespace is passed over by the check
                // above before it reaches parseInt.
                switch (Integer.parseInt(split[i])) {
                    case 1://生化检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/生化检查");
                        } else {
                            checkBuffer.append("生化检查");
                        }
                        break;
                    case 2://影像学检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/影像学检查");
                        } else {
                            checkBuffer.append("影像学检查");
                        }
                        break;
                    case 3://其他检查
                        if (checkBuffer.length() > 0) {
                            checkBuffer.append("/其他检查");
                        } else {
                            checkBuffer.append("其他检查");
                        }
                        break;
                    default:
                        break;
                }
            }
            // Flags that hold only unknown codes leave the buffer empty, so the text is cleared.
            // In that case the icon stays hidden, unlike the branch for null or empty flags.
            if (checkBuffer.length() > 0) {
                mHeaderViewHolder.tvCheck.setText(checkBuffer.toString());
            } else {
                mHeaderViewHolder.tvCheck.setText("");
            }
        }
        String create_date = mHospitalInpatient.getCreate_date();
        String diagnosis_doctor = mHospitalInpatient.getDiagnosis_doctor();
        String hospital_name = mHospitalInpatient.getHospital_name();
        String main_suit = mHospitalInpatient.getMain_suit();
        String disease_history = mHospitalInpatient.getDisease_history();
        String dept_name = mHospitalInpatient.getDept_name();
        String nursing_content = mHospitalInpatient.getNursing_content();
        String diet_content = mHospitalInpatient.getDiet_content();
        String life_style_content = mHospitalInpatient.getLife_style_content();
        String out_date = mHospitalInpatient.getOut_date();
        String out_record = mHospitalInpatient.getOut_record();
        String inhospital_number = mHospitalInpatient.getInhospital_number();
        String doctor_phone = mHospitalInpatient.getDoctor_phone();
        String nurse_phone = mHospitalInpatient.getNurse_phone();
        String inpatient_area_name = mHospitalInpatient.getInpatient_area_name();
        String bed_num = mHospitalInpatient.getBed_num();
        String record_id = mHospitalInpatient.getRecord_id();
        // Nursing, diet and lifestyle content all pass the same imBloodSugar view. The last of
        // these calls, together with setChineseDealWith and setDealWithTitle later on, decides its
        // final visibility.
        CommonUtils.setTextData(mHeaderViewHolder.tvNuringContent, nursing_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvDietContent, diet_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvLifeContent, life_style_content, mHeaderViewHolder.imBloodSugar);
        CommonUtils.setTextData(mHeaderViewHolder.tvOutTime, out_date, mHeaderViewHolder.imOutTime);
        CommonUtils.setTextData(mFooterViewHolder.tvDischargeRecordDes, out_record, mFooterViewHolder.imDischargeRecord);
        CommonUtils.setTextData(mHeaderViewHolder.tvIdNumber, record_id, mHeaderViewHolder.imIdNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctorNumber, doctor_phone, mHeaderViewHolder.imDoctorNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvNurseNumber, nurse_phone, mHeaderViewHolder.imNurseNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvLesion, inpatient_area_name, mHeaderViewHolder.imLesion);
        CommonUtils.setTextData(mHeaderViewHolder.tvBedNumber, bed_num, mHeaderViewHolder.imBedNumber);
        CommonUtils.setTextData(mHeaderViewHolder.tvAdmissionNumber, inhospital_number, mHeaderViewHolder.imAdmissionNumber);
        String detail_address = mHospitalInpatient.getDetail_address();
        if (!TextUtils.isEmpty(detail_address)) {
            mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
            // Text longer than 15 characters goes to the separate description view, and shorter
            // text stays in the single-line view. Only one of the two is visible at a time. The
            // hospital name below uses the same 15-character limit.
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
            mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
        }

        //出院记录
        if (!TextUtils.isEmpty(out_record)) {
            mFooterViewHolder.tvDischargeRecord.setVisibility(View.GONE);
        } else {
            mFooterViewHolder.tvDischargeRecord.setVisibility(View.VISIBLE);
            mFooterViewHolder.tvDischargeRecordDes.setVisibility(View.GONE);
            mFooterViewHolder.imDischargeRecord.setVisibility(View.GONE);
        }
        //如果有护理内容的判断
        if (!TextUtils.isEmpty(nursing_content)) {
            mHeaderViewHolder.tvNuringName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvNuringName.setVisibility(View.GONE);
            mHeaderViewHolder.tvNuringContent.setVisibility(View.GONE);
        }
        //如果有饮食内容的判断
        if (!TextUtils.isEmpty(diet_content)) {
            mHeaderViewHolder.tvDietName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvDietContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvDietName.setVisibility(View.GONE);
        }
        //如果有生活方式内容的判断
        if (!TextUtils.isEmpty(life_style_content)) {
            mHeaderViewHolder.tvLifeName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.tvLifeContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvLifeName.setVisibility(View.GONE);
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor, mHeaderViewHolder.imDoctor);
        if (!TextUtils.isEmpty(hospital_name)) {
            // The icon is hidden before setTextData is given a non-empty name. This keeps the icon
            // hidden in the short-name branch.
            if (hospital_name.length() > 15) {
                mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospital.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
            } else {
                mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
                mHeaderViewHolder.imHospital.setVisibility(View.GONE);
                CommonUtils.setTextData(mHeaderViewHolder.tvHospital, hospital_name, mHeaderViewHolder.imHospital);
            }
        } else {
            mHeaderViewHolder.tvHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imHospital.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
            mHeaderViewHolder.tvHospital.setText("");
        }
        CommonUtils.setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit, mHeaderViewHolder.imMainSuit);
        CommonUtils.setTextData(mHeaderViewHolder.tvHistoryDes, disease_history, mHeaderViewHolder.imHistory);
        CommonUtils.setTextData(mHeaderViewHolder.tvDepartmentDetail, dept_name, mHeaderViewHolder.imDepartment);
        // These checks for empty values run after the setTextData calls. They force the cleared
        // text and the visible icon whatever those calls did.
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
        if (TextUtils.isEmpty(disease_history)) {
            mHeaderViewHolder.tvHistoryDes.setText("");
            mHeaderViewHolder.imHistory.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dept_name)) {
            mHeaderViewHolder.tvDepartmentDetail.setText("");
            mHeaderViewHolder.imDepartment.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(create_date)) {
            mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
            mHeaderViewHolder.tvTakeTime.setText(create_date);
        } else {
            mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
        }
        String disease_turn_back_date = mHospitalInpatient.getDisease_turn_back_date();
        CommonUtils.setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date, mFooterViewHolder.imTurnBackTime);
        // The icon is set again after setTextData so that its visibility depends only on whether
        // the date is empty.
        if (!TextUtils.isEmpty(disease_turn_back_date)) {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
        } else {
            mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
        }
        // For an empty main suit, this block also hides tvMainSuitDes and shows the tvMainSuit
        // title. That is a stronger step than the empty check above, which leaves the description
        // view as it was.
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
        String disease_turn_back = mHospitalInpatient.getDisease_turn_back();
        // The value must be a decimal integer, because parseInt rejects anything else. Any value
        // outside 1 to 5 leaves tvTurnBack and imTurnBack exactly as they were.
        if (!TextUtils.isEmpty(disease_turn_back)) {
            int dt = Integer.parseInt(disease_turn_back);
            if (dt == 1) {//痊愈
                mFooterViewHolder.tvTurnBack.setText("痊愈");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 2) {//好转
                mFooterViewHolder.tvTurnBack.setText("好转");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 3) {//死亡
                mFooterViewHolder.tvTurnBack.setText("死亡");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 4) {//未治
                mFooterViewHolder.tvTurnBack.setText("未治");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            } else if (dt == 5) {//转其他住院
                mFooterViewHolder.tvTurnBack.setText("转其他住院");
                mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
                mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
            }
        }
        // The treatment-detail views are filled in before the treatment-method title.
        // setDealWithTitle may then override the imBloodSugar visibility set while filling those
        // details, so swapping these two calls changes which state the icon ends in.
        setChineseDealWith();
        setDealWithTitle(mHospitalInpatient.getDeal_with());
        // setGone runs after every field is filled, so any visibility it sets wins over the
        // choices made above. The height, weight and bmi rows come later and are still decided by
        // their own values.
        if (mIsFromAllClinic) {
            setGone();
        }

        //设置身高体重bmi
        String height = mHospitalInpatient.getHeight();
        String weight = mHospitalInpatient.getWeight();
        String bmi = mHospitalInpatient.getBmi();
        if (TextUtils.isEmpty(height)) {//身高
            mHeaderViewHolder.rvHeight.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvHeight.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvHeight.setText(height);
        }
        if (TextUtils.isEmpty(weight)) {//体重
            mHeaderViewHolder.rvWeight.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvWeight.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvWeight.setText(weight);
        }
        if (TextUtils.isEmpty(bmi)) {//bmi
            mHeaderViewHolder.rvBmi.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.rvBmi.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBmi.setText(bmi);
        }
    }

    /**
     * 设置处理方式
     */
    private void setDealWithTitle(String deal_with) {
        if (TextUtils.isEmpty(deal_with)) {
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvSelfDeal.setText("");
            // If other treatments are present in mAllOtherDealWiths, the placeholder for an empty
            // title is hidden instead of shown. This check only applies when deal_with is empty.
            if(mAllOtherDealWiths.size()>0){
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.GONE);

            }
        } else {

            // The codes are matched as exact strings, so " 1" or "01" is ignored. For example,
            // "1,5,10" gives 饮食,手术,其他. Duplicate codes are appended again.
            String[] split = deal_with.split(",");
            StringBuffer dealBuffer =new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String temp = split[i];
                // Code 1 maps to 饮食 here, whereas 1 means 生化检查 in the check flags. The two code
                // lists are separate.
                if (TextUtils.equals("1", temp)) {//饮食
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",饮食");
                    } else {
                        dealBuffer.append("饮食");
                    }
                } else if (TextUtils.equals("2", temp)) {//护理
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",护理");
                    } else {
                        dealBuffer.append("护理");
                    }
                } else if (TextUtils.equals("3", temp)) {//生活方式
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",生活方式");
                    } else {
                        dealBuffer.append("生活方式");
                    }
                } else if (TextUtils.equals("4", temp)) {//理疗
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",理疗");
                    } else {
                        dealBuffer.append("理疗");
                    }
                } else if (TextUtils.equals("5", temp)) {//手术
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",手术");
                    } else {
                        dealBuffer.append("手术");
                    }
                } else if (TextUtils.equals("6", temp)) {//外伤
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",外伤");
                    } else {
                        dealBuffer.append("外伤");
                    }
                } else if (TextUtils.equals("7", temp)) {//输血
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",输血");
                    } else {
                        dealBuffer.append("输血");
                    }
                } else if (TextUtils.equals("8", temp)) {//中医
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",中医");
                    } else {
                        dealBuffer.append("中医");
                    }
                } else if (TextUtils.equals("9", temp)) {//药医/中成药
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",药医/中成药");
                    } else {
                        dealBuffer.append("药医/中成药");
                    }
                } else if (TextUtils.equals("10", temp)) {//其他
                    if (dealBuffer.length()>0) {
                        dealBuffer.append(",其他");
                    } else {
                        dealBuffer.append("其他");
                    }
                }
            }
            // An empty buffer means deal_with held no recognised code. That case gets the same
            // placeholder as an empty deal_with, but without the check on mAllOtherDealWiths.
            if (TextUtils.isEmpty(dealBuffer.toString())) {
                mHeaderViewHolder.tvSelfDeal.setText("");
                mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvSelfDeal.setText(dealBuffer.toString());
                mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
                mHeaderViewHolder.tvSelfDeal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置中医相关详情
     */
    private void setChineseDealWith() {
        String massage_position = mHospitalInpatient.getMassage_position();//推拿部位
        String massage_content = mHospitalInpatient.getMassage_content();//推拿方法
        String massage_time = mHospitalInpatient.getMassage_time();//推拿时长

        String acupuncture_content = mHospitalInpatient.getAcupuncture_content();//针灸方式
        String acupuncture_position = mHospitalInpatient.getAcupuncture_position();//针灸部位
        String acupuncture_time = mHospitalInpatient.getAcupuncture_time();//针灸时长

        String moxibustion_content = mHospitalInpatient.getMoxibustion_content();//艾灸方式
        String moxibustion_position = mHospitalInpatient.getMoxibustion_position();//艾灸部位
        String moxibustion_time = mHospitalInpatient.getMoxibustion_time();//艾灸时长

        String chinese_medical_content = mHospitalInpatient.getChinese_medical_content();//中药内容
        String chinese_medical_num = mHospitalInpatient.getChinese_medical_num();//中药剂量
        String chinese_medical_method = mHospitalInpatient.getChinese_medical_method();//中药用法


        String cupping_content = mHospitalInpatient.getCupping_content();//拔罐方法
        String cupping_position = mHospitalInpatient.getCupping_position();
        String cupping_time = mHospitalInpatient.getCupping_time();
        // Lines are joined with "\r\n" in the order position, method, time, and empty parts are
        // left out. For example, a position of 背部 and a time of 10分钟 give "拔罐位置 : 背部\r\n拔罐时长 :
        // 10分钟".
        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = "拔罐位置 : " + cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐方法 : " + cupping_content;
            } else {
                cupping = cupping + "\r\n拔罐方法 : " + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐时长 : " + cupping_time;
            } else {
                cupping = cupping + "\r\n拔罐时长 : " + cupping_time;
            }
        }
        // The icon is hidden only when there is content. An empty section leaves the icon as it
        // was, so another section can still keep it hidden.
        if (!TextUtils.isEmpty(cupping)) {
            mHeaderViewHolder.tvCuppingContent.setText(cupping);
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvCuppingContent.setText("");
            mHeaderViewHolder.tvCuppingContent.setVisibility(View.GONE);
            mHeaderViewHolder.tvCuppingName.setVisibility(View.GONE);
        }

        String physiotherapy_content = mHospitalInpatient.getPhysiotherapy_content();//理疗方式
        String physiotherapy_position = mHospitalInpatient.getPhysiotherapy_position();//理疗部位
        String physiotherapy_time = mHospitalInpatient.getPhysiotherapy_time();//理疗时长

        // This follows the same order and the same rule for empty parts as the cupping text:
        // position, then method, then time.
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位 : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法 : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗方法 : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长 : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗时长 : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText(physiotherapy);
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvPhysiotherapyDetails.setText("");
            mHeaderViewHolder.tvPhysiotherapyDetails.setVisibility(View.GONE);
            mHeaderViewHolder.tvPhysiotherapyName.setVisibility(View.GONE);
        }
        // The argument order differs between groups: massage passes position first, while
        // acupuncture and moxibustion pass content first. Each argument must match the parameter
        // order of setDealDetails.
        setDealDetails(massage_position, massage_content, massage_time
                , acupuncture_content, acupuncture_position, acupuncture_time
                , moxibustion_content, moxibustion_position, moxibustion_time
                , chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }


}
