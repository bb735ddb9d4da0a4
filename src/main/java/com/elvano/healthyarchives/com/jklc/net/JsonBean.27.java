package com.elvano.healthyarchives.com.jklc.net;

import android.text.TextUtils;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBean {
	private IsJsonBeanNetOkForString mIsNetOkForString;
	/**
	 * One JsonRequest is shared by every method of this bean. Each method replaces its listener
	 * just before sending, so a response is routed through whichever listener was set last on this
	 * instance.
	 */
	private JsonRequest req = new JsonRequest();
	/**
	 * This is the JSON failure body (errorCode -1) passed to isFailure when prepareForParse
	 * returns null. Callers that parse the failure text as JSON depend on this shape.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * This is the plain-text failure message used when the transport reports an empty or null
	 * error. Unlike errorNull, it is not JSON.
	 */
	private String errorError = "请求失败";

	/**
	 * 关键字查询健康咨询
	 */
	public void searchWord(String keyWords, int pageIndex, int pageSize) {
		try {
			// The listener must be installed before requestServerForStringResult is called,
			// because the request reports back through the listener current on req.
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {

							// A response that is not a JSON object throws JSONException, which is
							// only printed, so the caller receives neither isSuccess nor
							// isFailure.
							Object data = prepareForParse(new JSONObject(
									response));
							// When prepareForParse returns null, this group of methods passes the
							// original response text to isFailure. The guide, banner, basic and
							// history methods pass errorNull instead.
							if (data != null) {
								mIsNetOkForString.isSuccess(data.toString());

								// Logging happens after the caller's callback, so it shows the
								// same string the caller was given.
								if (ExitApplication.isDebug)
									Logger.d("获取检验审核url:\n");
								if (ExitApplication.isDebug)
									Logger.json(data.toString());
							} else {
								if (mIsNetOkForString != null) {
									mIsNetOkForString.isFailure(response);
								}
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						mIsNetOkForString.isFailure(err);
					}
				}
			});
			String pf = BasicNetInfo.searchWord(keyWords, pageIndex, pageSize);

			if (ExitApplication.isDebug)
				Logger.d("关键字查询健康咨询 " + pf);

			// The request path is appended to Constant.URL, so Constant.URL must not end with a
			// slash, or the URL gets a double one.
			req.requestServerForStringResult(Constant.URL + "/news/searchWord.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据id获取详情
	 */
	public void receiveNewsById(int id) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object data = prepareForParse(new JSONObject(
									response));
							if (data != null) {
								mIsNetOkForString.isSuccess(data.toString());

								if (ExitApplication.isDebug)
									Logger.d("根据id获取详情:\n");
								if (ExitApplication.isDebug)
									Logger.json(data.toString());
							} else {
								if (mIsNetOkForString != null) {
									mIsNetOkForString.isFailure(response);
								}
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						mIsNetOkForString.isFailure(err);
					}
				}
			});
			String pf = BasicNetInfo.receiveNewsById(id);

			if (ExitApplication.isDebug)
				Logger.d("根据id获取详情" + pf);

			req.requestServerForStringResult(Constant.URL + "/news/receiveNewsById.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检验名称查询（每个页面的生化检查）
	 * 
	 */
	public void searchExaminationNew(String keyword, int yeminum,
			int zhankainum) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object data = prepareForParse(new JSONObject(
									response));
							if (data != null) {
								mIsNetOkForString.isSuccess(data.toString());

								if (ExitApplication.isDebug)
									Logger.d("检验名称查询（每个页面的生化检查）:\n");
								if (ExitApplication.isDebug)
									Logger.json(data.toString());
							} else {
								if (mIsNetOkForString != null) {
									mIsNetOkForString.isFailure(response);
								}
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						mIsNetOkForString.isFailure(err);
					}
				}
			});
			// The keyword and both counts go to BasicNetInfo.searchExaminatio unchanged; this
			// method applies no range checks.
			String pf = BasicNetInfo.searchExaminatio(keyword, yeminum, zhankainum);

			if (ExitApplication.isDebug)
				Logger.d("检验名称查询（每个页面的生化检查）" + pf);

			req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchExamination.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回所需参数列表、单位列表、用法列表、方法列表
	 * 
	 */
	public void searchExamAllInfo(String itemName, String parameterName) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object data = prepareForParse(new JSONObject(
									response));
							if (data != null) {
								mIsNetOkForString.isSuccess(data.toString());

								if (ExitApplication.isDebug)
									Logger.d("返回所需参数列表、单位列表、用法列表、方法列表:\n");
								if (ExitApplication.isDebug)
									Logger.json(data.toString());
							} else {
								if (mIsNetOkForString != null) {
									mIsNetOkForString.isFailure(response);
								}
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						mIsNetOkForString.isFailure(err);
					}
				}
			});
			String pf = BasicNetInfo.searchExamAllInfo(itemName, parameterName);

			if (ExitApplication.isDebug)
				Logger.d("返回所需参数列表、单位列表、用法列表、方法列表" + pf);

			req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchExamAllInfo.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 省市区五级查询
	public void inquiryEconomizce(int quanxian, int quanxianId) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object data = prepareForParse(new JSONObject(
									response));
							if (data != null) {
								mIsNetOkForString.isSuccess(data.toString());

								// This debug text repeats the label from searchExamAllInfo, so log
								// output from the two calls looks alike.
								if (ExitApplication.isDebug)
									Logger.d("返回所需参数列表、单位列表、用法列表、方法列表:\n");
								if (ExitApplication.isDebug)
									Logger.json(data.toString());
							} else {
								if (mIsNetOkForString != null) {
									mIsNetOkForString.isFailure(response);
								}
							}

						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}
				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						mIsNetOkForString.isFailure(err);
					}
				}
			});
			String pf = BasicNetInfo.inquiryEconomize(quanxian, quanxianId);

			if (ExitApplication.isDebug)
				Logger.d("省市区五级查询接口---》省" + pf);

			req.requestServerForStringResult(Constant.URL + "/areaDic/queryArea.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Searches guide articles. Responses go through prepareForParse; a null result is reported as
	 * errorNull.
	 */
	public void searchGuideInquiry(String article, int yeminum) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object successResult = prepareForParse(new JSONObject(
									response));
							if (successResult != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ",
											successResult.toString());
								mIsNetOkForString.isSuccess(successResult
										.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						// An empty or null transport error is replaced with errorError, so callers
						// never receive an empty failure string.
						if (TextUtils.isEmpty(err)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(err);
						}
					}
				}
			});

			String pf = BasicNetInfo.searchGuideInquiry(article, yeminum);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", pf);
			// The path uses an underscore "class_method.action" form, unlike the slash paths used
			// by the news and medicalCheck requests.
			req.requestServerForStringResult(Constant.URL + "/guideInquiry_searchGuideInquiry.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Fetches one guide article by articleWzId. It uses the same success and failure mapping as
	 * searchGuideInquiry.
	 */
	public void articleDetails(int articleWzId) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object successResult = prepareForParse(new JSONObject(
									response));
							if (successResult != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ",
											successResult.toString());
								mIsNetOkForString.isSuccess(successResult
										.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(err)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(err);
						}
					}
				}
			});

			String pf = BasicNetInfo.articleDetails(articleWzId);
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", pf);
			req.requestServerForStringResult(Constant.URL + "/guideInquiry_selectGuideInquiry.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}

	}

	/**
	 * Loads the banner list. It takes no arguments, so the parameters come entirely from
	 * BasicNetInfo.obtainBanner.
	 */
	public void obtainBanner() {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object successResult = prepareForParse(new JSONObject(
									response));
							if (successResult != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ",
											successResult.toString());
								mIsNetOkForString.isSuccess(successResult
										.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}

				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(err)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(err);
						}
					}
				}
			});

			String pf = BasicNetInfo.obtainBanner();
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", pf);

			req.requestServerForStringResult(Constant.URL + "/medicalCheck/CarouselAll.action", pf);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Dispatches on requestStyle ("1" to "15") to one endpoint each. starTime and endTime apply
	 * only to styles 3 to 15, and type applies only to styles 6 and 8.
	 */
	public void obtainBasic(String userTtId, String starTime, String endTime,
			final String requestStyle, int type) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						// Only style "15" goes through prepareForParse, so only that style can
						// turn a response into errorNull. Every other style hands the raw response
						// body to the caller unparsed, so callers of different styles receive
						// differently shaped strings.
						if (TextUtils.equals(requestStyle,
								"15")) {// 药物使用
							try {
								Object successResult = prepareForParse(new JSONObject(
										response));
								if (successResult != null) {
									mIsNetOkForString.isSuccess(successResult
											.toString());
								} else {
									mIsNetOkForString.isFailure(errorNull);
								}
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						} else {
							mIsNetOkForString.isSuccess(response.toString());
						}

					}

				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(err)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(err);
						}
					}
				}
			});
			// requestStyle is compared with equals on the instance, so a null style throws here;
			// the outer catch only prints it, and no request is sent and no callback fires. A
			// style outside "1" to "15" also sends nothing, yet the listener above is still
			// installed.
			if (requestStyle.equals("1")) {
				// 一般情况
				String pf = BasicNetInfo.obtainBasic(userTtId);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/obtainBasic_obtainBasic.action", pf);
			} else if (requestStyle.equals("2")) {
				// 生活习惯
				String pf = BasicNetInfo.obtainBasic(userTtId);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/obtainLife_obtainLife.action", pf);
			} else if (requestStyle.equals("3")) {
				// 身高
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/obtainHeight_obtainHeight.action", pf);
			} else if (requestStyle.equals("4")) {
				// 体重
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/obtainHeight_obtainWeight.action", pf);
			} else if (requestStyle.equals("5")) {
				// 腰围
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/obtainHeight_obtainWaist.action", pf);
			} else if (requestStyle.equals("6")) {
				// 体温
				String pf = BasicNetInfo.waistTypdReq(userTtId, starTime,
						endTime, type);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherTemperature_otherTemperature.action", pf);
			} else if (requestStyle.equals("7")) {
				// 血压
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherBloodPressure_otherBloodPressure.action", pf);
			} else if (requestStyle.equals("8")) {
				// 体温
				String pf = BasicNetInfo.waistTypdReq(userTtId, starTime,
						endTime, type);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherTemperature_otherTemperature.action", pf);
			} else if (requestStyle.equals("9")) {
				// 血糖
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherBloodSugar_otherBloodSugar.action", pf);
			} else if (requestStyle.equals("10")) {
				// 血脂
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherBloodFat_otherBloodFat.action", pf);
			} else if (requestStyle.equals("11")) {
				// 生化
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherBiochemistry_otherBiochemistry.action", pf);
			} else if (requestStyle.equals("12")) {
				// 影像
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherBiochemistry_otherImageology.action", pf);
			} else if (requestStyle.equals("13")) {
				// 检验
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherTesting_otherTesting.action", pf);
			} else if (requestStyle.equals("14")) {
				// 量表评估
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherGaugeEvaluation_otherGaugeEvaluation.action", pf);
			} else if (requestStyle.equals("15")) {
				// 药物使用
				String pf = BasicNetInfo.heightOrWeightOrWaistReq(userTtId,
						starTime, endTime);
				if (ExitApplication.isDebug)
					LogUtil.e("stringParam = ", pf);
				req.requestServerForStringResult(Constant.URL + "/otherDrugs_otherDrugs.action", pf);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * @param type 1: 用户日期列表, 2: 时间查询
	 */
	public void obtainHistory(int type) {
		try {
			req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

				@Override
				public void isSuccess(String response) {
					if (mIsNetOkForString != null) {
						try {
							Object successResult = prepareForParse(new JSONObject(
									response));
							if (successResult != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ",
											successResult.toString());
								mIsNetOkForString.isSuccess(successResult
										.toString());
							} else {
								mIsNetOkForString.isFailure(errorNull);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}

					}

				}

				@Override
				public void isFailure(String err) {
					if (mIsNetOkForString != null) {
						if (TextUtils.isEmpty(err)) {
							mIsNetOkForString.isFailure(errorError);
						} else {
							mIsNetOkForString.isFailure(err);
						}
					}
				}
			});

			String pf = BasicNetInfo.obtainHistory();
			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", pf);
			// Both types send the same parameters and differ only in the endpoint. Any other type
			// installs the listener but sends nothing, so the caller never gets a callback.
			if (type == 1) {
				req.requestServerForStringResult(Constant.URL + "/newTest_obtainUserDateList.action", pf);
			} else if (type == 2) {
				req.requestServerForStringResult(Constant.URL + "/newTest_seleteTime.action", pf);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
