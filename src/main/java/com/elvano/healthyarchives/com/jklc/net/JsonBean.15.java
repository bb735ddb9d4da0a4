package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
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
 * 保存了页面的数据
 */
public class JsonBean {

	/**
	 * 网络请求处理类
	 */
	private JsonRequest req = new JsonRequest();

	/**
	 * 请求结果回调
	 */
	private IsJsonBeanNetOkForString mIsNetOkForString;
	
	/**
	 * 当无响应时
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * 通常错误
	 */
	private String errorError = "请求失败";

	/**
	 * 保存第12个模块数据——疾病
	 * @param context
	 * @param mt_id
	 * @param list
	 */
	public void saveCommunity12(Context context, int mt_id,
			ArrayList<Disease> list) {
		try {

			// The listener is stored on the single shared req, so each save method replaces
			// whatever listener an earlier call set. Only the most recently set listener is held
			// when a response arrives.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					// With no callback registered, the response is dropped, though the request is
					// still sent.
					if (mIsNetOkForString != null) {
						try {
							// The raw body must be a JSON object. If it is not, the JSONException
							// is caught below and the caller gets neither isSuccess nor isFailure.
							Object ob = prepareForParse(new JSONObject(result));
							// A null from prepareForParse is reported as a failure carrying
							// errorNull, a JSON string with errorCode -1, not as an empty success.
							if (ob != null) {
								// The response is logged only in debug builds.
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								// The caller receives the re-serialized result of prepareForParse,
								// not the raw response text.
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							// Parse errors stop here: the callback is not told about them.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						// An empty or null error code is replaced by errorError, which is plain
						// text. Callers may therefore receive either plain text or the JSON in
						// errorNull as the failure argument.
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// The trailing 12 is the module number this method saves. Each saveCommunityN passes
			// its own N, and every method from 13 on posts to the same saveByType action.
			String stringParam = BasicNetInfo.saveSelfDiagnose2(mt_id, list, 12);
			if (ExitApplication.isDebug) {
				// The request body is logged only in debug builds, because it may contain the
				// patient's record data.
				LogUtil.e("stringParam = ", stringParam);
			}
			// Posted only after the listener is set, so the response is routed through this call's
			// listener.
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			// Any exception while building the parameters or starting the request ends here. No
			// request goes out and the callback is not notified.
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存第12个模块数据——疾病
	 * @param context
	 * @param mt_id
	 * @param list
	 */
	public void saveOtherClinic12(Context context, int mt_id,
			ArrayList<Disease> list) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Builds the same module-12 payload as saveCommunity12; only the endpoint below
			// differs.
			String stringParam = BasicNetInfo.saveSelfDiagnose2(mt_id, list, 12);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			// This is the only method that posts to the otherTreatment endpoint instead of
			// communityDiag.
			req.requestServerForStringResult(Constant.URL
					+ "/otherTreatment/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存第13个模块数据——按摩
	 * @param context
	 * @param mt_id
	 * @param dto
	 */
	public void saveCommunity13(Context context, int mt_id,
			MassageDto dto) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 13 sends a single massage object rather than a list.
			String stringParam = BasicNetInfo.saveSelfDiagnose9(mt_id, dto, 13);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存第14个模块数据——针灸
	 * @param context
	 * @param mt_id
	 * @param dto
	 */
	public void saveCommunity14(Context context, int mt_id,
			AcupunctureDto dto) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 14 sends a single acupuncture object.
			String stringParam = BasicNetInfo.saveSelfDiagnose10(mt_id, dto, 14);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存第15个模块数据——艾灸
	 * @param context
	 * @param mt_id
	 * @param dto
	 */
	public void saveCommunity15(Context context, int mt_id,
			MoxibustionDto dto) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 15 sends a single moxibustion object.
			String stringParam = BasicNetInfo.saveSelfDiagnose11(mt_id, dto, 15);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存第16个模块数据——理疗
	 * @param context
	 * @param mt_id
	 * @param dto
	 */
	public void saveCommunity16(Context context, int mt_id,
			PhysiotherapyDto dto) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 16 sends a single physiotherapy object.
			String stringParam = BasicNetInfo.saveSelfDiagnose12(mt_id, dto,
					16);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	

	/**
	 * 保存第17个模块数据 —— 手术史
	 * @param context
	 * @param mt_id
	 * @param surgeries
	 */
	public void saveCommunity17(Context context, int mt_id,
			ArrayList<Surgery> surgeries) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 17 sends the surgery list.
			String stringParam = BasicNetInfo.saveCommunity17(mt_id,
					surgeries, 17);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 保存第18个模块数据 —— 药物使用史
	 * @param context
	 * @param mt_id
	 * @param list
	 */
	public void saveCommunity18(Context context, int mt_id,
			ArrayList<DrugUseInformation> list) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 18 sends the list of drug use records.
			String stringParam = BasicNetInfo.saveSelfDiagnose13(mt_id, list,
					18);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存第19个模块数据 —— 其他处理
	 * @param context
	 * @param mt_id
	 * @param list
	 */
	public void saveCommunity19(Context context, int mt_id,
			ArrayList<OtherDealWith> list) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// Module 19 sends the list of other treatments.
			String stringParam = BasicNetInfo.saveSelfDiagnose15(mt_id, list,
					19);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 第20个  转回类型
	 * @param context
	 * @param mt_id
	 * @param disease_turn_back
	 */
	public void saveCommunity20(Context context, int mt_id,
			String disease_turn_back) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// disease_turn_back must hold a decimal integer such as "2". Otherwise
			// Integer.parseInt throws NumberFormatException, the outer catch logs it, no request
			// is sent and no callback is invoked.
			String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id,
					Integer.parseInt(disease_turn_back), 20);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 第21个  转回日期
	 * @param context
	 * @param mt_id
	 * @param disease_turn_back_date
	 */
	public void saveCommunity21(Context context, int mt_id,
			String disease_turn_back_date) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// The date string is passed through as given; its format is not checked here.
			String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id,
					disease_turn_back_date, 21);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other save methods, this catch writes to LogUtil only in debug builds.
			// The stack trace is still printed every time.
			if (ExitApplication.isDebug) {
				LogUtil.e("IOException = ", e.toString());
			}
		}
	}
	
	/**
	 * 第22个  图片地址
	 * @param context
	 * @param mt_id
	 * @param img_urls
	 */
	public void saveCommunity22(Context context, int mt_id,
			String img_urls) {
		try {

			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// img_urls is passed through as a single string without being split here.
			String stringParam = BasicNetInfo.saveCommunity22(mt_id,
					img_urls, 22);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
	
	/**
	 * 第23个模块数据
	 * @param context
	 * @param mt_id
	 * @param data
	 */
	public void saveCommunity23(Context context, int mt_id,
			String data) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String result) {
					if (mIsNetOkForString != null) {
						try {
							Object ob = prepareForParse(new JSONObject(result));
							if (ob != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", ob.toString());
								}
								mIsNetOkForString.isSuccess(ob.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorCode) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(errorCode)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(errorCode);
						}
					}
				}
			});

			// data is forwarded unchanged as the module-23 payload.
			String stringParam = BasicNetInfo.saveCommunity23(mt_id,
					data, 23);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/communityDiag/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}
}
