/*
 * Holds one page of playback results, the total count and the list of items, which the playback
 * JSON parser fills in through the setters.
 */
package com.telnevio.live.service.provider.playback.internal.model;

import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;

import java.util.List;

public class HXLPlaybackListEntity {

    public int total;
    public List<HXLPlaybackInfo> list;

    public List<HXLPlaybackInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<HXLPlaybackInfo> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
