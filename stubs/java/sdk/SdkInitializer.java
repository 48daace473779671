/*
 * Keeps both values in static fields that nothing here reads.
 */
package sdk;

import android.content.Context;

/**
 * Stand-in for the start-up entry of the SDK that the app names only as sdk.SdkInitializer, which no
 * registry serves: the app calls it once the user agreed to the privacy terms; it keeps the
 * application context and that answer.
 */
public final class SdkInitializer {
    private static Context context;
    private static boolean privacyAgreed;

    private SdkInitializer() {
    }

    public static void init(Context appContext, boolean agreed) {
        context = appContext.getApplicationContext();
        privacyAgreed = agreed;
    }
}
