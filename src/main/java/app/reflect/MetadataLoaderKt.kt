/*
 * Rebuilds a reflective function object for a lambda from the Kotlin metadata annotation on its
 * class. It parses the annotation's data arrays into a name resolver and a function proto, then
 * deserializes these into a descriptor and wraps it in a KFunction.
 */
package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Возвращает [KFunction] для лямбды по её метаданным или null, если метаданных нет.
 */
fun <R> Function<R>.loadDescriptor(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null

    // A class without the annotation, or with empty data1, returns null instead of throwing.
    val data1 = metadata.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    val (nameResolver, classProto) = JvmProtoBufUtil.readFunctionDataFrom(data1, metadata.data2)

    val metadataVersion = JvmMetadataVersion(metadata.metadataVersion, metadata.extraInt and 8 != 0)

    val typeTable = classProto.typeTable

    val descriptor = deserializeToDescriptor(this.javaClass, classProto, nameResolver,
        TypeTable(typeTable),
        metadataVersion,
        MemberDeserializer::loadFunction
    )

    // The cast to KFunction<R> is unchecked, so R is not compared with the descriptor's return
    // type.
    return KFunctionImpl(EmptyContainerForLocal, descriptor) as KFunction<R>
}
