/*
 * Downloads an update APK through DownloadManager and installs it when the download finishes.
 * onStartCommand deletes old APKs, enqueues the download, and starts a single-thread scheduler
 * that every 200 ms posts a message to the handler. The handler then queries progress on its own
 * thread and posts percentage events. A failed status removes the download and stops the service.
 * The completion broadcast for the same id triggers ApkInstaller and then stopSelf. downloadId set
 * to -1 means no download is active, and any other value makes further start commands return
 * early.
 */
package vi.com.locker.service

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import vi.com.locker.model.bean.DownloadBean
import app.install.ApkInstaller
import app.rx.AppLogger
import app.rx.EventPoster
import app.storage.StoragePaths
import toast.MessageToaster
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import vi.com.locker_base.model.bean.EventEnum

class UpdateService : Service() {
    companion object {
        private const val tag: String = "UpdateService"
    }

    /**
     * downloadId is assigned only in onStartCommand and is not reset here, so one service instance
     * runs at most one download.
     */
    private var downloadId:Long = -1L
    private var downloadUrl:String? = null
    private var apkFileName:String? = null
    private var downloadManager: DownloadManager? = null

    private var bytesSoFar: Long = 0
    private var totalSize: Long = 0
    private var scheduler: ScheduledExecutorService? = null
    private var progressTask: Future<*>? = null

    /**
     * If getAppName returns "X" and versionNo is 12, the name is "X_v12.apk". A missing extra
     * gives "X_v0.apk".
     */
    private fun buildApkFileName(versionNo: Int) {
        apkFileName = StoragePaths.getAppName() + "_v" + versionNo + ".apk"
    }

    /**
     * The handler is created during construction, so it binds to the service's main looper.
     * Message 1 triggers a poll only once a download id exists.
     */
    private val handler = Handler { msg ->
        if (msg.what == 1) {
            if (downloadId != -1L) {
                pollDownloadProgress()
            }
        }
        true
    }

    /**
     * Called on the scheduler thread, this moves each poll onto the handler's thread.
     */
    private fun postProgressMessage() {
        val msg = handler.obtainMessage()
        msg.what = 1
        handler.sendMessage(msg)
    }


    /**
     * Reads only the first cursor row for the id, because the loop always ends with break after
     * one pass.
     */
    private fun pollDownloadProgress() {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor:Cursor? = downloadManager?.query(query)
        if (cursor != null) {
            while (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                // 总大小
                Log.e(tag, "downloaded size: $bytesSoFar")
                Log.e(tag, "total size: $totalSize")
                // 计算百分比
                if (totalSize != 0L) {
                    // Multiplying before dividing keeps precision. For example, 3,500,000 of
                    // 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35.
                    val percent = ((100 * bytesSoFar) / totalSize).toInt()
                    Log.e(tag, "percent =: $percent")
                    val bean = DownloadBean()
                    bean.progress = percent
                    bean.status = 0
                    EventPoster.postEventWithData(EventEnum.UPDATE_STATUS,bean)
                }

                when (status) {
                    DownloadManager.STATUS_PAUSED -> {
                        Log.e(tag, "STATUS_PAUSED")
                        Log.e(tag, "STATUS_PENDING")
                        Log.e(tag, "STATUS_RUNNING")
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        Log.e(tag, "下载完成")
                        //取消任务
                        if (null != progressTask)
                            // Success only stops polling, and installation waits for the
                            // completion broadcast.
                            progressTask!!.cancel(true)
                    }
                    DownloadManager.STATUS_PENDING -> {
                        Log.e(tag, "STATUS_PENDING")
                        Log.e(tag, "STATUS_RUNNING")
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        Log.e(tag, "STATUS_RUNNING")
                    }
                    DownloadManager.STATUS_FAILED -> {
                        Log.e(tag, "STATUS_FAILED")
                        downloadManager?.remove(downloadId)
                        // Stops, so that a later upgrade starts a new download.
                        progressTask?.cancel(true)
                        stopSelf()
                    }
                }
                break
            }
            cursor.close()
        }


    }

