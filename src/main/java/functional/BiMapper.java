/*
 * Single abstract method, so a lambda can combine two inputs into one result.
 */
package functional;

public interface BiMapper<T1, T2, R> {

    R apply(T1 param1, T2 param2);
}
