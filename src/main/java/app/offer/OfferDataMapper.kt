/*
 * Builds an OfferDataModel from a MutableOffer by copying most fields and deriving texts and flags
 * from the distance, categories, loyalty info and company.
 */
package app.offer

fun MutableOffer.toOfferDataModel(): OfferDataModel {
    val distanceText = if (distanceMeters != null) formatDistance() else null
    // Category texts are joined with joinToString's default ", " separator, and an empty list
    // gives an empty string.
    val companyCategoriesText = categories.map { bonus -> bonus.text }.joinToString()
    val hasBonuses = loyaltyInfo?.hasPositiveCompany() == true || loyaltyInfo?.hasAnyBonus() == true
    // This parses as bonusText() ?: ("" to false) because infix `to` binds tighter than ?:, so
    // without loyalty info the text is empty and isPercent is false.
    val bonusesAccumulationText = loyaltyInfo?.bonusText() ?: "" to false
    // A max percent of null or 0 gives no spend text, and 15 becomes "15%".
    val bonusesSpendText = company.bonusesMaxPercent?.takeIf { it != 0L }?.let { "${it}%" }
    val hasReceipts = company.scanChequeAvailable == true
    return OfferDataModel(
            companyAddress = this.companyAddress,
            company = this.company,
            brandName = this.brandName,
            brandLogoUrl = this.brandLogoUrl,
            currentAction = this.currentAction,
            distanceText = distanceText,
            companyCategoriesText = companyCategoriesText,
            scheduleManager = this.scheduleManager,
            cardBackground = this.cardBackground,
            bonusesAccumulationText = bonusesAccumulationText.first,
            bonusesSpendText = bonusesSpendText,
            addressesCurrentAction = this.addressesCurrentAction,
            hasCoupons = this.hasCoupons,
            hasBonuses = hasBonuses,
            hasReceipts = hasReceipts,
            allActions = this.allActions,
            activeActions = this.activeActions,
            currentCategoryMapIcon = this.currentCategoryMapIcon,
            isNew = this.isNew,
            isPercent = bonusesAccumulationText.second,
            brandId = this.brandId,
            addressesLimit = this.addressesLimit
    )

}
