package descriptors

/**
 * Checks whether this is an `equals(java.lang.Object)`, `hashCode()` or `toString()` method
 * declared in a class whose [ClassDescriptor.isInner] is set.
 */
fun ClassifiedDeclaration.isBuiltinObjectMethod(): Boolean = classDescriptor.isInner && this is FunctionDescriptor && isObjectMethod(this)

/**
 * Matches by name, then shape: hashCode and toString need zero parameters; equals defers to
 * isEqualsMethod.
 */
private fun isObjectMethod(r: FunctionDescriptor): Boolean = when (r.name.f()) {
    "equals" -> isEqualsMethod(r)
    "hashCode", "toString" -> r.valueParameters.isEmpty()
    else -> false
}

/**
 * No parameters, or a first parameter whose type is not a TypeReference, gives false.
 */
private fun isEqualsMethod(r: FunctionDescriptor): Boolean {
    val j = r.valueParameters.firstOrNull()?.type as? TypeReference ?: return false
    return when (val i = j.classifier) {
        is ClassDescriptor -> i.fqName?.b() == "java.lang.Object"
        else -> false
    }
}
