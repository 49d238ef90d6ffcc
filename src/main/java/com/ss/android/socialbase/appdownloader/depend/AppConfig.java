package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public interface AppConfig {
    DialogBuilder createDialogBuilder(JumpUnknownSourceActivity arg0);
    boolean isEnabled();
}
