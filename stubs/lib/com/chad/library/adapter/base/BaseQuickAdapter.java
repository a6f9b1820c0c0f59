/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library.adapter.base),
 * which no registry serves. Rows are: the header (all header views in one row, position 0) when
 * there is one, then one row per data item inflated from the item layout and filled by convert(),
 * or, while the data is empty, the empty view as a single row. Load-more has no footer row: once
 * the last item is bound (or the list is scrolled to its bottom) the listener is asked for the
 * next page, once, and isLoading() stays true until loadMoreComplete/End/Fail.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_EMPTY = 0x555;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    /**
     * Holds every header view, stacked; null until the first addHeaderView.
     */
    private LinearLayout headerLayout;
    /**
     * Holds the current empty view; null until the first setEmptyView.
     */
    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    /**
     * Set by loadMoreEnd: no more pages until setNewData, loadMoreComplete or a re-enable.
     */
    private boolean loadMoreEnd;
    private boolean loading;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Fills one item row.
     */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the data (null means empty) and, when a load-more listener is set, turns load-more
     * back on.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            restartLoadMore();
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = data.isEmpty();
        data.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + data.size() - newData.size(), newData.size());
        }
    }

    /**
     * Removes the item at this data position (headers not counted).
     */
    public void remove(int position) {
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(getHeaderLayoutCount() + position);
        }
    }

    /**
     * Adds a view below the earlier header views; returns its index among them.
     */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    /**
     * Inflates the layout with the RecyclerView as parent (not attached) and uses it as empty view.
     */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * The view shown as the only item row while the data is empty; it keeps its own width and
     * height, or fills the list when it has none.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The row's own params are changed in place: RecyclerView keeps its holder in them.
        ViewGroup.LayoutParams rowParams = emptyLayout.getLayoutParams();
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        rowParams.width = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width;
        rowParams.height = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * Sets the listener asked for the next page and turns load-more on.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        restartLoadMore();
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // A pull past the bottom retries after a failure and reaches a last row that
                    // was bound before load-more was on.
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Turning it back on after it was off also lifts a loadMoreEnd.
     */
    public void setEnableLoadMore(boolean enable) {
        if (enable && !loadMoreEnable) {
            loadMoreEnd = false;
        }
        loadMoreEnable = enable;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The page arrived; the next one may be asked for.
     */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnd = false;
    }

    /**
     * There are no more pages.
     */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /**
     * The page failed; binding the last row or scrolling to the bottom asks again.
     */
    public void loadMoreFail() {
        loading = false;
    }

    /**
     * Turns load-more off, then, after the list is laid out, back on only if the rows do not all
     * fit on screen (a short list is the last page).
     */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView view = recyclerView;
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linear = (LinearLayoutManager) manager;
                    if (linear.findFirstCompletelyVisibleItemPosition() != 0
                            || linear.findLastCompletelyVisibleItemPosition() != getItemCount() - 1) {
                        setEnableLoadMore(true);
                    }
                }
            }
        });
    }

    private void restartLoadMore() {
        loadMoreEnable = true;
        loadMoreEnd = false;
        loading = false;
    }

    private int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /**
     * Asks the listener for the next page unless load-more is off, ended, already loading or the
     * list is empty. The call is posted: binding happens while RecyclerView lays out.
     */
    private void autoLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loadMoreEnd || loading || data.isEmpty()) {
            return;
        }
        loading = true;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // setNewData may have cancelled the request before this ran.
                if (loading) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount();
        if (data.isEmpty()) {
            return emptyLayout != null ? count + 1 : count;
        }
        return count + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        return data.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = headerLayout;
        } else if (viewType == TYPE_EMPTY) {
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        return newViewHolder(view);
    }

    /**
     * Every caller uses BaseViewHolder itself as K.
     */
    @SuppressWarnings("unchecked")
    private K newViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, data.get(index));
        if (index == data.size() - 1) {
            autoLoadMore();
        }
    }

    /**
     * In a grid the header and the empty view span the full width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
