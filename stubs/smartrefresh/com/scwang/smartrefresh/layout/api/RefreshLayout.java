package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the refresh layout contract of SmartRefreshLayout 1.x (the 1.x packages are not
 * served on Maven Central): what a refresh or load-more listener is handed.
 */
public interface RefreshLayout {

    /** Starts a refresh as a pull-down would; false while a refresh or load is running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would; false when disabled or while one is running. */
    boolean autoLoadMore();

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** Whether load-more can start. */
    RefreshLayout setEnableLoadMore(boolean enabled);
}
