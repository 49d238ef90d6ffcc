/*
 * Builds and creates the directory tree that holds plugin files under the app's private files
 * directory, along with internal, external and download directories. Most plugin getters go
 * through buildPath, which starts at the lazily created root, appends the package name, a version
 * segment and further decoded names, and creates every missing level. The version segment is a
 * decoded prefix followed by the number, so version 12 becomes that prefix plus "12". The paths
 * for the installed package, its temporary copy and the optimised output are all derived from
 * these directories, so changing one segment moves several files together.
 */
package com.bytedance.pangle.abi;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PathNames;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.dexopt.DexFileHelper;
import com.bytedance.pangle.util.RomUtils;

import java.io.File;

import strings.StringDecoder;

/**
 * 存储路径管理类
 */
public final class StoragePaths {

    /**
     * 内部存储目录
     */
    private static File internalDir;

    /**
     * 插件根目录
     */
    private static File rootDir;

    /**
     * Cached after the first getDownloadDir call, so later changes to the setting in GlobalParam
     * are not picked up.
     */
    private static File downloadRootDir;

    /**
     * 返回内部存储路径
     */
    public static String getInternalDir() {
        Context context = Zeus.getAppApplication();
        // Built once; later calls only make sure the directory still exists.
        if (internalDir == null) {
            internalDir = new File(context.getFilesDir(),
                    new StringBuilder(StringDecoder.decode("", "")).append(PathNames
                            .internalDirSuffix).toString());
        }
        return ensureDir(internalDir);
    }

