package com.garnevex.yitulistenbookapp.base.util

import java.io.File

/**
 * File helpers of the clear-cache screen: folder sizes and deletes.
 */
object FileUtil {
    /** Bytes of all files under file (or of file itself). */
    fun getFolderSize(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** Deletes path, a file or a folder with everything in it. */
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }

    /** Deletes everything in the folder path; the folder itself too when deleteThisPath. */
    fun deleteFolderFile(path: String, deleteThisPath: Boolean) {
        val folder = File(path)
        if (deleteThisPath) folder.deleteRecursively() else folder.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Deletes every file under dir except keep (a path relative to dir, or absolute). */
    fun deleteFileExcept(dir: String, keep: String) {
        val kept = File(keep).let { if (it.isAbsolute) it else File(dir, keep) }.canonicalFile
        File(dir).walkBottomUp().filter { it.canonicalFile != kept && it.canonicalPath != File(dir).canonicalPath }
            .forEach { if (it.isFile || it.listFiles().isNullOrEmpty()) it.delete() }
    }
}
