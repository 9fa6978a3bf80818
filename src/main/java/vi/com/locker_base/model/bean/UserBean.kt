/*
 * Room entity for the "user" table, keyed by userName and Serializable, with an optional
 * constructor that fills all five fields at once.
 */
package vi.com.locker_base.model.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "user")
class UserBean : Serializable{


    /**
     * Room needs a non-null primary key, so userName is a non-null String that starts empty.
     */
    @PrimaryKey
    @NonNull
    var userName="";
    var passWord:String?=null;
    var idCard:String?=null;
    var phone:String?=null;
    var group:String?=null;

    @Ignore
    constructor(userName: String, passWord: String?, idCard: String?, phone: String?, group: String?) {
        this.userName = userName
        this.passWord = passWord
        this.idCard = idCard
        this.phone = phone
        this.group = group
    }

    constructor() {

    }


}
