package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the refresh layout contract of SmartRefreshLayout 1.x (the 1.x packages are not
 * served on Maven Central): what a refresh or load-more listener is handed.
 */
public interface RefreshLayout {

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** Whether load-more can start. */
    RefreshLayout setEnableLoadMore(boolean enabled);
}
