/*
 * Bottom-anchored selection dialog: a configuring call fills a wheel picker with a fixed option
 * list chosen by an integer type, or with a list the caller supplies, and sets a matching title.
 * When either button is tapped, onClick reads the wheel position. Confirm turns it into a result:
 * usually an EventBus post of a BloodChooseDate or DietDto. For the occupation type it instead
 * updates the patient profile, sends it through JsonBean and, on success, stores it back into
 * preferences and re-broadcasts it. The patient profile is read from preferences at construction
 * and again on every click, with empty objects put in when nothing is stored. One of the setStyle
 * or setStylenew methods should run before showing, since the type it records steers both the
 * options and onClick.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.JsonBean.IsJsonBeanNetOkForString;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Listens to its own Confirm and Cancel buttons; every click ends in dismiss, and only Confirm
 * produces a result.
 */
public class ChooseAllergyTypeNew extends Dialog implements
		OnClickListener {

	/**
	 * Wheel whose current position is the index used against whichever list was last passed to its
	 * setData.
	 */
	final private WheelPicker mWl;
	final private Button mConfirm;
	final private Button mCancel;
	private OnQuickOptionformClick mListener;

	/**
	 * Type code recorded by the setStyle variants; it picks the option list and decides in onClick
	 * how the chosen index is reported. Stays 0 until one of them runs.
	 */
	private int styles = 0;
	private TextView mTvTitle;
	/**
	 * When true, Confirm posts a BloodChooseDate carrying the 1-based position and skips all
	 * type-specific handling.
	 */
	private boolean mIsFromAdd = false;

	/**
	 * Per-type option lists: the three allergy lists, eyes and ears each serve one type, while
	 * datas is shared by every other type and by caller-supplied lists.
	 */
	private ArrayList<String> drug = new ArrayList<String>();
	private ArrayList<String> food = new ArrayList<String>();
	private ArrayList<String> environment = new ArrayList<String>();
	// 视力
	private ArrayList<String> eyes = new ArrayList<String>();
	// 听力
	private ArrayList<String> ears = new ArrayList<String>();
	// 除视力 听力外其他选项
	private ArrayList<String> datas = new ArrayList<String>();

	// 患者所有信息
	private GetPatientInfo getPatientInfo;
	// 患者基本信息
	private Patient patientInfo;

	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int selected);
	}

	/**
	 * Builds the view once: inflates the layout, wires both buttons to onClick, styles the wheel
	 * and loads the stored patient profile. Reached through the public constructor, which passes
	 * the dialog theme.
	 */
	@SuppressLint("InflateParams")
	private ChooseAllergyTypeNew(Context context, int defStyle) {
		super(context, defStyle);
		View view = getLayoutInflater().inflate(
				R.layout.dialog_choose_allergy_type, null);
		mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		mWl = (WheelPicker) view.findViewById(R.id.wl);

		mConfirm = (Button) view.findViewById(R.id.bt_confirm);
		mCancel = (Button) view.findViewById(R.id.bt_cancel);
		mConfirm.setOnClickListener(this);
		mCancel.setOnClickListener(this);

		// Five rows are visible at once; cyclic wrapping stays on unless setStylenew turns it off.
		mWl.setVisibleItemCount(5);
		mWl.setCyclic(true);
		mWl.setSelectedItemTextColor(context.getResources().getColor(
				R.color.blue22));
		mWl.setItemTextSize((int) context.getResources().getDimension(
				R.dimen.text_size_18));
		mWl.setItemTextColor(context.getResources().getColor(R.color.black888));
		mWl.setAtmospheric(true);
		mWl.setCurved(true);

		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Returning true reports every touch on the content root as handled, so taps on blank
		// parts of the panel end there; the buttons still receive their own clicks.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(view);
		// Stretches the window to full screen width; with the bottom gravity set by the public
		// constructor, the panel sits as a full-width strip at the bottom of the screen.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

		// Loads the saved profile. If nothing is stored, or the stored profile holds no Patient,
		// empty objects are created and linked, so later code can call patientInfo setters without
		// null checks.
		getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(
				ExitApplication.context, OtherConstants.PATIENT_INFO);
		if (getPatientInfo == null) {
			getPatientInfo = new GetPatientInfo();
			patientInfo = new Patient();
			getPatientInfo.setPatientInfo(patientInfo);
		} else {
			patientInfo = getPatientInfo.getPatientInfo();
			if(patientInfo == null){
				patientInfo = new Patient();
				getPatientInfo.setPatientInfo(patientInfo);
			}
		}
	}

	public ChooseAllergyTypeNew(Context context) {
		this(context, R.style.quick_option_dialog);
		// Applied after the private constructor has built the window, anchoring the dialog at the
		// screen bottom.
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
		mListener = lis;
	}

	/**
	 * Handles both buttons. The profile reload and index lookup run for Cancel too, but only
	 * Confirm posts or saves anything; the dialog is dismissed in every case.
	 */
	@Override
	public void onClick(View v) {
		JsonBean js = new JsonBean();
		
		// Re-reads the profile on each click, so a job change is applied to the latest stored copy
		// rather than the one loaded at construction. Missing parts are replaced with empty
		// objects, as in the constructor.
		getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(
				ExitApplication.context, OtherConstants.PATIENT_INFO);
		if (getPatientInfo == null) {
			getPatientInfo = new GetPatientInfo();
			patientInfo = new Patient();
			getPatientInfo.setPatientInfo(patientInfo);
		} else {
			patientInfo = getPatientInfo.getPatientInfo();
			if(patientInfo == null){
				patientInfo = new Patient();
				getPatientInfo.setPatientInfo(patientInfo);
			}
		}
		
		
		// Zero-based position in the list currently shown on the wheel.
		int index = mWl.getCurrentItemPosition();
		String selectName = "";

		// Resolves the label only for the three allergy types and the literal codes 4 to 7; for
		// any other type selectName stays empty. Example: food type with the wheel on 牛肉 gives
		// index 2 and selectName 牛肉.
		switch (styles) {
		case OtherConstants.ALLERGY_TYPE_DRUG:
			selectName = drug.get(index);
			break;
		case OtherConstants.ALLERGY_TYPE_FOOD:
			selectName = food.get(index);
			break;
		case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
			selectName = environment.get(index);
			break;
		case 4:
			selectName = datas.get(index);
			break;
		case 5:
			selectName = datas.get(index);
			break;
		case 6:
			selectName = datas.get(index);
			break;
		case 7:
			selectName = datas.get(index);
			break;
		}

		EventBus event;
		switch (v.getId()) {

		case R.id.bt_confirm:
			// From-add mode reports a 1-based number plus selectName, so the food example becomes
			// a BloodChooseDate with code 3 and name 牛肉. For types the switch above skips, the
			// name is empty.
			if (mIsFromAdd) {
				BloodChooseDate cd = new BloodChooseDate("", index + 1);
				cd.setName(selectName);
				event = EventBus.getDefault();
				event.post(cd);
			} else {
				// Taste is reported as a DietDto whose taste_condition is the 1-based position as
				// text, e.g. 晨起口苦 at index 1 gives "2", together with the label taken from datas.
				if (styles == OtherConstants.TASTE_STATUS_DES) {// 口味情况
					DietDto dietDto = new DietDto();
					dietDto.setType(styles);
					dietDto.setTaste_condition(""+(index + 1));
					dietDto.setTaste_status_des(datas.get(index));
					event = EventBus.getDefault();
					event.post(dietDto); // 饮食习惯	
				} else if (styles == OtherConstants.JOB_FIRST){// 职业				
					
					// Occupation is stored as the 1-based position as text: the third entry,
					// 企业负责人, becomes "3". patientInfo belongs to the profile re-read above, so
					// this change travels inside getPatientInfo.
					patientInfo.setJob((index + 1)+"");
					//保存成功，把信息保存到本地
					js.setIsNetOkForStringListener(new IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String all) {
							// The response is parsed into a local GetPatientInfo that shadows the
							// field and is read only for its error code and message; the lines
							// below therefore reach the edited profile through
							// ChooseAllergyTypeNew.this.
							GetPatientInfo getPatientInfo = GsonUtil.parseJsonToBean(all, GetPatientInfo.class);
							if (getPatientInfo != null) {
								int errorCode =	getPatientInfo.getErrorCode();
								// Code 0 counts as success: the edited profile is broadcast, saved
								// back under the same preference key, and its sex is also written
								// separately under "sex". A null parse result does nothing.
								if(errorCode == 0){
									// 出通知，去刷新界面
									EventBus.getDefault().post(ChooseAllergyTypeNew.this.getPatientInfo);// 发出通知
									// 保存用户信息
									PreferenceUtils.saveObject(ExitApplication.context, OtherConstants.PATIENT_INFO, ChooseAllergyTypeNew.this.getPatientInfo);
									// 保存用户性别
									PreferenceUtils.putString(getContext(), "sex", ChooseAllergyTypeNew.this.getPatientInfo.getPatientInfo().getSex());
								}else{
									// A nonzero code shows the server's own message, and the
									// edited profile is not saved locally.
									ToastUtil.showToast(getPatientInfo.getErrorMessage());
								}
							}
						}
						
						@Override
						public void isFailure(String error) {
							// On a network failure the stored profile is left untouched; the edit
							// exists only in this in-memory copy.
							ToastUtil.showToast("保存信息失败");
						}
					});
					// Sends the edited patient along with the other stored profile fields
					// unchanged. The listener is attached before this call so its result can reach
					// it.
					js.setMyselfInfo(patientInfo, 
							getPatientInfo.getNick_name(), 
							getPatientInfo.getImage(), 
							getPatientInfo.getPhone_number(), 
							getPatientInfo.getProvince_id(), 
							getPatientInfo.getCity_id(), 
							getPatientInfo.getDistrict_id(), 
							getPatientInfo.getTown_id(), 
							getPatientInfo.getCommunity_id(), 
							getPatientInfo.getHome_address(), 
							23, 0, "");
					
				}else {
					// Every other type posts its type code both as text and as a number. The label
					// is read straight from the wheel's data, so it comes from whatever list is
					// shown, including caller-supplied ones.
					BloodChooseDate cd = new BloodChooseDate("" + styles, styles);
					cd.setName(String.valueOf(mWl.getData().get(index)));
					event = EventBus.getDefault();
					event.post(cd);
				}

			}
			break;
		default:
			break;
		}
		// Runs for both buttons and every branch, including the occupation save, so that save's
		// callback runs after the dialog has closed and uses this instance's fields and context.
		dismiss();
	}

	/**
	 * 用传入的列表作为单位选项
	 * 
	 * @param style
	 * @param list
	 */
	public void setStyle(int style, ArrayList<String> list) {
		// Always records the type, but only the unit type replaces the options and title; any
		// other style leaves the wheel and title as they were.
		styles = style;
		if(style == OtherConstants.CHEMISTRY_UNIT){ // 单位
			// Clearing first means repeated calls replace the unit list instead of growing it.
			datas.clear();
			datas.addAll(list);
			mWl.setData(datas);
			mTvTitle.setText("单位");
		}
	}

	/**
	 * 按类型填充选项和标题
	 * 
	 * @param style
	 * @param isfromadd
	 */
	public void setStyle(int style, boolean isfromadd) {
		// Records the mode, then appends the entries for the given type to its list and hands that
		// list to the wheel. Lists are not cleared first, so a second call for a type repeats its
		// entries; an unknown type sets neither title nor options.
		this.styles = style;
		this.mIsFromAdd = isfromadd;
		// Each list's order fixes the 1-based numbers onClick reports for taste, occupation and
		// from-add mode, so reordering entries changes the codes that are posted or saved.
		switch (styles) {
		case OtherConstants.ALLERGY_TYPE_DRUG:
			drug.add("青霉素类抗生素");
			drug.add("磺胺类抗生素");
			drug.add("头孢素类抗生素");
			drug.add("含碘药品");
			drug.add("酒精");
			drug.add("镇定剂麻剂");
			drug.add("其他药物过敏源");
			mTvTitle.setText("药物");
			mWl.setData(drug);
			break;
		case OtherConstants.ALLERGY_TYPE_FOOD:
			food.add("猪肉");
			food.add("羊肉");
			food.add("牛肉");
			food.add("牛奶");
			food.add("蛋及蛋制品");
			food.add("鸡、鸭等禽类食品");
			food.add("鱼、虾等水产品类食品");
			food.add("水果(包括带壳的果仁)");
			food.add("其他食物过敏源");
			mTvTitle.setText("食物");
			mWl.setData(food);
			break;
		case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
			environment.add("植物花粉");
			environment.add("动物皮毛");
			environment.add("空气粉尘");
			environment.add("其他环境过敏源");
			mTvTitle.setText("环境");
			mWl.setData(environment);
			break;
		case OtherConstants.TASTE_STATUS_DES:// 口味情况
			mTvTitle.setText("口味情况");
			datas.add("口淡乏味");
			datas.add("晨起口苦");
			datas.add("夜半口苦");
			datas.add("全天口苦");
			datas.add("口甜");
			datas.add("口咸");
			mWl.setData(datas);
			break;
		case 127:// 做梦情况
			mTvTitle.setText("做梦情况");
			datas.add("无梦");
			datas.add("少梦(偶而做梦、醒后记不清楚)");
			datas.add("多梦(梦寐纷纭)");
			mWl.setData(datas);
			break;
		case OtherConstants.LUNARIA_TIME:// 月经时间
			mTvTitle.setText("月经时间");
			datas.add("月经时间准时");
			datas.add("提前7天");
			datas.add("推后7天");
			datas.add("时间不定");
			mWl.setData(datas);
			break;
		case OtherConstants.LUNARIA_QUANTITY:// 月经量
			mTvTitle.setText("月经量");
			datas.add("量正常");
			datas.add("偏多");
			datas.add("偏少");
			mWl.setData(datas);
			break;
		case OtherConstants.LUNARIA_COLOR:// 月经颜色
			mTvTitle.setText("月经颜色");
			datas.add("淡红");
			datas.add("鲜红");
			datas.add("污黯");
			datas.add("黑色");
			datas.add("紫黑色块状");
			mWl.setData(datas);
			break;
		case OtherConstants.LUNARIA_PAIN:// 月经疼痛
			mTvTitle.setText("月经疼痛");
			datas.add("胸胁胀痛");
			datas.add("小腹胀痛");
			mWl.setData(datas);
			break;
		case OtherConstants.LEUCORRHEA:// 白带情况
			mTvTitle.setText("白带情况");
			datas.add("色白量多");
			datas.add("色黄量多");
			datas.add("色红微臭");
			mWl.setData(datas);
			break;
		case OtherConstants.LABOR_FAT_OR_SLIM:// 胖瘦情况
			mTvTitle.setText("胖瘦情况");
			datas.add("身体消瘦");
			datas.add("身体肥胖");
			mWl.setData(datas);
			break;
		case OtherConstants.LABOR_SELF_CONTROL:// 自制力情况
			mTvTitle.setText("自制力情况");
			datas.add("自制力强");
			datas.add("自制力弱");
			mWl.setData(datas);
			break;
		case OtherConstants.LABOR_CHARACTER_CONDITION:// 性格情况
			mTvTitle.setText("性格情况");
			datas.add("开朗");
			datas.add("抑郁");
			mWl.setData(datas);
			break;
		case OtherConstants.TONGUE_SHAPE:// 舌体形状
			mTvTitle.setText("舌体形状");
			datas.add("舌体正常");
			datas.add("舌体肥大或满口有齿痕");
			datas.add("舌体瘦小");
			mWl.setData(datas);
			break;
		case OtherConstants.TONGUE_COLOR:// 舌质情况
			mTvTitle.setText("舌质情况");
			datas.add("舌质正常");
			datas.add("舌质淡");
			datas.add("舌质红");
			datas.add("舌青紫");
			datas.add("舌绛红");
			datas.add("舌尖红");
			datas.add("舌边尖红");
			mWl.setData(datas);
			break;
		case OtherConstants.FUR_STATE:// 舌苔有无
			mTvTitle.setText("舌苔有无");
			datas.add("无舌苔");
			datas.add("舌苔厚");
			datas.add("舌苔薄");
			mWl.setData(datas);
			break;
		case OtherConstants.FUR_COLOR:// 舌苔颜色
			mTvTitle.setText("舌苔颜色");
			datas.add("舌苔白");
			datas.add("舌苔黄");
			datas.add("舌苔灰");
			datas.add("舌苔黑");
			mWl.setData(datas);
			break;
		case OtherConstants.FUR_CONDITION:// 舌苔情况
			mTvTitle.setText("舌苔情况");
			datas.add("舌苔水滑");
			datas.add("舌苔干燥");
			datas.add("舌苔腐腻");
			datas.add("花剥苔");
			mWl.setData(datas);
			break;
		case OtherConstants.COLD_CONDITION:// 恶寒情况
			mTvTitle.setText("恶寒情况");
			datas.add("虽近火、加衣被不可缓其寒");
			datas.add("畏寒，近火、加衣被可缓其寒");
			datas.add("夏天特别怕冷");
			datas.add("冬天特别怕冷");
			mWl.setData(datas);
			break;
		case OtherConstants.HOT_SUMMER:// 夏天热否
			mTvTitle.setText("夏天热否");
			datas.add("夏天特别怕热");
			datas.add("夏天不怕热");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN:// 检测方案血糖
			mTvTitle.setText("监测方案");
			datas.add("全天七点血糖");
			datas.add("全天5点血糖");
			datas.add("错排推进监测");
			datas.add("空腹高血糖");
			datas.add("进餐影响的");
			datas.add("无症状低血糖");
			datas.add("随机性监测");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN1:// 全天7点血糖
			mTvTitle.setText("全天七点血糖");
			datas.add("早餐前");
			datas.add("早餐后");
			datas.add("午餐前");
			datas.add("午餐后");
			datas.add("晚餐前");
			datas.add("晚餐后");
			datas.add("睡前");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN2:// 全天5点血糖
			mTvTitle.setText("全天5点血糖");
			datas.add("早餐前");
			datas.add("早餐后");
			datas.add("午餐后 ");
			datas.add("晚餐前");
			datas.add("晚餐后");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN3:// 错排推进监测
			mTvTitle.setText("错排推进监测");
			datas.add("周一早餐前");
			datas.add("周一早餐后");
			datas.add("周二早餐前");
			datas.add("周二早餐后");
			datas.add("周三早餐前");
			datas.add("周三早餐后");
			datas.add("周四早餐前");
			datas.add("周四早餐后");
			datas.add("周五早餐前");
			datas.add("周五早餐后");
			datas.add("周六早餐前");
			datas.add("周六早餐后");
			datas.add("周日早餐前");
			datas.add("周日早餐后");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN4:// 空腹血糖监测
			mTvTitle.setText("空腹高血糖");
			datas.add("周一睡前");
			datas.add("周二早餐前");
			datas.add("周三睡前");
			datas.add("周四早餐前");
			datas.add("周五睡前");
			datas.add("周六早餐前");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN5:// 进餐影响的
			mTvTitle.setText("进餐影响的");
			datas.add("周一早餐前");
			datas.add("周一早餐后");
			datas.add("周三午餐前");
			datas.add("周三午餐后");
			datas.add("周六晚餐前");
			datas.add("周六晚餐后");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN6:// 无症状低血糖监测
			mTvTitle.setText("无症状低血糖");
			datas.add("周一午餐前");
			datas.add("晚餐前");
			datas.add("周三晚餐前");
			datas.add("晚餐前");
			datas.add("周五午餐前");
			datas.add("晚餐前");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_PLAN7:// 随机性监测
			mTvTitle.setText("随机性监测");
			datas.add("随机");
			datas.add("空腹");
			datas.add("餐前");
			datas.add("餐后两小时");
			datas.add("睡前");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_POSE:// 量手臂
			mTvTitle.setText("测量姿势");
			datas.add("左臂");
			datas.add("右臂");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_TONOMETER_TYPE:// 血压计类型
			mTvTitle.setText("血压计类型");
			datas.add("电子血压计");
			datas.add("水银血压计");
			mWl.setData(datas);
			break;
		case OtherConstants.MONITOR_SIT_LIE:// 姿势
			mTvTitle.setText("体位");
			datas.add("坐位");
			datas.add("躺位");
			mWl.setData(datas);
			break;
		case OtherConstants.COMMUNITY_CHEMISTRY_CHECK: //生化检查
			mTvTitle.setText("生化检查");
			// Copies every entry of the shared check-type array, keeping its order.
			for (int i = 0; i < OtherConstants.CHEMISTRY_CHECK_TYPES.length; i++) {
				datas.add(OtherConstants.CHEMISTRY_CHECK_TYPES[i]);
			}
			mWl.setData(datas);
			break;
		case OtherConstants.LIVE_TYPE:// 常驻类型
			mTvTitle.setText("常驻类型");
			datas.add("户籍");
			datas.add("非户籍");
			mWl.setData(datas);
			break;
		case OtherConstants.ALL_DRUG_MAP:// 服用频率
			mTvTitle.setText("服用频率");
			datas.add("每1日1次");
			datas.add("每1日2次");
			datas.add("每1日3次");
			datas.add("每1日4次");
			datas.add("每1日5次");
			datas.add("每1日6次");
			datas.add("每1日8次");
			datas.add("每1日12次");
			datas.add("每1日24次");
			datas.add("每1日48次");
			datas.add("每2日1次");
			datas.add("每3日1次");
			datas.add("每7日1次");
			datas.add("每7日2次");
			datas.add("每7日3次");
			datas.add("每14日1次");
			datas.add("每21日1次");
			datas.add("每28日1次");
			datas.add("每30日1次");
			datas.add("每30日2次");
			mWl.setData(datas);
			break;
		case OtherConstants.DRUG_GUIDE_FEED_BACK:// 指导反馈
			mTvTitle.setText("指导反馈");
			datas.add("病情痊愈");
			datas.add("病情好转");
			datas.add("病情恶化");
			datas.add("病情无太大变化");
			mWl.setData(datas);
			break;
		case OtherConstants.BLOODGLUCOSE_CHANGE:// 时间节点
			mTvTitle.setText("时间节点");
			datas.add("空腹");
			datas.add("餐前");
			datas.add("餐后两小时");
			datas.add("睡前");
			datas.add("随机");
			mWl.setData(datas);
			break;
		case OtherConstants.DIET_STATUS_APPETITE:// 食欲情况
			mTvTitle.setText("食欲情况");
			datas.add("食欲一般");
			datas.add("食欲不振");
			datas.add("食欲较好");
			datas.add("食欲旺盛");
			mWl.setData(datas);
			break;
		case OtherConstants.DIET_STATUS_THIN_DRY:// 稀干
			mTvTitle.setText("请选择稀干");
			datas.add("喜清稀饮食");
			datas.add("喜干燥饮食");
			mWl.setData(datas);
			break;
		case OtherConstants.DIET_STATUS_HOT_OR_COLD:// 饮食冷热
			mTvTitle.setText("请选择冷热");
			datas.add("饮食喜温热");
			datas.add("饮食喜冷凉");
			mWl.setData(datas);
			break;
		case OtherConstants.THIRSTY_DRINK:// 喝水情况
			mTvTitle.setText("喝水情况");
			datas.add("口渴饮水较多");
			datas.add("口渴但不想喝水");
			mWl.setData(datas);
			break;
		case OtherConstants.THIRSTY_RELEASE:// 解渴情况
			mTvTitle.setText("解渴情况");
			datas.add("口渴喝水多不解渴");
			datas.add("口渴喝水多反而解渴");
			mWl.setData(datas);
			break;
		case OtherConstants.THIRSTY_HC:// 饮水冷热
			mTvTitle.setText("冷热");
			datas.add("口渴喜热饮");
			datas.add("口渴喜冷饮");
			mWl.setData(datas);
			break;
		case OtherConstants.MOUTH_CONDITION:// 口感情况
			mTvTitle.setText("口感情况");
			datas.add("口粘腻");
			datas.add("口干");
			datas.add("夜半时咽干");
			mWl.setData(datas);
			break;
		case OtherConstants.THROAT_CONDITION:// 咽喉干燥情况
			mTvTitle.setText("咽喉干燥情况");
			datas.add("偶尔咽喉干燥");
			datas.add("咽喉干燥明显");
			mWl.setData(datas);
			break;
		case OtherConstants.STOOL_NUM:// 大便次数
			mTvTitle.setText("大便次数");
			datas.add("每天一次");
			datas.add("每天两次");
			datas.add("每天两次以上");
			datas.add("两天一次");
			datas.add("三天一次");
			datas.add("4-10天一次");
			mWl.setData(datas);
			break;
		case OtherConstants.STOOL_SHAPE:// 大便形状
			mTvTitle.setText("大便形状");
			datas.add("偏干");
			datas.add("稀溏或完谷不化");
			datas.add("先干后稀");
			datas.add("硬如算盘子呈颗粒状");
			datas.add("软而呈条形");
			mWl.setData(datas);
			break;
		case OtherConstants.STOOL_SPEED:// 大便排解情况
			mTvTitle.setText("大便排解情况");
			datas.add("排解迅速");
			datas.add("排解正常");
			datas.add("排解困难");
			mWl.setData(datas);
			break;
		case OtherConstants.PEE_COLOR:// 小便颜色
			mTvTitle.setText("小便颜色");
			datas.add("清淡");
			datas.add("色黄");
			datas.add("茶色");
			datas.add("暗红");
			datas.add("鲜红");
			mWl.setData(datas);
			break;
		case OtherConstants.PEE_NUM:// 小便次数
			mTvTitle.setText("小便次数");
			datas.add("无夜起");
			datas.add("夜起一次");
			datas.add("夜起两次");
			datas.add("夜起三次");
			datas.add("夜起三次以上");
			mWl.setData(datas);
			break;
		case OtherConstants.JOB_FIRST: // 职业
			mTvTitle.setText("职业");
			datas.add("国家机关负责人");
			datas.add("党群组织负责人");
			datas.add("企业负责人");
			datas.add("事业单位负责人");
			datas.add("办事人员和有关人员");
			datas.add("专业技术人员");
			datas.add("商业、服务业人员");
			datas.add("生产人员及有关人员");
			datas.add("运输设备操作人员及有关人员");
			datas.add("农业生产人员");
			datas.add("林业生产人员");
			datas.add("牧业生产人员");
			datas.add("渔业生产人员");
			datas.add("水利生产人员");
			datas.add("军人");
			datas.add("不便分类的其他从业人员");
			mWl.setData(datas);
			break;
		// Sight and hearing use their own lists rather than datas.
		case OtherConstants.DISABLITY_SIGHT:// 视力
			mTvTitle.setText("视力");
			eyes.add("左眼");
			eyes.add("右眼");
			eyes.add("双眼");
			mWl.setData(eyes);
			break;
		case OtherConstants.DISABLITY_HEARING:// 听力
			mTvTitle.setText("听力");
			ears.add("左耳");
			ears.add("右耳");
			ears.add("双耳");
			mWl.setData(ears);
			break;
		default:
			break;
		}
	}

	/**
	 * 用传入的列表作为选项，不循环显示
	 * @param sw
	 * @param list
	 */
	public void setStylenew(int sw, ArrayList<String> list) {
		// Works like the list form of setStyle but for any type: it always replaces datas and
		// titles the dialog 单位 whatever sw is.
		this.styles = sw;
		datas.clear();
		datas.addAll(list);
		// Wrapping then stays off for the rest of this dialog's life, since no other method turns
		// it back on.
		mWl.setCyclic(false);
		mWl.setData(datas);
		mTvTitle.setText("单位");
	}
}
