package ru.norradex.android.domain.model

/**
 * Row of init_table_tmp, a table with only an id.
 */
data class SampleObject(val id: Long? = null)
