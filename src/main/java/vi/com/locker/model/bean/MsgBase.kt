/*
 * Serializable holder for a command with a version, version name and URL; toString shows cmd,
 * version and url but not versionName.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class MsgBase : Serializable {
    var version: Int = 0
    var versionName: String? = null
    var cmd: String? = null
    var url: String? = null

    override fun toString(): String {
        return "MsgBase{" +
                "cmd='" + cmd + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                '}'
    }

}
