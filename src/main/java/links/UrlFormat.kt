package links

import app.model.User
import java.net.URLEncoder

/**
 * A link from the backend with the user's details put in: `{user_id}`, `{phone}` and
 * `{card_number}` are replaced, URL-encoded; a null link stays null.
 */
fun formatUrl(url: String?, user: User?): String? = url
    ?.replace("{user_id}", (user?.id ?: "").toString())
    ?.replace("{phone}", URLEncoder.encode(user?.phone ?: "", "UTF-8"))
    ?.replace("{card_number}", URLEncoder.encode(user?.cardNumber ?: "", "UTF-8"))
