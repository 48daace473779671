/*
 * Configures the shared HTTP client from an SDK config and routes its logging into the app's
 * Logger. Create stores a context and a config. Init, run through the Callback contract, starts
 * HttpManager with fixed headers, the config's base URL and 15-second timeouts, then calls
 * initLogger. InitLogger switches HTTP logging on or off and installs a printer that maps Android
 * log priorities onto Logger levels.
 */
package httpclient;

import android.content.Context;
import android.util.Log;

import app.callbacks.Callback;

import com.telnevio.liveaddons.core.utils.AppInfoUtils;
import com.telnevio.hxlbullet.utils.AppInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.HttpConfig;
import com.telnevio.liveaddons.http.HttpManager;
import com.telnevio.liveaddons.http.tools.HttpLogPrinter;
import com.telnevio.liveaddons.http.tools.HttpLogger;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;

public class HttpInitializer implements Callback {

    public Context context;
    public HXLPriraTiaConfig config;

    public HttpInitializer(Context context, HXLPriraTiaConfig config) {
        this.context = context;
        this.config = config;
    }

    public static HttpInitializer create(Context context, HXLPriraTiaConfig config) {
        return new HttpInitializer(context, config);
    }

    @Override
    public void init() {
        // Header values are read once here as plain strings, so language or version changes are
        // picked up only if init runs again.
        HttpManager.init(
                HttpConfig.newBuilder(context)
                        .addHeader("appName", config.appName)
                        .addHeader("language", AppInfo.getLanguage(context))
                        .addHeader("useragent", "android/" + AppInfoUtils.getVersionName(context))
                        .baseUrl(config.webServerAddress)
                        .connectTimeout(15000)
                        .readTimeout(15000)
                        .build());

        // This runs after HttpManager.init, and config.enableLog decides whether HTTP log lines
        // are emitted at all.
        initLogger(config.enableLog);
    }

    public final void initLogger(boolean enable) {
        HttpLogger.setEnabled(enable);
        HttpLogger.setTagPrefix("HXLHttp");
        HttpLogger.setPrinter(new HttpLogPrinter() {
            @Override
            public void println(int priority, String tag, String message, Throwable t) {
                // ERROR and ASSERT share the error level, any other priority is dropped, and the
                // Throwable is never passed on.
                if (priority == Log.VERBOSE)
                    Logger.verbose(tag, message);
                else if (priority == Log.DEBUG)
                    Logger.debug(tag, message);
                else if (priority == Log.INFO)
                    Logger.info(tag, message);
                else if (priority == Log.WARN)
                    Logger.warn(tag, message);
                else if (priority == Log.ERROR || priority == Log.ASSERT)
                    Logger.error(tag, message);
            }
        });
    }
}
