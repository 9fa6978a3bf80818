package app.storage

import vi.com.locker.app.App

/** Where the app writes files of its own. */
object StoragePaths {
    /** The folder of exported record sheets, ending with a separator. */
    @JvmStatic
    fun getExportPath(): String = App.context.getExternalFilesDir("export")!!.absolutePath + "/"
}
