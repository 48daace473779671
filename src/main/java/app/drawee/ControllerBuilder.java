/*
 * Fluent builder contract: each setter returns the builder for chaining, and build() produces an
 * ImageController.
 */
package app.drawee;

import android.net.Uri;

import javax.annotation.Nullable;

public interface ControllerBuilder {
    ControllerBuilder setTag(@Nullable String tag);

    ControllerBuilder setCallerContext(Object callerContext);

    ControllerBuilder setUri(Uri uri);

    ControllerBuilder setController(@Nullable ImageController controller);

    ImageController build();
}
