package app.badge

import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.Visited
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Counts the rows of [tableName] that are new (their [dateColumn] lies within the
 * new_entity_notify_lifetime setting) and have no `visited` row under [visitedName] yet.
 */
abstract class BadgeCounter(protected val db: AppDatabase,
                            private val tableName: String,
                            private val dateColumn: String,
                            private val visitedName: String) {

    val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /** Seconds since the epoch after which a row still counts as new. */
    private fun newSince(): Long {
        val lifetime = db.scanChequeDao.getDefault()?.value?.toLongOrNull() ?: 0L
        return System.currentTimeMillis() / 1000 - lifetime
    }

    protected fun queryIds(sql: String, vararg args: Any): List<Long> {
        val cursor = db.query(SimpleSQLiteQuery(sql, args))
        cursor.use {
            val ids = ArrayList<Long>()
            while (it.moveToNext()) ids.add(it.getLong(0))
            return ids
        }
    }

    /** Ids of the new rows, visited or not. */
    protected fun newIds(): List<Long> =
        queryIds("SELECT id FROM $tableName WHERE removed != 1 AND $dateColumn >= ?", newSince())

    /** Ids of the new rows that were not seen yet. */
    protected fun unseenIds(): List<Long> =
        queryIds("SELECT id FROM $tableName WHERE removed != 1 AND $dateColumn >= ? " +
                "AND id NOT IN (SELECT id FROM visited WHERE table_name = ? AND id IS NOT NULL)", newSince(), visitedName)

    fun load() {
        countSubject.onNext(unseenIds().size)
    }

    /** Marks every counted row as seen. */
    fun clear() {
        unseenIds().forEach { db.cityDao.insertIfAbsent(Visited(visitedName, it, true)) }
        countSubject.onNext(0)
    }

    fun observe(): Observable<Int> = countSubject
}
