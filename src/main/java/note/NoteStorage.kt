/*
 * Serializes notes with one shared Gson into a private preferences file named "notes". getNote
 * returns null when nothing is stored under the id, and saveNote replaces any earlier note with
 * the same id.
 */
package note

import android.content.Context
import app.note.Note
import com.google.gson.Gson
import java.util.Locale

/** Keeps each note as JSON in the app's preferences, under its id; formats sizes and durations of its materials. */
object NoteStorage {
    private const val PREFS = "notes"
    private val gson = Gson()

    fun getNote(context: Context, noteId: String): Note? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(noteId, null)
            ?.let { gson.fromJson(it, Note::class.java) }

    fun saveNote(context: Context, note: Note) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(note.id, gson.toJson(note)).apply()
    }

    fun formatSize(size: Long): String = when {
        // Steps of 1024 with one decimal, and Locale.US keeps a period as the decimal point: 1536
        // gives "1.5 KB" and 1023 gives "1023 B".
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.1f GB", size / (1024.0 * 1024 * 1024))
    }

    fun formatDuration(duration: Long): String {
        // Milliseconds are cut to whole seconds: 3,725,000 gives "1:02:05" and 65,000 gives
        // "01:05".
        val seconds = duration / 1000
        return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
