/*
 * Builds the user's coin-transaction history from local tables and fetches the history page from
 * the server. Each transaction becomes a system item, or a gift item when it has a gift
 * reservation; a gift item adds the gift name, brand, address and a category icon. Items that fail
 * to build are logged and dropped. The rest are sorted newest first and grouped by day, with a
 * date header before each day's items.
 */
package app.repository

import app.dateformat.DateRangeFormatter
import app.backend.ChatApiClient
import app.images.categoryIconImage
import app.model.CoinsTransaction
import app.model.CompaniesCategory
import app.model.CompanyAddress
import app.transactions.HistoryItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.json.ApiResponse
import app.json.JsonLookup
import ru.norradex.android.domain.room.db.AppDatabase
import timber.log.Timber
import java.util.Comparator

class CoinsTransactionsRepository(api: ChatApiClient, database: AppDatabase) : BaseInteractor(api, database) {

    private val brandDao = db.companyActionDao
    private val shopDao = db.newsDao
    private val purchaseDao = db.transactionDao
    private val productDao = db.visitedDao
    private val itemDao = db.bannerSystemDao
    private val receiptDao = db.siteFaqDao
    private val userTransactionDao = db.companyAddressGalleryDao
    private val userDao2 = db.conditionsDao

    /**
     * Returns null when no address matches the reservation (a null reservation address is looked
     * up as 0). Any other missing row throws through !! and is caught in loadMyTransactions.
     */
    private fun toTransactionItem(transaction: CoinsTransaction): HistoryItem.GiftTransaction? {
        val reservation = userTransactionDao.getById(transaction.giftReservation!!)!!
        val gifts = userDao2.getById(reservation.gift!!)!!.name
        val address: CompanyAddress = purchaseDao.getByBrand(reservation.address?:0) ?: return null
        val company = shopDao.getById(address.company!!)
        val brand = brandDao.getByAlias(company.brand!!)!!

        val address2 = address.addressStr
        // Subcategories (with a parent) take precedence over top-level ones when present
        val categories = itemDao.getByCart(company.id!!).sortedWith(ItemOrderComparator()).mapNotNull {  try {  productDao.getById(it.category!!) } catch (e: Exception) { Timber.d(e); null } }
            .let { list ->
                if (list.any { it.parentId != null && it.parentId != 0L }) list.filter {  it.parentId != null && it.parentId != 0L }
                else list
            }
        // Duplicates by id are removed, but only the first category's icon is used.
        val icons = categories.distinctBy { it.id }
        val icon = icons.firstOrNull()?.let {
             api.categoryIconImage(it)
        }
        // A delay date is kept only when awaitingActivation is true; false or null gives null.
        val delay = if (transaction.awaitingActivation != true) null else transaction.activationDate
        // The text joins description and gift name, e.g. "Gift" and "Mug" give "Gift : Mug", and a
        // null description gives " : Mug".
        return HistoryItem.GiftTransaction(
            id = transaction.id!!,
            text = "${transaction.descr?:""} : ${gifts}",
            brandName =  "${brand.name?:""}",
            imagePath = icon,
            address = address2,
            delayDate = delay,
            transaction = transaction
        )
    }

    /**
     * Null coins become 0, and a null date throws, which drops the item in loadMyTransactions.
     */
    private fun toBonusItem(transaction: CoinsTransaction): HistoryItem.SystemItem {
        val delay = if (transaction.awaitingActivation != true) null else transaction.activationDate
        return HistoryItem.SystemItem(
            id = transaction.id!!,
            value = transaction.coins ?: 0,
            description = transaction.descr,
            delay = delay,
            dateTime = transaction.date!!
        )
    }

    private fun loadMyTransactions(): List<HistoryItem> {
        // The receipt query is keyed by the value returned from api.getServerTime().
        val list = receiptDao.getByUser(api.getServerTime())
        // A giftReservation of null or 0 marks a plain system item; any other value goes through
        // the gift lookup.
        return list.map {  try {  if (it.giftReservation==null || it.giftReservation==0L) toBonusItem(it) else toTransactionItem(it) } catch (e: Exception) { Timber.d(e); null } }
            .filterNotNull()
            .sortedWith(DateDescComparator())
            .groupBy { it.dayStart?:0L }
            .toList()
            .flatMap{ keyValues ->
                val header = HistoryItem.DateHeader(
                    id = keyValues.first,
                    dateLong = keyValues.first,
                    dateString =  DateRangeFormatter.formatRelativeDate(keyValues.first)?:"-"
                )
                // The header's id and date are the day key, and the header comes before that day's
                // items.
                listOf<HistoryItem>(header)+keyValues.second
            }.toList()
    }

    fun loadMyTransactionsAsync(): Single<List<HistoryItem>> = Single.fromCallable { loadMyTransactions() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun requestTransactionsPage(): JsonLookup = api.getData("name" to "coins_transactions_list_page", "userId" to api.getServerTime().toString())

    /**
     * There is no observeOn here, so subscribers receive the result on the io thread.
     */
    fun requestTransactionsPageAsync(): Single<JsonLookup> = Single.fromCallable { requestTransactionsPage() }.subscribeOn(Schedulers.io())

    /**
     * compareValues puts categories with a null sort before all others.
     */
    class ItemOrderComparator : Comparator<CompaniesCategory> {
        override fun compare(o: CompaniesCategory, o1: CompaniesCategory): Int {
            val a = o.sort
            val b = o1.sort
            return compareValues(a, b)
        }
    }

    /**
     * The arguments are swapped to sort newest first; items with a null timestamp end up last.
     */
    class DateDescComparator : Comparator<HistoryItem> {
        override fun compare(o1: HistoryItem, o2: HistoryItem): Int {
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }
}
