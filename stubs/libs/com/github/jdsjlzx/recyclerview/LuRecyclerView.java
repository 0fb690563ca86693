// Stand-in for the LRecyclerView library's LuRecyclerView, written for this project from its
// callers: the list screens (HomedetaillvActvity, GoumailvActivity, MyorderActivty, QitaFargment
// and the others) set a LuRecyclerViewAdapter on it, set the footer hints and colours and a
// load-more listener, call setRefreshing(true) when they reload page 0, refreshComplete(10) when a
// page has arrived (or failed), and setNoMore(true) when there is nothing to page.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

/**
 * A RecyclerView that asks its OnLoadMoreListener for the next page once the last row is in view,
 * and shows the state of that in a footer row: loading, no more, or no network (tap to ask again).
 * A page is over with refreshComplete(pageSize); fewer rows than pageSize means there is no more.
 */
public class LuRecyclerView extends RecyclerView {
    private final LoadingFooter mFooter = new LoadingFooter(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLoadMoreListener != null && !mRefreshing) {
                startLoadMore();
            }
        }
    });
    private LuRecyclerViewAdapter mWrapAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    // Rows in the wrapped adapter when the running load-more began.
    private int mCountBefore;

    private final Runnable mLoadMore = new Runnable() {
        @Override
        public void run() {
            // A refresh that started meanwhile cancels the request.
            if (mLoading && !mRefreshing) {
                startLoadMore();
            }
        }
    };

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooter(mFooter);
        }
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mFooter.setHints(loading, noMore, noNetWork);
    }

    /** Colour resources of the loading indicator, the hint text and the footer background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFooter.setColors(indicatorColor, hintColor, backgroundColor);
    }

    /** true: page 0 is being (re)loaded, so paging starts over. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            mLoading = false;
            mNoMore = false;
            mFooter.setState(LoadingFooter.NORMAL);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        mFooter.setState(noMore ? LoadingFooter.NO_MORE : LoadingFooter.NORMAL);
    }

    /** Ends the running refresh or load-more; fewer new rows than pageSize means no more pages. */
    public void refreshComplete(int pageSize) {
        if (mWrapAdapter == null || (!mRefreshing && !mLoading)) {
            return;
        }
        int count = mWrapAdapter.getInnerItemCount();
        int added = mRefreshing ? count : count - mCountBefore;
        mRefreshing = false;
        mLoading = false;
        if (added >= pageSize) {
            mFooter.setState(LoadingFooter.NORMAL);
        } else if (!isNetworkConnected()) {
            mFooter.setState(LoadingFooter.NO_NETWORK);
        } else {
            mNoMore = true;
            mFooter.setState(count > 0 ? LoadingFooter.NO_MORE : LoadingFooter.NORMAL);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLoadMoreListener == null || mWrapAdapter == null || mRefreshing || mLoading || mNoMore
                || mFooter.state == LoadingFooter.NO_NETWORK || getChildCount() == 0) {
            return;
        }
        // The last row of the wrapped adapter (or the footer after it) is in view.
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last >= mWrapAdapter.getItemCount() - 2) {
            mLoading = true;
            // Not from inside a layout pass: the listener changes the adapter.
            post(mLoadMore);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        mCountBefore = mWrapAdapter.getInnerItemCount();
        mFooter.setState(LoadingFooter.LOADING);
        mLoadMoreListener.onLoadMore();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
