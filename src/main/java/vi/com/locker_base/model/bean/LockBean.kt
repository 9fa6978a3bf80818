/*
 * Room entity for table "lock" that stores a status code per id, where 1 means locked and 0
 * unlocked.
 */
package vi.com.locker_base.model.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "lock")
class LockBean : Serializable {
    @PrimaryKey
    var id = 0
    //是否锁定状态 1锁定  0开锁
    var status = 0

    constructor() {}

    @Ignore
    constructor(id: Int, status: Int) {
        this.id = id
        this.status = status
    }

    override fun toString(): String {
        return "LockBean{" +
                "id=" + id +
                ", status=" + status +
                '}'
    }
}
