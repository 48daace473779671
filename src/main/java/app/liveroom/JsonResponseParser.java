/*
 * Turns JSON response data into the SDK's model objects. getInstance creates one shared instance
 * lazily, and HttpRequestHelper uses it. parseAndFillPayload picks a fill method from the
 * payload's runtime type, and each fill method copies named keys into setters. Reads go through
 * optString, optInt and optLong, so a missing key becomes "" or 0 rather than an exception.
 * Unrecognised enum codes fall back to a default.
 */
package app.liveroom;

import android.text.TextUtils;

import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDirection;
import com.telnevio.liveaddons.core.net.ResponseParser;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLoginType;
import com.telnevio.priratia.lib.sdk.enumerate.HXLWelcomeSpeech;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import app.login.LoginResult;
import app.login.LiveStatusInfo;
import app.login.AccountInfo;
import app.login.SimpleRoomInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonResponseParser extends ResponseParser {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile JsonResponseParser instance;

    public static JsonResponseParser getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (JsonResponseParser.class) {
                if (instance == null) {
                    instance = new JsonResponseParser();
                }
            }
        }
        return instance;
    }

    /**
     * The poster comes from cutImg and the play URL from playFileUrl. A missing width or height
     * key leaves that size at 0.
     */
    public final void fillDemandRoomInfo(JSONObject data, HXLPriraTiaDemandRoomInfo info) {
        info.setRoomId(data.optString("id"));
        info.setTitle(data.optString("title"));
        info.setDescription(data.optString("description"));
        info.setPosterUrl(data.optString("cutImg"));
        info.setPriraTiaUrl(data.optString("playFileUrl"));
        info.setUserWatchUrl(data.optString("userWatchUrl"));
        info.setVideoWidth(data.optInt("width"));
        info.setVideoHeight(data.optInt("hight"));
    }

    public final void fillLiveRoomInfo(JSONObject roomInfo, HXLPriraTiaLiveRoomInfo info) {
        info.setRoomId(roomInfo.optString("id"));
        info.setInviteCode(roomInfo.optString("inviteCode"));
        info.setTitle(roomInfo.optString("title"));
        info.setDescription(roomInfo.optString("description"));
        info.setHost(roomInfo.optString("host"));
        info.setPosterUrl(roomInfo.optString("cutImg"));
        // Times are divided by 1000 with integer division, so 90500 becomes 90 and 999 becomes 0.
        info.setStartTimeSecond(roomInfo.optLong("startTime") / 1000);
        info.setEndTimeSecond(roomInfo.optLong("endTime") / 1000);
        info.setLiveState(HXLPriraTiaLiveRoomInfo.getLiveStateByValue(roomInfo.optInt("status")));
        info.setIsSupportPlayBack(roomInfo.optInt("isSupportPlayBack"));
        int directionValue = roomInfo.optInt("videoDirection");

        HXLVideoDirection direction;
        // Any videoDirection code other than HORIZONTAL's value ends as VERTICAL, including a
        // missing key read as 0.
        if (HXLVideoDirection.VERTICAL.getValue() == directionValue) {
            direction = HXLVideoDirection.VERTICAL;
        } else if (HXLVideoDirection.HORIZONTAL.getValue() == directionValue) {
            direction = HXLVideoDirection.HORIZONTAL;
        } else {
            direction = HXLVideoDirection.VERTICAL;
        }
        info.setVideoDirection(direction);

        info.setWatchedTimes(roomInfo.optInt("totalNum"));
        info.setKicked(roomInfo.optInt("isKick"));

        // priraTiaUrl is itself a JSON string mapping keys to URLs; it is parsed again into a
        // string map.
        String priraTiaUrl = roomInfo.optString("priraTiaUrl");
        // The map is set only when the string is non-empty and parses. A malformed string prints
        // its trace and leaves the map unset, while the remaining fields are still filled.
        if (!TextUtils.isEmpty(priraTiaUrl)) {
            try {
                JSONObject urlJson = new JSONObject(priraTiaUrl);
                Iterator iterator = urlJson.keys();
                Map<String, String> urlMap = new HashMap<>();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // optString returns non-string values, such as numbers, as text, so every map
                    // value is a String.
                    String value = urlJson.optString(key);
                    urlMap.put(key, value);
                }
                info.setPullUrlMap(urlMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        info.setChatRoomId(roomInfo.optString("chatroomId"));
        info.setManageChatroomId(roomInfo.optString("manageChatroomId"));
        info.setPreviewVideoUrl(roomInfo.optString("warmUpVideoFileUrl"));
        info.setChatAudit(roomInfo.optInt("chatIsVerify"));
        info.setIsForbidden(roomInfo.optInt("isForbidden"));

        /// 全体禁言
        info.setIsForbiddenAll(roomInfo.optInt("isForbiddenAll"));
        info.setLiveRecordSign(roomInfo.optString("liveRecordSign"));

        int welcomeSpeechSwitch = roomInfo.optInt("enableSpeech");
        HXLWelcomeSpeech welcomeSpeech;
        // Unlike direction, an unrecognised enableSpeech code maps to UNKNOWN rather than to a
        // known state.
        if (HXLWelcomeSpeech.ENABLE.getValue() == welcomeSpeechSwitch) {
            welcomeSpeech = HXLWelcomeSpeech.ENABLE;
        } else if (HXLWelcomeSpeech.DISABLE.getValue() == welcomeSpeechSwitch) {
            welcomeSpeech = HXLWelcomeSpeech.DISABLE;
        } else {
            welcomeSpeech = HXLWelcomeSpeech.UNKNOWN;
        }
        info.setWelcomeSpeechSwitch(welcomeSpeech);
        info.setWelcomeSpeech(roomInfo.optString("welcomeSpeech"));
        info.setUserWatchUrl(roomInfo.optString("userWatchUrl"));
        info.setHostNickName(roomInfo.optString("nickName"));
        info.setHostAvatar(roomInfo.optString("avatar"));
        info.setHostHomePageUrl(roomInfo.optString("homePageUrl"));
    }

    /**
     * The "token" key fills userId, and the "userId" key fills the host-app user id.
     */
    public final void fillSdkToken(JSONObject data, AccountInfo info) {
        info.setUserId(data.optString("token"));
        info.setUserIdFromHostApp(data.optString("userId"));
    }

    /**
     * audienceId, nickName and phoneNum become the user id, username and phone number.
     */
    public final void fillAudienceInfo(JSONObject data, LoginResult info) {
        info.setUserId(data.optString("audienceId"));
        info.setUsername(data.optString("nickName"));
        info.setPhoneNumber(data.optString("phoneNum"));
    }

    public final void fillLoginInfo(JSONObject data, SimpleRoomInfo info) {
        String liveRoomId = data.optString("liveRoomId");
        // liveRoomId wins when it is non-empty. Otherwise roomId is used, so {"roomId":"r1"} sets
        // the account to "r1".
        info.setAccount(TextUtils.isEmpty(liveRoomId) ? data.optString("roomId") : liveRoomId);

        int loginType = data.optInt("loginType");
        HXLLoginType loginTypeEnum;
        if (HXLLoginType.UNLIMITED.getValue() == loginType) {
            loginTypeEnum = HXLLoginType.UNLIMITED;
        } else if (HXLLoginType.PHONE_NUMBER.getValue() == loginType) {
            loginTypeEnum = HXLLoginType.PHONE_NUMBER;
        } else if (HXLLoginType.CUSTOM.getValue() == loginType) {
            loginTypeEnum = HXLLoginType.CUSTOM;
        } else {
            // A loginType matching none of the three known values stores null, so readers of the
            // login type must handle null.
            loginTypeEnum = null;
        }
        info.setLoginType(loginTypeEnum);
    }

    /**
     * Applies the same status lookup and vertical-by-default direction rule as fillLiveRoomInfo.
     */
    public final void fillRoomState(JSONObject data, LiveStatusInfo roomState) {
        roomState.setLiveState(HXLPriraTiaLiveRoomInfo.getLiveStateByValue(data.optInt("status")));

        int directionValue = data.optInt("videoDirection");
        HXLVideoDirection direction;
        if (HXLVideoDirection.VERTICAL.getValue() == directionValue) {
            direction = HXLVideoDirection.VERTICAL;
        } else if (HXLVideoDirection.HORIZONTAL.getValue() == directionValue) {
            direction = HXLVideoDirection.HORIZONTAL;
        } else {
            direction = HXLVideoDirection.VERTICAL;
        }
        roomState.setVideoDirection(direction);
        roomState.setLiveRecordSign(data.optString("liveRecordSign"));
    }

    @Override
    public <T> void parseAndFillPayload(JSONObject data, T payload) {
        // Checks run in this order and the first matching type wins. A payload of any other type
        // is left unchanged, with no error.
        if (payload instanceof SimpleRoomInfo) {
            fillLoginInfo(data, (SimpleRoomInfo) payload);
            
        } else if (payload instanceof LoginResult) {
            fillAudienceInfo(data, (LoginResult) payload);
            
        } else if (payload instanceof HXLPriraTiaLiveRoomInfo) {
            fillLiveRoomInfo(data, (HXLPriraTiaLiveRoomInfo) payload);
            
        } else if (payload instanceof AccountInfo) {
            fillSdkToken(data, (AccountInfo) payload);
            
        } else if (payload instanceof LiveStatusInfo) {
            fillRoomState(data, (LiveStatusInfo) payload);
            
        } else if (payload instanceof HXLPriraTiaDemandRoomInfo) {
            fillDemandRoomInfo(data, (HXLPriraTiaDemandRoomInfo) payload);
        }
    }
}
