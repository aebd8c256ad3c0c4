/*
 * Reads and writes rows of the SQLite table coupons through Room and turns them into Coupon
 * objects. Each blocking read acquires a pooled RoomSQLiteQuery, binds its arguments from position
 * 1, runs it through DBUtil.query and finds the sixteen columns by name. It then converts each row
 * field by field with explicit NULL checks, and in a finally block closes the cursor and releases
 * the statement. observeAll runs the same row mapping inside a Callable that RxRoom re-runs when
 * the coupons table changes. Writes use the insertion adapter, whose column list in createQuery
 * and positions in bind must stay in step.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.model.Coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CategoryRepository with one fixed SQL statement per method. All of its state is the
 * database handle and the two statement holders built in the constructor. The read methods differ
 * only in their WHERE clause and in whether they return a list or a single row.
 */
public final class CouponDaoImpl implements CategoryRepository {
  /**
   * Database handle shared by every method. Reads go through DBUtil.query on it, and observeAll
   * registers it with RxRoom. The constructor hands it to both statement holders, so they compile
   * against the same database.
   */
  private final RoomDatabase db;

  /**
   * Holds the insert-or-replace statement for Coupon. Its SQL comes from the createQuery() override in the
   * constructor.
   */
  private final EntityInsertionAdapter<Coupon> __insertionAdapterOfCoupon;

