/*
 * Turns stored promotions into items for the promotions list. Each action is joined with its
 * companies, brand logo and user-specific bonus text, then filtered to the ones currently shown,
 * sorted newest first and flagged as visited. loadActions and loadActionsPage run their work on
 * the io scheduler and emit on the main thread. cacheTtlSeconds is instance state that each load
 * overwrites from a stored value before the visited check reads it.
 */
package app.repository

import app.action.ActionsPageAction
import io.reactivex.android.schedulers.AndroidSchedulers
import app.action2.findCompanies
import app.backend.ChatApiClient
import app.companies.CompanyRepository
import app.companies.UserBonusInfo
import app.images.brandLogoImage
import app.json.JsonLookup
import app.model.CompanyAction
import app.model.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Интерактор экрана с информацией по акциям.
 */
class ActionListRepository(
    api: ChatApiClient,
    database: AppDatabase?,
    private val bonusesHelper: CompanyRepository
) : BaseInteractor(api, database) {
    /**
     * Seconds subtracted from the current time to get the visited threshold. It keeps this default
     * until the scanChequeDao default holds a value, and it retains the last loaded value between
     * calls.
     */
    private var cacheTtlSeconds: Int = 259200
    private val storyDao = db.storyDao
    private val newsDao = db.newsDao
    private val companyActionDao = db.companyActionDao
    private val deviceDao = db.scanChequeDao
    private fun buildActionItem(action: CompanyAction, user: User): ActionsPageAction {
        val brands = findCompanies(action, newsDao)
        // Throws when no company with a brand is found; loadActionItems catches this and skips the
        // action.
        val brandId = brands.firstOrNull()?.brand ?: throw IllegalArgumentException("brand id is null")
        val brand = companyActionDao.getById(brandId)
        val logoPhoto = api.brandLogoImage(brand)
        val (text, percent) = UserBonusInfo(
            action,
            user.status ?: 0L,
            bonusesHelper,
            brands
        ).run {
            // Without any bonus, the item gets no text and isPercent is false; a null user status
            // is passed as 0.
            if (hasAnyBonus()) {
                bonusText()
            }
            else {
                null to false
            }
        }
        return ActionsPageAction(
            companyAction = action,
            companies = brands,
            brand = brand,
            brandUrl = logoPhoto,
            bonusesForAction = text,
            isPercent = percent
        )
    }

    /** Возвращает данные для отображения. */
    private fun loadActionItems(): List<ActionsPageAction> {
        val authorize = authorize()
        // Current time in seconds, compared directly with endDate and showBeginDate.
        val start = System.currentTimeMillis() / 1_000L
        deviceDao.getDefault()?.value?.let {
            cacheTtlSeconds = it.toInt()
        }
        val actions = storyDao.getAll()
        val rules = actions.mapNotNull { action ->
            try {
                buildActionItem(action, authorize)
            }
            catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        // Keeps items that have not ended and have already started showing. With start 1000,
        // endDate 2000 and showBeginDate 500, the item stays; a null endDate counts as 0 and drops
        // it.
        val filterTypes = rules.filter { item ->
                item.companyAction.endDate ?: 0L > start &&
                    (item.companyAction.showBeginDate == null || item.companyAction.showBeginDate ?: 0L < start)
            }
        val sortedItems = filterTypes.sortedWith(ActionComparator<Any>())
        sortedItems.forEach { item ->
            item.isVisited = db.cityDao
                .findExistingIds(tableName = "action", ids = listOf(item.companyAction.id))
                .isNotEmpty()
            // Акции, показ которых начался раньше порога, отмечаются просмотренными
            if (item.companyAction.showBeginDate ?: 0L < start - cacheTtlSeconds) {
                item.isVisited = true
            }
        }
        return sortedItems
    }

    /** Получить элементы для отображения. */
    fun loadActions(): Single<List<ActionsPageAction>> = Single.fromCallable { loadActionItems() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Возвращает данные для отображения. */
    fun loadActionsPage(): Single<JsonLookup> = Single
        .fromCallable {
            val actionsListPageParams = arrayOf(
                "name" to "actions_list_page")
            api.getData(*actionsListPageParams)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Сравнение по убыванию даты начала. */
    class ActionComparator<T> : Comparator<Any> {
        /** Сравнение. */
        override fun compare(o1: Any, o2: Any): Int {
            // Both arguments are cast, so sorting anything but ActionsPageAction throws. The
            // arguments are swapped to sort by beginDate descending, and compareValues puts null
            // dates last.
            val item = o1 as ActionsPageAction
            val item2 = o2 as ActionsPageAction
            return compareValues(
                item2.companyAction.beginDate,
                item.companyAction.beginDate
            )
        }
    }
}
