/*
 * Realm-stored locker cabinet record with an id primary key, an in-use flag, a compartment count,
 * Chinese and English names, and a type string.
 */
package vi.com.locker.model.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class GuiBean : RealmObject(), Serializable {
    @PrimaryKey
    var id: Int = 0
    var isUse//是否使用
            : Boolean = false
    var boxCount//格子数量
            : Int = 0
    var name//中文名字
            : String? = null
    var enName//英文名字
            : String? = null
    var type//类型
            : String? = null
}
