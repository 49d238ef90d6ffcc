/*
 * Stateless callback for eCPM reports: errors and warnings go to the CallbackDefaults handlers
 * along with this instance, and a successful result is ignored.
 */
package ads;

import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.CallbackDefaults;

public final class EcpmReportCallback implements Callback<Void> {

    public static final EcpmReportCallback INSTANCE = new EcpmReportCallback();

    @Override
    public void error(Integer code, String msg) {
        CallbackDefaults.error(this, code, msg);
    }

    @Override
    public final void ok(Void result) {
    }

    @Override
    public void warn(Integer code, String msg) {
        CallbackDefaults.warn(this, code, msg);
    }
}
