/*
 * Turns content API responses into lists of ItemBean for the feed screens, and wraps the app's
 * other base-API endpoints as RxJava Observables or Retrofit Calls. A list request fetches through
 * RetrofitClient and may first unwrap the result with ResponseTransformer. It then composes one of
 * the transformers below, which flatMap each response into one list emission, or into an error
 * when the response holds no items. The 7x24 flash path also marks day boundaries on its list.
 * Only some methods set io and main-thread schedulers, so callers must schedule the rest, and
 * Call-returning methods do nothing until the caller executes or enqueues them.
 */
package com.belvodex.ths.core.model;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.bean.LiveResponse;
import com.belvodex.ths.base.net.ApiService;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.interceptor.AuthInterceptor;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.ResponseTransformer;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.AdResponse;
import com.belvodex.ths.core.bean.AdvertiseClickRequest;
import com.belvodex.ths.core.bean.ChannelDataResponse;
import com.belvodex.ths.core.bean.ChannelListResponse;
import com.belvodex.ths.core.bean.CircleBean;
import com.belvodex.ths.core.bean.CommonNewsItem;
import com.belvodex.ths.core.bean.CommonNewsResponse;
import com.belvodex.ths.core.bean.CompanyNoticeResponse;
import com.belvodex.ths.core.bean.FlashNewsResponse;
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
import com.belvodex.ths.core.bean.LoginPublicKeyResponse;
import com.belvodex.ths.core.bean.PrivacyAgreements;
import com.belvodex.ths.core.bean.RadarSwitchBean;
import com.belvodex.ths.core.bean.ShareData;
import com.belvodex.ths.core.bean.SkinConfigBean;
import com.belvodex.ths.core.bean.SplashClickRequest;
import com.belvodex.ths.core.bean.SplashClickResponse;
import com.belvodex.ths.core.bean.SplashResponse;
import com.belvodex.ths.core.bean.SysTimeBean;
import com.belvodex.ths.core.bean.TopicResponse;
import com.belvodex.ths.core.bean.TopicShareData;
import com.belvodex.ths.core.bean.ZiXunResponse;
import com.belvodex.ths.push.DeviceIdProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import androidx.annotation.Nullable;

/**
 * @desc : 内容数据仓库类
 */
public class ContentRepository {
    /**
     * Lazily created singleton; it is the only mutable state this class keeps.
     */
    private static ContentRepository instance;

    /**
     * Builds the instance on the first call and returns that same instance on later calls.
     */
    public static ContentRepository getInstance() {
        return instance == null ? instance = new ContentRepository() : instance;
    }

    /**
     * Platform name sent wherever the backend asks for a platform or version type.
     */
    private static final String ANDROID_PLATFORM = "Android",
            LIMIT = "limit",
            LATITUDE = "latitude",
            LONGITUDE = "longitude";
    /**
     * Query key for the channel id, shared by the channel topic and banner requests.
     */
    public static final String MODULE_ID = "moduleId";

    //转换器------------------------公司通知-------------------------------
    public ObservableTransformer<List<CompanyNoticeResponse>, List<ItemBean>> companyNoticeTransformer() {
        // flatMap gives each upstream list its own inner observable, so every upstream emission
        // becomes one List<ItemBean> or one error.
        return upstream -> upstream.flatMap(ContentRepository::createCompanyNoticeObservable);
    }

    /**
     * Maps each notice to an ItemBean with news type 0 and a detail URL. An empty input list is
     * reported as an error, not as an empty list.
     */
    private static ObservableSource createCompanyNoticeObservable(List<CompanyNoticeResponse> companyNoticeResponses) {
        return Observable.create(emitter -> {
            if (!companyNoticeResponses.isEmpty()) {
                List<ItemBean> articleList = new ArrayList<>();
                for (CompanyNoticeResponse companyNoticeResponse : companyNoticeResponses) {
                    ItemBean article = new ItemBean();
                    article.setNewsType(0);
                    article.id = companyNoticeResponse.getItemId();
                    article.title = companyNoticeResponse.getTitle();
                    article.source = companyNoticeResponse.getSource();
                    // Concatenating with an empty string turns the time value into the string
                    // field ItemBean expects.
                    article.time = companyNoticeResponse.getTime() + "";
                    // The detail link is the base_ip resource followed by the notice_detail_url
                    // resource, with the notice's item id filled in through String.format.
                    article.jumpUrl = YSApplication.getApplication().getResources().getString(R.string.base_ip) + String
                            .format(YSApplication.getApplication().getResources().getString(R.string.notice_detail_url), companyNoticeResponse.getItemId());
                    articleList.add(article);
                }
                emitter.onNext(articleList);
            } else {
                // An empty page reaches subscribers as onError with the message "无数据", so callers
                // must treat that error as "no more items" and not as a network failure.
                emitter.onError(new Exception("无数据"));
            }
            emitter.onComplete();
        });
    }

