package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds requests, sends them to the server and passes the parsed result
 * or the error text to the registered listener.
 */
public class JsonBean {

	/**
	 * This is the single listener slot. Every save method's callbacks read it when the response
	 * arrives, not when the request is sent, so a listener set or cleared in between decides who
	 * hears the result.
	 */
	private IsJsonBeanNetOkForString mIsNetOkForString;

	/**
	 * One JsonRequest is shared by all save methods. Each call replaces its string listener, so
	 * the listener registered last is the one on it.
	 */
	private JsonRequest req = new JsonRequest();

	/**
	 * This failure payload is JSON with errorCode -1. It is sent when the server answered but
	 * prepareForParse returned null, so callers can parse it like a server error.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * This failure text is plain, not JSON. It is used only when the transport reports an empty or
	 * null error, so listeners must accept both this form and the JSON form above.
	 */
	private String errorError = "请求失败";

	/**
	 * 保存就诊状况->饮食记录数据
	 */
	public void saveHospitalClinic17(Context context, final int mt_id, final String diet_content) {

		// Any exception from building the parameters or starting the request is logged here and
		// not reported to the listener, so in that case no isSuccess or isFailure call follows.
		try {
			// The listener is installed before the request is sent, so a reply that arrives
			// quickly still finds this handler rather than the one from an earlier call.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					// With no listener registered, the response is dropped without being parsed.
					if (mIsNetOkForString != null) {
						try {
							// The success callback passes on the result of prepareForParse, not
							// the raw response text.
							Object object = prepareForParse(new JSONObject(response));
							if (object != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", object.toString());
								}
								mIsNetOkForString.isSuccess(object.toString());
							} else {
								// A null parse result is reported as a failure, even though the
								// transport succeeded.
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							// Malformed JSON is only printed here, and neither callback of the
							// listener runs.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if (mIsNetOkForString != null) {
						// An empty error string is replaced by the fixed text so listeners never
						// receive "" or null.
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The trailing 17 is the record type sent to saveByType. It must match the type the
			// server expects for diet records, and every saveHospitalClinicN method passes its own
			// N.
			String stringParam = BasicNetInfo.saveHospitalClinic17(mt_id, diet_content, 17);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			// All these save methods post to the same saveByType endpoint. Only the type number
			// inside the parameters tells the records apart.
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存就诊状况->护理记录数据
	 */
	public void saveHospitalClinic18(Context context, final int mt_id, final String nursing_content) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 18 marks this record as nursing content for the shared endpoint.
			String stringParam = BasicNetInfo.saveHospitalClinic18(mt_id, nursing_content, 18);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存就诊状况->生活方式数据
	 */
	public void saveHospitalClinic19(Context context, final int mt_id, final String life_style_content) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 19 marks this record as lifestyle content for the shared endpoint.
			String stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, life_style_content, 19);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	// 医院就诊->针刺记录
	public void saveHospitalClinic20(Context context, final int mt_id, final AcupunctureDto acupunctureDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The builder name does not match this method, but the type passed is 20. That number,
			// not the builder, is what the endpoint sees as the record type.
			String stringParam = BasicNetInfo.saveSelfDiagnose10(mt_id, acupunctureDto, 20);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	// 医院就诊->拔罐记录
	public void saveHospitalClinic21(Context context, final int mt_id, final CuppingDto cuppingDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 21 is passed with the cupping DTO.
			String stringParam = BasicNetInfo.saveHospitalClinic21(mt_id, cuppingDto, 21);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	// 医院就诊->按摩记录
	public void saveHospitalClinic22(Context context, final int mt_id, final MassageDto massageDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The massage DTO is serialised by the saveSelfDiagnose9 builder, with type 22.
			String stringParam = BasicNetInfo.saveSelfDiagnose9(mt_id, massageDto, 22);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	// 医院就诊->灸术记录
	public void saveHospitalClinic23(Context context, final int mt_id, final MoxibustionDto moxibustionDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The moxibustion DTO is serialised by saveSelfDiagnose11, with type 23.
			String stringParam = BasicNetInfo.saveSelfDiagnose11(mt_id, moxibustionDto, 23);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	// 医院就诊->中药记录
	public void saveHospitalClinic24(Context context, final int mt_id, final ChineseMedicalDto chineseMedicalDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 24 is passed with the Chinese medicine DTO.
			String stringParam = BasicNetInfo.saveHospitalClinic24(mt_id, chineseMedicalDto, 24);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	//医院就诊->西医的检查
	public void saveHospitalClinic25(Context context, final int mt_id, final ArrayList<OtherDealWith> otherDealWithList1) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 25 uses the same OtherDealWith element type as type 29. Only the number
			// distinguishes the two lists on the server.
			String stringParam = BasicNetInfo.saveHospitalClinic25(mt_id, otherDealWithList1, 25);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	// 住院期间->用药信息
	public void saveHospitalClinic26(Context context, final int mt_id, final ArrayList<DrugUseInformation> drugUseInformationList) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The drug list is serialised by saveSelfDiagnose13, with type 26.
			String stringParam = BasicNetInfo.saveSelfDiagnose13(mt_id, drugUseInformationList, 26);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	// 住院期间->手术记录 
	public void saveHospitalClinic27(Context context, final int mt_id, final ArrayList<Surgery> operation_content) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The surgery list is serialised by saveCommunity17, with type 27.
			String stringParam = BasicNetInfo.saveCommunity17(mt_id, operation_content, 27);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	//医院就诊->物理治疗信息
	public void saveHospitalClinic28(Context context, final int mt_id, final PhysiotherapyDto physiotherapyDto) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// The physiotherapy DTO is serialised by saveSelfDiagnose12, with type 28.
			String stringParam = BasicNetInfo.saveSelfDiagnose12(mt_id, physiotherapyDto, 28);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	//医院就诊->其他诊治信息
	public void saveHospitalClinic29(Context context, final int mt_id, final ArrayList<OtherDealWith> otherDealWithList2) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object object = prepareForParse(new JSONObject(response));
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
			// Type 29 sends an OtherDealWith list like type 25. Swapping the two numbers would
			// file the list under the other category.
			String stringParam = BasicNetInfo.saveHospitalClinic29(mt_id, otherDealWithList2, 29);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
