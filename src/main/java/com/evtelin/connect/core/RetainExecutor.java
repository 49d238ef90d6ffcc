/*
 * Runs caller work, then reports retention through ConnectAppUser at most once per day, and only
 * when attribution data is cached. The callback only logs the outcome; an exception from the work
 * or from the report call is logged and rethrown wrapped.
 */
package com.evtelin.connect.core;

import com.evtelin.connect.ConnectAppUser;
import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.db.SharedLocal;
import com.evtelin.connect.util.ConnectDateUtil;
import com.evtelin.connect.util.ConnectLogUtil;

import StringKeys.StringDecoder;

public class RetainExecutor extends ReadData {
    public static void executeRetain(@Retain Callable callable) {
        try {
            // 执行任意业务代码
            callable.call();
            // 执行上报流程
            if (!reportVerification()) {
                return;
            }
            ConnectAppUser.reportRetain(new Callback<Void>() {
                @Override
                public void ok(Void rs) {
                    ConnectLogUtil.output(StringDecoder.decode("", ""));
                }

                @Override
                public void error(Integer code, String msg) {
                    ConnectLogUtil.output(StringDecoder.decode("", ""), msg);
                }

                @Override
                public void warn(Integer code, String msg) {
                    ConnectLogUtil.output(StringDecoder.decode("", ""), msg);
                }
            });
        } catch (Exception e) {
            ConnectLogUtil.output(e, StringDecoder.decode("", ""));
            throw new RuntimeException(e);
        }
    }

    /**
     * 每日不允许多次上报
     */
    private static synchronized boolean reportVerification() {
        // 数据归因不存在 禁止
        if (getAttributionInfo() == null) {
            return false;
        }
        // The key embeds today's formatted date, so each day gets its own key: the first call of a
        // day finds no value, stores the date and returns true, and later calls that day return
        // false. synchronized stops two threads from both passing this check.
        String currStr = ConnectDateUtil.toString(ConnectDateUtil.getCurrTimeToDate(), StringDecoder.decode("", ""));
        String key = String.format(StringDecoder.decode("", ""), currStr);
        String dateStr = SharedLocal.getStr(key);
        if (dateStr == null || dateStr.isEmpty()) {
            SharedLocal.putStr(key, currStr);
            return true;
        }
        return false;
    }

    public interface Callable {
        void call();
    }
}
