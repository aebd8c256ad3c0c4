/*
 * Sets up the app's single Room database and the SQL steps that upgrade its stored schema one
 * version at a time. getDatabase builds the instance once under a class lock and registers the
 * chain of migrations from version 9 to 29. Room runs the steps that lie between the installed
 * version and the target version, in ascending order, on the same open database. Later steps alter
 * tables and read columns that earlier steps created, so the steps only work as a sequence. Where
 * no chain of steps covers an upgrade, the destructive fallback drops the local tables and
 * rebuilds them empty.
 */
package ru.norradex.android.domain.room.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AccountRepository
import app.dao.AddressRepository
import app.dao.BannerRepository
import app.dao.BrandIdLookup
import app.dao.BrandRepository
import app.dao.CartRepository
import app.dao.CategoryRepository
import app.dao.CompanyRepository
import app.dao.ConfigProvider
import app.dao.CouponRepository
import app.dao.CouponUsageRepository
import app.dao.DeliveryRepository
import app.dao.FavoriteRepository
import app.dao.ItemRepository
import app.dao.LabelRepository
import app.dao.NoteRepository
import app.dao.OrderRepository
import app.dao.PaymentRepository
import app.dao.ProductRepository
import app.dao.ProductRepository2
import app.dao.ProfileRepository
import app.dao.PromoRepository
import app.dao.ReceiptRepository
import app.dao.ReviewRepository
import app.dao.SessionRepository
import app.dao.SettingsRepository
import app.dao.ShopRepository
import app.dao.StoreRepository
import app.dao.StoryRepository
import app.dao.SubscriptionRepository
import app.dao.TagLookupRepository
import app.dao.TagRepository
import app.dao.TransactionLookup
import app.dao.UserLookup
import app.dao.VisitedRepository

