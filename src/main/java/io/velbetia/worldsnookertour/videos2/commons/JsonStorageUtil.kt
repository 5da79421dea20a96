/*
 * Saves and loads text files in the app's private files directory. Writing replaces the whole
 * file, and reading returns null when the file does not exist.
 */
package io.velbetia.worldsnookertour.videos2.commons

import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object JsonStorageUtil {
    val TAG = JsonStorageUtil::class.java.simpleName

    @Throws(IOException::class)
    fun write(context: Context, fileName: String, content: String) {
        val file = File(context.filesDir, fileName)
        val writer = FileWriter(file)
        val bufferedWriter = BufferedWriter(writer)
        // use closes the writer even if write throws, which flushes the buffered text to disk.
        bufferedWriter.use { it.write(content) }
    }

    @Throws(IOException::class)
    fun read(context: Context, fileName: String): String? {
        val file = File(context.filesDir, fileName)
        // A missing file gives null instead of an IOException, so callers must handle null as
        // "nothing stored yet".
        if (file.exists()) {
            val reader = FileReader(file)
            val bufferedReader = BufferedReader(reader)
            val stringBuilder = StringBuilder()
            var line = bufferedReader.readLine()
            // readLine strips line endings and the loop joins lines with nothing between them, so
            // "a\nb" reads back as "ab".
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            return stringBuilder.toString()
        }
        return null
    }
}
