package com.sd.home.request.base;

import com.sd.home.request.bean.UserBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The server's requests; paths are relative to the base url that RequestManager reads from the
 * "home.api" setting.
 */
public interface Api {
    /** Answers the AES-encrypted JSON {status,url} as plain text. */
    @GET
    Observable<String> checkVersion(@Url String url, @QueryMap Map<String, String> params);

    /** Answers the page's HTML as plain text. */
    @GET
    Observable<String> getHtmlData(@Url String url);

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseObjectBean<UserBean>> login(@FieldMap Map<String, Object> params);

    /** data: a Base64 PNG of a new image code. */
    @GET("user/imageVerify")
    Observable<BaseObjectBean<String>> getImageVerify();

    @FormUrlEncoded
    @POST("user/phoneVerify")
    Observable<BaseObjectBean<String>> getPhoneVerify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseObjectBean<UserBean>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/changePas")
    Observable<BaseObjectBean> changePas(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/deleteUser")
    Observable<BaseObjectBean<UserBean>> deleteUser(@FieldMap Map<String, Object> params);
}
