package com.elvano.healthyarchives.com.jklc.net;
import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseTest;
import com.elvano.healthyarchives.com.jklc.entity.GetAllInfomations;
import com.elvano.healthyarchives.com.jklc.entity.GetHealthTestList;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthCareProduction;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugUse;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugAdverseReactions;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.DrugMapList;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugName;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.UserSuggestion;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInformation;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalInformation;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.InjuryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.PerfectMyInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.BasicInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.DoctorDto;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ScreenUtil;
import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import com.orhanobut.logger.Logger;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import java.util.List;
import com.elvano.healthyarchives.com.jklc.net.JsonRequest.IsNetOkForString;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.entity.Resume;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlucoseEnAll;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckCode;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckCode2;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.HistoryRecord;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.ModifyPassword2;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.entity.Register3;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the JSON HTTP calls for patient, clinic, nutrition, test and news data. All methods share
 * one JsonRequest, so the listener a method installs replaces the one set by any earlier call; two
 * overlapping calls on one instance report through whichever listener was set last.
 */
/**
 * Wraps each server action: sets a one-shot listener on the shared JsonRequest, then sends the
 * request. Each call replaces the previous listener, so two overlapping calls on one instance
 * route both responses to the last listener set.
 */
/**
 * Sends JSON requests to the server and hands the parsed results back through a listener.
 */
/**
 * Sends the app's record changes to the server as JSON and passes each reply on through
 * mIsNetOkForString. Every public method follows the same order: install a reply listener on req,
 * build the request body, post it to Constant.URL plus a path. Exceptions are caught and printed,
 * never rethrown, so callers learn the outcome only through the callback.
 */
/**
 * Wraps each server call: builds the request body, sends it to a path under Constant.URL, and
 * hands the parsed reply to mIsNetOkForString. One JsonRequest is shared by all methods, so each
 * call replaces the listener left by the previous call.
 */
/**
 * Every request method below sets the listener on the single shared req before sending.
 * Overlapping calls on one instance therefore share one listener slot, so callers should not rely
 * on two requests from the same JsonBean running at once.
 */
/**
 * All request methods share one req and register a fresh listener on it before each send, so a
 * caller sees results only through mIsNetOkForString. Each method builds its parameter string,
 * logs it in debug builds, then posts it to Constant.URL plus its own action path.
 */
/**
 * Each public method here builds a request body with BasicNetInfo, posts it to one endpoint under
 * Constant.URL, and relays the reply to mIsNetOkForString. All methods share one JsonRequest and
 * one outgoing callback, so each call sets a fresh listener on req before it sends.
 */
/**
 * Sends one numbered section of a self-diagnosis record per call, always to the same
 * saveByType.action endpoint. The trailing number passed to BasicNetInfo (7 to 18) tells the
 * server which section the payload holds. Section 16 is the exception: its builder takes no such
 * number.
 */
/**
 * Wraps each server action in a request on one shared JsonRequest and reports the outcome through
 * mIsNetOkForString as a success string or a failure string.
 */
/**
 * Sends each "other treatment" record type to the server through one shared JsonRequest and passes
 * the outcome on to the single IsJsonBeanNetOkForString listener held in mIsNetOkForString.
 */
/**
 * "Other clinic" save operations: each sends a request and passes the parsed
 * reply or the error to the registered listener.
 */
/**
 * 帮助bean的解析以及调用网络请求
 */
/**
 * 保存了页面的数据
 */
/**
 * Sends single fields of a visit record to the server, one method per field, and reports results
 * through mIsNetOkForString.
 */
/**
 * Builds requests, sends them to the server and passes the parsed result
 * or the error text to the registered listener.
 */
/**
 * Wraps one JsonRequest and forwards its results to a single listener. Each save method replaces
 * req's listener before sending, so two overlapping calls on the same instance share one listener,
 * and the earlier call's response is handled by whichever listener was set last.
 */
// In-hospital save requests: each one builds a request, forwards the server reply
// to the listener, and reports errors.
/**
 * Sends each in-hospital record type to the same "/inHospital/saveByType.action" endpoint and
 * reports the outcome through mIsNetOkForString. Every save method follows one pattern. It first
 * installs a response listener on the shared req, then builds the request body, then posts it.
 * Results come back only through the listener, never through a return value.
 */
/**
 * Sends one part of the discharge summary ("出院小结") at a time. Each part has its own type number
 * from 32 to 44, and every part goes to the same /inHospital/saveByType.action endpoint. All
 * public methods follow one pattern. First they set the listener, then they build the parameter
 * string with a BasicNetInfo helper, and then they post it.
 */
/**
 * Wraps the app's server calls. Each public method sends one request through the shared
 * JsonRequest and reports the outcome to mIsNetOkForString as a single string on either the
 * success or the failure path.
 */
/**
 * Network calls that add, update, fetch and upload health-record data,
 * and the listener setters.
 */
/**
 * Wraps the settings, examination, family, verification-code, registration and profile endpoints.
 * Each public method sends one request and reports the result through mIsNetOkForString. All of
 * them share the one JsonRequest held in req.
 */
/**
 * Every request method reuses this one JsonRequest. Each call installs its own listener on it and
 * then sends, so responses are handled by whatever listener was installed last.
 */
/**
 * Wraps one shared JsonRequest. Each public method sets a new listener on it and then sends one
 * request, so a second call before the first reply arrives replaces the first call's listener.
 * Every reply is then routed through whichever listener was set last.
 */
/**
 * Wraps each server call: it builds the request parameters, posts them to one action under
 * Constant.URL and passes the parsed outcome to mIsNetOkForString. All methods share the single
 * JsonRequest in req.
 */
public class JsonBean {

    /**
     * String-based result callback: isSuccess gets the parsed result's toString(), and isFailure
     * gets an error text or raw body.
     */
    /**
     * Callback for calls that pass back the server's text. Every request method here reports
     * through this one listener.
     */
    public interface IsJsonBeanNetOkForString {
        public void isSuccess(String response);

        public void isFailure(String error);
    }

    /**
     * Result callback without a payload; no method shown here uses it.
     */
    /**
     * Callback for calls that report only success or failure. Only the stored field is set by
     * setIsNetOkListener; the methods here report through IsJsonBeanNetOkForString.
     */
    public interface IsJsonBeanNetOk {
        public void isSuccess();

        public void isFailure();
    }

    /**
     * One JsonRequest per JsonBean. Its listener is overwritten by every method here, so
     * concurrent requests need separate JsonBean instances.
     */
    /**
     * One request object is shared by every method here; each method sets its own listener on it
     * right before sending, so a response is handled by whichever listener was set last.
     */
    /**
     * One JsonRequest is shared by every method. Each call replaces its listener, so if two
     * requests overlap on one JsonBean, the earlier reply may go to the later call's listener.
     */
    // 网络请求
    /**
	 * One request object is reused by every method, so the listener set by the latest call is the
	 * one it holds when a response arrives.
	 */
    /**
	 * There is a single JsonRequest per JsonBean, and each save method replaces its listener
	 * before sending. If two saves overlap on one instance, the later listener handles both
	 * responses. Either use one instance per request or wait for a callback before starting the
	 * next save.
	 */
    /**
     * All methods share this instance. Each call replaces its listener before sending, so the
     * result is handled by whichever listener was set last.
     */
    /**
     * All save methods share this one request object. Each call replaces its string listener, so
     * if a second save starts before the first one answers, the first answer goes to the listener
     * of the second call.
     */
    /**
     * One request object is shared by every save method here. Each call installs its own callback
     * on it before sending.
     */
    /**
	 * Every save method below installs its own listener on this single request object before
	 * sending, so each call replaces the listener left by the previous call.
	 */
    /**
	 * 网络请求处理类
	 */
    /**
     * One request object serves every save method in this instance. Each call registers its own
     * listener on it before sending.
     */
    /**
     * All save methods share one JsonRequest. Each call replaces its listener, so a later call
     * changes where the reply to an earlier call goes.
     */
    /**
	 * One JsonRequest is shared by all save methods. Each call replaces its string listener, so
	 * the listener registered last is the one on it.
	 */
    /**
     * We have a JsonRequest instance
     */
    /**
	 * A single JsonRequest serves every method. Each call replaces its listener, so the last
	 * listener set is the one that receives a response.
	 */
    /**
     * One JsonRequest serves every method. Each call installs a new listener on it, so starting a
     * second call on this instance replaces the listener of the first.
     */
    /**
     * One JsonRequest serves every call on this instance. Each method replaces its listener before
     * sending, so if two calls overlap, both replies go to the listener set last.
     */
    /**
     * A single request object is reused by every method. Each call installs its own listener on it
     * before sending, so the handling logic belongs to whichever method was called most recently.
     */
    /**
     * Shared by all requests. The listener must be installed before requestServerForStringResult
     * is called, because a response can only reach the listener that is set when it arrives.
     */
    /**
	 * One JsonRequest is shared by every method of this bean. Each method replaces its listener
	 * just before sending, so a response is routed through whichever listener was set last on this
	 * instance.
	 */
    /**
	 * Shared by every request method. The listener set on it is overwritten on each call, not
	 * queued.
	 */
    /**
     * The listener on req is replaced by every method before it sends. The response is handled by
     * whichever listener was set last, so each method sets its own listener before calling
     * requestServerForStringResult.
     */
    private JsonRequest req = new JsonRequest();
    ArrayList<String> url;

    /**
	 * Failure text sent when prepareForParse yields null. It is a JSON object, so a caller parsing
	 * failures can read errorCode and errorMessage from it.
	 */
    /**
	 * Sent to isFailure when prepareForParse returns null. It is a JSON string, unlike errorError,
	 * so a failure handler may receive either JSON or plain text.
	 */
    /**
	 * Failure text sent when a reply parses but prepareForParse yields null. It is shaped like a
	 * server error body, with errorCode -1, so a caller that parses failure strings as JSON can
	 * read it.
	 */
    /**
	 * This string is passed to isFailure when prepareForParse returns null. Because it is JSON
	 * with errorCode -1, callers can parse every failure the same way.
	 */
    /**
     * Passed to isFailure when a reply parses as JSON but prepareForParse returns null. The caller
     * gets a JSON object with errorCode -1 rather than plain text.
     */
    /**
     * This is the JSON text handed to isFailure when the reply parses but prepareForParse returns
     * null. It uses errorCode -1, so callers get the same shape as a server error body.
     */
    /**
     * A failure payload in the same JSON shape as a server error, with errorCode -1. It is used
     * when a reply parses but yields nothing to pass on.
     */
    //请求出现异常，反馈信息String
    /**
	 * 当无响应时
	 */
    /**
     * This is a JSON body with errorCode -1, so a caller that parses failure text as JSON can read
     * it the same way as a server error.
     */
    /**
     * Passed on when prepareForParse returns null, so callers always get a JSON body with
     * errorCode -1 in that case.
     */
    /**
	 * This failure payload is JSON with errorCode -1. It is sent when the server answered but
	 * prepareForParse returned null, so callers can parse it like a server error.
	 */
    /**
     * Prebuilt JSON failure body, handed to the caller when prepareForParse returns null. It keeps
     * the same errorCode/errorMessage shape as a server reply so callers can parse failures and
     * successes the same way.
     */
    /**
     * Sent to isFailure when prepareForParse returns null, so the listener always gets a JSON
     * object with errorCode -1 rather than an empty string.
     */
    /**
     * This is a default failure information if null
     */
    /**
	 * Failure text for a response that prepareForParse turns into null. This one is a JSON object
	 * with errorCode -1, unlike errorError, which is plain text. A listener's isFailure must
	 * therefore accept both shapes.
	 */
    /**
     * This is a JSON error body with errorCode -1. It is sent on the failure path when
     * prepareForParse returns null, so callers can parse it like a server reply.
     */
    /**
     * Passed to isFailure when a reply parses but prepareForParse gives null, so callers still get
     * JSON shaped like an error reply.
     */
    /**
     * This JSON body is passed to isFailure when prepareForParse returns null, but only by
     * showSettings and contentDisplaySettings. Callers of those two can therefore always parse a
     * failure payload with errorCode -1.
     */
    /**
	 * This is the JSON failure body (errorCode -1) passed to isFailure when prepareForParse
	 * returns null. Callers that parse the failure text as JSON depend on this shape.
	 */
    /**
	 * Sent through isFailure when prepareForParse returns null. The caller gets a JSON object
	 * string with errorCode -1, not a plain message.
	 */
    /**
     * JSON-shaped failure payload with errorCode -1. The obtain* methods send it when
     * prepareForParse returns null, so callers can parse the failure text the same way as a server
     * reply.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
	 * Failure text sent when the transport reports an empty or null message. Unlike errorNull it
	 * is plain text, so failure strings reaching callers are not always JSON.
	 */
    /**
	 * Plain-text fallback sent to isFailure when the transport reports an empty or null error, so
	 * the caller never gets a blank message.
	 */
    /**
	 * Failure text sent when the transport reports a failure with a null or empty message. Unlike
	 * errorNull it is plain text, not JSON, so a failure string may arrive in either form.
	 */
    /**
	 * This text replaces an empty or null transport error, so callers never receive a blank
	 * failure message.
	 */
    /**
     * Passed to isFailure when the request layer reports a failure with an empty or null message.
     * The caller then always gets a non-empty string.
     */
    /**
     * This is the plain-text failure message, used only when the transport reports an empty or
     * null error.
     */
    /**
     * A plain-text failure, not JSON. It is used when the transport reports an empty error.
     * Listeners must therefore accept either form in isFailure.
     */
    /**
	 * Plain-text failure payload used when the transport reports an empty or null error. A failure
	 * callback may therefore carry either JSON or plain text, and callers must not assume one
	 * format.
	 */
    /**
	 * 通常错误
	 */
    /**
     * This is plain text, not JSON. It is used only when the transport reports an empty error.
     */
    /**
     * Passed on when the transport failure text is null or empty, so callers never receive an
     * empty failure message.
     */
    /**
	 * This failure text is plain, not JSON. It is used only when the transport reports an empty or
	 * null error, so listeners must accept both this form and the JSON form above.
	 */
    /**
     * Plain-text fallback, used only when the transport reports a failure with a null or empty
     * message. Unlike errorNull it is not JSON, so callers that parse every isFailure argument as
     * JSON must handle both forms.
     */
    /**
     * Plain-text fallback for a transport failure that arrives with a null or empty error message,
     * so the listener never receives an empty failure text.
     */
    /**
     * This is a default failure information if error
     */
    /**
	 * Used in isFailure when the request layer reports a null or empty error string. The caller
	 * always gets non-empty text.
	 */
    /**
     * This plain-text message stands in for an empty or null failure string, so listeners never
     * receive an empty failure.
     */
    /**
     * Passed instead of an empty or null error text, so isFailure never gets an empty message.
     */
    /**
     * This plain-text message replaces an empty or null failure string, but only in showSettings
     * and contentDisplaySettings. The other methods forward res unchanged, even when it is empty.
     */
    /**
	 * This is the plain-text failure message used when the transport reports an empty or null
	 * error. Unlike errorNull, it is not JSON.
	 */
    /**
	 * Plain-text failure message used when the transport reports an empty or null error. Note that
	 * it is not JSON, unlike errorNull.
	 */
    /**
     * Plain-text message used when the transport reports a failure with a null or empty error
     * string.
     */
    private String errorError = "请求失败";
    /**
     * Receives forwarded no-payload outcomes from requestServer2 and requestServerForString calls;
     * when it is null those outcomes are dropped silently.
     */
    private IsJsonBeanNetOk mIsNetOk;
    /**
     * Receives forwarded string outcomes; when it is null, both the parsed success and the failure
     * callbacks are skipped.
     */
    /**
     * Caller-supplied result callback. It may be null, and every path checks it before use except
     * the JSONException branches of getMedicalDetail and getDrug.
     */
    /**
     * Receives parsed replies. Every callback checks it for null first, so a reply that arrives
     * while it is null is dropped without error.
     */
    // 回调接口
    /**
     * Outer callback that receives every result of this class. While it is null, successes and
     * failures are dropped without notice, because each handler checks it before doing anything.
     */
    /**
     * Receives every result from this class. When it is null, responses and failures are dropped
     * silently, though the request is still sent.
     */
    /**
     * Only this one listener receives results. Each callback checks it for null, so a request made
     * before a listener is set is still sent, but its result is dropped.
     */
    /**
     * This may be null. Every callback checks it first, so a request made with no listener set
     * still runs, but its result is dropped.
     */
    /**
     * Read on every callback rather than captured, so a listener set after a request starts still
     * receives its outcome. While it is null, both success and failure are dropped without a
     * trace.
     */
    /**
	 * Results reach the caller only through this listener. While it is null, both success and
	 * failure responses are dropped without notice.
	 */
    /**
	 * 请求结果回调
	 */
    /**
     * This is the outer callback for whichever save ran last. Every save checks it for null before
     * use, so leaving it unset is allowed.
     */
    /**
     * Receives the results of every save method. When it is null, responses are dropped without
     * notice.
     */
    /**
	 * This is the single listener slot. Every save method's callbacks read it when the response
	 * arrives, not when the request is sent, so a listener set or cleared in between decides who
	 * hears the result.
	 */
    /**
     * Receives every outcome of the save methods below. While it is null, replies are still
     * requested but dropped silently.
     */
    /**
     * This is a listener when we access to the server, by setting it, we can know whether the
     * server return data successfully
     */
    /**
	 * Every result is passed on through this listener only when it is non-null. While it is null,
	 * responses and failures are dropped without notice.
	 */
    /**
     * Every callback checks this for null first. While it is unset, all results and errors are
     * dropped without notice.
     */
    /**
     * The caller's result listener. Every callback checks it for null first, so when no listener
     * is set, responses are simply dropped.
     */
    /**
     * Result callback for every request in this class. While it is null, responses and errors are
     * dropped without notice.
     */
    /**
	 * Caller-supplied receiver for results. When it is null, both success and failure replies are
	 * dropped silently, including parse errors.
	 */
    /**
     * Receives every result from this class. Each handler checks it for null first, so with no
     * receiver set the responses are dropped without error.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * api接口、APP版本号，调时记得改动
     */
    private String apiVersion = "2.6.0", appVersion = "2.6.0";

