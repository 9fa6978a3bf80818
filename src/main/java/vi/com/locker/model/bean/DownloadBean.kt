/*
 * Serializable record of a download's install path, status and progress.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class DownloadBean : Serializable {
    var installPath: String? = null
    var status = 0
    var progress = 0
}