    //----------------------------------------------------------------------------


    //转换器------------------------最新快讯-------------------------------
    public ObservableTransformer<List<FlashNewsResponse>, List<ItemBean>> flashNewsTransformer() {
        // Same flatMap pattern as the notice transformer, applied to flash-news responses.
        return upstream -> upstream.flatMap(ContentRepository::createFlashNewsObservable);
    }

    /**
     * Like the notice mapping, but builds the link from the zixun_detail_url resource and copies
     * the abstract into content. It leaves the news type unset and fails on an empty list.
     */
    private static ObservableSource createFlashNewsObservable(List<FlashNewsResponse> flashNewsResponses) {
        return Observable.create(emitter -> {
            if (!flashNewsResponses.isEmpty()) {
                List<ItemBean> articleList = new ArrayList<>();
                for (FlashNewsResponse flashNewsResponse : flashNewsResponses) {
                    ItemBean article = new ItemBean();
                    article.id = flashNewsResponse.getItemId();
                    article.title = flashNewsResponse.getTitle();
                    article.source = flashNewsResponse.getSource();
                    article.time = flashNewsResponse.getTime() + "";
                    article.jumpUrl = YSApplication.getApplication().getResources().getString(R.string.base_ip) + String
                            .format(YSApplication.getApplication().getResources().getString(R.string.zixun_detail_url),
                                    flashNewsResponse.getItemId());
                    article.content = flashNewsResponse.getAbstractX();
                    articleList.add(article);
                }
                emitter.onNext(articleList);
            } else {
                emitter.onError(new Exception("无数据"));
            }
            emitter.onComplete();
        });
    }

    //----------------------------------------------------------------------------


    //转换器------------------------7*24小时快讯-------------------------------
    public ObservableTransformer<KuaiXunModel, List<ItemBean>> kuaiXunTransformer() {
        // Uses an instance method reference, unlike the static ones above, because the conversion
        // calls the instance helper convertKuaiXunList.
        return upstream -> upstream.flatMap(this::createKuaiXunObservable);
    }

    /**
     * Emits an error only when the response reports failure. A successful response with null data
     * or an empty list still emits a list, which is then empty.
     */
    private ObservableSource createKuaiXunObservable(KuaiXunModel kuaiXunModel) {
        return Observable.create(emitter -> {
            if (kuaiXunModel.isSuccess()) {
                ArrayList<ItemBean> articleList = new ArrayList<>();
                KuaiXunModel.DataDTO data = kuaiXunModel.getData();
                // A null data block is passed on as a null list, which convertKuaiXunList treats
                // as "add nothing".
                convertKuaiXunList(data != null ? data.getList() : null, articleList);
                // Sets the day-boundary flags after the whole page is converted, because each flag
                // depends on the neighbouring items.
                markDayBoundaries(articleList);
                emitter.onNext(articleList);
            } else {
                emitter.onError(new Exception("无数据"));
            }
            emitter.onComplete();
        });
    }
    //----------------------------------------------------------------------------

