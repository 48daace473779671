/*
 * Holds in-memory session state for the signed-in user: registries of login, account and auth
 * listeners, a map from phone number to uid, the current auth info, and many flags and values that
 * other screens set and read. Register, unregister and the three notify methods all lock on the
 * instance, so no listener collection changes while it is being walked. Notification runs on the
 * caller's thread with that lock held. The plain getters and setters take no lock.
 */
package com.belvodex.ths.base.manager;

import android.text.TextUtils;

import com.belvodex.ths.base.bean.UserAuthInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.UserAccountListener;
import app.callback.UserAuthCallback;
import app.callback.UserLoginListener;

public class UserSessionManager {

    /**
     * 保存的手机号和uid映射
     */
    private Map<String, Integer> phoneSet2UidMap = new HashMap<>();

    /**
     * Last value passed to setUserAuthInfo; null until that first call.
     */
    private UserAuthInfoBean userAuthInfo;

    private List<UserLoginListener> loginListeners = new ArrayList<>();
    private List<UserAccountListener> accountListeners = new ArrayList<>();
    /**
     * A HashSet, so a listener added twice is stored once and the order of notification is
     * unspecified.
     */
    private Set<UserAuthCallback> authListeners = new HashSet<>();
    private CharSequence remarkText = "";
    private String contentDetailId = "";
    /**
     * -1 until setSyncCircleId is called; headConfig and newsTitleState start at -1 the same way.
     */
    private int syncCircleId = -1;
    private String circleChooseVisibility = "";
    private List<String> imageItemList = new ArrayList<>();
    private String webUserAgent;

    private int headConfig = -1;
    private Set<String> grayTopicIdList = new HashSet<>();//灰度名单
    private Set<String> grayArticleIdList = new HashSet<>();//灰度名单

    public void register(UserLoginListener listener) {
        synchronized (this) {
            // Null and already-registered listeners are ignored, so each listener is notified once
            // per change, in the order it was registered.
            if (listener != null && !loginListeners.contains(listener)) {
                loginListeners.add(listener);
            }
        }
    }

    public void register(UserAuthCallback listener) {
        synchronized (this) {
            authListeners.add(listener);
        }
    }

    /**
     * Synchronized like the other unregister methods, so it does not race with setUserAuthInfo
     * iterating the set.
     */
    public void unregister(UserAuthCallback listener) {
        synchronized (this) {
            authListeners.remove(listener);
        }
    }

    public void register(UserAccountListener listener) {
        synchronized (this) {
            if (listener != null && !accountListeners.contains(listener)) {
                accountListeners.add(listener);
            }
        }
    }

    public void unregister(UserLoginListener listener) {
        synchronized (this) {
            loginListeners.remove(listener);
        }
    }

    public void unregister(UserAccountListener listener) {
        synchronized (this) {
            accountListeners.remove(listener);
        }
    }


    /**
     * 通知账号变更
     *
     * @param accountId account id
     * @param userId user id
     */
    public void onAccountChanged(String accountId, String userId) {
        // Listeners run with the lock held, so a slow listener delays any other thread that
        // registers, unregisters or notifies.
        synchronized (this) {
            // 外部传入accountId、userId为 null，使用空串代替
            if (accountId == null) {
                accountId = "";
            }
            if (userId == null) {
                userId = "";
            }
            for (UserAccountListener listener : accountListeners) {
                listener.onAccountChanged(accountId, userId);
            }
        }
    }

    /**
     * 登录状态改变，通知所有登录监听
     */
    public void onLoginChanged(String accountId, String userId, String token) {
        synchronized (this) {
            // 外部传入accountId、userId为 null，使用空串代替
            if (accountId == null) {
                accountId = "";
            }
            if (userId == null) {
                userId = "";
            }
            for (UserLoginListener listener : loginListeners) {
                // token is passed on exactly as given, including null; only accountId and userId
                // are replaced by "".
                listener.onLoginChanged(accountId, userId, token);
            }
        }
    }

    public void putPhoneNum(String userPhoneNum, Integer uid) {
        // TextUtils.isEmpty is true for both null and "", so neither is stored; a null uid can
        // still be stored for a non-empty number.
        if(!TextUtils.isEmpty(userPhoneNum)){
            phoneSet2UidMap.put(userPhoneNum, uid);
        }
    }

    public Integer getPhoneNum(String userPhoneNum) {
        // Returns the uid stored for the number, or null when nothing was put for it.
        return phoneSet2UidMap.get(userPhoneNum);
    }

    public void setUserAuthInfo(UserAuthInfoBean userAuthInfo) {
        synchronized (this) {
            // The field is assigned before the callbacks run, so a listener that calls
            // getUserAuthInfo sees the new value. null is stored and passed on as well.
            this.userAuthInfo = userAuthInfo;
            for (UserAuthCallback listener : authListeners) {
                listener.onUserAuthInfo(userAuthInfo);
            }
        }
    }
    public UserAuthInfoBean getUserAuthInfo(){
        return userAuthInfo;
    }

