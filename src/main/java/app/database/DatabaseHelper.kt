/*
 * Opens the SQLite database by name and version and wraps it in an SqlInserter whenever it is
 * created or upgraded.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(
    context: Context, DB_NAME: String, version: Int
) : SQLiteOpenHelper(
    context, DB_NAME, null, version
) {
    /**
     * Set only through onCreate, so reading it earlier throws.
     */
    lateinit var sqlInserter: SqlInserter

    override fun onCreate(database: SQLiteDatabase?) {
        if (database == null)
            return

        sqlInserter = SqlInserter(database)
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onCreate(database)
    }
}