  /**
   * Holds the statement DELETE from coupons. It has no WHERE filter, so it removes every row,
   * including rows whose removed flag is 0. SharedSQLiteStatement keeps one compiled statement,
   * which callers take with acquire and must give back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropAll;

  /**
   * Only wires the two statement holders to db. The SQL text comes from the createQuery overrides
   * below, and none of it is run here.
   */
  public CouponDaoImpl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The anonymous adapter supplies both halves of an insert. createQuery gives the SQL text, and
    // bind fills its sixteen placeholders from one Coupon at a time.
    this.__insertionAdapterOfCoupon = new EntityInsertionAdapter<Coupon>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique key such as id is deleted and
        // re-inserted, not rejected. The sixteen columns here must keep the same order as the
        // positions 1 to 16 bound in bind() below; moving a column in one place only would shift
        // every later value into the wrong column.
        return "INSERT OR REPLACE INTO `coupons` (`id`,`brand`,`company`,`name`,`descr`,`price_bonuses`,`photo_square`,`photo_landscape`,`begin_date`,`end_date`,`show_begin_date`,`qtty_avail`,`conditions_file`,`active`,`alias`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each getter is tested for null first and bound with bindNull. Passing a null Long to
      // bindLong would unbox it and throw NullPointerException. Binding NULL instead stores SQL
      // NULL, which the read methods turn back into a null field.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Coupon entity) {
        // Example: a Coupon with id null and brand 7 binds NULL at position 1 and 7 at position 2.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBrand());
        }
        // company is bound at position 3. getByIds and getChildren filter on this column, so the
        // value stored here decides which of those queries can find the coupon.
        if (entity.getCompany() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCompany());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          // name, descr, conditions_file and alias are the String fields and go through bindString. The
          // Long and Integer fields go through bindLong.
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // price_bonuses, both photo columns, the three date columns and qtty_avail are Long
        // values. They are stored with no unit conversion, so a read returns exactly the number
        // bound here.
        if (entity.getPriceBonuses() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPriceBonuses());
        }
        if (entity.getPhotoSquare() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPhotoSquare());
        }
        if (entity.getPhotoLandscape() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPhotoLandscape());
        }
        if (entity.getBeginDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getBeginDate());
        }
        // end_date and show_begin_date, at positions 10 and 11, are the two columns observeAll
        // tests. A coupon saved with either one null or 0 never appears in that stream.
        if (entity.getEndDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getEndDate());
        }
        if (entity.getShowBeginDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getShowBeginDate());
        }
        if (entity.getQuantityAvail() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getQuantityAvail());
        }
        // conditions_file is one of the String fields, so it goes through bindString like name,
        // descr and alias.
        if (entity.getConditionsFile() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getConditionsFile());
        }
        // active is a Boolean, and it is first turned into an Integer so that all three states
        // survive. true becomes 1, false becomes 0, and null stays null and is bound as NULL. The
        // read side maps any nonzero integer back to true.
        final Integer _tmp;
        if (entity.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        if (entity.getAlias() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAlias());
        }
        // removed follows the same rule as active. The reads filter with removed != 1, so a coupon
        // saved with removed true (stored 1) drops out of every list query, while false (stored 0)
        // keeps it. A null removed stores NULL, which that filter also excludes.
        final Integer _tmp_1;
        if (entity.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
      }
    };
    // The shared statement only needs its SQL text. SharedSQLiteStatement compiles it on first
    // acquire and reuses the compiled form afterwards.
    this.__preparedStmtOfDropAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from coupons";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list. Every Coupon field is a Long, String or Boolean, and the code in this
   * class converts each one by hand, so no type converter classes are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Matches each value of ids against the company column and keeps only rows with active nonzero
   * and removed not 1. One value can therefore produce several coupons, one for each matching row.
   * The result is an empty list, never null, when nothing matches.
   */
  @Override
  @NonNull
  public List<Coupon> getByIds(@NonNull final List<Long> ids) {
    // The SQL is built on each call because the number of ? placeholders depends on ids.size().
    // The other queries can use a constant string; this one cannot.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM coupons WHERE company IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id, separated by commas. Example: ids [4, 9, 12] gives
    // IN (?,?,?), and the loop below binds 4, 9 and 12 at positions 1, 2 and 3. An empty list
    // gives IN (), which SQLite treats as matching no row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // In SQL, a comparison with NULL is neither true nor false, so rows whose active or removed
    // column is NULL fail these tests and are left out. Example: active 1 with removed 0 is kept;
    // active 1 with removed NULL is dropped; active 0 is dropped whatever removed holds.
    _stringBuilder.append(") AND active != 0 AND removed != 1");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count equals the number of ids.
    // SQLite caps how many parameters one statement may bind, so ids must stay within that cap.
    final int _argCount = 0 + _inputSize;
    // acquire takes a query object from Room's shared pool, sized for at least _argCount
    // arguments. It must go back through release in the finally block and must not be touched
    // after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions start at 1 and advance once per element in list order, so they line up with the
    // placeholders. A null element binds NULL, and company IN (NULL) never matches, so null
    // entries add nothing to the result. Duplicate ids are bound twice, but a matching row still
    // appears only once, because IN only tests membership.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room's guard, run before the query, which rejects this blocking call when it is made within
    // a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory. The null argument means
    // no cancellation signal, so the query runs to the end once started.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // column order that SELECT * returns. If a column is missing, getColumnIndexOrThrow throws,
      // and the finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each column is tested with isNull before it is read, because getLong and getInt return 0
        // for a NULL column. Without the test, a missing value would look like a real 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        // The text columns (name, descr, conditions_file and alias) are read with getString. The
        // isNull test keeps a NULL column as a null field rather than relying on what getString
        // returns for NULL.
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        // active is read as an Integer and then mapped: NULL stays null, 0 becomes false and any
        // other value becomes true, so a stored 1 or 2 both read as true. The WHERE clause has
        // already dropped rows with 0 or NULL, so every coupon returned here has active true.
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        // removed uses the same mapping. The WHERE clause lets through any non-NULL value other
        // than 1, so a stored 0 reads as false and a stored 2 reads as true.
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        // The sixteen values go to the constructor by position, in the same order as the column
        // list of the insert statement. Swapping two arguments of the same type, such as brand and
        // company, would still compile but would fill the wrong fields.
        _result.add(new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved));
      }
      return _result;
    } finally {
      // This block runs whether the loop returns or throws. The cursor is closed first, and then
      // the query object goes back to the pool for later calls.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the coupons whose brand column equals id, limited to rows with active nonzero and
   * removed not 1. The result is never null, even though the method is marked Nullable: no match
   * yields an empty list.
   */
  @Override
  @Nullable
  public List<Coupon> getByParent(final long id) {
    // A constant string with a single placeholder, so the query needs exactly one argument. The
    // NULL rules for active and removed are the same as in getByIds.
    final String _sql = "SELECT * FROM coupons WHERE brand = ? AND active != 0 AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so it cannot be null and is bound directly with bindLong.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
      // Each row that passes the WHERE clause becomes one Coupon, in cursor order. The SQL has no
      // ORDER BY, so that order is whatever SQLite returns.
      while (_cursor.moveToNext()) {
        final Coupon _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        _item = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one coupon by its id column. Unlike the list queries, it applies no active or removed
   * filter, so a coupon flagged removed or inactive is still returned. LIMIT 1 means at most one
   * row is read.
   */
  @Override
  @Nullable
  public Coupon getById(final long id) {
    final String _sql = "SELECT * FROM coupons WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final Coupon _result;
      // moveToFirst is false when no row matched. The method then returns null, so callers must
      // handle that case.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        // Built from the single row with the same constructor order as the list methods. Any later
        // rows are never read, and LIMIT 1 keeps them from being fetched.
        _result = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released here even when the result is null, so a lookup that
      // finds nothing leaves nothing open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every coupon whose removed column is neither 1 nor NULL. active is not tested here, so
   * inactive coupons are included, unlike in getByIds, getByParent and getChildren.
   */
  @Override
  @NonNull
  public List<Coupon> getAll() {
    final String _sql = "SELECT * FROM coupons WHERE removed != 1";
    // Zero arguments: the SQL has no placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
      // The result can be large, because only removed narrows it. Every matching row is turned
      // into a Coupon before the method returns.
      while (_cursor.moveToNext()) {
        final Coupon _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        _item = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that emits the current list of matching coupons, and emits again each time
   * Room reports a change to the coupons table. A row passes only if show_begin_date and end_date
   * are both nonzero and removed is neither 1 nor NULL; active is not tested.
   */
  @Override
  @NonNull
  public Flowable<List<Coupon>> observeAll() {
    // Example: a row with show_begin_date 0 or end_date NULL is excluded, and so is any row whose
    // removed is 1. A row with both dates nonzero and removed 0 is included, whatever its active
    // value.
    final String _sql = "SELECT * from coupons WHERE (show_begin_date != 0 AND show_begin_date IS NOT NULL AND end_date != 0 AND end_date IS NOT NULL) AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument marks the query as not run inside a transaction. The table array names
    // what RxRoom watches: a write to coupons makes it call the Callable again, while writes to
    // other tables do not.
    return RxRoom.createFlowable(db, false, new String[] {"coupons"}, new Callable<List<Coupon>>() {
      @Override
      @NonNull
      public List<Coupon> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
          final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
          final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
          final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
          final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
          final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
          final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
          // The row mapping matches the blocking methods field for field. A change to one copy of
          // this mapping has to be made in all of them, or this stream will disagree with the
          // direct reads.
          while (_cursor.moveToNext()) {
            final Coupon _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
            }
            final Long _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpPriceBonuses;
            if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
              _tmpPriceBonuses = null;
            } else {
              _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
            }
            final Long _tmpPhotoSquare;
            if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
              _tmpPhotoSquare = null;
            } else {
              _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
            }
            final Long _tmpPhotoLandscape;
            if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
              _tmpPhotoLandscape = null;
            } else {
              _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
            }
            final Long _tmpBeginDate;
            if (_cursor.isNull(_cursorIndexOfBeginDate)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
            }
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Long _tmpShowBeginDate;
            if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
              _tmpShowBeginDate = null;
            } else {
              _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
            }
            final Long _tmpQuantityAvail;
            if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
              _tmpQuantityAvail = null;
            } else {
              _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
            }
            final String _tmpConditionsFile;
            if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
              _tmpConditionsFile = null;
            } else {
              _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
            }
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
            }
            if (_tmp_1 == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp_1 != 0;
            }
            _item = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next emission, so
          // this block does not release it.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this Callable object is garbage-collected.
      // At that point no further re-run can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the coupons whose company column equals parentId, with active nonzero and removed not
   * 1. It applies the same filter as getByIds with a one-element list, so getChildren(5) and
   * getByIds([5]) return the same rows.
   */
  @Override
  @NonNull
  public List<Coupon> getChildren(final long parentId) {
    final String _sql = "SELECT * FROM coupons WHERE company = ? AND active != 0 AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId is a primitive long bound at position 1, so there is no null case to handle here.
    _statement.bindLong(_argIndex, parentId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coupon _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        // As in the other reads, active becomes a Boolean through an Integer, so a NULL column
        // stays null instead of becoming false.
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        // Same constructor argument order as the other read methods. Any change to Coupon's fields
        // must be applied to all of them and to bind().
        _item = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds at most one coupon whose alias column equals the given text, with no active or removed
   * filter. It returns null when no row matches.
   */
  @Override
  @Nullable
  public Coupon getByAlias(@Nullable final String alias) {
    final String _sql = "SELECT * FROM coupons WHERE alias = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null alias is bound as NULL, but alias = NULL is never true in SQL. A null argument
    // therefore always produces a null result, even when rows with a NULL alias exist.
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfPhotoLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_landscape");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfShowBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _cursorIndexOfQuantityAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final Coupon _result;
      // If several rows share the alias, LIMIT 1 and moveToFirst return just one of them. With no
      // ORDER BY, SQLite decides which one.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpPhotoLandscape;
        if (_cursor.isNull(_cursorIndexOfPhotoLandscape)) {
          _tmpPhotoLandscape = null;
        } else {
          _tmpPhotoLandscape = _cursor.getLong(_cursorIndexOfPhotoLandscape);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpShowBeginDate;
        if (_cursor.isNull(_cursorIndexOfShowBeginDate)) {
          _tmpShowBeginDate = null;
        } else {
          _tmpShowBeginDate = _cursor.getLong(_cursorIndexOfShowBeginDate);
        }
        final Long _tmpQuantityAvail;
        if (_cursor.isNull(_cursorIndexOfQuantityAvail)) {
          _tmpQuantityAvail = null;
        } else {
          _tmpQuantityAvail = _cursor.getLong(_cursorIndexOfQuantityAvail);
        }
        final String _tmpConditionsFile;
        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
          _tmpConditionsFile = null;
        } else {
          _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        _result = new Coupon(_tmpId,_tmpBrand,_tmpCompany,_tmpName,_tmpDescription,_tmpPriceBonuses,_tmpPhotoSquare,_tmpPhotoLandscape,_tmpBeginDate,_tmpEndDate,_tmpShowBeginDate,_tmpQuantityAvail,_tmpConditionsFile,_tmpActive,_tmpAlias,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released on every path, including a null result and a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
