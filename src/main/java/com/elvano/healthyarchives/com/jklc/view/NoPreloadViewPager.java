/*
 * Puts LazyAdapter between ViewPager and the caller's adapter, so ViewPager itself creates and
 * destroys only bare Page frames. The wrapped adapter is asked for real content inside a frame
 * only from setPrimaryItem. Loaded frames are tracked in mLoaded, and the scroll-idle listener
 * registered in the constructor tells the wrapper to tear down every loaded frame except the
 * current one. Data changes reported by the wrapped adapter are forwarded, so ViewPager refreshes
 * through the wrapper.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * ViewPager that builds only the current page: the pages beside it stay empty frames, the given
 * adapter's instantiateItem runs when a page becomes current, and the other pages are destroyed
 * once the pager comes to rest. setNoScroll(true) turns off paging by swipe.
 */
public class NoPreloadViewPager extends ViewPager {
    private boolean mNoScroll = false;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unloading waits for SCROLL_STATE_IDLE, so the page being left keeps its content while it
        // is still sliding out.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LazyAdapter) {
                    ((LazyAdapter) getAdapter()).unloadOthers();
                }
            }
        });
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Every non-null adapter is wrapped, so getAdapter returns the LazyAdapter, not the object
        // passed here; null still clears the pager.
        super.setAdapter(adapter == null ? null : new LazyAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off this returns false, so touches pass on to the children and swipes
        // never change the page; setCurrentItem still works.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    private static class Page extends FrameLayout {
        /**
         * Updated on each setPrimaryItem and passed to the wrapped adapter when the content is
         * destroyed.
         */
        int position;
        /**
         * The wrapped adapter's item for this frame, or null while the frame is empty.
         */
        Object object;

        Page(Context context, int position) {
            super(context);
            this.position = position;
        }
    }

    private class LazyAdapter extends PagerAdapter {
        private final PagerAdapter mAdapter;
        private final ArrayList<Page> mLoaded = new ArrayList<>();
        /**
         * Maps each position to a view id generated once. SparseIntArray gives 0 for an unseen
         * position and generateViewId never returns 0, so 0 means no id has been assigned yet.
         */
        private final SparseIntArray mIds = new SparseIntArray();
        private Page mPrimary;

        LazyAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only an empty frame is created here; its content waits until the page becomes
            // primary.
            Page page = new Page(container.getContext(), position);
            if (mIds.get(position) == 0) {
                mIds.put(position, View.generateViewId());
            }
            page.setId(mIds.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Page page = (Page) object;
            // The content is destroyed before the frame leaves the container.
            unload(page);
            container.removeView(page);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mPrimary = (Page) object;
            mPrimary.position = position;
            // ViewPager calls this repeatedly for the same page, so content is instantiated only
            // once per load. The frame serves as the container, and the call is bracketed by
            // startUpdate and finishUpdate.
            if (mPrimary.object == null) {
                mAdapter.startUpdate(mPrimary);
                mPrimary.object = mAdapter.instantiateItem(mPrimary, position);
                mAdapter.finishUpdate(mPrimary);
                mLoaded.add(mPrimary);
            }
            mAdapter.setPrimaryItem(mPrimary, position, mPrimary.object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            Page page = (Page) object;
            // Empty frames report unchanged. A loaded frame defers to the wrapped adapter, and
            // POSITION_NONE from it makes ViewPager destroy the frame through destroyItem.
            return page.object == null ? POSITION_UNCHANGED : mAdapter.getItemPosition(page.object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAdapter.getPageTitle(position);
        }

        void unloadOthers() {
            // Iterates over a copy because unload removes entries from mLoaded.
            for (Page page : new ArrayList<>(mLoaded)) {
                if (page != mPrimary) {
                    unload(page);
                }
            }
        }

        private void unload(Page page) {
            // Does nothing on an empty frame, so a second call is harmless; an unloaded frame that
            // becomes primary again is reloaded by setPrimaryItem.
            if (page.object != null) {
                mAdapter.destroyItem(page, page.position, page.object);
                page.object = null;
                mLoaded.remove(page);
            }
        }
    }
}
