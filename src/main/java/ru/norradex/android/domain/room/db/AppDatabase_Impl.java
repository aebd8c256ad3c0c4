/*
 * Implements the abstract AppDatabase on Room's open-helper machinery: it creates, drops and
 * checks the SQLite schema of 36 tables, builds the open helper that runs those steps, names the
 * tables watched for changes, and hands out one lazily built DAO object per accessor. An open
 * flows from createOpenHelper into RoomOpenHelper, which calls createAllTables for a new file,
 * dropAllTables on a destructive migration, and onValidateSchema to compare each live table with
 * the layout expected here. onOpen attaches the handle to this instance and starts the
 * invalidation tracker before user callbacks run. The DAO accessors all lock on this database
 * object and cache their instance in a volatile field.
 */
package ru.norradex.android.domain.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ConfigProvider;
import app.dao.BannerDaoImpl;
import app.dao.OrderRepository;
import app.dao.BonusTransactionDaoImpl;
import app.dao.BrandIdLookup;
import app.dao.BrandDisplayLimitDaoImpl;
import app.dao.BrandRepository;
import app.dao.BrandDaoImpl;
import app.dao.FavoriteRepository;
import app.dao.BrandCategoryDaoImpl;
import app.dao.ShopRepository;
import app.dao.ChatMessageDao;
import app.dao.TagRepository;
import app.dao.CityDaoImpl;
import app.dao.ReceiptRepository;
import app.dao.CoinsTransactionDao;
import app.dao.CartRepository;
import app.dao.CompanyCategoryDaoImpl2;
import app.dao.ProfileRepository;
import app.dao.CompanyActionDaoImpl;
import app.dao.AccountRepository;
import app.dao.CompanyActionAddressDao_Impl;
import app.dao.SessionRepository;
import app.dao.CompanyActionScheduleDao_Impl;
import app.dao.ProductRepository2;
import app.dao.CompanyAddressDaoImpl;
import app.dao.NoteRepository;
import app.dao.CompanyAddressGalleryDaoImpl;
import app.dao.ProductRepository;
import app.dao.CompanyScheduleDaoImpl;
import app.dao.CompanyRepository;
import app.dao.CompanyBonusDaoImpl;
import app.dao.CouponRepository;
import app.dao.CompanyCategoryDaoImpl;
import app.dao.ItemRepository;
import app.dao.CompanyDaoImpl;
import app.dao.CategoryRepository;
import app.dao.CouponDaoImpl;
import app.dao.PromoRepository;
import app.dao.SiteFaqDao;
import app.dao.StoreRepository;
import app.dao.GiftDao;
import app.dao.PaymentRepository;
import app.dao.GiftReleaseDaoImpl;
import app.dao.ReviewRepository;
import app.dao.GiftsAddressDaoImpl;
import app.dao.SettingsRepository;
import app.dao.MobileSettingDao_Impl;
import app.dao.BannerRepository;
import app.dao.NearbyPriorityDao_Impl;
import app.dao.TagLookupRepository;
import app.dao.NewsDao_Impl;
import app.dao.EmptyDao;
import app.dao.NoOpDaoImpl;
import app.dao.StoryRepository;
import app.dao.StoryDaoImpl;
import app.dao.AddressRepository;
import app.dao.TransactionDaoImpl;
import app.dao.CouponUsageRepository;
import app.dao.UserCouponDaoImpl;
import app.dao.TransactionLookup;
import app.dao.UserCouponTransactionDao;
import app.dao.UserLookup;
import app.dao.UserDao;
import app.dao.DeliveryRepository;
import app.dao.UserFavoriteDaoImpl;
import app.dao.LabelRepository;
import app.dao.UserStatusDaoImpl;
import app.dao.VisitedRepository;
import app.dao.VisitedDao;
import app.dao.SubscriptionRepository;
import app.dao.WidgetDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass that supplies every abstract piece AppDatabase needs. Each DAO it hands out is
 * constructed with this instance as its only argument, so all of them are tied to this one
 * database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached GiftReleaseDaoImpl, returned as PaymentRepository by getCompanyAddressGalleryDao. It
  // stays null until that getter first runs. Volatile, so a thread that reads it outside the lock
  // sees either null or a fully constructed object, never a reference published before its
  // constructor finished.
  private volatile PaymentRepository _giftReleaseDao;

  // Cached GiftDao returned as StoreRepository by getConditionsDao; null until the first call, and
  // written only inside that getter's synchronized block.
  private volatile StoreRepository _giftDao;

  // Cached GiftsAddressDaoImpl returned as ReviewRepository by getCompanyDetailDao; assigned once
  // under the lock, then read without it.
  private volatile ReviewRepository _giftsAddressDao;

  // Cached BrandDisplayLimitDaoImpl returned as BrandIdLookup by getCompanyDao; null means not yet
  // built.
  private volatile BrandIdLookup _brandAddressesDisplayLimitDao;

  // Cached BrandDaoImpl returned as BrandRepository by getCompanyActionDao; set at most once per
  // database instance.
  private volatile BrandRepository _brandDao;

  // Cached BrandCategoryDaoImpl returned as FavoriteRepository by getCompanyAddressDao; volatile
  // for the unlocked fast-path read.
  private volatile FavoriteRepository _brandsCategoryDao;

  // Cached CityDaoImpl returned as TagRepository by getUserCouponDao; null until first requested.
  private volatile TagRepository _cityDao;

  // Cached CoinsTransactionDao returned as ReceiptRepository by getSiteFaqDao; written only while
  // holding the database lock.
  private volatile ReceiptRepository _coinsTransactionDao;

  // Cached CompanyCategoryDaoImpl2 returned as CartRepository by getBannerSystemDao; a separate
  // field from the one holding CompanyCategoryDaoImpl.
  private volatile CartRepository _companiesCategoryDao;

  // Cached CompanyActionDaoImpl returned as ProfileRepository by getStoryDao; built lazily and
  // then reused.
  private volatile ProfileRepository _companyActionDao;

  // Cached CompanyActionAddressDao_Impl returned as AccountRepository by getChatMessageDao; null
  // until the first call.
  private volatile AccountRepository _companyActionsAddressDao;

  // Cached CompanyAddressDaoImpl returned as ProductRepository2 by getTransactionDao; assigned
  // once under the lock.
  private volatile ProductRepository2 _companyAddressDao;

  // Cached CompanyAddressGalleryDaoImpl returned as NoteRepository by getUserCouponTransactionDao;
  // read without locking once set.
  private volatile NoteRepository _companyAddressGalleryDao;

  // Cached CompanyScheduleDaoImpl returned as ProductRepository by getCoinsTransactionDao;
  // distinct from the ProductRepository2 field above.
  private volatile ProductRepository _companyAddressScheduleDao;

  // Cached CompanyBonusDaoImpl returned as CompanyRepository by getGiftDao; null until built.
  private volatile CompanyRepository _companyBonusesDao;

  // Cached CompanyCategoryDaoImpl returned as CouponRepository by getVisitedDao; set at most once
  // per instance.
  private volatile CouponRepository _companyCategoryDao;

  // Cached CompanyDaoImpl returned as ItemRepository by getNewsDao; volatile for safe publication
  // to other threads.
  private volatile ItemRepository _companyDao;

  // Cached NewsDao_Impl returned as TagLookupRepository by getAddressPhotoDao; built on first use.
  private volatile TagLookupRepository _newsDao;

  // Cached TransactionDaoImpl returned as AddressRepository by getUserDao; written only inside the
  // synchronized block.
  private volatile AddressRepository _transactionDao;

  // Cached UserDao returned as UserLookup by getPushTokenDao; null until the first call.
  private volatile UserLookup _userDao;

  // Cached UserFavoriteDaoImpl returned as DeliveryRepository by getGalleryDao; reused after the
  // first build.
  private volatile DeliveryRepository _userFavoriteDao;

  // Cached UserStatusDaoImpl returned as LabelRepository by getDeviceDao; assigned once under the
  // lock.
  private volatile LabelRepository _userStatusDao;

  // Cached MobileSettingDao_Impl returned as SettingsRepository by getScanChequeDao; null until
  // requested.
  private volatile SettingsRepository _mobileSettingsDao;

  // Cached NearbyPriorityDao_Impl returned as BannerRepository by getCompanyPhotoDao; volatile for
  // the lock-free read.
  private volatile BannerRepository _nearbyPrioritiesDao;

  // Cached CompanyActionScheduleDao_Impl returned as SessionRepository by
  // getBrandsAddressesMainPageDisplayLimitDao; built lazily.
  private volatile SessionRepository _companyActionsScheduleDao;

  // Cached CouponDaoImpl returned as CategoryRepository by getCompaniesBonusesDao; set at most
  // once.
  private volatile CategoryRepository _couponDao;

  // Cached UserCouponDaoImpl returned as CouponUsageRepository by getAppVersionDao; null until
  // first use.
  private volatile CouponUsageRepository _userCouponDao;

  // Cached WidgetDaoImpl returned as SubscriptionRepository by getNotificationDao; written only
  // under the lock.
  private volatile SubscriptionRepository _widgetsDao;

  // Cached BonusTransactionDaoImpl returned as OrderRepository by getBrandDao; reused after
  // construction.
  private volatile OrderRepository _bonusTransactionDao;

  // Cached SiteFaqDao returned as PromoRepository by getCompanyAddressScheduleDao; null until
  // built.
  private volatile PromoRepository _faqDao;

  // Cached ChatMessageDao returned as ShopRepository by getWidgetDao; assigned once per database
  // instance.
  private volatile ShopRepository _chatMessagesDao;

  // Cached StoryDaoImpl returned as StoryRepository by getSettingsDao; volatile for the unlocked
  // check.
  private volatile StoryRepository _storyDao;

  // Cached BannerDaoImpl returned as ConfigProvider by getCouponDao; null until first requested.
  private volatile ConfigProvider _bannerDao;

  // Cached UserCouponTransactionDao returned as TransactionLookup by getTransactionHistoryDao;
  // built lazily under the lock.
  private volatile TransactionLookup _userCouponTransactionDao;

  // Cached VisitedDao returned as VisitedRepository by getCityDao; set at most once.
  private volatile VisitedRepository _visitedDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through. All schema work lives in
  // the RoomOpenHelper callback made here, so nothing touches the file until the helper is first
  // asked for a database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 29 is the schema version RoomOpenHelper compares with the version stored in the file. The
    // two strings closing this constructor call are the identity hash and a second accepted hash.
    // The first must equal the hash written into room_master_table below, or an existing file
    // fails the identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so running it
      // over existing tables leaves their rows and layout untouched. Index names follow the
      // index_table_columns pattern, and onValidateSchema expects exactly these names and column
      // lists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Most tables key on a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid.
        // Inserting a row with id null gets a fresh key, normally one above the current largest,
        // such as 41 when the highest id is 40. Inserting an id already present violates the key
        // unless the statement uses a replace or ignore rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bonus_transactions` (`id` INTEGER, `user` INTEGER, `transaction_id` INTEGER, `bonuses` INTEGER, `date` INTEGER, `affects_account` INTEGER, `descr` TEXT, `awaiting_activation` INTEGER, `activation_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        // The rowid key already serves lookups by id. This single-column index is listed in
        // onValidateSchema as well, so removing it here without removing it there makes every
        // later open fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bonus_transactions_id` ON `bonus_transactions` (`id`)");
        // An (id, removed) index can answer a filter on both columns from the index alone. SQLite
        // can use it for any WHERE clause whose conditions start with id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bonus_transactions_id_removed` ON `bonus_transactions` (`id`, `removed`)");
        // rating_avg and confirmed_view are the only NOT NULL columns here. An INSERT that leaves
        // them out stores 0.0 and 0, while one that binds null to them fails the constraint. The
        // validation entries for brands carry the same defaults, so changing a DEFAULT here needs
        // the matching change there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` INTEGER, `name` TEXT, `descr` TEXT, `keywords` TEXT, `logo` INTEGER, `create_date` INTEGER, `site_url` TEXT, `site_url_raw` TEXT, `rating_avg` REAL NOT NULL DEFAULT 0.0, `phone_public` TEXT, `conditions_preview` TEXT, `conditions_file` TEXT, `confirmed_view` INTEGER NOT NULL DEFAULT 0, `alias` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_id` ON `brands` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_id_removed` ON `brands` (`id`, `removed`)");
        // Links brand ids to category ids through plain INTEGER columns. There are no FOREIGN KEY
        // clauses, so the database accepts a row whose brand or category matches no row in any
        // other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brands_categories` (`id` INTEGER, `brand` INTEGER, `category` INTEGER, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_categories_id` ON `brands_categories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_categories_id_removed` ON `brands_categories` (`id`, `removed`)");
        // SQLite uses a composite index from its leftmost column, so WHERE brand = 5 AND removed =
        // 0 can use this index, WHERE brand = 5 alone can too, but WHERE removed = 0 alone cannot.
        // The category index that follows gives the same access from the other side of the link.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_categories_brand_removed` ON `brands_categories` (`brand`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_categories_category_removed` ON `brands_categories` (`category`, `removed`)");
        // latitude and longitude are REAL, so coordinates come back as doubles. There is no NOT
        // NULL, so a city may have no position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER, `name` TEXT, `latitude` REAL, `longitude` REAL, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cities_id` ON `cities` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cities_id_removed` ON `cities` (`id`, `removed`)");
        // (name, removed) serves equality and leading-prefix matches on name. A LIKE pattern that
        // starts with a wildcard, such as '%ville', cannot use it and scans the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cities_name_removed` ON `cities` (`name`, `removed`)");
        // Has the same id and removed layout as bonus_transactions, but counts coins and adds
        // manual and gift_reservation columns. awaiting_activation and activation_date are plain
        // INTEGERs in both tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coins_transactions` (`id` INTEGER, `user` INTEGER, `descr` TEXT, `coins` INTEGER, `date` INTEGER, `manual` INTEGER, `awaiting_activation` INTEGER, `activation_date` INTEGER, `gift_reservation` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_coins_transactions_id` ON `coins_transactions` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_coins_transactions_id_removed` ON `coins_transactions` (`id`, `removed`)");
        // The (user, removed) index lets a per-user listing avoid a full scan. bonus_transactions
        // has no matching user index, so the same query there scans the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_coins_transactions_user_removed` ON `coins_transactions` (`user`, `removed`)");
        // Same shape as brands_categories, with company in place of brand. It has the same four
        // index pattern and no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companies_categories` (`id` INTEGER, `company` INTEGER, `category` INTEGER, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_categories_id` ON `companies_categories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_categories_id_removed` ON `companies_categories` (`id`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_categories_company_removed` ON `companies_categories` (`company`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_categories_category_removed` ON `companies_categories` (`category`, `removed`)");
        // id is declared INTEGER NOT NULL here, unlike most tables. Its validation entry marks id
        // notNull true, so a file where companies.id lacks NOT NULL fails validation.
        // bonuses_income_max_percent is REAL, while bonuses_max_percent is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`id` INTEGER NOT NULL, `brand` INTEGER, `name` TEXT, `inn` TEXT, `bonuses_max_percent` INTEGER, `bonuses_income_max_percent` REAL, `bonuses_activation_delay` INTEGER, `conditions_preview` TEXT, `conditions_intro` TEXT, `conditions_file` TEXT, `scan_cheque_available` INTEGER, `create_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_id` ON `companies` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_id_removed` ON `companies` (`id`, `removed`)");
        // (brand, removed) lets a lookup of a brand's companies use an index instead of scanning
        // companies.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_brand_removed` ON `companies` (`brand`, `removed`)");
        // id is NOT NULL, as in companies. The date, time and weekday fields are stored as bare
        // INTEGER columns and a TEXT wdays. The schema applies no range or format to any of them,
        // so a row with end_date before begin_date is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_actions` (`id` INTEGER NOT NULL, `company` INTEGER, `brand` INTEGER, `title` TEXT, `text` TEXT, `begin_date` INTEGER, `begin_time` INTEGER, `end_time` INTEGER, `wdays` TEXT, `end_date` INTEGER, `show_begin_date` INTEGER, `bonuses_multiplier` REAL, `bonuses_addendum_perc` REAL, `bonuses_addendum_abs` INTEGER, `photo` INTEGER, `conditions_file` TEXT, `alias` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_id` ON `company_actions` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_id_removed` ON `company_actions` (`id`, `removed`)");
        // Uses the same NOT NULL DEFAULT pair as brands: rating_avg defaults to 0.0 and
        // confirmed_view to 0. city and company are unindexed INTEGERs, so a filter on either
        // scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_addresses` (`id` INTEGER, `company` INTEGER, `address_str` TEXT, `latitude` REAL, `longitude` REAL, `phone_public` TEXT, `rating_avg` REAL NOT NULL DEFAULT 0.0, `photos` INTEGER, `descr` TEXT, `site_url` TEXT, `site_url_raw` TEXT, `city` INTEGER, `active` INTEGER, `public` INTEGER, `confirmed_view` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_id` ON `company_addresses` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_id_removed` ON `company_addresses` (`id`, `removed`)");
        // Rows pair an action id with an address id. Only id-based indexes exist, so a query by
        // action or by address reads every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_actions_addresses` (`id` INTEGER, `action` INTEGER, `address` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_addresses_id` ON `company_actions_addresses` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_addresses_id_removed` ON `company_actions_addresses` (`id`, `removed`)");
        // weekday, open_time, close_time, date and holiday are bare INTEGER columns. Nothing
        // limits their ranges, so any integer a writer binds, even a negative weekday, is stored
        // as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_addresses_schedule` (`id` INTEGER, `address` INTEGER, `brand` INTEGER, `weekday` INTEGER, `open_time` INTEGER, `close_time` INTEGER, `date` INTEGER, `holiday` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_schedule_id` ON `company_addresses_schedule` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_schedule_id_removed` ON `company_addresses_schedule` (`id`, `removed`)");
        // sort is nullable. In SQLite, ORDER BY sort ASC puts rows whose sort is null before all
        // numbered rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_addresses_gallery` (`id` INTEGER, `address` INTEGER, `brand` INTEGER, `photo` INTEGER, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_gallery_id` ON `company_addresses_gallery` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_addresses_gallery_id_removed` ON `company_addresses_gallery` (`id`, `removed`)");
        // id is NOT NULL. bonuses_percent is REAL, so a rate such as 2.5 round-trips as the double
        // 2.5. The company and user_status columns have no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companies_bonuses` (`id` INTEGER NOT NULL, `company` INTEGER, `user_status` INTEGER, `bonuses_percent` REAL, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_bonuses_id` ON `companies_bonuses` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_companies_bonuses_id_removed` ON `companies_bonuses` (`id`, `removed`)");
        // parent_id is a bare INTEGER with no constraint or index. icon and map_icon are separate
        // INTEGER columns, and mark_all is an INTEGER flag column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_categories` (`id` INTEGER, `name` TEXT, `icon` INTEGER, `map_icon` INTEGER, `parent_id` INTEGER, `sort` INTEGER, `mark_all` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_categories_id` ON `company_categories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_categories_id_removed` ON `company_categories` (`id`, `removed`)");
        // sum and paid are REAL while bonuses_paid is INTEGER. REAL keeps the nearest double, so a
        // sum written as 0.1 + 0.2 reads back as 0.30000000000000004. Rounding for display is left
        // to whoever reads it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER, `address` INTEGER, `company` INTEGER, `date` INTEGER, `sum` REAL, `bonuses_paid` INTEGER, `paid` REAL, `descr` TEXT, `user` INTEGER, `coupon` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_id` ON `transactions` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_id_removed` ON `transactions` (`id`, `removed`)");
        // (user, removed) lets the per-user transaction list use an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_user_removed` ON `transactions` (`user`, `removed`)");
        // Every column is nullable. phone and card_number are TEXT, so leading zeros survive; an
        // INTEGER column would turn 0123 into 123. bonus_account and coins_account are INTEGER, so
        // fractional balances cannot be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `userlevel` INTEGER, `name` TEXT, `surname` TEXT, `middlename` TEXT, `birthdate` INTEGER, `gender` INTEGER, `phone` TEXT, `blocked` INTEGER, `reg_date` INTEGER, `bonus_account` INTEGER, `coins_account` INTEGER, `exp_date` INTEGER, `status` INTEGER, `card_number` TEXT, `receive_push_notif` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_users_id` ON `users` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_users_id_removed` ON `users` (`id`, `removed`)");
        // Each row holds a user with a brand and an address column. Both are nullable, and nothing
        // forces exactly one of them to be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_favorites` (`id` INTEGER, `user` INTEGER, `brand` INTEGER, `address` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_id` ON `user_favorites` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_id_removed` ON `user_favorites` (`id`, `removed`)");
        // Two-column and three-column forms exist for both (brand, user) and (address, user). All
        // six indexes are listed in onValidateSchema, so adding or dropping one here needs the
        // same change there.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_brand_user_removed` ON `user_favorites` (`brand`, `user`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_address_user_removed` ON `user_favorites` (`address`, `user`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_address_user` ON `user_favorites` (`address`, `user`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_favorites_brand_user` ON `user_favorites` (`brand`, `user`)");
        // min_bonus is INTEGER and font_color is TEXT. The schema checks no colour format, so any
        // string is stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_statuses` (`id` INTEGER, `name` TEXT, `alias` TEXT, `min_bonus` INTEGER, `font_color` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_statuses_id` ON `user_statuses` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_statuses_id_removed` ON `user_statuses` (`id`, `removed`)");
        // photo, photo_square and logo are INTEGER columns, and reference and system_data are
        // TEXT. There is no index on date, so ordering news by date sorts the rows in a temporary
        // B-tree on each query.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER, `title` TEXT, `text` TEXT, `subtitle` TEXT, `date` INTEGER, `photo` INTEGER, `photo_square` INTEGER, `logo` INTEGER, `reference` TEXT, `system_data` TEXT, `alias` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_news_id` ON `news` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_news_id_removed` ON `news` (`id`, `removed`)");
        // A single id column with no removed flag and no secondary index. onValidateSchema expects
        // exactly that one column and an empty index set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `init_table_tmp` (`id` INTEGER, PRIMARY KEY(`id`))");
        // Key/value rows with param and value both TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_settings` (`id` INTEGER, `param` TEXT, `value` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mobile_settings_id` ON `mobile_settings` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mobile_settings_id_removed` ON `mobile_settings` (`id`, `removed`)");
        // (param, removed) lets a lookup by param name use the index. param has no UNIQUE
        // constraint, so two rows with the same param can coexist, and whichever a query returns
        // first depends on that query.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mobile_settings_param_removed` ON `mobile_settings` (`param`, `removed`)");
        // removed is declared before create_date here, unlike most tables. Validation compares
        // columns by name, so this order only affects column positions in SELECT *.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gifts` (`id` INTEGER, `company` INTEGER, `brand` INTEGER, `name` TEXT, `descr` TEXT, `price_coins` INTEGER, `photo` INTEGER, `active` INTEGER, `removed` INTEGER, `create_date` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_id` ON `gifts` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_id_removed` ON `gifts` (`id`, `removed`)");
        // (company, removed) serves listing a company's gifts. There is no brand index, so
        // filtering gifts by brand scans.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_company_removed` ON `gifts` (`company`, `removed`)");
        // qtty and qtty_avail are independent INTEGER columns. The schema does not require
        // qtty_avail to be at most qtty or zero or more, so any such bound must be held by the
        // code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gifts_addresses` (`id` INTEGER, `gift` INTEGER, `address` INTEGER, `qtty` INTEGER, `qtty_avail` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_addresses_id` ON `gifts_addresses` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_addresses_id_removed` ON `gifts_addresses` (`id`, `removed`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_addresses_gift_removed` ON `gifts_addresses` (`gift`, `removed`)");
        // gift_price_coins is stored on the row itself, so a later change to gifts.price_coins
        // does not change it. The reservation and release dates are separate nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gifts_release` (`id` INTEGER, `gift` INTEGER, `address` INTEGER, `user` INTEGER, `reservation_begin_date` INTEGER, `reservation_end_date` INTEGER, `released_date` INTEGER, `gift_price_coins` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_release_id` ON `gifts_release` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_release_id_removed` ON `gifts_release` (`id`, `removed`)");
        // The column order is address, gift, removed. A query by address, or by address and gift,
        // can use this index, but one by gift alone cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gifts_release_address_gift_removed` ON `gifts_release` (`address`, `gift`, `removed`)");
        // prio, activity_range and begin_date and end_date are bare INTEGER columns. Nothing
        // checks that begin_date is not after end_date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_priorities` (`id` INTEGER, `brand` INTEGER, `company` INTEGER, `address` INTEGER, `prio` INTEGER, `begin_date` INTEGER, `end_date` INTEGER, `activity_range` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_priorities_id` ON `nearby_priorities` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_nearby_priorities_id_removed` ON `nearby_priorities` (`id`, `removed`)");
        // action_off is an INTEGER flag column. Only id indexes exist, so finding schedule rows
        // for one action scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_actions_schedule` (`id` INTEGER, `action` INTEGER, `begin_date` INTEGER, `end_date` INTEGER, `action_off` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_schedule_id` ON `company_actions_schedule` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_actions_schedule_id_removed` ON `company_actions_schedule` (`id`, `removed`)");
        // begin_date, end_date and show_begin_date are separate INTEGER columns. price_bonuses and
        // qtty_avail are INTEGER, and active is an INTEGER flag column, since SQLite has no
        // boolean type and true and false are stored as 1 and 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupons` (`id` INTEGER, `brand` INTEGER, `company` INTEGER, `name` TEXT, `descr` TEXT, `price_bonuses` INTEGER, `photo_square` INTEGER, `photo_landscape` INTEGER, `begin_date` INTEGER, `end_date` INTEGER, `show_begin_date` INTEGER, `qtty_avail` INTEGER, `conditions_file` TEXT, `active` INTEGER, `alias` TEXT, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_coupons_id` ON `coupons` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_coupons_id_removed` ON `coupons` (`id`, `removed`)");
        // price_bonuses, begin_date and end_date are stored on each row beside the coupon id. Such
        // a row keeps the values it was written with even if the coupons row changes later.
        // coupon_code is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_coupons` (`id` INTEGER, `user` INTEGER, `coupon` INTEGER, `coupon_code` TEXT, `received_date` INTEGER, `begin_date` INTEGER, `end_date` INTEGER, `price_bonuses` INTEGER, `used` INTEGER, `used_date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_id` ON `user_coupons` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_id_removed` ON `user_coupons` (`id`, `removed`)");
        // notice_lifetime_ms is INTEGER, and SQLite stores integers up to 64 bits, so any Java
        // long duration fits. highlighted and use_browser are INTEGER flag columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER, `brand` INTEGER, `address` INTEGER, `button_icon` INTEGER, `notice` TEXT, `notice_lifetime_ms` INTEGER, `url` TEXT, `button_title` TEXT, `highlighted` INTEGER, `use_browser` INTEGER, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_widgets_id` ON `widgets` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_widgets_id_removed` ON `widgets` (`id`, `removed`)");
        // seconds_before_hide and daily_show_count are plain INTEGERs. banner is an unindexed
        // integer column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner_system` (`id` INTEGER, `seconds_before_hide` INTEGER, `banner` INTEGER, `daily_show_count` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_system_id` ON `banner_system` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_system_id_removed` ON `banner_system` (`id`, `removed`)");
        // question and answer are TEXT. sort is nullable, so rows without a sort value come first
        // in ascending order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `site_faq` (`id` INTEGER, `question` TEXT, `answer` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_id` ON `site_faq` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_id_removed` ON `site_faq` (`id`, `removed`)");
        // (sort, removed) lets a query such as WHERE removed = 0 ORDER BY sort read rows in index
        // order instead of sorting them afterwards.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_site_faq_sort_removed` ON `site_faq` (`sort`, `removed`)");
        // attachment is an INTEGER column, not a BLOB. user and owner are separate unindexed
        // integers, so a per-user message query scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER, `user` INTEGER, `owner` INTEGER, `sender_name` TEXT, `message` TEXT, `attachment` INTEGER, `date` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_id` ON `chat_messages` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_id_removed` ON `chat_messages` (`id`, `removed`)");
        // id is NOT NULL. parent_story is a bare integer with no constraint or index, and
        // system_data is TEXT as in news.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `parent_story` INTEGER, `title` TEXT, `date` INTEGER, `photo` INTEGER, `system_data` TEXT, `sort` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_id` ON `stories` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_id_removed` ON `stories` (`id`, `removed`)");
        // id is NOT NULL. Unlike the other keyed tables, this one has no index on id, only the
        // (brand, removed) one below, and removed is declared before sort.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brands_addresses_main_page_display_limits` (`id` INTEGER NOT NULL, `brand` INTEGER, `display_limit` INTEGER, `removed` INTEGER, `sort` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_addresses_main_page_display_limits_brand_removed` ON `brands_addresses_main_page_display_limits` (`brand`, `removed`)");
        // Pairs a user_coupon id with a transaction_id; id is NOT NULL. Only id-based indexes
        // exist, so a lookup by user_coupon scans.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_coupons_transactions` (`id` INTEGER NOT NULL, `user_coupon` INTEGER, `transaction_id` INTEGER, `removed` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_transactions_id` ON `user_coupons_transactions` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_coupons_transactions_id_removed` ON `user_coupons_transactions` (`id`, `removed`)");
        // This is the only table whose key is not id. record_id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite keeps the largest value ever issued in sqlite_sequence and
        // never reuses one. After rows 1 to 5 are all deleted, the next insert still gets 6. id
        // here is an ordinary nullable column that may repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `visited` (`table_name` TEXT, `id` INTEGER, `visited` INTEGER, `record_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // (table_name, id) is not unique, so the same pair can appear in several rows. A lookup by
        // table_name alone can still use it as the leading column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_visited_table_name_id` ON `visited` (`table_name`, `id`)");
        // room_master_table is not in dropAllTables, clearAllTables or the invalidation tracker's
        // list, so its row survives a table drop, a table wipe and change tracking alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, and each create overwrites its
        // hash. RoomOpenHelper reads this row on later opens and compares it with the hashes
        // passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e66b6ba006800803120e78381f058af')");
      }

      // Drops every entity table, then tells each callback through onDestructiveMigration.
      // RoomOpenHelper calls it when an upgrade or downgrade has no migration path and destructive
      // fallback is allowed, and then runs createAllTables to rebuild an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where some tables were never created. Dropping a table
        // also drops its indexes, so no DROP INDEX statements are needed.
        _db.execSQL("DROP TABLE IF EXISTS `bonus_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `brands`");
        _db.execSQL("DROP TABLE IF EXISTS `brands_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `coins_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `companies_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `companies`");
        _db.execSQL("DROP TABLE IF EXISTS `company_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `company_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `company_actions_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `company_addresses_schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `company_addresses_gallery`");
        _db.execSQL("DROP TABLE IF EXISTS `companies_bonuses`");
        _db.execSQL("DROP TABLE IF EXISTS `company_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `user_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `init_table_tmp`");
        _db.execSQL("DROP TABLE IF EXISTS `mobile_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `gifts`");
        _db.execSQL("DROP TABLE IF EXISTS `gifts_addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `gifts_release`");
        _db.execSQL("DROP TABLE IF EXISTS `nearby_priorities`");
        _db.execSQL("DROP TABLE IF EXISTS `company_actions_schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `user_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `widgets`");
        _db.execSQL("DROP TABLE IF EXISTS `banner_system`");
        _db.execSQL("DROP TABLE IF EXISTS `site_faq`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `brands_addresses_main_page_display_limits`");
        _db.execSQL("DROP TABLE IF EXISTS `user_coupons_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `visited`");
        // mCallbacks can be null, and the check skips notification then. The size is read once
        // before the loop, so a callback list changed during the loop is not re-measured.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file. It forwards the new database to each
      // callback's onCreate; nothing here inserts rows itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each successful open, after any create, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so the tracker set-up and the callbacks after it find the database already
        // attached to this instance.
        mDatabase = _db;
        // Starts change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration statements execute.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content sync triggers found in the file before migrations run. This schema
        // declares no FTS table, and the shadow-table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: no step has to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for one table at a time, reads the live table, and returns
      // at the first mismatch. The message names the table and model class and prints both
      // layouts, and no later table is checked once one fails. It returns true with no message
      // only if every table matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column entry gives name, SQL type, notNull, primary-key position and default value.
        // Position 1 marks the key column and 0 marks any other column, so id, INTEGER, false, 1,
        // null describes a nullable single-column key. The map's capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBonusTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsBonusTransactions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("bonuses", new TableInfo.Column("bonuses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("affects_account", new TableInfo.Column("affects_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("awaiting_activation", new TableInfo.Column("awaiting_activation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("activation_date", new TableInfo.Column("activation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBonusTransactions.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key set: the CREATE statement declares no FOREIGN KEY, and the live table
        // must report none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBonusTransactions = new HashSet<TableInfo.ForeignKey>(0);
        // Every index is listed as non-unique with all columns in ASC order, matching the plain
        // CREATE INDEX statements above.
        final HashSet<TableInfo.Index> _indicesBonusTransactions = new HashSet<TableInfo.Index>(2);
        _indicesBonusTransactions.add(new TableInfo.Index("index_bonus_transactions_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBonusTransactions.add(new TableInfo.Index("index_bonus_transactions_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBonusTransactions = new TableInfo("bonus_transactions", _columnsBonusTransactions, _foreignKeysBonusTransactions, _indicesBonusTransactions);
        final TableInfo _existingBonusTransactions = TableInfo.read(_db, "bonus_transactions");
        // equals compares table name, columns, foreign keys and, when both sides have an index
        // set, the indexes. Columns are keyed by name, so their declared order does not matter.
        if (! _infoBonusTransactions.equals(_existingBonusTransactions)) {
          // A false result makes RoomOpenHelper refuse the open and report this text. It is built
          // with plain concatenation, so both layouts appear in full.
          return new RoomOpenHelper.ValidationResult(false, "bonus_transactions(ru.norradex.android.domain.model.BonusTransaction).\n"
                  + " Expected:\n" + _infoBonusTransactions + "\n"
                  + " Found:\n" + _existingBonusTransactions);
        }
        // brands is the first table with NOT NULL columns that carry defaults. rating_avg expects
        // notNull true with default 0.0 and confirmed_view expects notNull true with default 0,
        // matching their DEFAULT clauses in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBrands = new HashMap<String, TableInfo.Column>(16);
        _columnsBrands.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("logo", new TableInfo.Column("logo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("site_url", new TableInfo.Column("site_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("site_url_raw", new TableInfo.Column("site_url_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("rating_avg", new TableInfo.Column("rating_avg", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("phone_public", new TableInfo.Column("phone_public", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("conditions_preview", new TableInfo.Column("conditions_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("conditions_file", new TableInfo.Column("conditions_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("confirmed_view", new TableInfo.Column("confirmed_view", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrands = new HashSet<TableInfo.Index>(2);
        _indicesBrands.add(new TableInfo.Index("index_brands_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBrands.add(new TableInfo.Index("index_brands_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBrands = new TableInfo("brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
        final TableInfo _existingBrands = TableInfo.read(_db, "brands");
        if (! _infoBrands.equals(_existingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "brands(ru.norradex.android.domain.model.Brand).\n"
                  + " Expected:\n" + _infoBrands + "\n"
                  + " Found:\n" + _existingBrands);
        }
        // Expects four indexes: the two id-based ones plus (brand, removed) and (category,
        // removed). A live table that lacks any of them, or has an extra one, fails.
        final HashMap<String, TableInfo.Column> _columnsBrandsCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsBrandsCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsCategories.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsCategories.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsCategories.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsCategories.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandsCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandsCategories = new HashSet<TableInfo.Index>(4);
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_brand_removed", false, Arrays.asList("brand", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesBrandsCategories.add(new TableInfo.Index("index_brands_categories_category_removed", false, Arrays.asList("category", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBrandsCategories = new TableInfo("brands_categories", _columnsBrandsCategories, _foreignKeysBrandsCategories, _indicesBrandsCategories);
        final TableInfo _existingBrandsCategories = TableInfo.read(_db, "brands_categories");
        if (! _infoBrandsCategories.equals(_existingBrandsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "brands_categories(ru.norradex.android.domain.model.BrandsCategory).\n"
                  + " Expected:\n" + _infoBrandsCategories + "\n"
                  + " Found:\n" + _existingBrandsCategories);
        }
        // Expects three indexes, including (name, removed). latitude and longitude must report
        // type REAL.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(5);
        _columnsCities.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(3);
        _indicesCities.add(new TableInfo.Index("index_cities_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCities.add(new TableInfo.Index("index_cities_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesCities.add(new TableInfo.Index("index_cities_name_removed", false, Arrays.asList("name", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(ru.norradex.android.domain.model.City).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // Expects the (user, removed) index alongside the two id-based ones. gift_reservation is
        // an INTEGER column like the rest, apart from descr.
        final HashMap<String, TableInfo.Column> _columnsCoinsTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsCoinsTransactions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("manual", new TableInfo.Column("manual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("awaiting_activation", new TableInfo.Column("awaiting_activation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("activation_date", new TableInfo.Column("activation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("gift_reservation", new TableInfo.Column("gift_reservation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinsTransactions.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinsTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinsTransactions = new HashSet<TableInfo.Index>(3);
        _indicesCoinsTransactions.add(new TableInfo.Index("index_coins_transactions_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCoinsTransactions.add(new TableInfo.Index("index_coins_transactions_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesCoinsTransactions.add(new TableInfo.Index("index_coins_transactions_user_removed", false, Arrays.asList("user", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCoinsTransactions = new TableInfo("coins_transactions", _columnsCoinsTransactions, _foreignKeysCoinsTransactions, _indicesCoinsTransactions);
        final TableInfo _existingCoinsTransactions = TableInfo.read(_db, "coins_transactions");
        if (! _infoCoinsTransactions.equals(_existingCoinsTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "coins_transactions(ru.norradex.android.domain.model.CoinsTransaction).\n"
                  + " Expected:\n" + _infoCoinsTransactions + "\n"
                  + " Found:\n" + _existingCoinsTransactions);
        }
        // Same structure as brands_categories, with company in place of brand and four indexes.
        final HashMap<String, TableInfo.Column> _columnsCompaniesCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsCompaniesCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesCategories.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesCategories.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesCategories.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesCategories.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompaniesCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompaniesCategories = new HashSet<TableInfo.Index>(4);
        _indicesCompaniesCategories.add(new TableInfo.Index("index_companies_categories_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompaniesCategories.add(new TableInfo.Index("index_companies_categories_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesCompaniesCategories.add(new TableInfo.Index("index_companies_categories_company_removed", false, Arrays.asList("company", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesCompaniesCategories.add(new TableInfo.Index("index_companies_categories_category_removed", false, Arrays.asList("category", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompaniesCategories = new TableInfo("companies_categories", _columnsCompaniesCategories, _foreignKeysCompaniesCategories, _indicesCompaniesCategories);
        final TableInfo _existingCompaniesCategories = TableInfo.read(_db, "companies_categories");
        if (! _infoCompaniesCategories.equals(_existingCompaniesCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "companies_categories(ru.norradex.android.domain.model.CompaniesCategory).\n"
                  + " Expected:\n" + _infoCompaniesCategories + "\n"
                  + " Found:\n" + _existingCompaniesCategories);
        }
        // Here id expects notNull true with primary-key position 1, matching the INTEGER NOT NULL
        // key in the CREATE statement. bonuses_income_max_percent must report REAL.
        final HashMap<String, TableInfo.Column> _columnsCompanies = new HashMap<String, TableInfo.Column>(13);
        _columnsCompanies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("bonuses_max_percent", new TableInfo.Column("bonuses_max_percent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("bonuses_income_max_percent", new TableInfo.Column("bonuses_income_max_percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("bonuses_activation_delay", new TableInfo.Column("bonuses_activation_delay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("conditions_preview", new TableInfo.Column("conditions_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("conditions_intro", new TableInfo.Column("conditions_intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("conditions_file", new TableInfo.Column("conditions_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("scan_cheque_available", new TableInfo.Column("scan_cheque_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanies.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanies = new HashSet<TableInfo.Index>(3);
        _indicesCompanies.add(new TableInfo.Index("index_companies_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanies.add(new TableInfo.Index("index_companies_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesCompanies.add(new TableInfo.Index("index_companies_brand_removed", false, Arrays.asList("brand", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanies = new TableInfo("companies", _columnsCompanies, _foreignKeysCompanies, _indicesCompanies);
        final TableInfo _existingCompanies = TableInfo.read(_db, "companies");
        if (! _infoCompanies.equals(_existingCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "companies(ru.norradex.android.domain.model.Company).\n"
                  + " Expected:\n" + _infoCompanies + "\n"
                  + " Found:\n" + _existingCompanies);
        }
        // Eighteen columns. id expects notNull true, bonuses_multiplier and bonuses_addendum_perc
        // expect REAL, and wdays expects TEXT.
        final HashMap<String, TableInfo.Column> _columnsCompanyActions = new HashMap<String, TableInfo.Column>(18);
        _columnsCompanyActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("begin_time", new TableInfo.Column("begin_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("wdays", new TableInfo.Column("wdays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("show_begin_date", new TableInfo.Column("show_begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("bonuses_multiplier", new TableInfo.Column("bonuses_multiplier", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("bonuses_addendum_perc", new TableInfo.Column("bonuses_addendum_perc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("bonuses_addendum_abs", new TableInfo.Column("bonuses_addendum_abs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("photo", new TableInfo.Column("photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("conditions_file", new TableInfo.Column("conditions_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActions.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyActions = new HashSet<TableInfo.Index>(2);
        _indicesCompanyActions.add(new TableInfo.Index("index_company_actions_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyActions.add(new TableInfo.Index("index_company_actions_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyActions = new TableInfo("company_actions", _columnsCompanyActions, _foreignKeysCompanyActions, _indicesCompanyActions);
        final TableInfo _existingCompanyActions = TableInfo.read(_db, "company_actions");
        if (! _infoCompanyActions.equals(_existingCompanyActions)) {
          return new RoomOpenHelper.ValidationResult(false, "company_actions(ru.norradex.android.domain.model.CompanyAction).\n"
                  + " Expected:\n" + _infoCompanyActions + "\n"
                  + " Found:\n" + _existingCompanyActions);
        }
        // rating_avg and confirmed_view expect notNull true with defaults 0.0 and 0, as in brands.
        // Every other column is nullable.
        final HashMap<String, TableInfo.Column> _columnsCompanyAddresses = new HashMap<String, TableInfo.Column>(17);
        _columnsCompanyAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("address_str", new TableInfo.Column("address_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("phone_public", new TableInfo.Column("phone_public", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("rating_avg", new TableInfo.Column("rating_avg", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("photos", new TableInfo.Column("photos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("site_url", new TableInfo.Column("site_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("site_url_raw", new TableInfo.Column("site_url_raw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("city", new TableInfo.Column("city", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("public", new TableInfo.Column("public", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("confirmed_view", new TableInfo.Column("confirmed_view", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddresses.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyAddresses = new HashSet<TableInfo.Index>(2);
        _indicesCompanyAddresses.add(new TableInfo.Index("index_company_addresses_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyAddresses.add(new TableInfo.Index("index_company_addresses_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyAddresses = new TableInfo("company_addresses", _columnsCompanyAddresses, _foreignKeysCompanyAddresses, _indicesCompanyAddresses);
        final TableInfo _existingCompanyAddresses = TableInfo.read(_db, "company_addresses");
        if (! _infoCompanyAddresses.equals(_existingCompanyAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "company_addresses(ru.norradex.android.domain.model.CompanyAddress).\n"
                  + " Expected:\n" + _infoCompanyAddresses + "\n"
                  + " Found:\n" + _existingCompanyAddresses);
        }
        // Four columns and the two id indexes. A live index on action or address would not match
        // the expected set.
        final HashMap<String, TableInfo.Column> _columnsCompanyActionsAddresses = new HashMap<String, TableInfo.Column>(4);
        _columnsCompanyActionsAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsAddresses.put("action", new TableInfo.Column("action", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsAddresses.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsAddresses.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyActionsAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyActionsAddresses = new HashSet<TableInfo.Index>(2);
        _indicesCompanyActionsAddresses.add(new TableInfo.Index("index_company_actions_addresses_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyActionsAddresses.add(new TableInfo.Index("index_company_actions_addresses_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyActionsAddresses = new TableInfo("company_actions_addresses", _columnsCompanyActionsAddresses, _foreignKeysCompanyActionsAddresses, _indicesCompanyActionsAddresses);
        final TableInfo _existingCompanyActionsAddresses = TableInfo.read(_db, "company_actions_addresses");
        if (! _infoCompanyActionsAddresses.equals(_existingCompanyActionsAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "company_actions_addresses(ru.norradex.android.domain.model.CompanyActionsAddress).\n"
                  + " Expected:\n" + _infoCompanyActionsAddresses + "\n"
                  + " Found:\n" + _existingCompanyActionsAddresses);
        }
        // Nine nullable columns and two id indexes. The weekday and time columns all expect
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCompanyAddressesSchedule = new HashMap<String, TableInfo.Column>(9);
        _columnsCompanyAddressesSchedule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("weekday", new TableInfo.Column("weekday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("open_time", new TableInfo.Column("open_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("close_time", new TableInfo.Column("close_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("holiday", new TableInfo.Column("holiday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesSchedule.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyAddressesSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyAddressesSchedule = new HashSet<TableInfo.Index>(2);
        _indicesCompanyAddressesSchedule.add(new TableInfo.Index("index_company_addresses_schedule_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyAddressesSchedule.add(new TableInfo.Index("index_company_addresses_schedule_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyAddressesSchedule = new TableInfo("company_addresses_schedule", _columnsCompanyAddressesSchedule, _foreignKeysCompanyAddressesSchedule, _indicesCompanyAddressesSchedule);
        final TableInfo _existingCompanyAddressesSchedule = TableInfo.read(_db, "company_addresses_schedule");
        if (! _infoCompanyAddressesSchedule.equals(_existingCompanyAddressesSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "company_addresses_schedule(ru.norradex.android.domain.model.CompanyAddressSchedule).\n"
                  + " Expected:\n" + _infoCompanyAddressesSchedule + "\n"
                  + " Found:\n" + _existingCompanyAddressesSchedule);
        }
        // Six nullable columns, with sort expecting INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCompanyAddressesGallery = new HashMap<String, TableInfo.Column>(6);
        _columnsCompanyAddressesGallery.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesGallery.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesGallery.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesGallery.put("photo", new TableInfo.Column("photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesGallery.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyAddressesGallery.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyAddressesGallery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyAddressesGallery = new HashSet<TableInfo.Index>(2);
        _indicesCompanyAddressesGallery.add(new TableInfo.Index("index_company_addresses_gallery_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyAddressesGallery.add(new TableInfo.Index("index_company_addresses_gallery_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyAddressesGallery = new TableInfo("company_addresses_gallery", _columnsCompanyAddressesGallery, _foreignKeysCompanyAddressesGallery, _indicesCompanyAddressesGallery);
        final TableInfo _existingCompanyAddressesGallery = TableInfo.read(_db, "company_addresses_gallery");
        if (! _infoCompanyAddressesGallery.equals(_existingCompanyAddressesGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "company_addresses_gallery(ru.norradex.android.domain.model.CompanyAddressGallery).\n"
                  + " Expected:\n" + _infoCompanyAddressesGallery + "\n"
                  + " Found:\n" + _existingCompanyAddressesGallery);
        }
        // id expects notNull true. bonuses_percent expects REAL.
        final HashMap<String, TableInfo.Column> _columnsCompaniesBonuses = new HashMap<String, TableInfo.Column>(5);
        _columnsCompaniesBonuses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesBonuses.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesBonuses.put("user_status", new TableInfo.Column("user_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesBonuses.put("bonuses_percent", new TableInfo.Column("bonuses_percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompaniesBonuses.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompaniesBonuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompaniesBonuses = new HashSet<TableInfo.Index>(2);
        _indicesCompaniesBonuses.add(new TableInfo.Index("index_companies_bonuses_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompaniesBonuses.add(new TableInfo.Index("index_companies_bonuses_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompaniesBonuses = new TableInfo("companies_bonuses", _columnsCompaniesBonuses, _foreignKeysCompaniesBonuses, _indicesCompaniesBonuses);
        final TableInfo _existingCompaniesBonuses = TableInfo.read(_db, "companies_bonuses");
        if (! _infoCompaniesBonuses.equals(_existingCompaniesBonuses)) {
          return new RoomOpenHelper.ValidationResult(false, "companies_bonuses(ru.norradex.android.domain.model.CompanyBonuses).\n"
                  + " Expected:\n" + _infoCompaniesBonuses + "\n"
                  + " Found:\n" + _existingCompaniesBonuses);
        }
        // parent_id, icon, map_icon and mark_all all expect nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCompanyCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsCompanyCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("icon", new TableInfo.Column("icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("map_icon", new TableInfo.Column("map_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("mark_all", new TableInfo.Column("mark_all", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyCategories.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyCategories = new HashSet<TableInfo.Index>(2);
        _indicesCompanyCategories.add(new TableInfo.Index("index_company_categories_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyCategories.add(new TableInfo.Index("index_company_categories_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyCategories = new TableInfo("company_categories", _columnsCompanyCategories, _foreignKeysCompanyCategories, _indicesCompanyCategories);
        final TableInfo _existingCompanyCategories = TableInfo.read(_db, "company_categories");
        if (! _infoCompanyCategories.equals(_existingCompanyCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "company_categories(ru.norradex.android.domain.model.CompanyCategory).\n"
                  + " Expected:\n" + _infoCompanyCategories + "\n"
                  + " Found:\n" + _existingCompanyCategories);
        }
        // sum and paid expect REAL. bonuses_paid expects INTEGER. Three indexes, including (user,
        // removed).
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(11);
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("sum", new TableInfo.Column("sum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("bonuses_paid", new TableInfo.Column("bonuses_paid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("paid", new TableInfo.Column("paid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("coupon", new TableInfo.Column("coupon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(3);
        _indicesTransactions.add(new TableInfo.Index("index_transactions_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesTransactions.add(new TableInfo.Index("index_transactions_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesTransactions.add(new TableInfo.Index("index_transactions_user_removed", false, Arrays.asList("user", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (! _infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(ru.norradex.android.domain.model.Transaction).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Seventeen nullable columns. phone and card_number expect TEXT, so a live INTEGER column
        // there would fail.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(17);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userlevel", new TableInfo.Column("userlevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("middlename", new TableInfo.Column("middlename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("birthdate", new TableInfo.Column("birthdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blocked", new TableInfo.Column("blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("reg_date", new TableInfo.Column("reg_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bonus_account", new TableInfo.Column("bonus_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("coins_account", new TableInfo.Column("coins_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("exp_date", new TableInfo.Column("exp_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("receive_push_notif", new TableInfo.Column("receive_push_notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(2);
        _indicesUsers.add(new TableInfo.Index("index_users_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUsers.add(new TableInfo.Index("index_users_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(ru.norradex.android.domain.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Expects all six indexes. The three-column ones list their columns in the order brand or
        // address first, then user, then removed, and that order is part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserFavorites = new HashMap<String, TableInfo.Column>(5);
        _columnsUserFavorites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavorites.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavorites.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavorites.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavorites.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFavorites = new HashSet<TableInfo.Index>(6);
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_brand_user_removed", false, Arrays.asList("brand", "user", "removed"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_address_user_removed", false, Arrays.asList("address", "user", "removed"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_address_user", false, Arrays.asList("address", "user"), Arrays.asList("ASC", "ASC")));
        _indicesUserFavorites.add(new TableInfo.Index("index_user_favorites_brand_user", false, Arrays.asList("brand", "user"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserFavorites = new TableInfo("user_favorites", _columnsUserFavorites, _foreignKeysUserFavorites, _indicesUserFavorites);
        final TableInfo _existingUserFavorites = TableInfo.read(_db, "user_favorites");
        if (! _infoUserFavorites.equals(_existingUserFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "user_favorites(ru.norradex.android.domain.model.UserFavorite).\n"
                  + " Expected:\n" + _infoUserFavorites + "\n"
                  + " Found:\n" + _existingUserFavorites);
        }
        // font_color expects TEXT and min_bonus expects INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserStatuses = new HashMap<String, TableInfo.Column>(6);
        _columnsUserStatuses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatuses.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatuses.put("min_bonus", new TableInfo.Column("min_bonus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatuses.put("font_color", new TableInfo.Column("font_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatuses.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStatuses = new HashSet<TableInfo.Index>(2);
        _indicesUserStatuses.add(new TableInfo.Index("index_user_statuses_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserStatuses.add(new TableInfo.Index("index_user_statuses_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserStatuses = new TableInfo("user_statuses", _columnsUserStatuses, _foreignKeysUserStatuses, _indicesUserStatuses);
        final TableInfo _existingUserStatuses = TableInfo.read(_db, "user_statuses");
        if (! _infoUserStatuses.equals(_existingUserStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "user_statuses(ru.norradex.android.domain.model.UserStatus).\n"
                  + " Expected:\n" + _infoUserStatuses + "\n"
                  + " Found:\n" + _existingUserStatuses);
        }
        // Twelve columns. reference and system_data expect TEXT.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(12);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo", new TableInfo.Column("photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("photo_square", new TableInfo.Column("photo_square", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("logo", new TableInfo.Column("logo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("system_data", new TableInfo.Column("system_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(2);
        _indicesNews.add(new TableInfo.Index("index_news_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesNews.add(new TableInfo.Index("index_news_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(ru.norradex.android.domain.model.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Expects one column and an empty index set, so an index added to the live table by other
        // means would make this comparison fail.
        final HashMap<String, TableInfo.Column> _columnsInitTableTmp = new HashMap<String, TableInfo.Column>(1);
        _columnsInitTableTmp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitTableTmp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitTableTmp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitTableTmp = new TableInfo("init_table_tmp", _columnsInitTableTmp, _foreignKeysInitTableTmp, _indicesInitTableTmp);
        final TableInfo _existingInitTableTmp = TableInfo.read(_db, "init_table_tmp");
        if (! _infoInitTableTmp.equals(_existingInitTableTmp)) {
          return new RoomOpenHelper.ValidationResult(false, "init_table_tmp(ru.norradex.android.domain.model.SampleObject).\n"
                  + " Expected:\n" + _infoInitTableTmp + "\n"
                  + " Found:\n" + _existingInitTableTmp);
        }
        // Expects three indexes, including (param, removed). param and value expect TEXT.
        final HashMap<String, TableInfo.Column> _columnsMobileSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsMobileSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileSettings.put("param", new TableInfo.Column("param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMobileSettings.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobileSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobileSettings = new HashSet<TableInfo.Index>(3);
        _indicesMobileSettings.add(new TableInfo.Index("index_mobile_settings_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesMobileSettings.add(new TableInfo.Index("index_mobile_settings_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesMobileSettings.add(new TableInfo.Index("index_mobile_settings_param_removed", false, Arrays.asList("param", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMobileSettings = new TableInfo("mobile_settings", _columnsMobileSettings, _foreignKeysMobileSettings, _indicesMobileSettings);
        final TableInfo _existingMobileSettings = TableInfo.read(_db, "mobile_settings");
        if (! _infoMobileSettings.equals(_existingMobileSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "mobile_settings(ru.norradex.android.domain.model.MobileSettings).\n"
                  + " Expected:\n" + _infoMobileSettings + "\n"
                  + " Found:\n" + _existingMobileSettings);
        }
        // Columns are keyed by name, so removed being declared before create_date in the CREATE
        // statement does not affect this comparison.
        final HashMap<String, TableInfo.Column> _columnsGifts = new HashMap<String, TableInfo.Column>(10);
        _columnsGifts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("price_coins", new TableInfo.Column("price_coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("photo", new TableInfo.Column("photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifts.put("create_date", new TableInfo.Column("create_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGifts = new HashSet<TableInfo.Index>(3);
        _indicesGifts.add(new TableInfo.Index("index_gifts_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesGifts.add(new TableInfo.Index("index_gifts_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesGifts.add(new TableInfo.Index("index_gifts_company_removed", false, Arrays.asList("company", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoGifts = new TableInfo("gifts", _columnsGifts, _foreignKeysGifts, _indicesGifts);
        final TableInfo _existingGifts = TableInfo.read(_db, "gifts");
        if (! _infoGifts.equals(_existingGifts)) {
          return new RoomOpenHelper.ValidationResult(false, "gifts(ru.norradex.android.domain.model.Gift).\n"
                  + " Expected:\n" + _infoGifts + "\n"
                  + " Found:\n" + _existingGifts);
        }
        // qtty and qtty_avail expect nullable INTEGER. Three indexes, including (gift, removed).
        final HashMap<String, TableInfo.Column> _columnsGiftsAddresses = new HashMap<String, TableInfo.Column>(6);
        _columnsGiftsAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsAddresses.put("gift", new TableInfo.Column("gift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsAddresses.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsAddresses.put("qtty", new TableInfo.Column("qtty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsAddresses.put("qtty_avail", new TableInfo.Column("qtty_avail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsAddresses.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftsAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftsAddresses = new HashSet<TableInfo.Index>(3);
        _indicesGiftsAddresses.add(new TableInfo.Index("index_gifts_addresses_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesGiftsAddresses.add(new TableInfo.Index("index_gifts_addresses_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesGiftsAddresses.add(new TableInfo.Index("index_gifts_addresses_gift_removed", false, Arrays.asList("gift", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoGiftsAddresses = new TableInfo("gifts_addresses", _columnsGiftsAddresses, _foreignKeysGiftsAddresses, _indicesGiftsAddresses);
        final TableInfo _existingGiftsAddresses = TableInfo.read(_db, "gifts_addresses");
        if (! _infoGiftsAddresses.equals(_existingGiftsAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "gifts_addresses(ru.norradex.android.domain.model.GiftsAddress).\n"
                  + " Expected:\n" + _infoGiftsAddresses + "\n"
                  + " Found:\n" + _existingGiftsAddresses);
        }
        // The three-column index lists address, gift, removed in that order. A live index with the
        // same columns in another order does not match.
        final HashMap<String, TableInfo.Column> _columnsGiftsRelease = new HashMap<String, TableInfo.Column>(9);
        _columnsGiftsRelease.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("gift", new TableInfo.Column("gift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("reservation_begin_date", new TableInfo.Column("reservation_begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("reservation_end_date", new TableInfo.Column("reservation_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("released_date", new TableInfo.Column("released_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("gift_price_coins", new TableInfo.Column("gift_price_coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftsRelease.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftsRelease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftsRelease = new HashSet<TableInfo.Index>(3);
        _indicesGiftsRelease.add(new TableInfo.Index("index_gifts_release_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesGiftsRelease.add(new TableInfo.Index("index_gifts_release_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesGiftsRelease.add(new TableInfo.Index("index_gifts_release_address_gift_removed", false, Arrays.asList("address", "gift", "removed"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoGiftsRelease = new TableInfo("gifts_release", _columnsGiftsRelease, _foreignKeysGiftsRelease, _indicesGiftsRelease);
        final TableInfo _existingGiftsRelease = TableInfo.read(_db, "gifts_release");
        if (! _infoGiftsRelease.equals(_existingGiftsRelease)) {
          return new RoomOpenHelper.ValidationResult(false, "gifts_release(ru.norradex.android.domain.model.GiftRelease).\n"
                  + " Expected:\n" + _infoGiftsRelease + "\n"
                  + " Found:\n" + _existingGiftsRelease);
        }
        // Nine nullable INTEGER columns. Only the two id indexes.
        final HashMap<String, TableInfo.Column> _columnsNearbyPriorities = new HashMap<String, TableInfo.Column>(9);
        _columnsNearbyPriorities.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("prio", new TableInfo.Column("prio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("activity_range", new TableInfo.Column("activity_range", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyPriorities.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyPriorities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyPriorities = new HashSet<TableInfo.Index>(2);
        _indicesNearbyPriorities.add(new TableInfo.Index("index_nearby_priorities_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesNearbyPriorities.add(new TableInfo.Index("index_nearby_priorities_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoNearbyPriorities = new TableInfo("nearby_priorities", _columnsNearbyPriorities, _foreignKeysNearbyPriorities, _indicesNearbyPriorities);
        final TableInfo _existingNearbyPriorities = TableInfo.read(_db, "nearby_priorities");
        if (! _infoNearbyPriorities.equals(_existingNearbyPriorities)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby_priorities(ru.norradex.android.domain.model.NearbyPriorities).\n"
                  + " Expected:\n" + _infoNearbyPriorities + "\n"
                  + " Found:\n" + _existingNearbyPriorities);
        }
        // action_off expects INTEGER. Only the two id indexes.
        final HashMap<String, TableInfo.Column> _columnsCompanyActionsSchedule = new HashMap<String, TableInfo.Column>(6);
        _columnsCompanyActionsSchedule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsSchedule.put("action", new TableInfo.Column("action", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsSchedule.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsSchedule.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsSchedule.put("action_off", new TableInfo.Column("action_off", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyActionsSchedule.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyActionsSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyActionsSchedule = new HashSet<TableInfo.Index>(2);
        _indicesCompanyActionsSchedule.add(new TableInfo.Index("index_company_actions_schedule_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCompanyActionsSchedule.add(new TableInfo.Index("index_company_actions_schedule_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCompanyActionsSchedule = new TableInfo("company_actions_schedule", _columnsCompanyActionsSchedule, _foreignKeysCompanyActionsSchedule, _indicesCompanyActionsSchedule);
        final TableInfo _existingCompanyActionsSchedule = TableInfo.read(_db, "company_actions_schedule");
        if (! _infoCompanyActionsSchedule.equals(_existingCompanyActionsSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "company_actions_schedule(ru.norradex.android.domain.model.CompanyActionsSchedule).\n"
                  + " Expected:\n" + _infoCompanyActionsSchedule + "\n"
                  + " Found:\n" + _existingCompanyActionsSchedule);
        }
        // Sixteen columns. name, descr, conditions_file and alias expect TEXT, and the rest
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCoupons = new HashMap<String, TableInfo.Column>(16);
        _columnsCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("company", new TableInfo.Column("company", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("descr", new TableInfo.Column("descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("price_bonuses", new TableInfo.Column("price_bonuses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("photo_square", new TableInfo.Column("photo_square", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("photo_landscape", new TableInfo.Column("photo_landscape", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("show_begin_date", new TableInfo.Column("show_begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("qtty_avail", new TableInfo.Column("qtty_avail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("conditions_file", new TableInfo.Column("conditions_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupons.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoupons = new HashSet<TableInfo.Index>(2);
        _indicesCoupons.add(new TableInfo.Index("index_coupons_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCoupons.add(new TableInfo.Index("index_coupons_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCoupons = new TableInfo("coupons", _columnsCoupons, _foreignKeysCoupons, _indicesCoupons);
        final TableInfo _existingCoupons = TableInfo.read(_db, "coupons");
        if (! _infoCoupons.equals(_existingCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "coupons(ru.norradex.android.domain.model.Coupon).\n"
                  + " Expected:\n" + _infoCoupons + "\n"
                  + " Found:\n" + _existingCoupons);
        }
        // coupon_code expects TEXT. The copied price and dates expect INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserCoupons = new HashMap<String, TableInfo.Column>(11);
        _columnsUserCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("coupon", new TableInfo.Column("coupon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("received_date", new TableInfo.Column("received_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("begin_date", new TableInfo.Column("begin_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("price_bonuses", new TableInfo.Column("price_bonuses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("used", new TableInfo.Column("used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("used_date", new TableInfo.Column("used_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCoupons.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCoupons = new HashSet<TableInfo.Index>(2);
        _indicesUserCoupons.add(new TableInfo.Index("index_user_coupons_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserCoupons.add(new TableInfo.Index("index_user_coupons_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserCoupons = new TableInfo("user_coupons", _columnsUserCoupons, _foreignKeysUserCoupons, _indicesUserCoupons);
        final TableInfo _existingUserCoupons = TableInfo.read(_db, "user_coupons");
        if (! _infoUserCoupons.equals(_existingUserCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "user_coupons(ru.norradex.android.domain.model.UserCoupon).\n"
                  + " Expected:\n" + _infoUserCoupons + "\n"
                  + " Found:\n" + _existingUserCoupons);
        }
        // notice, url and button_title expect TEXT. The flag and timing columns expect INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWidgets = new HashMap<String, TableInfo.Column>(12);
        _columnsWidgets.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("address", new TableInfo.Column("address", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("button_icon", new TableInfo.Column("button_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("notice_lifetime_ms", new TableInfo.Column("notice_lifetime_ms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("highlighted", new TableInfo.Column("highlighted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("use_browser", new TableInfo.Column("use_browser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgets.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgets = new HashSet<TableInfo.Index>(2);
        _indicesWidgets.add(new TableInfo.Index("index_widgets_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesWidgets.add(new TableInfo.Index("index_widgets_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoWidgets = new TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
        final TableInfo _existingWidgets = TableInfo.read(_db, "widgets");
        if (! _infoWidgets.equals(_existingWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "widgets(ru.norradex.android.domain.model.Widgets).\n"
                  + " Expected:\n" + _infoWidgets + "\n"
                  + " Found:\n" + _existingWidgets);
        }
        // The failure message names table banner_system together with model class Banner.
        final HashMap<String, TableInfo.Column> _columnsBannerSystem = new HashMap<String, TableInfo.Column>(5);
        _columnsBannerSystem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerSystem.put("seconds_before_hide", new TableInfo.Column("seconds_before_hide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerSystem.put("banner", new TableInfo.Column("banner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerSystem.put("daily_show_count", new TableInfo.Column("daily_show_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerSystem.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerSystem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerSystem = new HashSet<TableInfo.Index>(2);
        _indicesBannerSystem.add(new TableInfo.Index("index_banner_system_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBannerSystem.add(new TableInfo.Index("index_banner_system_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBannerSystem = new TableInfo("banner_system", _columnsBannerSystem, _foreignKeysBannerSystem, _indicesBannerSystem);
        final TableInfo _existingBannerSystem = TableInfo.read(_db, "banner_system");
        if (! _infoBannerSystem.equals(_existingBannerSystem)) {
          return new RoomOpenHelper.ValidationResult(false, "banner_system(ru.norradex.android.domain.model.Banner).\n"
                  + " Expected:\n" + _infoBannerSystem + "\n"
                  + " Found:\n" + _existingBannerSystem);
        }
        // Expects (sort, removed) besides the two id indexes. question and answer expect TEXT.
        final HashMap<String, TableInfo.Column> _columnsSiteFaq = new HashMap<String, TableInfo.Column>(5);
        _columnsSiteFaq.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteFaq.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteFaq.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteFaq.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteFaq.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteFaq = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteFaq = new HashSet<TableInfo.Index>(3);
        _indicesSiteFaq.add(new TableInfo.Index("index_site_faq_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSiteFaq.add(new TableInfo.Index("index_site_faq_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        _indicesSiteFaq.add(new TableInfo.Index("index_site_faq_sort_removed", false, Arrays.asList("sort", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSiteFaq = new TableInfo("site_faq", _columnsSiteFaq, _foreignKeysSiteFaq, _indicesSiteFaq);
        final TableInfo _existingSiteFaq = TableInfo.read(_db, "site_faq");
        if (! _infoSiteFaq.equals(_existingSiteFaq)) {
          return new RoomOpenHelper.ValidationResult(false, "site_faq(ru.norradex.android.domain.model.Faq).\n"
                  + " Expected:\n" + _infoSiteFaq + "\n"
                  + " Found:\n" + _existingSiteFaq);
        }
        // sender_name and message expect TEXT. attachment expects INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("owner", new TableInfo.Column("owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("attachment", new TableInfo.Column("attachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(2);
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(_db, "chat_messages");
        if (! _infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(ru.norradex.android.domain.model.ChatMessages).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // id expects notNull true. system_data expects TEXT.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(8);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("parent_story", new TableInfo.Column("parent_story", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("photo", new TableInfo.Column("photo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("system_data", new TableInfo.Column("system_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(2);
        _indicesStories.add(new TableInfo.Index("index_stories_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStories.add(new TableInfo.Index("index_stories_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        if (! _infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(ru.norradex.android.domain.model.Story).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // id expects notNull true. Only one index is expected, with no id index, so the capacity
        // passed to the set is 1.
        final HashMap<String, TableInfo.Column> _columnsBrandsAddressesMainPageDisplayLimits = new HashMap<String, TableInfo.Column>(5);
        _columnsBrandsAddressesMainPageDisplayLimits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsAddressesMainPageDisplayLimits.put("brand", new TableInfo.Column("brand", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsAddressesMainPageDisplayLimits.put("display_limit", new TableInfo.Column("display_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsAddressesMainPageDisplayLimits.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandsAddressesMainPageDisplayLimits.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandsAddressesMainPageDisplayLimits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandsAddressesMainPageDisplayLimits = new HashSet<TableInfo.Index>(1);
        _indicesBrandsAddressesMainPageDisplayLimits.add(new TableInfo.Index("index_brands_addresses_main_page_display_limits_brand_removed", false, Arrays.asList("brand", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBrandsAddressesMainPageDisplayLimits = new TableInfo("brands_addresses_main_page_display_limits", _columnsBrandsAddressesMainPageDisplayLimits, _foreignKeysBrandsAddressesMainPageDisplayLimits, _indicesBrandsAddressesMainPageDisplayLimits);
        final TableInfo _existingBrandsAddressesMainPageDisplayLimits = TableInfo.read(_db, "brands_addresses_main_page_display_limits");
        if (! _infoBrandsAddressesMainPageDisplayLimits.equals(_existingBrandsAddressesMainPageDisplayLimits)) {
          return new RoomOpenHelper.ValidationResult(false, "brands_addresses_main_page_display_limits(ru.norradex.android.domain.model.BrandAddressesDisplayLimit).\n"
                  + " Expected:\n" + _infoBrandsAddressesMainPageDisplayLimits + "\n"
                  + " Found:\n" + _existingBrandsAddressesMainPageDisplayLimits);
        }
        // id expects notNull true. user_coupon and transaction_id expect nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserCouponsTransactions = new HashMap<String, TableInfo.Column>(4);
        _columnsUserCouponsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCouponsTransactions.put("user_coupon", new TableInfo.Column("user_coupon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCouponsTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCouponsTransactions.put("removed", new TableInfo.Column("removed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCouponsTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCouponsTransactions = new HashSet<TableInfo.Index>(2);
        _indicesUserCouponsTransactions.add(new TableInfo.Index("index_user_coupons_transactions_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserCouponsTransactions.add(new TableInfo.Index("index_user_coupons_transactions_id_removed", false, Arrays.asList("id", "removed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserCouponsTransactions = new TableInfo("user_coupons_transactions", _columnsUserCouponsTransactions, _foreignKeysUserCouponsTransactions, _indicesUserCouponsTransactions);
        final TableInfo _existingUserCouponsTransactions = TableInfo.read(_db, "user_coupons_transactions");
        if (! _infoUserCouponsTransactions.equals(_existingUserCouponsTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "user_coupons_transactions(ru.norradex.android.domain.model.UserCouponTransaction).\n"
                  + " Expected:\n" + _infoUserCouponsTransactions + "\n"
                  + " Found:\n" + _existingUserCouponsTransactions);
        }
        // record_id has primary-key position 1 and id has position 0, so id must not be the key in
        // the live table. The single expected index is (table_name, id).
        final HashMap<String, TableInfo.Column> _columnsVisited = new HashMap<String, TableInfo.Column>(4);
        _columnsVisited.put("table_name", new TableInfo.Column("table_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisited.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisited.put("visited", new TableInfo.Column("visited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisited.put("record_id", new TableInfo.Column("record_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisited = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisited = new HashSet<TableInfo.Index>(1);
        _indicesVisited.add(new TableInfo.Index("index_visited_table_name_id", false, Arrays.asList("table_name", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoVisited = new TableInfo("visited", _columnsVisited, _foreignKeysVisited, _indicesVisited);
        final TableInfo _existingVisited = TableInfo.read(_db, "visited");
        if (! _infoVisited.equals(_existingVisited)) {
          return new RoomOpenHelper.ValidationResult(false, "visited(ru.norradex.android.domain.model.Visited).\n"
                  + " Expected:\n" + _infoVisited + "\n"
                  + " Found:\n" + _existingVisited);
        }
        // Reached only when every table matched its expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1e66b6ba006800803120e78381f058af", "e1b608ebe3019a593ee884e1f374b6e9");
    // The builder takes the context and file name from the configuration. A null name gives an
    // in-memory database, which lasts only as long as its connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete helper. Creating it does not open the
    // file; the callback's steps run when a database is first obtained from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every entity table for change tracking, with no shadow tables and no views;
  // room_master_table is left out. The tracker rejects an observer for a table missing from this
  // list, so a table added to createAllTables also needs adding here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bonus_transactions","brands","brands_categories","cities","coins_transactions","companies_categories","companies","company_actions","company_addresses","company_actions_addresses","company_addresses_schedule","company_addresses_gallery","companies_bonuses","company_categories","transactions","users","user_favorites","user_statuses","news","init_table_tmp","mobile_settings","gifts","gifts_addresses","gifts_release","nearby_priorities","company_actions_schedule","coupons","user_coupons","widgets","banner_system","site_faq","chat_messages","stories","brands_addresses_main_page_display_limits","user_coupons_transactions","visited");
  }

  // Empties every table in one transaction, then checkpoints the WAL and vacuums the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs create, migration and
    // validation before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction begins through the database object rather than directly on the connection,
      // so the deletes commit or roll back together.
      super.beginTransaction();
      // The array repeats the table list of createInvalidationTracker and dropAllTables.
      // room_master_table is absent, so the stored identity hash survives the wipe.
      for (String _table : new String[] {"bonus_transactions","brands","brands_categories","cities","coins_transactions","companies_categories","companies","company_actions","company_addresses","company_actions_addresses","company_addresses_schedule","company_addresses_gallery","companies_bonuses","company_categories","transactions","users","user_favorites","user_statuses","news","init_table_tmp","mobile_settings","gifts","gifts_addresses","gifts_release","nearby_priorities","company_actions_schedule","coupons","user_coupons","widgets","banner_system","site_faq","chat_messages","stories","brands_addresses_main_page_display_limits","user_coupons_transactions","visited"}) {
        // DELETE keeps tables and indexes. A table keyed by a plain rowid starts again near 1 once
        // empty, but visited continues from sqlite_sequence: if its last record_id was 57, the
        // next row gets 58.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Reached only if every DELETE succeeded. An exception skips it, so endTransaction rolls
      // back and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed: committed when marked successful,
      // rolled back otherwise.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The result cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already held
      // one. In that case the begin and end above only nested inside the outer transaction, and
      // nothing is committed yet.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations. Moving between schema versions needs Migration objects given to the
  // builder, or the destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // The returned set is empty, so the builder does not need any AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room checks this
  // against the converters given to the builder and fails at start-up if a required one is
  // missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is paired with the same implementation class that its getter below constructs, such
    // as PaymentRepository with GiftReleaseDaoImpl. Swapping a getter's class needs the matching
    // entry here changed as well.
    _typeConvertersMap.put(PaymentRepository.class, GiftReleaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreRepository.class, GiftDao.getRequiredConverters());
    _typeConvertersMap.put(ReviewRepository.class, GiftsAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BrandIdLookup.class, BrandDisplayLimitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BrandRepository.class, BrandDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRepository.class, BrandCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagRepository.class, CityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptRepository.class, CoinsTransactionDao.getRequiredConverters());
    _typeConvertersMap.put(CartRepository.class, CompanyCategoryDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(ProfileRepository.class, CompanyActionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountRepository.class, CompanyActionAddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductRepository2.class, CompanyAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteRepository.class, CompanyAddressGalleryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProductRepository.class, CompanyScheduleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CompanyRepository.class, CompanyBonusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponRepository.class, CompanyCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemRepository.class, CompanyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagLookupRepository.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressRepository.class, TransactionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserLookup.class, UserDao.getRequiredConverters());
    _typeConvertersMap.put(DeliveryRepository.class, UserFavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LabelRepository.class, UserStatusDaoImpl.getRequiredConverters());
    // EmptyDao is the one key here with no field or getter in this class; its entry registers the
    // converter needs that NoOpDaoImpl reports.
    _typeConvertersMap.put(EmptyDao.class, NoOpDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsRepository.class, MobileSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerRepository.class, NearbyPriorityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionRepository.class, CompanyActionScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryRepository.class, CouponDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponUsageRepository.class, UserCouponDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionRepository.class, WidgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderRepository.class, BonusTransactionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PromoRepository.class, SiteFaqDao.getRequiredConverters());
    _typeConvertersMap.put(ShopRepository.class, ChatMessageDao.getRequiredConverters());
    _typeConvertersMap.put(StoryRepository.class, StoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigProvider.class, BannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TransactionLookup.class, UserCouponTransactionDao.getRequiredConverters());
    _typeConvertersMap.put(VisitedRepository.class, VisitedDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single PaymentRepository of this database instance, built on first use. Another
  // database instance builds its own.
  @Override
  public PaymentRepository getCompanyAddressGalleryDao() {
    // Fast path: once the field is set, this unlocked volatile read returns it, and later calls
    // never take the lock.
    if (_giftReleaseDao != null) {
      return _giftReleaseDao;
    } else {
      // Locks on the database object itself, the same monitor every getter here uses. Two threads
      // building different DAOs for the first time therefore wait for each other.
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the unlocked test. The
        // second to enter finds the field already set and returns the first thread's instance
        // instead of building another.
        if(_giftReleaseDao == null) {
          // The constructor runs while the lock is held, and this instance is passed in, so the
          // new object is tied to this database.
          _giftReleaseDao = new GiftReleaseDaoImpl(this);
        }
        return _giftReleaseDao;
      }
    }
  }

  // Returns the shared GiftDao as a StoreRepository. The first call builds it under the database
  // lock, and later calls return the cached field without locking.
  @Override
  public StoreRepository getConditionsDao() {
    if (_giftDao != null) {
      return _giftDao;
    } else {
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new GiftDao(this);
        }
        return _giftDao;
      }
    }
  }

  // Returns GiftsAddressDaoImpl typed as ReviewRepository, using the same two-step null check.
  // getRequiredTypeConverters pairs ReviewRepository with this same class.
  @Override
  public ReviewRepository getCompanyDetailDao() {
    if (_giftsAddressDao != null) {
      return _giftsAddressDao;
    } else {
      synchronized(this) {
        if(_giftsAddressDao == null) {
          _giftsAddressDao = new GiftsAddressDaoImpl(this);
        }
        return _giftsAddressDao;
      }
    }
  }

  // Returns a BrandDisplayLimitDaoImpl through the BrandIdLookup interface. Callers see only the
  // interface, so a different class here needs the converter entry for BrandIdLookup changed to
  // match.
  @Override
  public BrandIdLookup getCompanyDao() {
    if (_brandAddressesDisplayLimitDao != null) {
      return _brandAddressesDisplayLimitDao;
    } else {
      synchronized(this) {
        if(_brandAddressesDisplayLimitDao == null) {
          _brandAddressesDisplayLimitDao = new BrandDisplayLimitDaoImpl(this);
        }
        return _brandAddressesDisplayLimitDao;
      }
    }
  }

  // Returns the lazily built BrandDaoImpl as BrandRepository. At most one is created per database
  // instance, even under concurrent first calls.
  @Override
  public BrandRepository getCompanyActionDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDaoImpl(this);
        }
        return _brandDao;
      }
    }
  }

  // Returns BrandCategoryDaoImpl as FavoriteRepository. The return inside the synchronized block
  // hands back whichever instance ended up in the field, whether this thread or another built it.
  @Override
  public FavoriteRepository getCompanyAddressDao() {
    if (_brandsCategoryDao != null) {
      return _brandsCategoryDao;
    } else {
      synchronized(this) {
        if(_brandsCategoryDao == null) {
          _brandsCategoryDao = new BrandCategoryDaoImpl(this);
        }
        return _brandsCategoryDao;
      }
    }
  }

  // Returns CityDaoImpl as TagRepository. The constructor runs under the shared lock, so a slow
  // constructor delays the first call of every other getter here.
  @Override
  public TagRepository getUserCouponDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  // Returns the cached CoinsTransactionDao as ReceiptRepository, constructing it with this
  // database on first use.
  @Override
  public ReceiptRepository getSiteFaqDao() {
    if (_coinsTransactionDao != null) {
      return _coinsTransactionDao;
    } else {
      synchronized(this) {
        if(_coinsTransactionDao == null) {
          _coinsTransactionDao = new CoinsTransactionDao(this);
        }
        return _coinsTransactionDao;
      }
    }
  }

  // Returns CompanyCategoryDaoImpl2 as CartRepository. It is cached in its own field, separate
  // from the CompanyCategoryDaoImpl behind getVisitedDao.
  @Override
  public CartRepository getBannerSystemDao() {
    if (_companiesCategoryDao != null) {
      return _companiesCategoryDao;
    } else {
      synchronized(this) {
        if(_companiesCategoryDao == null) {
          _companiesCategoryDao = new CompanyCategoryDaoImpl2(this);
        }
        return _companiesCategoryDao;
      }
    }
  }

  // Returns CompanyActionDaoImpl as ProfileRepository. Once set, the field is never cleared, so
  // the same object is returned for this database's lifetime.
  @Override
  public ProfileRepository getStoryDao() {
    if (_companyActionDao != null) {
      return _companyActionDao;
    } else {
      synchronized(this) {
        if(_companyActionDao == null) {
          _companyActionDao = new CompanyActionDaoImpl(this);
        }
        return _companyActionDao;
      }
    }
  }

  // Returns CompanyActionAddressDao_Impl as AccountRepository, built once under the database lock.
  @Override
  public AccountRepository getChatMessageDao() {
    if (_companyActionsAddressDao != null) {
      return _companyActionsAddressDao;
    } else {
      synchronized(this) {
        if(_companyActionsAddressDao == null) {
          _companyActionsAddressDao = new CompanyActionAddressDao_Impl(this);
        }
        return _companyActionsAddressDao;
      }
    }
  }

  // Returns CompanyAddressDaoImpl as ProductRepository2. Its field is separate from the
  // ProductRepository one filled by getCoinsTransactionDao.
  @Override
  public ProductRepository2 getTransactionDao() {
    if (_companyAddressDao != null) {
      return _companyAddressDao;
    } else {
      synchronized(this) {
        if(_companyAddressDao == null) {
          _companyAddressDao = new CompanyAddressDaoImpl(this);
        }
        return _companyAddressDao;
      }
    }
  }

  // Returns CompanyAddressGalleryDaoImpl as NoteRepository. The volatile field makes the instance
  // one thread builds visible to the others without a lock.
  @Override
  public NoteRepository getUserCouponTransactionDao() {
    if (_companyAddressGalleryDao != null) {
      return _companyAddressGalleryDao;
    } else {
      synchronized(this) {
        if(_companyAddressGalleryDao == null) {
          _companyAddressGalleryDao = new CompanyAddressGalleryDaoImpl(this);
        }
        return _companyAddressGalleryDao;
      }
    }
  }

  // Returns CompanyScheduleDaoImpl as ProductRepository, built lazily and then reused.
  @Override
  public ProductRepository getCoinsTransactionDao() {
    if (_companyAddressScheduleDao != null) {
      return _companyAddressScheduleDao;
    } else {
      synchronized(this) {
        if(_companyAddressScheduleDao == null) {
          _companyAddressScheduleDao = new CompanyScheduleDaoImpl(this);
        }
        return _companyAddressScheduleDao;
      }
    }
  }

  // Returns CompanyBonusDaoImpl as CompanyRepository. Concurrent first calls still produce a
  // single instance.
  @Override
  public CompanyRepository getGiftDao() {
    if (_companyBonusesDao != null) {
      return _companyBonusesDao;
    } else {
      synchronized(this) {
        if(_companyBonusesDao == null) {
          _companyBonusesDao = new CompanyBonusDaoImpl(this);
        }
        return _companyBonusesDao;
      }
    }
  }

  // Returns CompanyCategoryDaoImpl as CouponRepository. Its converter entry in
  // getRequiredTypeConverters is keyed by CouponRepository.
  @Override
  public CouponRepository getVisitedDao() {
    if (_companyCategoryDao != null) {
      return _companyCategoryDao;
    } else {
      synchronized(this) {
        if(_companyCategoryDao == null) {
          _companyCategoryDao = new CompanyCategoryDaoImpl(this);
        }
        return _companyCategoryDao;
      }
    }
  }

  // Returns CompanyDaoImpl as ItemRepository, constructed with this database on the first call.
  @Override
  public ItemRepository getNewsDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDaoImpl(this);
        }
        return _companyDao;
      }
    }
  }

  // Returns NewsDao_Impl as TagLookupRepository. Later calls skip the lock entirely.
  @Override
  public TagLookupRepository getAddressPhotoDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Returns TransactionDaoImpl as AddressRepository, created at most once per database instance.
  @Override
  public AddressRepository getUserDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Returns the UserDao class typed as UserLookup. The concrete class is UserDao and the interface
  // is UserLookup, and getRequiredTypeConverters keys its entry by UserLookup.
  @Override
  public UserLookup getPushTokenDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao(this);
        }
        return _userDao;
      }
    }
  }

  // Returns UserFavoriteDaoImpl as DeliveryRepository, built under the shared database lock on
  // first use.
  @Override
  public DeliveryRepository getGalleryDao() {
    if (_userFavoriteDao != null) {
      return _userFavoriteDao;
    } else {
      synchronized(this) {
        if(_userFavoriteDao == null) {
          _userFavoriteDao = new UserFavoriteDaoImpl(this);
        }
        return _userFavoriteDao;
      }
    }
  }

  // Returns UserStatusDaoImpl as LabelRepository. The field is assigned before the return inside
  // the lock, so a thread that then takes the fast path sees it.
  @Override
  public LabelRepository getDeviceDao() {
    if (_userStatusDao != null) {
      return _userStatusDao;
    } else {
      synchronized(this) {
        if(_userStatusDao == null) {
          _userStatusDao = new UserStatusDaoImpl(this);
        }
        return _userStatusDao;
      }
    }
  }

  // Returns MobileSettingDao_Impl as SettingsRepository, cached after the first call.
  @Override
  public SettingsRepository getScanChequeDao() {
    if (_mobileSettingsDao != null) {
      return _mobileSettingsDao;
    } else {
      synchronized(this) {
        if(_mobileSettingsDao == null) {
          _mobileSettingsDao = new MobileSettingDao_Impl(this);
        }
        return _mobileSettingsDao;
      }
    }
  }

  // Returns NearbyPriorityDao_Impl as BannerRepository. Because of the second null check, only one
  // thread's constructor call ever runs.
  @Override
  public BannerRepository getCompanyPhotoDao() {
    if (_nearbyPrioritiesDao != null) {
      return _nearbyPrioritiesDao;
    } else {
      synchronized(this) {
        if(_nearbyPrioritiesDao == null) {
          _nearbyPrioritiesDao = new NearbyPriorityDao_Impl(this);
        }
        return _nearbyPrioritiesDao;
      }
    }
  }

  // Returns CompanyActionScheduleDao_Impl as SessionRepository, built lazily like the others.
  @Override
  public SessionRepository getBrandsAddressesMainPageDisplayLimitDao() {
    if (_companyActionsScheduleDao != null) {
      return _companyActionsScheduleDao;
    } else {
      synchronized(this) {
        if(_companyActionsScheduleDao == null) {
          _companyActionsScheduleDao = new CompanyActionScheduleDao_Impl(this);
        }
        return _companyActionsScheduleDao;
      }
    }
  }

  // Returns CouponDaoImpl as CategoryRepository, constructed with this database and then cached.
  @Override
  public CategoryRepository getCompaniesBonusesDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDaoImpl(this);
        }
        return _couponDao;
      }
    }
  }

  // Returns UserCouponDaoImpl as CouponUsageRepository. The first caller pays for construction,
  // and later callers read the field.
  @Override
  public CouponUsageRepository getAppVersionDao() {
    if (_userCouponDao != null) {
      return _userCouponDao;
    } else {
      synchronized(this) {
        if(_userCouponDao == null) {
          _userCouponDao = new UserCouponDaoImpl(this);
        }
        return _userCouponDao;
      }
    }
  }

  // Returns WidgetDaoImpl as SubscriptionRepository, built once under the database lock.
  @Override
  public SubscriptionRepository getNotificationDao() {
    if (_widgetsDao != null) {
      return _widgetsDao;
    } else {
      synchronized(this) {
        if(_widgetsDao == null) {
          _widgetsDao = new WidgetDaoImpl(this);
        }
        return _widgetsDao;
      }
    }
  }

  // Returns BonusTransactionDaoImpl as OrderRepository. The instance lives as long as this
  // database object.
  @Override
  public OrderRepository getBrandDao() {
    if (_bonusTransactionDao != null) {
      return _bonusTransactionDao;
    } else {
      synchronized(this) {
        if(_bonusTransactionDao == null) {
          _bonusTransactionDao = new BonusTransactionDaoImpl(this);
        }
        return _bonusTransactionDao;
      }
    }
  }

  // Returns the SiteFaqDao class as PromoRepository, cached in its own volatile field.
  @Override
  public PromoRepository getCompanyAddressScheduleDao() {
    if (_faqDao != null) {
      return _faqDao;
    } else {
      synchronized(this) {
        if(_faqDao == null) {
          _faqDao = new SiteFaqDao(this);
        }
        return _faqDao;
      }
    }
  }

  // Returns the ChatMessageDao class as ShopRepository, created on the first call and reused
  // afterwards.
  @Override
  public ShopRepository getWidgetDao() {
    if (_chatMessagesDao != null) {
      return _chatMessagesDao;
    } else {
      synchronized(this) {
        if(_chatMessagesDao == null) {
          _chatMessagesDao = new ChatMessageDao(this);
        }
        return _chatMessagesDao;
      }
    }
  }

  // Returns StoryDaoImpl as StoryRepository, using the same unlocked check followed by a locked
  // check.
  @Override
  public StoryRepository getSettingsDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDaoImpl(this);
        }
        return _storyDao;
      }
    }
  }

  // Returns BannerDaoImpl as ConfigProvider, constructed with this database on first use.
  @Override
  public ConfigProvider getCouponDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        return _bannerDao;
      }
    }
  }

  // Returns the UserCouponTransactionDao class as TransactionLookup. Construction happens at most
  // once, under the lock shared by all getters.
  @Override
  public TransactionLookup getTransactionHistoryDao() {
    if (_userCouponTransactionDao != null) {
      return _userCouponTransactionDao;
    } else {
      synchronized(this) {
        if(_userCouponTransactionDao == null) {
          _userCouponTransactionDao = new UserCouponTransactionDao(this);
        }
        return _userCouponTransactionDao;
      }
    }
  }

  // Returns the VisitedDao class as VisitedRepository, built lazily and cached for this database
  // instance.
  @Override
  public VisitedRepository getCityDao() {
    if (_visitedDao != null) {
      return _visitedDao;
    } else {
      synchronized(this) {
        if(_visitedDao == null) {
          _visitedDao = new VisitedDao(this);
        }
        return _visitedDao;
      }
    }
  }
}
