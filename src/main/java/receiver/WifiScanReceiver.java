package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import event.WifiRefreshEvent;
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;

/**
 * Registered by the home screen for the Wi-Fi scan broadcast: asks the list of networks to refresh
 */
public class WifiScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.getInstance().post(new WifiRefreshEvent());
    }
}
