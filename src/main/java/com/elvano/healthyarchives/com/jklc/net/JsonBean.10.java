package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one numbered section of a self-diagnosis record per call, always to the same
 * saveByType.action endpoint. The trailing number passed to BasicNetInfo (7 to 18) tells the
 * server which section the payload holds. Section 16 is the exception: its builder takes no such
 * number.
 */
public class JsonBean {
    /**
     * Receives every result from this class. When it is null, responses and failures are dropped
     * silently, though the request is still sent.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
	
	/**
	 * There is a single JsonRequest per JsonBean, and each save method replaces its listener
	 * before sending. If two saves overlap on one instance, the later listener handles both
	 * responses. Either use one instance per request or wait for a callback before starting the
	 * next save.
	 */
	private JsonRequest req = new JsonRequest();
	/**
	 * This string is passed to isFailure when prepareForParse returns null. Because it is JSON
	 * with errorCode -1, callers can parse every failure the same way.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * This text replaces an empty or null transport error, so callers never receive a blank
	 * failure message.
	 */
	private String errorError = "请求失败";
	
	/**
	 * 保存自诊第七部分 心率信息 7
	 * @param heartRateList 心率信息
	 */
	public void saveSelfDiagnose7(Context context, int mt_id, ArrayList<HeartRate> heartRateList) {
		try {
			// The listener must be set before requestServerForStringResult. If the order is
			// reversed, a fast response could reach the previous method's listener.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							// A null result means the reply was valid JSON but had nothing usable.
							// That case is reported as errorNull rather than as success.
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							// A body that is not JSON ends here. Neither isSuccess nor isFailure
							// is called, so a caller waiting on the callback gets no answer.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						// TextUtils.isEmpty treats both null and "" as empty, so either one is
						// reported as errorError.
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 7 holds the heart-rate list, for example mt_id 5 with two HeartRate entries
			// and type 7.
			String stringParam = BasicNetInfo.saveSelfDiagnose7(mt_id, heartRateList, 7);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			// The URL is Constant.URL with the action path appended, so Constant.URL must not end
			// with a slash.
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第八部分 自检其他 8
	 * @param selfCheckOtherList 自检其他
	 */
	public void saveSelfDiagnose8(Context context, int mt_id, ArrayList<SelfCheckOther> selfCheckOtherList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							// Same as section 7: a response that is not JSON produces no callback
							// at all.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 8 holds the self-check "other" list, tagged with type 8.
			String stringParam = BasicNetInfo.saveSelfDiagnose8(mt_id, selfCheckOtherList, 8);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第九部分 按摩使用信息 9
	 * @param massageDto 按摩使用信息
	 */
	public void saveSelfDiagnose9(Context context, int mt_id, MassageDto massageDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 9 sends a single MassageDto rather than a list, tagged with type 9.
			String stringParam = BasicNetInfo.saveSelfDiagnose9(mt_id, massageDto, 9);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十部分 针灸使用信息 10
	 * @param acupunctureDto 针灸使用信息
	 */
	public void saveSelfDiagnose10(Context context, int mt_id, AcupunctureDto acupunctureDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 10 sends a single AcupunctureDto, tagged with type 10.
			String stringParam = BasicNetInfo.saveSelfDiagnose10(mt_id, acupunctureDto, 10);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十一部分 艾灸使用信息 11
	 * @param moxibustionDto 艾灸使用信息
	 */
	public void saveSelfDiagnose11(Context context, int mt_id, MoxibustionDto moxibustionDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 11 sends a single MoxibustionDto, tagged with type 11.
			String stringParam = BasicNetInfo.saveSelfDiagnose11(mt_id, moxibustionDto, 11);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十二部分 理疗使用信息 12
	 * @param physiotherapyDto 理疗使用信息
	 */
	public void saveSelfDiagnose12(Context context, int mt_id, PhysiotherapyDto physiotherapyDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 12 sends a single PhysiotherapyDto, tagged with type 12.
			String stringParam = BasicNetInfo.saveSelfDiagnose12(mt_id, physiotherapyDto, 12);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十三部分 药物使用信息 13
	 * @param drugUseInformationList 药物使用信息
	 */
	public void saveSelfDiagnose13(Context context, int mt_id, ArrayList<DrugUseInformation> drugUseInformationList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 13 sends the drug-use list, tagged with type 13.
			String stringParam = BasicNetInfo.saveSelfDiagnose13(mt_id, drugUseInformationList, 13);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十四部分 营养使用信息 14
	 * @param nutritionuseinformationList 营养使用信息
	 */
	public void saveSelfDiagnose14(Context context, int mt_id, ArrayList<Nutritionuseinformation> nutritionuseinformationList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 14 sends the nutrition-use list, tagged with type 14.
			String stringParam = BasicNetInfo.saveSelfDiagnose14(mt_id, nutritionuseinformationList, 14);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第十五部分 其他治疗手段信息 15
	 * @param otherDealWiths 其他治疗手段信息
	 */
	public void saveSelfDiagnose15(Context context, int mt_id, ArrayList<OtherDealWith> otherDealWiths) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 15 sends the list of other treatments, tagged with type 15.
			String stringParam = BasicNetInfo.saveSelfDiagnose15(mt_id, otherDealWiths, 15);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第16部分 图片 16
	 * @param path 图片路径
	 */
	public void saveSelfDiagnose16(Context context, int mt_id, String path) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Unlike the other sections, no type number is passed here. Only the image path and
			// mt_id go to the builder, yet the request still goes to the same saveByType.action
			// endpoint.
			String stringParam = BasicNetInfo.saveSelfDiagnose16(mt_id, path);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第17部分 疾病转归 17
	 * @param disease_turn_back 疾病转归
	 */
	public void saveSelfDiagnose17(Context context, int mt_id, int disease_turn_back) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 17 sends disease_turn_back as a plain int, tagged with type 17.
			String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id, disease_turn_back, 17);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存自诊第18部分 疾病转归日期 18
	 * @param disease_turn_back_date 疾病转归日期
	 */
	public void saveSelfDiagnose18(Context context, int mt_id, String disease_turn_back_date) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if(mIsNetOkForString != null) {
						try {
							JSONObject myJsonObject = new JSONObject(response);
							Object result = prepareForParse(myJsonObject);
							if(result != null){
								if(ExitApplication.isDebug){
									LogUtil.e("response = ", result.toString());
								}
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if(mIsNetOkForString != null) {
						if(TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			
			// Section 18 passes the date string as it is, tagged with type 18. No format check is
			// done here, so the caller must supply whatever format the server expects.
			String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id, disease_turn_back_date, 18);
			if(ExitApplication.isDebug){
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
}
