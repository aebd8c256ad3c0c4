/*
 * Lists partner brands for scanning, refreshes the scan page and submits receipt checks either as
 * a parameter map or as six separate fields. Check outcomes go two ways: BaseViewModel status
 * calls drive the progress UI, and a ScanEvent is posted to scanEventsLiveData.
 * requestPartnerCheck is guarded by isLoading and reloads partners after an accepted page. The two
 * submit methods have no such guard, so each call sends a request.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.brand.BrandForScan
import app.json.JsonLookup
import logging.Logger
import app.repository.QrScanRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent

class ScanPartnersViewModel (
        private val scanPartnersInteractor: QrScanRepository
) : BaseViewModel() {

    private val partnersLiveData = MutableLiveData<List<BrandForScan>>()
    private val scanEventsLiveData = SingleLiveEvent<ScanEvent>()

    fun getScanEvents() = scanEventsLiveData

    /**
     * Success carries the server message or an empty string. Error carries the server error, or an
     * empty string when the request itself failed.
     */
    sealed class ScanEvent {
        data class Error(val message: String): ScanEvent()
        data class Success(val message: String): ScanEvent()
    }

    fun getPartners() : MutableLiveData<List<BrandForScan>> {
        return partnersLiveData
    }

    fun loadPartners(){
        addDisposable(
                scanPartnersInteractor
                        .observeBrands()
                        .subscribe(::onPartnersLoaded) {
                            // On failure the partner list keeps its last value and the error is
                            // only logged.
                            clearError()
                            Logger.error(it)
                        }
        )
    }

    private fun onPartnersLoaded(t: List<BrandForScan>) {
        partnersLiveData.setValue(t)
    }

    fun requestPartnerCheck(){

        // While isLoading is true, a repeat call logs and returns without sending another
        // request.
        synchronized(isLoading) {
            if (isLoading ){
                Logger.info("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        addDisposable(
                executeRequest(
                        scanPartnersInteractor.observeScanChequePage(),
                        {
                            // Partners reload only when handleResult accepts the page.
                            if (handleResult(it)){
                                loadPartners()
                            }
                        },
                        {
                            clearError()
                            Logger.error(it)
                        }
                )
        )
    }

    fun submitCheck(params: Map<String, String>){
        publishUpdating("Проверка чека")
        addDisposable(
                executeRequest(
                        scanPartnersInteractor.observeScanApi(params),
                        {
                            // Only the two JsonLookup results are handled; any other result type
                            // publishes neither a status nor an event.
                            if (it is JsonLookup.JsonHolder){
                                // A missing message field gives a Success with empty text.
                                val text = it.getStringValue("message")?: ""
                                scanEventsLiveData.setValue(ScanEvent.Success(text))
                                publishSuccess()
                            } else if (it is JsonLookup.ErrorResult){
                                publishError(it.error)
                                scanEventsLiveData.setValue(ScanEvent.Error(it.error))
                            }
                        },
                        {
                            clearError()
                            // An empty Error message marks a failed request, as opposed to an
                            // error text sent back in an ErrorResult.
                            scanEventsLiveData.setValue(ScanEvent.Error(""))
                            Logger.error(it)
                        }
                )
        )
    }

    /**
     * Same result handling as submitCheck, but the six fields go to observeScanQr as they are.
     */
    fun submitCheckDetails(t: String, s: String, fn: String, i: String, fp: String, n: String) {
        publishUpdating("Проверка чека")
        addDisposable(
                executeRequest(
                        scanPartnersInteractor.observeScanQr(t, s, fn, i, fp, n),
                        {
                            if (it is JsonLookup.JsonHolder){
                                val text = it.getStringValue("message")?: ""
                                scanEventsLiveData.setValue(ScanEvent.Success(text))
                                publishSuccess()
                            } else if (it is JsonLookup.ErrorResult){
                                publishError(it.error)
                                scanEventsLiveData.setValue(ScanEvent.Error(it.error))
                            }
                        },
                        {
                            clearError()
                            scanEventsLiveData.setValue(ScanEvent.Error(""))
                            Logger.error(it)
                        }
                )
        )

    }
}
