package cool.dingstock.imagepre.tool.file

import java.io.File

object FileUtil {

    /** Deletes a file of that path if there is one, then creates it empty (with its folders). */
    @JvmStatic
    fun createFileByDeleteOldFile(path: String): Boolean {
        val file = File(path)
        if (file.exists() && !file.delete()) return false
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return file.createNewFile()
    }

    /** Copies [source] to [dirPath]/[name]; false if that fails. */
    @JvmStatic
    fun copyFile(source: File, dirPath: String, name: String): Boolean = try {
        File(dirPath).mkdirs()
        source.copyTo(File(dirPath, name), overwrite = true)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
