/*
 * Realm-persisted, serializable user account record keyed by user name, so no two stored users
 * share a name; it also holds group, phone, password and ID-card fields.
 */
package vi.com.locker.model.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class UserBean : RealmObject(), Serializable{


    //用户名
    @PrimaryKey
    var userName : String? = null
    //用户组
    var group : String? = null
    //电话
    var phone : String? = null

    //密码
    var passWord : String? = null

    //身份证
    var idCard : String? = null

}
