/*
 * Serializable holder pairing a language tag with its name.
 */
package vi.com.locker.model.bean

import java.io.Serializable

class LanguageBean : Serializable {
    var tag: String? = null
    var name: String? = null
}
