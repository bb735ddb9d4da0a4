package com.elvano.healthyarchives.com.jklc.net;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistoryDto;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps each server call: builds the request body, sends it to a path under Constant.URL, and
 * hands the parsed reply to mIsNetOkForString. One JsonRequest is shared by all methods, so each
 * call replaces the listener left by the previous call.
 */
public class JsonBean {
	// 网络请求
	private JsonRequest req = new JsonRequest();
	// 回调接口
	private IsJsonBeanNetOkForString mIsNetOkForString;

	/**
	 * 保存历史 残疾史(残疾)
	 * 
	 * @param operation
	 */

	public void saveDisableHistory(DisabilityHistoryDto operation) {
		try {
			// The listener must be set before requestServerForStringResult runs so the reply
			// reaches this call's handler. A later call on the same object replaces it, and a
			// reply that arrives after that goes to the newer handler.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							// A body that is not a JSON object throws JSONException here. It is
							// only printed, so the caller gets neither callback.
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							// A null from prepareForParse sends the raw, unparsed response to
							// isFailure. A non-null result is passed on as its toString() form.
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					// On transport failure this method passes the error text to isSuccess, not
					// isFailure. A caller of this method must tell the two cases apart from the
					// text itself.
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			// Disability, menses, family, occupational, vaccination and lifestyle records all post
			// to the same saveByType path. Only the body built by BasicNetInfo differs between
			// them.
			String basicNetInfo = BasicNetInfo.stringForDisable(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			// A null return is possible and is only guarded here for the debug log; the result is
			// not otherwise used.
			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存历史 月经史
	 * 
	 * @param operation
	 */

	public void saveYuejingHistory(Menses operation) {
		// Same flow as saveDisableHistory, with the body built from a Menses record.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo
					.stringForYuejing(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存历史家族史
	 * 
	 * @param operation
	 */

	public void saveFamilyHistory(FamilyHistory operation) {
		// Same flow as saveDisableHistory, with the body built from a FamilyHistory record.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo
					.stringForFamily(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存历史 职业暴露史
	 * 
	 * @param operation
	 */

	public void saveProfissionHistory(
			OccupationalRiskHIstory operation) {
		// Same flow as saveDisableHistory, with the body built from an OccupationalRiskHIstory
		// record.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.stringForProfission(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存历史 预防接种史
	 * 
	 */

	public void saveVaccinationHistory(VaccineHistoryDto operation) {
		// Same flow as saveDisableHistory, with the body built from a VaccineHistoryDto record.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo
					.stringForVaccination(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 第10条 生活方式
	 * 
	 * @param operation
	 */

	public void saveLife(DomesticInstallation operation) {

		// Same flow as saveDisableHistory, with the body built from a DomesticInstallation record.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.stringForLife(operation);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/illHistory/saveByType.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 获取历史信息
	 */
	public void getIllHistoryInfo(int type) {
		// This instance is never read below.
		AllTestData data = new AllTestData();

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								if (ExitApplication.isDebug)
									LogUtil.e("Object ", result.toString());
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				// Unlike the save methods, the fetch methods route transport failures to
				// isFailure.
				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isFailure(errorMsg);
				}
			});

			JSONObject param = BasicNetInfo.getBasicNetInfo();

			// When no userId is stored, -1 is sent as user_id, and the request still goes out.
			int user_id = PreferenceUtils.getInt(ExitApplication.context,
					"userId", -1);

			// user_id and type are added to the shared base fields. If the base object already
			// held either key, put overwrites it.
			param.put("user_id", user_id);
			param.put("type", type);

			if (ExitApplication.isDebug)
				LogUtil.e("param ", param.toString());

			// The return value is ignored here; only the listener delivers the result.
			req.requestServerForStringResult(Constant.URL
					+ "/illHistory/infoList.action", param.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 历史 第 一 二 三 四 五 六 七 八 九 条获取
	 */
	public void getInfo(String url) {
		// url is appended directly to Constant.URL, so it must begin with the path separator, for
		// example "/illHistory/infoList.action".
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								if (ExitApplication.isDebug)
									LogUtil.e("Object != null ",
											result.toString());
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isFailure(errorMsg);
				}
			});

			JSONObject param = BasicNetInfo.getBasicNetInfo();

			int user_id = PreferenceUtils.getInt(ExitApplication.context,
					"userId", -1);

			// Sends only the base fields plus user_id; a missing userId is sent as -1.
			param.put("user_id", user_id);

			if (ExitApplication.isDebug)
				LogUtil.e("param ", param.toString());

			req.requestServerForStringResult(Constant.URL
					+ url, param.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取历史
	 * 
	 * @param url
	 * @param page_index
	 * @param page_size
	 */
	public void getInfo(String url, int page_index, int page_size) {
		// The page_index and page_size pair goes into the body from
		// BasicNetInfo.getListSelfDiagnose whatever url is given. The target endpoint must accept
		// that body.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								if (ExitApplication.isDebug)
									LogUtil.e("Object ", result.toString());
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isFailure(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.getListSelfDiagnose(page_index,
					page_size);

			req.requestServerForStringResult(Constant.URL
					+ url, basicNetInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取分享内容
	 * 
	 * @param newsId
	 * 
	 * @param typeTitle
	 */
	public void getShareContents(int newsId, String typeTitle) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.getShareUrl(newsId, typeTitle);

			// This log line runs in release builds too, since it is not wrapped in the isDebug
			// check.
			LogUtil.e("shareUrl = ", basicNetInfo);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/news/receiveSharedAddress.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查更新
	 */
	public void checkVersion() {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			JSONObject basicNetInfo = BasicNetInfo.getBasicNetInfo();

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/version/queryVersion.action", basicNetInfo.toString());

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 签约医生
	 */

	public void getSignDoctor(int friend_type, int user_id) {
		// Sends a request for user_id with the given friend_type; transport errors reach
		// isSuccess.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							// The raw response is logged in debug builds before it is parsed, so
							// it can be seen even if parsing then throws.
							if (ExitApplication.isDebug)
								LogUtil.e("respose = ", response);
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.stringForSignDoctor(friend_type,
					user_id);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/friend/applyFriendOfPerson.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索 签约医生
	 * 
	 */

	public void searchSignDoctor(String phoneNumber, int queryUserId, int type) {
		// Any of phoneNumber, queryUserId or type may be used by the server; all three are passed
		// to the body builder unchanged.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							if (ExitApplication.isDebug)
								LogUtil.e("respose = ", response);
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.stringForSearchDoctor(phoneNumber,
					queryUserId, type);

			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/friend/queryFriend.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 增加签约医生
	 * 
	 */

	public void addSignDoctor(int friend_id, String friend_name,
			String remark, String friend_image, String sex) {
		// All five values go into the addFriend body as given.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							if (ExitApplication.isDebug)
								LogUtil.e("respose = ", response);
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.stringForAddDoctor(friend_id,
					friend_name, remark, friend_image, sex);
			// This log line is not limited to debug builds.
			LogUtil.e("basicNetInfo = ", basicNetInfo.toString());
			JSONObject res = req.requestServerForStringResult(Constant.URL
					+ "/friend/addFriend.action", basicNetInfo);

			if (ExitApplication.isDebug && null != res) {

				LogUtil.e("res = ", res.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 医生同意签约
	 * 
	 * @param friend_id
	 */
	public void acceptApplication(int friend_id) {

		// The body holds friend_id only; the return value is ignored and the listener carries the
		// result.
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			// The same body builder serves both approveFriendApply here and deleteFriend below.
			String basicNetInfo = BasicNetInfo.acceptApplication(friend_id);
			req.requestServerForStringResult(Constant.URL
					+ "/friend/approveFriendApply.action", basicNetInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the friend_id body to deleteFriend. A transport failure reaches the caller through
	 * isSuccess.
	 */
	public void deleteFriendType(int friend_id) {

		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							if (ExitApplication.isDebug)
								LogUtil.e("respose = ", response);
							JSONObject jsonObject = new JSONObject(response);
							Object result = prepareForParse(jsonObject);
							if (null != result) {
								mIsNetOkForString.isSuccess(result.toString());
							} else {
								if (mIsNetOkForString != null)
									mIsNetOkForString.isFailure(response);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String errorMsg) {
					if (mIsNetOkForString != null)
						mIsNetOkForString.isSuccess(errorMsg);
				}
			});

			String basicNetInfo = BasicNetInfo.acceptApplication(friend_id);
			req.requestServerForStringResult(Constant.URL
					+ "/friend/deleteFriend.action", basicNetInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
