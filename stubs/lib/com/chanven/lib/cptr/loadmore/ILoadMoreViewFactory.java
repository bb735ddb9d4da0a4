// Stand-in for the chanven cptr load-more footer factory: the footer hears each load-more state.
package com.chanven.lib.cptr.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {

    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView {

        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFail(Exception exception);

        void setFooterVisibility(boolean isVisible);
    }

    /**
     * Empty here; the library's adder has methods that add footer views.
     */
    interface FootViewAdder {
    }
}
