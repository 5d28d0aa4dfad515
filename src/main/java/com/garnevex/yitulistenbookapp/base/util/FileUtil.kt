package com.garnevex.yitulistenbookapp.base.util

import java.io.File

/**
 * Sizes and deletion of the app's folders (downloaded audio in filesDir, the cache dir).
 */
object FileUtil {
    /** Deletes everything under dir but the file keep (a path relative to dir, or absolute). */
    fun deleteFileExcept(dir: String, keep: String) {
        val kept = File(keep).let { if (it.isAbsolute) it else File(dir, keep) }.canonicalFile
        fun clear(file: File) {
            if (file.canonicalFile == kept) return
            if (file.isDirectory) file.listFiles()?.forEach { clear(it) }
            if (!kept.path.startsWith(file.canonicalPath + File.separator)) file.delete()
        }
        File(dir).listFiles()?.forEach { clear(it) }
    }

    /** Deletes the file or folder at path with all it holds. */
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }

    /** Bytes held by a file or by all files under a folder. */
    fun getFolderSize(file: File): Long =
        file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** Deletes what the folder at path holds, and the folder itself when deleteThisPath. */
    fun deleteFolderFile(path: String, deleteThisPath: Boolean) {
        val folder = File(path)
        folder.listFiles()?.forEach { it.deleteRecursively() }
        if (deleteThisPath) folder.delete()
    }

    /** A size for the screen: B, KB, MB or GB with two decimals. */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${size}B" else String.format("%.2f%s", value, units[unit])
    }
}
