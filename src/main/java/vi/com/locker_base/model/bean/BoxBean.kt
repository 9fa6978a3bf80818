/*
 * Stores one box as a Room row in table "box", keyed by id, with its door, lock and usage state.
 */
package vi.com.locker_base.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "box")
class BoxBean : Serializable {
    @PrimaryKey
    var id = 0
    var guiNum = 0
    var keyNum: String? = null
    var isUse = false
    var openID = 0
    var doorStatus = 0 // 0 open 1 close
    /**
     * Lock codes invert the door encoding above: here 1 means open.
     */
    var lockStatus = 0 // 1 open 0 close
    var size: String? = null // 柜子大小
    var password: String? = null
    var useTime: Long = 0
    var func = 0 // 功能（0.x开,1洗衣,2保洗）

    var func2 = 0 // 用餐
    var func3: String? = null  // 附加信息
}
