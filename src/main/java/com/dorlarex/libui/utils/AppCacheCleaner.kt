/*
 * Finds and removes reclaimable files on shared external storage: preset app folders, per-app
 * cache folders found by scanning, ad folders, and APK files indexed by MediaStore. scanAllCaches
 * runs the three loaders in parallel on the IO dispatcher and sorts each result by size. It
 * reports a grand total and every path through onComplete, then one second later pushes each
 * sorted list into the matching global callback field. Sizes come from a recursive walk in
 * directorySize, and groups of zero bytes are dropped. The delete functions take paths or ApkFile
 * entries from those results and remove them through java.io.File or the ContentResolver, calling
 * onComplete when done.
 */
package com.dorlarex.libui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.widget.a_2
import androidx.fragment.app.FragmentActivity
import concat.StringConcat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import strings.StringDecoder

object AppCacheCleaner {
    
    // 全局回调引用
    @get:JvmStatic
    var tertiaryCallback: ((List<CacheGroup>) -> Unit)? = null
    
    /**
     * These three fields are read only once per scan, one second after onComplete, and a null
     * field is skipped. They receive the preset-folder and loadTbsCaches groups (tertiary), the
     * scanned-folder and ad groups (primary) and the APK list (secondary).
     */
    @JvmField
    var primaryCallback: ((List<CacheGroup>) -> Unit)? = null
    
    @JvmField
    var secondaryCallback: ((List<ApkFile>) -> Unit)? = null
    
