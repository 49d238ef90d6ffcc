/*
 * Runs pending plugin optimizations in the background. scheduleOptimization starts a task, only in
 * the main process, when background dex2oat is not turned off and the ROM supports at least one
 * strategy; the task sleeps for the configured delay and then calls runPendingOptimizations. That
 * method treats every preferences key as a plugin id and its value as an Integer version, and
 * picks a strategy by ROM support. It removes an entry only when the strategy succeeds, so failed
 * plugins are tried again on a later run.
 */
package com.bytedance.pangle.dexopt;

import android.os.SystemClock;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.abi.ProcessUtils;
import com.bytedance.pangle.abi.TaskExecutor;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.OptimizeRecorder;
import com.bytedance.pangle.util.RomUtils;

import decoder.StringDecoder;

import java.util.Map;

public final class DexOptScheduler {

    public static void scheduleOptimization() {
        if (!GlobalParam.getInstance().isCloseBgDex2oat() && (RomUtils.supportsDex2oatCommand() || RomUtils.supportsBinderDexOpt() || RomUtils.supportsLoadDex())) {
            if (ProcessUtils.isMainProcess(Zeus.getAppApplication())) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // Sleeping on the executor thread delays the work without blocking the
                        // caller.
                        SystemClock.sleep(GlobalParam.getInstance().getDexOptDelayTime());
                        runPendingOptimizations();
                    }
                };
                TaskExecutor.execute(runnable);
            }
        }
    }

    /**
     * Synchronized on the class so two runs never process entries at the same time; entries are
     * removed through the editor, not through the map being iterated.
     */
    public static synchronized void runPendingOptimizations() {
        Map<String, ?> map = DexFileHelper.getPreferences(Zeus.getAppApplication()).getAll();
        if (map.size() > 0) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey()).toString());
                DexOptStrategy dexOptStrategy;
                // The strategy is chosen again for each entry in priority order: binder, external
                // command, then load verification. If none is supported, a stub returns false, so
                // the entry stays pending.
                if (RomUtils.supportsBinderDexOpt()) {
                    dexOptStrategy = new BinderDexOptimizer();
                } else if (RomUtils.supportsDex2oatCommand()) {
                    dexOptStrategy = new DexMoveOptimizer();
                } else if (RomUtils.supportsLoadDex()) {
                    dexOptStrategy = new DexLoadVerifier();
                } else {
                    dexOptStrategy = new DexOptStrategy() {
                        @Override
                        public boolean optimize(String pluginId, int ver) {
                            return false;
                        }
                    };
                }

                // The value is cast to Integer; an entry stored with another type throws
                // ClassCastException, which ends this run and leaves the remaining entries
                // pending.
                if (dexOptStrategy.optimize(entry.getKey(), (Integer) entry.getValue())) {
                    // apply writes asynchronously; the entry is removed only after a successful
                    // optimization.
                    DexFileHelper.getPreferences(Zeus.getAppApplication()).edit().remove(entry.getKey()).apply();

                    ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey()).toString());

                    // Records success for this plugin id and version.
                    OptimizeRecorder.getInstance().recordDexOpt(entry.getKey(), (int) entry.getValue(), true);

                    ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey()).toString());
                } else {
                    ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(entry.getKey()).toString());
                }
            }
        }
    }

    /**
     * Returning true makes the scheduler remove the pending entry and record success; false leaves
     * the entry for a later run.
     */
    public interface DexOptStrategy {
        boolean optimize(String pluginId, int ver);
    }
}
