/*
 * Robolectric tests for the assistant tab: a pager holding three media lists, the empty state and
 * dialog shown when all-files storage access is missing, and the MediaAdapter rows that open the
 * cast screen. allFiles() sets that access through the AppOpsManager shadow and is called before
 * any fragment is hosted. host() is public and static because HistoryAndConnectTest reuses it to
 * attach a fragment to a fresh activity.
 */
package com.dorlarex.touping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlarex.touping.activity.SearchDevicesActivity;
import com.dorlarex.touping.adapter.MediaAdapter;
import com.dorlarex.touping.bean.MediaFile;
import com.dorlarex.touping.fragment.AssistantFragment;
import com.dorlarex.touping.fragment.MusicFragment;
import com.dorlarex.touping.fragment.VideoFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The assistant tab's media lists, their storage permission flow, and a tap that opens the cast screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {

    /**
     * Attaches the fragment to a new activity's content view. commitNow makes the fragment's view
     * exist on return, and idling the main looper runs the work it posted. Exceptions raised while
     * the fragment starts come out of this call, which lets callers wrap it in assertThrows.
     */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void pagerShowsTheThreeListsAndAsksForStorage() {
        // MODE_IGNORED denies all-files access before the tab is built.
        allFiles(android.app.AppOpsManager.MODE_IGNORED);
        AssistantFragment assistant = new AssistantFragment();
        host(assistant);
        ViewPager pager = assistant.getView().findViewById(R.id.viewPager);
        // The pager holds three pages. Tapping radioMusic moves it to page 1 and makes imageLine2
        // visible.
        assertEquals(3, pager.getAdapter().getCount());
        assistant.getView().findViewById(R.id.radioMusic).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, assistant.getView().findViewById(R.id.imageLine2).getVisibility());
        // The pager creates its own child fragments, so the music page is found among them by
        // type.
        Fragment music = assistant.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment).findFirst().get();

        // without all-files access the list is hidden; the request button explains and asks for it
        View page = music.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fifeNotLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dataLayout).getVisibility());
        page.findViewById(R.id.requestBtn).performClick();
        // getLatestDialog returns the most recently shown dialog, which is the one the request
        // button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // confirming opens the settings page by a hidden action, which nothing answers: a toast says so
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(!dialog.isShowing());
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    /** Lays out the shared storage and sets all-files access to it, as the settings page would (Robolectric grants it unless told). */
    public static void allFiles(int mode) {
        // addExternalDir creates the shared storage directory under Robolectric's fake filesystem.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The mode is set for OPSTR_MANAGE_EXTERNAL_STORAGE under this process's uid and the app's
        // package, the pair under which the app's own access check is made.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(),
                mode);
    }

    @Test
    public void withAccessTheListStopsAtItsHiddenProjection() {
        // MODE_ALLOWED grants access, so the fragment goes past the empty state and runs its
        // MediaStore query.
        allFiles(android.app.AppOpsManager.MODE_ALLOWED);
        // the projection's column names are hidden (""): MediaStore refuses the query (VideoFragment.kt:111)
        org.junit.Assert.assertThrows(android.database.sqlite.SQLiteException.class, () -> host(new VideoFragment()));
    }

    @Test
    public void tappingAnItemOpensTheCastScreenWithIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A video of 3 MiB (3,145,728 bytes) lasting 65,000 ms, with the same content URI in both
        // URI fields.
        MediaFile movie = new MediaFile("content://media/external/video/media/7", "content://media/external/video/media/7",
                "movie.mp4", 3L * 1024 * 1024, 65_000L, "");
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new MediaAdapter(host, List.of(movie)));
        // The list gets an explicit 1080×1920 size and is then measured and laid out by hand, so
        // row 0 exists when the test reads it.
        host.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("movie.mp4", ((android.widget.TextView) row.findViewById(R.id.fifeName)).getText().toString());
        // Tapping the row's cast button is expected to start SearchDevicesActivity carrying the
        // MediaFile as a parcelable extra.
        row.findViewById(R.id.screenCasting).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchDevicesActivity.class.getName(), started.getComponent().getClassName());
        // assertEquals compares with equals, so the extra must equal movie field for field.
        assertEquals(movie, started.getParcelableExtra("", MediaFile.class));
    }

    @Test
    public void recycledRowShowsTheVideosDuration() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MediaAdapter adapter = new MediaAdapter(host, List.of(
                new MediaFile("content://media/external/audio/media/3", null, "song.mp3", 4096L, 0L, ""),
                new MediaFile("content://media/external/video/media/1", null, "clip.mp4", 2048L, 65_000L, "")));
        // As in the history adapter, one holder is bound to the song and then to the video. The
        // duration and placeholder views must end up visible for the video.
        MediaAdapter.MediaViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.duration.getVisibility());
        assertEquals(View.VISIBLE, row.placeholders.getVisibility());
    }
}
