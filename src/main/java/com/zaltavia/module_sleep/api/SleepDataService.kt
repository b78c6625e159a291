/*
 * Declares Retrofit calls for the sleep module's list data: audio stories, articles and pictures.
 * Each call is a form-encoded POST to an absolute URL, which Retrofit uses in place of any base
 * URL. Each parameter is sent as a form field under the name in its @Field annotation. Results
 * arrive as RxJava Observables of the matching data class, and no request is sent until one is
 * subscribed.
 */
package com.zaltavia.module_sleep.api

import com.zaltavia.module_sleep.data.SleepArticleData
import com.zaltavia.module_sleep.data.SleepMusicData
import com.zaltavia.module_sleep.data.SleepPicData

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every parameter is a non-null String, so callers must turn numbers such as page and limit into
 * text. They must also supply a value for each field, including sign, user_id and user_key.
 */
interface SleepDataService {

    /**
     * 获取助眠音频列表信息
     *
     */
    @FormUrlEncoded
    @POST("http://api.service.example/app/story.get_story")
    fun fetchMusic(@Field("appid") appid: String,
                   @Field("apptype") apptype: String,
                   @Field("device") device: String,
                   @Field("limit") limit: String,
                   @Field("odr") odr: String,
                   @Field("page") page: String,
                   @Field("rel") rel: String,
                   @Field("sign") sign: String,
                   @Field("title") title: String,
                   @Field("user_id") user_id: String,
                   @Field("user_key") user_key: String): Observable<SleepMusicData>

    /**
     * 获取助眠文章列表信息
     *
     */
    @FormUrlEncoded
    @POST("http://api.service.example/app/get_helpword")
    fun fetchArticles(@Field("appid") appid: String,
                      @Field("device") device: String,
                      @Field("gate") gate: String,
                      @Field("limit") limit: String,
                      @Field("page") page: String,
                      @Field("sign") sign: String,
                      @Field("user_id") user_id: String,
                      @Field("user_key") user_key: String): Observable<SleepArticleData>


    /**
     * 获取助眠图片列表信息
     *
     */
    @FormUrlEncoded
    @POST("http://api.service.example/app/pub.resource.getlist")
    fun fetchPics(@Field("appid") appid: String,
                  @Field("device") device: String,
                  @Field("group_id") group_id: String,
                  @Field("order") order: String,
                  @Field("sign") sign: String,
                  @Field("user_id") user_id: String,
                  @Field("user_key") user_key: String): Observable<SleepPicData>
}
