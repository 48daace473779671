package com.telnevio.liveaddons.core.page;

/**
 * Holds one of the STATE_ constants. Nothing checks the value, so setState accepts any int, and a
 * new instance starts at STATE_IDLE (0).
 */
public abstract class LoadState {

    /** 页面加载状态，空闲 */
    public final static int STATE_IDLE    = 0;

    /** 页面加载状态，加载中 */
    public final static int STATE_LOADING = 1;

    /** 页面加载状态，错误 */
    public final static int STATE_ERROR   = 2;

    /*----------------------------变量区-----------------------------*/

    private int state;

    /*----------------------------方法区-----------------------------*/

    //region Set And Get Mehtod -----------------------------------
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    //endregion Set And Get Mehtod --------------------------------
}
