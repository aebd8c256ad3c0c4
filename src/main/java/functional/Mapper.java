/*
 * Single abstract method, so a lambda can turn one input into a result.
 */
package functional;

public interface Mapper<T, R> {

    R apply(T param);
}
