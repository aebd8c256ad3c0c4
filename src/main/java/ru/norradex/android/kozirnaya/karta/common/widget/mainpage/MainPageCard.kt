/*
 * Implements a collapsible loyalty-card header that shows either a registration card or a user's
 * bonus card, and animates between an expanded state (progress 0) and a collapsed state (progress
 * 1). Callers drive the progress through `scrolled`. A drag that starts inside the `collapsed`
 * strip is fed to a GestureDetector, which only previews a new progress; on release the view
 * animates back to `scrolled`. `applyScrollState` is the single point that moves the card, its
 * shadow, the collapsed strip and the underlay, and it records the applied value in
 * `settledState`, which the animator starts from. `bindUser` fills the card and starts QR
 * generation, whose taps are published on `showQR`.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.mainpage

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.WriterException
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import shared.data.api.domain.profile.user.UserProfile
import shared.data.api.domain.entity.BonusAccount
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.card.CardRegister
import ru.norradex.android.kozirnaya.karta.common.widget.card.CardUser
import ru.norradex.android.kozirnaya.karta.utils.DelayBonusParser
import ru.norradex.android.kozirnaya.karta.utils.extensions.CardBinders
import ru.norradex.android.kozirnaya.karta.utils.extensions.ViewUtils

class MainPageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init and fed events only while a touch that began in the collapsed strip is
     * active.
     */
    private val gestureDetector: GestureDetector

    /**
     * Drag offset accumulated as a fraction of this view's height, added on top of `scrolled` for
     * the preview and reset to zero whenever the card settles.
     */
    var lastGitterSate: Float = 0f
    /**
     * Optional upper limit for the card's y; when null the card follows the computed translation
     * freely.
     */
    private var maxCardY: Int? = null
    private var stateAnimator: ValueAnimator? = null
    var cardHeight = 0
    /**
     * Last progress actually drawn, which is the start value for the next settle animation.
     */
    private var settledState = 0f
    /**
     * True from an ACTION_DOWN inside the collapsed strip until the matching UP or CANCEL, or
     * until `scrolled` drops below the drawn state.
     */
    private var tapped = false

    /**
     * Value of `scrolled` at the moment the current touch began.
     */
    var beforeDragState = 0f
    var scrolled: Float = 0f
        set(value) {
            if (scrolled != value) {
                field = value

                // A new, smaller progress during a drag ends the drag and animates from the
                // previewed state to the new target.
                if (scrolled < settledState && tapped) {
                    tapped = false
                    animateToSettledState()
                } else if (stateAnimator?.isRunning == true && !tapped) {
                    animateToSettledState()
                }

                // While a drag is active the preview owns the drawing, so external values are
                // stored but not shown.
                if (!tapped) {
                    applyScrollState(scrolled)
                }
            } else if (stateAnimator?.isRunning == true || settledState == scrolled || tapped) {
                if (stateAnimator?.isRunning != true) {
                    applyScrollState(scrolled)
                }
            } else {
                // Restore state even if no changes
                animateToSettledState()
            }
        }

    /**
     * Height of this view in pixels, used to turn drag distance into progress; it is zero before
     * the first layout.
     */
    val divider get() = this.height

    init {
        // Inflates into this view itself (attach = true), so every `getCachedView` id is looked up
        // among these children.
        LayoutInflater.from(context).inflate(R.layout.widget_mainpage_card, this, true)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            private var downY: Float = 0f

            override fun onDown(e: MotionEvent?): Boolean {
                downY = e?.y ?: 0f
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // GestureDetector's distanceY is positive when the finger moves up, so with height
                // 800 an upward drag of 200 px adds 0.25; from `scrolled` 0.5 the preview is 0.75.
                lastGitterSate += distanceY / divider
                val tmp = scrolled + lastGitterSate
                // Only previews the drag; scrolled is left unchanged. lastGitterSate is reset to
                // zero when the card settles.
                applyScrollState(clampProgress(tmp))
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    /**
     * Substitutes an empty string when the account has no card number, so QR generation always
     * receives non-null content.
     */
    private fun nonNullText(bonusAccount: BonusAccount): String {
        return bonusAccount.cardNumber() ?: ""
    }

    private fun createQrConfig(content: String): c.b.a.a.d.a = c.b.a.a.d.a().apply {
        n(content)
        q(600)
        k(50)
        o(com.google.zxing.c.a.a.M)
        p(1f)
        l(true)
        m(c.b.a.a.d.c.a().apply {
            h(0xFFFFFFFF.toInt())
            g(0xFF000000.toInt())
            f(0xFFFFFFFF.toInt())
            e(false)
        })
    }

    /**
     * The expanded and collapsed QR images show the same bitmap, and tapping either one emits the
     * encoded content on `showQR`.
     */
    private fun bindQrCode(bitmap: Bitmap, content: String) {
        listOf(
            getCachedView(R.id.kopilkaQRCodeImage) as ImageView,
            getCachedView(R.id.kopilkaCollapsedQRCodeImage) as ImageView
        ).forEach { imageView ->
            imageView.setImageBitmap(bitmap)
            imageView.setOnClickListener {
                showQR.onNext(content)
            }
        }
    }

    /**
     * Visuals always use the clamped value, while `settledState` keeps the value exactly as passed
     * in.
     */
    private fun applyScrollState(state: Float) {
        val normalizedState = clampProgress(state)
        updateCardLayout(normalizedState)
        updateCollapsedPosition(normalizedState)
        (getCachedView(R.id.cardUnderlay) as CardUnderlay).setProgress(normalizedState)
        settledState = state
    }

    /**
     * Does nothing when the drawn state already equals the clamped target; otherwise any running
     * animation is cancelled so two animators never write the card at once.
     */
    private fun animateToSettledState() {
        val desiredState = clampProgress(scrolled)
        if (settledState != desiredState) {
            if (stateAnimator?.isRunning == true) {
                stateAnimator?.cancel()
            }
            n.a.a.e("anim ${clampProgress(settledState)} to $desiredState")
            stateAnimator = ValueAnimator.ofFloat(settledState, desiredState).apply {
                addUpdateListener { applyScrollState(animatedValue as Float) }
                start()
            }
        }
        // Cleared even when no animation starts, so the next drag previews from `scrolled` without
        // leftover offset.
        lastGitterSate = 0f
    }

    /**
     * The strip stays fully hidden above the top until progress 0.5, then slides down to y = 0 at
     * 1; for a height of 100 and progress 0.75, y = -100 + 0.25·2·100 = -50.
     */
    private fun updateCollapsedPosition(state: Float) {
        val wrapper = getCachedView(R.id.collapsed)
        if (state < 0.5) {
            wrapper.y = -wrapper.height.toFloat()
        } else {
            wrapper.y = -wrapper.height.toFloat() + ((state - 0.5f) * 2 * wrapper.height)
        }
    }

    /**
     * Scale goes from 1.0 at progress 0 to 0.9 at 0.5 and then stays there; progress 0.25 gives
     * 0.8 + 0.2·0.75 = 0.95.
     */
    private fun updateCardLayout(state: Float) {
        val cardScale = if (state < 0.5f) {
            val delta = 1f - state
            (0.8f + (0.2f * delta))
        } else 0.9f
        val card = getCachedView(R.id.kopilkaCard)
        card.scaleX = cardScale
        card.scaleY = cardScale
        (getCachedView(R.id.imageCardShadow) as ImageView?)?.let { cardShadow ->
            cardShadow.scaleX = cardScale
        }
        (getCachedView(R.id.imageCardShadow) as ImageView?)?.let { cardShadow ->
            cardShadow.scaleY = cardScale
        }
        val topMargin = (getCachedView(R.id.kopilkaCard).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // Height is zero before layout, so the last measured height is kept rather than collapsing
        // the translation.
        if (getCachedView(R.id.kopilkaCard).height != 0) {
            cardHeight = getCachedView(R.id.kopilkaCard).height
        }
        // With top margin 40 and height 400: progress 0 gives y 40, progress 0.5 gives 40 −
        // 440·0.5 = −180, and progress 1 gives −400, fully above the top edge.
        val translateY = topMargin - (cardHeight + topMargin) * state
        // The card never moves below maxCardY when it is set
        maxCardY?.toFloat()?.let {
            getCachedView(R.id.kopilkaCard).y = if (translateY <= it) translateY else it
        } ?: run {
            getCachedView(R.id.kopilkaCard).y = translateY
        }
        (getCachedView(R.id.imageCardShadow) as ImageView).y =
            getCachedView(R.id.kopilkaCard).y + (getCachedView(R.id.kopilkaCard).height * cardScale)
    }

    /**
     * Builds the config synchronously, then passes it to the chained calls; only a non-null bitmap
     * from the first lambda reaches `bindQrCode`, and a failure given to the second lambda goes to
     * `n.a.a.d`.
     */
    @SuppressLint("CheckResult")
    private fun setQRCode(content: String) {
        try {
            val config = createQrConfig(content)

            f.a.r.k {
                c.b.a.a.a.a_5.g(config).a()
            }
                .s(f.a.a0.a.c())
                .n(f.a.u.b.a.a())
                .q({ image ->
                    if (image != null) {
                        bindQrCode(image, content)
                    }
                }) { t ->
                    n.a.a.d(t)
                }

        } catch (e: WriterException) {
            // On this path `bindQrCode` is never reached, so the QR images keep whatever bitmap
            // they showed before.
            e.printStackTrace()
        }
    }

    /**
     * Places the delayed-bonus label at the end of the bonus text, shifted left when half of its
     * width would pass the label's right edge.
     */
    private fun alignBonusLabel() {
        try {
            val label = (getCachedView(R.id.kopilkaBonusCount) as AppCompatTextView)
            val layout = label.layout
            if (layout != null) {
                // The label's x, plus its left padding, plus the offset of the text end gives the
                // screen-space x where the bonus amount ends.
                val rightBoundary = label.x + label.totalPaddingLeft + layout.getPrimaryHorizontal(label.text.length)
                val minLeft = if (rightBoundary < label.x) {
                    label.x
                } else {
                    rightBoundary
                }
                val maxRight = label.width.toFloat() + label.x

                val delayed = (getCachedView(R.id.textBonusesDelayLabel) as DelayBonusesWrapper)
                // Integer division halves the width; with label x 20, width 200, text end 190 and
                // a 40 px label, 190 + 20 > 220, so newLeft = 220 − 20 = 200.
                val newLeft = if (delayed.width / 2 + minLeft > maxRight) {
                    maxRight - delayed.width / 2
                } else {
                    minLeft
                }

                delayed.x = newLeft
            } else {
                // No text layout exists yet, so this waits for a layout pass with a positive size,
                // removes itself and retries once.
                label.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (label.measuredWidth > 0 && label.measuredHeight > 0) {
                            label.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            alignBonusLabel()
                        }
                    }
                })
            }
        } catch (t: Exception) {
            // Any failure here, including a wrong view type from a cast, is passed to `n.a.a.b`
            // and leaves the label where it was.
            n.a.a.b(t)
        }
    }

    /**
     * Switches both the expanded and collapsed areas to the registration variant and restores the
     * default shadow drawable.
     */
    fun showRegistration() {
        ViewUtils.show(getCachedView(R.id.layoutNewUser) as CardRegister)
        ViewUtils.hide(getCachedView(R.id.layoutActiveUser) as CardUser)
        ViewUtils.show(getCachedView(R.id.collapsedBlockRegistration) as ConstraintLayout)
        ViewUtils.hide(getCachedView(R.id.collapsedBlockUserCard) as ConstraintLayout)
        ViewUtils.hide(getCachedView(R.id.imageTransactionHistory) as ImageView)
        resetLayout()
        (getCachedView(R.id.imageCardShadow) as ImageView?)?.let { cardShadow ->
            cardShadow.setImageResource(R.drawable.card_shadow)
        }
    }

    /**
     * Switches to the user variant and fills text, drawables, coins, delay, date, number and QR
     * from the profile; the bonus label is aligned only after the coins view has been measured.
     */
    fun bindUser(user: UserProfile) {
        ViewUtils.hide(getCachedView(R.id.collapsedBlockRegistration) as ConstraintLayout)
        ViewUtils.show(getCachedView(R.id.collapsedBlockUserCard) as ConstraintLayout)
        ViewUtils.hide(getCachedView(R.id.layoutNewUser) as CardRegister)
        ViewUtils.show(getCachedView(R.id.imageTransactionHistory) as ImageView)

        (getCachedView(R.id.layoutNewUser) as CardRegister).setOnClickListener { }

        resetUserView()

        (getCachedView(R.id.layoutActiveUser) as CardUser).visibility = View.VISIBLE
        (getCachedView(R.id.cardOwnerName) as AppCompatTextView?)?.text =
            user.owner()?.fullName()
        (getCachedView(R.id.imageCardBackground) as ImageView?)?.setImageResource(
            ViewUtils.drawableIdByName(
                this,
                "bg_card_${user.owner()?.design()}"
            )
        )
        (getCachedView(R.id.imageCardShadow) as ImageView?)?.setImageResource(
            ViewUtils.drawableIdByName(
                this,
                "card_shadow_${user.owner()?.design()}"
            )
        )
        // The same bonus amount goes to the expanded and collapsed labels so both states agree.
        CardBinders.bindAmount(getCachedView(R.id.kopilkaBonusCount) as AppCompatTextView, user.bonusAccount().bonuses())
        CardBinders.bindAmount(
            getCachedView(R.id.kopilkaCollapsedBonus) as AppCompatTextView,
            user.bonusAccount().bonuses()
        )

        val coins = getCachedView(R.id.kopilkaCoins) as CoinsView

        // One-shot listener: it fires on the first layout where the coins view has a positive
        // size, removes itself, then aligns the label.
        coins.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (coins.measuredWidth > 0 && coins.measuredHeight > 0) {
                    coins.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    alignBonusLabel()
                }
            }
        })

        (getCachedView(R.id.kopilkaCoins) as CoinsView).setCoins(
            user.bonusAccount().coins()?.toLong() ?: 0
        )
        (getCachedView(R.id.kopilkaCollapsedCoins) as CoinsView).setCoins(
            user.bonusAccount().coins()?.toLong() ?: 0
        )
        // `delayValue!!` relies on the parser returning a non-null value whenever `delayIsExists`
        // is true; the two checks below are complementary, so the label is always either shown or
        // hidden.
        val (delayIsExists, delayValue) = DelayBonusParser.parse(user.delay())
        if (delayIsExists) {
            (getCachedView(R.id.textBonusesDelayLabel) as DelayBonusesWrapper).text = "+${delayValue!!}"
            ViewUtils.show(getCachedView(R.id.textBonusesDelayLabel) as DelayBonusesWrapper)
        }

        if (!delayIsExists) {
            ViewUtils.hide(getCachedView(R.id.textBonusesDelayLabel) as DelayBonusesWrapper)
        }

        // The expiry date is bound only when present; otherwise the text view keeps its previous
        // content.
        user.bonusAccount().endDate()?.toLong()?.let {
            CardBinders.bindDate(getCachedView(R.id.kopilkaEndDate) as TextView, it)
        }

        // A null card number throws here, before QR generation starts.
        CardBinders.bindNumber((getCachedView(R.id.kopilkaCardNumber) as AppCompatTextView), user.bonusAccount().cardNumber()!!)

        setQRCode(nonNullText(user.bonusAccount()))
    }

    private fun resetUserView() = Unit

    private fun resetLayout() = Unit

    /**
     * Emits only to subscribers present when a QR image is tapped; reassigning the property leaves
     * earlier subscribers on the old subject.
     */
    var showQR: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Intercepts every touch to decide whether a drag of the card begins, but always passes the
     * event on to the children as well.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val touchPointY = ev?.rawY?.toInt() ?: 0
        val touchPointX = ev?.rawX?.toInt() ?: 0
        val coordinates = IntArray(2)
        getCachedView(R.id.collapsed).getLocationOnScreen(coordinates)
        val scrollableAreaLeftBound = coordinates[0]
        val scrollableAreaTopBound = coordinates[1]
        val scrollableAreaRightBound =
            getCachedView(R.id.collapsed).width + scrollableAreaLeftBound
        val scrollableAreaBottomBound =
            getCachedView(R.id.collapsed).height + scrollableAreaTopBound

        // Release is handled first, so `tapped` is already false when the code below runs and the
        // detector never sees UP or CANCEL.
        if (MotionEvent.ACTION_UP == ev?.action || MotionEvent.ACTION_CANCEL == ev?.action) {
            n.a.a.a("MotionEvent.ACTION_UP == ev?.action || MotionEvent.ACTION_CANCEL")
            if (tapped) {
                animateToSettledState()
                n.a.a.a("transitionToPrevState()")
            }
            tapped = false
        }

        // Inclusive hit test against the collapsed strip's on-screen bounds; only an ACTION_DOWN
        // inside it starts a drag.
        if (scrollableAreaLeftBound <= touchPointX && scrollableAreaRightBound >= touchPointX
            && scrollableAreaTopBound <= touchPointY && scrollableAreaBottomBound >= touchPointY
        ) {
            if (MotionEvent.ACTION_DOWN == ev?.action) {
                if (!tapped) {
                    beforeDragState = scrolled
                    tapped = true
                    n.a.a.a("isTapped = true")
                }
            }
        }

        if (tapped) {
            n.a.a.a("isTapped")
            gestureDetector.onTouchEvent(ev)
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Layout recomputes child positions, so the `maxCardY` cap is applied again after every pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val maxCardY = this.maxCardY
        if (maxCardY != null) {
            if (getCachedView(R.id.kopilkaCard).y > maxCardY) {
                getCachedView(R.id.kopilkaCard).y = maxCardY.toFloat()
            }
        }
    }

    /**
     * Values from 0 to 1 pass unchanged; for example 1.3 becomes 1 and −0.2 becomes 0. A NaN fails
     * both comparisons and is returned as is.
     */
    private fun clampProgress(fraction: Float): Float {
        return when {
            fraction > 1f -> 1f
            fraction < 0f -> 0f
            else -> fraction
        }
    }

    /**
     * Created on first use and never cleared, so it assumes the inflated children are not replaced
     * later.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks a view up once and keeps it by id for later calls
    fun getCachedView(idResource: Int): View {

        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        // A missing entry, including one stored as null, triggers a new findViewById on every
        // call.
        var viewById = viewCache?.get(idResource)
        if (viewById == null) {
            viewById = findViewById<View>(idResource)
            viewCache?.put(idResource, viewById)
        }

        return viewById
    }
}
