/*
 * Parses JSON responses shaped as an envelope of code, msg and payload. parse runs the parsing on
 * the fixed executor and posts the outcome to the main executor, while the public parseSync runs
 * on the caller's thread. Configured ResponseInterceptors see the headers, raw text and code
 * first, and the first one returning true stops parsing. Otherwise code and message are copied
 * into the result, a nonzero code ends as a failure, and a zero code has its payload mapped to an
 * object, a list or a string. Subclasses supply the routine that fills a fresh instance from a
 * JSON object.
 */
package com.telnevio.liveaddons.core.net;

import com.telnevio.liveaddons.core.utils.AppExecutors;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;
import com.telnevio.liveaddons.http.Headers;
import com.telnevio.liveaddons.http.HttpManager;
import com.telnevio.liveaddons.http.Interceptor2;
import com.telnevio.liveaddons.http.HttpConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ResultCallback;
import app.http.ResponseInterceptor;
import response.ResponseResult;

/**
 * JSON 解析
 */
public abstract class ResponseParser {

    private static final String TAG = "JSONParser";

    /**
     * Internal outcomes of parseSync. Parse errors, business failures and interceptions all reach
     * onBusinessFailed, and only RESULT_SUCCESS reaches onBusinessSuccess.
     */
    private static final int PARSE_ERROR = -1;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;
    private static final int RESULT_INTERCEPT = 3;

    /**
     * 解析返回的数据结构
     */
    protected abstract <T> void parseAndFillPayload(JSONObject payloadObject, T payloadObjectT);

    /**
     * Runs on the main executor, and a null callback is skipped without error.
     */
    private void callbackFailed(final ResultCallback callback, final ResponseResult cr) {
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBusinessFailed(cr);
                }
            }
        });
    }

    private void callbackSuccess(final Headers headers, final ResultCallback callback, final ResponseResult result) {
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBusinessSuccess(headers, result);
                }
            }
        });
    }

    /**
     * Creates the target through its no-argument constructor and lets the subclass fill it. If
     * construction throws, null is returned; if filling throws, the partly filled instance is
     * returned.
     */
    private <T> T parseAndFillPayload(JSONObject payloadObject, Class<T> classOfT) {
        if (payloadObject == null) {
            Logger.error(TAG, "parseAndFillPayload payloadObject is null>error!");
            return null;
        }
        if (classOfT == null) {
            Logger.error(TAG, "parseAndFillPayload clazz is null>error!");
            return null;
        }
        T objInstance = null;
        try {
            objInstance = classOfT.newInstance();
            parseAndFillPayload(payloadObject, objInstance);
        } catch (Exception e) {
            Logger.error(TAG, StackTraceUtils.getStackTraceString(e));
        }
        return objInstance;
    }

    public <T> void parse(final Headers headers, final String json, final Class<T> classOfT, final ResultCallback callback) {
        AppExecutors.getInstance().getFixedExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ResponseResult result = new ResponseResult();
                int parseResult = parseSync(headers, json, classOfT, result);

                switch (parseResult) {
                    case PARSE_ERROR:
                    case RESULT_FAILED:
                        ResponseParser.this.callbackFailed(callback, result);
                        break;
                    case RESULT_SUCCESS:
                        callbackSuccess(headers, callback, result);
                        break;
                    // An intercepted result carries no code or message, because parseSync returns
                    // before setting them.
                    case RESULT_INTERCEPT:
                        Logger.warn(TAG, "parse() response intercepted");
                        callbackFailed(callback, result);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * The outcome kind is not returned, so the caller sees only the code, message and data written
     * into the result.
     */
    public <T> ResponseResult parseSync(Headers headers, String json, Class<T> classOfT) {
        ResponseResult result = new ResponseResult();
        parseSync(headers, json, classOfT, result);
        return result;
    }

    private <T> int parseSync(Headers headers, String json, Class<T> classOfT, ResponseResult cr) {
        JSONObject rootObject;
        try {
            // Text that is not a JSON object throws here and becomes PARSE_ERROR.
            rootObject = new JSONObject(json);
            // optInt gives 0 when code is absent or not numeric, so such a response is treated as
            // a success.
            int resultCode = rootObject.optInt(ApiConstants.PARAM_CODE);
            String resultMsg = rootObject.optString(ApiConstants.PARAM_MSG);

            // 拦截器拦截
            HttpConfig config = HttpManager.getConfig();
            if (config != null) {
                List<Interceptor2> interceptors = config.getInterceptors();

                if (ListUtil.isListNotEmpty(interceptors)) {
                    for (Interceptor2 interceptor : interceptors) {
                        // Only interceptors that are ResponseInterceptor are asked, in list order,
                        // and they run before the business code is checked.
                        if (interceptor != null && interceptor instanceof ResponseInterceptor) {

                            // 通过相关特征来判断是否拦截，不消耗业务返回值Code。
                            boolean intercept = ((ResponseInterceptor) interceptor).handleHeaders(headers, json, resultCode);

                            if (intercept) {
                                return RESULT_INTERCEPT;
                            }

                        }
                    }
                }
            }

            // 设置错误码和错误信息，可根据业务使用该描述信息统一弹提示
            cr.setCode(resultCode);
            cr.setMessage(resultMsg);

            // A nonzero code returns before the payload is read, so the result holds only the code
            // and message.
            if (resultCode != 0) {
                return RESULT_FAILED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return PARSE_ERROR;
        }

        // With a target class the payload is mapped; without one, the raw value from opt is stored
        // as is, or null if payload is absent.
        if (classOfT != null) {
            try {
                Object payloadObject = rootObject.opt(ApiConstants.PARAM_PAYLOAD);
                if (payloadObject != null) {
                    if (payloadObject instanceof JSONObject) {
                        // payload是一个对象
                        cr.setData(parseAndFillPayload((JSONObject) payloadObject, classOfT));
                    } else if (payloadObject instanceof JSONArray) {
                        // payload是一个列表
                        JSONArray array = (JSONArray) payloadObject;
                        // Example: a payload of two objects yields a list of two instances, and an
                        // element whose fill failed adds null. An element that is not an object
                        // throws, which the catch below reports as success with no data set.
                        int length = array.length();
                        List<T> tList = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            T t = parseAndFillPayload(jsonObject, classOfT);
                            tList.add(t);
                        }

                        cr.setData(tList);
                    } else if (payloadObject instanceof String) {
                        cr.setData((String) payloadObject);
                    }
                }
                return RESULT_SUCCESS;
            } catch (Exception e) {
                // Because the code was already 0, an exception during mapping still counts as
                // success. Only a failure while logging gives PARSE_ERROR.
                try {
                    Logger.error(TAG, StackTraceUtils.getStackTraceString(e));
                    return RESULT_SUCCESS;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return PARSE_ERROR;
                }
            }

        } else {
            try {
                Object payloadObject = rootObject.opt(ApiConstants.PARAM_PAYLOAD);
                cr.setData(payloadObject);

                return RESULT_SUCCESS;
            } catch (Exception e) {
                try {
                    Logger.error(TAG, StackTraceUtils.getStackTraceString(e));
                    return RESULT_SUCCESS;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return PARSE_ERROR;
                }
            }
        }
    }
}
