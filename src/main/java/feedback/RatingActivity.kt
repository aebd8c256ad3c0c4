/*
 * Shows floating rating dialogs for a fixed address, for a brand, or for feedback that arrives by
 * push. All three use one layout and send the star count and comment through
 * viewModel.submitRating. Each dialog is opened with a messageId equal to the hashCode of its
 * source object, and that same hash goes to submitRating. showSendResult later uses the hash on
 * the ResultState to find the dialog through withMessage and update its send button and snackbar.
 * onCreate subscribes to ratingPush events, so ratingPush must be assigned before onCreate runs.
 */
package feedback

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat

import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.showView

import address.AddressForView
import address2.AddressAdapter
import app.brand.BrandForView
import app.push.NewsPushHandler
import app.viewmodel2.MainViewModel
import utils.ActivityHelper

import com.willy.ratingbar.BaseRatingBar

import ru.norradex.android.domain.common.rating.BrandOrAddressFeedback
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.message.layers.BaseMessageLayer
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar

abstract class RatingActivity : MessageHostActivity() {

    /**
     * Being lateinit, reading this in onCreate before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ratingPush: NewsPushHandler

    /**
     * Puts the shared layout back into its initial state: send button dimmed and disabled, comment
     * empty and unfocused, rating zero. Each dialog builder calls this before adding its own
     * listeners, so a reused layout never keeps the previous state.
     */
    private fun setupDefaultRating(layer: BaseMessageLayer){

        layer.findViewById<Button>(ViewIds.sendButton).alpha = .2f
        layer.findViewById<Button>(ViewIds.sendButton).isEnabled = false
        layer.findViewById<AppCompatEditText>(ViewIds.commentInput).text?.clear()
        layer.findViewById<AppCompatEditText>(ViewIds.commentInput).clearFocus()

        // The drawable's intrinsic height becomes the bar's minimum height; the !! turns a null
        // drawable into a NullPointerException.
        val dr: Drawable = ResourcesCompat.getDrawable(layer.resources, R.drawable.icon_rating_medium_on, null)!!
        val size = dr.intrinsicHeight
        layer.findViewById<BaseRatingBar>(ViewIds.ratingBar).apply {
            minimumHeight = size
            // A zero rating matches the disabled send button set above, and it is set before the
            // listener is registered.
            rating = 0f
            setOnRatingChangeListener { ratingBar, rating, fromUser ->
                onRatingChanged(layer, ratingBar, rating, fromUser)
            }
        }

        // Hiding the layer also hides the soft keyboard that the comment field may have opened.
        layer.onHideCallback = {
            ActivityHelper.hideKeyboard(this)
        }
    }

    /**
     * Keeps the send button in step with the rating: at 0 it is disabled at 0.2 alpha, and any
     * nonzero value, for example 0.5, enables it at full alpha.
     */
    private fun onRatingChanged(
        layer: BaseMessageLayer,
        ratingBar: BaseRatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        if (rating == 0f) {
            layer.findViewById<Button>(ViewIds.sendButton).alpha = .2f
            layer.findViewById<Button>(ViewIds.sendButton).isEnabled = false
        }else {
            layer.findViewById<Button>(ViewIds.sendButton).alpha = 1f
            layer.findViewById<Button>(ViewIds.sendButton).isEnabled = true
        }
    }

