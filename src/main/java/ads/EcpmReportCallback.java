package ads;

import com.evtelin.connect.core.Callback;

public final class EcpmReportCallback implements Callback<Void> {

    public static final EcpmReportCallback INSTANCE = new EcpmReportCallback();

    @Override
    public void error(Integer code, String msg) {
        com.evtelin.connect.core.b_2.a(this, code, msg);
    }

    @Override
    public final void ok(Void result) {
    }

    @Override
    public void warn(Integer code, String msg) {
        com.evtelin.connect.core.b_2.b(this, code, msg);
    }
}
