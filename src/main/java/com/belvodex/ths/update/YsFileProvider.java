/*
 * Empty FileProvider subclass; all content URI behaviour comes unchanged from FileProvider.
 */
package com.belvodex.ths.update;

import androidx.core.content.FileProvider;

public class YsFileProvider extends FileProvider {

}
