/*
 * A quantity picker that keeps a count between 1 and a settable maximum, multiplies it by an
 * optional unit price into currentPrice, and shows the count and total in its inflated layout.
 * Plus and minus clicks go through increment or decrement, which change _count only inside those
 * bounds. Each then calls updateTotal, which recomputes the price, emits on enough and notifies
 * onCountChange, and updateButtons, which sets the button image levels. setPriceAndLimit and
 * setBalance store their input and rerun the same two steps, so either can be called at any time.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

class CouponBuyWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private var balance: Long = 0
    /**
     * Null means no price has been set yet; updateTotal then emits false on enough and counts the
     * price as 0.
     */
    private var unitPrice: Long? = null
    private var maxCount: Int = 1
    var currentPrice: Long = 0
    /**
     * A PublishSubject keeps no past values, so emissions from init and from earlier setter calls
     * reach only subscribers already attached.
     */
    val enough = PublishSubject.create<Boolean>()

    /**
     * Starts at 1; increment and decrement keep it at least 1 and at most maxCount.
     */
    private var _count = 1
    val count get() = _count

    init {
        // Inflated before updateTotal and updateButtons because both look up child views by id.
        LayoutInflater.from(context).inflate(R.layout.block_coupon_buy, this, true)
        updateTotal()
        updateButtons()

        imageCouponPlus.setOnClickListener {
            increment()
        }
        imageCouponMinus.setOnClickListener {
            decrement()
        }
    }

    private fun increment() {
        // With maxCount 3 and count 3 the check fails and nothing changes, but updateButtons still
        // runs.
        if (_count + 1 <= maxCount) {
            _count++
            textCouponCount.text = _count.toString()
            updateTotal()
        }
        updateButtons()
    }

    private fun updateTotal() {
        val p = unitPrice
        if (p == null) {
            enough.onNext(false)
        } else {
            if (_count.toLong() * p < balance) {
                enough.onNext(false)
            } else {
                enough.onNext(true)
            }
        }
        // Example: count 3 and unitPrice 150 give 450; with no unit price the total is 0.
        currentPrice = _count.toLong() * (unitPrice ?: 0L)
        textCouponPrice.text = currentPrice.toString()
        // Runs on every recompute, including setter calls that leave the count unchanged.
        onCountChange?.invoke(_count)
    }

    /**
     * Level 2 marks a button at its bound: minus at count 1, and plus once count reaches maxCount.
     */
    private fun updateButtons() {
        if (_count < 2) {
            imageCouponMinus.setImageLevel(2)
        } else {
            imageCouponMinus.setImageLevel(1)
        }

        if (_count >= maxCount) {
            imageCouponPlus.setImageLevel(2)
        } else {
            imageCouponPlus.setImageLevel(1)
        }
    }

    private fun decrement() {
        if (_count - 1 > 0) {
            _count--
            textCouponCount.text = _count.toString()
            updateTotal()
        }
        updateButtons()
    }

    fun setPriceAndLimit(
        p: Long?,
        max: Int
    ) {
        unitPrice = p
        maxCount = max
        updateTotal()
        updateButtons()
    }

    fun setBalance(l: Long) {
        balance = l
        updateTotal()
        updateButtons()
    }

    var onCountChange: ((Int) -> Unit)? = null
}

/**
 * Each accessor calls findViewById on every use; nothing is cached.
 */
private val CouponBuyWidget.imageCouponPlus: android.widget.ImageView get() = findViewById(R.id.imageCouponPlus)
private val CouponBuyWidget.imageCouponMinus: android.widget.ImageView get() = findViewById(R.id.imageCouponMinus)
private val CouponBuyWidget.textCouponCount: android.widget.TextView get() = findViewById(R.id.textCouponCount)
private val CouponBuyWidget.textCouponPrice: android.widget.TextView get() = findViewById(R.id.textCouponPrice)
