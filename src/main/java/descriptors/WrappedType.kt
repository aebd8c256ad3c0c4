/*
 * Annotatable type that exposes the type it wraps as underlyingType.
 */
package descriptors

interface WrappedType : Annotatable {
    val underlyingType: Annotatable
}
