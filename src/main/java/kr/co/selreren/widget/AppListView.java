/*
 * Shows a growing list whose rows are inflated from one layout and filled by an AppListListener,
 * and asks that listener for the next page when the last loaded row is drawn. setData appends a
 * page and raises the page count, and clear resets both. initialize and setAppListListener must be
 * called before any row is drawn, and setTotalSize should be set by the time rows are drawn,
 * because paging stops once the loaded rows reach the total.
 */
package kr.co.selreren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list. Each row is rowLayoutId, filled by the listener. When the user reaches the last
 * row and fewer rows than the total are loaded, the listener is asked for the next page.
 */
public class AppListView extends ListView {
    private final int rowLayoutId;
    private final ArrayList<Object> items = new ArrayList<Object>();
    private final RowAdapter adapter = new RowAdapter();
    private AppListListener listener;
    /**
     * The total row count that the screen reports; with the default of 0, no further page is ever
     * requested.
     */
    private int totalSize;
    /**
     * Counts the pages received so far, not the pages requested.
     */
    private int page;
    /**
     * True from the moment a page is requested until setData or clear runs, so redrawing the last
     * row does not request the same page twice.
     */
    private boolean loading;

    public AppListView(Context context, int rowLayoutId) {
        super(context);
        this.rowLayoutId = rowLayoutId;
    }

    public void initialize() {
        setAdapter(adapter);
    }

    public void setAppListListener(AppListListener listener) {
        this.listener = listener;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    // adds a page of rows
    public void setData(List<?> list) {
        items.addAll(list);
        // With two pages received, page is 2, so the next request is loadPage(3).
        page++;
        loading = false;
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        page = 0;
        loading = false;
        adapter.notifyDataSetChanged();
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(rowLayoutId, parent, false);
            }
            // Example: after one page of 20 rows with a total of 45, drawing position 19 calls
            // loadPage(2); with a total of 20, nothing is requested.
            if (position == items.size() - 1 && items.size() < totalSize && !loading) {
                loading = true;
                listener.loadPage(page + 1);
            }
            return listener.getView(row, position);
        }
    }
}
