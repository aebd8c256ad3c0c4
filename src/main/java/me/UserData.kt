package me

/** The profile fields sent by change_user_data. */
data class UserData(
    val name: String?,
    val surname: String?,
    val middleName: String?,
    val birthDate: Long?,
    val receivePushNotif: Boolean?
)