    /**
     * The completion broadcast carries the download id. Completions whose id differs from
     * downloadId are ignored.
     */
    private var downloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            Log.e(tag,"receive downloadCompleteReceiver")
            if (completeDownLoadId == downloadId) {
                Log.e(tag, "download complete")
                //  接收完毕后的处理
                val apkFolder = StoragePaths.getApkDir()
                val apkUri = apkFolder + "/" + apkFileName
                installApk(this@UpdateService, apkUri)
                // Stopped here, not on the SUCCESSFUL poll, which can come before this broadcast.
                stopSelf()
            }
        }
    }

    private fun installApk(context: Context, apkUri: String?) {
        ApkInstaller.install(context, apkUri)
    }

    override fun onCreate() {
        super.onCreate()
        Log.e(tag,"onCreate")

        // The receiver registered here is unregistered in onDestroy, and the two calls must stay
        // paired.
        downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // 注册下载完成的广播
        val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        registerReceiver(downloadCompleteReceiver, downloadCompleteFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadCompleteReceiver)
        // shutdownNow interrupts the polling thread, so no messages are posted after destruction.
        scheduler?.shutdownNow()
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Returns an empty string when external storage is not mounted, which onStartCommand treats as
     * no SD card.
     */
    fun getSdCardPath(): String {
        var sdDir = ""
        var sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString()
        }
        Log.e(tag,"sdcard path = $sdDir")
        return sdDir
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.error("onStartCommand",tag)
        // 判断当前是否存在下载任务，存在则直接返回
        if (downloadId != -1L) {
            return super.onStartCommand(intent, flags, startId)
        }

        // sdcard检测
        if (TextUtils.isEmpty(getSdCardPath())) {
            MessageToaster.show(this, "未检测到SD卡")
            return super.onStartCommand(intent, flags, startId)
        }
        // 读取版本号
        val versionNo = intent?.getIntExtra("versionNo", 0) ?: 0
        AppLogger.error("versionNo=$versionNo",tag)
        buildApkFileName(versionNo)
        // 移除旧的APK文件
        clearOldApkFiles()

        if (intent == null) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        downloadUrl = intent.getStringExtra("url")

        AppLogger.error("downloadUrl=$downloadUrl",tag)
        val req = DownloadManager.Request(Uri.parse(downloadUrl))
        req.setDestinationInExternalPublicDir(StoragePaths.getPublicDir(), apkFileName)
        req.setTitle("Download ${StoragePaths.getAppName()}")
        req.setDescription("下载中")
        // If no DownloadManager is available, the id stays -1 and polling finds nothing.
        downloadId = downloadManager?.enqueue(req) ?: -1
        //poll download status
        scheduler = Executors.newScheduledThreadPool(1)
        // Runs with no initial delay and a 200 ms period until the task is cancelled or the
        // scheduler is shut down.
        progressTask = scheduler?.scheduleAtFixedRate({ postProgressMessage() }, 0, 200, TimeUnit.MILLISECONDS)

        return super.onStartCommand(intent, flags, startId)
    }

    //移除旧的APK文件
    fun clearOldApkFiles() : String {
        // sdcard目录
        var pathName : String = StoragePaths.getApkDir()

        // Creates only the last directory level when it is missing. Otherwise it deletes each
        // plain file whose last four characters are exactly ".apk", and the match is
        // case-sensitive.
        val path = File(pathName)
        if (!path.exists()) {
            // 目录不存在则创建
            path.mkdir()
        } else {
            // 删除目录下已有的APK文件
            val fileList = File(pathName).listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    if (file.isFile) {
                        val filePath = file.path
                        // For ".../X_v3.apk" the last four characters are ".apk".
                        val fileType = filePath.substring(
                            (file.path.length - 4), (file.path.length))
                        if (fileType == ".apk") {
                            Log.e(tag,"filename = ${file.name}")
                            Log.e(tag,"filepath = ${file.path}")
                            if (file.exists()) {
                                // 删除
                                file.delete()
                            }
                        }
                    }
                }
            }
        }
        // The return value is always an empty string.
        return ""
    }

}
