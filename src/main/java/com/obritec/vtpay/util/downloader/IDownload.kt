/*
 * Contract for starting, cancelling, pausing and resuming a download; starting and resuming may
 * throw IllegalAccessException.
 */
package com.obritec.vtpay.util.downloader

interface IDownload {
    @Throws(IllegalAccessException::class)
    fun download()
    fun cancelDownload()
    fun pauseDownload()
    @Throws(IllegalAccessException::class)
    fun resumeDownload()
}
