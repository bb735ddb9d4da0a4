package com.elvano.healthyarchives.com.jklc.net;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 同步网络请求：在调用线程上发出请求，结果通过监听回调后返回。
 * 请求体是 JSON 文本（application/json;charset=utf-8），上传用 multipart/form-data。
 */
public class JsonRequest {

    public interface IsNetOkForString {
        void isSuccess(String result);

        void isFailure(String result);
    }

    public interface IsNetOk {
        void isSuccess();

        void isFailure();
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final OkHttpClient client = new OkHttpClient();

    private static final String errorNet = "网络连接失败";
    private static final String errorServer = "服务器异常，请求错误";

    private IsNetOkForString mIsNetOkForString;
    private IsNetOk mIsNetOk;

    /**
     * POST JSON 文本，回调 IsNetOkForString，并返回解析后的应答（失败为 null）
     */
    public JSONObject requestServerForStringResult(String url, String jsonBody) {
        String result = postForString(url, jsonBody);
        return toJson(result);
    }

    /**
     * POST JSON，回调 IsNetOk，并返回解析后的应答（失败为 null）
     */
    public JSONObject requestServer(String url, JSONObject json) {
        return toJson(postForOk(url, json.toString()));
    }

    public void requestServer2(String url, JSONObject json) {
        postForOk(url, json.toString());
    }

    public void requestServerForString(String url, String jsonBody) {
        postForOk(url, jsonBody);
    }

    /**
     * POST JSON，返回应答的数据流（失败为 null）
     */
    public InputStream requestServerForDownloadPic(String url, String jsonBody) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, jsonBody)).build();
        return openStream(request);
    }

    /**
     * GET，返回应答的数据流（失败为 null）
     */
    public InputStream httpGetReturn(String url) {
        Request request = new Request.Builder().url(url).get().build();
        return openStream(request);
    }

    /**
     * 上传：每个参数一个文本段，每张图片、每个文件一个文件段，回调 IsNetOkForString
     */
    public void getEntity6(String url, HashMap<String, String> params, ArrayList<String> images, ArrayList<String> files) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        addFiles(builder, "image", images);
        addFiles(builder, "file", files);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        deliverString(execute(request));
    }

    public void getEntity3(String url, HashMap<String, String> params, ArrayList<String> images, ArrayList<String> files) {
        getEntity6(url, params, images, files);
    }

    public void setIsNetOkForStringListener(IsNetOkForString isNetOkForString) {
        mIsNetOkForString = isNetOkForString;
    }

    public void setIsNetOkListener(IsNetOk isNetOk) {
        mIsNetOk = isNetOk;
    }

    private void addFiles(MultipartBuilder builder, String name, ArrayList<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE_TYPE, file));
        }
    }

    private String postForString(String url, String jsonBody) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, jsonBody)).build();
        return deliverString(execute(request));
    }

    private String postForOk(String url, String jsonBody) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, jsonBody)).build();
        Result result = execute(request);
        if (mIsNetOk != null) {
            if (result.body != null) {
                mIsNetOk.isSuccess();
            } else {
                mIsNetOk.isFailure();
            }
        }
        return result.body;
    }

    private String deliverString(Result result) {
        if (mIsNetOkForString != null) {
            if (result.body != null) {
                mIsNetOkForString.isSuccess(result.body);
            } else {
                mIsNetOkForString.isFailure(result.error);
            }
        }
        return result.body;
    }

    private Result execute(Request request) {
        Result result = new Result();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                result.body = response.body().string();
            } else {
                response.body().close();
                result.error = errorServer;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result.error = errorNet;
        }
        return result;
    }

    private InputStream openStream(Request request) {
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().byteStream();
            }
            response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JSONObject toJson(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Result {
        String body;
        String error;
    }
}
