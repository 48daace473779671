/*
 * No-op implementation of the product service callback, so a subclass can override just the events
 * it needs.
 */
package com.telnevio.live.service.provider.product;

public class HXLProductServiceCallbackImpl implements HXLProductServiceCallback{
    @Override
    public void onNewProduct(String products) {

    }

    @Override
    public void onProductCountChanged(int productCount) {

    }
}
