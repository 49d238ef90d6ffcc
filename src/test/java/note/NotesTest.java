/*
 * Tests notes and the material picker. A note keeps each media item once and survives a save and
 * read through NoteStorage, which also formats sizes and durations. startIntent captures the
 * intent AuditAddMaterialActivity.start would launch from a host activity, so the picker can be
 * built with its note id, first with all-files access denied and then allowed.
 */
package note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.note.MediaItem;
import app.note.Note;

import com.dorlarex.touping.MediaListsTest;
import com.dorlarex.touping.R;
import com.dorlarex.touping.activity.AuditAddMaterialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Adding media to a note. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static Intent startIntent(String noteId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuditAddMaterialActivity.Companion.start(host, noteId);
        // The intent is captured rather than started, so Robolectric can build the picker from it.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void notesKeepEachMaterialOnce() {
        Note note = new Note("n1", "Trip", 0L, java.util.Collections.emptyList());
        MediaItem photo = new MediaItem("", "content://media/external/images/media/4", 2048L, 0L, "beach.jpg", null, "n1");
        note.addMaterial(photo);
        // Adding the same item twice still leaves one material.
        note.addMaterial(photo);
        NoteStorage.INSTANCE.saveNote(RuntimeEnvironment.getApplication(), note);
        Note stored = NoteStorage.INSTANCE.getNote(RuntimeEnvironment.getApplication(), "n1");
        assertEquals(1, stored.getMaterials().size());
        assertEquals("beach.jpg", stored.getMaterials().get(0).getName());
        // 2048 bytes is 2048 / 1024 = 2.0 KB, shown with one decimal.
        assertEquals("2.0 KB", NoteStorage.INSTANCE.formatSize(2048L));
        // 65 000 ms is 1 min 5 s, shown as "01:05"; 3 665 000 ms adds an hour, and the hour is
        // printed unpadded, giving "1:01:05".
        assertEquals("01:05", NoteStorage.INSTANCE.formatDuration(65_000L));
        assertEquals("1:01:05", NoteStorage.INSTANCE.formatDuration(3_665_000L));
    }

    @Test
    public void pickerAsksForStorageThenStopsAtItsHiddenProjection() {
        MediaListsTest.allFiles(android.app.AppOpsManager.MODE_IGNORED);
        Activity picker = Robolectric.buildActivity(AuditAddMaterialActivity.class, startIntent("n1")).setup().get();
        // Without all-files access the notice layout shows and the add button is hidden.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fifeNotLayout).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.add_material).getVisibility());

        // with access the media query sends hidden column names (""): MediaStore refuses it (AuditAddMaterialActivity.kt:277)
        MediaListsTest.allFiles(android.app.AppOpsManager.MODE_ALLOWED);
        // The media query runs during setup, so the exception escapes from setup.
        assertThrows(android.database.sqlite.SQLiteException.class,
                () -> Robolectric.buildActivity(AuditAddMaterialActivity.class, startIntent("n1")).setup());
    }
}
