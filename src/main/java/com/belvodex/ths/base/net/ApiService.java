/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes for login, home channels and
 * flash news, social posting and following, live streams, ads, settings and the push message
 * center. Every method pairs a path with a fixed "base_url_key" header. Most use "base_ip_new";
 * the message-center and shield calls use "base_ip_push", a few form posts use "base_ip", and
 * stock search uses "stock_search_url". Observable methods send nothing until subscribed and send
 * again on each new subscription. Call methods run through execute or enqueue, and a Completable
 * reports only success or failure and drops the body.
 */
package com.belvodex.ths.base.net;

import com.belvodex.ths.base.bean.LiveResponse;
import com.belvodex.ths.base.bean.SwitchConfigBean;
import com.belvodex.ths.base.bean.UserAuthInfoBean;
import com.belvodex.ths.base.bean.UserRecommendBean;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BasePushModel;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.AdResponse;
import com.belvodex.ths.core.bean.AdvertiseClickRequest;
import com.belvodex.ths.core.bean.ArticleShareBean;
import com.belvodex.ths.core.bean.ChannelDataResponse;
import com.belvodex.ths.core.bean.ChannelListResponse;
import com.belvodex.ths.core.bean.CircleBean;
import com.belvodex.ths.core.bean.CircleFollowBean;
import com.belvodex.ths.core.bean.CircleListResponse;
import com.belvodex.ths.core.bean.CircleSyncBean;
import com.belvodex.ths.core.bean.CommonNewsItem;
import com.belvodex.ths.core.bean.CommonNewsResponse;
import com.belvodex.ths.core.bean.CompanyNoticeResponse;
import com.belvodex.ths.core.bean.ContentDetail;
import com.belvodex.ths.core.bean.FansResponse;
import com.belvodex.ths.core.bean.FlashNewsResponse;
import com.belvodex.ths.core.bean.FocusStateBean;
import com.belvodex.ths.core.bean.FragmentSwitchModel;
import com.belvodex.ths.core.bean.IdentityChooseRequest;
import com.belvodex.ths.core.bean.IdentityChooseResponse;
import com.belvodex.ths.core.bean.IdentityResponse;
import com.belvodex.ths.core.bean.IdentityUserBindRequest;
import com.belvodex.ths.core.bean.IdentityUserBindResponse;
import com.belvodex.ths.core.bean.KuaiXunModel;
import com.belvodex.ths.core.bean.LikeBean;
import com.belvodex.ths.core.bean.LikeRequestBean;
import com.belvodex.ths.core.bean.LiveSubscribeNumResponse;
import com.belvodex.ths.core.bean.LiveYuYueRequest;
import com.belvodex.ths.core.bean.LoginBindPhoneRequest;
import com.belvodex.ths.core.bean.LoginPublicKeyResponse;
import com.belvodex.ths.core.bean.LoginRequest;
import com.belvodex.ths.core.bean.MineFocusResponse;
import com.belvodex.ths.core.bean.OneKeyLoginRequest;
import com.belvodex.ths.core.bean.PictureUploadResponse;
import com.belvodex.ths.core.bean.PrivacyAgreements;
import com.belvodex.ths.core.bean.PushForumStruct;
import com.belvodex.ths.core.bean.PushMessageStruct;
import com.belvodex.ths.core.bean.PushSwitchRequest;
import com.belvodex.ths.core.bean.PushSwitchResponse;
import com.belvodex.ths.core.bean.QueryPeopleNum;
import com.belvodex.ths.core.bean.RadarNewsResponse;
import com.belvodex.ths.core.bean.RadarNoticeResponse;
import com.belvodex.ths.core.bean.RadarSwitchBean;
import com.belvodex.ths.core.bean.SearchAssociationBean;
import com.belvodex.ths.core.bean.ShareData;
import com.belvodex.ths.core.bean.SkinConfigBean;
import com.belvodex.ths.core.bean.SocialCirclePublishBean;
import com.belvodex.ths.core.bean.SocialPublishBean;
import com.belvodex.ths.core.bean.SocialRemarkResponse;
import com.belvodex.ths.core.bean.SplashClickRequest;
import com.belvodex.ths.core.bean.SplashClickResponse;
import com.belvodex.ths.core.bean.SplashResponse;
import com.belvodex.ths.core.bean.SquareIndustryBean;
import com.belvodex.ths.core.bean.SquarePositionBean;
import com.belvodex.ths.core.bean.SysTimeBean;
import com.belvodex.ths.core.bean.TopicResponse;
import com.belvodex.ths.core.bean.TopicShareData;
import com.belvodex.ths.core.bean.UserDataSettingResponse;
import com.belvodex.ths.core.bean.UserHeadPictureUploadResponse;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.bean.UserListBean;
import com.belvodex.ths.core.bean.UserPostResponse;
import com.belvodex.ths.core.bean.VersionControlResponse;
import com.belvodex.ths.core.bean.WXBindRequest;
import com.belvodex.ths.core.bean.WxBindPhoneRequest;
import com.belvodex.ths.core.bean.WxLoginBean;
import com.belvodex.ths.core.bean.ZiXunResponse;
import com.belvodex.ths.core.ui.commend.feedback.ComplaintCommitBean;
import com.belvodex.ths.core.ui.commend.feedback.ComplaintTypeResponseData;
import com.belvodex.ths.core.ui.commend.feedback.SocialComplaintCommitBean;
import com.belvodex.ths.core.ui.mine.activityrecommend.ActivityRecommend;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, so changing a path, header
 * or parameter annotation changes the request with no compile error. Paths start with "/", so
 * Retrofit resolves them from the host root, and any path in the base URL is dropped. Some methods
 * share a path and differ only in their parameters, as getCompanyNotices and getFlashNews on
 * "/apps/v2", getZiXunList and getNormalBlockList on the block list, and the three user edit
 * calls. For these the sent map or query alone tells the server which result to return. Maps
 * marked encoded = true are sent unescaped, so callers must encode values first.
 */
