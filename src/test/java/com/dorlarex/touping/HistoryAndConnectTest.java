/*
 * Robolectric tests for the cast history screen, its row adapter, the Connect tab and the help
 * screen. History is seeded by writing a JSON list of MediaFile objects into preferences, so the
 * test and the screen share one stored string, and each deletion is checked both in the
 * RecyclerView and in that string. Screens are opened the way the app opens them, through each
 * activity's companion start method. started() then replays the intent that was fired into a real
 * activity.
 */
package com.dorlarex.touping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorlarex.libui.utils.PreferenceHelper;
import com.dorlarex.touping.activity.CastingHelpActivity;
import com.dorlarex.touping.activity.FifeScreenCastingActivity;
import com.dorlarex.touping.adapter.HistoryMediaAdapter;
import com.dorlarex.touping.bean.MediaFile;
import com.dorlarex.touping.fragment.ConnectFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The cast history shows and deletes what was cast; the Connect tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndConnectTest {

    /**
     * Takes the next intent the source activity fired, checks that it targets cls, and builds that
     * activity from the intent through setup(). If nothing was started the intent is null and the
     * test fails at this point.
     */
    private static <A extends Activity> A started(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Rows are created only by a layout pass. Measuring exactly 1080×1920 and then laying out
     * makes the RecyclerView create and bind its children, so getChildAt returns rows. It is
     * called again after each change to bring the rows up to date.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void historyShowsWhatWasCastAndDeletesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the cast screen appends each cast file to this list (its key is hidden: "")
        PreferenceHelper.put(host, "", GsonUtils.toJson(List.of(
                new MediaFile("content://media/external/video/media/1", null, "first.mp4", 2048L, 0L, ""),
                new MediaFile("content://media/external/video/media/2", null, "second.mp4", 4096L, 0L, ""))));
        FifeScreenCastingActivity.Companion.start(host, 0);
        Activity history = started(host, FifeScreenCastingActivity.class);
        // Runs the work the history screen posted to the main looper, such as loading the stored
        // list, before the rows are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = laidOut(history.findViewById(R.id.fifeRecyclerView));
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the first row leaves one item, and the stored JSON keeps second.mp4 while
        // dropping first.mp4.
        list.getChildAt(0).findViewById(R.id.deleteIcon).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(PreferenceHelper.getString(host, "", "").contains("second.mp4"));
        assertTrue(!PreferenceHelper.getString(host, "", "").contains("first.mp4"));

        // Deleting the last row shows the empty-state layout and rewrites the store as an empty
        // JSON array, "[]", rather than removing the entry.
        laidOut(list).getChildAt(0).findViewById(R.id.deleteIcon).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.fifeNotLayout).getVisibility());
        assertEquals("[]", PreferenceHelper.getString(host, "", ""));
    }

    @Test
    public void recycledHistoryRowShowsTheVideosDuration() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistoryMediaAdapter adapter = new HistoryMediaAdapter(host);
        adapter.setMediaList(List.of(
                new MediaFile("content://media/external/audio/media/3", null, "song.mp3", 4096L, 0L, ""),
                new MediaFile("content://media/external/video/media/1", null, "clip.mp4", 2048L, 65_000L, "")));
        // One holder is bound first to the song, whose duration is 0, and then to the video
        // (65,000 ms). The assertions check that the second binding makes the duration and
        // placeholder views visible again instead of keeping what the song's binding left.
        HistoryMediaAdapter.MediaViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        // the row that showed the song, without a duration, is bound again to the video
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.duration.getVisibility());
        assertEquals(View.VISIBLE, row.placeholders.getVisibility());
    }

    @Test
    public void connectTabStopsAtAHiddenServiceName() {
        // ConnectFragment.init asks getSystemService("") for the location manager (ConnectFragment.kt:72)
        assertThrows(NullPointerException.class, () -> MediaListsTest.host(new ConnectFragment()));
    }

    @Test
    public void castingHelpOpensAndGoesBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CastingHelpActivity.Companion.start(host);
        Activity help = started(host, CastingHelpActivity.class);
        // Tapping the back image is expected to finish the help activity.
        help.findViewById(R.id.back_img).performClick();
        assertTrue(help.isFinishing());
    }
}
