/*
 * Serializable holder for a received message's command, version number, version name and url;
 * toString prints cmd, version and url but leaves out versionName.
 */
package vi.com.locker_base.model.bean

import java.io.Serializable

class MsgBase : Serializable {

    var cmd: String? = null
    var version = 0
    var versionName: String? = null
    var url: String? = null

    override fun toString(): String {
        return "MsgBase{" +
                "cmd='" + cmd + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                '}'
    }

}
