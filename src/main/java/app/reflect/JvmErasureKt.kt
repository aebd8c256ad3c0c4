package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

/**
 * A type with no classifier, such as an intersection type, throws instead of returning a class.
 */
public val KType.jvmErasure: KClass<*>
    get() = this.classifier?.jvmErasure
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/**
 * Computes the runtime class of a Kotlin [KClassifier] as a [KClass].
 *
 * - If the classifier is a class, the result is that class's runtime class.
 *
 * @throws KotlinReflectionInternalError if the classifier is neither a class nor a type parameter.
 * @see [jvmErasure]
 */
public val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> ->
            this
        is KTypeParameter ->
            // If there's more than one upper bound, use the first one where the bound's type is not
            // an interface, or the first upper bound if all are interfaces
            (upperBounds.firstOrNull { upperBound ->
                val descriptor: ClassifierDescriptor? = (upperBound as KTypeImpl).type.constructor.declarationDescriptor
                // The cast assumes kotlin-reflect's own KType; a bound that is itself a type
                // parameter has no ClassDescriptor and is never chosen here.
                val klass = descriptor as? ClassDescriptor
                // For T : Comparable<T>, T : Number this picks Number; with only interface bounds
                // the first is used, and with none, Any.
                klass != null && klass.kind != ClassKind.INTERFACE && klass.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull())?.jvmErasure
                ?: Any::class
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
