/*
 * Builds the partner scanning presenter over the QR scan repository, keeping no state.
 */
package app.di2

import app.repository.QrScanRepository
import app.viewmodels.ScanPartnersPresenter

object ScanPartnersPresenterModule {

    fun createScanPartnersPresenter(qrScanRepository: QrScanRepository) = ScanPartnersPresenter(qrScanRepository)
}
