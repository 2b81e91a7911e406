package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the load-more listener of SmartRefreshLayout 1.x (the 1.x packages are not served on
 * Maven Central): called when a load-more starts, with the layout that is loading.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
