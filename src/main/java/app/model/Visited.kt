package app.model

data class Visited(val table_name: String? = null,
                   val id: Long? = null,
                   val visited: Boolean? = null) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var extraId: Long? = null

}