/**
 * Each abstract property hands out one data-access type, and the concrete database class supplies
 * the implementations. Callers reach the tables only through these getters on the shared instance
 * from getDatabase.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract val settingsDao: StoryRepository

    abstract val userDao: AddressRepository

    abstract val transactionHistoryDao: TransactionLookup

    abstract val appVersionDao: CouponUsageRepository

    abstract val pushTokenDao: UserLookup

    abstract val galleryDao: DeliveryRepository

    abstract val deviceDao: LabelRepository

    abstract val cityDao: VisitedRepository

    abstract val notificationDao: SubscriptionRepository

    abstract val couponDao: ConfigProvider

    abstract val brandDao: OrderRepository

    abstract val companyDao: BrandIdLookup

    abstract val companyAddressDao: FavoriteRepository

    abstract val companyActionDao: BrandRepository

    abstract val widgetDao: ShopRepository

    abstract val userCouponDao: TagRepository

    abstract val siteFaqDao: ReceiptRepository

    abstract val bannerSystemDao: CartRepository

    abstract val chatMessageDao: AccountRepository

    abstract val storyDao: ProfileRepository

    abstract val brandsAddressesMainPageDisplayLimitDao: SessionRepository

    abstract val transactionDao: ProductRepository2

    abstract val userCouponTransactionDao: NoteRepository

    abstract val coinsTransactionDao: ProductRepository

    abstract val giftDao: CompanyRepository

    abstract val visitedDao: CouponRepository

    abstract val newsDao: ItemRepository

    abstract val companiesBonusesDao: CategoryRepository

    abstract val companyAddressScheduleDao: PromoRepository

    abstract val companyAddressGalleryDao: PaymentRepository

    abstract val companyDetailDao: ReviewRepository

    abstract val conditionsDao: StoreRepository

    abstract val scanChequeDao: SettingsRepository

    abstract val companyPhotoDao: BannerRepository

    abstract val addressPhotoDao: TagLookupRepository

    /**
     * Everything in the companion is private except getDatabase, which is the only way to obtain
     * the database and the only place the migrations are used.
     */
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Upgrades 9 to 10 by creating two coupon tables and then widening five existing tables.
         * ADD COLUMN leaves every existing row with NULL in the new column, so no stored data is
         * rewritten.
         */
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The names in this step are in single quotes. SQLite accepts a single-quoted
                // string where an identifier is expected, so these name tables and columns just as
                // the backtick-quoted names in later steps do.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'coupons' ('id' INTEGER, 'brand' INTEGER DEFAULT NULL, 'company' INTEGER DEFAULT NULL, 'name' TEXT DEFAULT NULL, 'descr' TEXT DEFAULT NULL, 'price_bonuses' INTEGER DEFAULT NULL, 'photo_square' INTEGER DEFAULT NULL, 'photo_landscape' INTEGER DEFAULT NULL, 'begin_date' INTEGER DEFAULT NULL, 'end_date' INTEGER DEFAULT NULL, 'show_begin_date' INTEGER DEFAULT NULL, 'qtty_avail' INTEGER DEFAULT NULL, 'conditions_file' TEXT DEFAULT NULL,  'active' INTEGER DEFAULT NULL, 'removed' INTEGER DEFAULT NULL, PRIMARY KEY('id'))")
                database.execSQL("CREATE INDEX 'index_coupons_id' ON 'coupons' ('id')")
                // The (id, removed) index covers lookups that filter on the id and the removed
                // flag together. Most tables created in later steps get the same pair of indexes.
                database.execSQL("CREATE INDEX 'index_coupons_id_removed' ON 'coupons' ('id', 'removed')")

                database.execSQL("CREATE TABLE IF NOT EXISTS 'user_coupons' ('id' INTEGER, 'user' INTEGER DEFAULT NULL, 'coupon' INTEGER DEFAULT NULL, 'coupon_code' TEXT DEFAULT NULL, 'received_date' INTEGER DEFAULT NULL, 'begin_date' INTEGER DEFAULT NULL, 'end_date' INTEGER DEFAULT NULL, 'price_bonuses' INTEGER DEFAULT NULL, 'used' INTEGER DEFAULT NULL, 'used_date' INTEGER DEFAULT NULL, 'removed' INTEGER DEFAULT NULL, PRIMARY KEY('id'))")
                database.execSQL("CREATE INDEX 'index_user_coupons_id' ON 'user_coupons' ('id')")
                database.execSQL("CREATE INDEX 'index_user_coupons_id_removed' ON 'user_coupons' ('id', 'removed')")

                // Later rebuilds read columns added here. The 14→15 copy selects brands.sort and
                // the 17→18 copy selects companies.conditions_file, so those INSERT…SELECT
                // statements depend on this step having run first.
                database.execSQL("ALTER TABLE 'company_actions' ADD COLUMN 'conditions_file' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'companies' ADD COLUMN 'conditions_file' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'sort' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'news' ADD COLUMN 'system_data' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'reserve_url' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'reserve_button_title' TEXT DEFAULT NULL")
            }
        }

        /**
         * The one-statement steps that follow use the same rule: a new nullable column, which
         * every existing row reads as NULL until the app writes to it.
         */
        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'companies' ADD COLUMN 'conditions_intro' TEXT DEFAULT NULL")
            }
        }

        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'create_date' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given.
                // The default 0 fills every existing row, so each brand and address stored before
                // the upgrade reads confirmed_view = 0.
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'confirmed_view' INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'confirmed_view' INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Five brand columns are added here, but the 14→15 rebuild keeps only
                // phone_public, conditions_preview and conditions_file. As a result, widget_url
                // and widget_button_title exist only while the database is at version 14.
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'phone_public' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'widget_url' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'widget_button_title' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'conditions_preview' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'conditions_file' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'companies' ADD COLUMN 'conditions_preview' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses_schedule' ADD COLUMN 'brand' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses_gallery' ADD COLUMN 'brand' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'public' INTEGER DEFAULT NULL")
            }
        }

        /**
         * Upgrades 14 to 15 by rebuilding brands and company_addresses. Each rebuild creates a
         * _tmp table with the wanted columns, copies the rows, drops the old table and renames the
         * new one into its place. This removes columns and fixes the column list in one pass,
         * which ADD COLUMN alone cannot do. The order is required: the copy must run before the
         * drop, and the rename works only once the old name is free.
         */
        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Бренды
                database.execSQL("CREATE TABLE brands_tmp (`id` INTEGER, `name` TEXT, `descr` TEXT, `logo` INTEGER, `create_date` INTEGER, `site_url` TEXT, `phone_public` TEXT, `conditions_preview` TEXT, `conditions_file` TEXT, `confirmed_view` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                // Rows move by column name, so every selected column must exist in brands at
                // version 14. Any old column that is not listed is discarded with the old table.
                // confirmed_view is copied, so the default 0 applies only to rows inserted later.
                database.execSQL(
                    "INSERT INTO brands_tmp (id, name, descr, logo, create_date, site_url, phone_public, conditions_preview, conditions_file, confirmed_view, sort , removed, id) SELECT \n" +
                            "                            id, name, descr, logo, create_date, site_url, phone_public, conditions_preview, conditions_file, confirmed_view, sort , removed, id FROM brands"
                )
                database.execSQL("DROP TABLE brands")
                database.execSQL("ALTER TABLE brands_tmp RENAME TO brands")
                // DROP TABLE removed the old indexes along with the table. Index names are shared
                // across the whole SQLite schema, so these names can be created again only now, on
                // the renamed table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_id` ON `brands` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_id_removed` ON `brands` (`id`, `removed`)")

                // Адреса компаний
                database.execSQL("CREATE TABLE company_addresses_tmp (`id` INTEGER, `company` INTEGER, `address_str` TEXT, `latitude` REAL, `longitude` REAL, `phone_public` TEXT, `photos` INTEGER, `descr` TEXT, `city` INTEGER, `active` INTEGER, `public` INTEGER, `confirmed_view` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL(
                    "INSERT INTO company_addresses_tmp (id, company, address_str, latitude, longitude, phone_public, photos, descr, city, active, public, confirmed_view, create_date, removed, id) SELECT \n" +
                            "                            id, company, address_str, latitude, longitude, phone_public, photos, descr, city, active, public, confirmed_view, create_date, removed, id FROM company_addresses"
                )
                database.execSQL("DROP TABLE company_addresses")
                database.execSQL("ALTER TABLE company_addresses_tmp RENAME TO company_addresses")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_id` ON `company_addresses` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_id_removed` ON `company_addresses` (`id`, `removed`)")

                // Таблица виджетов
                database.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER, `brand` INTEGER, `address` INTEGER, `button_icon` INTEGER, `url` TEXT, `button_title` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_widgets_id` ON `widgets` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_widgets_id_removed` ON `widgets` (`id`, `removed`)")

            }
        }

        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with a 0.0 default means every address and brand stored before the
                // upgrade reads rating_avg = 0.0, never NULL.
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'rating_avg' REAL NOT NULL DEFAULT 0.0")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'rating_avg' REAL NOT NULL DEFAULT 0.0")
            }
        }

        private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'widgets' ADD COLUMN 'use_browser' INTEGER DEFAULT NULL")
            }
        }

        /**
         * Upgrades 17 to 18 by rebuilding three tables with the same create, copy, drop, rename
         * and reindex sequence. Each new table declares id as INTEGER NOT NULL. SQLite's ALTER
         * TABLE has no statement that changes a constraint on an existing column, so a rebuild is
         * needed.
         */
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // companies_bonuses
                database.execSQL("CREATE TABLE companies_bonuses_tmp (`id` INTEGER NOT NULL, `company` INTEGER, `user_status` INTEGER, `bonuses_percent` REAL, `removed` INTEGER, PRIMARY KEY(`id`))")
                // Only the five listed columns survive. Any other column that companies_bonuses
                // had at version 17 is dropped with the old table.
                database.execSQL(
                    "INSERT INTO companies_bonuses_tmp (id, company, user_status, bonuses_percent, removed, id) SELECT \n" +
                            "                            id, company, user_status, bonuses_percent, removed, id FROM companies_bonuses"
                )
                database.execSQL("DROP TABLE companies_bonuses")
                database.execSQL("ALTER TABLE companies_bonuses_tmp RENAME TO companies_bonuses")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_bonuses_id` ON `companies_bonuses` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_bonuses_id_removed` ON `companies_bonuses` (`id`, `removed`)")
                // companies
                database.execSQL("CREATE TABLE companies_tmp (`id` INTEGER NOT NULL, `brand` INTEGER, `name` TEXT, `inn` TEXT, `bonuses_max_percent` INTEGER, `bonuses_income_max_percent` REAL, `bonuses_activation_delay` INTEGER, `conditions_preview` TEXT, `conditions_intro` TEXT, `conditions_file` TEXT, `create_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL(
                    "INSERT INTO companies_tmp (id, brand, name, inn, bonuses_max_percent, bonuses_income_max_percent, bonuses_activation_delay, conditions_preview, conditions_intro, conditions_file, create_date, removed, id) SELECT \n" +
                            "                            id, brand, name, inn, bonuses_max_percent, bonuses_income_max_percent, bonuses_activation_delay, conditions_preview, conditions_intro, conditions_file, create_date, removed, id FROM companies"
                )
                database.execSQL("DROP TABLE companies")
                database.execSQL("ALTER TABLE companies_tmp RENAME TO companies")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_id` ON `companies` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_id_removed` ON `companies` (`id`, `removed`)")
                // Of the three rebuilt tables, only companies gets a third index on (brand,
                // removed). It serves lookups of a brand's companies that also test the removed
                // flag.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_brand_removed` ON `companies` (`brand`, `removed`)")
                // company_actions
                database.execSQL("CREATE TABLE company_actions_tmp(`id` INTEGER NOT NULL, `company` INTEGER, `brand` INTEGER, `title` TEXT, `text` TEXT, `begin_date` INTEGER, `begin_time` INTEGER, `end_time` INTEGER, `wdays` TEXT, `end_date` INTEGER, `show_begin_date` INTEGER, `bonuses_multiplier` REAL, `bonuses_addendum_perc` REAL, `bonuses_addendum_abs` INTEGER, `photo` INTEGER, `conditions_file` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL(
                    "INSERT INTO company_actions_tmp (id, company, brand, title, text, begin_date, begin_time, end_time, wdays, end_date, show_begin_date, bonuses_multiplier, bonuses_addendum_perc, bonuses_addendum_abs, photo, conditions_file, removed, id) SELECT \n" +
                            "                            id, company, brand, title, text, begin_date, begin_time, end_time, wdays, end_date, show_begin_date, bonuses_multiplier, bonuses_addendum_perc, bonuses_addendum_abs, photo, conditions_file, removed, id FROM company_actions"
                )
                database.execSQL("DROP TABLE company_actions")
                database.execSQL("ALTER TABLE company_actions_tmp RENAME TO company_actions")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_id` ON `company_actions` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_id_removed` ON `company_actions` (`id`, `removed`)")
            }
        }

        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // site_url_raw goes beside brands.site_url, which the 14→15 rebuild kept.
                // company_addresses gets both site_url and site_url_raw in this step.
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'site_url_raw' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'site_url' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_addresses' ADD COLUMN 'site_url_raw' TEXT DEFAULT NULL")

                database.execSQL("ALTER TABLE 'widgets' ADD COLUMN 'notice_lifetime_ms' INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE 'widgets' ADD COLUMN 'notice' TEXT DEFAULT NULL")

                database.execSQL("ALTER TABLE 'news' ADD COLUMN 'photo_square' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `site_faq` (`id` INTEGER, `question` TEXT, `answer` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_id` ON `site_faq` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_id_removed` ON `site_faq` (`id`, `removed`)")
                // site_faq gets a third index on (sort, removed) in addition to the usual id pair.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_sort_removed` ON `site_faq` (`sort`, `removed`)")

                // The banner_system table created here gains daily_show_count in the very next
                // step, 20→21. Anything 20→21 adds to it depends on this step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `banner_system` (`id` INTEGER, `seconds_before_hide` INTEGER, `banner` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_system_id` ON `banner_system` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_system_id_removed` ON `banner_system` (`id`, `removed`)")
            }
        }

        private val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER, `user` INTEGER, `owner` INTEGER, `sender_name` TEXT, `message` TEXT, `attachment` INTEGER, `date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_id` ON `chat_messages` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_id_removed` ON `chat_messages` (`id`, `removed`)")

                // alias is added to four tables in one step. Each ALTER requires its table to
                // exist already: coupons was created in 9→10, and the others were altered in
                // earlier steps.
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'keywords' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'brands' ADD COLUMN 'alias' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'company_actions' ADD COLUMN 'alias' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'coupons' ADD COLUMN 'alias' TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE 'news' ADD COLUMN 'alias' TEXT DEFAULT NULL")

                database.execSQL("ALTER TABLE 'banner_system' ADD COLUMN 'daily_show_count' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'widgets' ADD COLUMN 'highlighted' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'companies' ADD COLUMN 'scan_cheque_available' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Like the tables rebuilt in 17→18, stories declares id NOT NULL from the start.
                // The tables created in 24→25 and 26→27 do the same.
                database.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `parent_story` INTEGER, `title` TEXT, `date` INTEGER, `photo` INTEGER, `system_data` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index__stories_id` ON `stories` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_id_removed` ON `stories` (`id`, `removed`)")
            }
        }

        /**
         * The limits table is indexed only on (brand, removed), not on id. Lookups by id use the
         * INTEGER primary key itself.
         */
        private val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Создаём таблицу для лимитов адресов на главной странице
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `brands_addresses_main_page_display_limits` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`brand` INTEGER, " +
                            "`display_limit` INTEGER, " +
                            "`removed` INTEGER, " +
                            "`sort` INTEGER, " +
                            "PRIMARY KEY(`id`))"
                )
                // Создаём индекс по бренду
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_brands_addresses_main_page_display_limits_brand_removed` " +
                            "ON `brands_addresses_main_page_display_limits` (`brand`, `removed`)"
                )
            }
        }

        private val MIGRATION_25_26 = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ALTER TABLE requires transactions to exist at version 25. Existing transaction
                // rows read NULL for coupon.
                database.execSQL("ALTER TABLE 'transactions' ADD COLUMN 'coupon' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_coupons_transactions` (`id` INTEGER NOT NULL, `user_coupon` INTEGER, `transaction_id` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_transactions_id` ON `user_coupons_transactions` (`id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_transactions_id_removed` ON `user_coupons_transactions` (`id`, `removed`)")
            }
        }

        private val MIGRATION_27_28 = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'coins_transactions' ADD COLUMN 'gift_reservation' INTEGER DEFAULT NULL")
            }
        }

        private val MIGRATION_28_29 = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 28→29 is the last registered step. If the target version is raised beyond 29
                // without adding a matching step to addMigrations, the destructive fallback wipes
                // the stored data.
                database.execSQL("ALTER TABLE 'gifts' ADD COLUMN 'create_date' INTEGER DEFAULT NULL")

                // visited is keyed by record_id, not id, and nothing makes (table_name, id)
                // unique, so the same pair may be stored more than once. The index on that pair
                // serves lookups by table name and id.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'visited' ('table_name' TEXT, 'id' INTEGER DEFAULT NULL, 'visited' INTEGER DEFAULT NULL, 'record_id' INTEGER DEFAULT NULL, PRIMARY KEY(`record_id`))")
                database.execSQL("CREATE INDEX 'index_visited_table_name_id' ON 'visited' ('table_name', 'id')")
            }
        }

        /**
         * Returns the shared database, building it on the first call. For example, a stored
         * database at version 12 runs 12→13, 13→14 and so on up to the target. A database at
         * version 8 has no step that starts there, so Room drops and recreates every table.
         * instance is assigned only here and never cleared, so after the first successful build
         * every caller gets the same object.
         */
        fun getDatabase(context: Context): AppDatabase? {
            // The first check runs without the lock, so calls after the database exists skip
            // synchronization. The second check inside the lock stops two threads that both saw
            // null from each building an instance.
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    // The application context is passed because the instance lives as long as the
                    // process, and an Activity context kept here would hold that Activity in
                    // memory. The file name links the instance to the stored data: a different
                    // name opens a new, empty database instead of migrating the old one.
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "api_module_db.db"
                    )
                        .addMigrations(
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13,
                            MIGRATION_13_14,
                            MIGRATION_14_15,
                            MIGRATION_15_16,
                            MIGRATION_16_17,
                            MIGRATION_17_18,
                            MIGRATION_18_19,
                            MIGRATION_19_20,
                            MIGRATION_20_21,
                            MIGRATION_21_22,
                            MIGRATION_22_23,
                            MIGRATION_23_24,
                            MIGRATION_24_25,
                            MIGRATION_25_26,
                            MIGRATION_26_27,
                            MIGRATION_27_28,
                            MIGRATION_28_29
                        )
                        // The badge counters and settings read it from the main thread.
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration().build()
                }
            }

            // By this point the field has been set, either by this call or by an earlier one,
            // unless build threw an exception, in which case that exception reaches the caller
            // instead.
            return instance
        }
    }
}
