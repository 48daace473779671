/*
 * Requests version-control data by calling getNormalBlockList with item fixed to "ycapp" and
 * returns the response unwrapped by ResponseTransformer.
 */
package com.belvodex.ths.core.model;

import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.ResponseTransformer;
import com.belvodex.ths.core.bean.VersionControlResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新
 */
public class VersionModel {

  public VersionModel() {
  }

  /**
   * 获取版本信息
   */
  public Observable<VersionControlResponse> getVersionControl() {
    Map<String, String> map = new HashMap<>();
    map.put("item", "ycapp");
    return RetrofitClient.getBaseApi().getNormalBlockList(map).compose(ResponseTransformer.responseTransformer());
  }

}
