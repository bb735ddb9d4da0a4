/*
 * Retrofit call that GETs whatever URL is passed per call and returns the raw response body.
 */
package com.elvano.healthyarchives.com.jklc.activity.load_docx;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