public interface ApiService {


    /**
     * 登录接口
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/verifyCode")
    Observable<BaseModel<UserInfo>> verifyCodeLogin(@Body LoginRequest request);


    /**
     * 获取登录验证码
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/code")
    Observable<BaseModel<Object>> requestLoginCode(@Body LoginRequest request);

    /**
     * 请求一键登陆
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/v2.1/phone_oauth")
    Observable<BaseModel<UserInfo>> phoneOauthLogin(@Body OneKeyLoginRequest request);


    /**
     * 首页底部栏切换状态
     */
    @GET("/app/open/api/app/v2/home/query_app_bottom_column")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<FragmentSwitchModel>> getBottomColumns();

    /**
     * 第三方微信登录
     * 获取微信单点登录信息
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/social/open/api/user/login/v2/wx_login")
    Observable<BaseModel<WxLoginBean>> wxLogin(@Body OneKeyLoginRequest request);


    /**
     * 第三方微信登录
     * 绑定手机号
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/social/open/api/user/login/v2/wx_bind_phone")
    Observable<BaseModel<WxLoginBean>> bindWxPhoneV2(@Body WxBindPhoneRequest request);


    /**
     * 第三方微信登录
     * 取消微信登录
     */
    @GET("/social/open/api/user/login/v2/wx_cancel")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<Object>> cancelWxLogin();


    /**
     * 微信登录（旧版）
     */
    @Deprecated
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/v2.1/wx_login")
    Observable<BaseModel<UserInfo>> wxLoginV21(@Body OneKeyLoginRequest request);

    /**
     * 微信绑定手机号（旧版）
     */
    @Deprecated
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/v2.1/wx_bind_phone")
    Observable<BaseModel<UserInfo>> bindWxPhoneV21(@Body LoginRequest request);

