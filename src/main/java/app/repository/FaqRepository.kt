/*
 * Gives access to FAQ data: faqs streams FAQ records from a local DAO, subscribed on io and
 * observed on the main thread. page fetches the FAQ page as JSON from the api on io.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Faq
import app.json.JsonLookup
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase

class FaqRepository(api: ChatApiClient, database: AppDatabase?) : BaseInteractor(api, database) {
    private val faqDao = db.companyAddressScheduleDao

    private fun requestFaqPage(): JsonLookup {
        val params = "name" to "faq_page"
        // Sends a "get" call that names the page in its parameter.
        val response: JsonLookup = api.callData("get", params)
        return response
    }

    val faqs: Flowable<List<Faq>>
        get() {
            return faqDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    /**
     * There is no observeOn, so subscribers receive the result on an io thread.
     */
    val page: Single<JsonLookup>
        get() {
            val single = Single.fromCallable { requestFaqPage() }
            return single.subscribeOn(Schedulers.io())
        }
}
