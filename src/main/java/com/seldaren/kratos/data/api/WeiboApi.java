/*
 * Retrofit interface for two Weibo calls that return RxJava Observables. One looks up a user with
 * query parameters; the other posts a status as a form-encoded body.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.WeiboStatusResponse;
import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WeiboApi {

    /**
     * Parameter names shared by the annotations below, so the query and form fields use the same
     * keys.
     */
    String ACCESS_TOKEN = "access_token";
    String UID = "uid";
    String STATUS = "status";

    @GET("users/show.json")
    Observable<WeiboUserInfoResponse> getUserInfo(@Query(ACCESS_TOKEN) String accessToken,
                                                             @Query(UID) String userId);
    /**
     * Retrofit needs FormUrlEncoded for Field parameters and rejects a Field used without it.
     */
    @FormUrlEncoded
    @POST("statuses/update.json")
    Observable<WeiboStatusResponse> updateStatus(@Field(ACCESS_TOKEN) String accessToken,
                                                            @Field(STATUS) String content);

}
