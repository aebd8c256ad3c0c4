/*
 * Extension helpers that turn an ApiResponse into a JsonLookup result, read fields out of its JSON
 * data and build form bodies. getTableData assumes data is an object whose "table_data" entry is
 * also an object, so callers check hasTableData first, as needsUpdate does. withUrl stores the URL
 * that needsUpdate logs.
 */
package app.sync

import android.util.Log

import app.json.ApiResponse
import app.json.JsonLookup

import com.google.gson.JsonObject

import okhttp3.FormBody

/**
 * On success, wraps tableData (when non-null) in a JsonHolder whose isEnabled is set to
 * updateState. An error response keeps its error, cause and tableData, with tableData set to null
 * if reading it throws. Any other failure gets a fixed message with no cause or data.
 */
fun ApiResponse.toResult(updateState: Boolean = false): JsonLookup {
    return if (this.isSuccess) {
        JsonLookup.JsonHolder().apply {
            this@toResult.tableData?.let { json = it }
            isEnabled = updateState
        }
    } else if (this is ApiResponse.ErrorResponse){

        JsonLookup.ErrorResult(
            this.error,
            this.cause,
            try {
                this.tableData
            }catch (e:Exception){
                null
            }
        )
    } else{
        JsonLookup.ErrorResult("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u0435\u043e\u0431\u0440\u0430\u0437\u043e\u0432\u0430\u0442\u044c \u043e\u0442\u0432\u0435\u0442 \u0441\u0435\u0440\u0432\u0435\u0440\u0430",null,null)
    }
}

fun ApiResponse.needsUpdate():Boolean{

    // An update is needed when any entry of table_data holds an array
    val status = if(this.hasTableData()){
        val table = this.getTableData()
        // For example, table_data {"users":[...],"count":3} gives true because of "users", while
        // {"count":3} gives false.
        table.keySet().any{
            !table.get(it).isJsonNull && table.get(it).isJsonArray
        }
    } else{
        false
    }

    if (status) {
        Log.d("[CoreApi_]","NEED to UPDATE. status [true] ${this.requestedURL}")
        return status
    }
    // This logs isSuccess, so a successful response without arrays logs status [true] and still
    // returns false.
    Log.d("[CoreApi_]","NOT NEED to UPDATE. status [${this.isSuccess}] ${this.requestedURL}")
    return false
}

fun ApiResponse.getCurrentUserId(): Long? {
    if (isSuccessWithData) {
        val json = data ?: return null
        if (json.isJsonObject
            && json.asJsonObject.has("current_user_id")
            && json.asJsonObject.get("current_user_id").isJsonPrimitive
        ) {
            // A string primitive that is not numeric makes asLong throw.
            return json.asJsonObject.get("current_user_id").asLong
        }
    }
    return null
}

fun ApiResponse.getTableData():JsonObject{
    // Throws if data is null or not an object, or if table_data is missing or not an object.
    return this.data!!.asJsonObject.get("table_data").asJsonObject
}

fun ApiResponse.hasTableData(): Boolean {
    if (isSuccessWithData) {
        val json = data ?: return false
        if (json.isJsonObject
            && json.asJsonObject.has("table_data")
            && json.asJsonObject.get("table_data").isJsonObject
        ) {
            return true
        }
    }
    return false
}

/**
 * Changes this response and returns it, so the call can be chained.
 */
fun ApiResponse.withUrl(url: String): ApiResponse {
    this.requestedURL = url
    return this
}



/**
 * Fields are added in argument order, and duplicate names stay as separate fields.
 */
fun buildFormBody(vararg pairs: Pair<String, String>): FormBody {
    val builder = FormBody.Builder()
    pairs.forEach { (name, value) ->
        builder.add(name, value)
    }
    return builder.build()
}
