package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the refresh listener of SmartRefreshLayout 1.x (the 1.x packages are not served on
 * Maven Central): called when a refresh starts, with the layout that is refreshing.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
