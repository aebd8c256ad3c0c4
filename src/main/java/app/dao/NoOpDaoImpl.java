/*
 * Implements EmptyDao with no database access and needs no type converters.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

public final class NoOpDaoImpl implements EmptyDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
