package app.schedule

import app.dao.SessionRepository
import app.model.CompanyAction

/**
 * Checks if a company action matches the time-window schedules stored in [SessionRepository].
 */
object ActionScheduleChecker {
    /**
     * Returns whether the given [CompanyAction] is available at the current time.
     * An action is *not* available when at least one of its persisted schedule
     * windows is currently active and has the `off` flag set to true.
     * When no such window exists, the action is considered available.
     */
    fun isActionAvailable(companyActionsScheduleDao: SessionRepository, companyAction: CompanyAction): Boolean {
        // Epoch seconds, so beginDate and endDate must be stored in seconds too.
        val currentTime = System.currentTimeMillis() / 1000
        return companyActionsScheduleDao.getByUser(companyAction.id).none { schedule ->
            val beginDate = schedule.beginDate ?: 0L
            // A missing endDate counts as 0, so that window never matches the current time.
            val endDate = schedule.endDate ?: 0L
            // Both ends are inclusive; off must be exactly true, and null does not block.
            currentTime <= endDate && beginDate <= currentTime && schedule.off == true
        }
    }
}
