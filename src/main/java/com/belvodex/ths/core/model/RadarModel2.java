/*
 * Fetches company news and announcement lists for an orgid and flattens each response into a List
 * of ItemBean. Each fetch unwraps the response with ResponseTransformer and then composes its
 * transformer. The transformer flatMaps every response into an inner Observable that emits the
 * item list, or the error "无数据" when there is nothing to show.
 */
package com.belvodex.ths.core.model;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.ResponseTransformer;
import com.belvodex.ths.core.bean.RadarNewsResponse;
import com.belvodex.ths.core.bean.RadarNoticeResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 研究雷达 数据
 */
public class RadarModel2 {

  /**
   * Maps news entries to ItemBean, copying source, time, title and url, and taking the first
   * company name when a company list is present.
   */
  private static void fillNewsList(RadarNewsResponse radarNewsResponse,
                                   ObservableEmitter emitter) throws Exception {
    List<RadarNewsResponse.ListBean> list = radarNewsResponse.getList();
    // An empty list fails at once with onError; the onComplete after it has no effect, because the
    // create emitter ignores signals once an error has been sent.
    if (list.isEmpty()) {
      emitter.onError(new Exception("无数据"));
      emitter.onComplete();
      return;
    }
    List<ItemBean> itemBeans = new ArrayList<>();
    for (RadarNewsResponse.ListBean listBean : list) {
      // Entries with data_type 3 or 10 are dropped; if a page holds only two entries, of types 3
      // and 10, itemBeans ends up empty and the same error is raised below.
      if (listBean.getData_type() == 3 || listBean.getData_type() == 10) {
        continue;
      }
      ItemBean itemBean = new ItemBean();
      itemBean.source = listBean.getPublish_source();
      if (listBean.getCompanyList() != null && !listBean.getCompanyList().isEmpty()) {
        // Only the first company is kept, cast to String.
        itemBean.company = (String) listBean.getCompanyList().get(0);
      }
      itemBean.time = listBean.getPublish_time();
      itemBean.title = listBean.getTitle();
      itemBean.jumpUrl = listBean.getUrl();
      itemBeans.add(itemBean);
    }
    if (itemBeans.isEmpty()) {
      emitter.onError(new Exception("无数据"));
    } else {
      emitter.onNext(itemBeans);
    }
    emitter.onComplete();
  }

  private static ObservableSource toNewsObservable(RadarNewsResponse radarNewsResponse) throws Exception {
    return Observable.create(emitter -> fillNewsList(radarNewsResponse, emitter));
  }

  private static ObservableSource flatMapNews(Observable<RadarNewsResponse> upstream) {
    return upstream.flatMap(radarNewsResponse -> toNewsObservable(radarNewsResponse));
  }

  /**
   * Notice mapping has no type filter, so a non-empty list always yields a non-empty item list;
   * the source comes from getHost_source() rather than getPublish_source().
   */
  private static void fillNoticeList(RadarNoticeResponse radarNoticeResponse,
                                     ObservableEmitter emitter) throws Exception {
    List<RadarNoticeResponse.ListBean> list = radarNoticeResponse.getList();
    if (list.isEmpty()) {
      emitter.onError(new Exception("无数据"));
      emitter.onComplete();
      return;
    }
    List<ItemBean> itemBeans = new ArrayList<>();
    for (RadarNoticeResponse.ListBean listBean : list) {
      ItemBean itemBean = new ItemBean();
      itemBean.source = listBean.getHost_source();
      if (listBean.getCompanyList() != null && !listBean.getCompanyList().isEmpty()) {
        itemBean.company = (String) listBean.getCompanyList().get(0);
      }
      itemBean.time = listBean.getPublish_time();
      itemBean.title = listBean.getTitle();
      itemBean.jumpUrl = listBean.getUrl();
      itemBeans.add(itemBean);
    }
    emitter.onNext(itemBeans);
    emitter.onComplete();
  }

  private static ObservableSource toNoticeObservable(RadarNoticeResponse radarNoticeResponse) throws Exception {
    return Observable.create(emitter -> fillNoticeList(radarNoticeResponse, emitter));
  }

  private static ObservableSource flatMapNotice(Observable<RadarNoticeResponse> upstream) {
    return upstream.flatMap(radarNoticeResponse -> toNoticeObservable(radarNoticeResponse));
  }

  /**
   * Public, so callers can apply the same mapping through compose() to other news Observables.
   */
  public ObservableTransformer<RadarNewsResponse, List<ItemBean>> newsTransformer() {
    return RadarModel2::flatMapNews;
  }

  public ObservableTransformer<RadarNoticeResponse, List<ItemBean>> noticeTransformer() {
    return RadarModel2::flatMapNotice;
  }

  /**
   * 获取新闻列表
   */
  public Observable<List<ItemBean>> getNewsList(int page, int pagesize, String orgid) {
    Map<String, String> map = new HashMap<>();
    map.put("page", page + "");
    // The news endpoint takes the page size under "pageSize", while the notice endpoint below uses
    // "page_size".
    map.put("pageSize", pagesize + "");
    map.put("orgid", orgid);
    // 固定
    map.put("business_type", "0,2");

    // Both compose steps are needed: ResponseTransformer yields the RadarNewsResponse that
    // newsTransformer() expects, and the transformer turns it into the item list.
    return RetrofitClient.getBaseApi().getCompanyNews(map)
            .compose(ResponseTransformer.responseTransformer())
            .compose(newsTransformer());
  }

  /**
   * 获取公告列表
   */
  public Observable<List<ItemBean>> getNoticeList(int page, int pagesize, String orgid) {
    Map<String, String> map = new HashMap<>();
    map.put("page", page + "");
    map.put("page_size", pagesize + "");
    map.put("orgid", orgid);

    return RetrofitClient.getBaseApi().getCompanyPubNotes(map)
            .compose(ResponseTransformer.responseTransformer())
            .compose(noticeTransformer());
  }

}
