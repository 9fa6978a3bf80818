package app.data;

/**
 * DAO of the lock table; LockDaoImpl declares no queries, so the interface has no methods.
 */
public interface LockDao {
}
