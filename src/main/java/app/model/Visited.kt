/*
 * Flags whether one table record was visited.
 */
package app.model

data class Visited(val tableName: String? = null,
                   val recordId: Long? = null,
                   val visited: Boolean? = null) {
    /**
     * This sits outside the constructor, so equals, hashCode and toString ignore it.
     */
    var extraId: Long? = null

}
