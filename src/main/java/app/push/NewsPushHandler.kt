/*
 * Recognises Firebase messages that carry a rating_request entry, parses them into NewsPushData
 * and shows them on the NewsChannel. Title and body come from the notification payload, falling
 * back to the data map, while the rating_request JSON becomes a BrandOrAddressFeedback. prepare
 * runs both on delivery and on click, but only delivery posts a notification.
 */
package app.push

import logging.Logger
import app.notify.BasePushNotifier
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import ru.norradex.android.domain.common.rating.BrandOrAddressFeedback

class NewsPushHandler(private val ratingChannel: NewsChannel) :
    Push<NewsPushHandler.NewsPushData>() {

    /**
     * Only the key's presence is checked here; its JSON is read in parse, so malformed content
     * fails there rather than here.
     */
    override fun accepts(m: RemoteMessage): Boolean {
        return m.data.containsKey("rating_request")
    }

    override fun getChannel(): BasePushNotifier<NewsPushData> = ratingChannel

    override fun deliver(m: NewsPushData) {
        prepare(m)
        getChannel().notify(m, this)
    }

    override fun onPushClicked(m: NewsPushData) {
        prepare(m)
    }


    override fun parse(m: RemoteMessage): NewsPushData {
        //title and body of the notification
        val title = m.notification?.title ?: m.data["title"]
        val body = m.notification?.body ?: m.data["body"]
        //rating request data in json
        val ratingRequestJson = m.data["rating_request"]!!
        val brandOrAddressJson = JSONObject(ratingRequestJson)

        //an id of 0 means the id is absent
        var brand_id:Long? = if (brandOrAddressJson.has("brand_id")) brandOrAddressJson.getLong("brand_id") else null
        if(brand_id == 0L)
            brand_id = null
        var address_id:Long? = if (brandOrAddressJson.has("address_id")) brandOrAddressJson.getLong("address_id") else null
        if(address_id == 0L)
            address_id = null
        val feedbackType:String? = if (brandOrAddressJson.has("subtitle")) brandOrAddressJson.getString("subtitle") else null
        val dialogTitle:String? = if (brandOrAddressJson.has("title")) brandOrAddressJson.getString("title") else null
        // title and subtitle are mandatory: if either key is missing, the !! throws
        // NullPointerException, while a missing brand or address id simply stays null.
        val feedback = BrandOrAddressFeedback(address_id, brand_id, dialogTitle!!, feedbackType!!)
        val newsPushData = NewsPushData(title, body, feedback)
        Logger.log("Extracted NewsPush $newsPushData")
        return newsPushData
    }

    data class NewsPushData(
        val title: String?,
        val body: String?,
        val brandOrAddressFeedback: BrandOrAddressFeedback
    )

}
