/*
 * Contract for anything that exposes a single Provider instance.
 */
package provider

interface FactoryProvider {
    val provider: Provider
}
