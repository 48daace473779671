/*
 * Sends login, phone-binding, account and wx requests through RetrofitClient.getBaseApi(), and
 * fetches an image captcha separately over a plain HttpURLConnection. Phone numbers and codes are
 * RSA-encrypted with the key name "login_phone.key" and the public key from UserAccountUtils
 * before they go into the request objects. Each public method only builds its request and returns
 * the Observable, so nothing is sent until a caller subscribes.
 */
package com.belvodex.ths.core.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.LoginBindPhoneRequest;
import com.belvodex.ths.core.bean.LoginRequest;
import com.belvodex.ths.core.bean.OneKeyLoginRequest;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.bean.WxBindPhoneRequest;
import com.belvodex.ths.core.bean.WxLoginBean;

import app.crypto.RsaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds the login, phone-binding and logout requests; every call runs its network work on
 * Schedulers.io() and delivers results on the Android main thread.
 */
public class LoginModel {

  /**
   * Sent as the platform field of every OneKeyLoginRequest built here.
   */
  private static final String PLATFORM = "Android";

  public LoginModel() {
  }

  /**
   * 获取图像验证码
   */
  private static void fetchGraphCode(ObservableEmitter<Bitmap> emitter) throws Exception {
    // Builds the captcha URL from the base_ip and get_graph_code string resources, then reads the
    // Set-Cookie header before consuming the body and stores it in shared preferences under
    // "cookie_get_code".
    HttpURLConnection conn;
    try {
      URL url = new URL(YSApplication.getApplication().getResources().getString(R.string.base_ip)
              + YSApplication.getApplication().getResources().getString(R.string.get_graph_code));
      conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      conn.connect();
      String headField = conn.getHeaderField("Set-Cookie");
      SharedPrefsUtils.putString("cookie_get_code", headField);
      // The decoded image is emitted as the item; a malformed URL or an I/O failure is logged and
      // then forwarded through onError.
      Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
      emitter.onNext(bitmap);
    } catch (MalformedURLException e) {
      LogUtils.printStackTrace(e);
      emitter.onError(e);
    } catch (IOException e) {
      LogUtils.printStackTrace(e);
      emitter.onError(e);
    }
  }

  /**
   * 绑定手机号
   */
  public Observable<BaseModel<Object>> bindPhone(String phone, String verifyCode) {
    // The phone and the verify code are each encrypted separately, with the same key name and
    // public key.
    return RetrofitClient.getBaseApi().bindPhoneAuth(new LoginBindPhoneRequest(
            RsaUtils.encrypt(phone, "login_phone.key", UserAccountUtils.getLoginPublicKey()),
            RsaUtils.encrypt(verifyCode, "login_phone.key", UserAccountUtils.getLoginPublicKey())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 手机号验证码注销账号
   */
  public Observable<BaseModel<UserInfo>> login(String mobile, String verifyCode) {
    // Despite the method name, this encrypts the mobile and code like bindPhone but posts them to
    // the removeAccount endpoint, which answers with UserInfo.
    return RetrofitClient.getBaseApi().removeAccount(new LoginRequest(
            RsaUtils.encrypt(mobile, "login_phone.key", UserAccountUtils.getLoginPublicKey()),
            RsaUtils.encrypt(verifyCode, "login_phone.key", UserAccountUtils.getLoginPublicKey())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 提交手机号和图像验证码
   */
  public Observable<BaseModel<Object>> loginWithGraphCode(String phone, String graphCode) {
    // Only the phone is encrypted here; the image code is sent as typed.
    return RetrofitClient.getBaseApi().requestLoginCode(new LoginRequest(
            RsaUtils.encrypt(phone, "login_phone.key", UserAccountUtils.getLoginPublicKey()),
            graphCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 获取图像验证码
   */
  public Observable<Bitmap> getGraphCode() {
    // fetchGraphCode does blocking I/O, so it runs under subscribeOn(Schedulers.io()) and never on
    // the main thread.
    return Observable.create(LoginModel::fetchGraphCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 手机号验证码登录
   */
  public Observable<BaseModel<UserInfo>> loginByCode(String phone, String code) {
    return RetrofitClient.getBaseApi().verifyCodeLogin(new LoginRequest(
            RsaUtils.encrypt(phone, "login_phone.key", UserAccountUtils.getLoginPublicKey()),
            RsaUtils.encrypt(code, "login_phone.key", UserAccountUtils.getLoginPublicKey())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 一键登录
   */
  public Observable<BaseModel<UserInfo>> oneKeyLogin(String token) {
    // The token fills the first slot and the code slot is null; oneKeyLoginByCode and wxLogin fill
    // the slots the other way round.
    return RetrofitClient.getBaseApi().phoneOauthLogin(new OneKeyLoginRequest(token, PLATFORM, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 一键登录，使用 code
   */
  @Deprecated
  public Observable<BaseModel<UserInfo>> oneKeyLoginByCode(String code) {
    // Posts to wxLoginV21 with a null token and the given code.
    return RetrofitClient.getBaseApi().wxLoginV21(new OneKeyLoginRequest(null, PLATFORM, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 微信授权登录
   */
  public Observable<BaseModel<WxLoginBean>> wxLogin(String code) {
    // Uses the same request shape as oneKeyLoginByCode, but posts to wxLogin and is answered with
    // a WxLoginBean.
    return RetrofitClient.getBaseApi().wxLogin(new OneKeyLoginRequest(null, PLATFORM, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 注销微信登录的账号
   */
  public Observable<BaseModel<Object>> logout() {
    // Calls cancelWxLogin without building any request object.
    return RetrofitClient.getBaseApi().cancelWxLogin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 微信账号绑定手机号
   */
  public Observable<BaseModel<WxLoginBean>> wxBindPhone(String phone, String code) {
    // Encrypts phone and code like bindPhone and posts them to bindWxPhoneV2.
    return RetrofitClient.getBaseApi()
            .bindWxPhoneV2(new WxBindPhoneRequest(RsaUtils.encrypt(phone, "login_phone.key",
                    UserAccountUtils.getLoginPublicKey()),
                    RsaUtils.encrypt(code, "login_phone.key", UserAccountUtils.getLoginPublicKey())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }


}
