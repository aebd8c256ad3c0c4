/*
 * Plain JVM tests with no Android runner, covering the rules the client and screens rest on. These
 * include parsing ok and error answers, typed lookups in a JSON holder, and request URL signing.
 * They also cover Russian noun forms after a number and date range formatting. Each test builds
 * its inputs inline, and the one that changes the default locale restores it in finally.
 */
package ru.norradex.android.kozirnaya.karta

import app.dateformat.DateRangeFormatter
import app.interceptor.InterceptorInfo
import app.json.ApiResponse
import app.json.JsonLookup
import app.plural.bonusWord
import app.plural.couponWord
import app.token.TokenSigner
import com.google.gson.JsonParser
import network.RequestUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import params.LastUpdateParam
import params.TimestampParam

/** Rules of the first layers that the backend client and the screens rest on. */
class CoreRulesTest {

    @Test
    fun responsesParseOkAndErrorAnswers() {
        val ok = ApiResponse.createResponse(JsonParser.parseString(
            """{"status":"ok","now":1700000000,"data":{"current_user_id":7,"table_data":{"news":[["id"],[1]]}}}""").asJsonObject)
        assertTrue(ok is ApiResponse.SuccessResponse && ok.isSuccessWithData)
        // The "now" field becomes the response timestamp.
        assertEquals(1700000000L, (ok as ApiResponse.SuccessResponse).timestamp)
        // tableData is the data object with its table_data block removed, as the next lines check.
        val payload = ok.tableData!!
        assertEquals(7, payload.get("current_user_id").asInt)
        assertTrue(!payload.has("table_data"))

        val error = ApiResponse.createResponse(JsonParser.parseString(
            """{"status":"error","data":{"message":"Неверный код","code":"WRONG_CODE"}}""").asJsonObject)
        assertEquals("Неверный код", (error as ApiResponse.ErrorResponse).error)
        val noStatus = ApiResponse.createResponse(JsonParser.parseString("""{"data":{}}""").asJsonObject)
        // An answer with no status field counts as an error with the generic message.
        assertEquals("Неизвестная ошибка", (noStatus as ApiResponse.ErrorResponse).error)

        val holder = JsonLookup.JsonHolder()
        holder.json = JsonParser.parseString("""{"delay":"12","title":{"a":1}}""").asJsonObject
        // getIntValue parses the string "12" to the number 12; getStringValue of an object and
        // getIntValue of a missing key both give null.
        assertEquals(12, holder.getIntValue("delay"))
        assertNull(holder.getStringValue("title"))
        assertNull(holder.getIntValue("missing"))
    }

    @Test
    fun requestUrlIsSignedOverPathQueryAndSecret() {
        val data = InterceptorInfo.fromInterceptors(listOf(TimestampParam(), LastUpdateParam("5")))
        val query = InterceptorInfo.toQueryString(data)
        val url = RequestUrlBuilder("http://127.0.0.1:8080/", listOf("data", "get"), "s3cret").buildUrl(data)
        // The path is built from the segments, each followed by a slash.
        assertEquals("/data/get/", url.encodedPath())
        // The token is signed over the path, "?", the query string and the secret joined with no
        // separators.
        assertEquals(TokenSigner.sign("/data/get/?" + query + "s3cret"), url.queryParameter("token"))
        assertEquals("5", url.queryParameter("last_update"))
        // the time stamp goes into the URL but not into the key of the last update
        assertTrue(TimestampParam().isPreRequest() && !TimestampParam().isPostRequest())
        // Building from an empty segment list and an empty parameter list fails instead of giving
        // a URL.
        assertEquals(false, runCatching { RequestUrlBuilder("http://h/", listOf(), "").buildUrl(listOf()) }.isSuccess)
    }

    @Test
    fun russianWordFormsFollowTheNumber() {
        // Numbers 1 and 21 take the singular, 3 takes the second form, and 5, 11 and 111 take the
        // plural; 11 and 111 end in 1 but still take the plural.
        assertEquals(listOf("бонус", "бонуса", "бонусов", "бонусов", "бонус", "бонусов"),
            listOf(1L, 3L, 5L, 11L, 21L, 111L).map { bonusWord(it) })
        // For coupons, 101 takes the singular, 22 the second form, and 12 the plural.
        assertEquals(listOf("купон", "купона", "купонов"), listOf(101L, 22L, 12L).map { couponWord(it) })
    }

    @Test
    fun dateRangeDropsTheYearOnlyForThisYear() {
        val locale = java.util.Locale.getDefault()
        // Month names follow the default locale, so it is set to Russian here and restored
        // afterwards for the other tests.
        java.util.Locale.setDefault(java.util.Locale("ru"))
        try {
            // 3 and 7 March 2021, noon Moscow time
            assertEquals("3 - 7 марта 2021", DateRangeFormatter.formatRange(1614762000, 1615107600))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }
}
