/*
 * Empty subclass of the androidx FileProvider that adds no behavior.
 */
package com.telnevio.live.service.provider.filelib.sdk;

import androidx.core.content.FileProvider;

public class FileProviderCompat extends FileProvider {
}
