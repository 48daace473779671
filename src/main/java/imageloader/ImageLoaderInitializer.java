/*
 * Sets up the image loader's logging from the SDK config. Init enables or disables it according to
 * config.enableLog, tags it with a prefix, and installs a printer that forwards messages to the
 * app's Logger by Android priority. Create only wraps the constructor, and the stored context is
 * unused by init.
 */
package imageloader;

import android.content.Context;
import android.util.Log;

import app.callbacks.Callback;

import com.telnevio.live.imageloader.log.LogPrinter;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;

public class ImageLoaderInitializer implements Callback {

    public Context context;
    public HXLPriraTiaConfig config;

    public ImageLoaderInitializer(Context context, HXLPriraTiaConfig config) {
        this.context = context;
        this.config = config;
    }

    public static ImageLoaderInitializer create(Context context, HXLPriraTiaConfig config) {
        return new ImageLoaderInitializer(context, config);
    }

    @Override
    public void init() {
        com.telnevio.live.imageloader.log.Logger.setEnabled(config.enableLog);
        com.telnevio.live.imageloader.log.Logger.setTagPrefix("HXLImageLoader");
        com.telnevio.live.imageloader.log.Logger.setPrinter(new LogPrinter() {
            @Override
            public void println(int priority, String tag, String message, Throwable t) {
                // VERBOSE through WARN map one to one, and ERROR and ASSERT both go to error. Any
                // other priority is discarded, and the Throwable is never forwarded.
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
