package ru.norradex.android.kozirnaya.karta

import android.app.Application
import androidx.room.Room
import app.database.DatabaseHelper
import app.database.JsonRecordImporter
import app.json.JsonLookup
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.norradex.android.domain.room.db.AppDatabase
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The backend's table_data goes into the file Room opens, and the repositories' DAOs read it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread, which is the test's thread under Robolectric.
    private fun <T> off(block: () -> T): T = worker.submit<T> { block() }.get()

    private fun import(helper: DatabaseHelper, json: String) =
        JsonRecordImporter.importJson(helper, JsonParser.parseString(json).asJsonObject)

    @After
    fun tearDown() = worker.shutdown()

    @Test
    fun importedRowsAreReadThroughTheDaosAndUpdatedOrHiddenByTheNextImport() = off {
        // Its own Room instance: AppDatabase.getDatabase keeps the one an earlier app start opened.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db").build()
        db.openHelper.writableDatabase // Room creates the schema (v29) before the importer opens the file
        val helper = DatabaseHelper(context, "api_module_db.db", 29)

        val first = import(helper, """{
            "brands": [["id","name","rating_avg","confirmed_view","alias","removed"],
                       [1,"Кофейня",4.5,false,"coffee",0], [2,"Чайная",3.5,false,"tea",0]],
            "coupons": [["id","brand","name","price_bonuses","active","removed"],
                        [7,1,"Капучино",100,1,0], [8,1,"Латте",150,0,0]],
            "news": [["id","title","date","removed"], [20,"Открытие",1000,0], [21,"Акция",2000,0]],
            "no_such_table": [["id"]]
        }""")
        assertTrue(first is JsonLookup.JsonHolder)
        val brands = db.companyActionDao
        val coupons = db.companiesBonusesDao
        val news = db.addressPhotoDao
        assertEquals("Кофейня", brands.getById(1)!!.name)
        assertEquals(4.5f, brands.getById(1)!!.rating)
        assertEquals(listOf(7L), coupons.getByParent(1).map { it.id }) // inactive coupon 8 is not offered
        assertEquals(listOf("Акция", "Открытие"), news.getRecent(5).map { it.title })

        val second = import(helper, """{
            "brands": [["id","name","removed"], [1,"Кофейня №1",0], [2,"Чайная",1]],
            "coupons": [["id","removed"], [7,1]],
            "news": [["id","title","removed"], [21,"Акция до пятницы",0]]
        }""")
        assertTrue(second is JsonLookup.JsonHolder)
        assertEquals("Кофейня №1", brands.getById(1)!!.name)
        assertEquals("coffee", brands.getById(1)!!.alias) // columns the update leaves out keep their value
        assertNull(brands.getById(2))
        assertNotNull(brands.getByAlias(2L)) // this lookup has no removed filter in its SQL
        assertEquals(listOf(1L), brands.getAll().map { it.id })
        assertEquals(emptyList<Long>(), coupons.getByParent(1).map { it.id })
        assertEquals(true, coupons.getById(7)!!.removed)
        assertEquals("Акция до пятницы", news.getById(21)!!.title)

        val bad = import(helper, """{"brands": [["id","no_such_column"], [1,"x"]]}""")
        assertEquals("Не удалось записать данные", (bad as JsonLookup.ErrorResult).error)

        // A later row keeps its own fraction and its own empty column; a story without a parent is a top story.
        import(helper, """{
            "brands": [["id","name","rating_avg","alias","removed"], [3,"Пекарня",4,"bread",0], [4,"Булочная",4.5,null,0]],
            "stories": [["id","parent_story","sort","removed"], [40,null,1,0], [41,0,2,0], [42,40,3,0]]
        }""")
        assertEquals(4.5f, brands.getById(4)!!.rating)
        assertNull(brands.getById(4)!!.alias)
        assertEquals(listOf(41L, 40L), db.settingsDao.getRecent(5).map { it.id })
    }

    @Test
    fun flowableEmitsAgainAfterAnInsert() {
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "api_module_db.db").build()
        val news = db.addressPhotoDao.getAll().test()
        news.awaitCount(1)
        assertEquals(0, news.values()[0].size)

        off {
            db.runInTransaction {
                db.openHelper.writableDatabase.execSQL(
                    "INSERT INTO news (id, title, removed) VALUES (?, ?, ?)", arrayOf<Any>(30, "Новость", 0))
            }
        }
        news.awaitCount(2, {}, TimeUnit.SECONDS.toMillis(5))
        assertEquals(listOf("Новость"), news.values()[1].map { it.title })
        news.dispose()
        db.close()
    }
}
