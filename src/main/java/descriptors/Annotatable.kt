/*
 * Marks annotated elements that also serve as types, such as parameter, return and receiver types.
 */
package descriptors

interface Annotatable : AnnotatedElement
