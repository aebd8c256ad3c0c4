/*
 * Single abstract method, so a lambda can consume one value with no result.
 */
package functional;

public interface Acceptor<T> {

    void accept(T param);
}
