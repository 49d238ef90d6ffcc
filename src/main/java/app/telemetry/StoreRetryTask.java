/*
 * Runs store.process for every entry in store.entries against each of six event keys. A failing
 * attempt is logged and the loop moves on to the next key.
 */
package app.telemetry;

import app.log.DefaultLogger;
import app.strings.StringKeys;

public class StoreRetryTask implements Runnable {
    public final EventStore store;

    public StoreRetryTask(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        try {
            // The size is read again on each pass, so entries added during the run are processed
            // too.
            for (int i = 0; i < store.entries.size(); i++) {
                for (String eventKey : new String[]{StringKeys.source("", ""), StringKeys.source("", ""), StringKeys.source("", ""), StringKeys.source("", ""), StringKeys.source("", ""), StringKeys.source("", "")}) {
                    try {
                        store.process(store.entries.get(i), eventKey);
                    } catch (Exception e) {
                        // The attempt is logged and the loop continues.
                        DefaultLogger.getLogger().error(StringKeys.source("", ""), e);
                    }
                }
            }
        }catch (Exception ignored){
            // A failure outside a single attempt ends the run
        }
    }
}
