/*
 * Shows a chat conversation in a RecyclerView, drawing each ChatMessage with one of five holder
 * types: sent text, received text, sent image, received image and date separator. getItemViewType
 * maps the message's subtype to a layout resource id, onCreateViewHolder inflates that id and
 * picks the matching holder, and onBindViewHolder hands the message to that holder's bind. Each
 * bind first checks with require that it got the subtype its layout was chosen for, so the two
 * when blocks must stay in step. The whole list lives in items, and assigning a new list redraws
 * every row.
 */
package app.actions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessage
import imageloader.ImageLoaders as ImageLoader
import app.ui.hideView
import app.ui.showView
import app.utils.DateFormatter
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

@Suppress("LeakingThis")
class ChatMessageAdapter(
    initialItems: List<ChatMessage> = emptyList()
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Base for every row holder. bind runs on each rebind of a recycled row, so a subclass must
     * set every view it touches and not rely on what an earlier message left in the same view.
     */
    abstract class MessageViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        abstract fun bind(data: ChatMessage)
    }

    inner class OperatorTextViewHolder(
        view: View
    ) : MessageViewHolder(view) {

        /**
         * Runs once per holder, not once per bind, so the EditText stays selectable for copying,
         * with its cursor hidden, for every message it is reused for.
         */
        init {
            containerView.findViewById<EditText>(R.id.operatorMessageText).apply {
                setTextIsSelectable(true)
                isCursorVisible = false
            }
        }

        override fun bind(data: ChatMessage) {
            // Throws IllegalArgumentException if getItemViewType and onCreateViewHolder ever pair
            // this holder with another message subtype.
            require(data is ChatMessage.Message.Received.Text)
            containerView.findViewById<EditText>(R.id.operatorMessageText).setText(data.text)
            // A null time sets null text, which clears any time left over from the message this
            // view showed before.
            containerView.findViewById<TextView>(R.id.operatorTime).setText(data.time?.let {
                DateFormatter.format(it)
            })
            val operatorName = data.operatorName
            containerView.findViewById<TextView>(R.id.operatorName).apply {
                // Both branches are needed because a recycled row may have hidden the name for an
                // earlier message, so a named message must show it again.
                if (operatorName.isNullOrEmpty()) {
                    hideView()
                } else {
                    showView()
                    setText(operatorName)
                }
            }
        }
    }

    class DateViewHolder(view: View) : MessageViewHolder(view) {

        override fun bind(data: ChatMessage) {
            require(data is ChatMessage.Service.Date)

            containerView.findViewById<TextView>(R.id.dateText).setText(data.text)
        }
    }

    inner class OperatorImageViewHolder(view: View) : MessageViewHolder(view) {

        override fun bind(data: ChatMessage) {
            require(data is ChatMessage.Message.Received.Image)

            val imageView = containerView.findViewById<RXImageView>(R.id.opeartorMessageImage)
            // The loading indicator is shown only when the image view holds a different source, so
            // rebinding the same path, as happens after every items assignment, does not show it
            // again; onLoaded hides it.
            if (imageView.currentSrc != data.imagePath) {
                containerView.findViewById<ImageView>(R.id.opeartorMessageImageLoader).showView()
            }
            ImageLoader.load(
                view = imageView,
                path = data.imagePath,
                onLoaded = {
                    containerView.findViewById<ImageView>(R.id.opeartorMessageImageLoader)
                        .hideView()
                },
                placeholderRes = R.drawable.icon_placeholder,
            )

            containerView.findViewById<TextView>(R.id.operatorImageTime).setText(data.time?.let {
                DateFormatter.format(it)
            })
        }
    }

    inner class MyImageViewHolder(view: View) : MessageViewHolder(view) {

        override fun bind(data: ChatMessage) {
            require(data is ChatMessage.Message.Sent.Image)

            val imageView = containerView.findViewById<RXImageView>(R.id.myMessageImage)
            // Same rule as the received image: the indicator is shown only on a change of source
            // and is hidden again from onLoaded.
            if (imageView.currentSrc != data.imagePath) {
                containerView.findViewById<ImageView>(R.id.backgroundLoader).showView()
            }
            ImageLoader.load(
                view = imageView,
                path = data.imagePath,
                onLoaded = {
                    containerView.findViewById<ImageView>(R.id.backgroundLoader)
                        .hideView()
                },
                placeholderRes = R.drawable.icon_placeholder,
            )

            containerView.findViewById<TextView>(R.id.myImageTime).setText(data.time?.let {
                DateFormatter.format(it)
            })
        }
    }

    inner class MyTextViewHolder(view: View) : MessageViewHolder(view) {

        init {
            containerView.findViewById<EditText>(R.id.myMessageText).apply {
                isCursorVisible = false
                setTextIsSelectable(true)
            }
        }

        override fun bind(data: ChatMessage) {
            require(data is ChatMessage.Message.Sent.Text)
            containerView.findViewById<EditText>(R.id.myMessageText).setText(data.text)
            containerView.findViewById<TextView>(R.id.myTextTime).setText(data.time?.let {
                DateFormatter.format(it)
            })
        }
    }

    /**
     * The setter calls notifyDataSetChanged, so every visible row is rebound with no diffing; a
     * change is drawn only when a list is assigned here, not when a list already held is changed
     * in place.
     */
    var items: List<ChatMessage> = initialItems
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is the layout resource id itself, so it can be inflated directly;
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_chat_message_my_text -> {
                MyTextViewHolder(view)
            }

            R.layout.item_chat_message_my_image -> {
                MyImageViewHolder(view)
            }

            R.layout.item_chat_message_operator_text -> {
                OperatorTextViewHolder(view)
            }

            R.layout.item_chat_message_operator_image -> {
                OperatorImageViewHolder(view)
            }

            R.layout.item_chat_message_date -> {
                DateViewHolder(view)
            }

            else -> throw IllegalArgumentException("onCreateViewHolder")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns a layout id as the view type. For example, a Sent.Text message yields
     * item_chat_message_my_text, which onCreateViewHolder turns into a MyTextViewHolder. Any
     * ChatMessage subtype not listed here throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChatMessage.Message.Sent.Text -> {
            R.layout.item_chat_message_my_text
        }

        is ChatMessage.Message.Sent.Image -> {
            R.layout.item_chat_message_my_image
        }

        is ChatMessage.Message.Received.Text -> {
            R.layout.item_chat_message_operator_text
        }

        is ChatMessage.Message.Received.Image -> {
            R.layout.item_chat_message_operator_image
        }

        is ChatMessage.Service.Date -> {
            R.layout.item_chat_message_date
        }

        else -> throw IllegalArgumentException("getItemViewType")
    }
}
