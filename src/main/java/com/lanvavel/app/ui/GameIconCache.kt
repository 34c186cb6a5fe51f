/*
 * Loads app icons as bitmaps and caches them in two places: an LRU of up to 24 entries in memory,
 * and PNG files under cacheDir/game_icons. The key joins package name, version code and last
 * update time, so an app update produces a new key and a new file, and older files are later
 * pruned. load runs on the IO dispatcher and returns null on any exception. invalidate removes one
 * package's memory entries, found through keysByPackage, and its files, matched by file-name
 * prefix.
 */
package com.lanvavel.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.LruCache
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GameIconCache {
    /**
     * LruCache counts entries here, not bytes, since sizeOf is not overridden.
     */
    private val memory = LruCache<String, Bitmap>(24)
    /**
     * Records every key created for a package so invalidate can evict those entries from memory.
     */
    private val keysByPackage = ConcurrentHashMap<String, MutableSet<String>>()

    suspend fun load(context: Context, packageName: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else {
                @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
            }
            val key = "$packageName-$version-${packageInfo.lastUpdateTime}"
            // A memory hit returns before any disk access.
            memory[key]?.let { return@withContext it }
            val directory = File(context.cacheDir, "game_icons").apply { mkdirs() }
            // The name is the sanitized package name, a hyphen and the 64-hex-digit SHA-256 of the
            // key, so invalidate can match on the prefix alone.
            val file = File(directory, "${packageName.replace(Regex("[^A-Za-z0-9._-]"), "_")}-${MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }}.png")
            val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.path) else {
                // Returns null when the package has no applicationInfo.
                val iconDrawable = packageInfo.applicationInfo?.loadIcon(context.packageManager) ?: return@withContext null
                (iconDrawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888).also { created ->
                    iconDrawable.setBounds(0, 0, created.width, created.height)
                    iconDrawable.draw(Canvas(created))
                }
            }
            if (!file.exists()) file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
            // Keeps the 80 most recently modified files and deletes the rest.
            directory.listFiles()?.sortedByDescending { it.lastModified() }?.drop(80)?.forEach { it.delete() }
            memory.put(key, bitmap)
            keysByPackage.getOrPut(packageName) { ConcurrentHashMap.newKeySet() }.add(key)
            // Then deletes the oldest files until the directory holds at most 32 MiB.
            trimDisk(directory, 32L * 1024L * 1024L)
            bitmap
        }.getOrNull()
    }

    fun invalidate(context: Context, packageName: String) {
        keysByPackage.remove(packageName)?.forEach(memory::remove)
        // Uses the same sanitization as load, so the prefixes match the stored file names.
        val prefix = packageName.replace(Regex("[^A-Za-z0-9._-]"), "_") + "-"
        File(context.cacheDir, "game_icons").listFiles()?.filter { it.name.startsWith(prefix) }?.forEach { it.delete() }
    }

    // Deletes the oldest files until the directory fits within maximumBytes.
    private fun trimDisk(directory: File, maximumBytes: Long) {
        val files = directory.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: mutableListOf()
        var total = files.sumOf { it.length() }
        while (total > maximumBytes && files.isNotEmpty()) {
            val file = files.removeAt(0)
            total -= file.length()
            file.delete()
        }
    }
}
