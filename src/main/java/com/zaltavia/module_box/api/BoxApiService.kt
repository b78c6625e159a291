package com.zaltavia.module_box.api

import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.data.ConversionData
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.data.StandardData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The toolbox's queries. */
interface BoxApiService {
    /** 区号查询: the provinces and cities that have area codes. */
    @GET("/box/areacode/cities")
    fun fetchCities(): Observable<CityData>

    /** 区号查询: the area codes under city [id]. */
    @GET("/box/areacode/details")
    fun fetchCityDetails(@Query("id") id: String): Observable<CityData>

    /** 邮编查询, by postcode or by address. */
    @GET("/box/postcode/query")
    fun fetchPostcode(@Query("postcode") postcode: String?, @Query("address") address: String?): Observable<PostCodeData>

    /** 标准体重: ideal weight, BMI and level. */
    @GET("/box/weight/standard")
    fun fetchStandardWeight(@Query("sex") sex: String, @Query("height") height: String, @Query("weight") weight: String): Observable<StandardData>

    /** 文字转换 of [text] by [type]: 2s simplified, 2t traditional, 2p pinyin. */
    @GET("/box/text/convert")
    fun fetchConversion(@Query("type") type: String, @Query("text") text: String): Observable<ConversionData>
}
