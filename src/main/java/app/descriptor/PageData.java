/*
 * Read-only view of a page as a path, a title and a JSON object of extras.
 */
package app.descriptor;

import org.json.JSONObject;

public interface PageData {
    String path();
    String title();
    JSONObject getExtras();
}
