package com.telnevio.live.service.provider.watch;

/**
 * Item type of IHXLWatchService's lists; this build has no watch service implementation, so none
 * is ever created.
 */
public class HXLWatch {
}
