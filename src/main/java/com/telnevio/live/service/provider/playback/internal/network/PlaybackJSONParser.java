/*
 * Turns the payload of a playback-list response into an HXLPlaybackListEntity. A single lazily
 * created instance of this ResponseParser subclass is shared by every caller through get(). The
 * executor hands each response to that instance. parseAndFillPayload receives the payload object
 * and a target, and it fills in only targets that are HXLPlaybackListEntity. Each array element
 * becomes one HXLPlaybackInfo, and numeric codes are mapped to the direction and dot enums.
 */
package com.telnevio.live.service.provider.playback.internal.network;

import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDirection;
import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDot;
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.telnevio.live.service.provider.playback.internal.model.HXLPlaybackListEntity;
import com.telnevio.liveaddons.core.net.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackJSONParser extends ResponseParser {

    /**
     * Volatile so that the double-checked locking in get() can never hand out a reference to an
     * instance that is only partly built.
     */
    public static volatile PlaybackJSONParser mInstance;

    /**
     * The check outside the lock skips locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static PlaybackJSONParser get() {
        if (mInstance == null) {
            synchronized (PlaybackJSONParser.class) {
                if (mInstance == null) {
                    mInstance = new PlaybackJSONParser();
                }
            }
        }

        return mInstance;
    }

    @Override
    public <T> void parseAndFillPayload(JSONObject jo, T target) {
        // A target of any other type is left as it was.
        if (target instanceof HXLPlaybackListEntity) {
            parsePlaybackListEntity(jo, (HXLPlaybackListEntity) target);
        }
    }

    private void parsePlaybackListEntity(JSONObject jo, HXLPlaybackListEntity target) {
        // A missing or non-numeric total becomes 0 through optInt.
        target.setTotal(jo.optInt("total"));

        JSONArray list = jo.optJSONArray("list");
        // The target always receives a non-null list, which is empty when the array is missing or
        // empty.
        List<HXLPlaybackInfo> playbackList = new ArrayList<>();
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                try {
                    // An element that is not a JSON object throws here, and it is logged and
                    // skipped. An array of 3 elements with one bad entry therefore yields a list
                    // of 2 items, while total still reports the server's count.
                    JSONObject obj = list.getJSONObject(i);
                    HXLPlaybackInfo playback = new HXLPlaybackInfo();
                    // A missing key falls back to the opt default, which is 0 for the int and long
                    // fields and NaN for videoLength.
                    playback.setId(obj.optInt("id"));
                    playback.setVideoName(obj.optString("videoName"));
                    playback.setVideoLength(obj.optDouble("videoLength"));
                    playback.setPlayFileUrl(obj.optString("playFileUrl"));
                    playback.setCutImg(obj.optString("cutImg"));
                    playback.setCreateTimeMillis(obj.optLong("createTime"));
                    // The JSON key viewTimes fills the watched-times field.
                    playback.setWatchedTimes(obj.optInt("viewTimes"));

                    // unknown values fall back to VERTICAL
                    int tmp = obj.optInt("videoDirection");
                    HXLVideoDirection direction = HXLVideoDirection.VERTICAL;
                    // Only an exact match with an enum's value changes the direction. The first
                    // branch just restates the default, so a code such as 7 stays VERTICAL.
                    if (tmp == HXLVideoDirection.VERTICAL.getValue()) {
                        direction = HXLVideoDirection.VERTICAL;
                    } else if (tmp == HXLVideoDirection.HORIZONTAL.getValue()) {
                        direction = HXLVideoDirection.HORIZONTAL;
                    }
                    playback.setVideoDirection(direction);

                    playback.setLiveRecordSign(obj.optString("liveRecordSign"));

                    // unknown values fall back to NO
                    tmp = obj.optInt("hasDot");
                    HXLVideoDot videoDot = HXLVideoDot.NO;
                    if (tmp == HXLVideoDot.NO.getValue()) {
                        videoDot = HXLVideoDot.NO;
                    } else if (tmp == HXLVideoDot.HAS.getValue()) {
                        videoDot = HXLVideoDot.HAS;
                    }
                    playback.setVideoDot(videoDot);

                    playbackList.add(playback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        target.setList(playbackList);
    }
}
