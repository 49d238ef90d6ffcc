/*
 * Shared helpers for the optimizers. They derive output file names from a dex or APK path, build
 * the argument list for an external dexopt command, read the current process name, and check that
 * expected output files exist. Output names depend on the path's suffix and on whether the device
 * runs Android O or later. The preferences returned here hold the pending plugin entries that
 * DexOptScheduler reads.
 */
package com.bytedance.pangle.dexopt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.pangle.util.RomUtils;

import decoder.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DexFileHelper {
    /**
     * buildDexoptCommand uses these to choose its filter argument; any other mode value adds no
     * filter argument.
     */
    public static int MODE_PRIMARY = 1;
    public static int MODE_SECONDARY = 2;

    /**
     * Goes through the application context, so the same private preferences file is returned
     * whichever Context is passed.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    /**
     * Takes the suffix from the last match of a decoded delimiter. It returns the suffix itself
     * for one value, the output extension alone for two others, and otherwise the full name plus
     * the output extension. If the delimiter is absent, lastIndexOf gives -1 and substring throws.
     */
    public static String getOatName(String dexFileName) {
        final String ext = dexFileName.substring(dexFileName.lastIndexOf(StringDecoder.decode("", "")));
        final String oatExt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? StringDecoder.decode("", "") : StringDecoder.decode("", "");

        return StringDecoder.decode("", "").equals(ext)
                ? ext
                : StringDecoder.decode("", "").equals(ext) || StringDecoder.decode("", "").equals(ext)
                ? oatExt
                : dexFileName + oatExt;
    }

    /**
     * Argument order: the program, then four more arguments on N and later, the process-name
     * argument, an optional filter chosen by mode and ROM, and the source and output paths after
     * their prefixes. For example, N or later with MODE_PRIMARY gives 9 entries, and pre-N with
     * MODE_SECONDARY gives 5.
     */
    public static String[] buildDexoptCommand(String src, String oat, int mode) {
        List<String> commands = new ArrayList<String>();

        commands.add(StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            commands.add(StringDecoder.decode("", ""));
            commands.add(StringDecoder.decode("", ""));
            commands.add(StringDecoder.decode("", ""));
            commands.add(StringDecoder.decode("", ""));
        }
        // A null process name is appended as the text null rather than failing; String.valueOf
        // does the same for null paths below.
        commands.add(new StringBuilder(StringDecoder.decode("", "")).append(getProcessName()).toString());

        if (mode == MODE_PRIMARY) {
            if (RomUtils.needsAlternativeFilter()) {
                commands.add(StringDecoder.decode("", ""));
            } else {
                commands.add(StringDecoder.decode("", ""));
            }
        } else if (mode == MODE_SECONDARY) {
            commands.add(StringDecoder.decode("", ""));
        }

        commands.add(StringDecoder.decode("", "") + String.valueOf(src));
        commands.add(StringDecoder.decode("", "") + String.valueOf(oat));

        return commands.toArray(new String[commands.size()]);
    }

    /**
     * Calls a static method on a class loaded by name. Any failure is printed and yields null,
     * which makes BinderDexOptimizer skip its Q and R call.
     */
    public static String getProcessName() {
        String processName = null;
        try {
            Class<?> am = Class.forName(StringDecoder.decode("", ""));
            processName = (String) MethodUtils.invokeStaticMethod(am, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * Keeps the text after the last delimiter match, then chooses by suffix as getOatName does.
     * Its middle case swaps the suffix for the output extension instead of returning the extension
     * alone; replace swaps every occurrence of that text, not only the trailing one.
     */
    public static String getFileName(String dexFile) {
        String tmpName = dexFile.substring(dexFile.lastIndexOf(StringDecoder.decode("", "")) + 1);
        String ext = tmpName.substring(tmpName.lastIndexOf(StringDecoder.decode("", "")));
        String newExt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        return StringDecoder.decode("", "").equals(ext)
                ? tmpName
                : StringDecoder.decode("", "").equals(ext) || StringDecoder.decode("", "").equals(ext)
                ? tmpName.replace(ext, newExt)
                : tmpName + newExt;
    }

    /**
     * Always uses MODE_PRIMARY and is true only when the command exits with status zero.
     */
    public static boolean runDexoptCommand(String src, String oat) {
        String[] command = buildDexoptCommand(src, oat, MODE_PRIMARY);
        return CommandExecutor.runCommand(command);
    }

    /**
     * Only the first path is examined; each caller here passes exactly one. It returns false if
     * that file is missing or DexFileChecker rejects it.
     */
    public static boolean checkDexFilesValid(String... dexPaths) {
        for (int i = 0; i <= 0; i++) {
            String dex = dexPaths[i];
            File dexFile = new File(dex);
            if (!dexFile.exists() || !DexFileChecker.isValid(dexFile)) {

                return false;
            }
        }
        return true;
    }

    /**
     * Maps each path to its output name with getFileName and requires that name to exist in
     * dexDir; file contents are not checked. With no paths it returns true.
     */
    public static boolean checkDexFilesInDir(String dexDir, String... dexPaths) {
        for (String dexPath : dexPaths) {
            String fileName = getFileName(dexPath);
            File dexFile = new File(new StringBuilder(dexDir).append(File.separator).append(fileName).toString());
            if (!dexFile.exists()) {
                return false;
            }
        }
        return true;
    }
}
