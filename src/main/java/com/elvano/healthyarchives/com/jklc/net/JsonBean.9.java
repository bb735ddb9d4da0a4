package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method here builds a request body with BasicNetInfo, posts it to one endpoint under
 * Constant.URL, and relays the reply to mIsNetOkForString. All methods share one JsonRequest and
 * one outgoing callback, so each call sets a fresh listener on req before it sends.
 */
public class JsonBean {

	private JsonRequest req = new JsonRequest();
	
	private IsJsonBeanNetOkForString mIsNetOkForString;

	/**
	 * Failure text sent when a reply parses but prepareForParse yields null. It is shaped like a
	 * server error body, with errorCode -1, so a caller that parses failure strings as JSON can
	 * read it.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"\u8bf7\u6c42\u5931\u8d25\"}";

	/**
	 * Failure text sent when the transport reports a failure with a null or empty message. Unlike
	 * errorNull it is plain text, not JSON, so a failure string may arrive in either form.
	 */
	private String errorError = "\u8bf7\u6c42\u5931\u8d25";
	
	public void getMonitor(Context context, String request_type,int page, int start) {
		try {
			// The listener is set before the request is sent, so the reply to this call goes
			// through this handler.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					// With no outgoing callback set, the reply is parsed nowhere and dropped;
					// nothing is logged.
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							// Only a non-null result counts as success; the caller gets its
							// toString() form, not the raw reply.
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								// A reply that parses as JSON but gives null from prepareForParse
								// reaches the caller as a failure carrying errorNull.
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						// TextUtils.isEmpty treats null and "" alike, so both are replaced by
						// errorError; any other message is passed through unchanged.
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// Building the parameters can throw before anything is sent; the outer catch then only
			// logs, and the caller gets no callback.
			String stringParam = BasicNetInfo.getSport(request_type, page, start);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			// The outer catch also covers this call, so an exception thrown while starting the
			// request is only logged.
			req.requestServerForStringResult(Constant.URL + "/healthMonitor/infoMonitor.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void getMonitorByTime(Context context,String request_type,int page,int start,
			String start_date,String end_date,int patient_id) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The dates and patient_id go into the body unchanged; no check on their format or
			// order is made here.
			String stringParam = BasicNetInfo.getMonitorByTime(request_type,page, start,start_date,end_date,patient_id);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/healthMonitor/selectByDate.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void deleteMonitor(Context context,int mt_id,String create_date,String request_type) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// mt_id, create_date and request_type together identify the record to delete; all
			// three are passed as given.
			String stringParam = BasicNetInfo.deleteSport(mt_id,create_date,request_type);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/healthMonitor/deleteMonitor.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void getMonitorAbnormalInfos(Context context, String start_date,String end_date) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// Only the date range is sent; this request carries no patient id or paging.
			String stringParam = BasicNetInfo.getMonitorAbnormalInfos(start_date,end_date);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/healthMonitor/infoAbnormal.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void getSelfDiagnoseDetails(Context context, int id ,String request_type) { 
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The body depends only on id; request_type only picks the endpoint below.
			String stringParam = BasicNetInfo.getSelfDiagnose(id);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			// The record type selects which endpoint serves the details
			if (TextUtils.equals("is_self_medical",request_type)) {
				req.requestServerForStringResult(Constant.URL + "/selfDrugUse/infoDetail.action", 
						stringParam);
			}else if (TextUtils.equals("is_community_clinic",request_type)) {
				req.requestServerForStringResult(Constant.URL + "/communityDiag/infoDetail.action", 
						stringParam);
			}else if (TextUtils.equals("is_hospital_clinic",request_type)) {
				req.requestServerForStringResult(Constant.URL + "/hospitalClinic/infoDetail.action", 
						stringParam);
			}else if (TextUtils.equals("is_in_hospital",request_type)) {
				req.requestServerForStringResult(Constant.URL + "/inHospital/infoDetail.action", 
						stringParam);
			}else if (TextUtils.equals("is_other_clinic",request_type)) {
				req.requestServerForStringResult(Constant.URL + "/otherTreatment/infoDetail.action", 
						stringParam);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveSelfDiagnose(Context context,SelfDiagnosisTreatment selfDiagnosisTreatment,
						ArrayList<Disease> diseaseList,ArrayList<HeartRate> heartRateList,
						ArrayList<OtherDealWith> otherDealWithList,ArrayList<Bloodglucose> bloodglucoseList, 
						ArrayList<Bloodpressure> bloodpressureList,ArrayList<Temperature> temperatureList,
						ArrayList<DrugUseInformation> drugUseInformationList, 
						ArrayList<Nutritionuseinformation> nutritionuseinformationList,
						ArrayList<SelfCheckOther> selfCheckOtherList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// All lists go into one body for a single save; BasicNetInfo decides how null or empty
			// lists are written.
			String stringParam = BasicNetInfo.saveSelfDiagnose(selfDiagnosisTreatment, diseaseList,heartRateList,otherDealWithList,
					bloodglucoseList,bloodpressureList,temperatureList,drugUseInformationList, nutritionuseinformationList,
					selfCheckOtherList);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/newSelfDiagnosis.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * saveSelfDiagnose1 to saveSelfDiagnose6 all post to the same saveByType endpoint and differ
	 * only in the body BasicNetInfo builds.
	 */
	public void saveSelfDiagnose1(Context context, int patient_id,String create_date) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// No type number is passed here, unlike saveSelfDiagnose2, 4, 5 and 6.
			String stringParam = BasicNetInfo.saveSelfDiagnose1(patient_id, create_date);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	public void saveSelfDiagnose2(Context context, int patient_id,ArrayList<Disease> diseaseList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The trailing 2 is the type number passed to BasicNetInfo for this disease list save;
			// it matches the method's suffix.
			String stringParam = BasicNetInfo.saveSelfDiagnose2(patient_id, diseaseList,2);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveSelfDiagnose3(Context context, int patient_id,String disease_description) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// No type number is passed here either; only patient_id and the description text are
			// sent.
			String stringParam = BasicNetInfo.saveSelfDiagnose3(patient_id, disease_description);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	public void saveSelfDiagnose4(Context context, int patient_id,ArrayList<Bloodpressure> bloodpressureList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The trailing 4 is the type number for the blood pressure list save, matching the
			// method's suffix.
			String stringParam = BasicNetInfo.saveSelfDiagnose4(patient_id, bloodpressureList,4);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	public void saveSelfDiagnose5(Context context, int patient_id,ArrayList<Bloodglucose> bloodglucoseArrayList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The trailing 5 is the type number for the blood glucose list save, matching the
			// method's suffix.
			String stringParam = BasicNetInfo.saveSelfDiagnose5(patient_id, bloodglucoseArrayList,5);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	public void saveSelfDiagnose6(Context context, int patient_id,ArrayList<Temperature> temperatureList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String res) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject json = new JSONObject(res);
							Object obj = prepareForParse(json);
							if (obj != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", obj.toString());
								mIsNetOkForString.isSuccess(obj.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String res) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(res)) {
							mIsNetOkForString.isFailure(errorError);
						}else{
							mIsNetOkForString.isFailure(res);
						}
					}
				}
			});
			// The trailing 6 is the type number for the temperature list save, matching the
			// method's suffix.
			String stringParam = BasicNetInfo.saveSelfDiagnose6(patient_id,temperatureList,6);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", 
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