    /**
     * 绑定手机号
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/social/open/api/user/auth/tel")
    Observable<BaseModel<Object>> bindPhoneAuth(@Body LoginBindPhoneRequest request);

    /**
     * 注销用户
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    @POST("/app/open/api/login_handle/app/remove_account")
    Observable<BaseModel<UserInfo>> removeAccount(@Body LoginRequest request);


    /**
     * 获取频道列表
     */
    @GET("/app/open/api/app/v2/home/query_channel_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<ChannelListResponse>> getChannelList();

    /**
     * 根据key获取对应的频道数据
     */
    @GET("/app/open/api/app/v2/home/query_channel_data")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<ChannelDataResponse>> getChannelData(@QueryMap Map<String, String> map);


    /**
     * 获取频道快讯数据
     */
    @GET("/app/open/api/app/v2/home/query_channel_flash_redis")
    @Headers({"base_url_key:base_ip_new"})
    Observable<KuaiXunModel> getChannelFlashRedis(@Query("flag") String flag, @Query("startSignTime") String startIdnex);

    /**
     * 获取话题数据
     */
    @GET("/app/open/api/app/v2/home/query_topic_data")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<TopicShareData>> getTopicData(@Header("DEVICE-ID") String deviceId,
                                                @Query("topicId") String topicId);

    /**
     * 获取频道中的话题
     */
    @GET("/app/open/api/app/v2/home/query_channel_topic")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<TopicResponse>> getChannelTopics(@Header("DEVICE-ID") String deviceId,
                                                   @QueryMap Map<String, String> map);

    /**
     * 获取更多话题分类
     */
    @GET("/app/open/api/app/v2/home/query_more_topic")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<TopicResponse>> getMoreTopics(@Header("DEVICE-ID") String deviceId,
                                                @QueryMap Map<String, String> map);


    /**
     * 获取快讯列表
     */
    @GET("/app/open/api/app/v2/home/query_flash_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<KuaiXunModel> getFlashList(@Query("page") int page,
                                   @Query("size") int size,
                                   @Query("flag") String flag);

    /**
     * 公告列表
     */
    @FormUrlEncoded
    @POST("/apps/v2")
    @Headers({"base_url_key:base_ip"})
    Observable<BaseModel<List<CompanyNoticeResponse>>> getCompanyNotices(@FieldMap Map<String, String> map);


    /**
     * 查询最新公告列表
     */
    @GET("/app/open/api/app/radar/company_pub_note_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<RadarNoticeResponse>> getCompanyPubNotes(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * 快讯
     */
    @FormUrlEncoded
    @Headers({"base_url_key:base_ip"})
    @POST("/apps/v2")
    Observable<BaseModel<List<FlashNewsResponse>>> getFlashNews(@FieldMap Map<String, String> map);

    /**
     * 智讯列表
     */
    @FormUrlEncoded
    @Headers({"base_url_key:base_ip"})
    @POST("/global/special/block/normallist")
    Observable<BaseModel<ZiXunResponse>> getZiXunList(@FieldMap Map<String, String> map);

    /**
     * 版本控制信息
     */
    @FormUrlEncoded
    @Headers({"base_url_key:base_ip"})
    @POST("/global/special/block/normallist")
    Observable<BaseModel<VersionControlResponse>> getNormalBlockList(@FieldMap Map<String, String> map);

    /**
     * 获取用户推荐信息
     */
    @Headers({"base_url_key:base_ip_new"})
    @GET("/app/auth/api/app/v2/get_user_recommend")
    Call<BaseModel<UserRecommendBean>> getUserRecommend();

    /**
     * 设置是否接收推荐
     */
    @Headers({"base_url_key:base_ip_new"})
    @FormUrlEncoded
    @POST("/app/auth/api/app/v2/set_user_recommend")
    Call<BaseModel<Object>> setUserRecommend(@Field("isRecommend") String intent);

    /**
     * 获取潜客身份分组数据
     */
    @Headers({"base_url_key:base_ip_new"})
    @GET("/app/auth/api/app/v2/query_industry")
    Observable<BaseModel<IdentityResponse>> queryIndustry(@QueryMap Map<String, String> params);

    /**
     * 保存潜客用户选择的身份等信息
     */
    @Headers({"base_url_key:base_ip_new"})
    @POST("/app/auth/api/app/v2/save_industry_concern")
    Observable<BaseModel<IdentityChooseResponse>> saveIndustryConcern(@Body IdentityChooseRequest header);

    /**
     * 绑定用户到潜客系统
     */
    @Headers({"base_url_key:base_ip_new"})
    @POST("/app/auth/api/app/v2/bind_user_sys")
    Observable<BaseModel<IdentityUserBindResponse>> bindUserSys(@Body IdentityUserBindRequest header);


    /**
     * 获取文章点赞状态
     */
    @GET("/app/auth/api/app/v2/like_article_flag")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<LikeBean>> getArticleLikeFlag(@Query("articleId") String id);

    /**
     * 用户点赞
     */
    @POST("/app/auth/api/app/v2/article_like")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<Object>> likeArticle(@Body LikeRequestBean request);

    /**
     * 获取用户的活动列表
     */
    @GET("/app/auth/api/app/v2/get_recommend_meeting_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<ActivityRecommend>> getRecommendMeetingList();


    /**
     * 获取启动页信息
     */
    @GET("/app/open/api/app/v2/home/query_boot_screen")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<SplashResponse>> getBootScreen(@QueryMap Map<String, String> map);

    /**
     * 启动页点击上报
     */
    @Headers({"base_url_key:base_ip_new"})
    @POST("/app/open/api/app/v2/home/boot_screen_click")
    Observable<BaseModel<SplashClickResponse>> bootScreenClick(@Body SplashClickRequest request);

    /**
     * 获取搜索配置开关
     */
    @GET("/search/open/api/search/m/metadata/client")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<SwitchConfigBean>> getSearchMetadata();

    /**
     * 获取皮肤配置
     */
    @GET("/app/open/api/config/skin/v1/detail")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<SkinConfigBean>> getSkinConfig();


    /**
     * 获取隐私协议
     */
    @GET("/app/admin/api/sys/get_privacy_agreements")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    Observable<BaseModel<PrivacyAgreements>> getPrivacyAgreements(@Query("channel") String channel);


    /**
     * 搜索股票
     */
    @GET("/stocks")
    @Headers({"base_url_key:stock_search_url", "Content-Type:text/plain;charset=GBK"})
    Call<String> searchStocks(@QueryMap Map<String, String> pmd);

    /**
     * 撰写文章
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    @POST("/social/open/api/content/post")
    Call<BaseModel<SocialRemarkResponse>> publishContent(@Body SocialPublishBean bean);

    /**
     * 编辑文章
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    @POST("/social/open/api/content/edit")
    Call<BaseModel<SocialRemarkResponse>> editContent(@Body SocialPublishBean bean);

    /**
     * 撰写微讯
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    @POST("/social/open/api/content/v1/post")
    Call<BaseModel<SocialRemarkResponse>> postContent(@Body SocialCirclePublishBean bean);

    /**
     * 获取图片上传ID
     */
    @Multipart
    @POST("/social/open/api/file/pic_upload")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<PictureUploadResponse>> uploadPicture(@Part MultipartBody.Part file);

    /**
     * 删除发布的数据
     */
    @GET("/social/open/api/publish/del")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> deletePublish(@QueryMap Map<String, String> pmd);

    /**
     * 保存微讯
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    @POST("/social/open/api/content/v1/save")
    Call<BaseModel<SocialRemarkResponse>> saveContent(@Body SocialCirclePublishBean bean);

    /**
     * 同步圈子
     */
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    @POST("/social/open/api/circle/v1/sync")
    Call<BaseModel<Object>> syncCircle(@Body CircleSyncBean bean);

    /**
     * 获取内容广场文章搜索联想
     */
    @GET("/social/open/api/square/association")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<SearchAssociationBean>> getSearchAssociation(@Query("keyword") String keyword);

    /**
     * 登录增加积分
     */
    @GET("/app/open/api/points/login_scoring")
    @Headers({"base_url_key:base_ip_new"})
    Completable getLoginScoring();

    /**
     * 分享增加积分
     */
    @GET("/app/open/api/points/share_scoring")
    @Headers({"base_url_key:base_ip_new"})
    Completable getShareScoring();


    /**
     * 文章编辑查询接口
     */
    @GET("/social/open/api/content/edit_query")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<ContentDetail>> getContentEditQuery(@Query("id") String id);


    /**
     * 直播预约列表
     */
    @GET("/app/admin/api/live/subscribe_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<LiveResponse>> getLiveSubscribeList(@QueryMap Map<String, String> pmd);

    /**
     * 微讯编辑查询接口
     */
    @GET("/social/open/api/content/v1/edit_query")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<ContentDetail>> getContentEditQueryV1(@Query("content_id") String id);


    /**
     * 直播回放列表
     */
    @GET("/app/admin/api/live/playback_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<LiveResponse>> queryLivePlaybackList(@QueryMap Map<String, String> pmd);


    /**
     * 直播预告列表
     */
    @GET("/app/admin/api/live/advance_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<LiveResponse>> getLiveAdvanceList(@QueryMap Map<String, String> pmd);


    /**
     * 设置用户姓名隐藏
     */
    @GET("/social/open/api/user/edit")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> updateUserNameAudit(@Query("user_name_audit") String user_name_audit);

    /**
     * 设置用户性别
     */
    @GET("/social/open/api/user/edit")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> updateGender(@Query("gender") String gender);

    /**
     * 用户是否显示真实姓名
     */
    @GET("/social/open/api/user/edit")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> updateRealNameVisibility(@Query("is_show_real_name") String is_show_real_name);

    /**
     * 用户获取自己详情
     */
    @GET("/social/open/api/user/detail")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<UserDataSettingResponse>> getUserDetail();

    /**
     * 弹窗广告
     */
    @GET("/app/open/api/app/v2/home/query_pop_up_ad")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<AdResponse>> getPopUpAd(@QueryMap Map<String, String> pmd);

    /**
     * 弹窗广告点击上报
     */
    @Headers({"base_url_key:base_ip_new"})
    @POST("/app/open/api/app/v2/home/pop_up_ad_click")
    Observable<BaseModel<SplashClickResponse>> popUpAdClick(@Body AdvertiseClickRequest request);

    /**
     * 频道轮播图
     */
    @GET("/app/open/api/app/v2/home/query_channel_slideshow")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<AdBannerResponse>> getChannelSlideshow(@QueryMap Map<String, String> pmd);


    /**
     * 上传头像
     */
    @Multipart
    @POST("/social/open/api/user/head_picture/upload")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<UserHeadPictureUploadResponse>> uploadHeadPicture(@Part MultipartBody.Part file);

    /**
     * 雷达开关
     */
    @GET("/app/open/api/app/radar/get_radar_switch")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<RadarSwitchBean>> getRadarSwitch(@QueryMap Map<String, String> pmd);


    /**
     * 雷达公司新闻
     */
    @GET("/app/open/api/app/radar/company_news")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<RadarNewsResponse>> getCompanyNews(@QueryMap(encoded = true) Map<String, String> pmd);

    /**
     * 获取微讯详情
     */
    @GET("/social/open/api/content/v1/circle_detail")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CircleBean>> getCircleDetail(@Query("content_id") String id);


    /** 微讯转发 */
    @GET("/social/open/api/circle/v1/share")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<Object>> getCircleShare(@Query("id") String id);

    @POST("/app/auth/api/app/v2/article_share")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    Observable<BaseModel<Object>> shareArticle(@Header("verification") String account, @Body ArticleShareBean request);


    /** 查询用户关注状态 */
    @GET("/social/open/api/user/follow")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<FocusStateBean>> getFollowState(@QueryMap Map<String, String> pmd);

    /** 用户关注 */
    @POST("/social/open/api/user/v1/follow")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    Call<BaseModel<Object>> followCircleUser(@Body CircleFollowBean bean);

    /** 微讯兴趣页接口 */
    @GET("/social/open/api/user/interest")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<MineFocusResponse>> getMineInterest();

    /** 广场行业列表 */
    @GET("/social/open/api/square/industry")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<SquareIndustryBean>> getSquareIndustry();

    /** 广场职位列表 */
    @GET("/social/open/api/square/position")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<SquarePositionBean>> getSquarePosition();

    /** 微讯关注用户列表 */
    @GET("/social/open/api/user/follow_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<MineFocusResponse>> getFollowList(@QueryMap Map<String, String> pmd);

    /** 微讯粉丝列表 */
    @GET("/social/open/api/user/fans_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<FansResponse>> getFansList(@QueryMap Map<String, String> pmd);

    /** 推送屏蔽开关 */
    @POST("/message/rs/msgs/forum/shieldforum")
    @Headers({"base_url_key:base_ip_push"})
    Observable<PushSwitchResponse> shieldForum(@Body PushSwitchRequest pmd);
    /**
     * 获取个人信息
     */
    @GET("/app/auth/api/app/v2/my/home_data")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<UserInfo>> getMyHomeData();

    /**
     * 获取系统时间
     */
    @GET("/app/auth/api/app/v2/get_sys_time")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<SysTimeBean>> getSysTime();


    /**
     * 获取用户认证信息
     */
    @GET("/social/open/api/user/index")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<UserAuthInfoBean>> getUserAuthInfo();

    /**
     * 微信绑定
     */
    @POST("/social/open/api/user/wx_bind")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    Call<BaseModel<Object>> bindWx(@Body WXBindRequest bindRequest);


    /**
     * 取消微信绑定
     */
    @GET("/social/open/api/user/cancel_wx_bind")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> cancelWxBind();

    /**
     * 获取我的文章列表
     */
    @GET("/social/open/api/user/v1/my_post_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<UserPostResponse>> getMyPostList(@QueryMap Map<String, String> pmd);

    /**
     * 获取我的圈子列表
     */
    @GET("/social/open/api/user/v1/circle_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<CircleListResponse>> getMyCircleList(@QueryMap Map<String, String> pmd);


    /**
     * 搜索圈子
     */
    @GET("/social/open/api/circle/v1/search")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<CircleListResponse>> searchCircles(@QueryMap Map<String, String> pmd);
    /**
     * 评论投诉类型
     */
    @GET("/app/auth/api/v2.3/comment/query_complain_type")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<ComplaintTypeResponseData>> getComplaintTypes();

    /**
     * 微讯投诉
     */
    @POST("/social/open/api/publish/complain")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json"})
    Call<BaseModel<Object>> complainPublish(@Body SocialComplaintCommitBean bean);

    /**
     * 信息流 -- 评论投诉
     */
    @POST("/app/auth/api/v2.3/comment/complain")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<Object>> submitComplaint(@Body ComplaintCommitBean bean);

    /**
     * 搜索用户
     */
    @GET("/social/open/api/square/search")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<UserListBean>> searchUsers(@QueryMap Map<String, String> pmd);

    /** 获取文章分享数据 */
    @GET("/app/open/api/app/v2/home/query_article_share_data")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<ShareData>> getArticleShareData(@Query("articleId") String id);

    /**
     * 匹配用户
     */
    @GET("/social/open/api/square/match")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<UserListBean>> matchUsers(@QueryMap Map<String, String> pmd);

    /**
     * Reads a LoginPublicKeyResponse from the login_handle path, the same path family and
     * "base_url_key" value as verifyCodeLogin, requestLoginCode and phoneOauthLogin. It is a
     * bodyless GET, so it sets no Content-Type header, unlike the login POSTs above. Each
     * subscription sends a fresh request, because no value is cached here. A caller that needs the
     * same key for several requests must keep the first result itself.
     */
    @GET("/app/open/api/login_handle/queryRsaPublicKey")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<LoginPublicKeyResponse>> getRsaPublicKey();

    /**
     * 获取直播订阅人数
     */
    @GET("/app/admin/api/live/get_subscribeNum")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<LiveSubscribeNumResponse>> getSubscribeNum();


    /**
     * 获取直播人数
     */
    @GET("/app/admin/api/live/query_people_num")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<QueryPeopleNum>> getLivePeopleNum(@QueryMap Map<String, String> pmd);


    /**
     * 直播预约
     */
    @POST("/app/admin/api/live/subscribe")
    @Headers({"base_url_key:base_ip_new", "Content-Type:application/json;charset=utf-8"})
    Observable<BaseModel<Object>> subscribeLive(@Body LiveYuYueRequest requestBean);


    /**
     * 查询我的关注话题
     */
    @GET("/app/auth/api/app/v2/my/topic_concern_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<TopicResponse>> getConcernTopics(@Query("page") int page,
                                                   @Query("size") int size);

    /**
     * 查询我的浏览记录
     */
    @GET("/app/auth/api/app/v2/my/article_read_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<CommonNewsResponse<CommonNewsItem>> getArticleReadList(@Query("page") int page,
                                                               @Query("size") int size);


    /**
     * 查询我的点赞记录
     */
    @GET("/app/auth/api/app/v2/my/article_like_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<ChannelDataResponse>> getArticleLikeList(@Query("page") int page,
                                                           @Query("size") int size);

    /**
     * 消息中心：推送栏目列表
     */
    @GET("/message/rs/msgs/forum/list")
    @Headers({"base_url_key:base_ip_push"})
    Observable<BasePushModel<List<PushForumStruct>>> getPushForumList(@Query("token") String token);

    /**
     * 消息中心：一个栏目的推送消息，分页
     */
    @GET("/message/rs/msgs/list")
    @Headers({"base_url_key:base_ip_push"})
    Observable<BasePushModel<List<PushMessageStruct>>> getPushMessageList(@Query("token") String token,
                                                                        @Query("forum") String forum,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size);

    /**
     * 消息中心：推送消息详情
     */
    @GET("/message/rs/msgs/detail")
    @Headers({"base_url_key:base_ip_push"})
    Observable<BasePushModel<PushMessageStruct>> getPushMessageDetail(@Query("token") String token,
                                                                    @Query("msgid") String msgId);

    /**
     * 消息中心：标记推送消息已读
     */
    @GET("/message/rs/msgs/read")
    @Headers({"base_url_key:base_ip_push"})
    Observable<BasePushModel<Object>> savePushMessageRead(@Query("token") String token,
                                                        @Query("msgid") String msgId);
}
