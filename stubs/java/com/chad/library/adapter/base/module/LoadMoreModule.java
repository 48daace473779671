// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry serves:
// an adapter that implements it gets a load-more module.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
