// Stand-in for the SmartRefreshLayout 1.x layout interface: what the listeners call back on.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
