/*
 * Holds one FAQ entry parsed by Gson, with a mutable sort value and a selection flag kept apart
 * from the JSON fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Faq(@SerializedName("id")
               val id: Long? = null,
               @SerializedName("question")
               val question: String? = null,
               @SerializedName("answer")
               val answer: String? = null,
               @SerializedName("sort")
               var sort: Long? = null,
               @SerializedName("removed")
               val removed: Boolean? = null) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy always
     * starts unselected.
     */
    var isSelected = false
}