    /**
     * get external files's Dir
     */
    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        try {
            // External storage is used only when its state string equals the decoded expected
            // value. When it does not, when getExternalFilesDir returns null, or on an exception,
            // the method returns null.
            if (StringDecoder.decode("", "").equals(Environment
                    .getExternalStorageState())) {
                File file = context.getExternalFilesDir(new StringBuilder(StringDecoder.decode("", ""))
                        .append(PathNames.downloadDirSuffix)
                        .toString());
                if (file != null) {
                    return ensureDir(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 懒加载并创建根目录
     */
    private static void ensureRootDir() {
        // The root is created once, when first needed; buildPath and getPluginPath both call this
        // before they read rootDir.
        if (rootDir == null) {
            Context context = Zeus.getAppApplication();
            rootDir = new File(context.getFilesDir(),
                    new StringBuilder(StringDecoder.decode("", "")).append(PathNames.rootDirSuffix).toString());
            ensureDir(rootDir);
        }
    }

    /**
     * 获取指定插件和版本的优化存储路径
     */
    public static String getPluginOptDir(String pluginPkgName, int pluginVer) {
        String pluginRoot = buildPath(pluginPkgName,
                StringDecoder.decode("", "").concat(String.valueOf(pluginVer)),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        // buildPath creates the directories up to pluginRoot; the last child appended here is only
        // named, not created.
        return new File(pluginRoot, StringDecoder.decode("", "")).getPath();
    }

    /**
     * 获取插件的存储路劲
     */
    public static String getPluginRootDir(String pluginPkgName, int pluginVer) {
        String pluginDir = buildPath(pluginPkgName, StringDecoder.decode("", "").concat(String.valueOf(pluginVer)),
                StringDecoder.decode("", ""));
        return new File(pluginDir).getPath();
    }

    /**
     * get plugin native lib dir
     */
    public static String getPluginNativeDir(String packageName, int pluginVersion) {
        String pluginNativePath = buildPath(packageName,
                StringDecoder.decode
                        ("", "")
                        .concat(String.valueOf(pluginVersion)),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        // buildPath has already created and returned this path, so wrapping it in a File just
        // gives back the same string.
        return new File(pluginNativePath).getPath();
    }

    /**
     * get plugin so Dir
     */
    public static String getPluginSoDir(String packageName, int pluginVersion) {
        // When RomUtils says so, each process gets its own directory at the end of the path, named
        // after the process as DexFileHelper reports it.
        if (RomUtils.useProcessSubDirs()) {
            return buildPath(packageName,
                    StringDecoder.decode("", "").concat(String.valueOf(
                            pluginVersion)),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    DexFileHelper.getProcessName());
        }
        return buildPath(packageName, StringDecoder.decode("", "").concat(String.valueOf(pluginVersion)),
                StringDecoder.decode("", ""));
    }

    /**
     * builder Path
     */
    private static String buildPath(String... paths) {
        ensureRootDir();
        File parent = rootDir;
        if (paths.length > 0) {
            for (String path : paths) {
                // Null or empty segments are skipped, so no empty level appears in the path; with
                // no usable segments the root itself is returned.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // For the arguments "pkg" and the version segment for 3, the result is the root,
                // then pkg, then that segment.
                parent = new File(parent, path);
            }
        }
        return ensureDir(parent);
    }

    /**
     * get plugin base data dir
     */
    public static String getPluginDir(String packageName, int pluginVersion) {
        return buildPath(packageName, StringDecoder.decode("", "").concat(String.valueOf(pluginVersion)),
                StringDecoder.decode("", ""));
    }

    /**
     * get plugin lib Dir
     */
    public static String getPluginLibDir(String packageName, int pluginVersion) {
        String libDir = buildPath(packageName, StringDecoder.decode("", "").concat
                (String.valueOf(pluginVersion)), StringDecoder.decode("", ""));
        // buildPath creates only the parent directory; the final child is just named.
        return new File(libDir, StringDecoder.decode("", "")).getPath();
    }

    /**
     * get plugin dex Dir
     */
    public static String getPluginDexDir(String packageName, int pluginVersion) {
        // Same per-process split as for the so directory, but with one fewer fixed level before
        // the process name.
        if (RomUtils.useProcessSubDirs()) {
            return buildPath(packageName, StringDecoder.decode("", "").concat(String.valueOf(pluginVersion)),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    DexFileHelper.getProcessName());
        }
        return buildPath(packageName, StringDecoder.decode("", "").concat(String.valueOf(pluginVersion)),
                StringDecoder.decode("", ""));
    }

    /**
     * 返回下载目录：优先使用GlobalParam中设置的目录
     */
    public static String getDownloadDir() {
        Context context = Zeus.getAppApplication();
        if (downloadRootDir == null) {
            // A directory set in GlobalParam wins; the files-directory default is used only when
            // that is null.
            downloadRootDir = GlobalParam.getInstance().getDownloadDir();
            if (downloadRootDir == null) {
                downloadRootDir = new File(context.getFilesDir(),
                        new StringBuilder(StringDecoder.decode("", "")).append(PathNames.downloadDirSuffix)
                                .toString());
            }
        }
        return ensureDir(downloadRootDir);
    }


    /**
     * 获取指定插件和版本的路径（不创建目录）
     */
    public static String getPluginPath(String pluginPkgName, int pluginVer) {
        // Unlike buildPath, this only builds the path string and does not create the plugin
        // directories, though the root itself is still created.
        ensureRootDir();
        File parent = rootDir;
        final String[] paths = new String[]{pluginPkgName, StringDecoder.decode("", "").concat(String.valueOf(pluginVer))};

        if (paths.length > 0) {
            for (String path : paths) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                parent = new File(parent, path);
            }
        }
        return parent != null ? parent.getPath() : null;
    }

    /**
     * 返回根目录下指定子路径，并确保其存在
     */
    public static String resolveRootPath(String path) {
        // The single path may contain separators; File resolves it under the root, and mkdirs then
        // creates every level.
        return buildPath(new String[]{path});
    }

    /**
     * 获取插件缓存路径
     */
    public static String getPluginCacheDir(String pluginPkgName, int pluginVer) {
        String cacheDir = buildPath(pluginPkgName, StringDecoder.decode("", "").concat
                (String.valueOf(pluginVer)), StringDecoder.decode("", ""));
        return cacheDir;
    }

    /**
     * The plugin's installed package file
     */
    public static String getApkPath(String pluginPkgName, int pluginVer) {
        // Calling this creates the plugin directory as a side effect, but not the file itself.
        return new File(getPluginDir(pluginPkgName, pluginVer), "base.apk").getPath();
    }

    /**
     * A copy of the package that the system optimises as a secondary dex
     */
    public static String getTempApkPath(String pluginPkgName, int pluginVer) {
        // Lives in the cache directory rather than the plugin directory, so the same file name
        // does not collide with the installed package.
        return new File(getPluginCacheDir(pluginPkgName, pluginVer), "base.apk").getPath();
    }

    /**
     * Where the system writes the optimised copy
     */
    public static String getTempOatDir(String pluginPkgName, int pluginVer) {
        // The oat child is not created here; only the cache directory above it is.
        return new File(getPluginCacheDir(pluginPkgName, pluginVer), "oat").getPath();
    }

    public static String getOatSourcePath(String pluginPkgName, int pluginVer) {
        // Source path: inside the temporary oat directory, named by DexFileHelper.getFileName
        // applied to the temporary package path.
        return new File(getTempOatDir(pluginPkgName, pluginVer),
                DexFileHelper.getFileName(getTempApkPath(pluginPkgName, pluginVer))).getPath();
    }

    public static String getOatTargetPath(String pluginPkgName, int pluginVer) {
        // Target path: inside the opt directory, named by the same helper applied to the installed
        // package path; both package paths end in base.apk.
        return new File(getPluginOptDir(pluginPkgName, pluginVer),
                DexFileHelper.getFileName(getApkPath(pluginPkgName, pluginVer))).getPath();
    }

    /**
     * 确保文件目录存在
     */
    private static String ensureDir(File file) {
        if (file != null) {
            // The result of mkdirs is ignored, so the path is returned even when creation fails.
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
        return null;
    }

}
