package app.storage

import android.os.Environment

/**
 * Where the app keeps files on shared storage: the upgrade APK that DownloadManager fetches, and
 * the exported record sheets.
 */
object StoragePaths {
    /** The app's name as the launcher shows it (the manifest's label); it names the APK file. */
    @JvmStatic
    fun getAppName(): String = "Locker"

    /** The public folder type DownloadManager writes the APK into (a standard one, as Android 10+ asks). */
    @JvmStatic
    fun getPublicDir(): String = Environment.DIRECTORY_DOWNLOADS

    /** The folder of getPublicDir() on disk: where the download lands and the install reads. */
    @JvmStatic
    fun getApkDir(): String = Environment.getExternalStoragePublicDirectory(getPublicDir()).path

    /** The export folder, ending with a separator (ExcelExporter appends the file name). */
    @JvmStatic
    fun getExportPath(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/" + getAppName() + "/"
}
