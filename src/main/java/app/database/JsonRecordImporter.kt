/*
 * Writes a JSON object of tables into SQLite: each top-level key names a table, and its value is
 * an array whose first element lists the columns and whose later elements are rows. importJson
 * runs one transaction per table and hands each table to insertTable, which passes the rows to
 * SqlInserter.insertRows; the outcome comes back as a JsonLookup.
 */
package app.database

import app.json.JsonLookup
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class JsonRecordImporter {
    companion object {
        fun importJson(
                sqLiteDBHelper: DatabaseHelper,
                jsonObject: JsonObject
        ): JsonLookup {
            val sqlInserter = try {
                SqlInserter(sqLiteDBHelper.writableDatabase)
            } catch (e: Exception) {
                return JsonLookup.ErrorResult("Не удалось записать данные", e)
            }

            try {
                for (currentKey in jsonObject.keySet()) {
                    sqlInserter.apply {
                        database.beginTransaction()

                        jsonObject.get(currentKey).apply {
                            if (this != null && !this.isJsonNull) {
                                insertTable(
                                        sqlInserter,
                                        currentKey,
                                        this
                                )
                            }
                        }

                        database.setTransactionSuccessful()
                        database.endTransaction()
                    }
                }

                return JsonLookup.JsonHolder()
            } catch (e: Exception) {
                // Ends the open transaction without marking it successful, so the failing table's
                // rows roll back while tables committed earlier stay.
                sqlInserter.database.endTransaction()
                return JsonLookup.ErrorResult("Не удалось записать данные", e)
            }
        }

        fun insertTable(
                sqlInserter: SqlInserter,
                tableName: String,
                jsonObject: JsonElement
        ) {
            val rows = jsonObject.asJsonArray ?: return

            // The first row holds the column names, the rest are records
            if (rows.size() < 2) {
                return
            }

            val fields = rows.get(0) ?: return

            val setFields = fields.asJsonArray.map { e -> e.asString }
            // Removes the header from the caller's array itself. Example: [["id","name"],[1,"a"]]
            // gives fields [id, name] and one row [1,"a"].
            rows.remove(0)

            sqlInserter.insertRows(
                    tableName,
                    setFields,
                    rows.map { e -> e.asJsonArray }
            )
        }
    }
}
