/*
 * Lets LazyValue and LoadedValue back properties declared with "by", with each read calling
 * invoke().
 */
package app.concurrency

import kotlin.reflect.KProperty

inline operator fun <T> LazyValue<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()

inline operator fun <T : Any> LoadedValue<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
