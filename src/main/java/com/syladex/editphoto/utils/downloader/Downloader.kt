/*
 * Downloads a single URL on a new thread and streams it into a file named after the URL's last
 * path segment inside the chosen directory. Each download call resets the cancel flag and starts a
 * fresh transfer from the first byte. Cancel and pause only raise the flag, which the worker
 * checks between buffer reads. The Builder collects the listener and the directory, and parses the
 * URL when build is called.
 */
package com.syladex.editphoto.utils.downloader

import android.content.Context
import com.obritec.vtpay.util.downloader.IDownload
import com.syladex.editphoto.utils.downloader.core.OnDownloadListener
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlin.concurrent.thread

/** Downloads one URL into a folder on a background thread; pause and resume restart the transfer. */
class Downloader private constructor(
    private val url: URL,
    private val directory: String,
    private val listener: OnDownloadListener?
) : IDownload {
    /**
     * The caller's thread writes this flag and the worker thread reads it, so it must be volatile.
     */
    @Volatile
    private var cancelled = false

    override fun download() {
        cancelled = false
        thread {
            // A URL path of /pack/bg.png gives a file named bg.png in the directory, and an
            // existing file with that name is overwritten.
            val file = File(directory, File(url.path).name)
            try {
                url.openStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        // The flag is checked once per chunk of at most 8192 bytes, so a stop
                        // takes effect after the current read finishes.
                        while (read >= 0 && !cancelled) {
                            output.write(buffer, 0, read)
                            read = input.read(buffer)
                        }
                    }
                }
                // A stopped transfer deletes its partial file and reports nothing to the listener.
                if (cancelled) file.delete() else listener?.onCompleted(file)
            } catch (e: Exception) {
                // Any exception, including a failure to open the stream or write the file, reaches
                // the listener as its message, which may be null.
                listener?.onFailure(e.message)
            }
        }
    }

    override fun cancelDownload() {
        cancelled = true
    }

    override fun pauseDownload() {
        cancelled = true
    }

    override fun resumeDownload() = download()

    class Builder(context: Context, private val url: String) {
        private var listener: OnDownloadListener? = null
        // Files go to the app cache directory unless downloadDirectory is called.
        private var directory = context.cacheDir.path

        fun downloadListener(listener: OnDownloadListener) = apply { this.listener = listener }

        fun downloadDirectory(directory: String) = apply { this.directory = directory }

        // The URL string is parsed only here, so a malformed URL fails at build time rather than
        // when the Builder is created.
        @Throws(MalformedURLException::class)
        fun build() = Downloader(URL(url), directory, listener)
    }
}
