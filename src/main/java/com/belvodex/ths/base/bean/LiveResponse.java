/*
 * One page of LiveBean rooms, with a flag for whether more pages follow and the overall count.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveResponse implements Serializable {
    public List<LiveBean> list;
    public boolean hasNextPage;
    public int total;
}
