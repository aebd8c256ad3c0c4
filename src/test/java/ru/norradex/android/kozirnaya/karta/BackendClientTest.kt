/*
 * Exercises ChatApiClient over the real CoreApiImpl against a local BackendStub on three paths.
 * The first is setup followed by a data page, where the table rows land in the Room database
 * rather than in the returned JSON. The second covers error answers and an HTTP 500 from a bare
 * HttpServer, each turned into an ErrorResult with a message. The third is an outdated app
 * version, which posts NeedUpdate through the shared UpdateChecker. Each test starts and stops its
 * own servers in finally, so a failed assertion still frees the ports.
 */
package ru.norradex.android.kozirnaya.karta

import android.content.Context
import androidx.room.Room
import app.backend.ChatApiClient
import app.json.JsonLookup
import app.update.UpdateChecker
import backend.BackendStub
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import coreapi.CoreApiImpl
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase

/** The backend client (ChatApiClient over the real CoreApiImpl) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// AppKK (the manifest's application) is not in the build yet
@Config(application = android.app.Application::class)
class BackendClientTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One checker is shared by every client built here, so a test can subscribe to its postActions
     * before the client posts to it.
     */
    private val checker = UpdateChecker()

    /**
     * App key "1.9.4" is the version the client reports; the third test relies on it being older
     * than the stub's "2.0.0".
     */
    private fun client(baseUrl: String) = ChatApiClient(
        CoreApiImpl.Builder().setContext(context).setBaseUrl(baseUrl).setSecretKey(BackendStub.DEFAULT_SECRET)
            .setDbName("api_module_db.db").setVersion(29).setAppKey("1.9.4").build(),
        checker, FirebaseAnalytics.getInstance(context))

    @Test
    fun setupUserThenPageLandsTableDataInTheDatabase() {
        val stub = BackendStub.start(0)
        // Room creates the schema; the client writes into the same file
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db").allowMainThreadQueries().build()
        db.openHelper.writableDatabase
        try {
            val api = client(stub.baseUrl())
            assertTrue(api.setupUser() is JsonLookup.JsonHolder)
            assertTrue(api.getServerTime() > 0)
            val page = api.getData("name" to "main_page") as JsonLookup.JsonHolder
            // The page comes back enabled, and the table_data block is removed from its JSON once
            // it has been stored.
            assertTrue(page.isEnabled && !page.json.has("table_data"))
            // Proof that the table rows went into the database: company action 1 is read back
            // through the DAO, not from the response.
            assertEquals("Кофейня «Зерно»", db.companyActionDao.getById(1)?.name)
        } finally {
            db.close()
            stub.stop()
        }
    }

    @Test
    fun errorAnswerAndServerErrorComeBackWithTheirMessages() {
        val stub = BackendStub.start(0)
        // Port 0 lets the OS choose a free loopback port, read back below through
        // http500.address.port.
        val http500 = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        // A length of -1 sends the 500 with no body, so the client gets only the status to go on.
        http500.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        http500.start()
        try {
            val error = client(stub.baseUrl()).callSystem("set_phone_verification_code", "phone" to "123")
            assertEquals("Неверный номер телефона", (error as JsonLookup.ErrorResult).error)
            // Besides the message, the raw answer keeps the server's error code in jsonResponse.
            assertEquals("WRONG_PHONE", error.jsonResponse?.get("code")?.asString)

            val down = client("http://127.0.0.1:${http500.address.port}/").getData("name" to "main_page")
            assertEquals("Сервер временно недоступен", (down as JsonLookup.ErrorResult).error)
        } finally {
            http500.stop(0)
            stub.stop()
        }
    }

    @Test
    fun outdatedVersionPostsNeedUpdate() {
        val stub = BackendStub.start(0, "2.0.0", BackendStub.DEFAULT_SECRET)
        try {
            // test() subscribes before setupUser, so the action posted during the call is
            // captured.
            val updates = checker.postActions.test()
            assertTrue(client(stub.baseUrl()).setupUser() is JsonLookup.ErrorResult)
            // single() also checks that exactly one update action was posted.
            val action = updates.values().single() as UpdateChecker.UpdateAction.NeedUpdate
            assertTrue(action.updateText!!.contains("устаревшая"))
        } finally {
            stub.stop()
        }
    }
}