    /**
     * The address is fixed here, so the address spinner is hidden and the rating is sent with
     * brandId null and the address's companyAddress.id. A fractional rating is truncated by
     * toLong, so 3.5 stars sends 3.
     */
    fun showAddressRatingDialog(
        addressForView: AddressForView,
        callback: () -> Unit = {}
    ) {
        showFloatingMessage(content = R.layout.floating_feedback_from_push, messageId = addressForView.hashCode()) { holder ->
            holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).hideView()
            setupDefaultRating(holder)
            holder.findViewById<Button>(ViewIds.closeButton).setOnClickListener {
                holder.hide()
            }
            (holder.findViewById<Button>(ViewIds.closeButton).parent as View).setOnClickListener {
                // swallows clicks on the button's container
            }

            holder.findViewById<Button>(ViewIds.sendButton).setOnClickListener {
                // Disabling the button at once blocks a second tap from sending a duplicate. It
                // becomes enabled again only through the Error branch of showSendResult, or when
                // the rating changes.
                holder.findViewById<Button>(ViewIds.sendButton).alpha = .2f
                holder.findViewById<Button>(ViewIds.sendButton).isEnabled = false
                viewModel.submitRating(
                    callback = callback,
                    hash = addressForView.hashCode(),
                    comment = holder.findViewById<AppCompatEditText>(ViewIds.commentInput).text.toString(),
                    rating = holder.findViewById<BaseRatingBar>(ViewIds.ratingBar).rating.toLong(),
                    brandId = null,
                    addressId = addressForView.companyAddress.id
                )
            }
        }
    }

    /**
     * Returns without showing anything unless transactionExist is true.
     */
    fun showBrandRatingDialog(
        brandForView: BrandForView,
        callback: () -> Unit = {}
    ) {
        if (!brandForView.transactionExist) return
        showFloatingMessage(content = R.layout.floating_feedback_from_push, messageId = brandForView.hashCode()) { holder ->
            setupDefaultRating(holder)

            // With no addresses the rating goes to the brand through brandId. Otherwise the
            // spinner lists the addresses and the rating goes to the chosen one through addressId,
            // with brandId null.
            if (brandForView.addressesWithTransactions.isEmpty()) {
                holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).hideView()
            } else {
                holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).showView()
                val adapter = AddressAdapter(
                    this,
                    R.layout.dropdown_feedback_item,
                    R.id.brand_feedback_id,
                    brandForView.addressesWithTransactions
                )
                holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).adapter = adapter
            }

            holder.findViewById<Button>(ViewIds.closeButton).setOnClickListener {
                holder.hide()
            }
            (holder.findViewById<Button>(ViewIds.closeButton).parent as View).setOnClickListener {
                // swallows clicks on the button's container
            }

            holder.findViewById<Button>(ViewIds.sendButton).setOnClickListener {

                // This index selects the address. With three addresses and the second one chosen,
                // position 1 sends addressesWithTransactions[1].id.
                val addressSpinner = holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).selectedItemPosition

                holder.findViewById<Button>(ViewIds.sendButton).alpha = .2f
                holder.findViewById<Button>(ViewIds.sendButton).isEnabled = false
                // If building or sending the request throws, the catch re-enables the button so
                // the user can try again.
                try {
                    viewModel.submitRating(
                        callback = callback,
                        hash = brandForView.hashCode(),
                        comment = holder.findViewById<AppCompatEditText>(ViewIds.commentInput).text.toString(),
                        rating = holder.findViewById<BaseRatingBar>(ViewIds.ratingBar).rating.toLong(),
                        brandId = if (brandForView.addressesWithTransactions.isEmpty()) {
                            brandForView.brandId
                        } else null,
                        addressId = if (brandForView.addressesWithTransactions.isEmpty()) {
                            null
                        } else brandForView.addressesWithTransactions[addressSpinner].id
                    )
                }catch (e: Exception){
                    holder.findViewById<Button>(ViewIds.sendButton).alpha = 1f
                    holder.findViewById<Button>(ViewIds.sendButton).isEnabled = true
                }
            }
        }
    }

    /**
     * The title, subtitle and both ids come straight from the pushed feedback, and the callback is
     * empty. Unlike the other two dialogs, this send listener does not disable the button itself;
     * the Loading result does that.
     */
    protected fun showFeedbackDialog(
        rating: BrandOrAddressFeedback
    ){
        showFloatingMessage(content = R.layout.floating_feedback_from_push, messageId = rating.hashCode()) { holder ->
            holder.findViewById<AppCompatSpinner>(ViewIds.selectAddress).hideView()

            holder.findViewById<TextView>(ViewIds.feedbackTitle).text = rating.title
            holder.findViewById<TextView>(ViewIds.feedbackSubtitle).text = rating.subtitle


            setupDefaultRating(holder)
            holder.findViewById<Button>(ViewIds.closeButton).setOnClickListener {
                holder.hide()
            }
            holder.findViewById<Button>(ViewIds.sendButton).setOnClickListener {
                viewModel.submitRating(
                    callback = {},
                    hash = rating.hashCode(),
                    comment = holder.findViewById<AppCompatEditText>(ViewIds.commentInput).text.toString(),
                    rating = holder.findViewById<BaseRatingBar>(ViewIds.ratingBar).rating.toLong(),
                    brandId = rating.brand_id,
                    addressId = rating.address_id
                )
            }
        }
    }

    /**
     * Applies a submit result to the dialog whose messageId matches the result's hash. Success
     * shows a separate message with fixed id 2524 that hides when tapped, and closes the rating
     * dialog if it is still open. Loading dims the button of an open dialog and shows a loading
     * snackbar. Error shows the error text or a fallback, hides the snackbar after 3000 ms and
     * re-enables sending.
     */
    protected fun showSendResult(message: MainViewModel.ResultState){
        removePendingHidden()
        if (message is MainViewModel.ResultState.Success){
            showCustomMessage(content = R.layout.floating_feedback_success_message, messageId = 2524) {
                it.holder.setOnClickListener { _ ->
                    it.hide()
                }
            }
            withMessage(message.hash) { if (it.opened) it.hide() }
        } else if (message is MainViewModel.ResultState.Loading) {
            withMessage(message.hash) { holder ->
                if (holder.opened) {
                    holder.findViewById<Button>(ViewIds.sendButton).alpha = .2f
                    holder.findViewById<Button>(ViewIds.sendButton).isEnabled = false
                }
                holder.findViewById<KKSnackbar>(ViewIds.ksnackbar)
                    .showLoading("Отправка отзыва")
            }
        } else if (message is MainViewModel.ResultState.Error) {
            withMessage(message.hash) { holder ->
                holder.findViewById<KKSnackbar>(ViewIds.ksnackbar)
                    .showError((message).text ?: "Ошибка отправки отзыва")
                holder.findViewById<KKSnackbar>(ViewIds.ksnackbar).hideWithDelay(3_000)
                holder.findViewById<Button>(ViewIds.sendButton).alpha = 1f
                holder.findViewById<Button>(ViewIds.sendButton).isEnabled = true
            }
        }
    }

    /**
     * Each push event opens a feedback dialog built from that event's brandOrAddressFeedback.
     */
    private fun onFeedbackChanged(data: NewsPushHandler.NewsPushData){
        showFeedbackDialog(data.brandOrAddressFeedback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with this as the owner ties the subscription to this activity, so each push
        // event is handled by onFeedbackChanged.
        ratingPush.events.observe(this, this::onFeedbackChanged)
    }
}
