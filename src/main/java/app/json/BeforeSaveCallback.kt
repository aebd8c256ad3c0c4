package app.json

import com.google.gson.JsonObject

/** Called with a response's data before its table_data is saved. */
typealias BeforeSaveCallback = (JsonObject) -> Unit
