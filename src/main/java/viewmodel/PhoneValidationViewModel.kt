/*
 * Publishes to phoneValid whether the user's phone has exactly 11 characters. checkPhone must be
 * called after the phone is set.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.user.User

class PhoneValidationViewModel : BaseViewModel() {
    val phoneValid = MutableLiveData<Boolean>()
    val userResult = SingleLiveEvent<User>()
    val user = User()

    private fun isPhoneValid(): Boolean =
        when {
            // For example, 11 characters give true, while 10 characters or a null phone give
            // false.
            user.hasPhone -> user.phone?.length == 11
            else -> false
        }

    fun checkPhone() {
        if (isPhoneValid()) {
            phoneValid.value = true
        } else {
            phoneValid.value = false
        }
    }
}