    public static void markDayBoundaries(List<ItemBean> beans) {
        // Sets isSomeDayFirst and isSomeDayLast by comparing each item's signDate with the one
        // before it. Example with dates A, A, B: item 0 becomes first, item 1 becomes last of A,
        // and item 2 becomes both first and last.
        if (beans.isEmpty()) return;
        String previousDate = null;
        for (int i = 0; i < beans.size(); i++) {
            // Both flags are cleared first, so running this again on a longer list, such as one
            // with a new page appended, recomputes every flag instead of keeping stale ones.
            beans.get(i).isSomeDayLast = false;
            beans.get(i).isSomeDayFirst = false;
            // A boundary is recorded only when both dates are non-null and differ. With dates A,
            // null, B, no boundary is set between A and B, because previousDate becomes null at
            // the middle item.
            if (i > 0 && i <= beans.size() - 1 && previousDate != null && beans.get(i).signDate != null && !previousDate.equals(beans.get(i).signDate)) {
                beans.get(i - 1).isSomeDayLast = true;
                beans.get(i).isSomeDayFirst = true;
            }
            // The first item always opens a day and the last item always closes one, whatever its
            // date.
            if (i == 0) {
                beans.get(i).isSomeDayFirst = true;
            }
            if (i == beans.size() - 1) {
                beans.get(i).isSomeDayLast = true;
            }
            // Takes the current item's date, even when it is null, so a null date breaks the
            // comparison for the next item.
            previousDate = beans.get(i).signDate;
        }
    }

    /**
     * 将快讯条目转换为 ItemBean 并追加到 articleList
     */
    private void convertKuaiXunList(List<KuaiXunModel.DataDTO.ListDTO> kuaiXunBeans, List<ItemBean> articleList) {
        // A null or empty source list leaves articleList unchanged, so the caller receives an
        // empty list and not an error.
        if (kuaiXunBeans != null && !kuaiXunBeans.isEmpty()) {
            for (KuaiXunModel.DataDTO.ListDTO kuaiXunBean : kuaiXunBeans) {
                ItemBean article = new ItemBean();
                article.id = kuaiXunBean.getArticleId();
                article.title = kuaiXunBean.getTitle();
                // Flash items carry no source, so the field is cleared explicitly.
                article.source = null;
                article.time = kuaiXunBean.getTime() + "";
                // newUrl 有效时优先使用 newUrl，否则使用 url
                article.jumpUrl = URLUtil.isValidUrl(kuaiXunBean.getNewUrl()) ? kuaiXunBean.getNewUrl() : kuaiXunBean.getUrl();
                article.content = kuaiXunBean.getContent();
                article.signTime = kuaiXunBean.getSignTime();
                article.signDate = kuaiXunBean.getSignDate();
                article.signAt = kuaiXunBean.getSignAt();
                article.likeFlag = kuaiXunBean.isLikeFlag();
                // Every flash item gets news type 4. Unlike the channel and article mappings, the
                // type does not come from the response.
                article.setNewsType(4);
                article.commentSwitch = kuaiXunBean.isCommentSwitch();
                article.likeSwitch = kuaiXunBean.isLikeSwitch();
                article.shareSwitch = kuaiXunBean.isShareSwitch();
                article.articleWeightId = kuaiXunBean.getArticleWeightId();
                article.articleTypeId = kuaiXunBean.getArticleTypeId();
                articleList.add(article);
            }
        }
    }

    //----------------------------------------------------------------------------

