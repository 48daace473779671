/*
 * Mutable threshold read by PlayerLog on every write; messages below minPriority are dropped, so
 * with WARN the info lines vanish.
 */
package com.telnevio.livestream.baseplayer.log;

/**
 * The lowest android.util.Log priority the player log writes (default INFO).
 */
public class LogConfig {

    private int minPriority = android.util.Log.INFO;

    public int getMinPriority() {
        return minPriority;
    }

    public void setMinPriority(int minPriority) {
        this.minPriority = minPriority;
    }
}
