package app.repository

import app.backend.ChatApiClient
import app.model.Faq
import ru.norradex.android.domain.room.db.AppDatabase

class FaqRepository(api: ChatApiClient, database: AppDatabase?) : BaseInteractor(api, database) {
    private val faqDao = db.companyAddressScheduleDao

    private fun requestFaqPage(): o8.b_2 {
        val params = "name" to "faq_page"
        // The page is requested with the "get" method and the faq_page name.
        val response: o8.b_2 = api.callApiMethod("get", arrayOf(params))
        return response
    }

    val faqs: u8.f_2<List<Faq>>
        get() {
            // FAQs are read from the local database, not from the page request.
            return faqDao.getAll()
                .r(q9.a_2.c())
        }
    val page: u8.r_2<o8.b_2>
        get() {
            val single = u8.r_2.j { requestFaqPage() }
            return single.r(q9.a_2.c())
        }
}
