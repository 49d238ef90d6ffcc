/*
 * Works out which native ABI the running process uses and uses it to choose native libraries from
 * plugin archives. At class load, detectAbi first reads an ABI field of the application info by
 * reflection and checks it against the process bitness. If that gives no answer, it scans the host
 * APK's library directories against the device's supported ABI list, and the result is cached in
 * currentAbi. checkPluginAbi groups a plugin archive's library entries by ABI directory and
 * reports whether the current ABI is covered. extractPluginLibs first copies the plugin's shared
 * host libraries from the host's native library directory, then extracts the plugin's entries for
 * the current ABI and its compatible ABIs. It can reuse the map that checkPluginAbi returned.
 */
package com.bytedance.pangle.abi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.RomUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class AbiSelector {
    /**
     * Maps each recognized ABI directory name to its bitness, 32 or 64. scanAbiEntries uses the
     * keys as a filter, and detectAbiFromAppInfo uses the values to check the reflected ABI
     * against the process.
     */
    private static Map<String, Integer> abiBitnessMap = new HashMap<>();
    /**
     * Cached result of detectAbi; every public ABI query and both plugin checks read this value.
     */
    private static String currentAbi;

    static {
        abiBitnessMap.put(StringDecoder.decode("", ""), 64);
        abiBitnessMap.put(StringDecoder.decode("", ""), 32);
        abiBitnessMap.put(StringDecoder.decode("", ""), 32);
        abiBitnessMap.put(StringDecoder.decode("", ""), 64);
        abiBitnessMap.put(StringDecoder.decode("", ""), 32);
        abiBitnessMap.put(StringDecoder.decode("", ""), 64);
        abiBitnessMap.put(StringDecoder.decode("", ""), 32);
        // Detection runs once here, after the map is filled, because detectAbiFromAppInfo needs
        // the bitness values.
        currentAbi = detectAbi();
    }

    /**
     * Collects the non-directory entries whose names carry the decoded prefix and match the
     * pattern, and skips names that contain the decoded substring. Entries are keyed by their
     * parent directory name: an entry whose path splits into three segments is filed under the
     * middle one. Directories not in abiBitnessMap are dropped, so an empty map means no
     * recognized ABI directory holds a matching library.
     */
    private static Map<String, List<ZipEntry>> scanAbiEntries(ZipFile zf) {
        Map<String, List<ZipEntry>>
                filterResult = new HashMap<>();
        Enumeration<? extends ZipEntry> enumeration = zf.entries();
        Pattern pattern = Pattern.compile(StringDecoder.decode("", ""));
        while (enumeration.hasMoreElements()) {
            ZipEntry e = enumeration.nextElement();
            if (!e.isDirectory() && !e.getName().contains(StringDecoder.decode("", ""))) {
                if (e.getName().startsWith(StringDecoder.decode("", "")) && pattern.matcher(e.getName()).matches()) {
                    // Zip entry names use forward slashes; this split lines up with them because
                    // File.separator is the same character on Android.
                    String[] paths = e.getName().split(File.separator);
                    // At least two segments are needed for a parent directory to exist; a
                    // top-level file has no ABI key and is ignored.
                    if (paths != null && paths.length >= 2) {
                        String abi = paths[paths.length - 2];
                        if (abiBitnessMap.containsKey(abi)) {
                            List<ZipEntry> list = filterResult.get(abi);
                            if (list == null) {
                                list = new LinkedList<>();
                                filterResult.put(abi, list);
                            }
                            list.add(e);
                        }
                    }
                }
            }
        }

        ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(zf.getName()).append(StringDecoder.decode("", "")).append(filterResult.toString()).toString());
        return filterResult;
    }


    /**
     * Resolves the cached ABI, detecting it again if it is unset, and returns the bitness recorded
     * for it in abiBitnessMap.
     */
    public static int getBitness() {
        String abi = getCurrentAbi();
        return abiBitnessMap.get(abi);
    }


    /**
     * The report object only gathers diagnostic values while the two strategies run; only the ABI
     * string is returned.
     */
    private static String detectAbi() {
        JSONObject object = buildAbiReport();
        String abi = detectAbiFromAppInfo(object);//通过反射获取ABI
        if (abi == null) {
            abi = detectAbiFromZip(object);//通过主包所有so获取ABI
        }
        return abi;
    }

    /**
     * Seeds the report with fixed decoded key/value pairs; later steps add their findings through
     * putJsonSafely. On JSONException the pairs already added are kept.
     */
    private static JSONObject buildAbiReport() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            object.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Swallows JSON errors so that a reporting failure cannot stop ABI detection.
     */
    private static void putJsonSafely(JSONObject object, String name, String val) {
        try {
            object.put(name, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback that reads the host APK from sourceDir and finds which ABI directories it ships. It
     * then walks the device ABIs in preference order and returns the first one the APK contains.
     * For example, with device list [A, B] and an APK holding only B, the result is B.
     */
    private static String detectAbiFromZip(JSONObject object) {
        String targetAbi = null;
        try {
            PackageInfo packageInfo = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0);
            File apkFile = new File(packageInfo.applicationInfo.sourceDir);

            ZipFile zipFile = new ZipFile(apkFile);
            Map<String, List<ZipEntry>> sofilesMap = scanAbiEntries(zipFile);
            // The key set is copied so that it can still be used after the zip is closed.
            Set<String> abiSet = new HashSet<>(sofilesMap.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                //ignored
                ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            // Uses SUPPORTED_ABIS where RomUtils reports it is available, and otherwise the older
            // two-field pair.
            String[] abis;
            if (RomUtils.hasSupportedAbis()) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // An APK with no recognized native libraries places no limit, so the device's
            // preferred ABI is taken.
            if (abiSet.isEmpty()) {
                ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(abis[0]).toString());
                putJsonSafely(object, StringDecoder.decode("", ""), abis[0]);
                return abis[0];
            }
            // The device list is ordered by preference, so the first ABI that also appears in the
            // APK wins.
            for (String abi : abis) {
                if (abiSet.contains(abi)) {
                    ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(abi)));
                    putJsonSafely(object, StringDecoder.decode("", ""), abi);
                    return abi;
                }
            }
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            putJsonSafely(object, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        }

        // Reached when no device ABI appears in the APK or when the scan threw; the device's
        // primary ABI is used in both cases.
        if (RomUtils.hasSupportedAbis()) {
            targetAbi = Build.SUPPORTED_ABIS[0];
            putJsonSafely(object, StringDecoder.decode("", ""), targetAbi);
        } else {
            targetAbi = Build.CPU_ABI;

            putJsonSafely(object, StringDecoder.decode("", ""), targetAbi);
        }
        return targetAbi;
    }

    /**
     * Appends the entries of one ABI while skipping any file name already taken. When this is
     * called for several ABIs in turn, the earlier ABI's copy wins: with the first ABI holding x
     * and z and the second holding x and y, the list gets first-x, first-z, then second-y.
     */
    private static void addEntriesForAbi(Map<String, List<ZipEntry>> sofilesMap, String abi, List<ZipEntry> toExtract, Set<String> includedSoFileNames) {
        List<ZipEntry> x86SoList = sofilesMap.get(abi);
        if (x86SoList != null && x86SoList.size() != 0) {
            for (ZipEntry e : x86SoList) {
                // Takes the file name after the last separator; an entry with no separator keeps
                // its whole name because lastIndexOf gives -1.
                String name = e.getName().substring(e.getName().lastIndexOf(File.separator) + 1);
                if (!includedSoFileNames.contains(name)) {
                    toExtract.add(e);
                    includedSoFileNames.add(name);
                }
            }
        }
    }

    /**
     * Writes one entry into the target directory under its bare file name, which flattens the ABI
     * subdirectory. Names that contain the decoded substring are skipped. count starts at 0 and
     * rises on each failure, and the failure that finds count already at 3 is rethrown, so there
     * are at most four attempts.
     */
    private static void extractEntry(ZipFile sourceZipFile, ZipEntry e, File targetPluginLibDir) throws IOException {
        String name = e.getName();
        if (name.contains(StringDecoder.decode("", ""))) {
            return;
        }
        String soName = name.substring(name.lastIndexOf(File.separator) + 1);
        File destFile = new File(targetPluginLibDir, soName);
        int count = 0;
        boolean success = false;
        do {
            // Removes any earlier or partial file before each attempt, so a failed copy does not
            // leave stale content that gets appended to or kept.
            if (destFile.exists()) {
                destFile.delete();
            }
            try {
                ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(e).append(StringDecoder.decode("", "")).append(destFile).toString());
                StreamUtils.copy(sourceZipFile.getInputStream(e), new FileOutputStream(destFile));
                success = true;
            } catch (IOException ioException) {
                if (count >= 3) {//retried three times
                    throw ioException;
                } else {
                    count++;
                }
            }
        } while (!success);
    }

    /**
     * Returns true as soon as any non-directory entry matches the decoded pattern. It returns
     * false when nothing matches or the archive cannot be read as a zip.
     */
    public static boolean isValidPluginZip(File dest) {
        ZipFile zf = null;
        boolean isValidPluginZip = false;
        try {
            zf = new ZipFile(dest);
            Enumeration<? extends ZipEntry> enumeration = zf.entries();
            Pattern pattern = Pattern.compile(StringDecoder.decode("", ""));
            while (enumeration.hasMoreElements()) {
                ZipEntry e = enumeration.nextElement();
                if (!e.isDirectory()) {
                    if (pattern.matcher(e.getName()).matches()) {
                        isValidPluginZip = true;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    //ignored
                    ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        }
        return isValidPluginZip;
    }

    /**
     * The static initializer normally fills the cache; detection runs again here only if the
     * cached value is still null.
     */
    public static String getCurrentAbi() {
        if (currentAbi != null) {
            return currentAbi;
        }
        return currentAbi = detectAbi();
    }

    /**
     * Runs only where a supported ABI list exists. Bitness stays 0 before Marshmallow or when
     * Process.is64Bit throws, and then the reflected ABI is trusted as it is. Otherwise the ABI is
     * accepted only when its mapped bitness equals the process bitness: a 64-bit ABI in a 32-bit
     * process is rejected, and the method returns null.
     */
    private static String detectAbiFromAppInfo(JSONObject object) {
        if (RomUtils.hasSupportedAbis()) {
            try {
                ApplicationInfo info = Zeus.getAppApplication().getApplicationInfo();
                String abiFromAppInfo = (String) FieldUtils.readField(info, StringDecoder.decode("", ""));
                ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(abiFromAppInfo)));
                putJsonSafely(object, StringDecoder.decode("", ""), abiFromAppInfo);
                if (abiFromAppInfo != null) {
                    int bitness = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            if (Process.is64Bit()) {
                                bitness = 64;
                            } else {
                                bitness = 32;
                            }
                            ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(bitness)));
                        } catch (Exception e) {
                            ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(bitness)));
                        }
                    } else {
                        ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    // The bitness is recorded even when it is 0, so the report shows whether the
                    // check could run.
                    putJsonSafely(object, StringDecoder.decode("", ""), String.valueOf(bitness));
                    if (bitness == 0) {
                        ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(abiFromAppInfo));
                        return abiFromAppInfo;
                    } else if (abiBitnessMap.get(abiFromAppInfo) == bitness) {
                        ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(abiFromAppInfo));
                        return abiFromAppInfo;
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
                putJsonSafely(object, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }

        // null tells detectAbi to fall back to scanning the host APK.
        return null;
    }

    /**
     * Returns the match flag together with the plugin's ABI-to-entries map, which
     * extractPluginLibs can take so it does not have to scan again. When the archive cannot be
     * opened or read, the result is false with an empty map.
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> checkPluginAbi(File pluginFile) {
        ZipFile srcZipFile = null;
        Map<String, List<ZipEntry>> filterResult = new HashMap<>();
        try {
            srcZipFile = new ZipFile(pluginFile);
            Map<String, List<ZipEntry>> sourceSoFileMap = scanAbiEntries(srcZipFile);
            filterResult.putAll(sourceSoFileMap);
            boolean match;
            // A plugin without recognized ABI directories has no native code to clash with, so it
            // counts as compatible with any ABI.
            if (filterResult.isEmpty()) {
                match = true;//支持所有abi
                ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(pluginFile)));
            } else {
                match = hasAbiEntries(filterResult, currentAbi);
                if (match) {
                    ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(match).append(StringDecoder.decode("", "")).append(pluginFile).toString());
                } else {
                    ZeusLogger.w(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(match).append(StringDecoder.decode("", "")).append(pluginFile).toString());
                }
            }
            return new Pair2<>(match, filterResult);
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        } finally {
            if (srcZipFile != null) {
                try {
                    srcZipFile.close();
                } catch (IOException e) {
                    //ignored
                    ZeusLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        }
        return new Pair2<>(false, filterResult);
    }

    /**
     * For two particular decoded ABI names, having either of two decoded keys counts as a match;
     * any other ABI needs its own exact key. An empty map always gives false.
     */
    private static boolean hasAbiEntries(Map<String, List<ZipEntry>> filterResult, String abi) {
        boolean result;
        if (TextUtils.equals(abi, StringDecoder.decode("", "")) || TextUtils.equals(abi, StringDecoder.decode("", ""))) {
            result = filterResult.containsKey(StringDecoder.decode("", "")) || filterResult.containsKey(StringDecoder.decode("", ""));
        } else {
            result = filterResult.containsKey(abi);
        }
        return result;
    }

    /**
     * Copies the plugin's shared host libraries first, then extracts the plugin's own libraries
     * for the current ABI. IOException from opening the archive or from an extraction that fails
     * after its retries propagates to the caller. The archive is closed on every path.
     */
    public static void extractPluginLibs(File pluginDownLoadLibs, File targetPluginLibDir, String packageName, Map<String, List<ZipEntry>> soFilesMap) throws IOException {
        ZipFile sourceZipFile = null;
        List<ZipEntry> toExtract = null;
        try {
            Plugin plugin = Zeus.getPlugin(packageName);
            // The plugin record lists library names to take from the host rather than from the
            // plugin archive.
            if (plugin.mSharedHostSos.size() != 0) {
                List<String> includedSoNames = new ArrayList<>(plugin.mSharedHostSos);
                String hosAppNativeLibraryDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;//优先从宿主拷贝so.
                if (!TextUtils.isEmpty(hosAppNativeLibraryDir)) {
                    // nativeLibraryDir is split on the path separator, so each listed directory is
                    // searched.
                    String[] hostLibDirs = hosAppNativeLibraryDir.split(File.pathSeparator);
                    for (String set : plugin.mSharedHostSos) {
                        for (String hostLibDir : hostLibDirs) {
                            File hostSo = new File(hostLibDir, set);
                            // The name is removed after its first copy, so when several host
                            // directories hold the same library, only the copy from the earliest
                            // directory is used.
                            if (includedSoNames.contains(set) && hostSo.exists()) {//only one
                                FileUtils.copyFile(hostSo.getAbsolutePath(), new File(targetPluginLibDir, set).getAbsolutePath());
                                ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(hostSo.getAbsolutePath()).toString());
                                includedSoNames.remove(set);
                            }
                        }
                    }
                }

            }
            sourceZipFile = new ZipFile(pluginDownLoadLibs);
            // A caller that already ran checkPluginAbi can pass its map here; null means scan the
            // archive now.
            if (soFilesMap == null) {
                soFilesMap = scanAbiEntries(sourceZipFile);
            }
            // Because an empty map gives false, a plugin with no recognized libraries leaves
            // toExtract null and returns below without extracting.
            boolean hasAbiEntries = hasAbiEntries(soFilesMap, currentAbi);
            ZeusLogger.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(hasAbiEntries).append(StringDecoder.decode("", "")).append(packageName).toString());
            if (hasAbiEntries) {
                if (soFilesMap == null || soFilesMap.isEmpty()) {
                    //all abis are supported
                } else {
                    // Each branch calls addEntriesForAbi in a fixed order; the first ABI listed
                    // has priority when two ABIs ship a library with the same file name.
                    toExtract = new LinkedList<>();
                    Set<String> includedSoFileNames = new HashSet<>();
                    String abi = currentAbi;
                    // each abi also takes the libraries of the abis compatible with it
                    if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    } else if (abi.equals(StringDecoder.decode("", ""))) {
                        addEntriesForAbi(soFilesMap, StringDecoder.decode("", ""), toExtract, includedSoFileNames);
                    }
                }
            }
            // Nothing to extract. The log fires only when the ABI was supported but no entries
            // were collected for it.
            if (toExtract == null || toExtract.isEmpty()) {
                if (hasAbiEntries) {
                    ZeusLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(packageName)));
                }
                return;
            }
            // The directory must exist before extractEntry opens output files inside it.
            if (!targetPluginLibDir.exists()) {
                targetPluginLibDir.mkdirs();
            }
            // Entries are extracted in precedence order; the first entry that still fails after
            // its retries stops the rest and propagates.
            for (ZipEntry e : toExtract) {
                extractEntry(sourceZipFile, e, targetPluginLibDir);
            }
        } finally {
            // An IOException from close propagates, and it replaces any exception already thrown
            // from the try block.
            if (sourceZipFile != null) {
                sourceZipFile.close();
            }
        }

    }

}
