package descriptors

/**
 * True when this is a [TypeWrapper] that has a delegate and is not marked nullable.
 */
fun Annotatable?.isNullableType(): Boolean = (this as? TypeWrapper)?.delegate?.let {
    (this as? TypeWrapper)?.isMarkedNullable == false
} ?: false
