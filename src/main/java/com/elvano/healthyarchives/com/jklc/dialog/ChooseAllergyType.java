/*
 * Shows a full-width wheel-picker dialog at the bottom of the screen. An integer style code passed
 * to setStyle chooses the dialog's title and its list of string options. setStyle must run before
 * the dialog is shown, so that the wheel, the title and the list used for lookup are filled. On
 * confirm, onClick reads the wheel position and, depending on the add flag and the style, posts a
 * BloodChooseDate or a DietDto through EventBus. For the job style, onClick instead writes the
 * position into the patient record cached in preferences and sends it through JsonBean; it
 * re-saves and posts that record only when the reply's error code is 0.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 底部滚轮对话框，按类型选择一项并通过EventBus发送结果
 * 
 */
public class ChooseAllergyType extends Dialog implements View.OnClickListener {
	/**
	 * Style code last given to setStyle. It selects both the list shown and the branch onClick
	 * takes on confirm, and it stays 0 until setStyle runs.
	 */
	private int styles = 0;
	/**
	 * Set only by setStyle(int, boolean). When true, confirm posts a BloodChooseDate with an empty
	 * type string, whatever the style is.
	 */
	private boolean mIsFromAdd = false;
	// 过敏源（药物，食物，环境）
	private ArrayList<String> drug = new ArrayList<String>();
	private ArrayList<String> food = new ArrayList<String>();
	private ArrayList<String> environment = new ArrayList<String>();
	/**
	 * Options for the sight and hearing styles. onClick does not look names up in these two lists,
	 * so for those styles the posted name stays empty and only the 1-based position is filled in.
	 */
	private ArrayList<String> eyes = new ArrayList<String>();
	private ArrayList<String> ears = new ArrayList<String>();
	/**
	 * Backing list for every style except drug, food, environment, sight and hearing.
	 * setStyle(int, boolean) appends to it without clearing it, while the two list-taking
	 * overloads clear it first.
	 */
	private ArrayList<String> datas = new ArrayList<String>();

	/**
	 * Holds the only selection state: onClick uses its current position as the index into the
	 * current style's list.
	 */
	private final WheelPicker mWl;
	private final Button mConfirm;
	private final Button mCancel;
	private TextView mTvTitle;
	// 设置IOnQuickOptioformClickListener监听
	private OnQuickOptionformClick mListener;
	/**
	 * Patient record read from preferences under PATIENT_INFO. It is refreshed on every click and
	 * never left null, and patientInfo always refers to its nested Patient.
	 */
	private GetPatientInfo getPatientInfo;
	private Patient patientInfo;

	/**
	 * Inflates the layout, styles the wheel and widens the window. It is private, so callers go
	 * through the one-argument constructor, which also pins the window to the bottom edge.
	 */
	@SuppressLint("InflateParams")
	private ChooseAllergyType(Context context, int style) {
		super(context, style);

		View content = getLayoutInflater()
				.inflate(R.layout.dialog_choose_allergy_type, null);
		mTvTitle = (TextView) content.findViewById(R.id.tv_title);
		mWl = (WheelPicker) content.findViewById(R.id.wl);
		mConfirm = (Button) content.findViewById(R.id.bt_confirm);
		mCancel = (Button) content.findViewById(R.id.bt_cancel);

		mConfirm.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		mWl.setVisibleItemCount(5);// 设置可见条目数
		mWl.setCyclic(true);// 设置循环
		mWl.setSelectedItemTextColor(context.getResources().getColor(R.color.blue22));
		mWl.setItemTextSize((int) context.getResources().getDimension(R.dimen.text_size_18));
		mWl.setItemTextColor(context.getResources().getColor(R.color.black888)); // 其他项的字体颜色
		mWl.setAtmospheric(true);
		mWl.setCurved(true);

		// Must come before setContentView, because Android rejects window features requested after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Returning true swallows any touch that no child view handles, so such touches go no
		// further up from the content view.
		content.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		setContentView(content);

		// Stretches the dialog to the full screen width; the height is whatever the theme gives
		// it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

		// Loads the cached patient record and makes sure both it and its nested Patient are
		// non-null, creating empty ones when the cache is missing or incomplete. The same repair
		// runs again in onClick.
		getPatientInfo = (GetPatientInfo) PreferenceUtils
				.readObject(
						ExitApplication.context,OtherConstants.PATIENT_INFO);
		if(getPatientInfo == null) {
			getPatientInfo = new GetPatientInfo();
			patientInfo = new Patient();
			getPatientInfo.setPatientInfo(patientInfo);
		} else {
			patientInfo = getPatientInfo.getPatientInfo();
			if(patientInfo == null) {
				patientInfo = new Patient();
				getPatientInfo.setPatientInfo(patientInfo);
			}
		}
	}

