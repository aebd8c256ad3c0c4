package me

/**
 * What the registration form collects; receivePushNotif is sent as the gender flag.
 */
data class NewUserModel(
    var name: String? = null,
    var surname: String? = null,
    var middleName: String? = null,
    var birthDate: Long? = null,
    var receivePushNotif: Boolean? = null
) {
    var agreementAccepted: Boolean = false

    /** Ready to send: the form is complete and the agreement accepted. */
    val isActive: Boolean get() = isComplete() && agreementAccepted

    fun isComplete(): Boolean = !name.isNullOrBlank() && !surname.isNullOrBlank() && birthDate != null

    fun setMale(male: Boolean) {
        receivePushNotif = male
    }
}
