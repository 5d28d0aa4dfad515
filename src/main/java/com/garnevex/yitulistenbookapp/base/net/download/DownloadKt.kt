/*
 * Turns a streaming Retrofit response into a Flow of DownloadStatus that runs on the IO
 * dispatcher. The destination is chosen from an IDownloadBuild before any bytes are read. The body
 * is then copied in 200 KB chunks, with a progress event after each write. On success all streams
 * are closed and one success event carries the destination Uri.
 */
@file:JvmName("DownloadKt")

package com.garnevex.yitulistenbookapp.base.net.download

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

fun Response<ResponseBody>?.download(build: IDownloadBuild, path: String? = null): Flow<DownloadStatus> = flow {
    val response = this@download
    // A null receiver ends the flow without emitting anything.
    if (response == null) return@flow
    val responseBody = response.body()
    if (responseBody == null) {
        emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
        return@flow
    }

    val maxLength = responseBody.contentLength()
    // A missing content type is rendered as "null", so a generated name would then end in ".null".
    val contentType = "${responseBody.contentType()}"
    val inputStream = responseBody.byteStream()

    // If the destination cannot be opened, the input stream is closed before the error is emitted.
    val info: DownloadInfo = try {
        downloadBuildToOutputStream(build, contentType, path)
    } catch (e: Exception) {
        inputStream.close()
        emit(DownloadStatus.DownloadError(e))
        return@flow
    }
    val outputStream = info.ops
    if (outputStream == null) {
        inputStream.close()
        emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
        return@flow
    }

    val data = ByteArray(1024 * 200)
    var total = 0
    var count: Int
    val bufIn = BufferedInputStream(inputStream, 1024 * 200)

    try {
        while (bufIn.read(data, 0, data.size).also { count = it } != -1) {
            outputStream.write(data, 0, count)
            total += count
            // With a 1000-byte body and a first read of 200 bytes, process is 0.2. When OkHttp
            // reports -1 for an unknown length, that -1 is passed into every event.
            emit(
                DownloadStatus.DownloadProcess(
                    total.toLong(),
                    maxLength,
                    total.toFloat() / maxLength
                )
            )
        }
    } catch (e: Exception) {
        // All three streams are closed before the error is emitted. A collector that stopped or was
        // cancelled gets its exception back and nothing more is emitted.
        bufIn.close()
        outputStream.close()
        inputStream.close()
        if (e is CancellationException) throw e
        emit(DownloadStatus.DownloadError(RuntimeException("下载出错", e)))
        return@flow
    }

    bufIn.close()
    outputStream.close()
    inputStream.close()
    // A Uri is set only by the content-resolver branch; both file branches set file instead.
    if (info.uri != null) {
        emit(DownloadStatus.DownloadSuccess(info.uri))
    } else {
        val uri = Uri.fromFile(info.file)
        emit(DownloadStatus.DownloadSuccess(uri))
    }
}.flowOn(Dispatchers.IO)

/**
 * The destination is chosen in this order: a fixed downloadFile, then the Uri from getUri, then a
 * generated file. getUri is called even when downloadFile is set. FileOutputStream truncates an
 * existing file.
 */
@Suppress("DEPRECATION")
@Throws(FileNotFoundException::class)
private fun downloadBuildToOutputStream(
    build: IDownloadBuild,
    contentType: String,
    packagePath: String?
): DownloadInfo {
    val context = build.context
    val uri: Uri? = build.getUri(contentType)

    val info: DownloadInfo

    when {
        build.downloadFile != null -> {
            val file = build.downloadFile!!
            info = DownloadInfo(FileOutputStream(file), file)
        }

        uri != null -> {
            info = DownloadInfo(context.contentResolver.openOutputStream(uri), uri = uri)
        }

        else -> {
            var fileName: String? = build.fileName
            if (fileName.isNullOrBlank()) {
                // Millis 12345 with type image/png gives "12345.png".
                fileName = System.currentTimeMillis().toString() + "." +
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
            }
            // A null packagePath falls back to app-private storage, and a missing directory makes
            // FileOutputStream throw.
            val dir = packagePath ?: "${context.filesDir}"
            val desFile = File(dir, fileName)
            info = DownloadInfo(FileOutputStream(desFile), file = desFile)
        }
    }
    return info
}
