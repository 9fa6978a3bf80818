/*
 * Carries a nullable URL and an integer version code that starts at 0.
 */
package vi.com.locker_base.model.bean

class UploadBean {
    var url: String? = null
     var versionCode = 0
}
