/*
 * Holds one bonus transaction record that Gson fills from JSON, binding each snake_case key to a
 * field through @SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default; transaction_id keeps its JSON spelling as the
 * Kotlin name, unlike the camelCase fields around it.
 */
data class BonusTransaction(@SerializedName("id") val id: Long? = null, @SerializedName("user") val user: Long? = null, @SerializedName("transaction_id") val transaction_id: Long? = null, @SerializedName("bonuses") val bonuses: Long? = null, @SerializedName("date") val date: Long? = null, @SerializedName("affects_account") val affectsAccount: Boolean? = null, @SerializedName("descr") val descr: String? = null, @SerializedName("awaiting_activation") val awaitingActivation: Boolean? = null, @SerializedName("activation_date") val activationDate: Long? = null, @SerializedName("removed") val removed: Boolean? = null)
