/*
 * Receives Firebase Cloud Messaging callbacks and keeps the launcher icon badge equal to the sum
 * of six counters. onCreate injects dependencies, creates the preferences store, registers the
 * service with the push center and then subscribes to the countSubject of five badge counters and
 * of the push center. Each emission overwrites one cached field and recomputes the badge total.
 * Incoming messages are logged and passed to the push center, and new tokens go to the API client.
 * The subscriptions live in compositeDisposable, which is created in onCreate and cleared in
 * onDestroy.
 */
package ru.norradex.android.kozirnaya.karta.firebase

import app.backend.ChatApiClient
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.badge.CouponBadgeCounter
import app.badge.GiftBadgeCounter
import app.badge.NewsBadgeCounter
import app.notify.BasePushNotifier
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import launcher.AppBadge
import dagger.android.AndroidInjection
import ru.norradex.android.kozirnaya.karta.R
import app.prefs.Preferences
import pushcenter.PushCenter
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import javax.inject.Inject

class KKFirebaseService : FirebaseMessagingService() {
    lateinit var store: Preferences
    @Inject
    lateinit var pushCenter: PushCenter
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * Each of these holds the last count emitted by its source and starts at zero, so a source
     * that has not emitted yet adds nothing to the badge.
     */
    private var companyActionsCount = 0
    private var partnersCount = 0
    private var giftsCount = 0
    private var couponsCount = 0
    private var newsCount = 0
    private var pushCount = 0
    /**
     * Runs at construction, before onCreate and injection, and sets static defaults on
     * BasePushNotifier.
     */
    init {
        // Настраиваем переданный модулю явно с помощью статических методов.
        BasePushNotifier.fallbackColor = R.drawable.ic_stat_onesignal_default
        BasePushNotifier.defaultIconRes = R.drawable.ic_push_black

    }

    @Inject
    lateinit var apiWrapper: ChatApiClient

    @Inject
    lateinit var companyActionsBadges: ActionBadgeCounter

    @Inject
    lateinit var partnersBadges: BrandBadgeCounter

    @Inject
    lateinit var giftsBadges: GiftBadgeCounter

    @Inject
    lateinit var couponsBadges: CouponBadgeCounter

    @Inject
    lateinit var newsBadges: NewsBadgeCounter

    /**
     * All six subscriptions are made before load() is called on the five counters. The push center
     * gets no load() here, so its count arrives only through its subject, for example from
     * incrementCounter.
     */
    private fun subscribeBadges() {
        compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            companyActionsBadges.countSubject.subscribe {
                companyActionsCount = it
                updateAppBadge()
            }
        )

        compositeDisposable.add(
            partnersBadges.countSubject.subscribe {
                partnersCount = it
                updateAppBadge()
            }
        )
        compositeDisposable.add(
            newsBadges.countSubject.subscribe {
                newsCount = it
                updateAppBadge()
            }
        )
        compositeDisposable.add(
            giftsBadges.countSubject.subscribe {
                giftsCount = it
                updateAppBadge()
            }
        )
        compositeDisposable.add(
            couponsBadges.countSubject.subscribe {
                couponsCount = it
                updateAppBadge()
            }
        )
        compositeDisposable.add(
            pushCenter.countSubject.subscribe {
                pushCount = it
                updateAppBadge()
            }
        )
        companyActionsBadges.load()
        newsBadges.load()
        partnersBadges.load()
        couponsBadges.load()
        giftsBadges.load()
    }

    /**
     * The badge is the plain sum of the cached counts. For example, actions 2, partners 0, gifts
     * 1, coupons 0, push 3 and news 4 gives 10.
     */
    private fun updateAppBadge() {
        AppBadge.set(this, companyActionsCount + partnersCount + giftsCount + couponsCount + pushCount + newsCount)
    }

    /**
     * Injection must come first because pushCenter and the badge counters are lateinit.
     * subscribeBadges also creates compositeDisposable, which onDestroy later clears.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        store = Preferences(this, "firebase_messaging")
        pushCenter.register(this)
        super.onCreate()
        subscribeBadges()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The service registers with pushCenter again on every message before handing the message
     * over.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (this::store.isInitialized) {
            store = Preferences(this, "firebase_messaging")
        }
        pushCenter.register(this)
        Logger.log("onMessageReceived: ${remoteMessage.notification?.body} - ${remoteMessage.data.toString()}")
        Logger.log("onMessageReceived Data: " + remoteMessage.data.map {
            "[${it.key}:${it.value}]"
        }.joinToString ( "  "))

        pushCenter.handleMessage(remoteMessage)
    }

    /**
     * The new token is passed to getSession, and nothing here observes the result.
     */
    override fun onNewToken(token: String) {
        Logger.log("NEW TOKEN {onNewToken}")
        apiWrapper.getSession(token)
    }

    /**
     * Reads the Long stored under name, treating a missing value as 0, then adds one, saves it and
     * emits it to pushCenter.countSubject. That emission sets pushCount and redraws the badge. For
     * example, a stored 4 becomes 5, which is saved and shown. The store must already be set up by
     * onCreate. Values above Int.MAX_VALUE wrap when passed through toInt.
     */
    fun incrementCounter(name: String) {
        val value = (store.getLong(name) ?: 0L) + 1
        store.putLong(name, value)
        pushCenter.countSubject.onNext(value.toInt())
    }


}
