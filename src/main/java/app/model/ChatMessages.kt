/*
 * Carries one chat message parsed by Gson. It fills in the properties that BaseChatMessage
 * declares, through overrides, and adds a removal flag of its own.
 */
package app.model

import app.chat.BaseChatMessage
import com.google.gson.annotations.SerializedName

/**
 * The attachment is held as a Long id rather than as content. Since every property defaults to
 * null, Kotlin also generates a no-argument constructor.
 */
data class ChatMessages(@SerializedName("id")
                        override val id: Long? = null,
                        @SerializedName("user")
                        override val user: Long? = null,
                        @SerializedName("owner")
                        override val owner: Long? = null,
                        @SerializedName("sender_name")
                        override val senderName: String? = null,
                        @SerializedName("message")
                        override val message: String? = null,
                        @SerializedName("attachment")
                        override val attachment: Long? = null,
                        @SerializedName("date")
                        override val date: Long? = null,
                        @SerializedName("removed")
                        val removed: Boolean? = null) : BaseChatMessage()