	/**
	 * Public entry point: applies the quick_option_dialog theme and anchors the window to the
	 * bottom edge.
	 */
	public ChooseAllergyType(Context context) {
		this(context, R.style.quick_option_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	/**
	 * Adds nothing to Dialog; all view setup happens in the constructor.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 点击UI事件处理
	 * 
	 * @param listener
	 */
	public void setOnQuickOptionformClickListener(OnQuickOptionformClick listener) {
		this.mListener = listener;
	}

	/**
	 * Handles both buttons. It reads the wheel position and, for the three allergy styles, the
	 * matching name before it checks which button was hit. The cancel id matches no case, so
	 * cancel only reaches dismiss.
	 */
	@Override
	public void onClick(View v) {
		JsonBean js = new JsonBean();
		// Re-read here rather than reusing the constructor's copy, so the job update starts from
		// whatever record is saved at the moment of the click.
		getPatientInfo = (GetPatientInfo) PreferenceUtils
				.readObject(
						ExitApplication.context,OtherConstants.PATIENT_INFO);
		if(getPatientInfo == null) {
			getPatientInfo = new GetPatientInfo();
			patientInfo = new Patient();
			getPatientInfo.setPatientInfo(patientInfo);
		} else {
			patientInfo = getPatientInfo.getPatientInfo();
			if(patientInfo == null) {
				patientInfo = new Patient();
				getPatientInfo.setPatientInfo(patientInfo);
			}
		}
		// Zero-based index into the current style's list; every value posted below adds 1 to it.
		// For example, picking 牛奶, the fourth row of the food list, gives num 3 and posts position
		// 4 with that name.
		int num = mWl.getCurrentItemPosition();
		// Stays empty for every style except the three allergy ones, since only their lists are
		// looked up in the switch below.
		String chooseName = "";
		switch (styles) {
			case OtherConstants.ALLERGY_TYPE_DRUG: // 药物过敏源
				chooseName = drug.get(num);
				break;
			case OtherConstants.ALLERGY_TYPE_FOOD: // 食物过敏源
				chooseName = food.get(num);
				break;
			case OtherConstants.ALLERGY_TYPE_ENVIRONMENT: // 环境过敏源
				chooseName = environment.get(num);
				break;

			default:
				break;
		}
		switch (v.getId()) {
			case R.id.bt_confirm: // 确定按钮
				// The add flag is checked before the style, so any style opened with isFromAdd
				// true posts a BloodChooseDate whose type string is empty.
				if (mIsFromAdd) {
					BloodChooseDate event = new BloodChooseDate("", num + 1);
					event.setName(chooseName);

					EventBus.getDefault().post(event);
				} else if(styles == OtherConstants.TASTE_STATUS_DES) {
					DietDto dietDto = new DietDto();
					dietDto.setType(styles);
					dietDto.setTaste_condition(""+(num+1));
					dietDto.setTaste_status_des(datas.get(num));
					EventBus.getDefault().post(dietDto);
				} else if(styles == OtherConstants.JOB_FIRST) { //职业
					// Job codes are stored as 1-based strings that follow the row order in
					// setStyle, so 企业负责人, the third row, saves "3".
					patientInfo.setJob(""+(num+1));
					// The listener is set before setMyselfInfo issues the request. The cache and
					// other screens see the new job only when the reply parses and carries error
					// code 0. Otherwise a toast shows the server message or a failure notice, and
					// the saved record stays as it was.
					js.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
						@Override
						public void isSuccess(String json) {
							GetPatientInfo result = GsonUtil.parseJsonToBean(json, GetPatientInfo.class);
							// A reply that cannot be parsed into GetPatientInfo is dropped without
							// any message.
							if(result != null) {
								int errorCode = result.getErrorCode();
								if(errorCode == 0) {
									// Posts the same in-memory record that was edited above, then
									// saves it and copies its sex field into the plain "sex"
									// preference.
									EventBus.getDefault().post(getPatientInfo);
									PreferenceUtils.saveObject(
											ExitApplication.context,OtherConstants.PATIENT_INFO, getPatientInfo);
									PreferenceUtils.putString(getContext(), "sex",
											getPatientInfo.getPatientInfo().getSex());
								} else {
									ToastUtil.showToast(result.getErrorMessage());
								}
							}
						}

						@Override
						public void isFailure(String msg) {
							ToastUtil.showToast("保存信息失败");
						}
					});
					// Sends the edited Patient together with the nickname, image, phone, region
					// and address fields, copied unchanged from the cached record, so the job is
					// the only field changed here. The last three arguments are fixed values.
					js.setMyselfInfo(
							patientInfo, getPatientInfo.getNick_name(),
							getPatientInfo.getImage(), getPatientInfo.getPhone_number(),
							getPatientInfo.getProvince_id(), getPatientInfo.getCity_id(),
							getPatientInfo.getDistrict_id(), getPatientInfo.getTown_id(),
							getPatientInfo.getCommunity_id(), getPatientInfo.getHome_address(),
							23, 0, "");
				} else {
					// Default path: the event's type string is the style code itself. For example,
					// the drug style with the second row selected posts
					// String.valueOf(ALLERGY_TYPE_DRUG), position 2 and the name 磺胺类抗生素.
					BloodChooseDate event = new BloodChooseDate(""+styles, num + 1);
					event.setName(chooseName);

					EventBus.getDefault().post(event);
				}
				break;
		}

		// Runs for both buttons, so cancel closes the dialog without posting anything.
		dismiss();
	}

