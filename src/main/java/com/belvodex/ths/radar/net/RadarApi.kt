/*
 * Retrofit declarations for the radar screens. Each method returns an unstarted Call whose body is
 * wrapped in BaseModel, so callers decide whether to run it synchronously or enqueue it. Paged
 * lists pass page and size as strings in a query map. The follow toggle and park search send
 * request objects as the body. The hot, focus and hot-company lists share RadarCompanyHotList, and
 * park search shares RadarParkRecommendList with the recommendation call.
 */
package com.belvodex.ths.radar.net

import com.belvodex.ths.base.bean.RadarCompanyHotList
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.radar.bean.RadarCompanyConcernRequest
import com.belvodex.ths.radar.bean.RadarCompanySearchList
import com.belvodex.ths.radar.bean.RadarParkRecommendList
import com.belvodex.ths.radar.bean.RadarParkSearchRequest
import com.belvodex.ths.radar.bean.RadarRankingListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 雷达接口
 */
interface RadarApi {

    /** 热点公司 */
    @GET("/app/open/api/app/radar/hot_list")
    fun getHotList(): Call<BaseModel<RadarCompanyHotList>>

    /** 关注的公司，参数 page、size */
    @GET("/app/auth/api/app/radar/focus_list")
    fun getFocusList(@QueryMap params: Map<String, String>): Call<BaseModel<RadarCompanyHotList>>

    /** 关注或取消关注 */
    @POST("/app/auth/api/app/radar/company_concern")
    fun companyConcern(@Body request: RadarCompanyConcernRequest): Call<BaseModel<Any>>

    /** 搜索页的热门公司 */
    @GET("/app/open/api/app/radar/hot_company_list")
    fun getHotCompanyList(): Call<BaseModel<RadarCompanyHotList>>

    /** 健康分排行，参数 page、size、sortField、sortMod */
    @GET("/app/open/api/app/radar/ranking_list")
    fun getRankingList(@QueryMap params: Map<String, String>): Call<BaseModel<RadarRankingListBean>>

    /** 搜索公司，参数 page、size、query */
    @GET("/app/open/api/app/radar/company_search")
    fun searchCompany(@QueryMap params: Map<String, String>): Call<BaseModel<RadarCompanySearchList>>

    /**
     * Park search: the query, paging and both filter lists travel in one request body.
     */
    @POST("/app/open/api/app/radar/park_search")
    fun radarParkSearch(@Body request: RadarParkSearchRequest): Call<BaseModel<RadarParkRecommendList>>

    /** 推荐园区 */
    @GET("/app/open/api/app/radar/park_recommend")
    fun radarParkRecommend(): Call<BaseModel<RadarParkRecommendList>>
}
