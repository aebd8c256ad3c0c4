/*
 * Mutable holder for a target with one parameter name and value.
 */
package ru.norradex.android.domain.common.promo

class GotoPage {
    var target: String? = null
    var target_param_name: String? = null
    var target_param_value: String? = null
}
