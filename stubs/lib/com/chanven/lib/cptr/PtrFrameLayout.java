// Stand-in for the chanven cptr pull-to-refresh layout: one content view, pull or autoRefresh to refresh, load more at the list end.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    private final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mContent;
    private PtrDefaultHandler mPtrHandler;
    private boolean mKeepHeaderWhenRefresh;
    private float mDownY;
    private float mOffset;

    private OnLoadMoreListener mOnLoadMoreListener;
    private ILoadMoreViewFactory.ILoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Keeps the last child that is not the header, with no check on how many children there
        // are; the library allows only a header and one content view.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                mContent = getChildAt(i);
            }
        }
        // Only a RecyclerView content loads more when scrolled to its end; the library also
        // handles ListView and GridView.
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * The atOnce argument is ignored: the header appears at once with no scroll animation, or not
     * at all.
     */
    public void autoRefresh(boolean atOnce) {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mContent.setTranslationY(0);
    }

    public void setFooterView(ILoadMoreViewFactory factory) {
        mLoadMoreView = factory.madeLoadMoreView();
        // Passes null as the FootViewAdder, so no footer is ever added to the list as the library
        // does; the footer only hears state calls.
        mLoadMoreView.init(null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            mHasMore = true;
        }
        if (mLoadMoreView != null) {
            mLoadMoreView.setFooterVisibility(loadMoreEnable);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
    }

    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        if (mLoadMoreView != null) {
            if (hasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    private void loadMore() {
        if (mLoadMoreEnable && mHasMore && !mLoadingMore && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            if (mLoadMoreView != null) {
                mLoadMoreView.showLoading();
            }
            mOnLoadMoreListener.loadMore();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        if (mKeepHeaderWhenRefresh) {
            mHeader.setVisibility(VISIBLE);
            mContent.setTranslationY(mHeaderHeight);
        } else {
            mHeader.setVisibility(GONE);
            mContent.setTranslationY(0);
        }
        mPtrHandler.onRefreshBegin(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPtrHandler != null
                && ev.getY() - mDownY > mTouchSlop && mPtrHandler.checkCanDoRefresh(this, mContent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return mPtrHandler != null && mPtrHandler.checkCanDoRefresh(this, mContent);
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, (event.getY() - mDownY) / 2);
                mContent.setTranslationY(mOffset);
                mHeader.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                mHeader.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOffset >= mHeaderHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    refreshComplete();
                }
                mOffset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
