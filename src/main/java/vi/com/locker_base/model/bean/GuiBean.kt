/*
 * Room entity for table "gui", keyed by id, with names, type, a use flag and a box count.
 */
package vi.com.locker_base.model.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "gui")
class GuiBean : Serializable {
    @PrimaryKey
    var id = 0
    var name: String? = null
    var type: String? = null
    var enName: String? = null
    var isUse = false
    var boxCount = 0

    constructor() {}

    @Ignore
    constructor(id: Int, name: String?, enName: String?, type: String?, use: Boolean, boxCount: Int) {
        this.id = id
        this.name = name
        this.enName = enName
        this.type = type
        isUse = use
        this.boxCount = boxCount
    }


}
