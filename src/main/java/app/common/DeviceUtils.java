/*
 * Derives a device score from numeric files read inside a directory and lists the activities that
 * match an intent whose action and category come from StringDecoder. Each listed entry gets a
 * random priority from randomInRange. getDeviceScore reads every file through
 * FileUtils.readFileToString, and any result of 26 or less is replaced by a random value.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import app.applist.AppEntry;
import app.strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DeviceUtils {
    public static boolean isMadeFile(File f) {
        return f.getName().contains(StringDecoder.decode("", ""));
    }

    public static double getDeviceScore() {
        String separator;
        // The path is built from separators and decoded segments passed through a_2.a.
        File directory = new File(androidx.appcompat.widget.a_2.a("v1WmcdgcnA==\n", "yz3DA7V98OM=\n",
                new StringBuilder().append(separator = File.separator)
                        .append(StringDecoder.decode("", ""))
                        .append(separator).append(StringDecoder.decode("", ""))
                        .append(separator)));
        double score = 0.0;
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles(f -> f.getName().contains(StringDecoder.decode("", "")));
            // listFiles returns null when the path cannot be listed, which counts as zero entries.
            int length = files == null ? 0 : files.length;
            int index = 0;
            // First pass: take the value of the first entry whose descriptor matches.
            while (true) {
                if (index >= length) {
                    score = 0.0;
                    break;
                }
                File entry = files[index];
                File descriptorFile = new File(entry, StringDecoder.decode("", ""));
                if (descriptorFile.exists() && !descriptorFile.isDirectory()) {
                    String descriptor = FileUtils.readFileToString(new File(descriptorFile.getPath()));
                    if (!TextUtils.isEmpty(descriptor) && (descriptor.contains(StringDecoder.decode("", ""))
                            || descriptor.contains(StringDecoder.decode("", "")))) {
                        File valueFile = new File(entry, StringDecoder.decode("", ""));
                        if (valueFile.exists() && !valueFile.isDirectory()) {
                            // readFileToString puts a newline before each line, but
                            // Float.parseFloat and Double.parseDouble trim surrounding whitespace.
                            // A single-line value therefore still parses.
                            String valueStr = FileUtils.readFileToString(new File(valueFile.getPath()));
                            if (!TextUtils.isEmpty(valueStr)) {
                                float value = 0.0f;
                                try {
                                    // A reading of "45000" becomes 45.0. A parse failure leaves 0
                                    // and still ends the loop, and that 0 sends control into the
                                    // fallback below.
                                    value = Float.parseFloat(valueStr) / 1000.0f;
                                } catch (Exception ignored) {
                                }
                                score = value;
                                break;
                            }
                        }
                    }
                }
                index++;
            }
            // Fallback: average all values above the threshold.
            if (score == 0.0) {
                int count = 0;
                for (int i = 0; i < length; i++) {
                    File entry = files[i];
                    File rateFile = new File(entry, StringDecoder.decode("", ""));
                    if (rateFile.exists() && !rateFile.isDirectory()) {
                        String rateStr = FileUtils.readFileToString(new File(rateFile.getPath()));
                        if (!TextUtils.isEmpty(rateStr)) {
                            double rate = 0.0d;
                            try {
                                rate = Double.parseDouble(rateStr);
                            } catch (Exception ignored) {
                            }
                            // Only readings above 20000 count. "30000" and "50000" average to (30
                            // + 50) / 2 = 40.0, and with no qualifying reading the score stays 0.
                            if (rate > 20000.0d) {
                                count++;
                                score = rate / 1000.0d + score;
                            }
                        }
                    }
                }
                if (count > 0) {
                    score /= count;
                }
            }
        }
        // Any score at or below 26, including 0, is replaced by 26 plus nextInt(5), a value from
        // 26 to 30.
        return score <= 26.0 ? new Random().nextInt(5) + 26.0 : score;
    }

    public static List<AppEntry> getAppList(Context context) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addCategory(StringDecoder.decode("", ""));
        List<AppEntry> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos;
        // From Android M, MATCH_ALL also returns matches that default filtering would hide. Each
        // matching activity becomes its own entry, so an app can appear more than once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        } else {
            infos = context.getPackageManager().queryIntentActivities(intent, 0);
        }
        for (ResolveInfo info : infos) {
            AppEntry app = new AppEntry();
            app.icon = info.activityInfo.applicationInfo.loadIcon(pm);
            app.label = pm.getApplicationLabel(info.activityInfo.applicationInfo).toString();
            app.packageName = info.activityInfo.applicationInfo.packageName;
            app.priority = randomInRange(1, 15);
            apps.add(app);
        }
        return apps;
    }

    public static int randomInRange(int min, int max) {
        // Returns 1 whenever the range is empty, whatever min is. Otherwise max is exclusive, so
        // (1, 15) yields 1 to 14.
        if (max <= min) {
            return 1;
        }
        int range = max - min;
        Random random = new Random();
        return random.nextInt(range) + min;
    }
}
