/*
 * Declares the Retrofit endpoints for search: rotating cue words, combined and per-type searches,
 * hot lists, input association, no-result cue words, article likes, and live room detail and
 * booking. Every method returns an unexecuted Call of a BaseModel, so the caller chooses to run it
 * with execute(), as the fragments here do on Dispatchers.IO, or asynchronously. The companion
 * builds one implementation lazily and exposes it under three names that return the same object.
 */
package com.belvodex.ths.search.net

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.SearchApplication
import com.belvodex.ths.search.bean.LikeRequestBean
import com.belvodex.ths.search.bean.LiveYuYueRequest
import com.belvodex.ths.search.bean.SearchAllResultData
import com.belvodex.ths.search.bean.SearchArticleResultData
import com.belvodex.ths.search.bean.SearchFlashNewsResultData
import com.belvodex.ths.search.bean.SearchKeyData
import com.belvodex.ths.search.bean.SearchLiveResultData
import com.belvodex.ths.search.bean.SearchNoResultCueWordBean
import com.belvodex.ths.search.bean.SearchVideoResultData
import com.belvodex.ths.search.bean.SearchingAssociationData
import com.belvodex.ths.search.bean.YSHotListData
import com.belvodex.ths.video.bean.LiveDetailBean
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 搜索接口；companion 持有唯一的实例
 */
interface ApiSearch {

    /** 搜索框轮播的提示词 */
    @GET("/search/open/api/search/m/cue_word/list")
    @Headers("base_url_key:base_ip_new")
    fun getSearchKeyList(): Call<BaseModel<SearchKeyData>>

    /**
     * keyword and highlight are sent as query parameters, which Retrofit URL-encodes. Unlike the
     * per-type searches below, this call takes no page or size.
     */
    @GET("/search/open/api/search/m/all")
    @Headers("base_url_key:base_ip_new")
    fun searchAll(@Query("keyword") keyword: String, @Query("highlight") highlight: Boolean): Call<BaseModel<SearchAllResultData>>

    /**
     * @param dateTime "开始,结束"（秒），空为不限时间
     */
    @GET("/search/open/api/search/m/article")
    @Headers("base_url_key:base_ip_new")
    fun searchArticle(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("dateTime") dateTime: String,
        @Query("type") type: Int,
        @Query("highlight") highlight: Boolean
    ): Call<BaseModel<SearchArticleResultData>>

    /**
     * Paged like searchArticle, but with no dateTime range. page and size are passed through as
     * given.
     */
    @GET("/search/open/api/search/m/flash_news")
    @Headers("base_url_key:base_ip_new")
    fun searchFlashNews(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int,
        @Query("highlight") highlight: Boolean
    ): Call<BaseModel<SearchFlashNewsResultData>>

    /**
     * Video and live searches take no type filter, only the keyword, paging and the highlight
     * flag.
     */
    @GET("/search/open/api/search/m/video")
    @Headers("base_url_key:base_ip_new")
    fun searchVideo(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("highlight") highlight: Boolean
    ): Call<BaseModel<SearchVideoResultData>>

    @GET("/search/open/api/search/m/live")
    @Headers("base_url_key:base_ip_new")
    fun searchLive(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("highlight") highlight: Boolean
    ): Call<BaseModel<SearchLiveResultData>>

    /** 搜索页的热搜 */
    @GET("/search/open/api/search/m/hot_list")
    @Headers("base_url_key:base_ip_new")
    fun getHotList(): Call<BaseModel<YSHotListData>>

    /**
     * 热榜
     * @param sortType 1 日榜，2 周榜
     */
    @GET("/search/open/api/search/m/ys_hot_list")
    @Headers("base_url_key:base_ip_new")
    fun getHotList(@Query("listId") listId: Int, @Query("sortType") sortType: Int): Call<BaseModel<YSHotListData>>

    /**
     * The body is serialised by the Gson converter. The data type is Any, so callers can rely only
     * on the BaseModel envelope.
     */
    @POST("/app/auth/api/app/v2/article_like")
    @Headers("base_url_key:base_ip_new")
    fun likeArticle(@Body request: LikeRequestBean): Call<BaseModel<Any>>

    /** 输入联想 */
    @GET("/search/open/api/search/m/association")
    @Headers("base_url_key:base_ip_new")
    fun searchAssociation(@Query("keyword") keyword: String): Call<BaseModel<SearchingAssociationData>>

    /** 无结果时推荐的词 */
    @GET("/search/open/api/search/m/no_result/cue_word")
    @Headers("base_url_key:base_ip_new")
    fun getNoResultCueWord(): Call<BaseModel<SearchNoResultCueWordBean>>

    /** 直播间详情 */
    @GET("/app/admin/api/live/detail")
    @Headers("base_url_key:base_ip_new")
    fun getLiveDetail(@Query("roomId") roomId: Int): Call<BaseModel<LiveDetailBean>>

    /** 直播预约或取消预约 */
    @POST("/app/admin/api/live/subscribe")
    @Headers("base_url_key:base_ip_new")
    fun setLiveYuYue(@Body request: LiveYuYueRequest): Call<BaseModel<Any>>

    companion object {
        /**
         * Built once on first use, on the search host with the app's shared client.
         */
        val instance: ApiSearch by lazy {
            // Kotlin's default lazy is synchronised, so concurrent first callers still get one
            // instance. SearchApplication.application must be set before that first access,
            // because the base URL is read from its resources. Every path above begins with "/",
            // so Retrofit resolves it from the host root of that URL and drops any path part the
            // resource carries.
            Retrofit.Builder()
                .baseUrl(SearchApplication.application.resources.getString(R.string.base_ip_new))
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitClient.getHttpClient())
                .build()
                .create(ApiSearch::class.java)
        }

        // Without the JvmName, the getter would compile to getApiSearchService(), the same JVM
        // signature as the function below, and the class would not compile. Renaming the getter
        // lets Kotlin use the property while Java calls apiSearchService().
        @get:JvmName("apiSearchService")
        val apiSearchService: ApiSearch
            get() = instance

        // Returns the same lazy instance, so all three accessors share one service object.
        fun getApiSearchService(): ApiSearch = instance
    }
}
