package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助bean的解析以及调用网络请求
 */
public class JsonBean {
	/**
	 * Every save method below installs its own listener on this single request object before
	 * sending, so each call replaces the listener left by the previous call.
	 */
	private JsonRequest req = new JsonRequest();
	/**
	 * Results reach the caller only through this listener. While it is null, both success and
	 * failure responses are dropped without notice.
	 */
	private IsJsonBeanNetOkForString mIsNetOkForString;
	
	//请求出现异常，反馈信息String
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * Plain-text failure payload used when the transport reports an empty or null error. A failure
	 * callback may therefore carry either JSON or plain text, and callers must not assume one
	 * format.
	 */
	private String errorError = "请求失败";

	/**
	 * Sends a whole community care record, with all of its sub-lists, to newCommuCare in one
	 * request. The section methods below each send one part to saveByType. The context argument is
	 * not read here.
	 */
	public void saveCommunity(final Context context,final CommunityCare communityCare,
					   final ArrayList<Disease> diseaseList, final ArrayList<HeartRate> heartRateList,
					   final ArrayList<OtherDealWith> dealWithList, final ArrayList<Bloodglucose> bloodglucoseList,
					   final ArrayList<Bloodpressure> bloodpressureList, final ArrayList<Temperature> temperatureList,
					   final ArrayList<DrugUseInformation> drugUseInformationList, final ArrayList<BiochemistryAuditing> biochemistryAuditingList,
					   final ArrayList<Surgery> surgeryList, final ArrayList<Injury> injuryList, final ArrayList<BloodTransfusion> bloodTransfusionList,
					   final PhysicalCheck physicalCheck, final ArrayList<ImagingExam> imagingExamList, final ArrayList<SelfCheckOther> selfCheckOtherList) {

		// Anything thrown while building or sending the request is only printed and logged. The
		// caller then gets neither isSuccess nor isFailure, so it should not wait forever for a
		// reply.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							// A response body that is not a JSON object throws JSONException,
							// which is caught below. In that case no callback is made.
							object = prepareForParse(new JSONObject(response));
							// A null result from prepareForParse is reported as a failure with
							// errorNull, not as a success with empty data.
							if (object != null) {
								if (ExitApplication.isDebug) {
									// Responses are logged only in debug builds, because records
									// can contain health data.
									LogUtil.e("response = ", object.toString());
								}
								// The parsed object is passed on as its string form, so listeners
								// must parse it again themselves.
								mIsNetOkForString.isSuccess(object.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							// Swallowed: after a parse error the caller hears nothing, neither
							// success nor failure.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if (mIsNetOkForString != null) {
						// An empty or null error is replaced with errorError, so listeners never
						// receive an empty failure message.
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			String stringParam = BasicNetInfo.saveCommunity(communityCare,diseaseList,heartRateList,dealWithList,
					bloodglucoseList,bloodpressureList,temperatureList,drugUseInformationList,biochemistryAuditingList,
					surgeryList,injuryList,bloodTransfusionList,physicalCheck,imagingExamList,selfCheckOtherList);
			if (ExitApplication.isDebug) {
				// Request bodies can hold personal health data, so they are logged only in debug
				// builds.
				LogUtil.e("stringParam = ", stringParam);
			}
			// Sent after the listener is installed, so the response handler is already in place
			// when the reply arrives.
			req.requestServerForStringResult(Constant.URL + "/communityDiag/newCommuCare.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	/**
	 * Saves one section by mt_id through saveByType. Unlike saveCommunity2 to saveCommunity11, no
	 * type number is passed here; the builder call takes only mt_id and create_date.
	 */
	public void saveCommunity1(final Context context,final int mt_id,final String create_date) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// Built with the saveSelfDiagnose1 builder even though the endpoint is communityDiag.
			String stringParam = BasicNetInfo.saveSelfDiagnose1(mt_id,create_date);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	/**
	 * The literal 2 passed to the builder matches this method's suffix. saveCommunity3 to
	 * saveCommunity11 follow the same pairing, each sending its own number. Keep the number and
	 * the method paired when copying a method, because all of them post to the same saveByType
	 * URL.
	 */
	public void saveCommunity2(final Context context,final int mt_id,final HospitalDto hospitalDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The hospitalDto is serialized by the builder; a null argument is not checked here.
			String stringParam = BasicNetInfo.saveCommunity2(mt_id,hospitalDto,2);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveCommunity3(final Context context,final int mt_id,final String clinic_number) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The clinic number is sent with type 3. saveCommunity4 sends the same kind of
			// argument but with type 4.
			String stringParam = BasicNetInfo.saveCommunity3(mt_id,clinic_number,3);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveCommunity4(final Context context,final int mt_id,final String clinic_number) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// This call has the same shape as saveCommunity3, but it uses type 4 and the
			// saveCommunity4 builder.
			String stringParam = BasicNetInfo.saveCommunity4(mt_id,clinic_number,4);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveCommunity5(final Context context,final int mt_id,final ArrayList<Bloodpressure> bloodpressureList) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The saveSelfDiagnose4 builder is paired with type 5; the builder suffix is one lower
			// than the type number.
			String stringParam = BasicNetInfo.saveSelfDiagnose4(mt_id,bloodpressureList,5);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	public void saveCommunity6(final Context context,final int mt_id,final ArrayList<Bloodglucose> bloodglucoseList) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The saveSelfDiagnose5 builder is paired with type 6.
			String stringParam = BasicNetInfo.saveSelfDiagnose5(mt_id,bloodglucoseList,6);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void saveCommunity7(final Context context,final int mt_id,final ArrayList<Temperature> temperatureList) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The saveSelfDiagnose6 builder is paired with type 7.
			String stringParam = BasicNetInfo.saveSelfDiagnose6(mt_id,temperatureList,7);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	public void saveCommunity8(final Context context,final int mt_id,final String name) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// Sends the hospital name with type 8.
			String stringParam = BasicNetInfo.saveHospitalName(mt_id,name,8);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	public void saveCommunity9(final Context context,final int mt_id,final String main_suit) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// Sends main_suit as a string with type 9.
			String stringParam = BasicNetInfo.saveCommunity9(mt_id,main_suit,9);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	public void saveCommunity10(final Context context,final int mt_id,final String disease_history) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// Sends disease_history as a string with type 10.
			String stringParam = BasicNetInfo.saveCommunity10(mt_id,disease_history,10);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}


	public void saveCommunity11(final Context context,final int mt_id,final ArrayList<BiochemistryAuditing> biochemistryAuditingList) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					Object object;
					if (mIsNetOkForString != null) {
						try {
							object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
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
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The saveHospitalClinic14 builder is paired with type 11 here. The type number, not
			// the builder's suffix, decides what is sent.
			String stringParam = BasicNetInfo.saveHospitalClinic14(mt_id,biochemistryAuditingList,11);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
