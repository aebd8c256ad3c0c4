package app.dao

/**
 * DAO of init_table_tmp, a table Room only creates: it has no queries.
 */
interface EmptyDao