	/**
	 * Handles only the unit style: the given list replaces datas and the title becomes 单位. Any
	 * other code only updates styles and leaves the wheel as it was.
	 */
	public void setStyle(int style, ArrayList<String> list) {
		this.styles = style;
		switch (styles) {
			case OtherConstants.CHEMISTRY_UNIT:
				datas.clear();
				datas.addAll(list);
				mWl.setData(datas);
				mTvTitle.setText("单位");
				break;
		}
	}

	/**
	 * Fills the list for the given style, sets the title and hands the list to the wheel. A code
	 * with no case leaves the wheel unchanged but still records the style and the add flag.
	 */
	public void setStyle(int style, boolean isFromAdd) {
		this.styles = style;
		mIsFromAdd = isFromAdd;
		switch (styles) {
		// Row order in every case fixes the position number posted by onClick, so inserting or
		// reordering entries changes the codes that receivers get.
		case OtherConstants.ALLERGY_TYPE_DRUG: // 过敏源–药物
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
		case OtherConstants.ALLERGY_TYPE_FOOD: // 过敏源–食物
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
		case OtherConstants.ALLERGY_TYPE_ENVIRONMENT: // 过敏源–环境
			environment.add("植物花粉");
			environment.add("动物皮毛");
			environment.add("空气粉尘");
			environment.add("其他环境过敏源");
			mTvTitle.setText("环境");
			mWl.setData(environment);
			break;
			case OtherConstants.DISABLITY_SIGHT: // 视力
				eyes.add("左眼");
				eyes.add("右眼");
				eyes.add("双眼");
				mWl.setData(eyes);
				mTvTitle.setText("视力");
				break;
			case OtherConstants.DISABLITY_HEARING: // 听力
				ears.add("左耳");
				ears.add("右耳");
				ears.add("双耳");
				mWl.setData(ears);
				mTvTitle.setText("听力");
				break;
			// These sixteen entries map to job codes 1 to 16 saved by onClick; for example, 军人 is
			// code 15.
			case OtherConstants.JOB_FIRST: // 职业类别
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
			case OtherConstants.BLOODGLUCOSE_CHANGE112:
				mTvTitle.setText("时间节点");
				datas.add("空腹");
				datas.add("餐前");
				datas.add("餐后两小时");
				datas.add("睡前");
				datas.add("随机");
				mWl.setData(datas);
				break;
			case OtherConstants.BLOODGLUCOSE_CHANGE: // 时间节点
				mTvTitle.setText("时间节点");
				datas.add("空腹");
				datas.add("餐前");
				datas.add("餐后两小时");
				datas.add("睡前");
				datas.add("随机");
				mWl.setData(datas);
				break;
			case OtherConstants.COMMUNITY_CHEMISTRY_CHECK: // 生化检查
				mTvTitle.setText("生化检查");
				// Copies the CHEMISTRY_CHECK_TYPES array in order, so the posted position is the
				// array index plus one.
				for (int i = 0; i < OtherConstants.CHEMISTRY_CHECK_TYPES.length; i++) {
					datas.add(OtherConstants.CHEMISTRY_CHECK_TYPES[i]);
				}
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_POSE_NEW: // 姿势
				mTvTitle.setText("测量姿势");
				datas.add("左臂");
				datas.add("右臂");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_TONOMETER_TYPE_NEW: // 血压计类型
				mTvTitle.setText("血压计类型");
				datas.add("电子血压计");
				datas.add("水银血压计");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_SIT_LIE_NEW: // 体位
				mTvTitle.setText("体位");
				datas.add("坐位");
				datas.add("躺位");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_PLAN: // 血糖检测方案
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
			case OtherConstants.MONITOR_PLAN1: // 全天七点血糖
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
			case OtherConstants.MONITOR_PLAN2: // 全天5点血糖
				mTvTitle.setText("全天5点血糖");
				datas.add("早餐前");
				datas.add("早餐后");
				datas.add("午餐后 ");
				datas.add("晚餐前");
				datas.add("晚餐后");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_PLAN3: // 错排推进监测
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
			case OtherConstants.MONITOR_PLAN4: // 空腹高血糖
				mTvTitle.setText("空腹高血糖");
				datas.add("周一睡前");
				datas.add("周二早餐前");
				datas.add("周三睡前");
				datas.add("周四早餐前");
				datas.add("周五睡前");
				datas.add("周六早餐前");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_PLAN5: // 进餐影响的
				mTvTitle.setText("进餐影响的");
				datas.add("周一早餐前");
				datas.add("周一早餐后");
				datas.add("周三午餐前");
				datas.add("周三午餐后");
				datas.add("周六晚餐前");
				datas.add("周六晚餐后");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_PLAN6: // 无症状低血糖
				mTvTitle.setText("无症状低血糖");
				datas.add("周一午餐前");
				datas.add("晚餐前");
				datas.add("周三晚餐前");
				datas.add("晚餐前");
				datas.add("周五午餐前");
				datas.add("晚餐前");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_PLAN7: // 随机性监测
				mTvTitle.setText("随机性监测");
				datas.add("随机");
				datas.add("空腹");
				datas.add("餐前");
				datas.add("餐后两小时");
				datas.add("睡前");
				mWl.setData(datas);
				break;
			case OtherConstants.LABOR_SELF_CONTROL: // 自制力情况

				mTvTitle.setText("自制力情况");
				datas.add("自制力强");
				datas.add("自制力弱");
				mWl.setData(datas);
				break;
			case OtherConstants.LABOR_CHARACTER_CONDITION: // 性格情况

				mTvTitle.setText("性格情况");
				datas.add("开朗");
				datas.add("抑郁");
				mWl.setData(datas);
				break;
			case OtherConstants.HOT_SUMMER: // 夏天热否

				mTvTitle.setText("夏天热否");
				datas.add("夏天特别怕热");
				datas.add("夏天不怕热");
				mWl.setData(datas);
				break;
			case OtherConstants.COLD_CONDITION: // 恶寒情况

				mTvTitle.setText("恶寒情况");
				datas.add("虽近火、加衣被不可缓其寒");
				datas.add("畏寒，近火、加衣被可缓其寒");
				datas.add("夏天特别怕冷");
				datas.add("冬天特别怕冷");
				mWl.setData(datas);
				break;
			case OtherConstants.TONGUE_SHAPE: // 舌体形状

				mTvTitle.setText("舌体形状");
				datas.add("舌体正常");
				datas.add("舌体肥大或满口有齿痕");
				datas.add("舌体瘦小");
				mWl.setData(datas);
				break;
			case OtherConstants.TONGUE_COLOR: // 舌质情况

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
			case OtherConstants.FUR_STATE: // 舌苔有无

				mTvTitle.setText("舌苔有无");
				datas.add("无舌苔");
				datas.add("舌苔厚");
				datas.add("舌苔薄");
				mWl.setData(datas);
				break;
			case OtherConstants.FUR_COLOR: // 舌苔颜色

				mTvTitle.setText("舌苔颜色");
				datas.add("舌苔白");
				datas.add("舌苔黄");
				datas.add("舌苔灰");
				datas.add("舌苔黑");
				mWl.setData(datas);
				break;
			case OtherConstants.FUR_CONDITION: // 舌苔情况

				mTvTitle.setText("舌苔情况");
				datas.add("舌苔水滑");
				datas.add("舌苔干燥");
				datas.add("舌苔腐腻");
				datas.add("花剥苔");
				mWl.setData(datas);
				break;
			case OtherConstants.LIVE_TYPE: // 常驻类型

				mTvTitle.setText("常驻类型");
				datas.add("户籍");
				datas.add("非户籍");
				mWl.setData(datas);
				break;
			case OtherConstants.STOOL_SPEED: // 大便排解情况

				mTvTitle.setText("大便排解情况");
				datas.add("排解迅速");
				datas.add("排解正常");
				datas.add("排解困难");
				mWl.setData(datas);
				break;
			case OtherConstants.PEE_COLOR: // 小便颜色

				mTvTitle.setText("小便颜色");
				datas.add("清淡");
				datas.add("色黄");
				datas.add("茶色");
				datas.add("暗红");
				datas.add("鲜红");
				mWl.setData(datas);
				break;
			case OtherConstants.REPORT_SITUATION:  // 报告情况
				// The cases from here through ABCD2_5 turn cycling off. This class never turns it
				// back on, so it stays off if the same dialog is set up again.
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("报告情况");
				datas.add("首次报告");
				datas.add("跟踪报告");
				mWl.setData(datas);
				break;
			case OtherConstants.REPORT_IS_DISAPPERA:  // 是否消失或减轻？
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("是否消失或减轻？");
				datas.add("是");
				datas.add("否");
				datas.add("不明");
				datas.add("未停药或未减量");
				mWl.setData(datas);
				break;
			case OtherConstants.REPORT_IS_SHOW_AGAIN:  // 是否再次出现?
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("是否再次出现?");
				datas.add("是");
				datas.add("否");
				datas.add("不明");
				datas.add("未再使用");
				mWl.setData(datas);
				break;
			case OtherConstants.REPORT_EFFECTION:  // 对原患疾病的影响
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("对原患疾病的影响");
				datas.add("不明显");
				datas.add("病程延长");
				datas.add("病情加重");
				datas.add("导致后遗症");
				datas.add("导致死亡");
				mWl.setData(datas);
				break;
			case OtherConstants.REPORT_JUDGEMENT:  // 关联性评价-报告人评价
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("关联性评价-报告人评价");
				datas.add("肯定");
				datas.add("很可能");
				datas.add("可能");
				datas.add("可能无关");
				datas.add("待评价");
				datas.add("无法评价");
				mWl.setData(datas);
				break;
			case OtherConstants.SEX_DISEASE:  // 性别
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("性别");
				datas.add("男");
				datas.add("女");
				mWl.setData(datas);
				break;
			case OtherConstants.IS_SMOKE:  // 是否吸烟
				mWl.setCyclic(false); // 设置不循环
				mTvTitle.setText("是否吸烟");
				datas.add("是");
				datas.add("否");
				mWl.setData(datas);
				break;
			case OtherConstants.IS_TAKE_DRUGS:
				mWl.setCyclic(false);
				mTvTitle.setText("是否用药控制血压");
				datas.add("是");
				datas.add("否");
				mWl.setData(datas);
				break;
			case OtherConstants.ABCD2_1:
				mWl.setCyclic(false);
				mTvTitle.setText("年龄≥60岁");
				datas.add("是");
				datas.add("否");
				mWl.setData(datas);
				break;
			case OtherConstants.ABCD2_2:
				mWl.setCyclic(false);
				mTvTitle.setText("血压≥140/90mmHg");
				datas.add("是");
				datas.add("否");
				mWl.setData(datas);
				break;
			case OtherConstants.ABCD2_3:
				mWl.setCyclic(false);
				mTvTitle.setText("临床表现");
				datas.add("无");
				datas.add("单侧肢体无力");
				datas.add("有言语障碍而无肢体无力");
				mWl.setData(datas);
				break;
			case OtherConstants.ABCD2_4:
				mWl.setCyclic(false);
				mTvTitle.setText("症状持续时间");
				datas.add("无");
				datas.add("≥60分钟");
				datas.add("10-59分钟");
				mWl.setData(datas);
				break;
			case OtherConstants.ABCD2_5:
				mWl.setCyclic(false);
				mTvTitle.setText("口服降糖药或应用胰岛素");
				datas.add("是");
				datas.add("否");
				mWl.setData(datas);
				break;
			// Twenty frequency options. The posted position counts from 1, so 每7日1次 in row 13
			// posts 13.
			case OtherConstants.ALL_DRUG_MAP: // 服用频率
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
			case OtherConstants.STOOL_NUM: // 大便
				mTvTitle.setText("大便次数");
				datas.add("每天一次");
				datas.add("每天两次");
				datas.add("每天两次以上");
				datas.add("两天一次");
				datas.add("三天一次");
				datas.add("4-10天一次");
				mWl.setData(datas);
				break;
			case OtherConstants.STOOL_SHAPE:
				mTvTitle.setText("大便形状");
				datas.add("偏干");
				datas.add("稀溏或完谷不化");
				datas.add("先干后稀");
				datas.add("硬如算盘子呈颗粒状");
				datas.add("软而呈条形");
				mWl.setData(datas);
				break;
			case OtherConstants.PEE_NUM:
				mTvTitle.setText("小便次数");
				datas.add("无夜起");
				datas.add("夜起一次");
				datas.add("夜起两次");
				datas.add("夜起三次");
				datas.add("夜起三次以上");
				mWl.setData(datas);
				break;
			case OtherConstants.THIRSTY_DRINK:
				mTvTitle.setText("喝水情况");
				datas.add("口渴饮水较多");
				datas.add("口渴但不想喝水");
				mWl.setData(datas);
				break;
			case OtherConstants.DIET_STATUS_APPETITE:
				mTvTitle.setText("食欲情况");
				datas.add("食欲一般");
				datas.add("食欲不振");
				datas.add("食欲较好");
				datas.add("食欲旺盛");
				mWl.setData(datas);
				break;
			case OtherConstants.THIRSTY_RELEASE:
				mTvTitle.setText("解渴情况");
				datas.add("口渴喝水多不解渴");
				datas.add("口渴喝水多反而更渴");
				mWl.setData(datas);
				break;
			case OtherConstants.DIET_STATUS_THIN_DRY:
				mTvTitle.setText("请选择稀干");
				datas.add("喜清稀饮食");
				datas.add("喜干燥饮食");
				mWl.setData(datas);
				break;
			case OtherConstants.DIET_STATUS_HOT_OR_COLD: // 冷热饮食
				mTvTitle.setText("请选择冷热");
				datas.add("饮食喜温热");
				datas.add("饮食喜冷凉");
				mWl.setData(datas);
				break;
			case OtherConstants.THIRSTY_HC: // 冷热
				mTvTitle.setText("冷热");
				datas.add("口渴喜热饮");
				datas.add("口渴喜冷饮");
				mWl.setData(datas);
				break;
			case OtherConstants.MOUTH_CONDITION: // 口感情况
				mTvTitle.setText("口感情况");
				datas.add("口粘腻");
				datas.add("口干");
				datas.add("夜半时咽干");
				mWl.setData(datas);
				break;
			case OtherConstants.THROAT_CONDITION: // 咽喉干燥情况
				mTvTitle.setText("咽喉干燥情况");
				datas.add("偶尔咽喉干燥");
				datas.add("咽喉干燥明显");
				mWl.setData(datas);
				break;
			// The only style that confirm turns into a DietDto rather than a BloodChooseDate, and
			// only when the add flag is false.
			case OtherConstants.TASTE_STATUS_DES: // 口味情况
				mTvTitle.setText("口味情况");
				datas.add("口淡乏味");
				datas.add("晨起口苦");
				datas.add("夜半口苦");
				datas.add("全天口苦");
				datas.add("口甜");
				datas.add("口咸");
				mWl.setData(datas);
				break;
			case 127: // 做梦情况
				mTvTitle.setText("做梦情况");
				datas.add("无梦");
				datas.add("少梦(偶而做梦、醒后记不清楚)");
				datas.add("多梦(梦寐纷纭)");
				mWl.setData(datas);
				break;
			case OtherConstants.DRUG_GUIDE_FEED_BACK: // 指导反馈
				mTvTitle.setText("指导反馈");
				datas.add("病情痊愈");
				datas.add("病情好转");
				datas.add("病情恶化");
				datas.add("病情无太大变化");
				mWl.setData(datas);
				break;

			case OtherConstants.MONITOR_SIT_LIE:
				mTvTitle.setText("体位");
				datas.add("坐位");
				datas.add("躺位");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_TONOMETER_TYPE:
				mTvTitle.setText("血压计类型");
				datas.add("电子血压计");
				datas.add("水银血压计");
				mWl.setData(datas);
				break;
			case OtherConstants.LUNARIA_QUANTITY:
				mTvTitle.setText("月经量");
				datas.add("量正常");
				datas.add("偏多");
				datas.add("偏少");
				mWl.setData(datas);
				break;
			case OtherConstants.MONITOR_POSE:
				mTvTitle.setText("测量姿势");
				datas.add("左臂");
				datas.add("右臂");
				mWl.setData(datas);
				break;
			case OtherConstants.LUNARIA_TIME:
				mTvTitle.setText("月经时间");
				datas.add("月经时间准时");
				datas.add("提前7天");
				datas.add("推后7天");
				datas.add("时间不定");
				mWl.setData(datas);
				break;
			case OtherConstants.LUNARIA_COLOR:
				mTvTitle.setText("月经颜色");
				datas.add("淡红");
				datas.add("鲜红");
				datas.add("污黯");
				datas.add("黑色");
				datas.add("紫黑色块状");
				mWl.setData(datas);
				break;
			case OtherConstants.LUNARIA_PAIN:
				mTvTitle.setText("月经疼痛");
				datas.add("胸胁胀痛");
				datas.add("小腹胀痛");
				mWl.setData(datas);
				break;
			case OtherConstants.LEUCORRHEA:
				mTvTitle.setText("白带情况");
				datas.add("色白量多");
				datas.add("色黄量多");
				datas.add("色红微臭");
				mWl.setData(datas);
				break;
			case OtherConstants.LABOR_FAT_OR_SLIM:
				mTvTitle.setText("胖瘦情况");
				datas.add("身体消瘦");
				datas.add("身体肥胖");
				mWl.setData(datas);
				break;
		}
	}

	/**
	 * Same effect as the unit case of setStyle(int, ArrayList), but styles is left untouched, so
	 * onClick keeps using whatever style was set before.
	 */
	public void setStyle(ArrayList<String> list) {
		datas.clear();
		datas.addAll(list);
		mWl.setData(datas);
		mTvTitle.setText("单位");
	}
	
	
	public interface OnQuickOptionformClick {
		void onQuickOptionClick(int year);
	}

}
