package app.badge

import app.model.Brand
import app.model.CompanyAddress
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * New partners (brands). A brand is seen once its page was opened.
 */
class BrandBadgeCounter(db: AppDatabase) : BadgeCounter(db, "brands", "create_date", "brand") {

    private val totalSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /** Recounts after the main page brought new data. */
    fun update() {
        load()
        totalSubject.onNext(newIds().size)
    }

    /** A brand page was opened and its visit stored, so the count drops. */
    fun logOpen() = load()

    fun reset() = clear()

    fun hasBadge(brand: Brand): Boolean = brand.id in unseenIds()

    fun isCompanyVisible(address: CompanyAddress): Boolean {
        val unseen = unseenIds()
        return queryIds("SELECT brand FROM companies WHERE id = ? AND brand IS NOT NULL", address.company ?: return false)
            .any { it in unseen }
    }

    fun countBrandsInCategory(id: Long): Int {
        val unseen = unseenIds()
        return queryIds("SELECT brand FROM brands_categories WHERE category = ? AND removed != 1 AND brand IS NOT NULL", id)
            .count { it in unseen }
    }

    fun observeTotal(): Observable<Int> = totalSubject
}
