/*
 * Type that may wrap a delegate type and records whether it is marked nullable.
 */
package descriptors

interface TypeWrapper : Annotatable {
    val delegate: Annotatable?
    val isMarkedNullable: Boolean
}
