package app.category

/**
 * The partner tabs: all partners, those that give bonuses, those that take bonuses. Screens pass
 * the tab on as its ordinal, so the order stays.
 */
enum class OfferCategory {
    ALL,
    COLLECT,
    SPEND
}
