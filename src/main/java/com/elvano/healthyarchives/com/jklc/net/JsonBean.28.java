package com.elvano.healthyarchives.com.jklc.net;

import android.text.TextUtils;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.net.JsonRequest.IsNetOkForString;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one shared JsonRequest. Each public method sets a new listener on it and then sends one
 * request, so a second call before the first reply arrives replaces the first call's listener.
 * Every reply is then routed through whichever listener was set last.
 */
public class JsonBean {

	/**
	 * Shared by every request method. The listener set on it is overwritten on each call, not
	 * queued.
	 */
	private JsonRequest req = new JsonRequest();

	/**
	 * Caller-supplied receiver for results. When it is null, both success and failure replies are
	 * dropped silently, including parse errors.
	 */
	private IsJsonBeanNetOkForString mIsNetOkForString;

	/**
	 * Sent through isFailure when prepareForParse returns null. The caller gets a JSON object
	 * string with errorCode -1, not a plain message.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * Plain-text failure message used when the transport reports an empty or null error. Note that
	 * it is not JSON, unlike errorNull.
	 */
	private String errorError = "请求失败";

	/**
	 * obtain Expert
	 */
	public void obtainExpert() {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							// A reply that is not valid JSON throws JSONException here and is only
							// printed. Neither isSuccess nor isFailure reaches the caller, so a
							// waiting UI gets no callback.
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								// The caller receives the re-serialized result of prepareForParse,
								// not the raw server string. Its field order and format follow
								// JSONObject.toString.
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void isFailure(String error) {
					if (mIsNetOkForString != null) {
						// TextUtils.isEmpty treats both null and "" as empty. This way the caller
						// never receives an empty failure string.
						if (TextUtils.isEmpty(error)) {
							mIsNetOkForString.isFailure(errorError);
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// The body is built before the request is sent. An exception here is caught below, and
			// the listener already set stays in place without firing.
			String stringParam = BasicNetInfo.obtainExpert();

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			// The endpoint is Constant.URL plus a fixed action path. Only this suffix differs
			// between the methods of this class.
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_lookopExpertList.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain Single Expert
	 */
	public void obtainSingleExpert(int expertId) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainSingleExpert(expertId);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_lookopOneExpert.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Add Expert
	 */
	public void obtainAddExpert(int expertId) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainAddExpert(expertId);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/friend/addExpert.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Add Or Amend
	 */
	public void obtainAddOrAmend(int addOrAmendState, Object testObject,
                                 String date) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// addOrAmendState, testObject and date are passed through unchanged. Their meaning and
			// checks belong to BasicNetInfo.
			String stringParam = BasicNetInfo.obtainAddOrAmend(
					addOrAmendState, testObject, date);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_insertUserNewTest.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain One Day All Data
	 */
	public void obtainOneDayAllData(int mId) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainOneDayAllData(mId);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_lookupAllTest.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * One Day One Data
	 */
	public void obtainOneDayOneData(int mId, int mType) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainOneDayOneData(mId, mType);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_lookupOneOfThem.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain Contrast Test
	 */
	public void obtainContrastTest(int type, String date, int score) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainContrastTest(type,
					date, score);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_whetherItCanBeOrNotContrast.action",
					stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain Data Comparison
	 */
	public void obtainDataComparison(int mId, int contrastId, int mType) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainDataComparison(mId,
					contrastId, mType);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/newTest_ContrastTwo.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain Home
	 */
	public void obtainHome() {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			String stringParam = BasicNetInfo.obtainHome();

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/homeArticle_homeAllArticle.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * obtain Naturopathy
	 */
	public void obtainNaturopathy(int fabulousPageNum) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// fabulousPageNum is passed straight through as the paging value. No range check is
			// done here.
			String stringParam = BasicNetInfo
					.obtainNaturopathy(fabulousPageNum);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/homeArticle_obtainNaturalTherapy.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Naturopathy Execute ThumbUp
	 */
	public void NaturopathyThumbUp(int mId, int mType, String mFlag) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// The same body is built for both endpoints, so mFlag affects only the URL.
			String stringParam = BasicNetInfo.
					getNaturopathyThumbUp(mId, mType);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);

			// A null mFlag throws NullPointerException, which the catch below only logs. Any value
			// other than "A" or "B" sends no request at all, and the listener set above never
			// fires.
			if (mFlag.equals("A"))
				req.requestServerForStringResult(Constant.URL
						+ "/homeArticle_naturalThumbupNum.action", stringParam);
			else if (mFlag.equals("B"))
				req.requestServerForStringResult(Constant.URL
						+ "/homeArticle_classiccaseThumbupNum.action",
						stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * common ThumbUp
	 */
	public void commonThumbUp(int mId, int mCategoryType, int mType) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// mCategoryType and mType are forwarded as they are. Despite the method name, the
			// target is the natural-article details action.
			String stringParam = BasicNetInfo.getcommonThumbUp(mId,
					mCategoryType, mType);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);
			req.requestServerForStringResult(Constant.URL
					+ "/homeArticle_detailsNaturalArticle.action", stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

	/**
	 * Set Naturopathy Comment
	 */
	public void setNaturopathyComment(int mtId, int id,
                                      int type, String content,
                                      int commentType, int audioLength,
                                      String mFrom) {
		try {

			// 设置监听
			req.setIsNetOkForStringListener(new IsNetOkForString() {

				@Override
				public void isSuccess(String resultStr) {
					if (mIsNetOkForString != null) {
						try {
							Object res = prepareForParse(new JSONObject(
									resultStr));
							if (res != null) {
								if (ExitApplication.isDebug)
									LogUtil.e("response = ", res.toString());
								mIsNetOkForString.isSuccess(res.toString());
							} else
								mIsNetOkForString.isFailure(errorNull);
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
						} else
							mIsNetOkForString.isFailure(error);
					}
				}
			});

			// The body is built before mFrom is checked, so an invalid mFrom still runs the
			// builder but sends nothing.
			String stringParam = BasicNetInfo.setNaturopathyComment(
					mtId, id, type, content, commentType,
					audioLength);

			if (ExitApplication.isDebug)
				LogUtil.e("stringParam = ", stringParam);

			// A null mFrom throws NullPointerException, which is caught and logged. Values other
			// than "A" or "B" leave the listener set above without any callback.
			if (mFrom.equals("A"))
				req.requestServerForStringResult(Constant.URL
								+ "/homeArticle_naturalCommentNum.action",
						stringParam);
			else if (mFrom.equals("B"))
				req.requestServerForStringResult(Constant.URL
								+ "/homeArticle_classiccaseCommentNum.action",
						stringParam);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("IOException = ", e.toString());
		}
	}

}
