/*
 * Holds an offer's values with distance, categories and bonuses already turned into text, as
 * produced by toOfferDataModel from a MutableOffer.
 */
package app.offer

import denis.android.norradex.coreapi.cache.ImagePath

import app.hours.HumanScheduleModel
import app.model.Company
import app.model.CompanyAction
import app.model.CompanyAddress

/**
 * The var properties can change after construction, and because they are part of the generated
 * equals and hashCode, changing them changes equality. toOfferDataModel never passes isVisible, so
 * it starts true.
 */
data class OfferDataModel(
        val companyAddress: CompanyAddress,
        val company: Company,
        val brandName: String,
        var brandLogoUrl: ImagePath?,
        val currentAction: CompanyAction?,
        val distanceText: String?,
        val companyCategoriesText: String,
        val scheduleManager: suspend () -> HumanScheduleModel,
        val cardBackground: ImagePath?,
        val bonusesAccumulationText: String,
        val bonusesSpendText: String?,
        val addressesCurrentAction: Long,
        var isVisible: Boolean = true,
        var hasCoupons: Boolean = false,
        var hasBonuses: Boolean = false,
        var hasReceipts: Boolean = false,
        val allActions: Int,
        val activeActions: Int,
        var currentCategoryMapIcon: ImagePath?,
        val isNew: Boolean,
        val isPercent: Boolean,
        val brandId: Long,
        val addressesLimit: Int
)
