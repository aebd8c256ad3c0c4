package ru.norradex.android.kozirnaya.karta

import com.google.firebase.FirebaseApp

/**
 * The app as Robolectric starts it (it picks "Test" + the manifest's application class): on a
 * device FirebaseInitProvider starts FirebaseApp before AppKK.onCreate, Robolectric creates the
 * manifest's providers only after it, so this does the provider's part first.
 */
class TestAppKK : AppKK() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