    /**
     * 请求：7x24 小时快讯列表
     */
    public Observable<List<ItemBean>> getFeedPage(int page, int size, String flag) {
        // Composes the flash transformer straight onto the raw API observable, without
        // ResponseTransformer, because kuaiXunTransformer reads the success flag and data block
        // itself.
        return RetrofitClient.getBaseApi().getFlashList(page, size, flag)
                .compose(kuaiXunTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求：7x24 小时快讯列表，使用独立的 Retrofit 实例
     */
    public Observable<List<ItemBean>> getFeedPageDirect(int page, int size, String flag) {
        // Builds a new lenient Gson and a new Retrofit client on every call. The base URL is the
        // base_ip_new resource and not the shared RetrofitClient base.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added before Gson, so Retrofit tries it first for String and
        // primitive bodies. Everything else falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(YSApplication.getApplication().getResources().getString(R.string.base_ip_new))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build())
                .build();
        // Issues the same getFlashList request and applies the same conversion and scheduling as
        // getFeedPage. Only the transport differs.
        return retrofit.create(ApiService.class)
                .getFlashList(page, size, flag)
                .compose(kuaiXunTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求：按起始签名时间拉取快讯列表
     */
    public Observable<List<ItemBean>> getFeedSince(String flag, String startSignTime) {
        // Requests the flash items from startSignTime onward through getChannelFlashRedis and
        // converts them the same way as a paged flash request.
        return RetrofitClient.getBaseApi().getChannelFlashRedis(flag, startSignTime)
                .compose(kuaiXunTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过组织机构唯一代码获取用户的身份信息
     *
     * @param systemNum 组织机构唯一代码
     * @return 返回用户的身份信息
     */
    public Observable<IdentityResponse> getIdentityBySystemNum(String systemNum) {
        // The organisation code is sent as the single query entry "systemNum".
        Map<String, String> params = new HashMap<>();
        params.put("systemNum", systemNum);
        return RetrofitClient.getBaseApi()
                .queryIndustry(params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * @param moduleId 频道id
     * @return 返回的频道数据
     * @describe 获取频道的数据
     */
    public Observable<ChannelDataResponse> getChannelData(int moduleId, int page, String signTime) {
        // Channel pages are fetched 20 items at a time, whatever the caller wants.
        Map<String, String> params = new HashMap<>();
        params.put("channelId", moduleId + "");
        params.put("page", page + "");
        params.put("size", "20");
        // startSignTime is sent only when signTime is non-null and non-empty, so the first page
        // request carries no start time.
        if (!TextUtils.isEmpty(signTime)) {
            params.put("startSignTime", signTime);
        }
        // ip, longitude and latitude are always sent, as empty strings.
        params.put("ip", "");
        params.put("longitude", "");
        params.put("latitude", "");
        return RetrofitClient.getBaseApi()
                .getChannelData(params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：分页获取频道文章列表
     */
    public Observable<List<ItemBean>> getChannelArticlePage(int page, int size) {
        // ResponseTransformer turns the raw result into a ChannelDataResponse, which
        // channelDataTransformer then maps to items. Both run on io and are delivered on the main
        // thread.
        return RetrofitClient.getBaseApi()
                .getArticleLikeList(page, size)
                .compose(ResponseTransformer.responseTransformer())
                .compose(channelDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //转换器
    public ObservableTransformer<ChannelDataResponse, List<ItemBean>> channelDataTransformer() {
        //使用flapmap转换
        return upstream -> upstream.flatMap(ContentRepository::createChannelDataObservable);
    }

    /**
     * An error is emitted when the list is null or empty. Otherwise each entry maps to one
     * ItemBean, keeping the order of the response.
     */
    private static ObservableSource createChannelDataObservable(ChannelDataResponse channelDataResponse) {
        return Observable.create(emitter -> {
            if (channelDataResponse.getList() != null && !channelDataResponse.getList().isEmpty()) {
                List<ItemBean> articleList = new ArrayList<>();
                for (ChannelDataResponse.ChannelDataBean channelData : channelDataResponse.getList()) {
                    ItemBean itemBean = new ItemBean();
                    itemBean.title = channelData.getTitle();
                    itemBean.time = channelData.getTime();
                    itemBean.imgUrl = channelData.getImg();
                    // Same link choice as the flash items: newUrl if URLUtil accepts it, otherwise
                    // url.
                    itemBean.jumpUrl = URLUtil.isValidUrl(channelData.getNewUrl()) ? channelData.getNewUrl() : channelData.getUrl();
                    itemBean.iconFlag = channelData.getIconFlag();
                    itemBean.likeNum = channelData.getLikeNum();
                    itemBean.readNum = channelData.getReadNum();
                    itemBean.id = channelData.getArticleTopicId();
                    itemBean.likeFlag = channelData.isLikeFlag();
                    itemBean.articleSource = channelData.getArticleSource();
                    itemBean.articleTypeId = channelData.getArticleTypeId();
                    // The news type here comes from the response entry itself and is not fixed.
                    itemBean.setNewsType(channelData.getType());
                    itemBean.setContainVideoFlag(channelData.isContainVideoFlag());
                    articleList.add(itemBean);
                }
                emitter.onNext(articleList);
            } else {
                emitter.onError(new Exception("无数据"));
            }
            emitter.onComplete();
        });
    }

    //----------------------------------------------------------------------------

    //转换器------------------------文章列表-------------------------------
    public ObservableTransformer<CommonNewsResponse<CommonNewsItem>, List<ItemBean>> commonNewsTransformer() {
        //使用flapmap转换
        return upstream -> upstream.flatMap(ContentRepository::createCommonNewsObservable);
    }

    /**
     * Converts the unwrapped article response; this path does no separate ResponseTransformer
     * step.
     */
    private static ObservableSource createCommonNewsObservable(CommonNewsResponse<CommonNewsItem> commonNewsResponse) {
        return Observable.create(emitter -> {
            // Success needs status_code 0 plus a non-null data block holding a non-empty list. Any
            // missing part turns the response into the "无数据" error.
            boolean responseResult = commonNewsResponse.getStatus_code() == 0 && commonNewsResponse.getData() != null && commonNewsResponse.getData().getList() != null && !commonNewsResponse.getData().getList().isEmpty();
            if (responseResult) {
                List<ItemBean> articleList = new ArrayList<>();
                for (CommonNewsItem commonNewsItem : commonNewsResponse.getData().getList()) {
                    ItemBean itemBean = new ItemBean();
                    itemBean.title = commonNewsItem.getTitle();
                    itemBean.time = commonNewsItem.getTime();
                    itemBean.imgUrl = commonNewsItem.getCover();
                    itemBean.jumpUrl = URLUtil.isValidUrl(commonNewsItem.getNewUrl()) ? commonNewsItem.getNewUrl() : commonNewsItem.getUrl();
                    itemBean.id = commonNewsItem.getArticleId();
                    itemBean.signTime = commonNewsItem.getSignTime();
                    itemBean.likeFlag = commonNewsItem.isLikeFlag();
                    itemBean.articleSource = commonNewsItem.getArticleSource();
                    itemBean.articleTypeId = commonNewsItem.getArticleTypeId();
                    // getContainVideoFlag returns a Boolean object, so Boolean.TRUE.equals maps
                    // null to false instead of failing on unboxing.
                    itemBean.setContainVideoFlag(Boolean.TRUE.equals(commonNewsItem.getContainVideoFlag()));
                    itemBean.setNewsType(commonNewsItem.getType());
                    articleList.add(itemBean);
                }
                emitter.onNext(articleList);
            } else {
                emitter.onError(new Exception("无数据"));
            }
            emitter.onComplete();
        });
    }

    //----------------------------------------------------------------------------


    //转换器------------------------资讯-------------------------------
    public ObservableTransformer<ZiXunResponse, List<ItemBean>> ziXunTransformer() {
        // Delegates to a static helper, so the chain is upstream → flatMapZiXun →
        // createZiXunObservable → emitZiXun.
        return upstream -> flatMapZiXun(upstream);
    }

    /**
     * The return type is a raw ObservableSource, so the generic list type is checked only where
     * the transformer is declared.
     */
    private static ObservableSource flatMapZiXun(Observable<ZiXunResponse> upstream) {
        return upstream.flatMap(ContentRepository::createZiXunObservable);
    }

    private static ObservableSource<List<ItemBean>> createZiXunObservable(ZiXunResponse ziXunResponse) {
        // Wraps emitZiXun so the mapping runs when the inner observable is subscribed.
        return Observable.create(emitter -> emitZiXun(ziXunResponse, emitter));
    }

    /**
     * Maps each entry with news type 1, using author as source and stock as company. Fails with
     * "无数据" on a null or empty list.
     */
    private static void emitZiXun(ZiXunResponse ziXunResponse, ObservableEmitter<List<ItemBean>> emitter) throws Exception {
        if (ziXunResponse.getList() != null && !ziXunResponse.getList().isEmpty()) {
            List<ItemBean> ziXunList = new ArrayList<>();
            for (ZiXunResponse.ListBean list : ziXunResponse.getList()) {
                ItemBean itemBean = new ItemBean();
                itemBean.setNewsType(1);
                itemBean.title = list.getTitle();
                itemBean.source = list.getAuthor();
                itemBean.tag = list.getTag();
                itemBean.time = list.getTime();
                itemBean.imgUrl = list.getImg();
                itemBean.company = list.getStock();
                // Unlike the flash link, the id is not a field of the entry. CommonUtils takes it
                // from the entry's url, and it is then formatted into zixun_detail_url after
                // base_ip.
                itemBean.jumpUrl = YSApplication.getApplication().getResources().getString(R.string.base_ip) + String.format(YSApplication.getApplication().getResources().getString(R.string.zixun_detail_url), CommonUtils.extractContentId(list.getUrl()));
                ziXunList.add(itemBean);
            }
            emitter.onNext(ziXunList);
        } else {
            emitter.onError(new Exception("无数据"));
        }
        emitter.onComplete();
    }
    //----------------------------------------------------------------------------


    /**
     * 请求：圈子详情
     */
    public Observable<CircleBean> getCircle(String id) {
        // Fetches circle details by id, composed with ResponseTransformer to give a CircleBean.
        return RetrofitClient.getBaseApi().getCircleDetail(id)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：获取API新闻列表
     */
    public Observable<List<ItemBean>> getOpenApiNewsList(int page, int size) {
        // The "id" value is a fixed constant that the backend uses to select this list.
        Map<String, String> param = new HashMap<>();
        param.put("id", "2915");
        // The offset is page times size, so page 2 with size 20 sends skip 40 and limit 20. Page 0
        // therefore means the first page.
        param.put("skip", page * size + "");
        param.put("limit", size + "");
        param.put("from", "openapi");
        return RetrofitClient.getBaseApi()
                .getCompanyNotices(param)
                .compose(ResponseTransformer.responseTransformer())
                .compose(companyNoticeTransformer());
    }

    /**
     * 请求：获取文章列表
     */
    public Observable<List<ItemBean>> getCommonNewsPage(int page, int size) {
        // The article response goes straight to commonNewsTransformer, which checks status_code
        // itself.
        return RetrofitClient.getBaseApi()
                .getArticleReadList(page, size)
                .compose(commonNewsTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求：获取快讯列表
     */
    public Observable<List<ItemBean>> getNewsByRefreshTime(int page, int size) {
        // Same skip and limit paging as getOpenApiNewsList, but with a different fixed list id.
        Map<String, String> param = new HashMap<>();
        param.put("id", "2917");
        param.put("skip", page * size + "");
        param.put("limit", size + "");
        // The concatenation produces the literal sort string {"refresh_time":1}.
        param.put("sort", "{\"refresh_time\":" + 1 + "}");
        return RetrofitClient.getBaseApi()
                .getFlashNews(param)
                .compose(ResponseTransformer.responseTransformer())
                .compose(flashNewsTransformer());
    }

    /**
     * 请求：获取文章话题列表数据
     */
    public Observable<TopicResponse> getTopicPage(int page, int size) {
        // Topic pages come back as the TopicResponse payload. No schedulers are set here.
        return RetrofitClient.getBaseApi()
                .getConcernTopics(page, size)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：获取直播回放列表数据
     */
    public Call<BaseModel<LiveResponse>> getLiveListByModule(int page, int size, int moduleId) {
        // Returns an unstarted Call, so nothing is sent until the caller executes or enqueues it.
        Map<String, String> params = new HashMap<>();
        params.put("moduleId", moduleId + "");
        params.put("page", page + "");
        params.put("size", size + "");
        return RetrofitClient.getBaseApi()
                .queryLivePlaybackList(params);
    }

    /**
     * 请求：隐私协议
     */
    public Observable<PrivacyAgreements> getPrivacyAgreements() {
        // Asks for the agreements that apply to the Android platform.
        return RetrofitClient.getBaseApi()
                .getPrivacyAgreements(ANDROID_PLATFORM)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：登录公钥
     */
    public Observable<LoginPublicKeyResponse> getLoginPublicKey() {
        // Fetches the public key payload used at login. The caller must subscribe on a background
        // scheduler.
        return RetrofitClient.getBaseApi()
                .getRsaPublicKey()
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：雷达转轮开关
     */
    public Observable<BaseModel<RadarSwitchBean>> getRadarSwitch(String bundleVersion, @Nullable String phoneModel) {
        // Returns the full BaseModel without ResponseTransformer, so the caller must check the
        // response status itself.
        Map<String, String> params = new HashMap<>();
        //1. 平台类型  2. 版本号  3. 手机厂商（非必传）
        params.put("versionType", ANDROID_PLATFORM);
        params.put("version", bundleVersion);
        // The manufacturer entry is left out entirely when phoneModel is null, so the backend sees
        // no key at all.
        if (phoneModel != null) {
            params.put("phoneManufacturer", phoneModel);
        }
        return RetrofitClient.getBaseApi()
                .getRadarSwitch(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求：分享文章数据
     */
    public Observable<ShareData> getShareData(String shareId) {
        // Share data is looked up by shareId alone. No device id is sent, unlike the topic share
        // request.
        return RetrofitClient.getBaseApi()
                .getArticleShareData(shareId)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 直播预约人数
     */
    public Call<BaseModel<LiveSubscribeNumResponse>> getLiveSubscribeNum() {
        // Unstarted Call, like the live list methods.
        return RetrofitClient.getBaseApi()
                .getSubscribeNum();
    }

    /**
     * 获取系统时间
     */
    public Observable<BaseModel<SysTimeBean>> getSysTime() {
        // Returns the wrapped BaseModel, already set to run on io and deliver on the main thread.
        return RetrofitClient.getBaseApi()
                .getSysTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取频道话题
     */
    public Observable<TopicResponse> getTopicsByModule(int moduleId) {
        // Sends the device id as its own argument, plus the channel id and empty location fields.
        Map<String, String> params = new HashMap<>();
        params.put(MODULE_ID, moduleId + "");
        params.put("ip", "");
        params.put(LONGITUDE, "");
        params.put(LATITUDE, "");
        // DeviceIdProvider is read from the application context on every call.
        return RetrofitClient.getBaseApi().getChannelTopics(
                DeviceIdProvider.getDeviceId(YSApplication.getApplication()), params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 分页获取频道话题
     */
    public Observable<TopicResponse> getTopicPageByModule(int page, int moduleId) {
        // Fixed page size of 20, as in getChannelData. No ip entry is sent here, unlike
        // getTopicsByModule.
        Map<String, String> params = new HashMap<>();
        params.put("moduleId", moduleId + "");
        params.put("page", page + "");
        params.put("size", "20");
        params.put(LONGITUDE, "");
        params.put(LATITUDE, "");
        return RetrofitClient.getBaseApi().getMoreTopics(
                DeviceIdProvider.getDeviceId(YSApplication.getApplication()), params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 请求：分享话题数据
     */
    public Observable<TopicShareData> getTopicShareData(String shareId) {
        // Topic share data is requested with the device id alongside the share id.
        return RetrofitClient.getBaseApi()
                .getTopicData(
                        DeviceIdProvider.getDeviceId(YSApplication.getApplication()), shareId)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 获取底部tab开关
     */
    public Observable<BaseModel<FragmentSwitchModel>> getFragmentSwitches() {
        // Returns the raw BaseModel with schedulers applied, so the caller reads the tab switches
        // and status itself.
        return RetrofitClient.getBaseApi()
                .getBottomColumns()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取弹窗广告列表
     */
    public Observable<AdResponse> getAdList() {
        // The channel name is the fixed value "android". Note that this is not the
        // ANDROID_PLATFORM constant.
        Map<String, String> params = new HashMap<>();
        // channel 渠道名称
        params.put("channel", "android");
        return RetrofitClient.getBaseApi()
                .getPopUpAd(params)
                .compose(ResponseTransformer.responseTransformer());
    }


    /**
     * 获取启动页配置
     */
    public Observable<SplashResponse> getSplashConfig() {
        // Sends the app's version name so the backend can choose a launch screen for that version.
        Map<String, String> params = new HashMap<>();
        // channel 渠道名称
        params.put("channel", "android");
        // android 版本
        params.put("version", CommonUtils.getVersionName());
        return RetrofitClient.getBaseApi()
                .getBootScreen(params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 获取主题配置
     */
    public Observable<SkinConfigBean> getSkinConfig() {
        // Fetches the theme configuration payload through ResponseTransformer.
        return RetrofitClient.getBaseApi()
                .getSkinConfig()
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 频道轮播图
     */
    public Observable<AdBannerResponse> getAdBanner(int moduleId) {
        // Unlike the topic requests, ip and longitude carry fixed non-empty values here, and only
        // latitude is empty.
        Map<String, String> params = new HashMap<>();
        params.put(MODULE_ID, moduleId + "");
        params.put("ip", "12.233.211");
        params.put(LONGITUDE, "120.153576");
        params.put(LATITUDE, "");
        return RetrofitClient.getBaseApi()
                .getChannelSlideshow(params)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 点赞
     */
    public Observable<BaseModel<Object>> setArticleLike(Long articleId, int action) {
        // The user id comes from shared preferences under "user_id_real", and 0L is the default
        // when nothing is stored. action is passed through unchanged.
        return RetrofitClient.getBaseApi()
                .likeArticle(new LikeRequestBean(
                        SharedPrefsUtils.getLong("user_id_real", 0L),
                        articleId,
                        action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取点赞状态
     */
    public Observable<LikeBean> getArticleLike(String id) {
        // Reads the current like state for one article id.
        return RetrofitClient.getBaseApi()
                .getArticleLikeFlag(id)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 获取频道列表，包含频道id和频道名称
     */
    public Observable<ChannelListResponse> getChannelList() {
        // Fetches the channel ids and names as a ChannelListResponse.
        return RetrofitClient.getBaseApi()
                .getChannelList()
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 获取直播列表
     */
    public Call<BaseModel<LiveResponse>> getLiveListByModuleV2(int page, int size, int moduleId) {
        // Same parameters and unstarted-Call contract as getLiveListByModule, but it hits the
        // advance-list endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("moduleId", moduleId + "");
        params.put("page", page + "");
        params.put("size", size + "");
        return RetrofitClient.getBaseApi()
                .getLiveAdvanceList(params);
    }

    /**
     * Returns an unstarted Call for the subscribed live list, filtered by status.
     */
    public Call<BaseModel<LiveResponse>> getLiveListByStatus(int page, int size, int status) {
        Map<String, String> params = new HashMap<>();
        // A status of -1 sends an empty status, so no value is given for the filter. Any other
        // value is sent as its decimal string.
        if (status == -1) {
            params.put("status", "");
        } else {
            params.put("status", status + "");
        }
        params.put("page", page + "");
        params.put("size", size + "");
        return RetrofitClient.getBaseApi()
                .getLiveSubscribeList(params);
    }

    /**
     * 预约直播
     */
    public Observable<BaseModel<Object>> bookLive(int roomId, int status) {
        // The request body carries only the room id and the status, both exactly as the caller
        // passed them.
        LiveYuYueRequest liveYuYueRequest = new LiveYuYueRequest();
        liveYuYueRequest.setRoomId(roomId);
        liveYuYueRequest.setStatus(status);
        return RetrofitClient.getBaseApi().subscribeLive(liveYuYueRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 绑定用户身份
     */
    public Observable<IdentityUserBindResponse> bindIdentityUser(IdentityUserBindRequest identityUserBindRequest) {
        // Posts the bind request body unchanged and returns the unwrapped response.
        return RetrofitClient.getBaseApi()
                .bindUserSys(identityUserBindRequest)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 选择用户身份
     */
    public Observable<IdentityChooseResponse> chooseIdentity(IdentityChooseRequest identityChooseRequest) {
        // The chosen identity is saved through the industry-concern endpoint.
        return RetrofitClient.getBaseApi()
                .saveIndustryConcern(identityChooseRequest)
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 弹窗广告点击上报
     */
    public Observable<SplashClickResponse> clickAdvertise(int id) {
        // Click reports carry the ad id and the platform name.
        return RetrofitClient.getBaseApi()
                .popUpAdClick(new AdvertiseClickRequest(id, ANDROID_PLATFORM))
                .compose(ResponseTransformer.responseTransformer());
    }

    /**
     * 启动页点击上报
     */
    public Observable<SplashClickResponse> clickSplash(int id) {
        // Same report shape as clickAdvertise, but sent to the launch-screen click endpoint.
        return RetrofitClient.getBaseApi()
                .bootScreenClick(new SplashClickRequest(id, ANDROID_PLATFORM))
                .compose(ResponseTransformer.responseTransformer());
    }

}
