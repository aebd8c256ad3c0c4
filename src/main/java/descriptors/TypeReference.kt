/*
 * Type that points at a classifier and carries type arguments, a nullability flag, and raw and
 * display names.
 */
package descriptors

interface TypeReference : Annotatable {
    val classifier: BlockDurationBinding
    val isNullableArgument: Boolean
    val arguments: List<Annotatable>
    val rawName: String
    val presentableName: String
}
