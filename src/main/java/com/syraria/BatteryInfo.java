package com.syraria;

import text.StringResolver;

public class BatteryInfo {
    public int level;
    public int scale;
    public int voltage;
    public int status;
    public int plugType;
    public long timestamp;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringResolver.decode("", ""));
        android.support.v4.media.d_2.a(sb, this.level, "", "");
        android.support.v4.media.d_2.a(sb, this.scale, "", "");
        android.support.v4.media.d_2.a(sb, this.voltage, "", "");
        android.support.v4.media.d_2.a(sb, this.status, "", "");
        android.support.v4.media.d_2.a(sb, this.plugType, "", "");
        return sb.append(this.timestamp).append('}').toString();
    }
}
