/*
 * Realm-persisted lock record whose id is the primary key, so each id maps to at most one stored
 * record, with an integer status.
 */
package vi.com.locker.model.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class LockBean : RealmObject(), Serializable {
    @PrimaryKey
    var id = 0
    var status = 0

    override fun toString(): String {
        return "LockBean{" +
                "id=" + id +
                ", status=" + status +
                '}'
    }
}