    /**
     * 扫描所有手机上的缓存
     */
    @JvmStatic
    suspend fun scanAllCaches(
        activity: FragmentActivity,
        onComplete: (Long, List<String>) -> Unit
    ) {
        // Everything below, including onComplete and the three field callbacks, runs on an IO
        // thread, so a callback that touches views must switch to the main thread itself.
        withContext(Dispatchers.IO) {
            // 1. 异步加载各类缓存
            val tertiaryAppsDeferred = async { loadTertiaryApps(activity) }
            val primaryAppsDeferred = async { scanCaches(activity) }
            // The three loaders run concurrently. Awaiting them in a fixed order still waits for
            // all three before summing.
            val secondaryApksDeferred = async { queryApkFiles(activity) }

            // 2. 按大小降序排序
            val sortedTertiaryApps = tertiaryAppsDeferred.await().sortedByDescending { it.size }
            val sortedPrimaryApps = primaryAppsDeferred.await().sortedByDescending { it.size }
            // Example: preset groups of 300 and 200 bytes, one scanned group of 100 and one APK of
            // 50 give a total of 650. The paths are listed as the 300-byte group's, then the
            // 200-byte group's, then the 100-byte group's, then the APK path.
            val sortedSecondaryApks = secondaryApksDeferred.await().sortedByDescending { it.size }

            // 3. 总计缓存
            val totalCacheSize = sortedTertiaryApps.sumOf { it.size } +
                    sortedPrimaryApps.sumOf { it.size } +
                    sortedSecondaryApks.sumOf { it.size }

            // 4. 组装路径
            val allPaths = sortedTertiaryApps.map { it.paths }.flatten() +
                    sortedPrimaryApps.map { it.paths }.flatten() +
                    sortedSecondaryApks.map { it.path }

            // 5. 回调总大小和路径
            onComplete(totalCacheSize, allPaths)

            // 6. 延迟1秒后回调各类缓存列表
            delay(1000)
            // The coroutine stays suspended during the delay, so scanAllCaches returns only after
            // all three field callbacks have run.
            tertiaryCallback?.invoke(sortedTertiaryApps)
            primaryCallback?.invoke(sortedPrimaryApps)
            secondaryCallback?.invoke(sortedSecondaryApks)
        }
    }
    
    
    /**
     * 删除指定路径的缓存
     */
    suspend fun deletePaths(paths: List<String>, onComplete: () -> Unit) {
        withContext(Dispatchers.IO) {
            // Paths that no longer exist are skipped without error, so a duplicate path is simply
            // passed over the second time.
            paths.forEach { path ->
                val file = File(path)
                if (file.exists()) {
                    // The try sits inside the loop, so an exception on one path is printed and the
                    // remaining paths are still processed.
                    try {
                        if (file.isDirectory) {
                            deleteDirectory(file)
                        } else {
                            // The Boolean from delete is ignored, so a file that cannot be removed
                            // stays without any signal to the caller.
                            file.delete()
                            println(StringDecoder.decode("", "") + file.name + StringDecoder.decode("", ""))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs once after every path has been tried, regardless of individual failures.
            onComplete()
        }
    }
    
    /**
     * 加载预设缓存目录及 TBS 缓存
     */
    suspend fun loadTertiaryApps(context: Context): List<CacheGroup> = withContext(Dispatchers.IO) {
        // Each preset entry is measured in its own coroutine. Its directories are relative to the
        // external storage root, which sizeOf supplies as the parent.
        val preCaches = PreCacheType.values().map { preCache ->
            async {
                var size = 0L
                for (directory in preCache.directories) {
                    // Missing directories add 0, so a 1024-byte directory plus an absent one give
                    // 1024.
                    size += sizeOf(path = directory)
                }
                // Null when the package is not installed. The group is kept anyway, only without
                // an icon.
                val icon = getAppIcon(context, preCache.packageName)
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                CacheGroup(
                    label = preCache.label,
                    size = size,
                    formattedSize = CalendarUtils.formatFileSize(size),
                    paths = preCache.directories.map { File(externalStorageDirectory, it).path },
                    icon = icon
                )
            }
        }.awaitAll().filter { it.size > 0L }
        // Groups from loadTbsCaches come first, then the nonzero preset groups. scanAllCaches
        // re-sorts them by size afterwards.
        loadTbsCaches(context) + preCaches
    }
    
    /**
     * 递归计算目录大小
     */
    suspend fun directorySize(parent: File, directoryName: String): Long = withContext(Dispatchers.IO) {
        val targetDir = File(parent, directoryName)
        var size = 0L
        // A missing path or a plain file yields 0 rather than an error.
        if (!targetDir.exists() || !targetDir.isDirectory) return@withContext size
        
        // listFiles returns null for an unreadable directory, which also counts as 0.
        val files = targetDir.listFiles() ?: return@withContext size
        for (file in files) {
            size += if (file.isDirectory) {
                // file.parentFile is targetDir here, so the recursion descends exactly one level.
                // The storage-root fallback applies only if no parent can be derived.
                directorySize(file.parentFile ?: Environment.getExternalStorageDirectory(), file.name)
            } else {
                file.length()
            }
        }
        size
    }

    /**
     * 计算目录大小（默认相对外部存储根目录）
     */
    suspend fun sizeOf(parent: File = Environment.getExternalStorageDirectory(), path: String): Long =
        directorySize(parent, path)
    
    /**
     * 删除目录及内容
     */
    private fun deleteDirectory(directory: File) {
        // Children are removed first because File.delete fails on a non-empty directory. If the
        // listing is null, only the directory delete is attempted.
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                deleteDirectory(file)
            } else {
                file.delete()
            }
        }
        directory.delete()
    }

    /**
     * 删除文件夹及其内容
     */
    fun deleteFolder(folder: File) {
        // Unlike deleteDirectory, this uses the standard library helper, and its Boolean result is
        // discarded.
        folder.deleteRecursively()
    }

    /**
     * 获取应用名称
     */
    fun getAppLabel(context: Context, packageName: String): String? = try {
        val packageManager = context.packageManager
        // Only NameNotFoundException becomes null, and both scanners drop a folder whose name
        // yields null. Any other exception propagates.
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * 获取应用图标
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * 扫描各种缓存
     */
    suspend fun scanCaches(context: Context): List<CacheGroup> = withContext(Dispatchers.IO) {
        // The scan root is a fixed folder under external storage. If it is absent, the function
        // returns an empty list before the ad folders are measured too.
        val applicationsDir = File(Environment.getExternalStorageDirectory(), StringDecoder.decode("", ""))
        if (!applicationsDir.exists() || !applicationsDir.isDirectory) return@withContext emptyList()
        
        // 1. 各应用目录下的图片缓存
        val packageCaches = applicationsDir.listFiles()
            ?.map { mPackage ->
                async {
                    // An entry is kept only if it is a directory, holds the fixed cache subfolder
                    // with the fixed image subfolder inside, and its name resolves to an installed
                    // app's label. Any failed check returns null, and filterNotNull removes it.
                    if (!mPackage.isDirectory) return@async null
                    val cacheRoot = File(mPackage, StringDecoder.decode("", ""))
                    if (!cacheRoot.exists() || !cacheRoot.isDirectory) return@async null
                    
                    val imageCacheDir = File(cacheRoot, StringDecoder.decode("", ""))
                    if (!imageCacheDir.exists() || !imageCacheDir.isDirectory) return@async null
                    
                    val appLabel = getAppLabel(context, mPackage.name)
                        ?: return@async null
                    // Only the inner image folder is measured and listed as the path, not the
                    // whole cache root.
                    val size = directorySize(cacheRoot, imageCacheDir.name)
                    CacheGroup(
                        label = a_2.a("", "", StringConcat.of(appLabel)),
                        size = size,
                        formattedSize = CalendarUtils.formatFileSize(size),
                        paths = listOf(imageCacheDir.path),
                        icon = null
                    )
                }
            }
            ?.awaitAll()
            ?.filterNotNull()
            ?.filter { it.size > 0L }
            ?: emptyList()
        
        // 2. 广告缓存目录
        val adCaches = AdCacheType.values().map { adCache ->
            async {
                // Both the size and the stored path are resolved against the external storage
                // root, so deletion later targets the folder that was measured.
                val size = sizeOf(path = adCache.path)
                CacheGroup(
                    label = adCache.label,
                    size = size,
                    formattedSize = CalendarUtils.formatFileSize(size),
                    paths = listOf(File(Environment.getExternalStorageDirectory(), adCache.path).path),
                    icon = null
                )
            }
        }.awaitAll().filter { it.size > 0L }
        
        packageCaches + adCaches
    }
    
    /**
     * 加载 TBS 缓存
     */
    suspend fun loadTbsCaches(context: Context): List<CacheGroup> = withContext(Dispatchers.IO) {
        // Each subdirectory name of this folder is treated as a package name.
        val tbsDirectory = File(Environment.getExternalStorageDirectory(), StringDecoder.decode("", ""))
        if (!tbsDirectory.exists() || !tbsDirectory.isDirectory) return@withContext emptyList()
        
        val files = tbsDirectory.listFiles() ?: return@withContext emptyList()
        files.map { mFile ->
            async {
                if (!mFile.isDirectory) return@async null
                val packageName = mFile.name
                val appLabel = getAppLabel(context, packageName)
                    ?: return@async null
                // Unlike the preset groups, a folder whose package has no label or no icon is
                // skipped entirely.
                val appIcon = getAppIcon(context, packageName)
                    ?: return@async null
                // Measures tbsDirectory/packageName, the same folder that goes into paths.
                val size = directorySize(tbsDirectory, packageName)
                val paths = listOf(File(tbsDirectory, packageName).path)
                CacheGroup(
                    label = a_2.a("", "", StringConcat.of(appLabel)),
                    size = size,
                    formattedSize = CalendarUtils.formatFileSize(size),
                    paths = paths,
                    icon = appIcon
                )
            }
        }.awaitAll().filterNotNull().filter { it.size > 0L }
    }

    /**
     * 查询 APK 文件
     */
    suspend fun queryApkFiles(context: Context): List<ApkFile> = withContext(Dispatchers.IO) {
        // Stays empty when the query returns null.
        val files = mutableListOf<ApkFile>()
        
        val projection = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        
        // 匹配的目录
        MediaFolderSource.paths()
        // Public Downloads and Documents paths, with null entries dropped so every selection
        // argument is a real string.
        val selectionArgs = MediaFolderSource.paths().filterNotNull().toTypedArray()
        
        // 每个目录对应一个占位条件
        val placeholders = selectionArgs.joinToString { StringDecoder.decode("", "") }
        // One decoded placeholder piece is appended per folder, joined by the default ", "
        // separator and closed with ")". With two folders there are two pieces, matching the two
        // selectionArgs.
        val selection = StringDecoder.decode("", "") + placeholders + ")"
        
        // 查询方式兼容 Android 10+ / 以下
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
        } else {
            MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
        }
        
        val sortOrder = StringDecoder.decode("", "")
        
        // use closes the cursor even if reading a row throws. getColumnIndexOrThrow fails the
        // whole call if any of the four columns is missing.
        context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            val nameCol = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
            val sizeCol = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
            val pathCol = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
            val dateCol = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
            
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameCol)
                val size = cursor.getLong(sizeCol)
                val formattedSize = CalendarUtils.formatFileSize(size)
                val path = cursor.getString(pathCol)
                val date = cursor.getLong(dateCol)

                // Rows keep the cursor's sort order, and scanAllCaches re-sorts them by size.
                files.add(ApkFile(name, size, formattedSize, path, date))
            }
        }
        files
    }

    /**
     * 删除 MediaStore 文件路径列表
     */
    @JvmStatic
    suspend fun deleteApkFiles(
        activity: FragmentActivity,
        apkFiles: List<ApkFile>,
        onComplete: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // An empty list completes at once without touching the resolver.
            if (apkFiles.isEmpty()) {
                onComplete()
                return@withContext
            }

            val resolver = activity.contentResolver
            val results = mutableListOf<Boolean>()

            // 查询方式兼容 Android 10+ / 以下
            val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
            } else {
                MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
            }

            // 尝试执行删除
            for (apkFile in apkFiles) {
                val selection = StringDecoder.decode("", "")
                // Each file is matched by its path as the only selection argument, and the Boolean
                // records whether any row was removed. An exception from delete leaves the loop
                // before onComplete is called.
                results.add(resolver.delete(queryUri, selection, arrayOf(apkFile.path)) > 0)
            }

            // 删除完成后回调
            onComplete()
        }
    }

    /**
     * Directories are deleted on disk, files through MediaStore by path, then onComplete runs once
     * on the IO thread. An empty list completes immediately.
     */
    suspend fun deletePathsViaContentResolver(
        paths: List<String>,
        activity: FragmentActivity,
        onComplete: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (paths.isEmpty()) {
                onComplete()
                return@withContext
            }
            
            val resolver = activity.contentResolver
            val deleteResults = mutableListOf<Boolean>()
            
            // 查询方式兼容 Android 10+ / 以下
            val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
            } else {
                MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
            }
            
            // 执行删除：目录直接删除，文件通过 MediaStore 删除
            for (path in paths) {
                val file = File(path)
                if (file.isDirectory) {
                    deleteFolder(file)
                    // A directory is recorded as deleted whatever deleteRecursively returns.
                    deleteResults.add(true)
                    continue
                }
                // A file MediaStore does not know matches no row, so it stays on disk and is
                // recorded as false.
                val deletedRows = resolver.delete(queryUri, StringDecoder.decode("", ""), arrayOf(path))
                deleteResults.add(deletedRows > 0)
            }

            onComplete()
        }
    }

    /** One group of cache folders (an app's, or a known cache folder). */
    data class CacheGroup(
        val label: String,
        val size: Long,
        val formattedSize: String,
        val paths: List<String>,
        val icon: Drawable?
    )

    /** An APK file found on the device. */
    data class ApkFile(
        val name: String,
        val size: Long,
        val formattedSize: String,
        val path: String,
        val date: Long
    )

    /** Cache folders of known apps, relative to the external storage root. */
    enum class PreCacheType(val label: String, val packageName: String, val directories: List<String>) {
        /**
         * Each directory is relative to the external storage root. loadTertiaryApps sums their
         * sizes and takes the icon from packageName.
         */
        WEIXIN("WeChat", "com.tencent.mm", listOf("tencent/MicroMsg/xlog", "tencent/MicroMsg/crash"))
    }

    /** Ad caches, relative to the external storage root. */
    enum class AdCacheType(val label: String, val path: String) {
        /**
         * scanCaches resolves path against the external storage root for both sizing and the
         * stored deletion path.
         */
        AD_DOWNLOADS("Ad downloads", "Download/ad")
    }

    /** The folders whose APK files are looked up. */
    object MediaFolderSource {
        /**
         * Recomputed on every call. A null public directory stays null in the list until
         * queryApkFiles filters it out.
         */
        fun paths(): List<String?> = listOf(Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS)
            .map { Environment.getExternalStoragePublicDirectory(it)?.path }
    }
}
