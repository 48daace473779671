/*
 * Holds the online configuration sent by the server and converts its raw units to milliseconds on
 * read. The interval, expiry and pull-period getters scale seconds, days and minutes, and getTime
 * parses the server time string. Setting the server time also records the device uptime at that
 * moment in calibrationTime, so a caller can pair the parsed server time with an elapsed-realtime
 * reference. Because the class implements Serializable, every non-static field is part of its
 * serialized form.
 */
package com.evtanix.ums.polaris.net.model.response;

import android.os.SystemClock;

import com.evtanix.ums.polaris.log.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Online config info.
 */

public class OnlineConfigDataModel implements Serializable {
    private static final int VALUE_UPLOAD = 1;

    private int flag;

    private String msg;

    private int upload;//为1时允许上报

    private int pullminute;//配置获取的时间间隔，单位为分钟

    private int batchsize;//批量发送数组的大小

    private String systemtime;//服务器返回的标准时间

    private ArrayList<String> noNeedEvents;

    private int batchinterval;//发送数据的时间间隔，单位为秒

    private int dataexpire;//数据储存的时长，单位为天

    private long calibrationTime = 0;//设置系统时间时的开机时长，用于时间校准

    public long getBatchinterval() {
        // The multiplication is done in int and then widened to long, for example 30 seconds
        // yields 30000.
        return batchinterval * 1000;//返回的是秒，要转换为毫秒
    }

    public int getBatchsize() {
        return batchsize;
    }

    public long getCalibrationTime() {
        return calibrationTime;
    }

    public long getDataexpire() {
        // The L suffix makes this a long multiplication, for example 7 days yields 604800000.
        return dataexpire * 86400000L;//返回的是天，要转换为毫秒
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public  ArrayList<String> getNoNeedEvents() {
        return noNeedEvents;
    }

    public int getPullminute() {
        // An unset value of 0 is replaced with 10 and written back to the field, so the default
        // sticks for later reads. 10 minutes yields 600000 ms, and negative values pass through
        // unchanged.
        if(pullminute == 0) pullminute = 10;
        return pullminute * 1000 * 60;//分钟转换为毫秒
    }

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public long getTime() {
        // A new formatter is built on each call and uses the device's default time zone, so the
        // server string is read as local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
        try {
            // parse throws ParseException on a malformed string and NullPointerException when
            // systemtime is null, and both are caught below.
            return dateFormat.parse(this.systemtime).getTime();
        } catch (ParseException | NullPointerException e) {
            Logger.warn(e.getMessage());
            // Falls back to the device clock, so the caller still gets a timestamp when no server
            // time can be parsed.
            return System.currentTimeMillis();
        }
    }

    public boolean isUploadEnable() {
        // Only exactly 1 enables upload; any other value, including the default 0, disables it.
        return upload == VALUE_UPLOAD;
    }

    public void setBatchinterval(int batchinterval) {
        this.batchinterval = batchinterval;
    }

    public void setBatchsize(int batchsize) {
        this.batchsize = batchsize;
    }

    public void setDataexpire(int dataexpire) {
        this.dataexpire = dataexpire;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoNeedEvents(ArrayList<String> noNeedEvents) {
        this.noNeedEvents = noNeedEvents;
    }

    public void setPullminute(int pullminute) {
        this.pullminute = pullminute;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
        // Records uptime at the moment the server time arrives; the all-fields constructor skips
        // this step, so calibrationTime stays 0 there.
        this.calibrationTime = SystemClock.elapsedRealtime();
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public OnlineConfigDataModel(){}

    public OnlineConfigDataModel(int flag, String msg, int upload, int pullminute, int batchsize, String systemtime, ArrayList<String> noNeedEvents, int batchinterval, int dataexpire) {
        this.flag = flag;
        this.msg = msg;
        this.upload = upload;
        this.pullminute = pullminute;
        this.batchsize = batchsize;
        this.systemtime = systemtime;
        this.noNeedEvents = noNeedEvents;
        this.batchinterval = batchinterval;
        this.dataexpire = dataexpire;
    }
}
