/*
 * Extends na.d_2 with the Java Class that the container is built on.
 */
package ha

interface ClassBasedDeclarationContainer : na.d_2 {
    val jClass: Class<*>
}
