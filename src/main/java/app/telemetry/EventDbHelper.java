package app.telemetry;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The event database: a table per kind of event, and the table of the upload records. */
public class EventDbHelper extends SQLiteOpenHelper {

    public static final String RECORD_TABLE = "records";

    public EventDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    /** One event of each kind the SDK stores. */
    public static Event[] prototypes() {
        return new Event[]{new CustomEvent(null), new SessionEvent(), new EventPage(), new MiscEvent(),
                new PageEvent(), new SessionEndEvent()};
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Event event : prototypes()) {
            createTable(db, event.getEventName(), event.getColumnNames());
        }
        List<String> columns = new ArrayList<>(new EventRecord().getColumnNames());
        columns.addAll(Arrays.asList("data", "blob", "retry_count", "integer", "url_type", "integer"));
        createTable(db, RECORD_TABLE, columns);
    }

    /** Creates a table from column name and type pairs; a kind without known names or columns gets none. */
    private static void createTable(SQLiteDatabase db, String table, List<String> columns) {
        if (columns == null) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i + 1 < columns.size(); i += 2) {
            if (TextUtils.isEmpty(table) || TextUtils.isEmpty(columns.get(i))) {
                return;
            }
            sql.append(i == 0 ? "" : ", ").append(columns.get(i)).append(' ').append(columns.get(i + 1));
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
