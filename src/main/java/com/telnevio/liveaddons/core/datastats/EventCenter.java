/*
 * Keeps one process-wide static store of statistics events, keyed by event id and held in a
 * ConcurrentHashMap. Values are typed scalars or strings set by the put methods, Integer counters
 * raised by increaseEvent, or nested maps of per-key Integer counters raised by increaseMapEvent.
 * getEvents hands out the live map itself, which the reporter copies and then empties with
 * clearEvents. Ids that are null or empty, and null values, are rejected with an error log instead
 * of being stored.
 */
package com.telnevio.liveaddons.core.datastats;

import android.text.TextUtils;

import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件相关集中管理处理
 */
public class EventCenter {

    private static final String LOG_TAG = "EventCenter";

    /**
     * 记录键值关系，统计数据收集结构如下：
     * 1、以EventKey为key
     * 2、以Value为value
     * 如下图：
     * key1 =
     * {
     * value
     * }
     * <p>
     * key3 =
     * {
     * key31 = value,
     * key32 = value2
     * ……
     * }
     */
    private static Map<String, Object> events = new ConcurrentHashMap<>();

    /**
     * Like every put method, this overwrites whatever the id held, including a counter. Because a
     * boxed primitive is never null, only an empty id can make the check fail.
     */
    public static void putDouble(String eventId, double eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    public static void putFloat(String eventId, float eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    public static void putInt(String eventId, int eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    public static void putLong(String eventId, long eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    public static void putString(String eventId, String eventValue) {
        Logger.debug(LOG_TAG, "--> addEvent() eventId:" + eventId + ",eventValue:" + eventValue);

        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    /**
     * The map is stored as given. If its values are Integer counters, increaseMapEvent can later
     * raise them in place.
     */
    public static void putMap(String eventId, Map<String, Object> eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    public static void putShort(String eventId, short eventValue) {
        if (!checkParams(eventId, eventValue)) {
            return;
        }

        events.put(eventId, eventValue);
    }

    /**
     * 检查eventId合法性
     */
    private static boolean checkEventId(String eventId) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (TextUtils.isEmpty(eventId)) {
            Logger.error(LOG_TAG, "--> checkParamsLegal() eventId is null !");
            return false;
        }

        return true;
    }

    /**
     * 检查参数合法性
     */
    private static boolean checkParams(String eventId, Object eventValue) {
        // 是否为空
        if (!checkEventId(eventId)) {
            return false;
        }

        // ConcurrentHashMap refuses null values by throwing, so this check turns that case into a
        // logged no-op.
        if (eventValue == null) {
            Logger.error(LOG_TAG, "--> checkParamsLegal() eventValue is null !");
            return false;
        }

        return true;
    }

    /**
     * 清空所有事件
     */
    public static void clearEvents() {
        Logger.debug(LOG_TAG, "--> clearEvent()");

        events.clear();
    }

    /**
     * Returns the live map, not a copy, so later puts and clearEvents are visible to anyone
     * holding it.
     */
    public static Map<String, Object> getEvents() {
        return events;
    }

    /**
     * 增加每一事件触发的值，如：统计cdn视频拉流次数时，统计key为视频url，value为次数
     */
    public static void increaseEvent(String eventId) {
        Logger.debug(LOG_TAG, "--> increaseEvent() eventId:" + eventId);

        if (!checkEventId(eventId)) {
            return;
        }

        // Example: an absent id becomes 1, and an Integer 4 becomes 5. A Long, String or map
        // already under the id is left unchanged and only logged.
        Object count = EventCenter.events.get(eventId);
        int countValue = 0;
        if (count == null) {
            countValue = 0;
        } else if (count instanceof Integer) {
            countValue = (Integer) count;
        } else {
            Logger.error(LOG_TAG, "--> increaseEvent event can't increase eventId=" + eventId);
            return;
        }

        countValue += 1;
        EventCenter.events.put(eventId, countValue);
    }

    // 增加每一事件触发的值，如：统计cdn视频拉流次数时，统计key为视频url，value为次数
    public static void increaseMapEvent(String eventId, String key) {
        Logger.debug(LOG_TAG, "--> increaseEvent() eventId:" + eventId + ",key:" + key);

        if (!checkEventId(eventId)) {
            return;
        }

        if (!checkEventId(key)) {
            return;

        }

        Object eventValue = events.get(eventId);
        Map<String, Object> eventValueMap = null;
        // The first key for an id creates the nested map and stores it before counting, so the
        // counter below lands inside the stored map.
        if (eventValue == null) {
            eventValueMap = new ConcurrentHashMap<>();
            events.put(eventId, eventValueMap);
        } else if (eventValue instanceof Map) {
            try {
                eventValueMap = (Map<String, Object>) eventValue;
            } catch (Exception e) {
                Logger.error(LOG_TAG, StackTraceUtils.getStackTraceString(e));
                return;
            }
        } else {
            Logger.error(LOG_TAG, "--> increaseEvent eventValue not map eventId=" + eventId);
            return;
        }

        // Example: increaseMapEvent("pull", urlA) twice gives pull = {urlA: 2}. A non-Integer
        // entry under that key is left unchanged and logged.
        Object itemValue = eventValueMap.get(key);
        int itemValueInt = 0;
        if (itemValue == null) {
            itemValueInt = 0;
        } else if (itemValue instanceof Integer) {
            itemValueInt = (Integer) itemValue;
        } else {
            Logger.error(LOG_TAG, "--> increaseEvent itemValue can't increase eventId=" + eventId + ",key=" + key);
            return;
        }

        itemValueInt += 1;
        eventValueMap.put(key, itemValueInt);
    }

    /**
     * 移除某个事件
     */
    public static void removeEvent(String eventId) {
        events.remove(eventId);
    }
}
