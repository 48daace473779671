/*
 * Retrofit service interface for article and social comments, replies, likes, deletes and message
 * lists. Each method maps to one HTTP GET or POST. Query maps and @Query values become URL
 * parameters, and @Body objects are serialized by the converters that RetrofitClient installs.
 * Every method sends a base_url_key header with the value base_ip_new, the pair RetrofitClient
 * names BASE_URL_KEY and BASE_IP_NEW. Most methods return an RxJava2 Observable that runs the
 * request when subscribed; two return a Call that the caller must execute or enqueue.
 */
package com.belvodex.ths.base.net;

import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.core.bean.CircleCommentDetailResponse;
import com.belvodex.ths.core.bean.CircleReplyListBean;
import com.belvodex.ths.core.bean.CommentContentRequest;
import com.belvodex.ths.core.bean.CommentDetailResponse;
import com.belvodex.ths.core.bean.CommentNumResponse;
import com.belvodex.ths.core.bean.CommentPraiseRequest;
import com.belvodex.ths.core.bean.CommentPraiseResponse;
import com.belvodex.ths.core.bean.CommentResponse;
import com.belvodex.ths.core.bean.CommentSingleResponse;
import com.belvodex.ths.core.bean.CommentSocialBean;
import com.belvodex.ths.core.bean.CommentSocialReplyBean;
import com.belvodex.ths.core.bean.CommentSwitchResponse;
import com.belvodex.ths.core.bean.MessageCenterCommentResponse;
import com.belvodex.ths.core.bean.MineCommentDetailResponse;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.core.bean.ReplyRequest;
import com.belvodex.ths.core.bean.SocialCommentPraiseRequest;
import com.belvodex.ths.core.bean.SocialReplyResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommentApi {

    @GET("/app/open/api/v2.3/comment/query_article_comment_all")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentResponse>> getArticleComments(@QueryMap Map<String, String> param);

    @GET("/app/open/api/v2.3/comment/query_article_comment_single")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentSingleResponse>> getArticleComment(@Query("commentId") String commentId);

    /**
     * Callers assemble the parameter map themselves; the interface fixes no parameter names here.
     */
    @GET("/app/open/api/v2.3/comment/query_article_comment_num")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentNumResponse>> getArticleCommentCount(@QueryMap Map<String, String> params);

    @POST("/app/auth/api/v2.3/comment/article_comment")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentResponse>> postArticleCommentResponse(@Body CommentContentRequest publishComment);

    /**
     * Same path and body as postArticleCommentResponse, but the String return type makes the
     * scalars converter return the raw response body instead of a parsed BaseModel.
     */
    @POST("/app/auth/api/v2.3/comment/article_comment")
    @Headers({"base_url_key:base_ip_new"})
    Observable<String> postArticleComment(@Body CommentContentRequest publishComment);

    @GET("/app/open/api/v2.3/comment/query_comment_flag")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentSwitchResponse>> getCommentSwitch(@QueryMap Map<String, String> params);

    @GET("/app/open/api/v2.3/comment/query_article_comment_reply")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentResponse>> getArticleCommentReplies(@QueryMap Map<String, String> params);

    /**
     * Takes the same request type that removeComment uses, and returns the same response type.
     */
    @POST("/app/auth/api/v2.3/comment/comment_praise")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentPraiseResponse>> praiseComment(@Body CommentPraiseRequest request);

    @GET("/app/auth/api/v2.3/my/message_praise_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<MineCommentPraiseResponse>> getMinePraiseList(@QueryMap Map<String, String> params);

    @GET("/app/auth/api/v2.3/my/message_reply_list")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<MineCommentResponse>> getMineReplies(@QueryMap Map<String, String> params);

    @GET("/app/auth/api/v2.3/my/message_comment_detail")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<MineCommentDetailResponse>> getMineCommentDetail(@QueryMap Map<String, String> params);

    @POST("/app/auth/api/v2.3/comment/remove_comment")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentPraiseResponse>> removeComment(@Body CommentPraiseRequest request);

    /**
     * This social endpoint takes the id as comment_id, while getArticleComment sends it as
     * commentId.
     */
    @GET("/social/open/api/comment/detail")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CommentDetailResponse>> getCommentDetail(@Query("comment_id") String commentId);

    @GET("/social/open/api/comment/reply")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<SocialReplyResponse>> getCommentReplies(@QueryMap Map<String, String> params);

    /**
     * Sets an explicit JSON Content-Type header next to the Gson-encoded body.
     */
    @Headers({"base_url_key:base_ip_new","Content-Type:application/json"})
    @POST("/social/open/api/comment/post")
    Observable<BaseModel<ReplyRequest>> postComment(@Body CommentSocialBean publishReplyBean);


    @Headers({"base_url_key:base_ip_new","Content-Type:application/json"})
    @POST("/social/open/api/reply/post")
    Observable<BaseModel<ReplyRequest>> postReply(@Body CommentSocialReplyBean publishReplyBean);

    /**
     * With Object as the type argument, Gson decodes that part of the reply into generic maps,
     * lists, strings, numbers or booleans.
     */
    @POST("/social/open/api/user/like")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<Object>> likeComment(@Body SocialCommentPraiseRequest commentPraiseRequest);

    /**
     * Returns a Call instead of an Observable: nothing is sent until the caller runs execute or
     * enqueue, and a Call can run only once, so a retry needs clone.
     */
    @GET("/social/open/api/msg_center/v1/like_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<MessageCenterCommentResponse>> getLikeMessages(@QueryMap Map<String, String> params);

    /**
     * The delete is done with a GET request, so its parameters travel in the query string.
     */
    @GET("/social/open/api/publish/del")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<String>> deletePublish(@QueryMap Map<String, String> params);

    /**
     * v1 variant of postComment, with the same body type and the same result type.
     */
    @Headers({"base_url_key:base_ip_new","Content-Type:application/json"})
    @POST("/social/open/api/comment/v1/post")
    Observable<BaseModel<ReplyRequest>> postCommentV1(@Body CommentSocialBean publishTotalReplyBean);

    @Headers({"base_url_key:base_ip_new","Content-Type:application/json"})
    @POST("/social/open/api/reply/v1/post")
    Observable<BaseModel<ReplyRequest>> postReplyV1(@Body CommentSocialReplyBean publishReplyBean);

    /**
     * Takes the same comment_id query as getCommentDetail, but parses the reply into
     * CircleCommentDetailResponse.
     */
    @GET("/social/open/api/comment/v1/detail")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CircleCommentDetailResponse>> getCommentDetailV1(@Query("comment_id") String commentId);

    @GET("/social/open/api/comment/v1/reply")
    @Headers({"base_url_key:base_ip_new"})
    Observable<BaseModel<CircleReplyListBean>> getCommentReplyListV1(@QueryMap Map<String, String> params);

    /**
     * Same path, parameter map and return type as getLikeMessages.
     */
    @GET("/social/open/api/msg_center/v1/like_list")
    @Headers({"base_url_key:base_ip_new"})
    Call<BaseModel<MessageCenterCommentResponse>> getLikeMessageList(@QueryMap Map<String, String> params);



}