    public Object Login(String loginName, String password) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", loginName);
            json.put("password", password);
            // 日志中不输出密码
            JSONObject logParam = new JSONObject(json.toString());
            logParam.remove("password");
            LogUtil.e("Login param = ", logParam.toString());
            JSONObject res = req.requestServer(Constant.URL + "/user/login.action", json);
            if (res == null) {
                LogUtil.e("res = null");
                return null;
            } else {
                if (ExitApplication.isDebug) {
                    LogUtil.e("requestServer = ", JSONObject.numberToString(1));
                    LogUtil.e("res = ", res.toString());
                    LogUtil.e("res = ", res.toString());
                }
                //dataMap的json
                String sceneArray = prepareForParse(res).toString();
                Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
                if (object != null) {
                    LogUtil.e("Login obj = ", object.toString());
                    obj = object;
                }
            }
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    public Object Login23(String loginName, String password) {
        Object obj = null;
        try {
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject jObjectResult = new JSONObject(result);
                                    Object object = prepareForParse(jObjectResult);
                                    if (object != null) {
                                        mIsNetOkForString.isSuccess(object.toString());
                                    } else {
                                        if (mIsNetOkForString != null) {
                                            mIsNetOkForString.isFailure(result);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    });

            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", loginName);
            json.put("password", password);
            // 日志中不输出密码
            JSONObject logParam = new JSONObject(json.toString());
            logParam.remove("password");
            LogUtil.e("Login param = ", logParam.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/login.action", json.toString());
            if (res == null) {
                LogUtil.e("res = null");
                return "null";
            } else {
                if (ExitApplication.isDebug) {
                    LogUtil.e("requestServer = ", JSONObject.numberToString(1));
                    LogUtil.e("res = ", res.toString());
                    LogUtil.e("res = ", res.toString());
                }
                //dataMap的json
                String sceneArray = prepareForParse(res).toString();
                Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
                LogUtil.e("Login obj = ", object.toString());
                obj = object;
            }
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
        return obj;
    }

    /**
     * 注册
     */
    public Object Register(String phone, String password, String verifyCode) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", phone);
            json.put("password", password);
            json.put("verifyCode", verifyCode);
            JSONObject res = req.requestServer(Constant.URL + "/user/regist.action", json);
            Register3 register3 = GsonUtil.parseJsonToBean(res.toString(), Register3.class);
            if (ExitApplication.isDebug) {
                LogUtil.e("res =", res.toString());
                LogUtil.e("register3 =", register3.toString());
            }
            String sceneArray = prepareForParse(res).toString();
            Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
            obj = object;
            ResultObject resultObject = (ResultObject) obj;
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    public Object modifyPassword(Context context, String logiUsername, String password, String verifyCode, String verifyType) {
        Object obj = null;
        try {
            PreferenceUtils.getInt(context, "userId", -1);
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", logiUsername);
            json.put("password", password);
            json.put("verifyCode", verifyCode); //验证码
            json.put("verifyType", verifyType);

            JSONObject res = req.requestServer(Constant.URL + "/user/modifyPassword.action", json);
            if (ExitApplication.isDebug && res != null) {
                LogUtil.e("res = ", res.toString());
            }

            Object dataMap = prepareForParse(res);
            Object object = JsonParse.parseAuthentication(dataMap.toString(), ModifyPassword2.class);
            obj = object;

        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    @Nullable
    private Object prepareForParse(JSONObject res) {
        //dataMap
        Object dataMap = JSON.parseObject(res.toString()).get("dataMap");
        //response的json
        Object response = JSON.parseObject(dataMap.toString()).get("response");
        if (ExitApplication.isDebug) {
            if (response != null) {
                LogUtil.e("response = ", response.toString());
            }
        }
        return response;
    }

    @Nullable
    private Object prepareForDiseaseHistory(JSONObject res) {
        //dataMap
        Object dataMap = JSON.parseObject(res.toString()).get("dataMap");
        //response
        Object response = JSON.parseObject(dataMap.toString()).get("response");
        if (ExitApplication.isDebug) {
            if (response != null) {
                LogUtil.e("response = ", response.toString());
            }
        }
        //历史记录
        Map<String, Object> map2 = JSON.parseObject(response.toString());
        Object list = map2.get("list");
        ArrayList<HistoryRecord> historyArrayList1 = (ArrayList<HistoryRecord>) JSON.parseArray(list.toString(), HistoryRecord.class);
        LogUtil.e("historyRecord0 = ", historyArrayList1.get(0).toString());
        Map<String, Object> map3 = JSON.parseObject(response.toString());
        Object type = map3.get("type");
        LogUtil.e("type = ", type.toString());
        Object info = map3.get("info");
        int typE = Integer.parseInt(type.toString());
        if (typE == 3) {
            HospitalClinic hospitalClinic = GsonUtil.parseJsonToBean(info.toString(), HospitalClinic.class);
            LogUtil.e("hospitalClinic = ", hospitalClinic.toString());

        }
        return response;
    }

    /**
     * 检验验证码正确性
     */
    public Object judgeVerifyCode(String verifyType, String verifyCode, String logiUsername) {

        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("verifyType", verifyType);
            json.put("username", logiUsername);
            json.put("verifyCode", verifyCode);

            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject response = new JSONObject(result);
                                    Object object = prepareForParse(response);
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
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                if (TextUtils.isEmpty(result)) {
                                    mIsNetOkForString.isFailure(errorError);
                                } else {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        }
                    });
            req.requestServerForStringResult(Constant.URL + "/user/judgeVerifyCode.action", json.toString());

        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 发送验证码
     *
     * @param verifyType 验证码类型
     */
    public Object SendCheckCode(String logiUsername, String verifyType) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("verifyType", verifyType);
            json.put("phone", logiUsername);
            json.put("userType", "1");
            JSONObject res = req.requestServer(Constant.URL + "/user/sendVerifyCode.action", json);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
            GetCheckCode resultObj = GsonUtil.parseJsonToBean(res.toString(), GetCheckCode.class);
            GetCheckCode2 response = resultObj.getDataMap().getResponse();
            if (ExitApplication.isDebug) LogUtil.e("response = ", response.toString());
            ResultObject resultObject = new ResultObject();
            obj = resultObject;
            resultObject.ErrorCode = response.getErrorCode();
            resultObject.obj = response.getErrorMessage();
            if (response.getErrorCode() == 0) {
                resultObject.result = true;
            } else {
                resultObject.result = false;
            }
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * 获取血糖测量记录
     */
    public Object getBlood() {
        Object obj = null;
        try {
            SharedPreferences app = ExitApplication.context.getSharedPreferences("jklc", Context.MODE_PRIVATE);
            String userName = app.getString("username", null);
            String uID = app.getString("uID", null);
            String userType = app.getString("userType", null);
            String username = app.getString("username", null);
            String truename = app.getString("truename", "null");
            String accessToken = app.getString("accessToken", null);

            LogUtil.e("userName1", userName);
            LogUtil.e("uID", uID);
            LogUtil.e("userType", userType);
            LogUtil.e("username", username);
            LogUtil.e("truename", truename);

            JSONObject info = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            String signture = MD51.getMD5(nonce, timestamp);

            info.put("accessToken", accessToken);
            info.put("uID", uID);
            info.put("userType", userType + "");
            info.put("username", username);
            if (!TextUtils.isEmpty(truename)) {
                info.put("truename", truename);
            }
            info.put("apiVersion", apiVersion);
            info.put("appVersion", appVersion);
            info.put("appType", "0");
            info.put("nonce", String.valueOf(nonce));
            info.put("timestamp", String.valueOf(timestamp));
            info.put("signature", signture);

            JSONObject res = req.requestServer(Constant.URL + "/user/getBloodGlucoseList", info);
            System.out.print(res.toString());
            LogUtil.e("requestServer  for getBloodGlucoseList ", res.toString());
            ResultObject result = (ResultObject) JsonParse.parseAuthentication(res.toString(), BloodGlucoseEnAll.class);
            LogUtil.e("obj.toString();1111 ", result.toString());
            BloodGlucoseEnAll b = (BloodGlucoseEnAll) result.obj;
            LogUtil.e("BloodGlucoseEnAll b.getIsNull() ;1111 ", b.getIsNull() + "");
            LogUtil.e("BloodGlouseEn b;b.getDrugMapList().toString( ", b.getList().toString() + "");
            obj = "";


        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 血糖创建或修改
     */
    public Boolean setBloodGlucose(BloodGlouseEn bloodGlouseEn) {
        Boolean boo = false;
        try {
            req.setIsNetOkListener(
                    new JsonRequest.IsNetOk() {
                        @Override
                        public void isSuccess() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isSuccess();
                            }
                        }

                        @Override
                        public void isFailure() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isFailure();
                            }
                        }
                    });
            Context context = ExitApplication.context;
            SharedPreferences app = context.getSharedPreferences("jklc", Context.MODE_PRIVATE);
            app.getString("username", null);
            String uID = app.getString("uID", null);
            String userType = app.getString("userType", null);
            String username = app.getString("username", null);
            String truename = app.getString("truename", null);
            app.getString("userId", null);
            String accessToken = app.getString("accessToken", null);

            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            String signture = MD51.getMD5(nonce, timestamp);

            json.put("accessToken", accessToken);
            json.put("uID", uID);
            json.put("userType", userType + "");
            json.put("username", username);
            if (!TextUtils.isEmpty(truename)) {
                json.put("truename", truename);
            }
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            json.put("signature", signture);

            LogUtil.e("checkItem   = ", CheckItem.BLOODGLUCOSE_0.toString());

            JSONObject record = new JSONObject();
            record.put("user_id", "6213");
            record.put("check_item", bloodGlouseEn.getCheck_item());
            record.put("check_time", bloodGlouseEn.getCheck_time());
            record.put("check_date", bloodGlouseEn.getCheck_date());
            record.put("check_value", bloodGlouseEn.getCheck_value());
            record.put("unit", bloodGlouseEn.getUnit());
            json.put("record", record);
            json.put("saveOrModify", String.valueOf(0));
            req.requestServer(Constant.URL + "/user/createOrModifyBGInfo", json);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 删除血糖测量记录
     */
    public Boolean deleteBloodGlu(int id) {
        Boolean boo = false;
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            info.put("id", id);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info.toString());
            req.setIsNetOkListener(
                    new JsonRequest.IsNetOk() {
                        @Override
                        public void isSuccess() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isSuccess();
                            }
                        }

                        @Override
                        public void isFailure() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isFailure();
                            }
                        }
                    });
            req.requestServer(Constant.URL + "/user/deleteBloodGlucose", info);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 测量血压心率
     */
    public Boolean setBloodPressure(HealthAddition healthAddition) {
        Boolean boo = false;
        try {
            String info = BasicNetInfo.stringForSetPressure(healthAddition);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info);

            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject jObjectResult = new JSONObject(result);
                                    Object object = prepareForParse(jObjectResult);
                                    if (object != null) {
                                        mIsNetOkForString.isSuccess(object.toString());
                                    } else {
                                        if (mIsNetOkForString != null) {
                                            mIsNetOkForString.isFailure(result);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }
                    });
            req.requestServerForStringResult(Constant.URL + "/healthMonitor/saveAddition.action", info);

        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 删除血压测量记录
     */
    public Boolean deleteBloodPressure(BloodPressureAndHeartRate bloodPressureAndHeartRate) {
        Boolean boo = false;
        try {
            String info = BasicNetInfo.stringForDeletePressure(bloodPressureAndHeartRate);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info);
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                                if (ExitApplication.isDebug) LogUtil.e("error = ", result);
                            }
                        }
                    });
            req.requestServerForStringResult(Constant.URL + "/user/deleteBloodPressure", info);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    public void getHospitalInfo(int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }
                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }

                    });
            String hospitalInfo = BasicNetInfo.stringForGetHospitalInfo(pageIndex, pageSize);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/getInHospitalInfo", hospitalInfo);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //删除住院信息
    public Boolean deleteHospitalInfo(int id) {
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            info.put("id", id);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info.toString());
            }
            // The listener must be set before the request is sent, since the request reports
            // through whatever listener req holds at that moment.
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            // The Boolean result below is always false and says nothing about the outcome; callers
            // learn success or failure only through mIsNetOk.
            req.requestServer2(Constant.URL + "/user/deleteInHospitalInfo", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the request is issued as well as after an exception, so false cannot be
        // read as a failure.
        return false;
    }

    //获取用户的门诊信息
    public void getOutPatientInfo(int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(str);
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // The page index and size go through stringForGetHospitalInfo rather than being put on
            // a JSONObject as in getInfomationData.
            String basicNetInfo = BasicNetInfo.stringForGetHospitalInfo(pageIndex, pageSize);
            // The returned object is only logged here; the result reaches callers through
            // mIsNetOkForString. In debug builds a null return would throw at toString and be
            // caught below.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/getAllOutpatient", basicNetInfo);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置用户门诊信息
    public Boolean createOutPatientInfo(HospitalClinic dto,
                                        ArrayList<DrugUseInformation> list, int type) {
        try {
            String info = BasicNetInfo.stringForOnePatient(dto, list, type);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info);
            }
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // A reply that parses as JSON but for which prepareForParse yields
                            // null is reported as a failure with the raw reply text. A reply that
                            // is not JSON throws JSONException and is only printed, so neither
                            // callback fires.
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // The outcome arrives only through the string listener; the method still returns
            // false.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveOrModify.action", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    //删除用户门诊信息
    public Boolean deleteOutPatientInfo(int id) {
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            // The id is sent as a string here, while deleteHospitalInfo sends it as a number, for
            // example 42 goes as "42" instead of 42.
            info.put("id", "" + id);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info.toString());
            }
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            req.requestServer2(Constant.URL + "/user/deleteOutpatientInfo", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always false, whether or not the request was sent.
        return false;
    }


    //获得一个用户的信息
    public GetPatientInfo getMyInfo(String accessToken, String uID, String username, String truename) {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo(accessToken, uID, username, truename);
            // Synchronous call: the parsed reply is returned directly instead of going through a
            // listener, so callers must not run this on the main thread if requestServer blocks.
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            // Logged outside the debug check, unlike the other log calls; a null o throws here and
            // the empty GetPatientInfo made above is returned.
            LogUtil.e("Object ", o.toString());
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the caller gets a default-constructed GetPatientInfo, never null, so an
        // empty object is the only error signal.
        return getInfo;
    }

    //获得一个用户的信息
    public GetPatientInfo getMyInfo(String myUserId) {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            // Same endpoint as the other overloads; only the way the base parameters are built
            // differs.
            JSONObject param = BasicNetInfo.getBasicNetInfo(myUserId);
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInfo;
    }


    //获得当前绑定用户的信息
    public GetPatientInfo getMyInfo() {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            // Uses the default base parameters, which the comment above ties to the currently
            // bound user.
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInfo;
    }

    /**
     * Asynchronous version of getMyInfo: the parsed reply goes to mIsNetOkForString and nothing is
     * returned, so the local getInfo is never filled.
     */
    public void getMyInfo3(String accessToken, String uID, String username, String truename) {
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo(accessToken, uID, username, truename);
            req.requestServerForStringResult(Constant.URL + "/patient/receiveInformation.action", param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置指定一个用户的信息
    public boolean setMyselfInfo(Patient info, String nick_name,
                                 String image, String number, int provenceId, int cityId,
                                 int district_id, int town_id, int community_id, String address,
                                 int type, int docId, String docName) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            String s = BasicNetInfo.stringForSetMyInfo(info, nick_name,
                    image, number, provenceId, cityId,
                    district_id, town_id, community_id, address,
                    type, docId, docName);
            req.requestServerForStringResult(Constant.URL + "/patient/saveOrModifyInfo.action", s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when building the body or sending the request throws; the result comes
        // through the string listener only.
        return true;
    }

    /**
     * dataType is used as the JSON key and data as its value, so one call updates one field.
     * createOrmodify is sent unchanged alongside it.
     */
    public boolean setMyselfData(String dataType, String data, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            param.put("createOrmodify", createOrmodify);
            param.put(dataType, data);
            req.requestServer2(Constant.URL + "/user/modifyInformation", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true; the outcome is reported only through mIsNetOk.
        return true;
    }

    /**
     * Same endpoint as setMyselfData but sends a numeric value through requestServer, whose
     * returned reply is ignored.
     */
    public Object setWeightHeightData(String dataType, double data, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            param.put("createOrmodify", createOrmodify);
            param.put(dataType, data);
            req.requestServer(Constant.URL + "/user/modifyInformation", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns the string "null", not a null reference, whatever the outcome.
        return "null";
    }

    public void setExerciseMethod(String dataType, ArrayList<String> alData, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            // Copies the list into an array for getGsonStringBasicNetInfo. A null list throws here
            // and is only printed, so no callback fires.
            int size = alData.size();
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                data[i] = alData.get(i);
            }
            // dataType is not included in this body; only createOrmodify and the values are sent.
            String gsonStringBasicNetInfo = BasicNetInfo.getGsonStringBasicNetInfo(createOrmodify, data);
            req.requestServerForString(Constant.URL + "/user/modifyInformation", gsonStringBasicNetInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存保健品信息
    public void setHealthCareProductionInfo(Nutritionuseinformation info, int createOrmodify) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // createOrmodify is handed to getGsonStringClass along with the entity, and the
            // outcome comes only through the string listener.
            String gsonString = BasicNetInfo.getGsonStringClass(createOrmodify, info);
            req.requestServerForStringResult(Constant.URL + "/nutrition/saveOrModifyInfo.action", gsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed list directly and also forwards the reply through mIsNetOkForString if
     * that listener fires. On failure it returns an empty MyHealthCareProduction, not null.
     */
    public MyHealthCareProduction getHealthCareProductionInfo() {
        final MyHealthCareProduction mMyHealthCareProduction = new MyHealthCareProduction();
        // Set outside the try, unlike the other methods, so it is installed even if building the
        // parameters fails.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String str) {
                if (mIsNetOkForString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Object o = prepareForParse(jsonObject);
                        if (o != null) {
                            mIsNetOkForString.isSuccess(o.toString());
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(str);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String str) {
                if (mIsNetOkForString != null) {
                    mIsNetOkForString.isFailure(str);
                }
            }
        });
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            // The stored user id falls back to -1 when none is saved, and -1 is then sent as
            // user_id.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            // The return value of requestServerForStringResult is parsed here, while the same
            // reply may also reach the listener above.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/nutrition/receiveInfoList.action", param.toString());
            Object o = prepareForParse(res);
            Gson gson = new Gson();
            return gson.fromJson(o.toString(), MyHealthCareProduction.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMyHealthCareProduction;
    }

    public GetHealthTestList getOneHealthTestInfo(int type) {
        GetHealthTestList getHealthTestList = new GetHealthTestList();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            param.put("testType", type);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugEvaluation/oneEvaluationList.action", param.toString());
            Gson gson = new Gson();
            // A null reply throws at toString before this check and is caught below; an empty
            // reply keeps the default GetHealthTestList.
            if (!TextUtils.isEmpty(res.toString())) {
                Object o = prepareForParse(res);
                getHealthTestList = gson.fromJson(o.toString(), GetHealthTestList.class);
            }
            return getHealthTestList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getHealthTestList;
    }

    public AllTestData getAllHealthTestInfo() {
        JSONObject res;
        AllTestData allEvaluation = new AllTestData();
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            // Synchronous request; the result is parsed in place and no listener is involved.
            res = req.requestServer(Constant.URL + "/drugEvaluation/allEvaluationList.action", param);
            Gson gson = new Gson();
            Object o = prepareForParse(res);
            allEvaluation = gson.fromJson(o.toString(), AllTestData.class);
            return allEvaluation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allEvaluation;
    }

    public AllTestData setAHealthTestInfo(DrugUseTest testRecord) {
        AllTestData allEvaluation = new AllTestData();
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                        // The toast appears only when a listener is registered, because it sits
                        // inside the null check.
                        ToastUtil.showToast("成功了");
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            String gsonStringClass2 = BasicNetInfo.getGsonStringClass2(testRecord);
            // The returned AllTestData is always the empty default and never carries reply data.
            req.requestServerForString(Constant.URL + "/user/createDrugUseTest", gsonStringClass2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allEvaluation;
    }


    //获取所有新闻资讯
    public GetAllInfomations getInfomationData(int pageIndex, int pageSize) {
        GetAllInfomations getAllInfomations = new GetAllInfomations();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            // Page values are sent as strings, for example page 2 of size 10 goes as "2" and "10".
            param.put("pageIndex", "" + pageIndex);
            param.put("pageSize", "" + pageSize);
            req.requestServerForStringResult(Constant.URL + "/news/receiveAllNews.action", param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always returns an empty GetAllInfomations; the news data is delivered only through
        // mIsNetOkForString.
        return getAllInfomations;
    }

    //发送评论
    public void createNewsComments(NewsComment newsComment) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            String basicNetInfo = BasicNetInfo.getGsonStringClassNewsComment(newsComment);
            // The outcome is reported only through the string listener; nothing is returned.
            req.requestServerForStringResult(Constant.URL + "/comment/createComment.action", basicNetInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取评论信息列表
     */
    public void getNewsComments(int newId, int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject se = new JSONObject(result);
                            // prepareForParse returns null when the response is not usable; that
                            // case is reported through isFailure with the raw response text.
                            Object object = prepareForParse(se);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed here, so the caller gets
                            // neither isSuccess nor isFailure for it.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            // The query string is built by BasicNetInfo from the id and paging values as given; no
            // range check is done here.
            String mParams = BasicNetInfo.getStringForGetComment(newId, pageIndex, pageSize);
            req.requestServerForStringResult(Constant.URL + "/comment/receiveAllComments.action", mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据关键字查询标准药品
     */
    public void searchKeyWorld(final String keyWord, final int pageIndex, final int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            Object mObject = prepareForParse(object);
                            if (mObject != null) {
                                mIsNetOkForString.isSuccess(mObject.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            String mParams = BasicNetInfo.stringForKeyWorld(keyWord, pageIndex, pageSize);
            req.requestServerForStringResult(Constant.URL + "/drugInstruction/infoList.action", mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取标准药品详细信息
     */
    public void getMedicalDetail(int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    try {

                        JSONObject jsonObj = new JSONObject(result);
                        Object object = prepareForParse(jsonObj);
                        if (object != null) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            }
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the outer null checks, this line calls the callback without a
                        // null test, so with no callback set a parse error becomes a
                        // NullPointerException inside the listener.
                        mIsNetOkForString.isFailure(e.toString());
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            // The request body starts from the shared basic fields from BasicNetInfo, and drug_id
            // is added on top.
            JSONObject json_ = BasicNetInfo.getBasicNetInfo();
            json_.put("drug_id", id);
            // The return value of requestServerForStringResult is also passed through
            // prepareForParse here, but the result is discarded; the listener above delivers the
            // outcome.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugInstruction/infoDetail.action", json_.toString());
            prepareForParse(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键字返回该关键字下的标准药品列表(模糊查询药品列表)
     */
    public ArrayList<DrugMap> getDrug(String key, int pageIndex, int pageSize) {
        try {
            JSONObject json_ = BasicNetInfo.getBasicNetInfo();
            json_.put("drugName", key);
            json_.put("pageIndex", pageIndex);
            json_.put("pageSize", pageSize);

            // The listener is set after the body is built but before sending, so callback delivery
            // and the direct return value both come from the same request.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        Object object = prepareForParse(jsonObj);
                        if (object != null && mIsNetOkForString != null) {
                            mIsNetOkForString.isSuccess(object.toString());
                        } else if (mIsNetOkForString != null) {
                            mIsNetOkForString.isFailure(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mIsNetOkForString.isFailure(e.toString());
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchDrug.action", json_.toString());
            // If prepareForParse returns null, object.toString() throws a NullPointerException,
            // which the outer catch turns into a null return.
            Object object = prepareForParse(res);
            GetDrugName getDrugName = GsonUtil.parseJsonToBean(object.toString(), GetDrugName.class);
            // Both the DrugMapList and its inner list may be absent in the response; either case
            // falls through to return null.
            if (getDrugName.getDrugMapList() != null) {
                DrugMapList drugMapList = getDrugName.getDrugMapList();
                ArrayList<DrugMap> drugMapArrayList = drugMapList.getList();
                if (drugMapArrayList != null) {
                    return drugMapArrayList;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 提交当前用药
     */
    public void submitDrugCheck(ArrayList<CurrentDrugUse> list) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // In this method, a transport failure is passed to the caller's isSuccess rather
                // than isFailure, so the caller must be able to tell an error string from a
                // success payload.
                @Override
                public void isFailure(String resultString) {

                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            String info = BasicNetInfo.stringForSubmitCheckInfos(list);
            req.requestServerForStringResult(Constant.URL + "/drugCheck/submitCheck.action", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最新检测结果
     */
    public void getCheckResult() {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                // The raw response is handed over without prepareForParse, so the caller receives
                // the full envelope rather than the extracted part.
                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(result);
                    }
                }

                // A failure is also forwarded to isSuccess here, so both outcomes reach the same
                // callback.
                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // getDrugCheck is used as the request base here and in the detail lookups, instead of
            // getBasicNetInfo.
            JSONObject json_ = BasicNetInfo.getDrugCheck();

            req.requestServerForStringResult(Constant.URL + "/drugCheck/getCheckResult", json_.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据用户和日期获得用药建议
     */
    public void getCheckResultByDate(String time) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            Object object = prepareForParse(jsonObj);
                            if (object != null && mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // When no user id is stored, -1 is sent as user_id and the request still goes out.
            int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

            basicNetInfo.put("user_id", user_id);
            // The date string is sent exactly as passed; its format is not checked here.
            basicNetInfo.put("date", time);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugCheck/checkDetail.action", basicNetInfo.toString());
            // The direct response is only logged, and only in debug builds; the callback carries
            // the real result.
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户反馈
     */
    public void sendSuggestion(UserSuggestion suggestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            String s = BasicNetInfo.stringForCreateSuggestion(suggestion);
            // The request body is logged at error level even outside debug builds.
            LogUtil.e("basicNetInfo = ", s.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/suggestion/createSuggestion.action"
                    , s);
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存用户自用药自查
     */
    public void saveSelfDrug(DiseaseInformation information, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                             ArrayList<ReformDetail> deleteList, int isCreate) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // isCreate and the three change lists are passed to BasicNetInfo unchanged to build
            // the save-with-check body.
            String info = BasicNetInfo.stringForSaveSelfDrug(information, updateList, createList, deleteList, isCreate);
            LogUtil.e("info ===basicNetInfo  ", info.toString() + "");
            JSONObject jsonObject = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveWithCheck.action", info);
            // There is no null check on the direct response here, so a null result throws and is
            // caught below, after the request has already been sent.
            LogUtil.e("info ===jsonObject  ", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增使用相同词条
     */
    public void saveSelfDrugOriginal(DiseaseInformation information, ArrayList<DrugUseInformation> useInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });

            // The same direct-response handling applies here: a null response throws at the log
            // line below and is absorbed by the catch.
            String basicNetInfo = BasicNetInfo.stringForSaveSelfDrugOriginal(information, useInformationList);
            LogUtil.e("info ===basicNetInfo  ", basicNetInfo.toString() + "");
            JSONObject jsonObject = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveOrModifyInfo.action", basicNetInfo);
            LogUtil.e("info ===jsonObject  ", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询自用药详细信息
     */
    public void getSelfDrugDetails(int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // The detail lookup uses the key infoId, as required by this endpoint.
            basicNetInfo.put("infoId", id);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/infoDetail.action", basicNetInfo.toString());
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增 或 保存修改不良反应
     */
    public void createUntowardEffect(DrugAdverseReactions reaction) {
        // The AllTestData instance is created and immediately discarded; nothing in this method
        // uses it.
        new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            Object object = prepareForParse(jsonObj);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // For the adverse-reaction create and delete calls, failures go to isFailure,
                // unlike the detail lookup, which forwards them to isSuccess.
                @Override
                public void isFailure(String errString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(errString);
                    }
                }
            });

            String param = BasicNetInfo.stringForUntowardEffect(reaction);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/saveOrModify.action", param);
            // Unlike the other debug logs, this one has no null check on res, so in debug builds a
            // null response throws at this point; the exception is caught below.
            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除不良反应详情
     */
    public void deleteUntowardEffect(int infoId, String judge_role) {
        new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);

                            Object object = prepareForParse(jsonObj);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(errString);
                    }
                }
            });

            JSONObject basicNetInfo = BasicNetInfo.getBasicNetInfo();
            basicNetInfo.put("infoId", infoId);
            // judge_role is sent exactly as passed; its allowed values are set by the server.
            basicNetInfo.put("judge_role", judge_role);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/deleteInfo.action", basicNetInfo.toString());
            // This debug log also lacks a null guard, so a null response throws here and is caught
            // below.
            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 不良反应详情
     */
    public void getUntowardEffectDetails(int reactionId) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // The key reactionId is specific to this endpoint, while the delete call uses infoId.
            basicNetInfo.put("reactionId", reactionId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/infoDetail.action", basicNetInfo.toString());
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 新增或修改社区用户诊断
     */
    public void saveOrMordifyCommunityClinic(CommunityDiagnose diagnose, int type, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                                             ArrayList<ReformDetail> deleteList, int isCreate) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // In this method, a transport failure is again delivered through isSuccess.
                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // type and isCreate are passed to BasicNetInfo unchanged; their meaning is decided by
            // the body builder and the server.
            String s = BasicNetInfo.stringForCreateCommunity(diagnose, type, updateList, createList, deleteList, isCreate);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/saveWithCheck.action", s);
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存或者修改社区诊断
    public void saveOrMordifyCommunityClinicOriginal(CommunityDiagnose dto, ArrayList<DrugUseInformation> proBlemList){
        // The listener is set before the request goes out so that a reply is always routed through
        // this method's parsing. Any exception in building or sending the request is caught below,
        // and then no listener callback is made.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            // If the reply is not valid JSON, the JSONException is only printed
                            // and the caller's listener gets neither isSuccess nor isFailure.
                            JSONObject res = new JSONObject(result);
                            // A non-null result is passed on as text through isSuccess. A null
                            // result sends the whole raw reply to isFailure instead.
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        // A transport-level failure is handed to the caller's isSuccess, not
                        // isFailure, so callers of this method get the raw failure text on the
                        // success path.
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // The request body is built as a ready-made string from the diagnosis and its drug
            // list.
            String param = BasicNetInfo.stringForCreateCommunityOriginal(dto, proBlemList);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/saveOrModify.action", param);
            // The direct return value is logged only in debug builds and only when it is non-null.
            // Results reach callers through the listener, not through this return value.
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //社区诊断详情
    public void getCommunityDetails(int infoId){
        try {
            // Same parse and dispatch rules as the save method above: a null parse result goes to
            // isFailure, and a network failure goes to isSuccess.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // The base parameters come from getDrugCheck, and the record id is added as "infoId".
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId", infoId);
            // The body is sent as a JSON string. Only the endpoint path differs from the clinic
            // and hospital detail calls.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //诊所诊断详情
    public void getHospitalClinicDetails(int infoId){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // Same base parameters plus "infoId" as the community detail call, sent to the clinic
            // endpoint.
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId",infoId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    //保存或者修改住院诊断临床症状二护意见
    public void saveOrMordifyHospital(InHospitalInformation dto,int nurseDiagnosis,ArrayList<ReformDetail> list,ArrayList<ReformDetail> list1,ArrayList<ReformDetail> list2,int isTempDary){
    try {
        // Parsing follows the same rules as the other save methods. The parsed result is also
        // logged unconditionally before it is passed on.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String result) {
                if(mIsNetOkForString!=null){
                    try {
                        JSONObject res = new JSONObject(result);
                        Object code = prepareForParse(res);
                        if(code!=null) {
                            LogUtil.e(" 0 = ", code.toString());
                            mIsNetOkForString.isSuccess(code.toString());
                        }else{
                            if(mIsNetOkForString!=null){
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void isFailure(String result) {
                if(mIsNetOkForString!=null){
                    mIsNetOkForString.isSuccess(result);
                }
            }
        });
        // The nurse-diagnosis flag, the three ReformDetail lists and the temporary-save flag are
        // all packed into one string body. The list order here must match what
        // stringForCreateHospital expects.
        String param = BasicNetInfo.stringForCreateHospital(dto, nurseDiagnosis,list,list1,list2,isTempDary);
        // This goes to the "saveWithCheck" endpoint, while saveOrMordifyHospitalOriginal uses
        // "saveOrModify".
        JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/saveWithCheck.action", param);
        if(ExitApplication.isDebug&&res!=null) {
            LogUtil.e("res = ", res.toString());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
}
    /**
     * Saves an in-hospital record together with its drug-use list through the plain "saveOrModify"
     * endpoint. A failed transport again reports through isSuccess.
     */
    public void saveOrMordifyHospitalOriginal(InHospitalInformation dto,ArrayList<DrugUseInformation> proBlemList){
    try {
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String result) {
                if(mIsNetOkForString!=null){
                    try {
                        JSONObject res = new JSONObject(result);
                        Object code = prepareForParse(res);
                        if(code!=null) {
                            LogUtil.e(" 0 = ", code.toString());
                            mIsNetOkForString.isSuccess(code.toString());
                        }else{
                            if(mIsNetOkForString!=null){
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void isFailure(String result) {
                if(mIsNetOkForString!=null){
                    mIsNetOkForString.isSuccess(result);
                }
            }
        });
        String param = BasicNetInfo.stringForCreateHospitalOriginal(dto, proBlemList);
        JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/saveOrModify.action", param);
        if(ExitApplication.isDebug&&res!=null) {
            LogUtil.e("res = ", res.toString());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
}

    //住院诊断详情
    public void getHospitalDetails(int infoId){
        try {
            // Detail lookup for in-hospital records, with the same listener rules as the other
            // detail calls.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId",infoId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //保存或者修改诊所诊断临床症状二护意见
    public void saveOrMordifyHospitalClinic(HospitalClinic dto,int isTempDary,ArrayList<ReformDetail> list1,ArrayList<ReformDetail> list2,ArrayList<ReformDetail> list3,int nurseDiagnosis){
        try {
            // Saves a clinic diagnosis with the "saveWithCheck" endpoint. Here the argument order
            // is the temporary flag first and the nurse diagnosis last, which is the reverse of
            // saveOrMordifyHospital.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            String param = BasicNetInfo.stringForCreateHospitalClinic(dto, isTempDary,list1,list2,list3,nurseDiagnosis);
            // In debug builds the outgoing body is logged before sending.
            if(ExitApplication.isDebug)
                LogUtil.e("s = ", param);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveWithCheck.action", param);
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Saves a clinic diagnosis with its drug-use list through the plain "saveOrModify" endpoint.
     */
    public void saveOrMordifyHospitalClinicOriginal(HospitalClinic dto,ArrayList<DrugUseInformation> proBlemList){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String result) {
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            String param = BasicNetInfo.stringForCreateHospitalClinicOriginal(dto, proBlemList);
            if(ExitApplication.isDebug)
                LogUtil.e("s = ", param);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveOrModify.action", param);
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //按 type 获取饮食或情绪数据，无数据时返回空列表
    public void getEatAndMoodInfo(int type){
        try {
            // This is a fallback reply, sent when the server result cannot be used, so the caller
            // sees an empty list instead of a failure. For example, type 2 gives
            // {"errorCode":0,"list":[],"type":2}. The type is built into the string as an int, so
            // it is always a bare number.
            String s ="{\"errorCode\":0,\"list\":[],\"type\":"+type+"}";
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                // A null parse result is reported as success with the empty-list
                                // fallback. Unlike the save calls, it never reaches isFailure from
                                // this branch.
                                mIsNetOkForString.isSuccess(s.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        // A transport failure goes to isFailure here, unlike the diagnosis methods
                        // above.
                        mIsNetOkForString.isFailure(result);
                    }
                }
            });
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            // If no user id has been stored, -1 is sent as "user_id".
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            data.put("user_id", userId);
            data.put("type", type);

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/dietEmotion.action", data.toString());
            // This log line is not guarded by isDebug or a null check. A null res throws here
            // after the request has been sent, and the catch below only prints the exception.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves diet data. Transport failures are reported through isFailure.
     */
    public void saveEatInfo(DietInformation information,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                      @Override
                      public void isSuccess(String result) {
                          if (mIsNetOkForString != null) {
                              try {
                                  JSONObject res = new JSONObject(result);
                                  Object code = prepareForParse(res);
                                  if (code != null) {
                                      mIsNetOkForString.isSuccess(code.toString());
                                  } else {
                                      if (mIsNetOkForString != null) {
                                          mIsNetOkForString.isFailure(result);
                                      }
                                  }
                              } catch (JSONException e) {
                                  e.printStackTrace();
                              }
                          }
                      }

                      @Override
                      public void isFailure(String result) {
                          if (mIsNetOkForString != null) {
                              mIsNetOkForString.isFailure(result);
                          }
                      }
                  }
            );

            // The type is passed into the body builder along with the diet data, rather than being
            // added here.
            String param = BasicNetInfo.stringForCreateDiet(information,type);


            if(ExitApplication.isDebug){
             LogUtil.e("s = ",param);
            }

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/createOrModifyDiet.action", param);
            // This log line is unguarded in the same way as in getEatAndMoodInfo: a null res ends
            // in the catch block.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves emotion data, with the same listener rules as saveEatInfo.
     */
    public void saveMoodInfo(EmotionInformation information,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                                                @Override
                                                public void isSuccess(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        try {
                                                            JSONObject res = new JSONObject(result);
                                                            Object code = prepareForParse(res);
                                                            if (code != null) {
                                                                mIsNetOkForString.isSuccess(code.toString());
                                                            } else {
                                                                if (mIsNetOkForString != null) {
                                                                    mIsNetOkForString.isFailure(result);
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void isFailure(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        mIsNetOkForString.isFailure(result);
                                                    }
                                                }
                                            }
            );
            PreferenceUtils.getInt(ExitApplication.context, "userId", -1);


            String param = BasicNetInfo.stringForCreateMood(information,type);

            if(ExitApplication.isDebug){
                LogUtil.e("s ", param);
             }
            // The response is logged only in debug builds, so a null res does not throw outside
            // debug.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/createOrModifyEmotion.action", param);


            if(ExitApplication.isDebug){
                LogUtil.e(" getInfo  res= ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes one diet or emotion entry. The type selects which kind of entry on the server side
     * of the same endpoint.
     */
    public void deleteMoodInfo(int id,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                                                @Override
                                                public void isSuccess(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        try {
                                                            JSONObject res = new JSONObject(result);
                                                            Object code = prepareForParse(res);
                                                            if (code != null) {
                                                                mIsNetOkForString.isSuccess(code.toString());
                                                            } else {
                                                                if (mIsNetOkForString != null) {
                                                                    mIsNetOkForString.isFailure(result);
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void isFailure(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        mIsNetOkForString.isFailure(result);
                                                    }
                                                }
                                            }
            );


            // The entry is identified only by "infoId" and "type" on top of the base parameters;
            // no user id is added.
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", id);
            data.put("type", type);

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/deleteDietEmotion.action",  data.toString());
            // In debug builds, a null res throws here and is caught below.
            if(ExitApplication.isDebug)
                LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The string argument is an endpoint path appended directly to Constant.URL, so it needs its
     * own leading "/".
     */
    public void getDietDetails(String string,int infoId){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                // A null parse result is reported as success with the literal text
                                // "null", so callers must check for that string rather than wait
                                // for isFailure.
                                mIsNetOkForString.isSuccess("null");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(result);
                    }
                }
            });
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", infoId);
            if(ExitApplication.isDebug)
            LogUtil.e("param ",data.toString());
            // The path comes from the caller and is used as is.
            JSONObject res = req.requestServerForStringResult(Constant.URL + string, data.toString());
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the intervention reaction for one record. The string argument is the endpoint path,
     * appended to Constant.URL like in getDietDetails.
     */
    public void setReaction(int id,int receiveIntervention,int feedback,String string){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(result);
                    }
                }
            });

            // The body holds "infoId", "receiveIntervention" and "feedback" on top of the base
            // parameters.
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", id);
            data.put("receiveIntervention",receiveIntervention);
            data.put("feedback",feedback);
            if(ExitApplication.isDebug)
            LogUtil.e("param ",data.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL + string, data.toString());
            // In debug builds, a null res throws here and is caught below.
            if(ExitApplication.isDebug)
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the monitoring list for the stored user and the given type. A null parse result goes
     * to isFailure with the raw reply.
     */
    public void getHealthMonitorInfo(int type){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                if(ExitApplication.isDebug)
                                LogUtil.e("getHealthMonitorInfo = ",code.toString());
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(result);
                    }
                }
            });
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            // As in getEatAndMoodInfo, a missing stored user id is sent as -1.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            data.put("user_id", userId);
            data.put("type", type);
            if(ExitApplication.isDebug) {
                LogUtil.e("param ", data.toString());
            }
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/monitorList.action", data.toString());
            // This log line is unguarded, so a null res throws after sending and is only printed
            // by the catch.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的对象 json化后 保存到服务器
     *
     * @param bg_type
     * @param time
     * @param bean
     */
    public void setHealthMonitorInfo(int bg_type, String time, AllHealthMonitorEntity bean) {
        AllTestData allTestData = new AllTestData();
        try {

            // The listener is installed before the request is sent, so the reply for this call
            // goes to this handler and not to one left by an earlier method.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            // A reply that is not valid JSON throws here. The catch only prints
                            // it, so neither isSuccess nor isFailure reaches the caller in that
                            // case.
                            result2 = new JSONObject(json);
                            // A null result from prepareForParse is passed on as a failure
                            // together with the raw reply text. Any non-null result is passed on
                            // as a string through toString().
                            Object object = prepareForParse(result2);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // This repeats the outer null check. It only matters if
                                // mIsNetOkForString is changed between the two reads.
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // BasicNetInfo builds the whole request body from bg_type, time and bean, so the field
            // names sent for a monitor record are set there.
            String param = BasicNetInfo.stringForHealthMonitor(bg_type, time, bean);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            // Saves a monitor record at /healthMonitor/saveMonitor.action. The reply itself is
            // handled by the listener above.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/healthMonitor/saveMonitor.action",
                    param);

            // This log line runs even when isDebug is false.
            LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<DrugUseInformation> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void requestDrugCheck(ArrayList<DrugUseInformation> updateList,
                                 ArrayList<DrugUseInformation> createList, ArrayList<DrugUseInformation> deleteList) {
        AllTestData allTestData = new AllTestData();
        try {

            // Same reply handling as setHealthMonitorInfo: parse, run prepareForParse, report
            // success with the result or failure with the raw text.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // The update, create and delete lists of DrugUseInformation all go into one body, so
            // all three changes travel in a single request.
            String param = BasicNetInfo.stringForDrugCheck(updateList, createList, deleteList);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            // Drug records are posted to tesReformOfDrug. The ReformDetail variant below posts to
            // tesReformOfCheck instead.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/tesReformOfDrug.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<ReformDetail> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void requestDrugCheck2(ArrayList<ReformDetail> updateList,
                                  ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in requestDrugCheck.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Same three-list layout as requestDrugCheck, but built from ReformDetail items by
            // stringForDrugCheck2.
            String param = BasicNetInfo.stringForDrugCheck2(updateList, createList, deleteList);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/tesReformOfCheck.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<ReformDetail> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void saveDrugCheck(ArrayList<ReformDetail> updateList,
                              ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList, int check_id) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in requestDrugCheck.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            String param = BasicNetInfo.stringForSaveDrugCheck(updateList, createList, deleteList, check_id);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/modifyCheck.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据url 请求相应的接口
     *
     * @param url
     */
    public void getHistoryInfo(String url) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            // Unlike the other methods, replies here go through
                            // prepareForDiseaseHistory rather than prepareForParse. Success is
                            // still reported as the result's string form.
                            Object object = prepareForDiseaseHistory(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Starts from the shared base fields from BasicNetInfo and adds only the user id.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            // If no userId has been stored, -1 is sent as user_id. The request is still made in
            // that case.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            result.put("user_id", userId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + url, result.toString());
            // This log line runs even when isDebug is false.
            LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除日常检测 传入记录id 以及 type 和 bgType
     *
     * @param infoId
     * @param type
     */
    public void deleteHealthMonitorInfo(int infoId, int type, int bg_type) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in setHealthMonitorInfo.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // The body is the base fields plus infoId, type and bgType. The key names must match
            // what deleteInfo.action reads.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            result.put("type", type);
            result.put("bgType", bg_type);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/healthMonitor/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据url 删除记录 传入id 以及对应的type
     *
     * @param infoId
     * @param type
     */
    public void deleteInfo(int infoId, int type, String url) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Unlike deleteHealthMonitorInfo, no bgType is added here.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            result.put("type", type);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + url, result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的id 删除服药记录
     *
     * @param infoId
     */
    public void deleteSelfInfo(int infoId) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in the other delete methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            // The path is fixed to /selfDrugUse/deleteInfo.action.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/selfDrugUse/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的id 删除营养记录
     *
     * @param infoId
     */
    public void deleteHealthInfo(int infoId) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            // The path is fixed to /nutrition/deleteInfo.action.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/nutrition/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 过敏史
     *
     * @param allergy_history
     */
    public void saveAllergyHistory(AllergyHistoryDto allergy_history) {
        try {
            // Success replies are handled as in the methods above.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {
                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // In this method and the other save*History methods, a failure reply is passed to
                // isSuccess, not isFailure. Callers see the raw failure text through the success
                // callback.
                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            // stringForAllergy may return null. The log is guarded for that, but the null is still
            // passed to the request.
            String result = BasicNetInfo.stringForAllergy(allergy_history);
            if (ExitApplication.isDebug && result != null)
                LogUtil.e("res = ", result.toString());
            // All six history types post to the same saveByType.action path. The body built by
            // BasicNetInfo must therefore carry what tells the server which history type it is.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/illHistory/saveByType.action", result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 疾病史
     *
     * @param disease
     */
    public void saveDiseaseHistory(DiseaseHistoryDto disease) {
        // Same flow as saveAllergyHistory, for disease history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForDisease(disease);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            // Here the reply object is logged, not the request body. The log is guarded against a
            // null reply.
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 手术史
     *
     * @param operation
     */
    public void saveOperationHistory(SurgeryHistoryDto operation) {
        // Same flow as saveAllergyHistory, for surgery history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForOperation(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 外伤史
     *
     * @param operation
     */
    public void saveInjuryHistory(InjuryHistoryDto operation) {
        // Same flow as saveAllergyHistory, for injury history. The parameter is named operation
        // but holds an InjuryHistoryDto.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForInjury(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 输血史
     *
     * @param operation
     */
    public void saveTransfusionHistory(BloodTransfusionHistoryDto operation) {
        // Same flow as saveAllergyHistory, for transfusion history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForTransfusion(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储遗传史
     *
     * @param operation
     */
    public void saveGeneticHistory(GeneticHistoryDto operation) {
        // Same flow as saveAllergyHistory, for genetic history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForGenetic(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    /** 签约圈/动态发布。 */
    public void publishingDynamics(final Context context, String publish_type, String contexts,
                    String publish_address, String img_address, int show_status, int expert_id) {
        try {
            // The listener is set before the request is sent, so a response cannot arrive with no
            // handler attached.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    // Skipping the work when no outer callback exists also avoids a null
                    // dereference on mIsNetOkForString.
                    if (null != mIsNetOkForString) {
                        try {
                            // A response that is not a JSON object throws here and is only
                            // printed, so neither isSuccess nor isFailure reaches the caller.
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            // A null result from prepareForParse is turned into the errorNull JSON
                            // failure instead of a success.
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                // The caller receives the parsed result as a string, not the raw
                                // response text.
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        // An empty or null transport message is replaced with errorError, so
                        // callers never get an empty failure string.
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The parameter string is built after the listener is set. An exception here skips the
            // request and goes to the outer catch.
            String encryptParam = BasicNetInfo.publishingDynamics(publish_type,
                    contexts, publish_address, img_address, show_status, expert_id);
            // Request and response bodies are logged only when ExitApplication.isDebug is true.
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            // The endpoint path is appended to Constant.URL, so Constant.URL must not end with a
            // slash.
            req.requestServerForStringResult(Constant.URL + "/signCircle/publishDyna.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 动态列表。 */
    public void getDynamics(final Context context, int pageIndex, int pageSize, int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // pageIndex, pageSize and type are passed through unchanged. This class does not check
            // their ranges.
            String encryptParam = BasicNetInfo.getDynamics(pageIndex, pageSize, type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/allTopic.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈人员。 */
    public void getSignCirclePerson(final Context context, int user_id, int user_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String encryptParam = BasicNetInfo.getSignCirclePerson(user_id, user_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/personInfo.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈点赞。 */
    public void signCircleThumbUp(final Context context, int topic_id, int user_id, String thumbUp_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getStringThumbUp(topic_id, user_id, thumbUp_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/thumbUp.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈详情。 */
    public void signCircleDetails(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getStringSignCircleDetails(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/topicInfo.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 采纳评论。 */
    public void getYesOrNoAdopt(int original_id, int new_id) {
        // The listener is still set before the request is sent, as in the other methods.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String response) {
                if (null != mIsNetOkForString) {
                    try {
                        JSONObject json = new JSONObject(response);
                        Object result = prepareForParse(json);
                        if (null != result) {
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
            public void isFailure(String errorMessage) {
                if (null != mIsNetOkForString) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(errorMessage);
                    }
                }
            }
        });

        // Builds the request from the two comment ids original_id and new_id.
        String stringParam = BasicNetInfo.getYesOrNoAdopt(original_id, new_id);
        if(ExitApplication.isDebug){
            LogUtil.e("stringParam = ", stringParam);
        }
        req.requestServerForStringResult(Constant.URL + "/signCircle/acceptComment.action", stringParam);
    }

    /** 签约圈回复评论。 */
    public void setSignCircleComment(final Context context, int id, int topic_id, String content,
                    int from_uid, int to_uid, String status, int comment_type, String audio_length) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The argument order must match BasicNetInfo.setSignCircleComment. Swapping from_uid
            // and to_uid still compiles because both are int.
            String stringParam = BasicNetInfo.setSignCircleComment(id, topic_id, content,
                    from_uid, to_uid, status, comment_type, audio_length);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/commentAddOrDel.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 获取签约圈评论内容。 */
    public void getSignCircleAllComment(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getSignCircleAllComment(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/commentInfo.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 删除签约圈。 */
    public void deleteSignCircle(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The parameter string is built from topic_id alone with the same builder used for
            // fetching comments. The endpoint decides the action.
            String stringParam = BasicNetInfo.getSignCircleAllComment(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/deleteTopic.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 举报签约圈。 */
    public void reportSignCircle(final Context context, int topic_id, String reason) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.reportSignCircle(topic_id, reason);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/reportTopic.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 收藏签约圈。 */
    public void collectSignCircle(final Context context, int theme_id, String collect_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.collectSignCircle(theme_id, collect_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/myCollection/saveCollection.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 我的收藏列表。 */
    public void getMyCollection(final Context context, int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getMyCollection(pageIndex, pageSize);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/myCollection/collectionList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 校验签约信息。 */
    public void checkDoctors(String sign_name, String sign_number, int sign_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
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
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // Sign values are logged in debug builds, as every parameter string is.
            String stringParam = BasicNetInfo.checkDoctors(sign_name, sign_number, sign_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/patient/isSignRight.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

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
				case OtherConstants.TEMPERATURE:
					stringParam = BasicNetInfo.saveTemperature(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.BLOODGLUCOSE:
					stringParam = BasicNetInfo.saveBloodGlucose(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.BLOODPRESSURE:
					stringParam = BasicNetInfo.saveBloodPressure(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.LIPIDSDTO:
					stringParam = BasicNetInfo.saveLipids(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.SPORTSDTO:
					stringParam = BasicNetInfo.saveSport(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.DIETDTO:
					stringParam = BasicNetInfo.saveDietAndTaste(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.MEALSDTO:
					stringParam = BasicNetInfo.saveFoodTypes(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.STOOLPEEDTO:
					stringParam = BasicNetInfo.saveStoolAndPeeTypes(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.SLEEPDTO:
					stringParam = BasicNetInfo.saveSleep(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.LUNARIADTO:
					stringParam = BasicNetInfo.saveLunarria(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.LABORDTO:
					stringParam = BasicNetInfo.saveLabor(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.EMOTIONINFO:
					stringParam = BasicNetInfo.saveEmotion(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.SWEATDTO:
					stringParam = BasicNetInfo.saveSweat(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.TONGUEDTO:
					stringParam = BasicNetInfo.saveTongue(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.COLDHOTDTO:
					stringParam = BasicNetInfo.saveColdAndHot(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.PAINDTO:
					stringParam = BasicNetInfo.savePain(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.SICKLAW:
					stringParam = BasicNetInfo.saveSickLaw(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.OTHERDTO:
					stringParam = BasicNetInfo.saveMonitorOther(date, type,
							object, isDre, flag, drecord);
					break;
				case OtherConstants.HEIGHTDTO:
					stringParam = BasicNetInfo.saveHeight(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.WEIGHTDTO:
					stringParam = BasicNetInfo.saveWeight(date, type, object,
							isDre, flag, drecord);
					break;
				case OtherConstants.WAISTLINEDTO:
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

    /**
     * 保存个人慢性病 19
     */
    public void saveSelfDiagnose19(Context context, int mt_id, ChineseMedicalDto chineseMedicalDto) {
        // Any exception thrown while setting up or building the request parameters is only logged.
        // In that case neither callback is invoked.
        try {
            // The listener must be set before the request is sent, so the reply is routed to this
            // method's handling and not to a previous call's handling.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    // With no listener set, the reply is neither parsed nor logged.
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            // A reply that is not valid JSON throws here. It is only printed, and
                            // neither isSuccess nor isFailure reaches the caller.
                            json = new JSONObject(result);
                            // A null result is turned into a failure, so isSuccess only ever
                            // receives a non-null string.
                            Object res = prepareForParse(json);
                            if (res != null) {
                                // The response is logged only in debug builds. Release builds
                                // never print reply bodies.
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        // Keeps the caller's failure message non-empty. An empty or null message
                        // from the request layer becomes errorError.
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            // The type code depends on mt_id. With -1 the builder gets 19, and with any other id
            // it gets 20. Both go to the same endpoint.
            String stringParam = "";
            if (mt_id == -1) {
                // An mt_id of -1 is handled separately from real ids and is sent with type 19.
                stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 19);
                if (ExitApplication.isDebug) {
                    LogUtil.e("stringParam = ", stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
            } else {
                // Every other mt_id, including 0 and other negative values, is sent with type 20.
                stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 20);
                if (ExitApplication.isDebug) {
                    LogUtil.e("stringParam = ", stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The tag says IOException, but every Exception type is logged here.
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除个人慢性病
     */
    public void deleteSelfDiagnose(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            // The null start value is overwritten at once. A null from the builder would be logged
            // and sent as it is.
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Only the endpoint path tells the delete methods apart. They all build identical
            // parameters from mt_id.
            req.requestServerForStringResult(Constant.URL + "/selfDrugUse/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除社区用药
     */
    public void deleteCommunity(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // These parameters are the same as those for a self-diagnosis delete. The server
            // separates the record kinds by path alone.
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/communityDiag/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除门诊用药
     */
    public void deleteHospitalClinic(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除住院
     */
    public void deleteInHospital(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除其它疗法
     */
    public void deleteOtherClinic(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法
     */
    public void saveOtherClinic(Context context, OtherTreatment communityCare, ArrayList<Disease>
            diseaseList, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList,
                                ArrayList<Bloodglucose> bloodglucoseList,
                                ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature>
                                        temperatureList,
                                ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<BiochemistryAuditing>
                                        biochemistryAuditingList,
                                ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList,
                                ArrayList<BloodTransfusion> bloodTransfusionList,
                                PhysicalCheck physicalCheck,
                                ArrayList<ImagingExam> imagingExamList, ArrayList<SelfCheckOther>
                                        selfCheckOtherList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // Any exception from serializing these lists is caught below and only logged. In that
            // case no request is sent and no callback runs.
            stringParam = BasicNetInfo.saveOtherClinic(communityCare,
                    diseaseList, heartRateList, dealWithList, bloodglucoseList, bloodpressureList,
                    temperatureList, drugUseInformationList, biochemistryAuditingList, surgeryList, injuryList,
                    bloodTransfusionList, physicalCheck, imagingExamList, selfCheckOtherList);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Creates a new record. The numbered saveOtherClinic methods below update one part of
            // an existing record by mt_id through saveByType.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/newOtherTreatment.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 1
     */
    public void saveOtherClinic1(Context context, int mt_id, String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // No type number is passed here, unlike parts 2 to 5. The builder is the one shared
            // with self-diagnosis part 1.
            stringParam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 2
     */
    public void saveOtherClinic2(Context context, int mt_id, HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The type number must match the part number used in the method name. The server picks
            // the field to update from this number.
            stringParam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 2);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 3
     */
    public void saveOtherClinic3(Context context, int mt_id, String clinic_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.saveCommunity3(mt_id, clinic_number, 3);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 4
     */
    public void saveOtherClinic4(Context context, int mt_id, String clinic_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The builder and the type differ from part 3, while the endpoint is the same.
            // Swapping 3 and 4 would store the value in the other part.
            stringParam = BasicNetInfo.saveCommunity4(mt_id, clinic_number, 4);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 5
     */
    public void saveOtherClinic5(Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The builder's name says 4, but the type sent is 5. The type argument, not the
            // builder name, decides the part that is saved.
            stringParam = BasicNetInfo.saveSelfDiagnose4(mt_id, bloodpressureList, 5);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // All numbered parts share the saveByType endpoint, so the type argument is the only
            // thing that separates them.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    //血糖检测记录保存
    public void saveOtherClinic6(Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoseList) {
        // Any exception thrown while building the parameters or starting the request is only
        // logged. The caller gets no callback in that case.
        try {
            // The listener must be installed before the request is started, or the reply would go
            // to whatever listener the previous save left on req.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // If the response is not valid JSON, the JSONException below is
                            // printed, and neither isSuccess nor isFailure reaches the caller.
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            // A null result counts as a failed request even though the transport
                            // succeeded. The caller then gets errorNull, not the raw response.
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    // The response is logged only in debug builds.
                                    LogUtil.e("response = ", object.toString());
                                }
                                // The caller receives the toString of the parsed object, not the
                                // raw response text.
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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
                        // TextUtils.isEmpty is true for both null and "". Both cases are replaced
                        // with errorError, so the caller never gets an empty failure message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // The trailing 6 is the record type sent to saveByType.action for blood glucose. Each
            // method in this class passes its own number, matching its name suffix: 7 for
            // temperature, 8 for hospital name, and so on. The number and the BasicNetInfo builder
            // must be changed together.
            String stringParam = BasicNetInfo.saveSelfDiagnose5(mt_id, bloodglucoseList, 6);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Every method posts to the same endpoint. Only the type number inside stringParam
            // tells the server which record this is.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //体温检测记录保存
    public void saveOtherClinic7(Context context, int mt_id, ArrayList<Temperature> temperatureList) {
        try {
            // As in saveOtherClinic6, this replaces any listener still pending from an earlier
            // save on the shared req.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 7 marks a temperature record list for saveByType.action.
            String stringParam = BasicNetInfo.saveSelfDiagnose6(mt_id, temperatureList, 7);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //就医医院信息(名称)保存
    public void saveOtherClinic8(Context context, int mt_id, String name) {
        try {
            // The listener is installed first so the reply to this request is routed here.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 8 carries only the hospital name string.
            String stringParam = BasicNetInfo.saveHospitalName(mt_id, name, 8);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //主诉保存
    public void saveOtherClinic9(Context context, int mt_id, String main_suit) {
        try {
            // The listener is installed before sending, for the same ordering reason given in
            // saveOtherClinic6.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 9 carries the chief-complaint text.
            String stringParam = BasicNetInfo.saveCommunity9(mt_id, main_suit, 9);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //既往史保存
    public void saveOtherClinic10(Context context, int mt_id, String disease_history) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 10 carries the past-history text.
            String stringParam = BasicNetInfo.saveCommunity10(mt_id, disease_history, 10);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //生化检测记录保存
    public void saveOtherClinic11(Context context, int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 11 sends the biochemistry list. Its builder name has a different number suffix
            // from the type; the two are matched here, not by name.
            String stringParam = BasicNetInfo.saveHospitalClinic14(mt_id, biochemistryAuditingList, 11);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //推拿治疗保存
    public void saveOtherClinic13(Context context, int mt_id, MassageDto massageDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 13 sends one MassageDto. No type 12 is sent anywhere in this class.
            String stringParam = BasicNetInfo.saveSelfDiagnose9(mt_id, massageDto, 13);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //针灸治疗保存
    public void saveOtherClinic14(Context context, int mt_id, AcupunctureDto acupunctureDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 14 sends one AcupunctureDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose10(mt_id, acupunctureDto, 14);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //艾灸治疗保存
    public void saveOtherClinic15(Context context, int mt_id, MoxibustionDto moxibustionDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 15 sends one MoxibustionDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose11(mt_id, moxibustionDto, 15);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //理疗保存
    public void saveOtherClinic16(Context context, int mt_id, PhysiotherapyDto physiotherapyDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 16 sends one PhysiotherapyDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose12(mt_id, physiotherapyDto, 16);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //手术信息保存
    public void saveOtherClinic17(Context context, int mt_id, ArrayList<Surgery> operation_content) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 17 sends the surgery list passed in as operation_content.
            String stringParam = BasicNetInfo.saveCommunity17(mt_id, operation_content, 17);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //用药使用信息保存
    public void saveOtherClinic18(Context context, int mt_id, ArrayList<DrugUseInformation> drugUseInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 18 sends the drug-use list.
            String stringParam = BasicNetInfo.saveSelfDiagnose13(mt_id, drugUseInformationList, 18);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //其他治疗保存
    public void saveOtherClinic19(Context context, int mt_id, ArrayList<OtherDealWith> otherDealWithList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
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

            // Type 19 sends the list of other treatments. It is the highest type number used by
            // this class.
            String stringParam = BasicNetInfo.saveSelfDiagnose15(mt_id, otherDealWithList, 19);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic20(Context context, final int mt_id, final String disease_turn_back) {
        try {
            // The callback is installed before the request is sent, so the reply cannot arrive
            // with no handler attached. Moving this below the send would risk the reply going to a
            // handler left by an earlier call.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not a JSON object throws here. It is only printed,
                            // so the listener gets neither isSuccess nor isFailure for it.
                            JSONObject res = new JSONObject(response);
                            // A null result is turned into a failure below rather than a success
                            // carrying "null".
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                // The listener gets the re-serialized parsed value, not the raw
                                // response text.
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                // A reply that parses but yields no value is reported with the
                                // JSON-shaped error.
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
                        // Empty or null error text is replaced, so the listener never gets an
                        // empty failure message.
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // disease_turn_back must be a decimal integer string. A null, empty or non-numeric
            // value throws NumberFormatException before anything is sent. The outer catch only
            // logs it, so the listener is never called. 20 is the type code that selects this
            // record kind on the shared saveByType endpoint.
            String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id, Integer.parseInt(disease_turn_back), 20);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            // Every save in this class posts to the same endpoint. The record kind is told apart
            // only by the type code built into the parameters.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike some sibling methods, this log is not behind the debug flag, so it is written
            // in release builds too.
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic21(Context context, final int mt_id, final String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // The date string is passed through unchanged. Type 21 marks it as the follow-up date
            // record.
            String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id, disease_turn_back_date, 21);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Here the error log is gated by the debug flag, so release builds print only the
            // stack trace.
            if (ExitApplication.isDebug) LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic22(Context context, final int mt_id, final String img_urls) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 22 carries the image URLs as one string, passed through as given.
            String stringParam = BasicNetInfo.saveCommunity22(mt_id, img_urls, 22);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic23(Context context, final int mt_id, final String data) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 23 sends the data string unchanged.
            String stringParam = BasicNetInfo.saveCommunity23(mt_id, data, 23);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic24(Context context, final int mt_id, final ArrayList<Injury> injuries) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 24 sends the injury list. An empty list is still sent as a request.
            String stringParam = BasicNetInfo.saveCommunity24(mt_id, injuries, 24);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic25(Context context, final int mt_id, final ArrayList<BloodTransfusion> bloodTransfusions) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 25 sends the blood transfusion list.
            String stringParam = BasicNetInfo.saveCommunity25(mt_id, bloodTransfusions, 25);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic26(Context context, final int mt_id, final PhysicalCheck physicalCheck) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 26 sends a single physical check object.
            String stringParam = BasicNetInfo.saveCommunity26(mt_id, physicalCheck, 26);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic27(Context context, final int mt_id, final ArrayList<ImagingExam> imagingExams) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 27 reuses the imaging exam builder shared with hospital clinic saves. Only the
            // type code differs.
            String stringParam = BasicNetInfo.saveHospitalClinic13(mt_id, imagingExams, 27);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic28(Context context, final int mt_id, final ArrayList<SelfCheckOther> selfCheckOthers) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Type 28 reuses the self-check builder. The type code 28 is what routes it to the
            // other-clinic record.
            String stringParam = BasicNetInfo.saveSelfDiagnose8(mt_id, selfCheckOthers, 28);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic29(Context context, final int mt_id, final String disease_turn_back, final String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // Here the type code comes before the two values, unlike the other builders. Keep this
            // argument order if the call is edited.
            String stringParam = BasicNetInfo.saveCommunity29(mt_id, 29, disease_turn_back, disease_turn_back_date);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存中医就诊情况
     */
    public void saveOtherClinic30(Context context, final int mt_id, final ChineseMedicalDto chineseMedicalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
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
            // A new record (mt_id == -1) is saved with type 30, an existing one with type 31
            if (mt_id == -1) {
                // mt_id is still sent as -1 along with type 30. Both must stay consistent for a
                // new record.
                String stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 30);
                if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
                req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
            } else {
                // Any mt_id other than -1, including 0 or other negatives, takes the type 31 path.
                String stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 31);
                if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
                req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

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

    /**
     * 社区 保存24
     */
    public void saveCommunity24(Context context, int mt_id,
                                ArrayList<Injury> injuryList) {
        try {
            // The listener is registered before the request is sent, so a reply can never come
            // back with no handler in place. Every method here repeats this same set-listener,
            // build, send order.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    // When no outer listener is registered, the reply is dropped without being
                    // parsed.
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A null result from prepareForParse is reported as a failure carrying
                            // errorNull. It is not passed to the caller as an empty success.
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                // Bodies are logged only when ExitApplication.isDebug is set,
                                // because they carry health record data.
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
                        // A null or empty error text is replaced by errorError, so the caller
                        // always gets a non-empty message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The type number 24 is passed explicitly. The builder puts it into the body that
            // saveByType dispatches on.
            String sparam = BasicNetInfo.saveCommunity24(mt_id,
                    injuryList, 24);
            // The request body is logged only in debug builds.
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存25
     */
    public void saveCommunity25(Context context, int mt_id,
                                ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The type number 25 goes in the body, and saveByType uses it to choose the record
            // kind.
            String sparam = BasicNetInfo.saveCommunity25(mt_id,
                    bloodTransfusionList, 25);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存26
     */
    public void saveCommunity26(Context context, int mt_id,
                                PhysicalCheck physicalCheck) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This builds a single PhysicalCheck rather than a list, tagged with type 26.
            String sparam = BasicNetInfo.saveCommunity26(mt_id, physicalCheck,
                    26);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存27
     */
    public void saveCommunity27(Context context, int mt_id,
                                ArrayList<ImagingExam> imagingExamList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This community save builds its body with the hospital-clinic builder, passing type
            // 27 so the server files it under the community record.
            String sparam = BasicNetInfo.saveHospitalClinic13(mt_id,
                    imagingExamList, 27);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存28
     */
    public void saveCommunity28(Context context, int mt_id,
                                ArrayList<SelfCheckOther> selfCheckOtherList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This save reuses the self-diagnosis builder with type 28; the community action tells
            // the records apart only by this type number.
            String sparam = BasicNetInfo.saveSelfDiagnose8(mt_id,
                    selfCheckOtherList, 28);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存29
     */
    public void saveCommunity29(Context context, int mt_id, String disease_turn_back, String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // Here the type number comes second, before the two disease-return strings, unlike the
            // other builders, which take it last.
            String sparam = BasicNetInfo.saveCommunity29(mt_id, 29, disease_turn_back, disease_turn_back_date);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存30：mt_id 为 -1 时按类型 30 保存，否则按类型 31 保存
     */
    public void saveCommunity30(Context context, int mt_id,
                                ChineseMedicalDto chineseMedicalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // mt_id of -1 selects type 30; any other id selects type 31. Both branches call the
            // same builder and post to the same action, so only the type number differs.
            if (mt_id == -1) {
                String sparam = BasicNetInfo.saveHospitalClinic19(mt_id,
                        chineseMedicalDto, 30);
                if(ExitApplication.isDebug)
                    LogUtil.e("stringParam = ", sparam);
                req.requestServerForStringResult(Constant.URL
                        + "/communityDiag/saveByType.action", sparam);
            } else {
                String sparam = BasicNetInfo.saveHospitalClinic19(mt_id,
                        chineseMedicalDto, 31);
                if(ExitApplication.isDebug)
                    LogUtil.e("stringParam = ", sparam);
                req.requestServerForStringResult(Constant.URL
                        + "/communityDiag/saveByType.action", sparam);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存医院门诊记录
     */
    public void saveHospitalClinic(Context context,
                                   HospitalClinicOut hospitalClinicOut,
                                   ArrayList<Disease> disease,
                                   ArrayList<HeartRate> heartRate,
                                   ArrayList<OtherDealWith> otherDealWith1,
                                   ArrayList<OtherDealWith> otherDealWith2,
                                   ArrayList<Bloodglucose> bloodglucose,
                                   ArrayList<Bloodpressure> bloodPressure,
                                   ArrayList<Temperature> temperatureList,
                                   ArrayList<DrugUseInformation> drugUseInformation,
                                   ArrayList<Allergy> allergy,
                                   ArrayList<SelfCheckOther> selfCheckOtherList,
                                   ArrayList<ImagingExam> imagingExam,
                                   ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                   ArrayList<Surgery> surgery,
                                   ArrayList<Injury> injury,
                                   ArrayList<BloodTransfusion> BloodTransfusion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The whole clinic record goes out in one body to newHospitalClinic rather than by
            // type. otherDealWith1 and otherDealWith2 are passed in this fixed order.
            String sparam = BasicNetInfo.saveHospitalClinic(
                    hospitalClinicOut, disease, heartRate, otherDealWith1,
                    otherDealWith2, bloodglucose, bloodPressure, temperatureList,
                    drugUseInformation, allergy, selfCheckOtherList,
                    imagingExam, biochemistryAuditingList, surgery, injury,
                    BloodTransfusion);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            // This is the only method in the class that posts to newHospitalClinic instead of a
            // saveByType action.
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/newHospitalClinic.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存1
     */
    public void saveHospitalClinic1(Context context, int mt_id,
                                    String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The hospital-clinic type 1 body comes from the self-diagnosis builder, and no type
            // number is passed here.
            String sparam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存2 医院基本情况
     */
    public void saveHospitalClinic2(Context context, int mt_id,
                                    HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The hospital details body comes from the community builder with type 2, but it is
            // sent to the hospitalClinic action.
            String sparam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 2);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存3 科室名称
     */
    public void saveHospitalClinic3(Context context, int mt_id,
                                    String dept_name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The department name is sent as type 3 to the hospitalClinic saveByType action.
            String sparam = BasicNetInfo.saveHospitalClinic3(mt_id, dept_name,
                    3);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
    
    
    /**
     * 保存就诊经历里面的门诊号
     * 
     * @param context
     * @param mt_id
     * @param clinicNumber：门诊号
     */
    public void saveHospitalClinic4(Context context, int mt_id, String clinicNumber) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    // This null check happens when the reply arrives, not when the request starts,
                    // so a receiver cleared in between gets no callback.
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // A body that is not valid JSON throws here. It is then only printed, and
                        // neither isSuccess nor isFailure is called.
                        JSONObject jsonObj = new JSONObject(response);
                        // Only the value returned by prepareForParse reaches the caller, not the
                        // raw response.
                        Object res = prepareForParse(jsonObj);
                        // A null result is reported as a failure, using the fixed errorNull body.
                        if (res != null) {
                            // The response is logged only in debug builds.
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    // An empty failure text is replaced by errorError. Any other text is passed
                    // through unchanged.
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity3(mt_id, clinicNumber, 4);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // The endpoint is built from Constant.URL, so every save method follows a change to
            // the base URL.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
    
    
    /**
     * 保存就诊经历里面的医生
     * 
     * @param context
     * @param mt_id
     * @param doctor：医生
     */
    public void saveHospitalClinic5(Context context, int mt_id, String doctor) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Same parse path as the clinic number save. Invalid JSON is printed and
                        // no callback fires.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity4(mt_id, doctor, 5);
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
     * 保存就诊经历里面的血压集合
     * 
     * @param context
     * @param mt_id
     * @param bloodpressureList：血压集合
     */
    public void saveHospitalClinic6(Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose4(mt_id, bloodpressureList, 6);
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
     * 保存就诊经历里面的血糖集合
     * 
     * @param context
     * @param mt_id
     * @param bloodglucoses：血糖集合
     */
    public void saveHospitalClinic7(Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoses) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose5(mt_id, bloodglucoses, 7);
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
     * 保存就诊经历里面的体温集合
     * 
     * @param context
     * @param mt_id
     * @param temperatures：体温集合
     */
    public void saveHospitalClinic8(Context context, int mt_id, ArrayList<Temperature> temperatures) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose6(mt_id, temperatures, 8);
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
     * 保存就诊经历里面的就诊医院名称
     * 
     * @param context
     * @param mt_id
     * @param name：就诊医院名称
     */
    public void saveHospitalClinic9(Context context, int mt_id, String name) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalName(mt_id, name, 9);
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
     * 保存就诊经历里面的主诉
     * 
     * @param context
     * @param mt_id
     * @param mainSuit：主诉
     */
    public void saveHospitalClinic10(Context context, int mt_id, String mainSuit) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity9(mt_id, mainSuit, 10);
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
     * 保存病史
     * 
     * @param context
     * @param mt_id
     * @param disease_history：病史
     */
    public void saveHospitalClinic11(Context context, int mt_id, String disease_history) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity10(mt_id, disease_history, 11);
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
     * 保存就诊经历里面的过敏集合
     * 
     * @param context
     * @param mt_id
     * @param allergies：过敏集合
     */
    public void saveHospitalClinic12(Context context, int mt_id, ArrayList<Allergy> allergies) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic12(mt_id, allergies, 12);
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
     * 保存数据到服务器，用户就诊经历里面的影像检查结果
     * 
     * @param context
     * @param mt_id
     * @param imagingExamList：影像检查集合
     */
    public void saveHospitalClinic13(Context context, int mt_id, ArrayList<ImagingExam> imagingExamList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic13(mt_id, imagingExamList, 13);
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
     * 保存数据到服务器，用户就诊经历里面的生化检查结果
     * 
     * @param context
     * @param mt_id
     * @param biochemistryAuditingList：生化检查集合
     */
    public void saveHospitalClinic14(Context context, int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic14(mt_id, biochemistryAuditingList, 14);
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
     * 保存就诊经历里面其它部位的症状集合
     * 
     * @param context
     * @param mt_id
     * @param selfCheckOtherList：其它部位的症状集合
     */
    public void saveHospitalClinic15(Context context, int mt_id, ArrayList<SelfCheckOther> selfCheckOtherList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose8(mt_id, selfCheckOtherList, 15);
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
     * 保存数据到服务器，用户就诊经历里面的诊断结果
     * 
     * @param context
     * @param mt_id
     * @param diseaseList：诊断结果集合
     */
    public void saveHospitalClinic16(Context context, int mt_id, ArrayList<Disease> diseaseList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
                        if (res != null) {
                            if (ExitApplication.isDebug) {
                                LogUtil.e("response = ", res.toString());
                            }
                            mIsNetOkForString.isSuccess(res.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose2(mt_id, diseaseList, 16);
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

    /**
     * Saves the field of record mt_id that is sent with type code 30 to the shared hospitalClinic
     * saveByType endpoint. disease_turn_back must be an integer in text form, because it is parsed
     * before sending.
     */
    public void saveHospitalClinic30(Context context, int mt_id, String disease_turn_back) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A body that is not valid JSON throws JSONException. That exception
                            // is only printed, so in this case the caller gets neither isSuccess
                            // nor isFailure.
                            Object obj = prepareForParse(new JSONObject(response));
                            // A null result from prepareForParse is reported as the errorNull JSON
                            // failure rather than passed on as success.
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                // The caller receives obj.toString(), the re-serialised object
                                // returned by prepareForParse, not the raw response body.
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty treats null and "" alike, so the caller always gets a
                        // non-empty error message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text,
            // and on values outside the int range. The outer catch only logs it, so no request is
            // sent and the listener is never called. The listener has already been replaced at
            // this point.
            String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id, Integer.parseInt(disease_turn_back), 30);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Every saveHospitalClinic3x method posts to this one URL. The server tells them apart
            // only by the trailing type argument (30 to 35) that was placed into stringParam.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Same flow as saveHospitalClinic30, with type code 30 replaced by 31. The date string is sent
     * as given, with no parsing, so no NumberFormatException can occur here.
     */
    public void saveHospitalClinic31(Context context, int mt_id, String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The builder used here is saveSelfDiagnose18, and the type code 31 is passed
            // explicitly. The endpoint is the same clinic saveByType URL.
            String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id, disease_turn_back_date, 31);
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
     * Sends img_urls, unchanged, under type code 32 to the clinic saveByType endpoint.
     */
    public void saveHospitalClinic32(Context context, int mt_id, String img_urls) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The payload is built by saveCommunity22, and the type code 32 selects which clinic
            // field the server stores.
            String stringParam = BasicNetInfo.saveCommunity22(mt_id, img_urls, 32);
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
     * Sends a free-form data string under type code 33 to the clinic saveByType endpoint.
     */
    public void saveHospitalClinic33(Context context, int mt_id, String data) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The payload comes from saveCommunity23 with type code 33. The method only builds the
            // request; its contents are not checked here.
            String stringParam = BasicNetInfo.saveCommunity23(mt_id, data, 33);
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
     * Sends the whole injury list under type code 34. Serialising the list, including how an empty
     * list is encoded, is left to BasicNetInfo.saveCommunity24.
     */
    public void saveHospitalClinic34(Context context, int mt_id, ArrayList<Injury> injuryList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The type code 34 must stay paired with the Injury list builder. If this number is
            // changed, the server stores the data as a different clinic field.
            String stringParam = BasicNetInfo.saveCommunity24(mt_id, injuryList, 34);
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
     * Sends the blood transfusion list under type code 35, through the same listener handling as
     * the other clinic savers.
     */
    public void saveHospitalClinic35(Context context, int mt_id, ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The type code 35 goes with saveCommunity25 and the BloodTransfusion list.
            String stringParam = BasicNetInfo.saveCommunity25(mt_id, bloodTransfusionList, 35);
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
     * Creates a complete inpatient record in one request, using every sub-list, and posts it to
     * newHospitalInpatient rather than to saveByType. No mt_id is passed here, unlike the
     * per-field saveInHospitalN methods that update one type at a time.
     */
    public void saveInHospital(Context context, HospitalInpatient hospitalInpatient, ArrayList<Disease> diseaseList1, ArrayList<Disease> diseaseList2, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1, ArrayList<OtherDealWith> dealWithList2, ArrayList<Bloodglucose> bloodglucoseList,
            ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature> temperatureList, ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<Allergy> allergyList, ArrayList<SelfCheckOther> selfCheckOtherList, ArrayList<ImagingExam> imagingExamList,
            ArrayList<BiochemistryAuditing> biochemistryAuditingList, ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The arguments are passed in a fixed order to match the parameters of saveInHospital.
            // Swapping lists of the same type, such as diseaseList1 and diseaseList2 or
            // dealWithList1 and dealWithList2, still compiles but sends the data in the wrong
            // fields.
            String stringParam = BasicNetInfo.saveInHospital(hospitalInpatient, diseaseList1, diseaseList2, heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList, drugUseInformationList, allergyList, selfCheckOtherList,
                    imagingExamList, biochemistryAuditingList, surgeryList, injuryList, bloodTransfusionList);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // This is a different endpoint from the field updates in the methods below, which all
            // use /inHospital/saveByType.action.
            req.requestServerForStringResult(Constant.URL + "/inHospital/newHospitalInpatient.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates create_date on inpatient record mt_id. The builder is saveSelfDiagnose1, and no type
     * code is passed here, unlike in the other saveInHospitalN methods.
     */
    public void saveInHospital1(Context context, int mt_id, String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // Any type code is supplied inside BasicNetInfo.saveSelfDiagnose1, because none is
            // passed from here.
            String stringParam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates out_date on inpatient record mt_id through the inHospital saveByType endpoint.
     */
    public void saveInHospital2(Context context, int mt_id, String out_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // As with saveInHospital1, no type code is passed to the builder here.
            String stringParam = BasicNetInfo.saveInHospital2(mt_id, out_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends a HospitalDto for inpatient record mt_id with type code 3.
     */
    public void saveInHospital3(Context context, int mt_id, HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The type code 3 is the only thing that separates this request from other updates to
            // the same inHospital endpoint.
            String stringParam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 3);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates record_id on inpatient record mt_id. The value is sent as a string without being
     * parsed.
     */
    public void saveInHospital4(Context context, int mt_id, String record_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            String stringParam = BasicNetInfo.saveInHospital4(mt_id, record_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates dept_name on inpatient record mt_id with type code 5. The builder is the one named
     * saveHospitalClinic3, but the request goes to the inHospital endpoint.
     */
    public void saveInHospital5(Context context, int mt_id, String dept_name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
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
            // The builder is shared with the clinic methods, so type code 5 and the URL below are
            // what send this to the inpatient record.
            String stringParam = BasicNetInfo.saveHospitalClinic3(mt_id, dept_name, 5);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }


    /**
     * Each saveInHospitalN method builds its parameters with BasicNetInfo and posts them to the
     * same saveByType action. The request body, not the URL, tells the server which field is being
     * saved.
     */
    public void saveInHospital6 (Context context, int mt_id, String inhospital_number) {
        try {
            // The listener is set before the request is sent, so a reply that comes back quickly
            // still finds it.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // If the reply is not a JSON object, JSONException is caught below and
                            // only printed, so neither isSuccess nor isFailure reaches
                            // mIsNetOkForString.
                            JSONObject json = new JSONObject (response);

                            // The reply is passed on only as the string form of what
                            // prepareForParse returns, not as the raw response.
                            Object prepareForParse = prepareForParse (json);

                        // A null result is reported as a failure carrying errorNull, even though
                        // the transport succeeded.
                        if (prepareForParse != null) {
                            // Response logging happens only in debug builds.
                            if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                            mIsNetOkForString.isSuccess(prepareForParse.toString());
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
                        // TextUtils.isEmpty treats both null and "" as empty, so either one is
                        // replaced by errorError.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Builds the request body for the inhospital_number field.
            String stringParam = BasicNetInfo.saveInHospital6 (mt_id, inhospital_number);
            // The full parameter string is logged only in debug builds.
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital7 (Context context, int mt_id, String inhospital_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the second inhospital_number save. It is posted to the
            // same action as saveInHospital6.
            String stringParam = BasicNetInfo.saveInHospital7 (mt_id, inhospital_number);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital8 (Context context, int mt_id, String bed_num) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the bed_num field.
            String stringParam = BasicNetInfo.saveInHospital8 (mt_id, bed_num);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital9 (Context context, int mt_id, String diagnosis_doctor) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder and passes 9, matching this method's suffix. The
            // builder is shared, so the explicit number is what marks this as an in-hospital
            // field.
            String stringParam = BasicNetInfo.saveCommunity4 (mt_id, diagnosis_doctor, 9);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital10 (Context context, int mt_id, String doctor_phone) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the doctor_phone field.
            String stringParam = BasicNetInfo.saveInHospital10 (mt_id, doctor_phone);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital11 (Context context, int mt_id, String nurse_phone) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the nurse_phone field.
            String stringParam = BasicNetInfo.saveInHospital11 (mt_id, nurse_phone);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital12 (Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the self-diagnosis blood pressure builder and passes 12 so the list is saved
            // under this in-hospital field. Keep the number equal to the suffix when copying this
            // method.
            String stringParam = BasicNetInfo.saveSelfDiagnose4 (mt_id, bloodpressureList, 12);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital13 (Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoseList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the blood glucose builder with 13, the same pattern as saveInHospital12.
            String stringParam = BasicNetInfo.saveSelfDiagnose5 (mt_id, bloodglucoseList, 13);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital14 (Context context, int mt_id, ArrayList<Temperature> temperatures) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the temperature builder with 14, the same pattern as saveInHospital12.
            String stringParam = BasicNetInfo.saveSelfDiagnose6 (mt_id, temperatures, 14);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital15 (Context context, int mt_id, String name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Passes 15 alongside the name so the shared builder marks it as this in-hospital
            // field.
            String stringParam = BasicNetInfo.saveHospitalName (mt_id, name, 15);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital16 (Context context, int mt_id, String main_suit) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder for main_suit and passes 16, matching the suffix.
            String stringParam = BasicNetInfo.saveCommunity9 (mt_id, main_suit, 16);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital17 (Context context, int mt_id, String disease_history) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder for disease_history and passes 17, matching the suffix.
            String stringParam = BasicNetInfo.saveCommunity10 (mt_id, disease_history, 17);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends the whole allergy list in one request through the clinic builder. The shown code adds
     * no check for an empty or null list.
     */
    public void saveInHospital18 (Context context, int mt_id, ArrayList<Allergy> allergyList) {
        try {
            req.setIsNetOkForStringListener (new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess (String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Passes 18, matching the suffix, so the shared clinic builder files the allergies
            // under this in-hospital field.
            String stringParam = BasicNetInfo.saveHospitalClinic12 (mt_id, allergyList, 18);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

/**
     * This method will upload the imaging exam case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param imagingExamList This is the data you want to upload
     */
    public void saveInHospital19(Context context, int mt_id,
                                 ArrayList<ImagingExam> imagingExamList) {
        // Any exception thrown while installing the listener, building the parameters or starting
        // the request is only printed and logged here. The listener is not told, so the caller
        // gets no callback for that call.
        try {
            // The listener is installed before the request is sent so that it is already in place
            // when the reply arrives.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    // Checked at response time rather than at call time, so the listener present
                    // when the reply arrives is the one that is notified.
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            // prepareForParse decides what counts as a usable reply. Only a null
                            // result is turned into the errorNull failure. Any non-null result is
                            // passed on as its toString() text.
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // The reply was valid JSON but prepareForParse returned null, so
                                // the caller gets the JSON-formatted default error.
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // If the reply text is not valid JSON, this only prints the stack
                            // trace. Neither isSuccess nor isFailure is called for this request.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty treats both null and "" as empty, so either case
                        // becomes errorError.
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic13(
                    mt_id, imagingExamList, 19);
            if (ExitApplication.isDebug) {
                // Logs the full request body, including record contents, but only when
                // ExitApplication.isDebug is set.
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            // The tag reads IOException, but this catch receives any Exception raised in the block
            // above.
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the biochemistry auditing case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param biochemistryAuditingList This is the data you want to upload
     */
    public void saveInHospital20(Context context, int mt_id,
                                 ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        try {
            // Same listener pattern as saveInHospital19: valid JSON with a non-null
            // prepareForParse result goes to isSuccess, a null result goes to errorNull, and an
            // empty transport failure goes to errorError.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic14(
                    mt_id, biochemistryAuditingList, 20);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the self check other case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param selfCheckOtherList This is the data you want to upload
     */
    public void saveInHospital21(Context context, int mt_id,
                                 ArrayList<SelfCheckOther> selfCheckOtherList) {
        try {
            // Same listener pattern as the other save methods, installed before the request is
            // sent.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose8(
                    mt_id, selfCheckOtherList, 21);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the disease case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param diseaseList1 This is the data you want to upload
     */
    public void saveInHospital22(Context context, int mt_id,
                                 ArrayList<Disease> diseaseList1) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveInHospital22(
                    mt_id, diseaseList1);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the diet case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param diet_content This is the data you want to upload
     */
    public void saveInHospital23(Context context, int mt_id,
                                 String diet_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic17(
                    mt_id, diet_content, 23);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the nursing case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param nursing_content This is the data you want to upload
     */
    public void saveInHospital24(Context context, int mt_id,
                                 String nursing_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic18(
                    mt_id, nursing_content,24);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the life style case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param life_style_content This is the data you want to upload
     */
    public void saveInHospital25(Context context, int mt_id,
                                 String life_style_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic19(
                    mt_id, life_style_content, 25);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the acupuncture case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param acupunctureDto This is the data you want to upload
     */
    public void saveInHospital26(Context context, int mt_id,
                                 AcupunctureDto acupunctureDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose10(
                    mt_id, acupunctureDto, 26);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the cupping case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param cuppingDto This is the data you want to upload
     */
    public void saveInHospital27(Context context, int mt_id,
                                 CuppingDto cuppingDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {

                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic21(
                    mt_id, cuppingDto, 27);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the massage case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param massageDto This is the data you want to upload
     */
    public void saveInHospital28(Context context, int mt_id,
                                 MassageDto massageDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose9(
                    mt_id, massageDto, 28);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the Moxibustion case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param moxibustionDto This is the data you want to upload
     */
    public void saveInHospital29(Context context, int mt_id,
                                 MoxibustionDto moxibustionDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose11(
                    mt_id, moxibustionDto, 29);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the chinese medical case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param chineseMedicalDto This is the data you want to upload
     */
    public void saveInHospital30(Context context, int mt_id,
                                 ChineseMedicalDto chineseMedicalDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic24(
                    mt_id, chineseMedicalDto, 30);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the other deal case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param otherDealWithList1 This is the data you want to upload
     */
    public void saveInHospital31(Context context, int mt_id,
                                 ArrayList<OtherDealWith> otherDealWithList1) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic25(
                    mt_id, otherDealWithList1, 31);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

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

    /**
     * This sends a paged keyword search. The raw response goes to the listener unparsed, so the
     * caller gets exactly what the server returned.
     */
    public void searchChemistryCheck(Context context, String keyword, final int pageIndex, final int pageSize){
        try {
            // The listener is installed before the request is sent, so the response is delivered
            // to this call's callbacks.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    // The success path passes the string through unchanged. Unlike most methods
                    // here, it does not call prepareForParse.
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(str);
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty is true for both null and "", and either case is
                        // replaced by errorError.
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.searchChemistryCheck(keyword, pageIndex, pageSize);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // The path is appended to Constant.URL. The body is the string built by BasicNetInfo
            // for this call.
            req.requestServerForStringResult(Constant.URL+"/medicalCheck/searchAuditingUint.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This submits one checked item with its parameter, value and unit. The reply goes through
     * prepareForParse before it reaches the listener.
     */
    public void checkChemistryCheckResult(Context context, String itemName, String parameterName, String value, String unit){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            // The response must be a JSON object. new JSONObject throws
                            // JSONException on anything else, and that exception is caught below.
                            Object response = prepareForParse(new JSONObject(str));
                            // When prepareForParse returns null, the success path turns into a
                            // failure that carries errorNull.
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                // The parsed result is sent on as its toString() form, so the
                                // listener still receives a string.
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // These four values are passed to BasicNetInfo in this order: item, parameter, value,
            // unit.
            String stringParam = BasicNetInfo.checkChemistryCheckResult(itemName, parameterName, value, unit);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/medicalCheck/urlOfAuditing.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches nutrition details for one id. Handling is the same as in
     * checkChemistryCheckResult: parse, null check, then deliver.
     */
    public void getNutritionDetails(Context context, int id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getNutritionDetails(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/nutrition/infoNutrition.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches check-result details for master_id on the given date.
     */
    public void getCheckResultDetails(Context context, int master_id, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/checkDetail.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This builds its body with getCheckResultDetails and an empty date, so it sends the same
     * parameter shape as the detail query to a different endpoint.
     */
    public void saveCheckResultDetails(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The date is passed as "", so only master_id sets what this request refers to.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/saveReform.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This uses the same body as saveCheckResultDetails, sent to the accept endpoint.
     */
    public void acceptCheckResult(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built the same way as in saveCheckResultDetails: master_id with an empty
            // date.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/acceptFeedback.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This uses the same body as saveCheckResultDetails, sent to the reject endpoint.
     */
    public void sendToReCheckResult(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built the same way as in saveCheckResultDetails: master_id with an empty
            // date.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/rejectReform.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches date information for the given date.
     */
    public void getCheckResultDateList(Context context, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });
            // getCheckResultTypeList builds its body with the same getCheckResultDate call. The
            // two differ only in endpoint.
            String stringParam = BasicNetInfo.getCheckResultDate(date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/dateInfo.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches type information. The body is the same as in getCheckResultDateList, sent to a
     * different endpoint.
     */
    public void getCheckResultTypeList(Context context, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.getCheckResultDate(date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/receiveType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This sends a check result for master_id and check_item to the doctors in list.
     */
    public void sendCheckResultToDoctors(Context context, ArrayList<DoctorDto> list, int master_id, String check_item){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The whole doctor list is serialized into one request body by BasicNetInfo.
            String stringParam = BasicNetInfo.sendCheckResultToDoctors(list, master_id, check_item);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/sendToDoctor.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches one drug-use guide entry by id.
     */
    public void getDrugGuideById(Context context, int id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getDrugGuideById(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/drugUseGuide/infoDetail.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This records the user's response to a drug guide. The two int flags are forwarded to
     * BasicNetInfo unchanged.
     */
    public void accepteDrugGuide(Context context, int infoId, int receiveIntervention, int feedback){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The argument order must match BasicNetInfo.accepteDrugGuide: infoId, then
            // receiveIntervention, then feedback.
            String stringParam = BasicNetInfo.accepteDrugGuide(infoId, receiveIntervention, feedback);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/drugUseGuide/saveResult.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches one of several user lists chosen by type, 1 to 7. The body is the same for
     * every type. As in searchChemistryCheck, the raw response is passed through unparsed.
     */
    public void getUserDisease(Context context, final int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(str);
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built once, before type is checked, so every branch sends identical
            // parameters.
            String stringParam = BasicNetInfo.getUserDisease();
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // type picks the list endpoint; other values send no request
            if (type == 1) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_obtainUserDisease.action",stringParam);
            } else if (type == 2) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_obtainUserDrugDetails.action",stringParam);
            } else if (type == 3) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_lookupAdverseReactionList.action",stringParam);
            } else if (type == 4) {
                req.requestServerForStringResult(Constant.URL+"/selfCareAbilityApp_selfCareAbilityList.action",stringParam);
            } else if (type == 5) {
                req.requestServerForStringResult(Constant.URL+"/coronaryDiseaseApp_coronaryDiseasesList.action",stringParam);
            } else if (type == 6) {
                req.requestServerForStringResult(Constant.URL+"/cerebralStrokePredictionApp_cerebralStrokePredictionsList.action",stringParam);
            } else if (type == 7) {
                req.requestServerForStringResult(Constant.URL+"/gaugeEvaluationApp_osteoporosisList.action",stringParam);
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    {
        // Runs before any constructor body, so apiVersion and appVersion are set before any method
        // can read them.
        req = new JsonRequest();
        apiVersion = "2.6.0";
        appVersion = "2.6.0";
    }

    //不良反应增加记录
    public void addAdverse(Context mContext, Adverse info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    // With no listener set, the reply is dropped without notice.
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
                    }

                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        // An empty or null error becomes errorError, so the caller always gets
                        // some text.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Everything from here to the request is inside the try. An exception while building
            // the parameters is only logged, and the listener never hears of it.
            String stringParam = BasicNetInfo.addAdverse(info);

            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/adverseReactionApp_addAdverseReactionDetails.action
            //修改/adverseReactionApp_updateAdverseReactionDetails.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_addAdverseReactionDetails.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_updateAdverseReactionDetails.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //查询不良反应报告列表
    public void getAdverseDetails(Context mContext, int id, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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
            String stringParam = BasicNetInfo.getAdverseDetails(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }

            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_selectAdverseReactionList.action", stringParam);
            } else if (mType == 4) {
                //删除
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_deleteAdverseReactionDetails.action", stringParam);
            }
            //5: selfCareAbilityApp_selfCareAbilityDrue
            else if (mType == 5) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_selfCareAbilityDrue.action", stringParam);
            }
            //6: selfCareAbilityApp_deleteSelfCareAbility
            else if (mType == 6) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_deleteSelfCareAbility.action", stringParam);
            }
            //7: coronaryDiseaseApp_deleteCoronaryDisease
            else if (mType == 7) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_deleteCoronaryDisease.action", stringParam);
            }
            //8: coronaryDiseaseApp_coronaryDiseaseDrues
            else if (mType == 8) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_coronaryDiseaseDrues.action", stringParam);
            }
            //9: cerebralStrokePredictionApp_deleteCerebralStrokePrediction
            else if (mType == 9) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_deleteCerebralStrokePrediction.action", stringParam);
            }
            //10: cerebralStrokePredictionApp_cerebralStrokePredictionDrues
            else if (mType == 10) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_cerebralStrokePredictionDrues.action", stringParam);
            }
            //11: gaugeEvaluationApp_deleteOsteoporosis
            else if (mType == 11) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_deleteOsteoporosis.action", stringParam);
            }
            //12: gaugeEvaluationApp_osteoporosisDrue
            else if (mType == 12) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_osteoporosisDrue.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //用药修改记录
    public void changeAdverseDrug(Context mContext, ArrayList<DrugUseInformation> drugUseInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.changeAdverseDrug(drugUseInformationList);

            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_updateUserDrugDetails.action", stringParam);
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //日常生活自理能力增加记录
    public void addSelfCareAbility(Context mContext, SelfCareAbility info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addSelfCareAbility(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/selfCareAbilityApp_addSelfCareAbilityList.action
            //修改/selfCareAbilityApp_updateSelfCareAbility.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_addSelfCareAbilityList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_updateSelfCareAbility.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //冠心病
    public void addCoronaryDisease(Context mContext, CoronaryDisease info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addCoronaryDisease(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/coronaryDiseaseApp_addCoronaryDiseaseList.action
            //修改/coronaryDiseaseApp_updateCoronaryDisease.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_addCoronaryDiseaseList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_updateCoronaryDisease.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //卒中评估
    public void addCerebralStroke(Context mContext, CerebralStrokePrediction info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addCerebralStroke(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/cerebralStrokePredictionApp_addcerebralStrokePredictionList.action
            //修改:cerebralStrokePredictionApp_updateCerebralStrokePrediction.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_addcerebralStrokePredictionList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_updateCerebralStrokePrediction.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //骨质疏松评估
    public void addOsteDisease(Context mContext, OsteDisease info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addOsteDisease(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/gaugeEvaluationApp_addOsteoporosisList.action
            //修改/gaugeEvaluationApp_updateOsteoporosis.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_addOsteoporosisList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_updateOsteoporosis.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //获取H5的Url
    public void getH5Url(Context mContext, final int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not valid JSON throws here. The exception is only
                            // printed, so neither isSuccess nor isFailure is called.
                            Object object = prepareForParse(new JSONObject(res));
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // A parsed reply with nothing to unwrap is reported as a failure
                                // carrying errorNull.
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
            String stringParam = BasicNetInfo.getH5Url(type);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/commonH5/urlOfScaleAssess.action", stringParam);
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    /**
     * Returns the stream from requestServerForDownloadPic, or null if building the body or the
     * request throws. Callers must check for null.
     */
    public InputStream downPics(String mPath) {
        InputStream res = null;
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not valid JSON is only printed, and no callback
                            // fires.
                            Object object = prepareForParse(new JSONObject(res));
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(res);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(error);
                    }
                }
            });

            //传入参数
            JSONObject jsonObject = new JSONObject();

            // The body is a JSON object holding just the file path.
            jsonObject.put("filePath", mPath);

            String URL = "http://203.0.113.10:8084/api/download.action";

            res = req.requestServerForDownloadPic(URL, jsonObject.toString());
            if (ExitApplication.isDebug) {
                if(res != null) {
                    LogUtil.e("res = ", res.toString());
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
        return res;
    }


    /**
     * Starts the upload on a new thread and returns at once. The result comes only through the
     * string listener.
     */
    public void upLoadImgAndFile(final ArrayList<String> images, final ArrayList<String> files) {
        // Missing preferences come back as null. uID, username and accessToken are then put into
        // the map as null values.
        String uID = PreferenceUtils.getString(ExitApplication.context, "uID", null);
        String userType = PreferenceUtils.getString(ExitApplication.context, "userType", null);
        String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        // Read but not sent by this method.
        String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        String truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);


        // Final because the upload thread reads this map after the method returns.
        final HashMap<String, String> param = new HashMap<String, String>();
        //调用系统时间
        long timestamp = System.currentTimeMillis();
        //定义一个随机数 [1000,9999]
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        //signature 由 nonce 和 timestamp 计算得到
        String signature = MD51.getMD5(nonce, timestamp);

        param.put("accessToken", accessToken);
        param.put("uID", uID);
        // userType is a String, so this resolves to valueOf(Object). A null userType is therefore
        // sent as the text "null".
        param.put("userType", String.valueOf(userType));
        param.put("username", username);
        // truename is sent only when it is non-empty. The key is left out rather than sent blank.
        if (!TextUtils.isEmpty(truename)) {
            param.put("truename", truename);
        }
        // This method sends fixed versions of "1", not the apiVersion and appVersion fields.
        param.put("apiVersion", "1");
        param.put("appVersion", "1");
        param.put("appType", "0");
        // Each request gets a new nonce and the current time in milliseconds. The signature is
        // derived from exactly these two values, so they must be sent as they were signed.
        param.put("nonce", String.valueOf(nonce));
        param.put("timestamp", String.valueOf(timestamp));
        param.put("signature", signature);

        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A reply that is not valid JSON is only printed, and no callback fires.
                        Object object = prepareForParse(new JSONObject(res));
                        if (object != null) {
                            mIsNetOkForString.isSuccess(object.toString());
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(res);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                if (mIsNetOkForString != null) {
                    mIsNetOkForString.isFailure(error);
                    if (ExitApplication.isDebug) {
                        LogUtil.e("error = ", error);
                    }
                }
            }
        });

        // Computed but not used by the upload below.
        String path = "";
        if (images.size() > 0) {
            path = images.get(0);
        }
        // The request runs off the calling thread. The map and the lists are shared with it, so
        // the caller should not change images or files after this call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.getEntity3("http://203.0.113.10:8082/Api/File/Upload", param, images, files);
            }
        }).start();
    }


    /**
     * Compresses each image first, then uploads the compressed copies with fileType on a new
     * thread. The compression runs on the calling thread, before the thread starts.
     */
    public void upLoadImgAndFileNew(final ArrayList<String> images, final ArrayList<String> files, final String type, Context mContext) {
        //压缩图片
        final ArrayList<String> imgsPress = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            String sss = file.toString();
            // Compresses to screen width and height with a limit of 500. The list stores the path
            // returned, in the same order as the input images.
            sss = CommonUtils.compressImage(sss, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext), 500);
            imgsPress.add(sss);
        }
        String uID = PreferenceUtils.getString(ExitApplication.context, "uID", null);
        String userType = PreferenceUtils.getString(ExitApplication.context, "userType", null);
        String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // uID is replaced by the numeric user id. If "userId" is missing, the default of -1 makes
        // this the text "-1".
        uID = userId;
        String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        String truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // The saved patient object is read here only so it can fill in truename when the
        // preference is empty.
        GetPatientInfo patientInfo1 = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        //缓存中没有真实姓名时从保存的患者信息中取
        if (TextUtils.isEmpty(truename) && patientInfo1 != null) {
            Patient patientInfo = patientInfo1.getPatientInfo();
            // A real_name stored on the patient info is used only if it is non-empty.
            if (patientInfo != null) {
                String real_name = patientInfo.getReal_name();
                if (!TextUtils.isEmpty(real_name)) {
                    truename = real_name;
                }
            } else {
                // No patient info inside the saved object leaves truename empty, so the key is
                // left out below.
                truename = "";
            }
        }

        // Final because the upload thread reads this map after the method returns.
        final HashMap<String, String> param = new HashMap<>();
        //调用系统时间
        long timestamp = System.currentTimeMillis();
        //定义一个随机数 [1000,9999]
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        //signature 由 nonce 和 timestamp 计算得到
        String signature = MD51.getMD5(nonce, timestamp);

        param.put("accessToken", accessToken);
        param.put("uID", uID);
        // A null userType is sent as the text "null", because valueOf(Object) is the overload
        // chosen here.
        param.put("userType", String.valueOf(userType));
        param.put("username", username);
        if (!TextUtils.isEmpty(truename)) {
            param.put("truename", truename);
        }
        // Unlike upLoadImgAndFile, this sends the versions set in the initializer.
        param.put("apiVersion", apiVersion);
        param.put("appVersion", appVersion);
        param.put("appType", "0");
        param.put("nonce", String.valueOf(nonce));
        param.put("timestamp", String.valueOf(timestamp));
        param.put("signature", signature);
        // Carries the caller's type as given. A null type puts a null value in the map.
        param.put("fileType", type);

        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A reply that is not valid JSON is only printed, and no callback fires.
                        Object object = prepareForParse(new JSONObject(res));
                        if (object != null) {
                            mIsNetOkForString.isSuccess(object.toString());
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(res);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                if (mIsNetOkForString != null) {
                    if (ExitApplication.isDebug) {
                        LogUtil.e("error = ", error);
                    }
                    mIsNetOkForString.isFailure(error);
                }
            }
        });

        // Computed but not used by the upload below.
        String path = "";
        if (imgsPress.size() > 0) {
            path = imgsPress.get(0);
        }
        //日志中不输出 accessToken
        HashMap<String, String> logParam = new HashMap<>(param);
        logParam.remove("accessToken");
        LogUtil.e("param = ", logParam.toString());
        LogUtil.e("images = ", imgsPress.toString());
        LogUtil.e("files = ", files.toString());
        // The compressed paths, not the originals, go to getEntity6.
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.getEntity6(Constant.UP_LOAD_URL, param, imgsPress, files);
            }
        }).start();
    }


    /**
     * Stores a listener that none of the methods here call.
     */
    public void setIsNetOkListener(IsJsonBeanNetOk isNetOk) {
        mIsNetOk = isNetOk;
    }

    /**
     * Applies to every later request on this instance. Passing null makes all replies go
     * unreported.
     */
    public void setIsNetOkForStringListener(IsJsonBeanNetOkForString mIsNetOkForString) {
        this.mIsNetOkForString = mIsNetOkForString;
    }

    /**
     * Fetches the settings for user_id and select_type from /settings/showSettings.action. A
     * failure reaches the listener either as errorNull or as a non-empty message.
     */
    public void showSettings(int user_id, int select_type) {
        // The listener is installed before requestServerForStringResult is called, so it is
        // already in place when the response for this call is handled.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // new JSONObject throws on a body that is not a JSON object. That lands in
                        // the catch below, and no listener method is called for it.
                        Object o = prepareForParse(new JSONObject(res));
                        // A null from prepareForParse is reported as a failure with errorNull. It
                        // is never passed on as success.
                        if (o != null) {
                            // The debug log runs before the success callback here. In the later
                            // methods the order is reversed.
                            if (ExitApplication.isDebug)
                                Logger.json(o.toString());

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
            public void isFailure(String res) {
                if (mIsNetOkForString != null) {
                    // TextUtils.isEmpty covers both null and "". Either one is swapped for
                    // errorError, so the listener never receives an empty failure message from
                    // this method.
                    if (TextUtils.isEmpty(res)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            }

        });

        // The request body is built by BasicNetInfo. It is logged in full only when
        // ExitApplication.isDebug is true.
        String p = BasicNetInfo.showSettings(user_id, select_type);
        if (ExitApplication.isDebug) {
            Logger.d("获取设置 \n\n" + p);
        }
        req.requestServerForStringResult(Constant.URL + "/settings/showSettings.action", p);
    }

    /**
     * Saves a single display setting: set_type selects the setting and set_content gives its
     * value. It posts to /settings/saveSettings.action and shares the same success and failure
     * mapping as showSettings.
     */
    public void contentDisplaySettings(int user_id, int set_type, int set_content) {
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A body that is not a JSON object throws here. It is only printed, and
                        // the listener hears nothing.
                        Object o = prepareForParse(new JSONObject(res));
                        if (o != null) {
                            if (ExitApplication.isDebug)
                                Logger.json(o.toString());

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
            public void isFailure(String res) {
                if (mIsNetOkForString != null) {
                    // A null or empty failure string is replaced by errorError before it reaches
                    // the listener.
                    if (TextUtils.isEmpty(res)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            }

        });

        String p = BasicNetInfo.contentDisplaySettings(user_id, set_type, set_content);
        if (ExitApplication.isDebug) {
            Logger.d("内容显示设置 \n\n" + p);
        }
        req.requestServerForStringResult(Constant.URL + "/settings/saveSettings.action", p);
    }

    /**
     * 模糊查询检验列表
     *
     * @param condition 查询条件
     * @param index     当前页
     * @param pageSize  每页显示数
     */
    public void searchExamination(String condition, int index, int pageSize) {
        // The outer try catches exceptions thrown while the body is built or the request is
        // started, for example inside BasicNetInfo. They are only printed, so the listener
        // receives no callback for them.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("检验列表查询:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                // This repeats the null check from the enclosing if and is always
                                // true at this point.
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    // The failure text is forwarded exactly as received, so it may be null or
                    // empty.
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.searchExamination(condition, index, pageSize);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            // index and pageSize are passed through unchecked. Whatever paging rules apply are
            // left to BasicNetInfo and the server.
            req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchExamList.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends itemName to /medicalCheck/urlBack.action. The result follows the same raw-res failure
     * convention as searchExamination.
     */
    public void getCheckTheQueryUrl(String itemName) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A parse failure here is printed only, and no listener method runs.
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("检验查询详情:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getCheckTheQueryUrl(itemName);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/medicalCheck/urlBack.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联好友列表
     *
     * @param user_id
     */
    public void getMyFamilyList(int user_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("关联好友列表:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getMyFamilyList(user_id);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/myFamilyList.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送验证码
     *
     * @param phone_num   手机号
     * @param verify_type 验证码类型
     */
    public void getVerificationCode(String phone_num, String verify_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // The parsed object is passed on as a string, so the listener always
                            // receives text and must parse it again itself.
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("发送验证码:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getVerificationCode(phone_num, verify_type);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/sendVerifyCode.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联好友，用手机号添加我的家人
     *
     * @param verify_code  验证码
     * @param phone_num    手机号
     * @param appellation  称呼
     */
    public void relevance(String verify_code, String phone_num, String appellation) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("用手机号添加我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.relevance(verify_code, phone_num, appellation);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/addMyFamilyByPhone.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解除我的家人
     *
     * @param fam_user_id  要解除关联的家人id
     */
    public void liftTheFamily(int fam_user_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("解除关联我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.liftTheFamily(fam_user_id);
            if (ExitApplication.isDebug) {
                // In debug builds the full request body is written to the log.
                Logger.d("解除关联请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/deleteMyFamily.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册用户（按身份证）
     *
     * @param onePas
     * @param cardNumber
     * @param mb_type
     * @param answerQuestion
     */
    public void registByIdcard(String onePas, String cardNumber, String mb_type, String answerQuestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("注册用户（按身份证）:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body includes onePas and answerQuestion. The next lines log it in full whenever
            // debug mode is on.
            String p = BasicNetInfo.registByIdcard(onePas, cardNumber, mb_type, answerQuestion);
            if (ExitApplication.isDebug) {
                Logger.d("注册用户（按身份证）请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/registByIdcard.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用身份证添加我的家人
     * @param appellation
     * @param card_number
     * @param mb_password
     */
    public void addMyFamilyByIdcard(String appellation,String card_number,String mb_password) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("用身份证添加我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body carries mb_password, and the debug log below prints it in full.
            String p = BasicNetInfo.addMyFamilyByIdcard(appellation,card_number, mb_password);
            if (ExitApplication.isDebug) {
                Logger.d("用身份证添加我的家人请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/addMyFamilyByIdcard.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 手机号注册，验证码是否正确
     *
     * @param verifyType 验证码类型
     * @param verifyCode 验证码
     * @param message
     */
    public void checkVerificationCode(String verifyType, String verifyCode, String message) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("手机号注册检验 验证码是否正确:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // message is sent to BasicNetInfo together with the code.
            String p = BasicNetInfo.checkVerificationCode(verifyType, verifyCode, message);
            if (ExitApplication.isDebug) {
                Logger.d("手机号注册检验 验证码是否正确请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/judgeVerifyCode.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号注册
     *
     * @param phone_num         手机号
     * @param mb_password       密码
     * @param verification_code 验证码
     */
    public void registByPhone(String phone_num, String mb_password, String verification_code) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("手机号注册:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body includes mb_password, and the debug branch logs it in full.
            String p = BasicNetInfo.registByPhone(phone_num, mb_password, verification_code);
            if (ExitApplication.isDebug) {
                Logger.d("手机号注册请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/regist.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 完善个人信息
     *
     * @param IMAGE_URL    头像
     * @param nickname     昵称
     * @param sex          性别
     * @param birthday     生日
     * @param doctor_name  家庭医生姓名
     * @param doctor_phone 家庭医生电话
     * @param type
     * @param account
     */
    public void completePersonInfo(String IMAGE_URL, String nickname, String sex, String birthday, String doctor_name, String doctor_phone, String type, String account) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("完善个人信息:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(res);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            });
            // Argument order has to match BasicNetInfo.completePersonInfo exactly. All eight
            // parameters are Strings, so swapping two of them still compiles.
            String p = BasicNetInfo.completePersonInfo(IMAGE_URL, nickname, sex, birthday, doctor_name, doctor_phone, type, account);
            if (ExitApplication.isDebug) {
                Logger.d("完善个人信息请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/completePersonInfo.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 身份证登录
     */
    public void cardLogin(String password, int login_type, String account) {
        try {
            // Set before the request is sent, so the reply to this login goes to this handler and
            // not to one left by an earlier call.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A response that is not a JSON object throws JSONException here. It
                            // is caught below and only printed, so the caller gets neither
                            // isSuccess nor isFailure.
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                // The caller receives o.toString(), not the raw response. Any
                                // reshaping done by prepareForParse is what the caller sees.
                                mIsNetOkForString.isSuccess(o.toString());
                                // Logging runs after the callback, so a debug build does not
                                // change when the caller is notified.
                                if(ExitApplication.isDebug){
                                    Logger.d("身份证登录:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                // When prepareForParse returns null, the whole unparsed response
                                // is reported as the failure text.
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // This login request does not log its parameters, while most of the others below do.
            String parms = BasicNetInfo.cardLogin(password, login_type, account);
            req.requestServerForStringResult(Constant.URL + "/user/login.action", parms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 身份证忘记密码
     *
     * @param md51
     * @param mb_type
     * @param answerQuestion
     * @param cardNumber
     */
    public void vmodifyIdcardPw(String md51, String mb_type,
                                String answerQuestion, String cardNumber) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // JSONException from a non-object response is swallowed below, so
                            // neither callback runs.
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("身份证-忘记密码:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // Parameter order must match BasicNetInfo.vmodifyIdcardPw: md51, mb_type,
            // answerQuestion, cardNumber.
            String parms = BasicNetInfo.vmodifyIdcardPw(md51, mb_type,answerQuestion, cardNumber);
            req.requestServerForStringResult(Constant.URL + "/user/modifyIdcardPw.action", parms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取H5页面的url
     */

    public void urlGet(int fam_user_id, int rank, int type) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取H5页面的url:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.urlGet(fam_user_id,rank, type);
            // The built parameter string is logged before sending, only in debug builds.
            if(ExitApplication.isDebug){
                Logger.d("获取H5页面的url: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/commonH5/urlGet.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取融云Token
     *
     * @param context
     * @param user_id
     */
    public void getRongToken(Context context, int user_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取融云Token:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // The Token request is built from user_id alone.
            String parm = BasicNetInfo.getRongToken(user_id);
            if(ExitApplication.isDebug){
                Logger.d("获取融云Token: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/rongcloud/queryUserToken.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取分类结果
     */

    public void receiveSort() {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.receiveSort();
            if(ExitApplication.isDebug){
                Logger.d("获取分类结果: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/receiveSort.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取相应类别的文章
     *
     * @param pageIndex
     * @param pageSize
     * @param article_type
     */
    public void receiveTypesNews(int pageIndex, int pageSize, String article_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not a JSON object reaches neither callback, as in
                            // the other methods.
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取相应类别的文章:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.receiveTypesNews(pageIndex, pageSize, article_type);
            if(ExitApplication.isDebug){
                Logger.d("获取相应类别的文章: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/receiveTypesNews.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存序列
     */

    public void saveSort(ArrayList<String> sortList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("保存序列:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.saveSort(sortList);
            if(ExitApplication.isDebug){
                Logger.d("保存序列: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/saveSort.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取体检报告列表
     */

    public void allReport(int user_id,int pageIndex,int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取体检报告列表:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.allReport(user_id, pageIndex, pageSize);
            if(ExitApplication.isDebug){
                Logger.d("获取体检报告列表: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/allReport.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建体检报告
     *
     * @param peReport
     * @param biochemistryAuditingList
     * @param imagingExamList
     * @param selfCheckOtherList
     */

    public void newRecord(PeReport peReport, List<BiochemistryAuditing> biochemistryAuditingList,
                          List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList,
                          List<OtherExamDto> selfCheckOtherList) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("新建体检报告:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // The whole record, lists included, is logged in debug builds, so the log size grows
            // with the lists.
            String parm = BasicNetInfo.newRecord(peReport, biochemistryAuditingList, imagingExamList, selfCheckOtherList);
            if(ExitApplication.isDebug){
                Logger.d("新建体检报告: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/newRecord.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除体检报告
     */

    public void deleteRecord(int mt_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("删除体检报告:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.deleteRecord(mt_id);
            if(ExitApplication.isDebug){
                Logger.d("删除体检报告: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/deleteRecord.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取体检报告详情
     */

    public void infoDetail(int mt_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取体检报告详情:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.infoDetail(mt_id);
            if(ExitApplication.isDebug){
                Logger.d("获取体检报告详情: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/infoDetail.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按模块保存体检报告信息
     *
     * @param mt_id
     * @param type
     * @param create_date
     * @param biochemistryAuditingList
     * @param imagingExamList
     * @param selfCheckOtherList
     * @param pe_conclusion
     * @param img_urls
     * @param pe_institution
     * @param detailHealthDto
     * @param pe_suggestion
     */

    public void saveByType(int mt_id, int type, String create_date, List<BiochemistryAuditing> biochemistryAuditingList,
                           List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList,
                           List<OtherExamDto> selfCheckOtherList, String pe_conclusion,
                           String img_urls, String pe_institution, DetailHealthDto detailHealthDto,String pe_suggestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("按模块保存体检报告信息:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // Argument order must line up with BasicNetInfo.saveByType. Nothing here checks which
            // fields apply to the given type.
            String parm = BasicNetInfo.saveByType(mt_id, type, create_date, biochemistryAuditingList,imagingExamList,
                    selfCheckOtherList, pe_conclusion, img_urls, pe_institution,detailHealthDto,pe_suggestion);
            if(ExitApplication.isDebug){
                Logger.d("按模块保存体检报告信息: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/saveByType.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取检验的审核URL
     *
     * @param itemName
     * @param parameterName
     * @param value
     * @param unit
     * @param check_method
     * @param drug_usage
     * */
    public void urlOfAuditing(String itemName, String parameterName, String value,
                              String unit, String check_method, String drug_usage) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A malformed JSON reply is printed and dropped, with no failure
                            // callback.
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取检验审核url:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // 单位为 % 时补上 25，拼成 URL 编码的 %25
            if (unit.equals("%")) {
                // Only an exact "%" is rewritten, giving "%25". Other units, including ones that
                // merely contain "%", pass through unchanged. A null unit throws on equals, so the
                // outer catch skips the request and no callback runs.
                unit = unit + "25";
            }
            // The rewritten unit must already be in place here, because the builder receives the
            // rewritten value.
            String parm = BasicNetInfo.urlOfAuditing(itemName, parameterName, value, unit, check_method,
                    drug_usage);
            if(ExitApplication.isDebug){
                Logger.d("获取检验审核url: "+parm);
            }
            req.requestServerForStringResult(Constant.URL
                    + "/medicalCheck/urlOfAuditing.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

     /*
      * 获取典型案例分类
      */   public void getTypicalCase(final int pageIndex, final int typeArticle) {
        // Any exception while building parameters or sending is printed and swallowed, so neither
        // callback runs in that case.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            // A null result is routed to isFailure with the unmodified response
                            // body, not errorNull. This is the convention of getTypicalCase,
                            // getInform, getInformDetails, getMeetingsPay, obtainVipData and
                            // getPlayBackDetails.
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                // The success callback runs before the debug log, so logging
                                // cannot delay or block delivery.
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                // This repeats the null check already done above; the receiver is
                                // read again from the field at this point.
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // Parameters are built before the log and send; an exception from building them skips
            // the request entirely.
            String stringParam = BasicNetInfo.getTypicalCase(pageIndex, typeArticle);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            // The listener must already be set at this point, which is why
            // setIsNetOkForStringListener comes first.
            req.requestServerForStringResult(Constant.URL + "/homeArticle_obtainClassicCase.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 按标题搜索文章
     */

    public void obtainSearch(final int type, String title, final int pageIndex) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            // If the result is null, the fixed errorNull JSON is reported instead
                            // of the server body, so server error details are not passed on here.
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                    if (null != mIsNetOkForString) {
                        // An empty or null transport error becomes errorError, so the receiver
                        // never gets an empty failure string.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainSearch(type, title, pageIndex);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/homeArticle_obtainseratchTitle.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 获取会议列表
     */
    public void getInform(final int page, final int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                             if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                 if (ExitApplication.isDebug) {
                                     //使用默认的TAG,输出结构化的JSON字符串
                                     Logger.d("获取分类结果:\n");
                                     Logger.json(result.toString());
                                 }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainMeeting(page, type);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_MeetingsList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取会议详情
     * @param id 会议id
     */
    public void getInformDetails(final int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.getInformDetails(id);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherMeetings.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 会议报名下单
     */
    public void getMeetingsPay(final int commodityId, final int type, final String teamName, final int channelId, List<Personnel> params) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // channelId 为 0 时按免费参数请求,否则带上支付渠道
            if (channelId == 0) {
                String stringParam = BasicNetInfo.getMeetingsFree(commodityId, type, teamName, params);
                if (ExitApplication.isDebug) {
                    Logger.d("获取分类结果: " + stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/meetings_meetingsPay.action", stringParam);
            } else {
                String stringParam = BasicNetInfo.getMeetingsPay(commodityId, type, teamName, channelId, params);
                if (ExitApplication.isDebug) {
                    Logger.d("获取分类结果: " + stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/meetings_meetingsPay.action", stringParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取购买列表
     * @param pageIndex 当前页
     */
    public void obtainOrders(final int pageIndex) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainOrders(pageIndex);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherOrderList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //    编辑VIP资料
    public void obtainVipData(final String name, final String pubBirthday, final int pubSex, final int pubNation,
                              String pubPost, String pubTitle, String pubMajor, int pubPoliticalOutlook, int pubIdCardType, String pubIdCardNum,
                              String pubUnitName, String pubUnitAddress, String pubCommunicationAddress, String pubZipCode, String pubPhone,
                              String pubEmail, String pubWorkScope, String pubAppeal, List<Resume> list) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainVipData(name, pubBirthday, pubSex, pubNation, pubPost, pubTitle, pubMajor, pubPoliticalOutlook, pubIdCardType, pubIdCardNum, pubUnitName, pubUnitAddress, pubCommunicationAddress, pubZipCode, pubPhone, pubEmail, pubWorkScope, pubAppeal, list);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_membership.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回放详情
     * @param id 回放id
     */
    public void getPlayBackDetails(final int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.getInformDetails(id);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherReview.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断手机号是否已分配
     * @param phoneNum 手机号
     */
    public void obtainsIPhoneNumber(final String phoneNum) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainsIPhoneNumber(phoneNum);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/user/isPhoneNumber.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 退款
     * @param orderId 订单Id
     * @param refundReason 退款原因
     * @param refundExplain 退款说明
     */
    public void obtainRefund(final String orderId, final String refundReason, final String refundExplain) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainRefund(orderId, refundReason, refundExplain);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_meetingsRefund.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

}
