package ru.norradex.android.kozirnaya.karta

import app.sync.UserSessionStore
import com.google.firebase.FirebaseApp
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * The app as Robolectric starts it (it picks "Test" + the manifest's application class): on a
 * device FirebaseInitProvider starts FirebaseApp before AppKK.onCreate, Robolectric creates the
 * manifest's providers only after it, so this does the provider's part first. Each test's app is a
 * fresh install in a new process: the database and device id an earlier test's app kept in statics are let go.
 */
class TestAppKK : AppKK() {
    override fun onCreate() {
        val database = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (database.get(null) as AppDatabase?)?.close()
        database.set(null, null)
        UserSessionStore::class.java.getDeclaredField("cachedUniqueId").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
