/*
 * Start-up step run through the Callback interface. Its init empties EventCenter of all held
 * events. create is a static shorthand for the constructor.
 */
package stats;

import android.content.Context;

import app.callbacks.Callback;

import com.telnevio.liveaddons.core.datastats.EventCenter;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;

/**
 * Start-up step of the viewing stats: a new SDK session starts with no events left over from the
 * previous one.
 */
public class StatsInitializer implements Callback {

    public Context context;
    public HXLPriraTiaConfig config;

    public StatsInitializer(Context context, HXLPriraTiaConfig config) {
        this.context = context;
        this.config = config;
    }

    public static StatsInitializer create(Context context, HXLPriraTiaConfig config) {
        return new StatsInitializer(context, config);
    }

    @Override
    public void init() {
        EventCenter.clearEvents();
    }
}
