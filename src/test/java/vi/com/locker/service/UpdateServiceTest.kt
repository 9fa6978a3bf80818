/*
 * Drives UpdateService's upgrade download with Robolectric's DownloadManager shadow, which only
 * records requests. Each test therefore sets the request's status and sizes itself, then lets the
 * service's periodic poll see them. Under test: the start intent names a URL and a version, and
 * the service enqueues one download into the apk folder. Its poll turns progress into
 * UPDATE_STATUS events on EventBus. The completion broadcast opens the package installer on a
 * content URI and stops the service, and a failure removes the download and stops it too.
 */
package vi.com.locker.service

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.rx.EventBus
import app.storage.StoragePaths
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import vi.com.locker.model.bean.DownloadBean
import vi.com.locker_base.model.bean.EventBean
import vi.com.locker_base.model.bean.EventEnum

/** The upgrade download, with Robolectric's DownloadManager standing for the platform's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every EventBean posted while a test runs lands here, so assertions can look back over all of
     * them.
     */
    private val events = LinkedBlockingQueue<EventBean>()
    private lateinit var sub: Disposable
    private lateinit var service: ServiceController<UpdateService>
    private lateinit var downloads: ShadowDownloadManager
    private lateinit var request: ShadowDownloadManager.ShadowRequest

    @Before
    fun start() {
        // A mounted external storage is set before the service starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // As on a device, the public folders lie in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The subscription comes before the service starts, so no early event is missed.
        sub = EventBus.observe(EventBean::class.java).subscribe { events.add(it) }
        // versionNo 7 is what names the file Locker_v7.apk checked below.
        val intent = Intent(app, UpdateService::class.java).putExtra("url", "http://127.0.0.1/locker.apk").putExtra("versionNo", 7)
        service = Robolectric.buildService(UpdateService::class.java, intent).create().startCommand(0, 1)
        downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The service's download is the shadow's first request, id 0, which the completion
        // broadcast below names again.
        request = shadowOf(downloads.getRequest(0))
    }

    @After
    fun stop() {
        // The event subscription is dropped before the service is destroyed.
        sub.dispose()
        service.destroy()
    }

    /** Waits for the 200 ms poll to post to the main thread, then runs it. */
    private fun poll() {
        // 300 ms is longer than the 200 ms poll, so at least one poll has posted by the time the
        // looper runs.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun progressIsPostedAndTheCompletedApkGoesToTheInstaller() {
        // The download lands where the install reads.
        assertEquals(File(StoragePaths.getApkDir(), "Locker_v7.apk").path, request.destination.path)
        request.totalSize = 200
        // 100 of 200 bytes is expected to give a progress of 50.
        request.bytesSoFar = 100
        request.status = DownloadManager.STATUS_RUNNING
        poll()
        // Drains the queue and keeps only the newest UPDATE_STATUS event; last throws if none was
        // posted.
        val progress = generateSequence { events.poll() }.last { it.eventId == EventEnum.UPDATE_STATUS }
        assertEquals(50, (progress.obj as DownloadBean).progress)

        // The poll may see SUCCESSFUL before the completion broadcast: it must still install.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        poll()
        // Seeing SUCCESSFUL in a poll alone does not stop the service.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets a FileProvider content URI for the apk in the public Download folder,
        // not a file path.
        assertEquals("content://vi.com.locker.fileprovider/external/Download/Locker_v7.apk", install.data.toString())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aFailedDownloadIsRemovedAndStopsTheServiceForALaterUpgrade() {
        request.status = DownloadManager.STATUS_FAILED
        poll()
        // The failed request is removed, leaving the shadow with no requests.
        assertEquals(0, downloads.requestCount)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }
}
