/*
 * A ViewModelProvider factory that builds only ScanPartnersViewModel with the QR scan repository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.QrScanRepository
import app.viewmodel2.ScanPartnersViewModel

class ScanPartnersPresenter (
        private val interactor: QrScanRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ScanPartnersViewModel or one of its supertypes passes; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ScanPartnersViewModel::class.java)) {
            return ScanPartnersViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
