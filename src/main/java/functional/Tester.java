/*
 * Single abstract method, so a lambda can answer true or false for one input.
 */
package functional;

public interface Tester<T> {

    boolean test(T param);
}
