package com.elvano.healthyarchives.com.jklc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;

/**
 * Shows one clinic record, either a CommunityCare or an OtherTreatment, in a header and footer
 * layout. Each setter fills the same view holders, so only one of them should run for a given
 * record.
 */
public class CreateCommunityClinicActivity extends BaseActivity implements
		View.OnClickListener {

	@BindView(R.id.title_entry)
	TextView titleEntry;
	@BindView(R.id.rv_feed_back)
	RelativeLayout rvFeedBack;
	private HeaderViewHolder mHeaderViewHolder;
	private FooterViewHolder mFooterViewHolder;
	private boolean mIsFromAllClinic;
	private CommunityCare mCommunityCare;
	private OtherTreatment mOtherTreament;

	private void setCommunity() {
		String judge_role = mCommunityCare.getJudge_role();
		// judge_role must not be null here. TextUtils.equals accepts null, but contains() does
		// not, and this method has no empty check like setOtherTreament has. Records created or
		// added by the patient, or whose role mentions 补增, stay editable and never show the
		// feedback row.
		if (TextUtils.equals("病人创建", judge_role) || judge_role.contains("补增")
				|| TextUtils.equals("病人添加", judge_role)) {
			setClickListoner();
			rvFeedBack.setVisibility(View.GONE);
		} else {
			// For any other role, the record is read-only and judge_role replaces the entry title
			// in the header.
			setGone();
			titleEntry.setVisibility(View.GONE);
			mHeaderViewHolder.tvTitle.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvTitle.setText(judge_role);
			String turn_back = mCommunityCare.getDisease_turn_back();
			String disease_turn_back_date = mCommunityCare
					.getDisease_turn_back_date();
			// The feedback row appears while either the outcome or its date is still missing. It
			// disappears only when both are filled.
			if (TextUtils.isEmpty(turn_back)
					|| TextUtils.isEmpty(disease_turn_back_date)) {
				rvFeedBack.setVisibility(View.VISIBLE);
				rvFeedBack.setOnClickListener(this);
			} else {
				rvFeedBack.setVisibility(View.GONE);
			}
		}
		setDealWithTitle(mCommunityCare.getDeal_with());
		String diagnosis_doctor = mCommunityCare.getDiagnosis_doctor();
		String hospital_name = mCommunityCare.getHospital_name();
		String clinic_number = mCommunityCare.getClinic_number();
		String main_suit = mCommunityCare.getMain_suit();
		String disease_history = mCommunityCare.getDisease_history();
		setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor,
				mHeaderViewHolder.imDoctor);
		if (!TextUtils.isEmpty(hospital_name)) {
			// Names longer than 15 characters go to the wider description view instead of the
			// single-line field. For example, a 16-character name shows in tvHospitalDes, and a
			// 15-character name shows in tvCommunity.
			if (hospital_name.length() > 15) {
				mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvCommunity.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
			} else {
				mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
				// imCommunity was just hidden, so whatever setTextData does with the icon for a
				// non-empty name is what remains.
				setTextData(mHeaderViewHolder.tvCommunity, hospital_name,
						mHeaderViewHolder.imCommunity);
			}
		} else {
			mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
			mHeaderViewHolder.tvCommunity.setText("");
		}
		setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit,
				mHeaderViewHolder.imMainSuit);
		setTextData(mHeaderViewHolder.tvClinicCode, clinic_number,
				mHeaderViewHolder.imClinicCode);
		setTextData(mHeaderViewHolder.tvHistoryDes, disease_history,
				mHeaderViewHolder.imHistory);

		String create_date = mCommunityCare.getCreate_date();
		String detail_address = mCommunityCare.getDetail_address();
		if (!TextUtils.isEmpty(create_date)) {
			mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
			mHeaderViewHolder.tvTakeTime.setText(create_date);
		} else {
			mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(detail_address)) {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
			// This uses the same 15-character cutoff as the hospital name, switching between the
			// short field and the wide description view.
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
			// The hint is cleared too, so an empty address leaves no placeholder text in the short
			// field.
			mHeaderViewHolder.tvDetailAddress.setHint("");
			mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
		}
		String disease_turn_back_date = mCommunityCare
				.getDisease_turn_back_date();
		setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date,
				mFooterViewHolder.imTurnBackTime);
		// Icon visibility is set again after setTextData, so the final state depends only on
		// whether the date is empty.
		if (!TextUtils.isEmpty(disease_turn_back_date)) {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
		} else {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
		}

		// These empty checks run after the setTextData calls above and override them. An empty
		// value always ends with blank text and a visible icon, whatever setTextData did.
		if (TextUtils.isEmpty(clinic_number)) {
			mHeaderViewHolder.tvClinicCode.setText("");
			mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(hospital_name)) {
			mHeaderViewHolder.tvCommunity.setText("");
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(diagnosis_doctor)) {
			mHeaderViewHolder.tvDoctor.setText("");
			mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
		}
		// An empty complaint also hides its description view and shows the tvMainSuit row instead.
		// Reordering this block before setTextData would let setTextData undo it.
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
		String disease_turn_back = mCommunityCare.getDisease_turn_back();
		if (!TextUtils.isEmpty(disease_turn_back)) {
			// The outcome must be a plain integer string, or parseInt throws
			// NumberFormatException. Codes other than 1 to 4 change nothing, so the footer keeps
			// its previous text and icon state.
			int data = Integer.parseInt(disease_turn_back);
			if (data == 1) {
				mFooterViewHolder.tvTurnBack.setText("痊愈");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 2) {
				mFooterViewHolder.tvTurnBack.setText("好转");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 3) {
				// Codes 3 and 4 map to different labels here than in setOtherTreament. The same
				// code reads differently depending on the record type.
				mFooterViewHolder.tvTurnBack.setText("转上级医院门诊");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (data == 4) {
				mFooterViewHolder.tvTurnBack.setText("转上级医院住院");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			}
		}
		String check_flags = mCommunityCare.getCheck_flags();
		// An empty flag string hides the whole check row and shows the missing-value icon.
		if (TextUtils.isEmpty(check_flags)) {
			mHeaderViewHolder.llCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setText("");
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
		} else {
			mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.GONE);
			// The string is a comma-separated list of numeric codes. Labels join with "/" in the
			// order the codes appear, and repeats are kept. For example, "2,,1" produces the
			// code-2 label, then "/", then the code-1 label. The empty middle token is skipped.
			String[] c = check_flags.split(",");
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < c.length; j++) {
				// Blank or empty tokens are skipped. Any other token must parse as an integer, or
				// parseInt throws.
				if (!TextUtils.isEmpty(c[j]) && !TextUtils.isEmpty(c[j].trim())) {
					int aa = Integer.parseInt(c[j]);
					// Codes outside 1 to 4 are ignored without adding a separator. A string with
					// only such codes leaves the check text empty while the row stays visible.
					switch (aa) {
					case 1:
						if (sb.length() > 0) {
							sb.append("/物理检查");
						} else {
							sb.append("物理检查");
						}
						break;
					case 2:
						if (sb.length() > 0) {
							sb.append("/生化检查");
						} else {
							sb.append("生化检查");
						}
						break;
					case 3:
						if (sb.length() > 0) {
							sb.append("/影像学检查");
						} else {
							sb.append("影像学检查");
						}
						break;
					case 4:
						if (sb.length() > 0) {
							sb.append("/其他检查");
						} else {
							sb.append("其他检查");
						}
						break;
					}
				}
			}
			if (sb.length() > 0) {
				mHeaderViewHolder.tvCheck.setText(sb.toString());
			} else {
				mHeaderViewHolder.tvCheck.setText("");
			}
		}
		// Treatment details are filled before the final hide step, so setGone has the last say.
		setCommunityDealWith();
		// Records opened from the all-clinic list are forced read-only after everything else is
		// set, overriding the click listeners chosen earlier for editable roles.
		if (mIsFromAllClinic) {
			setGone();
		}
	}

	/**
	 * Reads the massage, acupuncture, moxibustion, physiotherapy and medicine fields from the
	 * community record. setDealWithDetails takes them positionally, so the argument order must
	 * match its parameter order.
	 */
	private void setCommunityDealWith() {
		String massage_position = mCommunityCare.getMassage_position();
		String massage_content = mCommunityCare.getMassage_content();
		String massage_time = mCommunityCare.getMassage_time();
		String acupuncture_content = mCommunityCare.getAcupuncture_content();
		String acupuncture_position = mCommunityCare
				.getAcupuncture_position();
		String acupuncture_time = mCommunityCare.getAcupuncture_time();
		String moxibustion_content = mCommunityCare.getMoxibustion_content();
		String moxibustion_position = mCommunityCare.getMoxibustion_position();
		String moxibustion_time = mCommunityCare.getMoxibustion_time();
		String physiotherapy_content = mCommunityCare
				.getPhysiotherapy_content();
		String physiotherapy_position = mCommunityCare
				.getPhysiotherapy_position();
		String physiotherapy_time = mCommunityCare.getPhysiotherapy_time();
		String chinese_medical_content = mCommunityCare
				.getChinese_medical_content();
		String chinese_medical_num = mCommunityCare.getChinese_medical_num();
		String chinese_medical_method = mCommunityCare
				.getChinese_medical_method();
		setDealWithDetails(massage_position, massage_content, massage_time,
				acupuncture_content, acupuncture_position, acupuncture_time,
				moxibustion_content, moxibustion_position, moxibustion_time,
				physiotherapy_content, physiotherapy_position,
				physiotherapy_time, chinese_medical_content,
				chinese_medical_num, chinese_medical_method);
	}

	/**
	 * This is the same layout logic as setCommunity, applied to an OtherTreatment record.
	 */
	private void setOtherTreament() {
		String judge_role = mOtherTreament.getJudge_role();
		// An empty or null role takes neither branch. No listeners are attached, and the title and
		// feedback row keep their current state.
		if (!TextUtils.isEmpty(judge_role)) {
			if (TextUtils.equals("病人创建", judge_role)
					|| judge_role.contains("补增")
					|| TextUtils.equals("病人添加", judge_role)) {
				// Unlike setCommunity, the editable branch here does not hide the feedback row.
				setClickListoner();
			} else {
				setGone();
				titleEntry.setVisibility(View.GONE);
				mHeaderViewHolder.tvTitle.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvTitle.setText(judge_role);
				String turn_back = mOtherTreament.getDisease_turn_back();
				String disease_turn_back_date = mOtherTreament
						.getDisease_turn_back_date();
				if (TextUtils.isEmpty(turn_back)
						|| TextUtils.isEmpty(disease_turn_back_date)) {
					rvFeedBack.setVisibility(View.VISIBLE);
					rvFeedBack.setOnClickListener(this);
				} else {
					rvFeedBack.setVisibility(View.GONE);
				}
			}
		}
		setDealWithTitle(mOtherTreament.getDeal_with());
		String diagnosis_doctor = mOtherTreament.getDiagnosis_doctor();
		String hospital_name = mOtherTreament.getHospital_name();
		String clinic_number = mOtherTreament.getClinic_number();
		String main_suit = mOtherTreament.getMain_suit();
		String disease_history = mOtherTreament.getDisease_history();
		setTextData(mHeaderViewHolder.tvDoctor, diagnosis_doctor,
				mHeaderViewHolder.imDoctor);
		if (!TextUtils.isEmpty(hospital_name)) {
			if (hospital_name.length() > 15) {
				mHeaderViewHolder.tvHospitalDes.setText(hospital_name);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvCommunity.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
			} else {
				mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
				mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
				mHeaderViewHolder.imCommunity.setVisibility(View.GONE);
				setTextData(mHeaderViewHolder.tvCommunity, hospital_name,
						mHeaderViewHolder.imCommunity);
			}
		} else {
			mHeaderViewHolder.tvCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
			mHeaderViewHolder.tvHospitalDes.setVisibility(View.GONE);
			mHeaderViewHolder.tvCommunity.setText("");
		}
		setTextData(mHeaderViewHolder.tvMainSuitDes, main_suit,
				mHeaderViewHolder.imMainSuit);
		setTextData(mHeaderViewHolder.tvClinicCode, clinic_number,
				mHeaderViewHolder.imClinicCode);
		setTextData(mHeaderViewHolder.tvHistoryDes, disease_history,
				mHeaderViewHolder.imHistory);

		String create_date = mOtherTreament.getCreate_date();
		String detail_address = mOtherTreament.getDetail_address();
		// In this method the address and the later empty-field overrides run before the create
		// date is set. The result is the same because these steps touch separate views.
		if (!TextUtils.isEmpty(detail_address)) {
			mHeaderViewHolder.imDetailAddress.setVisibility(View.GONE);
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
			mHeaderViewHolder.tvDetailAddress.setHint("");
			mHeaderViewHolder.tvAddressDes.setVisibility(View.GONE);
		}

		// These checks come after setTextData and override it for empty values, as in
		// setCommunity.
		if (TextUtils.isEmpty(clinic_number)) {
			mHeaderViewHolder.tvClinicCode.setText("");
			mHeaderViewHolder.imClinicCode.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(hospital_name)) {
			mHeaderViewHolder.tvCommunity.setText("");
			mHeaderViewHolder.imCommunity.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(diagnosis_doctor)) {
			mHeaderViewHolder.tvDoctor.setText("");
			mHeaderViewHolder.imDoctor.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(create_date)) {
			mHeaderViewHolder.imTakeTime.setVisibility(View.GONE);
			mHeaderViewHolder.tvTakeTime.setText(create_date);
		} else {
			mHeaderViewHolder.imTakeTime.setVisibility(View.VISIBLE);
		}
		String disease_turn_back_date = mOtherTreament
				.getDisease_turn_back_date();
		setTextData(mFooterViewHolder.tvTurnBackTime, disease_turn_back_date,
				mFooterViewHolder.imTurnBackTime);
		if (!TextUtils.isEmpty(disease_turn_back_date)) {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.GONE);
		} else {
			mFooterViewHolder.imTurnBackTime.setVisibility(View.VISIBLE);
		}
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
		String disease_turn_back = mOtherTreament.getDisease_turn_back();
		if (!TextUtils.isEmpty(disease_turn_back)) {
			// This parses the same way as setCommunity. A non-numeric value throws, and codes
			// outside 1 to 4 leave the footer unchanged.
			int num = Integer.parseInt(disease_turn_back);
			if (num == 1) {
				mFooterViewHolder.tvTurnBack.setText("痊愈");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 2) {
				mFooterViewHolder.tvTurnBack.setText("好转");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 3) {
				// The labels for codes 3 and 4 differ from the community record's labels.
				mFooterViewHolder.tvTurnBack.setText("转社区医院");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			} else if (num == 4) {
				mFooterViewHolder.tvTurnBack.setText("转医院门诊");
				mFooterViewHolder.tvTurnBack.setVisibility(View.VISIBLE);
				mFooterViewHolder.imTurnBack.setVisibility(View.GONE);
			}
		}
		String check_flags = mOtherTreament.getCheck_flags();
		if (TextUtils.isEmpty(check_flags)) {
			mHeaderViewHolder.llCheck.setVisibility(View.GONE);
			mHeaderViewHolder.tvCheck.setText("");
			mHeaderViewHolder.imCheck.setVisibility(View.VISIBLE);
		} else {
			mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
			mHeaderViewHolder.imCheck.setVisibility(View.GONE);
			// Flag parsing and label joining match setCommunity. For example, "1,3" gives the
			// code-1 label, then "/", then the code-3 label.
			String[] c = check_flags.split(",");
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < c.length; j++) {
				if (!TextUtils.isEmpty(c[j]) && !TextUtils.isEmpty(c[j].trim())) {
					int aa = Integer.parseInt(c[j]);
					switch (aa) {
					case 1:
						if (sb.length() > 0) {
							sb.append("/物理检查");
						} else {
							sb.append("物理检查");
						}
						break;
					case 2:
						if (sb.length() > 0) {
							sb.append("/生化检查");
						} else {
							sb.append("生化检查");
						}
						break;
					case 3:
						if (sb.length() > 0) {
							sb.append("/影像学检查");
						} else {
							sb.append("影像学检查");
						}
						break;
					case 4:
						if (sb.length() > 0) {
							sb.append("/其他检查");
						} else {
							sb.append("其他检查");
						}
						break;
					}
				}
			}
			if (sb.length() > 0) {
				mHeaderViewHolder.tvCheck.setText(sb.toString());
			} else {
				mHeaderViewHolder.tvCheck.setText("");
			}
		}
		// Details are filled before the all-clinic hide step so that hiding runs last.
		setOtherDealWith();
		if (mIsFromAllClinic) {
			setGone();
		}
	}

	/**
	 * Collects the treatment fields from the other-treatment record in the positional order
	 * setDealWithDetails expects.
	 */
	private void setOtherDealWith() {
		String massage_position = mOtherTreament.getMassage_position();
		String massage_content = mOtherTreament.getMassage_content();
		String massage_time = mOtherTreament.getMassage_time();
		String acupuncture_content = mOtherTreament.getAcupuncture_content();
		String acupuncture_position = mOtherTreament
				.getAcupuncture_position();
		String acupuncture_time = mOtherTreament.getAcupuncture_time();
		String moxibustion_content = mOtherTreament.getMoxibustion_content();
		String moxibustion_position = mOtherTreament.getMoxibustion_position();
		String moxibustion_time = mOtherTreament.getMoxibustion_time();
		String physiotherapy_content = mOtherTreament
				.getPhysiotherapy_content();
		String physiotherapy_position = mOtherTreament
				.getPhysiotherapy_position();
		String physiotherapy_time = mOtherTreament.getPhysiotherapy_time();
		String chinese_medical_content = mOtherTreament
				.getChinese_medical_content();
		String chinese_medical_num = mOtherTreament.getChinese_medical_num();
		String chinese_medical_method = mOtherTreament
				.getChinese_medical_method();
		setDealWithDetails(massage_position, massage_content, massage_time,
				acupuncture_content, acupuncture_position, acupuncture_time,
				moxibustion_content, moxibustion_position, moxibustion_time,
				physiotherapy_content, physiotherapy_position,
				physiotherapy_time, chinese_medical_content,
				chinese_medical_num, chinese_medical_method);
	}
}
