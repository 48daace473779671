/*
 * Keeps per-user session values in memory and writes them through to the key-value cache table in
 * UmsDatabase so they survive restarts. init must run first: it initialises the database helper,
 * then loads install day, phone and account, boot and end times, and page codes. onPageChange
 * keeps the current and previous page codes and records page start times that consumePageDuration
 * reads back once.
 */
package com.evtanix.ums.polaris;

import android.content.Context;
import android.text.TextUtils;

import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.utils.SystemUtils;
import storage.UmsCacheEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UmsSessionState {

    private String referrer;
    private String currPageCode;
    private String lastPageCode;
    private boolean profileDirty;
    private String phone;
    private String account;
    /**
     * -1 marks "never stored"; loadAppTimes replaces both values during init.
     */
    private long appBootTime = -1;
    private long appEndTime = -1;
    private long installTime;
    private boolean firstLaunchToday;
    private boolean accountBound;
    /**
     * Defaults to true and is changed only through setTracking.
     */
    private boolean tracking = true;
    /**
     * Start times keyed by the page code given to onPageChange.
     */
    private Map<String, Long> pageDurations = new HashMap<>();

    /**
     * On the first read of a key the default is inserted and returned, so later reads see that
     * stored default.
     */
    private UmsCacheEntity getOrCreateRecord(String key, String defaultValue) {

        UmsCacheEntity entity = UmsDatabase.getInstance().cacheDao().findByKey(key);
        if (entity == null) {
            entity = new UmsCacheEntity(key, defaultValue);
            UmsDatabase.getInstance().cacheDao().insert(entity);
        }
        return entity;
    }

    /**
     * On the first ever run both records are created with the current time; a value
     * SystemUtils.toLong cannot parse becomes 0.
     */
    private void loadAppTimes() {
        String bootTimeStr = getOrCreateRecord("appBootTime", String.valueOf(System.currentTimeMillis())).getCacheValue();
        appBootTime = SystemUtils.toLong(bootTimeStr, 0);

        String endTimeStr = getOrCreateRecord("appEndTime", String.valueOf(System.currentTimeMillis())).getCacheValue();
        appEndTime = SystemUtils.toLong(endTimeStr, 0);
    }

    /**
     * Computes today's date with hours, minutes and seconds set to zero and compares it with the
     * stored install time; the comparison is true for example when the record is absent and gets
     * created with this same value.
     */
    private boolean checkInstallToday() {
        Date today = new Date();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        long curTime = today.getTime();
        String installTimeStr = getOrCreateRecord("installTime", String.valueOf(curTime)).getCacheValue();
        installTime = SystemUtils.toLong(installTimeStr, 0);
        return curTime == installTime;
    }

    private void loadPhoneAndAccount() {
        phone = getOrCreateRecord("phone", "").getCacheValue();
        account = getOrCreateRecord("account", "").getCacheValue();
    }

    private void loadPageCodes() {
        currPageCode = getOrCreateRecord("currPageCode", "").getCacheValue();
        lastPageCode = getOrCreateRecord("lastPageCode", "").getCacheValue();
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public String getAccount() {
        return account;
    }

    public long getAppBootTime() {
        return appBootTime;
    }

    public long getAppEndTime() {
        return appEndTime;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getLastPageCode() {
        return lastPageCode;
    }

    public String getCurrPageCode() {
        return currPageCode;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Returns the stored start time for the key and removes it, so a second call for the same key
     * returns the current calibrated time instead.
     */
    public long consumePageDuration(String uuid) {
        Long startTimeObj = this.pageDurations.get(uuid);
        long now = UmsManager.getInstance().getConfig().getCalibratedTime();
        if (startTimeObj != null) {
            now = startTimeObj;
            pageDurations.remove(uuid);
        }
        return now;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True only when checkInstallToday matched and no current page code has been saved yet.
     */
    public boolean isFirstVisit() {
        return firstLaunchToday && TextUtils.isEmpty(currPageCode);
    }

    public boolean isAccountBound() {
        return accountBound;
    }

    public boolean isProfileDirty() {
        return profileDirty;
    }

    public boolean isTracking() {
        return tracking;
    }

    /**
     * Each load step reads the database, so the helper init must come first.
     */
    public void init(Context context) {
        UmsDatabase.getHelper().init(context);

        firstLaunchToday = checkInstallToday();

        loadPhoneAndAccount();

        loadAppTimes();

        loadPageCodes();
    }

    /**
     * accountBound lives only in memory: after init it stays false until this setter runs, while
     * the account itself is persisted.
     */
    public void setAccount(String account) {
        accountBound = true;
        this.account = account;
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("account", account));
    }

    public void setAppBootTime(long appBootTime) {
        this.appBootTime = appBootTime;
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("appBootTime", String.valueOf(appBootTime)));
    }

    public void setAppEndTime(long appEndTime) {
        this.appEndTime = appEndTime;
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("appEndTime", String.valueOf(appEndTime)));
    }

    public void setProfileDirty(boolean profileDirty) {
        this.profileDirty = profileDirty;
    }

    /**
     * "InitializationPage" clears both codes and records no start time; otherwise the previous
     * current page becomes the last page, so with current "A", changing to "B" gives last "A" and
     * current "B", and a later splash page sets both to "".
     */
    public void onPageChange(String pageCode, long now) {
        boolean isSplashPage = TextUtils.equals(pageCode, "InitializationPage");
        if (!isSplashPage) {
            pageDurations.put(pageCode, now);
        }
        lastPageCode = isSplashPage ? "" : currPageCode;
        currPageCode = isSplashPage ? "" : pageCode;
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("currPageCode", isSplashPage ? "" : pageCode));
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("lastPageCode", !isSplashPage ? lastPageCode : ""));
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * Any phone update marks the profile dirty before the value is stored and persisted.
     */
    public void setPhone(String phone) {
        setProfileDirty(true);
        this.phone = phone;
        UmsDatabase.getInstance().cacheDao().save(new UmsCacheEntity("phone", phone));
    }
}
