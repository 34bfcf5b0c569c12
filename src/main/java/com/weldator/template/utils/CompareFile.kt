/*
 * Decides whether two files hold the same content without always reading them whole. A missing
 * file or a length mismatch returns false at once. Files up to 3000 bytes are compared byte for
 * byte through FileUtils.contentEquals. Larger ones are compared by three 512-byte windows taken
 * at matching offsets in each file, so a true result there covers only those 1536 bytes.
 */
package com.weldator.template.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

object CompareFile {
    // Small files are compared fully, larger ones by three sampled 512-byte chunks
    @Throws(IOException::class)
    fun imagesAreEqual(file1: File, file2: File): Boolean {
        if (!file1.exists()) {
            return false
        }
        if (!file2.exists()) {
            return false
        }
        if (file1.length() != file2.length()) {
            return false
        }
        // Above 3000 bytes the windows never overlap and every skip is non-negative: for 3001
        // bytes the middle window runs from 1756 to 2267 and the last starts at 2489.
        if (file1.length() <= 3000) {
            return try {
                FileUtils.contentEquals(file1, file2)
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        } else {
            try {
                if (file1.exists()) {
                    var fis1: FileInputStream? = null
                    var fis2: FileInputStream? = null
                    try {
                        fis1 = FileInputStream(file1)
                        fis2 = FileInputStream(file2)
                        val data1 = ByteArray(512)
                        // Skips are counted from the current position. For a 10000-byte file the
                        // middle sample starts at 512 + 4744 = 5256, and the last sample is the
                        // final 512 bytes. Both streams use the same offsets. ISO-8859-1 maps each
                        // byte to its own char, so distinct bytes never decode alike.
                        IOUtils.read(fis1, data1, 0, data1.size)
                        val chunk1 = String(data1, Charsets.ISO_8859_1)
                        IOUtils.skip(fis1, file1.length() / 2 - 256)
                        val data2 = ByteArray(512)
                        IOUtils.read(fis1, data2, 0, data2.size)
                        val chunk2 = String(data2, Charsets.ISO_8859_1)
                        // channel.position() gives the stream's current offset, so the skip lands
                        // exactly on length minus 512; for 3001 bytes that is 2489 - 2268 = 221
                        // bytes.
                        IOUtils.skip(fis1, file1.length() - 512 - fis1.channel.position())
                        val data3 = ByteArray(512)
                        IOUtils.read(fis1, data3, 0, data3.size)
                        val chunk3 = String(data3, Charsets.ISO_8859_1)
                        val data4 = ByteArray(512)
                        IOUtils.read(fis2, data4, 0, data4.size)
                        val chunk4 = String(data4, Charsets.ISO_8859_1)
                        IOUtils.skip(fis2, file2.length() / 2 - 256)
                        val data5 = ByteArray(512)
                        IOUtils.read(fis2, data5, 0, data5.size)
                        val chunk5 = String(data5, Charsets.ISO_8859_1)
                        IOUtils.skip(fis2, file2.length() - 512 - fis2.channel.position())
                        val data6 = ByteArray(512)
                        IOUtils.read(fis2, data6, 0, data6.size)
                        val chunk6 = String(data6, Charsets.ISO_8859_1)

                        // All three window pairs must match, so one differing byte inside any
                        // window gives false.
                        if (chunk2 == chunk5 && chunk1 == chunk4 && chunk3 == chunk6) {
                            fis1.close()
                            fis2.close()
                            return true
                        }
                        fis1.close()
                        fis2.close()
                    } catch (e: IOException) {
                        fis1?.close()
                        fis2?.close()
                        return false
                    } finally {
                        fis1?.close()
                        fis2?.close()
                    }
                    return false
                }
            } catch (ignore: FileNotFoundException) {
            }
        }
        return false
    }
}
