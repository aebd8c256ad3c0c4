/*
 * Loads the news list through NewsViewModel and its repository from a local BackendStub and checks
 * that it comes newest first. The client and Room share "api_module_db.db", so stored news is read
 * back from the same file. With no @Before, the single test sets up the trampoline schedulers, the
 * schema and setupUser itself, and tearDown undoes all of it. awaitValue waits for the LiveData by
 * idling the main looper.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.backend.ChatApiClient
import app.badge.NewsBadgeCounter
import app.repository.NewsRepository
import app.update.UpdateChecker
import app.viewmodel2.NewsViewModel
import app.viewmodels.ProfileViewModelFactory
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApiImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase

/** Catalogue jobs (news, stories, main page) through their factories, view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stub = BackendStub.start(0)
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db")
        .allowMainThreadQueries().build()
    private val api = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(stub.baseUrl()).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        UpdateChecker(), FirebaseAnalytics.getInstance(context))

    /**
     * Closing the database and stopping the stub happen after every test, even one that failed
     * before its own setup finished.
     */
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        db.close()
        stub.stop()
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until read() is non-null, for at most ten
     * seconds, then returns the last read, which may be null.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun newsListLoadsFromTheNewsPageNewestFirst() {
        // Setup lives inside the test: schedulers first, then the schema, then setupUser, so the
        // refresh below finds a user and tables.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        db.openHelper.writableDatabase
        api.setupUser()
        // ProfileViewModelFactory is what builds the NewsViewModel here.
        val viewModel = ProfileViewModelFactory(NewsRepository(api, db, NewsBadgeCounter(db)))
            .create(NewsViewModel::class.java)
        viewModel.refreshNews()
        // A non-empty list is required, so an empty first emission does not end the wait.
        val news = awaitValue { viewModel.news.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals(2, news.size)
        // Sorting by date descending must leave the list unchanged, which holds only if it already
        // comes newest first.
        assertEquals(news.sortedByDescending { it.date }, news)
    }
}
