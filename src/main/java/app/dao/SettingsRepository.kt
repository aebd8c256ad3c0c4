package app.dao

import app.model.MobileSettings
import io.reactivex.Flowable

interface SettingsRepository {

    fun getDefault(): MobileSettings
    /**
     * Declared non-null for any field string, unlike getAllByField's list.
     */
    fun getByField(field: String): MobileSettings
    fun getAllByField(field: String): List<MobileSettings>

    fun observeDefault(): Flowable<MobileSettings>

    /**
     * Emits a String through Flowable, not a list.
     */
    fun observeFieldNames(): Flowable<String>

}
