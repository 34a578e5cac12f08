/*
 * Robolectric tests of the history. Visits made through the browser fragment are read back from
 * HistoryRepository and from the history tab's list, checking order, taps, deletes, clear all and
 * back.
 */
package com.zenretia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenretia.allvideodownloader.activity.MainActivity;
import com.zenretia.allvideodownloader.activity.insta.InstaDownloaderActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import history.HistoryRepository;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Measuring and laying out the list makes it create the view holders that row needs.
     */
    private RecyclerView showHistory(String... visited) {
        for (String url : visited) {
            activity.browserFragment.loadUrl(url);
        }
        activity.navView.setSelectedItemId(R.id.navigation_hstr);
        RecyclerView list = activity.findViewById(R.id.rvHistoryList);
        // Idling runs the posted main-thread work before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean emptyStateShown() {
        // The empty state counts only when its view is visible and the list is gone.
        return activity.findViewById(R.id.llNoHistoryy).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.rvHistoryList).getVisibility() == View.GONE;
    }

    @Test
    public void visitsAreKeptNewestFirst() {
        // Trace: a, b, then a again replaces a's row with a higher rowid, so a comes first and
        // appears once.
        showHistory("https://a.example/", "https://b.example/", "https://a.example/");
        assertEquals(Arrays.asList("https://a.example/", "https://b.example/"), new HistoryRepository(activity).getAll());
    }

    @Test
    public void historyTabShowsRowsOrTheEmptyState() {
        // With no visits, the history container shows and only the empty state is visible.
        showHistory();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container_2).getVisibility());
        assertTrue(emptyStateShown());

        RecyclerView list = showHistory("https://a.example/", "https://b.example/");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest visit, b.
        assertEquals("https://b.example/", ((TextView) row(list, 0).findViewById(R.id.history_url)).getText().toString());
    }

    @Test
    public void tappingARowOpensItsAddress() {
        RecyclerView list = showHistory("https://www.instagram.com/p/1", "https://a.example/");
        // Row 0 is a, so the tap loads it in the browser's WebView and shows the home container.
        row(list, 0).performClick();
        assertEquals("https://a.example/", shadowOf(activity.browserFragment.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container).getVisibility());

        // The order is still a, then the Instagram address, so row 1 opens
        // InstaDownloaderActivity.
        list = showHistory();
        row(list, 1).performClick();
        assertEquals(InstaDownloaderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheRowAndTheLastShowsTheEmptyState() {
        RecyclerView list = showHistory("https://a.example/", "https://b.example/");
        // Deletes b, the newest row. The repository and the adapter both lose it, and one row
        // stays.
        row(list, 0).findViewById(R.id.history_delete).performClick();
        assertEquals(Arrays.asList("https://a.example/"), new HistoryRepository(activity).getAll());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(emptyStateShown());

        // The list is laid out again so the remaining row is bound at position 0 before its delete
        // is clicked.
        list.layout(0, 0, 480, 800);
        row(list, 0).findViewById(R.id.history_delete).performClick();
        assertTrue(new HistoryRepository(activity).getAll().isEmpty());
        // Deleting the last row switches to the empty state.
        assertTrue(emptyStateShown());
    }

    @Test
    public void clearAllEmptiesTheHistory() {
        showHistory("https://a.example/", "https://b.example/");
        // A click on the clearall view must empty both the database and the list.
        activity.findViewById(R.id.clearall).performClick();
        assertTrue(new HistoryRepository(activity).getAll().isEmpty());
        assertTrue(emptyStateShown());
    }

    @Test
    public void backFromHistoryReturnsHome() {
        showHistory();
        // Back from the history tab must show home and hide the history container.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_container_2).getVisibility());
    }
}
