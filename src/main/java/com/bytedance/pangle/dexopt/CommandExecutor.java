/*
 * Runs an external command as a child process and reports whether it exited with status zero. Both
 * output streams are read on background tasks so the child cannot stall on a full pipe while
 * waitFor waits, and each line read is logged.
 */
package com.bytedance.pangle.dexopt;

import com.bytedance.pangle.abi.TaskExecutor;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.StreamUtils;

import decoder.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public final class CommandExecutor {
    /**
     * Returns false for an empty array without starting anything, and also after printing the
     * stack trace of an IOException or InterruptedException. For example, exit code 0 gives true,
     * while exit code 1 logs the command text and gives false.
     */
    public static boolean runCommand(String[] command) {
        if (command.length <= 0) return false;

        try {
            Process process = Runtime.getRuntime().exec(command);
            InputStream err = process.getErrorStream();
            InputStream in = process.getInputStream();

            // Draining has to start before waitFor; otherwise a child that fills its stderr or
            // stdout pipe could block and waitFor would never return.
            drainStream(err);
            drainStream(in);

            if (process.waitFor() != 0) {
                ZeusLogger.errReport(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(Arrays.toString(command)).toString());
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the stream line by line on a TaskExecutor task until end of stream, logs each line,
     * and closes the reader even after an IOException.
     */
    private static void drainStream(InputStream is) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                try {
                    String out;
                    while ((out = br.readLine()) != null) {
                        ZeusLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + out);
                    }
                } catch (IOException e) {
                    ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
                } finally {
                    StreamUtils.closeQuietly(br);
                }
            }
        });
    }
}
