package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BasicInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one part of the discharge summary ("出院小结") at a time. Each part has its own type number
 * from 32 to 44, and every part goes to the same /inHospital/saveByType.action endpoint. All
 * public methods follow one pattern. First they set the listener, then they build the parameter
 * string with a BasicNetInfo helper, and then they post it.
 */
public class JsonBean {
	/**
	 * A single JsonRequest serves every method. Each call replaces its listener, so the last
	 * listener set is the one that receives a response.
	 */
	private JsonRequest req = new JsonRequest();

	/**
	 * Every result is passed on through this listener only when it is non-null. While it is null,
	 * responses and failures are dropped without notice.
	 */
	private IsJsonBeanNetOkForString mIsNetOkForString;
	/**
	 * Failure text for a response that prepareForParse turns into null. This one is a JSON object
	 * with errorCode -1, unlike errorError, which is plain text. A listener's isFailure must
	 * therefore accept both shapes.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * Used in isFailure when the request layer reports a null or empty error string. The caller
	 * always gets non-empty text.
	 */
	private String errorError = "请求失败";

	/**
	 * 保存出院小结信息 type : 32
	 * 
	 * @param context
	 * @param drugUseInformationList
	 * @param mt_id
	 * 
	 **/

	public void saveInHospital32(final Context context, final int mt_id,
			ArrayList<DrugUseInformation> drugUseInformationList) {
		try {
			// The listener is set before the request goes out, so the response is routed to the
			// handlers below.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							// The JSONObject constructor throws JSONException when the body is not
							// a JSON object. That includes null, empty or array bodies.
							JSONObject res = new JSONObject(response);

							// The extracted value is returned as its toString() form. A JSON
							// object or array reaches the caller as text that must be parsed
							// again.
							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								// This is the only path that calls isSuccess, and it runs only
								// when prepareForParse returns a non-null value.
								mIsNetOkForString.isSuccess(arrObj.toString());
							} else {
								// A null result is reported as a failure carrying the JSON-shaped
								// errorNull, not the server's own message.
								mIsNetOkForString.isFailure(errorNull);
							}

						} catch (JSONException e) {
							// On a parse error the exception is only printed. Neither isSuccess
							// nor isFailure reaches mIsNetOkForString.
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if (mIsNetOkForString != null) {
						// TextUtils.isEmpty treats both null and "" as empty, so both are replaced
						// by errorError.
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							// A non-empty error from the request layer is passed through
							// unchanged.
							mIsNetOkForString.isFailure(error);
						}
					}
				}
			});
			// The trailing 32 is the type number and must match this method's part of the summary.
			// The same holds for the constant in each sibling method.
			String stringParam =
					BasicNetInfo.saveSelfDiagnose13(mt_id,
							drugUseInformationList, 32);
			// The parameter string is logged in debug builds only.
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			// The endpoint is the same for every type. The server tells the parts apart only by
			// the type number inside stringParam.
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 33
	 * 
	 * @param context
	 * @param mt_id
	 * @param operation_content
	 */

	public void saveInHospital33(final Context context, final int mt_id,
			final ArrayList<Surgery> operation_content) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);
							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 33 carries the surgery list and is built by saveCommunity17 with type 33.
			String stringParam =
					BasicNetInfo.saveCommunity17(mt_id, operation_content, 33);

			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * 保存出院小结信息 type : 34
	 * 
	 * @param context
	 * @param mt_id
	 * @param physiotherapyDto
	 */

	public void saveInHospital34(final Context context, final int mt_id,
			final PhysiotherapyDto physiotherapyDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 34 sends one PhysiotherapyDto rather than a list.
			String stringParam =
					BasicNetInfo.saveSelfDiagnose12(mt_id, physiotherapyDto, 34);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * 保存出院小结信息 type : 35
	 * 
	 * @param context
	 * @param mt_id
	 * @param otherDealWithList2
	 * */

	public void saveInHospital35(final Context context, final int mt_id,
			final ArrayList<OtherDealWith> otherDealWithList2) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {

						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 35 sends the OtherDealWith list through saveHospitalClinic29 with type 35.
			String stringParam =
					BasicNetInfo.saveHospitalClinic29(mt_id,
							otherDealWithList2, 35);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * 保存出院小结信息 type : 36
	 * 
	 * @param context
	 * @param mt_id
	 * @param diseaseList2
	 * */
	public void saveInHospital36(final Context context, final int mt_id,
			final ArrayList<Disease> diseaseList2) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);
							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Unlike most siblings, no type number is passed here, so the helper must supply 36
			// itself.
			String stringParam =
					BasicNetInfo.saveInHospital36(mt_id, diseaseList2);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 37
	 * 
	 * @param context
	 * @param mt_id
	 * @param out_record
	 */
	public void saveInHospital37(final Context context, final int mt_id,
			final String out_record) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// No type number is passed here either, so the helper must supply 37.
			String stringParam =
					BasicNetInfo.saveInHospital37(mt_id, out_record);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 38
	 * 
	 * @param context
	 * @param mt_id
	 * @param disease_turn_back
	 */

	public void saveInHospital38(final Context context, final int mt_id,
			final String disease_turn_back) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);
							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			String stringParam =
					BasicNetInfo.saveSelfDiagnose17(mt_id,
							Integer.parseInt(disease_turn_back), 38);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * 保存出院小结信息 type : 39
	 * 
	 * @param context
	 * @param mt_id
	 * @param disease_turn_back_date
	 * */
	public void saveInHospital39(final Context context, final int mt_id,
			final String disease_turn_back_date) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);
							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// The date is passed as the given string and is not checked or reformatted here.
			String stringParam =
					BasicNetInfo.saveSelfDiagnose18(mt_id,
							disease_turn_back_date, 39);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 40
	 * 
	 * @param context
	 * @param mt_id
	 * @param img_urls
	 */
	public void saveInHospital40(final Context context, final int mt_id,
			final String img_urls) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// img_urls is sent as a single string, so any joining of several URLs happens in the
			// caller.
			String stringParam =
					BasicNetInfo.saveCommunity22(mt_id, img_urls, 40);

			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * 保存出院小结信息 type : 41
	 * 
	 * @param context
	 * @param mt_id
	 * @param data
	 */
	public void saveInHospital41(final Context context, final int mt_id,
			final String data) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 41 sends free-form string data through saveCommunity23.
			String stringParam = BasicNetInfo.saveCommunity23(mt_id, data, 41);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 42
	 * 
	 * @param context
	 * @param mt_id
	 * @param injuryList
	 */
	public void saveInHospital42(final Context context, final int mt_id,
			final ArrayList<Injury> injuryList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 42 sends the injury list through saveCommunity24.
			String stringParam =
					BasicNetInfo.saveCommunity24(mt_id, injuryList, 42);

			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 43
	 * 
	 * @param context
	 * @param mt_id
	 * @param bloodTransfusionList
	 */
	public void saveInHospital43(final Context context, final int mt_id,
			final ArrayList<BloodTransfusion> bloodTransfusionList) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// Type 43 sends the blood transfusion list through saveCommunity25.
			String stringParam =
					BasicNetInfo.saveCommunity25(mt_id, bloodTransfusionList,
							43);
			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * 保存出院小结信息 type : 44
	 * 
	 * @param context
	 * @param mt_id
	 * @param basicInfoDto
	 */
	public void saveInHospital44(final Context context, final int mt_id,
			final BasicInfoDto basicInfoDto) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject res = new JSONObject(response);

							Object arrObj = prepareForParse(res);
							if (arrObj != null) {
								if (ExitApplication.isDebug) {
									LogUtil.e("response = ", arrObj.toString());
								}
								mIsNetOkForString.isSuccess(arrObj.toString());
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
			// As with 36 and 37, the type number 44 is not passed and must come from
			// saveInHospital44.
			String stringParam =
					BasicNetInfo.saveInHospital44(mt_id, basicInfoDto);

			if (ExitApplication.isDebug) {
				LogUtil.e("stringParam = ", stringParam);
			}
			req.requestServerForStringResult(Constant.URL
					+ "/inHospital/saveByType.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

}
