/*
 * Wraps the comment endpoints of the comment API as RxJava Observables; each method builds a query
 * map or request body and hands it to RetrofitClient.getCommentApi(). Most methods pass the
 * response through ResponseTransformer.responseTransformer(). The two detail reads then compose a
 * private mapper that reshapes either detail response into one CommentResponse.ArticleCommentBean.
 * The write calls that return the BaseModel wrapper or a String set their own schedulers: the
 * request runs on I/O and the result is delivered on the main thread. One shared instance is
 * handed out by getInstance(), and the class holds no other state.
 */
package com.belvodex.ths.core.model;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.ResponseTransformer;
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
import com.belvodex.ths.core.bean.MineCommentDetailResponse;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.core.bean.ReplyRequest;
import com.belvodex.ths.core.bean.SocialCommentPraiseRequest;
import com.belvodex.ths.core.bean.SocialReplyResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommentModel {

  /**
   * Query-map key names shared by the methods below; every map value is a String, so numbers and
   * booleans are appended to "" before being put.
   */
  private static final String articleIdKey = "articleId";
  private static final String pageKey = "page";
  private static final String sizeKey = "size";
  private static final String newsFlagKey = "newsFlag";
  private static final String commentIdKey = "commentId";
  private static final String idKey = "id";
  private static final String typeKey = "type";
  private static final String lastIdKey = "last_id";

  /**
   * Lazily created shared instance; no constructor is declared, so the implicit public one still
   * lets other classes create their own instances.
   */
  private static CommentModel instance;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static CommentModel getInstance() {
    if (instance == null) {
      instance = new CommentModel();
    }
    return instance;
  }

  /**
   * Converts a circle comment detail into an ArticleCommentBean, taking the like flag, counts,
   * text and time from getCommentInfo() and the photo, name, id and auth type from getUserInfo().
   */
  private static void fillCircleComment(CircleCommentDetailResponse circleCommentDetailResponse,
                                        ObservableEmitter emitter) throws Exception {
    // If either half is missing, the inner Observable completes without emitting, so
    // getArticleComment finishes with no item rather than an error.
    if (circleCommentDetailResponse.getCommentInfo() == null
            || circleCommentDetailResponse.getUserInfo() == null) {
      emitter.onComplete();
      return;
    }
    CommentResponse.ArticleCommentBean articleCommentBean = new CommentResponse.ArticleCommentBean();
    articleCommentBean.setPraiseFlag(circleCommentDetailResponse.getCommentInfo().getLike());
    articleCommentBean.setUserPhoto(circleCommentDetailResponse.getUserInfo().getPhoto());
    articleCommentBean.setUserName(circleCommentDetailResponse.getUserInfo().getUserName());
    articleCommentBean.setUserId(circleCommentDetailResponse.getUserInfo().getUserId());
    articleCommentBean.setCommentId(circleCommentDetailResponse.getCommentInfo().getCommentId());
    articleCommentBean.setContent(circleCommentDetailResponse.getCommentInfo().getComment());
    articleCommentBean.setCommentType(circleCommentDetailResponse.getCommentInfo().getCommentType());
    // replyCount here and authType below arrive as strings and are parsed, so "12" becomes 12; a
    // non-numeric or null value makes parseInt throw, and Observable.create delivers that throw to
    // the subscriber as onError.
    articleCommentBean.setReplyNum(Integer.parseInt(circleCommentDetailResponse.getCommentInfo().getReplyCount()));
    articleCommentBean.setPraiseNum(circleCommentDetailResponse.getCommentInfo().getLikeCount());
    articleCommentBean.setCreateTime(circleCommentDetailResponse.getCommentInfo().getCreateString());
    articleCommentBean.setAuthType(Integer.parseInt(circleCommentDetailResponse.getUserInfo().getAuthType()));
    articleCommentBean.setMyComment(circleCommentDetailResponse.getCommentInfo().getIsMine());
    // At most one bean is emitted per response, followed by completion.
    emitter.onNext(articleCommentBean);
    emitter.onComplete();
  }

  /**
   * Each upstream response gets its own Observable.create source, so the flatMap below can merge
   * the zero or one bean it yields into the outer stream.
   */
  private static ObservableSource toCircleCommentObservable(CircleCommentDetailResponse circleCommentDetailResponse) throws Exception {
    return Observable.create(emitter -> fillCircleComment(circleCommentDetailResponse, emitter));
  }

  private static ObservableSource flatMapCircleComment(Observable<CircleCommentDetailResponse> upstream) {
    return upstream.flatMap(circleCommentDetailResponse -> toCircleCommentObservable(circleCommentDetailResponse));
  }

  /**
   * Same mapping for the article comment detail, whose fields are flat and already typed, so there
   * is no null check and no parsing; the id comes from getId() and the time from getCreatedAt().
   */
  private static void fillComment(CommentDetailResponse commentDetailResponse,
                                  ObservableEmitter emitter) throws Exception {
    CommentResponse.ArticleCommentBean articleCommentBean = new CommentResponse.ArticleCommentBean();
    articleCommentBean.setPraiseFlag(commentDetailResponse.getLike());
    articleCommentBean.setUserPhoto(commentDetailResponse.getPhoto());
    articleCommentBean.setUserName(commentDetailResponse.getUserName());
    articleCommentBean.setUserId(commentDetailResponse.getUserId());
    articleCommentBean.setCommentId(commentDetailResponse.getId());
    articleCommentBean.setContent(commentDetailResponse.getComment());
    articleCommentBean.setCommentType(commentDetailResponse.getCommentType());
    articleCommentBean.setReplyNum(commentDetailResponse.getReplyCount());
    articleCommentBean.setPraiseNum(commentDetailResponse.getLikeCount());
    articleCommentBean.setCreateTime(commentDetailResponse.getCreatedAt());
    articleCommentBean.setAuthType(commentDetailResponse.getAuthType());
    articleCommentBean.setMyComment(commentDetailResponse.getMyComment());
    emitter.onNext(articleCommentBean);
    emitter.onComplete();
  }

  private static ObservableSource toCommentObservable(CommentDetailResponse commentDetailResponse) throws Exception {
    return Observable.create(emitter -> fillComment(commentDetailResponse, emitter));
  }

  private static ObservableSource flatMapComment(Observable<CommentDetailResponse> upstream) {
    return upstream.flatMap(commentDetailResponse -> toCommentObservable(commentDetailResponse));
  }

  /**
   * The method references adapt the static flatMap helpers to ObservableTransformer for use in
   * compose(); commentMapper serves getArticleCommentDetail and circleCommentMapper serves
   * getArticleComment.
   */
  private ObservableTransformer<CommentDetailResponse, CommentResponse.ArticleCommentBean> commentMapper() {
    return CommentModel::flatMapComment;
  }

  private ObservableTransformer<CircleCommentDetailResponse, CommentResponse.ArticleCommentBean> circleCommentMapper() {
    return CommentModel::flatMapCircleComment;
  }

  /**
   * 获取文章评论
   *
   * @param articleId   文章ID
   * @param page        分页
   * @param newsNoticeFlag 新闻标记
   */
  public Observable<CommentResponse> getArticleComments(String articleId, int page,
                                                         boolean newsNoticeFlag) {
    // The page size is fixed at 20 and the flag is sent as "true" or "false"; for page 3 with the
    // flag off, the map holds page="3", size="20", newsFlag="false".
    Map<String, String> map = new HashMap<>();
    map.put(articleIdKey, articleId);
    map.put(pageKey, page + "");
    map.put(sizeKey, "20");
    map.put(newsFlagKey, newsNoticeFlag + "");
    // The response is unwrapped by ResponseTransformer before reaching the caller, as in every
    // method here that returns a bean type.
    return RetrofitClient.getCommentApi().getArticleComments(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取文章评论总数
   */
  public Observable<CommentNumResponse> getCommentCount(String articleId) {
    Map<String, String> map = new HashMap<>();
    map.put(articleIdKey, articleId);
    return RetrofitClient.getCommentApi().getArticleCommentCount(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取评论回复
   *
   * @param commentId 评论id
   * @param page      分页
   */
  public Observable<CommentResponse> getCommentReplies(String commentId, int page) {
    // Replies use the same fixed page size of 20 as the article comment list.
    Map<String, String> map = new HashMap<>();
    map.put(commentIdKey, commentId);
    map.put(pageKey, page + "");
    map.put(sizeKey, "20");
    return RetrofitClient.getCommentApi().getArticleCommentReplies(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取文章评论开关接口
   *
   * @param articleId 文章ID
   */
  public Observable<CommentSwitchResponse> getCommentSwitch(String articleId) {
    Map<String, String> map = new HashMap<>();
    map.put(articleIdKey, articleId);
    return RetrofitClient.getCommentApi().getCommentSwitch(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取 我的评论 列表
   *
   * @param page 当前分页
   */
  public Observable<MineCommentResponse> getMineComments(int page) {
    // Both "mine" lists use a smaller page size of 10.
    Map<String, String> map = new HashMap<>();
    map.put(pageKey, page + "");
    map.put(sizeKey, "10");
    return RetrofitClient.getCommentApi().getMineReplies(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取 我的评论 详情
   *
   * @param commentId 评论 ID
   */
  public Observable<MineCommentDetailResponse> getMineCommentDetail(String commentId) {
    Map<String, String> map = new HashMap<>();
    map.put(commentIdKey, commentId);
    return RetrofitClient.getCommentApi().getMineCommentDetail(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取我的评论赞列表
   *
   * @param page 当前分页
   */
  public Observable<MineCommentPraiseResponse> getMineCommentPraises(int page) {
    Map<String, String> map = new HashMap<>();
    map.put(pageKey, page + "");
    map.put(sizeKey, "10");
    return RetrofitClient.getCommentApi().getMinePraiseList(map).compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取单个评论
   */
  public Observable<CommentSingleResponse> getSingleComment(String commentId) {
    // The comment id goes to the API method directly rather than in a query map.
    return RetrofitClient.getCommentApi().getArticleComment(commentId).compose(ResponseTransformer.responseTransformer());
  }


  /**
   * 获取圈子评论详情
   *
   * @param commentId 评论id
   */
  public Observable<CommentResponse.ArticleCommentBean> getArticleComment(String commentId) {
    // The circle detail is unwrapped and then reshaped by circleCommentMapper(), so callers get
    // the same ArticleCommentBean type that getArticleCommentDetail returns.
    return RetrofitClient.getCommentApi().getCommentDetailV1(commentId)
            .compose(ResponseTransformer.responseTransformer())
            .compose(circleCommentMapper());
  }

  /**
   * 获取文章评论回复列表
   *
   * @param commentId 评论id
   */
  public Observable<CircleReplyListBean> getCircleReplies(String commentId, @Nullable String lastId) {
    Map<String, String> map = new HashMap<>();
    map.put(commentIdKey, commentId);
    // last_id is added only when lastId is non-null and non-empty, so both null and "" send a
    // request that carries commentId alone.
    if (lastId != null && !lastId.isEmpty()) {
      map.put(lastIdKey, lastId);
    }
    return RetrofitClient.getCommentApi().getCommentReplyListV1(map)
            .compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 获取文章评论详情
   *
   * @param id 评论id
   */
  public Observable<CommentResponse.ArticleCommentBean> getArticleCommentDetail(String id) {
    return RetrofitClient.getCommentApi().getCommentDetail(id)
            .compose(ResponseTransformer.responseTransformer())
            .compose(commentMapper());
  }

  /**
   * 获取文章评论回复列表
   *
   * @param commentId 评论id
   */
  public Observable<SocialReplyResponse> getSocialReplies(String commentId, @Nullable String lastId) {
    Map<String, String> map = new HashMap<>();
    map.put(commentIdKey, commentId);
    // Follows the same last_id rule as getCircleReplies, but against the getCommentReplies
    // endpoint.
    if (lastId != null && !lastId.isEmpty()) {
      map.put(lastIdKey, lastId);
    }
    return RetrofitClient.getCommentApi().getCommentReplies(map)
            .compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 发表文章评论
   */
  public Observable<BaseModel<ReplyRequest>> postSocialComment(String content, String contentId) {
    // Write calls skip ResponseTransformer and return the BaseModel wrapper for the caller to
    // inspect; the request is subscribed on Schedulers.io() and observed on the Android main
    // thread.
    return RetrofitClient.getCommentApi().postComment(new CommentSocialBean(content, contentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 回复评论，附带类型 "0"
   *
   * @param content   回复内容
   * @param contentId contentId
   * @param commentId 评论id
   */
  public Observable<BaseModel<ReplyRequest>> postSocialReply(String content,
                                                                    String contentId,
                                                                    String commentId,
                                                                    String toUserId,
                                                                    String replyId) {
    // Uses the six-argument CommentSocialReplyBean constructor with "0" as the fifth argument and
    // posts to postReply; replyToComment below uses the five-argument form and postReplyV1.
    return RetrofitClient.getCommentApi()
            .postReply(new CommentSocialReplyBean(content, contentId,
                    commentId, toUserId, "0", replyId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 回复文章评论
   *
   * @param content   回复内容
   * @param contentId contentId
   * @param commentId 评论id
   */
  public Observable<BaseModel<ReplyRequest>> replyToComment(String content,
                                                                  String contentId,
                                                                  String commentId,
                                                                  String toUserId,
                                                                  String replyId) {
    return RetrofitClient.getCommentApi()
            .postReplyV1(new CommentSocialReplyBean(content, contentId,
                    commentId, toUserId, replyId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }


  /**
   * 文章评论赞/取消赞
   */
  public Observable<BaseModel<Object>> praiseSocialComment(SocialCommentPraiseRequest socialCommentPraiseRequest) {
    // The request object is forwarded unchanged, so the caller's request alone decides between
    // liking and unliking.
    return RetrofitClient.getCommentApi()
            .likeComment(socialCommentPraiseRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 删除动态、圈子的评论或回复（type 2 为评论，3 为回复）
   */
  public Observable<BaseModel<String>> getSocialInfo(String id, String type) {
    // Despite the method name, this calls deletePublish, sending id and type as query entries
    // under "id" and "type".
    Map<String, String> map = new HashMap<>();
    map.put(idKey, id);
    map.put(typeKey, type);
    return RetrofitClient.getCommentApi().deletePublish(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 发布评论内容
   *
   * @param content   评论内容
   * @param contentId contentId
   */
  public Observable<BaseModel<ReplyRequest>> postCircleComment(String content, String contentId) {
    // Sends the same body as postSocialComment, but to the postCommentV1 endpoint.
    return RetrofitClient.getCommentApi().postCommentV1(new CommentSocialBean(content, contentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 发表文章评论或回复（commentId 为空时是评论），返回响应原文
   */
  public Observable<String> deleteComment(CommentContentRequest commentContentRequest) {
    // Despite the method name, this posts to postArticleComment and returns the response as a
    // String without ResponseTransformer, scheduling it like the other write calls.
    return RetrofitClient.getCommentApi().postArticleComment(commentContentRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 发布评论内容
   *
   * @param commentContentRequest 评论内容请求
   */
  public Observable<CommentResponse> postCommentContent(
          CommentContentRequest commentContentRequest) {
    // Unlike deleteComment, this posts the same request type to postArticleCommentResponse and
    // unwraps the result into a CommentResponse.
    return RetrofitClient.getCommentApi().postArticleCommentResponse(commentContentRequest)
            .compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 文章评论赞/取消赞
   */
  public Observable<CommentPraiseResponse> praiseComment(CommentPraiseRequest commentPraiseRequest) {
    // Same endpoint and the same request as cancelCommentPraise; the two methods differ only in
    // name.
    return RetrofitClient.getCommentApi().praiseComment(commentPraiseRequest)
            .compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 文章评论赞/取消赞：同一接口按当前状态切换
   */
  public Observable<CommentPraiseResponse> cancelCommentPraise(CommentPraiseRequest
                                                                             commentPraiseRequest) {
    return RetrofitClient.getCommentApi().praiseComment(commentPraiseRequest)
            .compose(ResponseTransformer.responseTransformer());
  }

  /**
   * 删除文章评论或回复
   */
  public Observable<CommentPraiseResponse> removeComment(CommentPraiseRequest commentPraiseRequest) {
    // Deletion reuses CommentPraiseRequest as its body and returns a CommentPraiseResponse.
    return RetrofitClient.getCommentApi().removeComment(commentPraiseRequest)
            .compose(ResponseTransformer.responseTransformer());
  }

}
