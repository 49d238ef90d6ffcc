/*
 * Transformer is ServiceConnector.Callback under another name. The constructor passes everything
 * to ServiceConnector, and execute() answers whatever getResult() gives.
 */
package app.telemetry;

import android.content.Context;
import android.content.Intent;

/**
 * {@link ServiceConnector} under the name the id sources use.
 */
public class ServiceCall<SERVICE, RESULT> extends ServiceConnector<SERVICE, RESULT> {
    public interface Transformer<SERVICE, RESULT> extends ServiceConnector.Callback<SERVICE, RESULT> {
    }

    public ServiceCall(Context context, Intent intent, Transformer<SERVICE, RESULT> transformer) {
        super(context, intent, transformer);
    }

    public RESULT execute() {
        return getResult();
    }
}
