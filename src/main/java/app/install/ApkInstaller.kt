package app.install

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded APK to the platform's package installer, which asks the user to confirm.
 * From Android 7 the file goes as a content URI of the manifest's FileProvider.
 */
object ApkInstaller {
    private const val MIME_APK = "application/vnd.android.package-archive"

    @JvmStatic
    fun install(context: Context, path: String?) {
        val file = File(path ?: return)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, MIME_APK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
