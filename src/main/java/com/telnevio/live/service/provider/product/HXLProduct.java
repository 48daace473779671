package com.telnevio.live.service.provider.product;

/**
 * Item type of IHXLProductService's lists; this build has no product service implementation, so
 * none is ever created.
 */
public class HXLProduct {
}
