/*
 * Classified declaration holding a value of a given type, flagged when it is a receiver.
 */
package descriptors

interface ValueHolder : ClassifiedDeclaration {
    val valueType: Annotatable
    val isReceiver: Boolean
}
