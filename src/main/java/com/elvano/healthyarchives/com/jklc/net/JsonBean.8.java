package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.PerfectMyInfoEntity;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All request methods share one req and register a fresh listener on it before each send, so a
 * caller sees results only through mIsNetOkForString. Each method builds its parameter string,
 * logs it in debug builds, then posts it to Constant.URL plus its own action path.
 */
public class JsonBean {
	private JsonRequest req = new JsonRequest();
	/**
	 * Sent to isFailure when prepareForParse returns null. It is a JSON string, unlike errorError,
	 * so a failure handler may receive either JSON or plain text.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * Plain-text fallback sent to isFailure when the transport reports an empty or null error, so
	 * the caller never gets a blank message.
	 */
	private String errorError = "请求失败";
	ArrayList<String> url;

	private IsJsonBeanNetOkForString mIsNetOkForString;

	public void deleteMyCollection(Context mContext, int collection_id,
								   String collect_type) {
		try {
			// The listener is registered before the request is sent, so a reply that arrives
			// quickly still finds it.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					// With no outer listener set, the reply is parsed by no one and silently
					// dropped.
					if (mIsNetOkForString != null) {
						Object o;
						try {
							// A response that is not valid JSON throws here. It only prints a
							// stack trace, and neither isSuccess nor isFailure reaches the caller.
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								// The caller receives the toString of whatever prepareForParse
								// returned, not the raw response.
								mIsNetOkForString.isSuccess(o
										.toString());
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
						// TextUtils.isEmpty treats both null and "" as empty, so both become
						// errorError.
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.deleteMyCollection(
					collection_id, collect_type);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req
					.requestServerForStringResult(
							Constant.URL +
									"/myCollection/deleteMyCollection.action",
							stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Sends the filled-in entity through BasicNetInfo.perfectMyInfo. Callbacks follow the same
	 * rules as deleteMyCollection.
	 */
	public void perfectMyInfo(Context mContext, PerfectMyInfoEntity entity) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							// As in deleteMyCollection, non-JSON input reaches neither callback.
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.perfectMyInfo(entity);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL +
					"/user/completePersonInfo.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * pageNo and messageType pass through unchanged. Any paging or range rules are applied by
	 * BasicNetInfo and the server, not here.
	 */
	public void getMessageAlarm(Context mContext, int pageNo, int messageType) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o
										.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.getMessageAlarm(pageNo, messageType);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req
					.requestServerForStringResult(
							Constant.URL +
									"/messageOfPatient/findMessageOfPatient.action",
							stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Posts to the same action as getReadedMessage2 with the same parameters. This one also logs
	 * the URL outside the debug check.
	 */
	public void getReadedMessage(Context mContext, int mesId, int mesState) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.getReadedMessage(mesId, mesState);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			String url = Constant.URL +
					"/messageOfPatient/changeMessageState.action";
			// This log is not guarded by ExitApplication.isDebug, so it runs in every build.
			LogUtil.e("url ss ", url);
			req.requestServerForStringResult(
					url, stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Same request as getReadedMessage, without the unconditional URL log.
	 */
	public void getReadedMessage2(Context mContext, int mesId, int mesState) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.getReadedMessage(mesId, mesState);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL +
					"/messageOfPatient/changeMessageState.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * The body is only the common fields from BasicNetInfo.getBasicNetInfo(), with nothing
	 * request-specific added.
	 */
	public void getAllDoctors(Context mContext) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			JSONObject stringParam;
			stringParam = BasicNetInfo.getBasicNetInfo();
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam.toString());
			req.requestServerForStringResult(Constant.URL +
					"/friend/searchAllSignDoctor.action", stringParam.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * The topic id is the only request-specific parameter. The result text from the server is
	 * passed to the caller as-is after prepareForParse.
	 */
	public void getSignCircileShareUrl(Context mContext, int topicId) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o
										.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam;
			stringParam = BasicNetInfo.getSignCircileShareUrl(topicId);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam.toString());
			req
					.requestServerForStringResult(
							Constant.URL +
									"/signCircle/shareTopic.action",
							stringParam.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	public void getRongyunToken(Context mContext) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			JSONObject stringParam;
			stringParam = BasicNetInfo.getBasicNetInfo();
			// With no stored "userId", -1 is sent as user_id rather than skipping the request.
			int id = PreferenceUtils.getInt(mContext, "userId", -1);
			// user_id is added after the common fields, so it overwrites any "user_id" key those
			// fields might already hold.
			stringParam.put("user_id", id);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam.toString());
			req.requestServerForStringResult(Constant.URL +
					"/rongcloud/queryUserToken.action", stringParam.toString());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * searchKey is handed to BasicNetInfo without any empty or null check in this method.
	 */
	public void searchDiaglose(Context mContext, String searchKey, int type,
							   int searchNumber) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o
										.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.searchDiaglose(searchKey, type,
					searchNumber);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req
					.requestServerForStringResult(
							Constant.URL +
									"/medicalCheck/searchDiagnose.action",
							stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Same shape as searchDiaglose, but posts to searchDrug.action.
	 */
	public void searchDrugNew(Context mContext, String searchKey, int type,
							  int searchNumber) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o
										.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			String stringParam = BasicNetInfo.searchDrugNew(searchKey, type,
					searchNumber);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL +
					"/medicalCheck/searchDrug.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * type picks both the BasicNetInfo builder and the value passed into it. object must match
	 * what that builder expects for the type.
	 */
	public void saveMonitor(Context mContext, String date, int type,
							Object object, int isDre, int flag, String drecord) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						Object o;
						try {
							o = prepareForParse(new JSONObject(response));
							if (o != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", o.toString());
								mIsNetOkForString.isSuccess(o.toString());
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
						if (TextUtils.isEmpty(error))
							mIsNetOkForString.isFailure(errorError);
						else
							mIsNetOkForString.isFailure(error);
					}
				}
			});
			// For a type outside 1 to 21, no case matches, and the request is still sent with this
			// empty body.
			String stringParam = "";
			// The case numbers must stay in step with the monitor types used by callers and the
			// server. For example, 3 builds a blood pressure record and 20 builds a weight record,
			// all posted to the same saveMonitor.action.
			switch (type) {
				case 1:
					stringParam = BasicNetInfo.saveTemperature(date, type, object,
							isDre, flag, drecord);
					break;
				case 2:
					stringParam = BasicNetInfo.saveBloodGlucose(date, type,
							object, isDre, flag, drecord);
					break;
				case 3:
					stringParam = BasicNetInfo.saveBloodPressure(date, type,
							object, isDre, flag, drecord);
					break;
				case 4:
					stringParam = BasicNetInfo.saveLipids(date, type, object,
							isDre, flag, drecord);
					break;
				case 5:
					stringParam = BasicNetInfo.saveSport(date, type, object,
							isDre, flag, drecord);
					break;
				case 6:
					stringParam = BasicNetInfo.saveDietAndTaste(date, type,
							object, isDre, flag, drecord);
					break;
				case 7:
					stringParam = BasicNetInfo.saveFoodTypes(date, type,
							object, isDre, flag, drecord);
					break;
				case 8:
					stringParam = BasicNetInfo.saveStoolAndPeeTypes(date, type,
							object, isDre, flag, drecord);
					break;
				case 9:
					stringParam = BasicNetInfo.saveSleep(date, type, object,
							isDre, flag, drecord);
					break;
				case 10:
					stringParam = BasicNetInfo.saveLunarria(date, type, object,
							isDre, flag, drecord);
					break;
				case 11:
					stringParam = BasicNetInfo.saveLabor(date, type, object,
							isDre, flag, drecord);
					break;
				case 12:
					stringParam = BasicNetInfo.saveEmotion(date, type, object,
							isDre, flag, drecord);
					break;
				case 13:
					stringParam = BasicNetInfo.saveSweat(date, type, object,
							isDre, flag, drecord);
					break;
				case 14:
					stringParam = BasicNetInfo.saveTongue(date, type, object,
							isDre, flag, drecord);
					break;
				case 15:
					stringParam = BasicNetInfo.saveColdAndHot(date, type,
							object, isDre, flag, drecord);
					break;
				case 16:
					stringParam = BasicNetInfo.savePain(date, type, object,
							isDre, flag, drecord);
					break;
				case 17:
					stringParam = BasicNetInfo.saveSickLaw(date, type, object,
							isDre, flag, drecord);
					break;
				case 18:
					stringParam = BasicNetInfo.saveMonitorOther(date, type,
							object, isDre, flag, drecord);
					break;
				case 19:
					stringParam = BasicNetInfo.saveHeight(date, type, object,
							isDre, flag, drecord);
					break;
				case 20:
					stringParam = BasicNetInfo.saveWeight(date, type, object,
							isDre, flag, drecord);
					break;
				case 21:
					stringParam = BasicNetInfo.saveWaistline(date, type, object,
							isDre, flag, drecord);
					break;
			}
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			// Every monitor type shares this one endpoint. The server tells them apart by the type
			// carried inside stringParam.
			req.requestServerForStringResult(Constant.URL +
					"/healthMonitor/saveMonitor.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