    public int getWxLoginBindPhone() {
        return wxLoginBindPhone;
    }

    public void setWxLoginBindPhone(int wxLoginBindPhone) {
        this.wxLoginBindPhone = wxLoginBindPhone;
    }

    public boolean isWxLoginBindPhoneInOnekey() {
        return wxLoginBindPhoneInOnekey;
    }

    public void setWxLoginBindPhoneInOnekey(boolean wxLoginBindPhoneInOnekey) {
        this.wxLoginBindPhoneInOnekey = wxLoginBindPhoneInOnekey;
    }

    /**
     * Java initializes this to 0 until setWxLoginBindPhone is called.
     */
    private int wxLoginBindPhone;
    //微信绑定手机号是否采用一键登录
    private boolean wxLoginBindPhoneInOnekey=false;

    private int newsTitleState = -1;
    /**
     * A boxed Boolean: if null is set, a caller that unboxes getNeedPersonalizeChange gets a
     * NullPointerException.
     */
    private Boolean needPersonalizeChange = false; //是否需要个性化资讯

    public int getNewsTitleState() {
        return newsTitleState;
    }

    public void setNewsTitleState(int newsTitleState) {
        this.newsTitleState = newsTitleState;
    }

    public Boolean getNeedPersonalizeChange() {
        return needPersonalizeChange;
    }

    public void setNeedPersonalizeChange(Boolean needPersonalizeChange) {
        this.needPersonalizeChange = needPersonalizeChange;
    }

    private boolean smsLogin = false; //验证码登录

    public boolean isSmsLogin() {
        return smsLogin;
    }

    public void setSmsLogin(boolean smsLogin) {
        this.smsLogin = smsLogin;
    }

    private boolean finishLogin = false;

    public boolean isFinishLogin() {
        return finishLogin;
    }

    public void setFinishLogin(boolean finishLogin) {
        this.finishLogin = finishLogin;
    }

    private boolean finishWXLogin = false;
    public boolean isFinishWXLogin() {
        return finishWXLogin;
    }

    public void setFinishWXLogin(boolean finishWXLogin) {
        this.finishWXLogin = finishWXLogin;
    }

    private boolean mainActivityOpen = false;

    public boolean isMainActivityOpen() {
        return mainActivityOpen;
    }

    public void setMainActivityOpen(boolean mainActivityOpen) {
        this.mainActivityOpen = mainActivityOpen;
    }


    private String message = "";
    private String tempUrl = "";

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setTempUrl(String url) {
        this.tempUrl = url;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public boolean isVideoHorizontal() {
        return videoHorizontal;
    }

    private boolean videoHorizontal;

    public void setVideoHorizontal(boolean hor) {
        videoHorizontal = hor;
    }

    private String photosArray;

    public String getPhotosArray() {
        return photosArray;
    }

    public void setPhotosArray(String photosArray) {
        this.photosArray = photosArray;
    }

    public CharSequence getRemarkText() {
        return remarkText;
    }

    public void setRemarkText(CharSequence remarkText) {
        this.remarkText = remarkText;
    }

    public String getContentDetailId() {
        return contentDetailId;
    }

    public void setContentDetailId(String contentDetailId) {
        this.contentDetailId = contentDetailId;
    }

    public int getSyncCircleId() {
        return syncCircleId;
    }

    public void setSyncCircleId(int syncCircleId) {
        this.syncCircleId = syncCircleId;
    }

    public String getCircleChooseVisibility() {
        return circleChooseVisibility;
    }

    public void setCircleChooseVisibility(String circleChooseVisibility) {
        this.circleChooseVisibility = circleChooseVisibility;
    }

    public List<String> getImageItemList() {
        // Returns the stored list itself, so changes a caller makes to it change this manager's
        // state; the getters for the two sets behave the same way.
        return imageItemList;
    }

    public void setImageItemList(List<String> imageItemList) {
        // Replaces the reference rather than copying the elements; null is accepted and the getter
        // then returns null.
        this.imageItemList = imageItemList;
    }

    public String getWebUserAgent() {
        return webUserAgent;
    }

    public void setWebUserAgent(String useragent) {
        this.webUserAgent = useragent;
    }

    public Set<String> getGrayTopicIdList() {
        return grayTopicIdList;
    }

    public void setGrayTopicIdList(Set<String> grayTopicIdList) {
        this.grayTopicIdList = grayTopicIdList;
    }

    public Set<String> getGrayArticleIdList() {
        return grayArticleIdList;
    }

    public void setGrayArticleIdList(Set<String> grayArticleIdList) {
        this.grayArticleIdList = grayArticleIdList;
    }

    public int getHeadConfig() {
        return headConfig;
    }

    public void setHeadConfig(int headConfig) {
        this.headConfig = headConfig;
    }
}
