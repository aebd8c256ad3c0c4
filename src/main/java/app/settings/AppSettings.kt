/*
 * Exposes typed read-only settings backed by key/value rows from SettingsRepository. Each property
 * queries the repository again on every access and parses the text value. A missing row, a null
 * value or unparseable text falls back to a fixed default, or to null for the three main page
 * counts. Most flags count as on only when the stored integer is exactly 1.
 */
package app.settings

import app.dao.SettingsRepository
import ru.norradex.android.domain.common.game.ChanceGameBanner

class AppSettings(private val settingsDao: SettingsRepository) {

    /**
     * Text that is not a valid float yields null, so the caller applies its default.
     */
    private fun getFloatSetting(prop: String): Float? {
        return settingsDao.getByField(prop)?.value?.let { value ->
            value.toFloatOrNull()
        }
    }

    /**
     * A decimal such as "2.5" or any non-numeric text yields null, as does a missing row or null
     * value.
     */
    private fun getIntSetting(prop: String): Int? {
        return settingsDao.getByField(prop)?.let { setting ->
            setting.value?.let { value ->
                value.toIntOrNull()
            }
        }
    }

    private fun getStringSetting(prop: String): String? {
        return settingsDao.getByField(prop)?.let { setting ->
            setting.value
        }
    }

    val privacyPolicy: String
        get() = getStringSetting("privacy_policy") ?: ""

    val userAgreement: String
        get() = getStringSetting("user_agreement") ?: ""

    val gameAttemptCost: Int
        get() = getIntSetting("game_attempt_cost") ?: -1

    val chanceGameBanner: ChanceGameBanner
        get() {
            // The banner flag is true only for a stored 1, and the chance count defaults to 0 when
            // absent.
            return ChanceGameBanner(getIntSetting("mainpage_show_game_chance_banner") == 1,
                    getIntSetting("mainpage_game_chance_count") ?: 0)
        }

    val gameBuyAttemptsRules: String
        get() = getStringSetting("game_buy_attempts_rules") ?: ""

    val isGameChanceButtonShown: Boolean
        get() = getIntSetting("show_game_chance_button") == 1

    val bonusesCollectedForCoin: Int
        get() = getIntSetting("bonuses_collected_for_coin") ?: 0

    /**
     * When no valid integer is stored, the rate falls back to 1001.
     */
    val coinsRate: Int
        get() = getIntSetting("coins_rate") ?: 1001

    val coinsRules: String
        get() = getStringSetting("coins_rules") ?: ""

    val expirationRules: String
        get() = getStringSetting("expiration_rules") ?: ""

    /**
     * Диапазон соседних точек.
     */
    val nearbyRange: Long
        get() = getIntSetting("nearby_range")?.toLong() ?: 1000L

    // Не меньше 1.2
    val nearbyRangeBase: Float
        get() = (getFloatSetting("nearby_range_base") ?: 1.2f).let { if (it >= 1.2f) it else 1.2f }

    /**
     * The step is parsed as an Int, so a stored fractional value falls back to 500.
     */
    val nearbyRangeStep: Long
        get() = getIntSetting("nearby_range_step")?.toLong() ?: 500L

    val registerWelcomeReferencePage: String
        get() = getStringSetting("register_welcome_reference_page") ?: ""

    val registerWelcomeText: String
        get() = getStringSetting("register_welcome_text") ?: ""

    val registerWelcomeTitle: String
        get() = getStringSetting("register_welcome_title") ?: ""

    val isScanChequeEnabled: Boolean
        get() = getIntSetting("scan_cheque_enabled") == 1

    val scanChequeRules: String
        get() = getStringSetting("scan_cheque_rules") ?: ""

    /**
     * Unlike the other flags, any positive value enables the widget, for example 2, while 0,
     * negatives or a missing row disable it.
     */
    val isStoriesWidgetShown: Boolean
        get() = (getIntSetting("mainpage_show_stories_widget") ?: 0) > 0

    val storeItemsLimit: Long
        get() = getIntSetting("store_items_limit")?.toLong() ?: 10L

    val mainPageMaxStoriesCount: Long
        get() = getIntSetting("main_page_max_stories_count")?.toLong() ?: 10L

    val storyDisplaySeconds: Long
        get() = getIntSetting("story_display_seconds")?.toLong() ?: 5L

    /**
     * These three counts return null instead of a default, leaving the choice of fallback to the
     * caller.
     */
    val mainpageCouponsCount: Int?
        get() = getIntSetting("mainpage_coupons_cnt")

    val mainpageNearbyCount: Int?
        get() = getIntSetting("mainpage_nearby_cnt")

    val mainpageNewsCount: Int?
        get() = getIntSetting("mainpage_news_cnt")
}
