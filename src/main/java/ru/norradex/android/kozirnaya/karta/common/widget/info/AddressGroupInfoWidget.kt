/*
 * Shows one address entry as a compact block with address text, distance, phone and a one-line
 * schedule status. The layout is inflated once in init, and each setter updates a single child
 * view looked up by id, so the setters can be called in any order after construction.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.hours.HumanScheduleModel
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance
import app.ui.bindStatusLeft
import app.ui.hideView as gone
import app.ui.showView as show

class AddressGroupInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_address_info_group, this, true)
    }

    /**
     * Обновляет расстояние в компоненте [TextViewDistance] в разметке.
     *
     * @param lat широта
     * @param lon долгота
     */
    fun updateDistance(lat: Double?, lon: Double?) {
        // Coordinates, nulls included, are passed on to TextViewDistance unchanged.
        textViewDistance.setLocation(lat, lon)
    }

    /**
     * Установка адреса в разметку [AddressGroupInfoWidget].
     *
     * @param address адрес
     */
    fun setAddress(address: String?) {
        // A null address clears the text instead of keeping the old one.
        textViewAddress.text = address ?: ""
    }

    /**
     * Only null hides the distance; an empty string keeps it visible with no text. A later
     * non-null value shows it again.
     */
    fun setDistance(distance: String?) {
        if (distance == null) {
            textViewDistance.gone()
        } else {
            textViewDistance.show()
            textViewDistance.text = distance
        }
    }

    /**
     * Установка номера телефона в разметку [AddressGroupInfoWidget].
     *
     * @param phone телефонный номер
     */
    fun setPhone(phone: String?) {
        // Unlike setAddress, a null phone is passed to the TextView as is.
        textViewPhone.text = phone
    }

    /**
     * Отображает расписание в одну строку в разметке [AddressGroupInfoWidget].
     *
     * @param manager статус расписания
     */
    fun setSchedule(manager: HumanScheduleModel?) {
        if (manager != null) {
            manager.bindStatusLeft(textViewScheduleTime)
            textViewScheduleTime.visibility = View.VISIBLE
        } else {
            // сохраняем высоту блока статуса расписания
            textViewScheduleTime.visibility = View.INVISIBLE
        }
    }
}

/**
 * These getters call findViewById on every access; nothing is cached, so each use searches the
 * view tree again.
 */
private val AddressGroupInfoWidget.textViewDistance: ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance get() = findViewById(R.id.textViewDistance)
private val AddressGroupInfoWidget.textViewAddress: android.widget.TextView get() = findViewById(R.id.textViewAddress)
private val AddressGroupInfoWidget.textViewPhone: android.widget.TextView get() = findViewById(R.id.textViewPhone)
private val AddressGroupInfoWidget.textViewScheduleTime: android.widget.TextView get() = findViewById(R.id.textViewScheduleTime)
