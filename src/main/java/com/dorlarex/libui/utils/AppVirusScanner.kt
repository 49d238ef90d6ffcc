/*
 * Lists installed applications with an estimate of their storage use, and checks each APK's digest
 * against a bundled SQLite table of known threats. loadInstalledApps builds AppInfo records in
 * parallel. scanApps then hashes each record's path through getFileMd5 and looks the digest up
 * with queryVirusType. Before each lookup, copyVirusDatabase makes sure the asset database has
 * been copied to disk. scanApps returns marked copies of the flagged records and leaves the input
 * list unchanged.
 */
package com.dorlarex.libui.utils

import android.content.Context
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabase
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object AppVirusScanner {

    /**
     * Holds one installed app. isVirus and virusType are mutable so scanApps can set them on a
     * copy after the scan; every other field is fixed when the app is loaded.
     */
    data class AppInfo(
        val appName: String,
        val appIcon: Drawable,
        val totalSize: Long,
        val packageName: String,
        val path: String,
        var isVirus: Boolean = false,
        var virusType: String = "",
        val versionName: String
    )

    /**
     * Sums file lengths recursively and returns 0 for a missing path. A directory whose listing
     * fails (listFiles returns null) adds nothing. For example, a folder holding a 10-byte file
     * and a subfolder with a 5-byte file yields 15.
     */
    fun getDirectorySize(directory: File): Long {
        var size: Long = 0
        if (directory.exists()) {
            directory.listFiles()?.forEach { file ->
                size += if (file.isDirectory) {
                    getDirectorySize(file)
                }else{
                    file.length()
                }
            }
        }
        return size
    }
    /**
     * Streams the file into the digest in 1 KB chunks and returns lowercase hex. Any failure, such
     * as a missing file or an unknown algorithm, is printed and yields null, which queryVirusType
     * treats as no match.
     */
    fun getFileMd5(path: String) : String?{
        try {
            val digest = MessageDigest.getInstance(StringKeys.StringDecoder.decode("", ""))
            val file = File(path)
            val fis = FileInputStream(file)
            val buffer = ByteArray(1024)
            var len = -1
            while (fis.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            fis.close()
            val bytes = digest.digest()
            return StringBuilder().apply {
                bytes.forEach { byte ->
                    var temp = Integer.toHexString(0xFF and byte.toInt())
                    if (temp.length == 1) {
                        temp = "0$temp"
                    }
                    append(temp)
                }
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun queryVirusType(context: Context, md5: String?, packageName: String, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : String? = withContext(ioDispatcher){
        if(null == md5){
            return@withContext null
        }
        // The database path is built around the package name passed in. scanApps passes the
        // caller's own package, so every lookup shares one copy of the file.
        val dbUrl = "${StringKeys.StringDecoder.decode("", "")}$packageName${StringKeys.StringDecoder.decode("", "")}"
        // Must run before openDatabase. If the asset cannot be opened, no file exists, and the
        // open below throws SQLiteCantOpenDatabaseException; that is caught and the result stays
        // null.
        copyVirusDatabase(context,dbUrl,ioDispatcher)
        var virusCate : String? = null
        try {
            val virusDb : SQLiteDatabase = SQLiteDatabase.openDatabase(dbUrl,null,SQLiteDatabase.OPEN_READONLY)
            val cursor = virusDb.rawQuery(StringKeys.StringDecoder.decode("", ""), arrayOf(md5))
            // Only the first column of the first matching row is read. A digest with no row leaves
            // virusCate null, which callers read as clean.
            if (cursor.moveToNext()) {
                virusCate = cursor.getString(0)
            }
            cursor.close()
            virusDb.close()
        }catch (e: SQLiteCantOpenDatabaseException){
            e.printStackTrace()
        }
        return@withContext virusCate
    }

    suspend fun copyVirusDatabase(context: Context,dbUrl: String, ioDispatcher: CoroutineDispatcher){
        withContext(ioDispatcher) {
            val file = File(dbUrl)
            // The exists check and the copy share one lock, so parallel lookups from scanApps
            // cannot both see a missing file and write it at the same time.
            synchronized(this@AppVirusScanner) {
                if (!file.exists()) {
                    try {
                        var inputStream: InputStream? = null
                        try {
                            inputStream =
                                context.getAssets().open(StringKeys.StringDecoder.decode("", ""));
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println(StringKeys.StringDecoder.decode("", ""))
                        }
                        // Returning here leaves no file on disk, so the next call attempts the
                        // copy again.
                        if (inputStream == null) return@withContext
                        Log.e(tag, "${StringKeys.StringDecoder.decode("", "")}$inputStream")
                        val outputStream: FileOutputStream = FileOutputStream(file)
                        Log.e(tag, "${StringKeys.StringDecoder.decode("", "")}$outputStream")
                        val buffer = ByteArray(1024)
                        var n = 0
                        // read returns -1 at end of stream, which ends the loop.
                        while (inputStream.read(buffer).also { n = it } > 0) {
                            outputStream.write(buffer, 0, n)
                        }
                        outputStream.flush()
                        outputStream.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    suspend fun loadInstalledApps(activity: FragmentActivity) = withContext(Dispatchers.IO) {
        // Below Android M, an empty list is returned and nothing is scanned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return@withContext listOf<AppInfo>()
        }

        val packageManager = activity.packageManager
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        // 分两步来实现 - 先对包进行过滤
        // 只保留系统应用
        packages.filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 1 }
            .map { packageInfo ->
                async {
                    // Each async block runs on the IO dispatcher, and awaitAll returns the results
                    // in the filtered package order.
                    val apkSize = File(packageInfo.sourceDir).length()
                    val dataSize = File(packageInfo.dataDir).length()
                    val cacheFile = File(activity.getCacheDir(), packageInfo.packageName)
                    val cacheSize = getDirectorySize(cacheFile)


                    val databaseSize = getDirectorySize(File(packageInfo.dataDir, "databases"))
                    // If getPackageInfo throws or versionName is null, the decoded fallback string
                    // is used instead.
                    val versionName = try{
                        packageManager.getPackageInfo(packageInfo.packageName,0)
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }?.versionName ?: StringKeys.StringDecoder.decode("", "")
                    val internalStorage = File(packageInfo.dataDir, StringKeys.StringDecoder.decode("", ""))
                    val internalStorageSize = getDirectorySize(internalStorage)

                    // The total is a plain sum of five measurements. For example, a 40 MB APK, 0
                    // data, 2 MB cache, 1 MB of databases and 3 MB internal storage give 46 MB.
                    val totalSize = apkSize + dataSize + cacheSize + databaseSize + internalStorageSize

                    AppInfo(
                        appName = packageInfo.loadLabel(packageManager).toString(),
                        appIcon = packageInfo.loadIcon(packageManager),
                        totalSize = totalSize,
                        packageName = packageInfo.packageName,
                        path = packageInfo.sourceDir,
                        versionName = versionName
                    )
                }

            }
            // 等待所有异步任务完成并获取结果
            .awaitAll()
    }

    suspend fun scanApps(context: Context, apps: List<AppInfo>, dispatcher: CoroutineDispatcher = Dispatchers.IO) = withContext(dispatcher){
        apps.map { appInfo ->
            async{
                // The copy keeps the caller's AppInfo untouched, and the flags below are set only
                // on the copy.
                val newAppinfo = appInfo.copy()
                val appMd5 = getFileMd5(newAppinfo.path)
                // context.packageName selects the scanner's own database path, not the scanned
                // app's.
                val virusType = queryVirusType(context, appMd5,context.packageName)
                // Any non-null category marks the app, and the final filter drops every record
                // whose lookup returned null.
                newAppinfo.isVirus = virusType != null
                virusType?.let {
                    newAppinfo.virusType = it
                }
                newAppinfo
            }
        }.awaitAll().filter { it.isVirus }
    }

    /**
     * Log tag used by copyVirusDatabase's messages.
     */
    val tag = AppVirusScanner::class.simpleName
}
