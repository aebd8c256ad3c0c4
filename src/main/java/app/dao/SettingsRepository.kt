package app.dao

import app.model.MobileSettings
import u8.f_2

interface SettingsRepository {

    fun getDefault(): MobileSettings
    /**
     * Declared non-null for any field string, unlike getAllByField's list.
     */
    fun getByField(field: String): MobileSettings
    fun getAllByField(field: String): List<MobileSettings>

    fun observeDefault(): f_2<MobileSettings>

    /**
     * Emits a String through f_2, not a list.
     */
    fun observeFieldNames(): f_2<String>

}
