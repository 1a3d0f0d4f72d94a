package kr.co.selreren.widget;

import android.view.View;

/**
 * What an AppListView asks of its screen.
 */
public interface AppListListener {
    // fills row with the list's item at index
    View getView(View row, int index);

    // asks for the next page of items (pages count from 1)
    void loadPage(int page);

    /**
     * AppListView itself never calls this.
     */
    void onEvent(String event, int index);
}
