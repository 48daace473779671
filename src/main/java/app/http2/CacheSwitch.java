/*
 * Mutable holder of one public flag, enabled, which starts as true.
 */
package app.http2;

public class CacheSwitch {
    public boolean enabled = true;

    public CacheSwitch() {
    }
}
