package app.user

import java.io.Serializable

/**
 * The phone being registered: the number and agreement from the phone screen, then what the code check
 * learns (whether the user exists, the resend delay) and the code typed in. Passed between the screens.
 */
class User : Serializable {
    var phone: String? = null
        private set
    var code: String = ""
    /** The agreement box is ticked. */
    var isChecked: Boolean = false
    var userExists: Boolean = false
    /** Seconds before another code may be asked for, as the backend gives it. */
    var delay: Int? = null

    val hasPhone: Boolean get() = isChecked && !phone.isNullOrEmpty()
    val duration: Long? get() = delay?.toLong()

    fun setPhone(value: String) {
        phone = value
    }

    fun setAgreed(agreed: Boolean) {
        isChecked = agreed
    }

    fun isValid(): Boolean = hasPhone && phone?.length == 11
}
