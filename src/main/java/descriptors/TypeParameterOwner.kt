/*
 * Declarations with generic type parameters expose them as a list.
 */
package descriptors

interface TypeParameterOwner : Source {
    val typeParameters: List<TypeParameter>
}
