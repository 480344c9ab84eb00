/*
 * Opens a local file in another app by turning its path into a shareable uri and starting an
 * activity that may read it. initialize resolves the path and builds the intent, and getFileUri
 * picks the uri form based on the platform version.
 */
package app.databinding.mapper6

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.log.AppLog2
import app.util.crypto.string.codec.decrypt2
import com.xfm.og.StringDecoder
import java.io.File

class FileOpener : BindingFactory {
    override fun initialize(context: Context, filePath: String) {

        AppLog2.logInfo(decrypt2(byteArrayOf(), 31) + filePath)
        // A file uri is resolved to its path; anything else is used as a path as it is.
        val fileObject: File? = try {
            filePath.toUri().toFile()
        } catch (exception: Exception) {
            null
        }
        val path = fileObject?.absolutePath ?: filePath
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 7))

        intent.setDataAndType(getFileUri(context, path), decrypt2(byteArrayOf(), 51))
        // setFlags replaces all flags, so it has to come before addFlags or it would clear
        // NEW_TASK.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Failures from startActivity are not caught and reach the caller.
        context.startActivity(intent)
    }
    private fun getFileUri(context: Context, path : String): Uri {
        val useFileProvider = Build.VERSION.SDK_INT >= 24
        val fileDescriptor = File(path)

        if (useFileProvider) {
            return FileProvider.getUriForFile(
                context,
                context.packageName + decrypt2(byteArrayOf(), 47),
                fileDescriptor
            )
        }

        return Uri.fromFile(fileDescriptor)
    }
}
