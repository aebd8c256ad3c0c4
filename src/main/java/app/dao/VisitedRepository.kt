package app.dao

import app.model.Visited

interface VisitedRepository {

    fun findExistingIds(tableName: String, ids: List<Long>): List<Int>

    fun insert(visited: Visited)

    /**
     * Inserts the record unless one with the same table and id already exists.
     */
    fun insertIfAbsent(visited: Visited) {
        // A null tableName throws here; a null recordId is looked up as 0.
        val existingIds = findExistingIds(visited.tableName!!, listOf(visited.recordId ?: 0))
        if (existingIds.isEmpty()) {
            insert(visited)
        }
    }

}
