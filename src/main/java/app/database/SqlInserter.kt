/*
 * Inserts rows from JSON arrays into a SQLite table, matching each cell to a column by position.
 * For each column, insertRows picks a typed ContentValues writer from the first non-null value it
 * meets and reuses it for the rest of that call. A row that fails to insert is retried as an
 * update keyed on its id value.
 */
package app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive

class SqlInserter(db: SQLiteDatabase) {
    val database: SQLiteDatabase

    data class Optimizer(
            val name: String,
            val put: (String, JsonPrimitive, ContentValues) -> Unit
    )

    // Picks a column writer the first time a key is seen and reuses it afterwards
    private fun putValue(
            values: ContentValues,
            key: String,
            value: JsonPrimitive,
            optimizers: MutableMap<String, Optimizer>
    ) {
        when {
            optimizers.containsKey(key) -> optimizers[key]!!.put(
                    key,
                    value,
                    values
            )
            else -> {
                // The first value decides the writer: true gives boolean, 2.5 or .5 matches the
                // pattern and gives float, 42 gives long, and anything else is stored as a string.
                // The call then recurses once to write through the cached writer.
                optimizers[key] = when {
                    value.isBoolean -> Optimizer(
                            key,
                            this::toBoolean
                    )
                    value.isNumber -> {
                        val stringNumberValue = value.asString

                        // Numbers with a decimal point are stored as float, others as long
                        if (Regex("^([+-]?\\d*\\.+\\d*)\$").matches(stringNumberValue)) {
                            Optimizer(
                                    key,
                                    this::toFloat
                            )
                        } else {
                            Optimizer(
                                    key,
                                    this::toLong
                            )
                        }
                    }
                    else -> Optimizer(
                            key,
                            this::toString
                    )
                }

                putValue(
                        values,
                        key,
                        value,
                        optimizers
                )
            }
        }
    }

    fun insertRows(
            tableName: String,
            fields: List<String>,
            valuesList: List<JsonArray>
    ) {
        // Fresh for each call, so column types are decided separately for each table batch.
        val optimizers = mutableMapOf<String, Optimizer>()
        val values = ContentValues()

        val size = fields.size

        for (row in valuesList) {
            values.clear()
            for (i in 0 until size) {
                // Null cells are left out, so that column gets no value from this row.
                if (!row.get(i).isJsonNull) {
                    val key = fields[i]

                    val value = row.get(i).asJsonPrimitive

                    putValue(
                            values,
                            key,
                            value,
                            optimizers
                    )
                }
            }

            try {
                database.insertOrThrow(tableName, null, values)
            } catch (e: Exception) {
                // When the insert throws, the same values update the row whose ID equals the row's
                // id cell; if nothing matched, the original exception is rethrown.
                val updated = database.update(
                        tableName,
                        values,
                        "ID = ?",
                        arrayOf(
                                values.get("id").toString()
                        )
                )
                if (updated == 0) throw e
            }
        }
    }

    fun toBoolean(m: String, j: JsonPrimitive, c: ContentValues) =
            c.put(m, j.asBoolean)

    fun toFloat(m: String, j: JsonPrimitive, c: ContentValues) =
            c.put(m, j.asFloat)

    /**
     * A column given the long writer by a first value of 3 can still meet 3.5 later; the dot check
     * stores that value as a float.
     */
    fun toLong(m: String, j: JsonPrimitive, c: ContentValues) =
            if (j.asString.contains('.')) c.put(m, j.asFloat) else c.put(m, j.asLong)

    fun toString(m: String, j: JsonPrimitive, c: ContentValues) =
            c.put(m, j.asString)

    init {
        this.database = db
    }
}
