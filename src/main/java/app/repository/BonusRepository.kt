/*
 * Prepares the status and bonus screen: the user's level ladder with progress messages, the
 * top-level bonus categories that have a nonzero bonus, and a server page request. The level data
 * combines the authorized user, the sum of bonuses not awaiting activation and the stored status
 * list, whose order decides which level follows which. Each public method runs its work on the io
 * scheduler and emits on the main thread.
 */
package app.repository

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import app.backend.ChatApiClient
import app.card.model.UserStatusModel
import app.companies.CategoryBonuses
import app.companies.CompanyRepository
import app.images.categoryIconImage
import app.json.JsonLookup
import app.model.CompanyCategory
import app.model.UserStatus
import app.plural.bonusWord
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import status.StatusData
import timber.log.Timber
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Интерактор главной страницы статусов и бонусов.
 */
class BonusRepository(api: ChatApiClient, database: AppDatabase?, private val bonusesHelper: CompanyRepository) : BaseInteractor(api, database) {
    private val statusDao = db.deviceDao
    private val categoryDao = db.visitedDao
    private val brandDao = db.brandDao
    /** Всего бонусов накоплено. */
    private fun sumPendingBonuses(): Long = brandDao
        .getByUser(api.getServerTime())
        .filter { bonus ->
            bonus.awaitingActivation != true
        }
        .mapNotNull { e ->
            e.bonuses
        }
        .sum()

    /** Загрузка списка статусов. */
    private fun loadLevels(): List<UserStatus> = statusDao.getAll()

    /**
     * The whole Single fails if the user's status id is not among the stored levels, because first
     * throws NoSuchElementException when nothing matches.
     */
    private fun buildLevelStatus(): StatusData {
        val user = authorize()
        val totalBonuses = sumPendingBonuses()
        val levels = loadLevels()
        val currentStatus = levels.first { e ->
            e.id == user.status
        }
        // Index pairs let each level find its successor at i + 1 in stored order.
        val levelInfoList = levels.withIndex().map { (i, e) ->
            i to e
        }
        val levelsViewItemList = levelInfoList.mapNotNull { (i, e) ->
            try {
                val isActive = currentStatus.id == e.id
                // A null minBonus or id throws inside the try, so that level is logged and left
                // out of the list rather than failing the screen.
                val reached = e.minBonus!! <= totalBonuses
                val bonusesRemaining = if (reached) {
                    0L
                }
                else {
                    e.minBonus!! - totalBonuses
                }
                // Message priority: the current level, unless it is the last, shows how far away
                // the next level is; any other unreached level shows its own gap; reached levels
                // get no message. With 300 bonuses and a next level at 500, the text says 200; an
                // unreached level at 1000 says 700.
                val message = if (isActive && i + 1 < levels.size) {
                    val nextMinBonus = levels[i + 1].minBonus!! - totalBonuses
                    "Для перехода на следующий уровень\nосталось накопить: $nextMinBonus ${bonusWord(nextMinBonus)}"
                }
                else if (!reached) {
                    val remaining = e.minBonus!! - totalBonuses
                    "Для достижения осталось накопить:\n$remaining ${bonusWord(remaining)}"
                }
                else {
                    null
                }
                UserStatusModel(
                    id = e.id!!,
                    name = e.name,
                    alias = e.alias,
                    minBonus = e.minBonus,
                    fontColor = e.fontColor,
                    youPassed = reached,
                    bonusParam = bonusesRemaining,
                    isYou = isActive,
                    text = message
                )
            }
            catch (e1: Exception) {
                Timber.e(e1)
                null
            }
        }
        val result = StatusData(
            user = user,
            bonuses = totalBonuses,
            statusList = levelsViewItemList
        )
        return result
    }

    /** Возвращает данные для отображения. */
    @SuppressLint("CheckResult")
    private fun loadCategoryBonuses(): List<CategoryBonuses> {
        // Sorts by sort ascending with null first, then keeps categories without markAll whose
        // parentId is null or 0 and builds their bonus data. A missing icon throws outside any try
        // and fails the whole list.
        return categoryDao.getAll()
            .sortedWith(CategoryComparator<Any>())
            .filter { category ->
                category.markAll != true
            }
            .filter { category ->
                category.parentId?.equals(0L) ?: true
            }
            .map { e: CompanyCategory ->
                CategoryBonuses(
                    category = e,
                    bonusesHelper = bonusesHelper,
                    img = api.categoryIconImage(e)!!
                )
            }
            .filter { bonuses ->
                val maxBonusByGroup = bonuses.getMaxBonusByGroup()
                // A category survives only when at least one group pair has a second value other
                // than null and 0f.
                maxBonusByGroup.filter { maxBonusByVisit ->
                    maxBonusByVisit.second != 0f && maxBonusByVisit.second != null
                }
                    .count() > 0
            }
    }


    /** Получить элементы для отображения. */
    fun loadLevelStatus(): Single<StatusData> = Single.fromCallable { buildLevelStatus() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Получить элементы для отображения. */
    fun loadCategories(): Single<List<CategoryBonuses>> = Single.fromCallable { loadCategoryBonuses() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Сортировка категорий по порядку. */
    class CategoryComparator<T> : Comparator<Any> {
        /** Сравнение. */
        override fun compare(o1: Any, o2: Any): Int {
            // Both arguments are cast, so only CompanyCategory can be sorted; null sort values
            // compare first.
            val firstItem = o1 as CompanyCategory
            return o2.let { second ->
                val item = second as CompanyCategory
                compareValues(firstItem.sort, item.sort)
            }
        }
    }

    /** Возвращает данные для отображения. */
    fun loadStatusesPage(): Single<JsonLookup> = Single
        .fromCallable {
            // The userId parameter is filled from api.getServerTime(), the same value
            // sumPendingBonuses passes to getByUser.
            val params = arrayOf(
                "name" to "statuses_page",
                "userId" to api.getServerTime().toString())
            api.getData(*params)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
