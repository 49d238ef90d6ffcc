/*
 * Receives the cloud configuration reply: a successful result, cast to a list, goes to
 * CloudAnalytics.onCloudConfigs, while errors and warnings go to the CallbackDefaults handlers.
 */
package app.util;

import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.CallbackDefaults;

import java.util.List;

public final class CloudCallback implements Callback {
    public static final CloudCallback INSTANCE = new CloudCallback();

    @Override
    public void error(Integer code, String msg) {
        CallbackDefaults.error(this, code, msg);
    }

    @Override
    public final void ok(Object result) {
        CloudAnalytics.onCloudConfigs((List) result);
    }

    @Override
    public void warn(Integer code, String msg) {
        CallbackDefaults.warn(this, code, msg);
    }
}
