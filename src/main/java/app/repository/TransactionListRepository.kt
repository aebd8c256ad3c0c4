/*
 * Builds the user's activity feed from local database rows and exposes it as RxJava Singles.
 * collectTransactionItems reads transaction rows and turns each into a CouponItem (no address) or
 * a CompanyItem (with address), using buildExpenseItem or buildIncomeItem. It then adds system
 * bonus entries, sorts everything newest first, and puts a date separator before each day.
 * loadMyTransactions runs this on the io scheduler and delivers the result on the main thread.
 * requestTransactionsPage sends a separate page request through the API client.
 */
package app.repository

import app.backend.ChatApiClient
import app.dateformat.DateRangeFormatter
import app.formatting.toDateString
import app.images.categoryIconImage
import app.images.nullIfZero
import app.model.Transaction
import app.transactions.ActivityItem
import app.transactions.BonusWithPercent
import app.transactions.roundToHalf
import kotlin.math.abs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * api and database are passed to BaseInteractor, which exposes the db and api used by every method
 * here.
 */
class TransactionListRepository(
    api: ChatApiClient,
    database: AppDatabase
) : BaseInteractor(api, database) {

    /**
     * Each field is a DAO taken from the inherited db, and every database read in this class goes
     * through one of them.
     */
    private val addressRepository = db.userDao
    private val productRepository = db.transactionDao
    private val itemRepository = db.newsDao
    private val orderRepository = db.brandDao
    private val brandRepository = db.companyActionDao
    private val cartRepository = db.bannerSystemDao
    private val categoryRepository = db.companiesBonusesDao
    private val couponRepository = db.visitedDao
    private val couponUsageRepository = db.appVersionDao
    private val transactionLookup = db.transactionHistoryDao

    private fun collectTransactionItems(): List<ActivityItem> {
        // The value from api.getServerTime() is the key for every per-user query in this class.
        val transactions = addressRepository.getByUser(api.getServerTime())

        val mergedItems = transactions.mapNotNull { transaction ->
            try {
                // A null or zero address decides the item type. Any exception while building a
                // row, including a failed !!, is logged and that row is dropped rather than
                // failing the whole feed.
                val isCoupon = transaction.address == null || transaction.address == 0L

                if (isCoupon) buildExpenseItem(transaction)
                else buildIncomeItem(transaction)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }.let { transactionItems ->
            orderRepository.getById(api.getServerTime()).mapNotNull { bt ->
                try {
                    // A positive balance fills plus, a negative one fills minus, and zero fills
                    // neither. delay is set only while activation is pending and the activation
                    // date is non-zero.
                    ActivityItem.SystemEntry(
                        id = bt.id!!,
                        dateTime = bt.date!!,
                        plus = bt.bonuses?.takeIf { it > 0L },
                        minus = bt.bonuses?.takeIf { it < 0L },
                        description = bt.descr,
                        delay = if (bt.awaitingActivation == true)
                            bt.activationDate?.takeIf { it != 0L } else null
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            } + transactionItems
        }

        // Sorting must come before groupBy. groupBy keeps the order in which keys first appear, so
        // the days come out newest first and each day's items stay in time order.
        val sorted = mergedItems.sortedByDescending { it.timestamp }

        // Items without a dayStart are grouped under 0.
        val grouped = sorted.groupBy { item ->
            item.dayStart ?: 0L
        }

        return grouped.map { (dayStart, items) ->
            val separator = ActivityItem.DateSeparator(
                id = dayStart,
                dateLong = dayStart,
                dateString = DateRangeFormatter.formatRelativeDate(dayStart) ?: "-"
            )
            // Each group becomes its separator followed by its items, and flatten joins them into
            // one list.
            listOf(separator) + items
        }.flatten().toMutableList()
    }

    /**
     * The pairs array is spread into getData's vararg parameter.
     */
    private fun buildTransactionsPageRequest() = api.getData(
        *arrayOf(
            "name" to "transactions_list_page",
            "userId" to api.getServerTime().toString()
        )
    )

    /**
     * Database work runs on the io scheduler and the result arrives on the Android main thread.
     */
    fun loadMyTransactions() = Single.fromCallable {
        collectTransactionItems()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * There is no observeOn, so subscribers receive the result on the io thread.
     */
    fun requestTransactionsPage() = Single.fromCallable {
        buildTransactionsPageRequest()
    }.subscribeOn(Schedulers.io())

    private fun buildExpenseItem(transaction: Transaction): ActivityItem.CouponItem {
        // Sorting by bonuses descending lets the two firstOrNull calls below pick specific rows.
        // For bonuses [50, 10, -5, -20], income is 50, the largest positive, and expense is -5,
        // the negative value closest to zero.
        val orders = orderRepository.getByIdAndUser(transaction.id!!, api.getServerTime())
            .sortedByDescending { it.bonuses }

        val income = orders.firstOrNull { (it.bonuses ?: 0L) > 0L }
        val expense = orders.firstOrNull { (it.bonuses ?: 0L) < 0L }

        // A missing company or brand throws here, and collectTransactionItems drops the
        // transaction.
        val item = itemRepository.getByAlias(transaction.company!!)!!
        val brand = brandRepository.getByAlias(item.brand!!)!!

        // When there is no history row, 0 is used as the lookup id.
        val usedCouponId = transactionLookup.getByTransactionId(transaction.id)
            ?.userCoupon ?: 0L
        val usedCoupon = couponUsageRepository.getById(usedCouponId)

        val categoryIds = cartRepository.getByCart(item.id)
            .sortedBy { it.sort }

        // Categories are resolved in their sort order, and failed lookups are logged and skipped.
        // Categories with a parent are preferred, duplicates are removed, and the first remaining
        // one supplies the icon.
        val categoryIcon = categoryIds
            .mapNotNull {
                try {
                    couponRepository.getById(it.category!!)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .toMutableList()
            .let { categories ->
                // Предпочитаем категории с заданным родителем (parentId не null и не 0)
                if (categories.any { it.parentId != null && it.parentId != 0L }) {
                    categories.filter { it.parentId != null && it.parentId != 0L }
                } else {
                    categories
                }
            }
            .distinctBy { it.id } // Убираем дубли по ID категории
            .firstOrNull()
            ?.let { api.categoryIconImage(it) }

        return ActivityItem.CouponItem(
            id = transaction.id,
            transaction = transaction,
            bonusMinus = expense?.bonuses?.let { BonusWithPercent(it, null) },
            bonusPlus = income?.bonuses?.let { BonusWithPercent(it, null) },
            brandName = brand.name ?: "-",
            imagePath = categoryIcon,
            text = transaction.descr,
            couponDate = usedCoupon
                ?.endDate
                ?.toDateString()
                ?.let { "до $it" }
        )
    }

    private fun buildIncomeItem(transaction: Transaction): ActivityItem.CompanyItem {
        val allOrders = orderRepository.getByIdAndUser(transaction.id!!, api.getServerTime())
            .sortedByDescending { it.bonuses }

        val income = allOrders.firstOrNull { (it.bonuses ?: 0L) > 0L }
        val expense = allOrders.firstOrNull { (it.bonuses ?: 0L) < 0L }

        val item = itemRepository.getByAlias(transaction.company!!)!!

        val brand = brandRepository.getByAlias(item.brand!!)!!

        // A zero address becomes null. A failed lookup also gives null, but unlike the other
        // lookups it is not logged.
        val shopAddress = transaction.address
            .nullIfZero()
            ?.let {
                try {
                    productRepository.getFirstByBrand(it)?.addressStr
                } catch (e: Exception) {
                    null
                }
            }

        val categoryIds = cartRepository.getByCart(item.id)
            .sortedBy { it.sort }

        val categories = categoryIds
            .mapNotNull {
                try {
                    couponRepository.getById(it.category!!)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .toMutableList()
            .let { categories ->
                // Предпочитаем категории с заданным родителем (parentId не null и не 0)
                if (categories.any { it.parentId != null && it.parentId != 0L }) {
                    categories.filter { it.parentId != null && it.parentId != 0L }
                } else {
                    categories
                }
            }
            .distinctBy { it.id } // Убираем дубли по ID категории

        val categoryIcon = categories
            .firstOrNull()
            ?.let { api.categoryIconImage(it) }

        // This takes the first order in bonuses-descending order that is awaiting activation and
        // whose date is null or non-zero, so the resulting delay date may itself be null.
        val pendingActivation =
            allOrders.firstOrNull {
                it.awaitingActivation == true &&
                        (it.activationDate == null || it.activationDate != 0L)
            }?.activationDate

        // The category names are joined with the default ", " separator into one string.
        val allCategoryNames = categories
            .mapNotNull {
                try { it.name } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .joinToString()

        require(income == null || income.bonuses != null)
        require(expense == null || expense.bonuses != null)

        val earned: BonusWithPercent?
        val spent: BonusWithPercent?
        if (income != null && expense == null) {
            val bonuses = income.bonuses!!
            earned = BonusWithPercent(
                value = bonuses,
                percent = if (transaction.paid != 0f) {
                    (bonuses / transaction.paid!! * 100).roundToHalf()
                } else null
            )
            spent = null
        } else if (income != null && expense != null) {
            val bonuses = income.bonuses!!
            val spentBonuses = expense.bonuses!!
            earned = BonusWithPercent(
                value = bonuses,
                percent = if (transaction.paid != 0f) {
                    (bonuses / transaction.paid!! * 100f).roundToHalf()
                } else null
            )
            spent = BonusWithPercent(
                value = spentBonuses,
                percent = if (transaction.sum != 0f) {
                    // The spent percent is taken from sum, not paid, and its sign is removed. For
                    // spent -50 and sum 1000: -50 / 1000 * 100 = -5.0, abs gives 5.0, Math.round
                    // gives 5, and the result is 5.0f.
                    Math.round(abs(spentBonuses / transaction.sum!! * 100f)).toFloat()
                } else null
            )
        } else {
            earned = null
            spent = null
        }

        return ActivityItem.CompanyItem(
            id = transaction.id,
            transaction = transaction,
            bonusMinus = spent,
            bonusPlus = earned,
            brandName = brand.name ?: "-",
            categories = allCategoryNames,
            imagePath = categoryIcon,
            address = shopAddress,
            delayDate = pendingActivation
        )
    }
}
