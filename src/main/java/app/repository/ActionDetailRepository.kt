/*
 * Builds the detail view of one promotion from local DAOs, and also marks it visited and requests
 * its server page, each returned as a Single. Every public method wraps blocking work in
 * fromCallable, runs it on the io scheduler and delivers on the Android main thread, so an
 * exception thrown while loading reaches the subscriber as an error. loadActionForView chains its
 * lookups in order: the action, then its brand company, then address drafts with their schedules,
 * then images, dates and share text.
 */
package app.repository

import address.AddressDraft
import io.reactivex.android.schedulers.AndroidSchedulers
import app.action.ActionForView
import app.action2.loadActionAddresses
import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.dateformat.ActionDateRange
import app.images.actionPhotoImage
import app.images.brandLogoImage
import app.json.JsonLookup
import app.model.Visited
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Интерактор экрана детальной страницы акции.
 */
class ActionDetailRepository(
    api: ChatApiClient,
    database: AppDatabase?,
    private val companyActionsBadges: ActionBadgeCounter
) : BaseInteractor(api, database) {
    private val storyDao = db.storyDao
    private val coinsTransactionDao = db.coinsTransactionDao
    private val transactionDao = db.transactionDao
    private val newsDao = db.newsDao
    private val chatMessageDao = db.chatMessageDao
    private val companyActionDao = db.companyActionDao
    /** Собирает данные акции для просмотра. */
    private fun loadActionForView(idAction: Long?, alias: String?): ActionForView {
        // Looks the action up by id first. It falls back to the alias when the id is null or the
        // id lookup returns nothing; if that fallback yields null, the !! throws and the Single
        // fails.
        var action = idAction?.let { storyDao.getById(idAction) } ?: alias?.let { storyDao.getByAlias(alias) }!!
        // Бренд указан в самой акции
        val brandId = action.brand
        // A brand of 0 counts as no brand. The company is then resolved through the newsDao entry
        // for action.company (0 when null), and a missing entry or brand throws.
        val company = if (brandId != null && brandId != 0L) {
            companyActionDao.getById(brandId)
        }
        else {
            val brand = newsDao.getByAlias(action.company ?: 0L)?.brand!!
            companyActionDao.getById(brand)
        }
        val addresses = loadActionAddresses(action.id, chatMessageDao, transactionDao)
        // Addresses that AddressDraft cannot build from are logged and dropped, so one bad row
        // does not fail the whole screen.
        val addressDrafts = addresses.mapNotNull { e ->
            try {
                AddressDraft(e)
            }
            catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        }
        // Only drafts that have a company address id get scheduleItems loaded; the others are left
        // untouched.
        addressDrafts.forEach {
            it.companyAddress?.id?.let { addressId ->
                it.scheduleItems = coinsTransactionDao.getByCategory(addressId)
            }
        }
        // fileUrl is null when the action has no file or an empty file name.
        val trendUrl = action.file?.takeIf { it.isNotEmpty() }?.run {
            "https://api.loyalty.example/${this}"
        }
        val ownPhoto = api.actionPhotoImage(action)
        val brandPhoto = api.brandLogoImage(company)
        val dateFormatter = ActionDateRange(action)
        val dateString = dateFormatter.formatPeriod()
        // The brand button shows only when the company has at least one newsDao entry and no
        // address drafts survived; with no company, the count is taken for id 0.
        val attach = newsDao.countByCategory(company?.id ?: 0L) > 0 && addressDrafts.isEmpty()
        return ActionForView(
            companyAction = action,
            brand = company,
            showBrandButton = attach,
            addressesList = addressDrafts,
            brandImage = brandPhoto,
            fileUrl = trendUrl,
            actionImg = ownPhoto,
            duration = dateString,
            shareText = "https://loyalty.example/partners/${company?.alias}/akciya-${action.alias}"
        )
    }

    /** Возвращает данные для отображения. */
    fun loadAction(idAction: Long?, alias: String?): Single<ActionForView> = Single
        .fromCallable { loadActionForView(idAction, alias) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Отмечает акцию просмотренной и обновляет бейджи акций. */
    fun observeActionView(idAction: Long?): Single<Unit> = Single
        .fromCallable {
            // A null id is stored as 0, and the badge reload runs after the insert within the same
            // io call.
            db.cityDao.insert(Visited("action", idAction ?: 0L, true))
            companyActionsBadges.load()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Возвращает данные для отображения. */
    fun loadActionPage(idAction: Long?, alias: String?): Single<JsonLookup> = Single
        .fromCallable {
            // The page is keyed by the numeric id when present, else by the alias, else by the
            // string 0; for example, id 42 sends action_id "42".
            val actionId = idAction?.let { idActionValue ->
                idActionValue.toString()
            } ?: alias ?: "0"
            val params = arrayOf(
                "name" to "action_page",
                "action_id" to actionId)
            api.getData(*params)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
