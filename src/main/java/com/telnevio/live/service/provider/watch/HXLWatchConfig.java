/*
 * Empty configuration passed to the watch service's initializeService, carrying no settings.
 */
package com.telnevio.live.service.provider.watch;

public class HXLWatchConfig {
}
