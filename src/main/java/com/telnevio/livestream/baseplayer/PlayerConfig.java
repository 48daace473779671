/*
 * Plain settings holder passed to VideoPlayer.initialize. Both fields start unset, with debug
 * false and logConfig null, until the setters are called.
 */
package com.telnevio.livestream.baseplayer;

import com.telnevio.livestream.baseplayer.log.LogConfig;

/**
 * Settings given to the player at initialize: debug logging and where the log goes.
 */
public class PlayerConfig {

    private boolean debug;
    private LogConfig logConfig;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }
}
