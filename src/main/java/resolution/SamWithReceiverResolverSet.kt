/*
 * Implements ResolverSource, keeping the resolvers and a ClassDescriptor-to-KotlinType map from
 * storageManager.
 */
package resolution

import app.concurrency.CacheFactory
import descriptors.ClassDescriptor
import types.KotlinType

class SamWithReceiverResolverSet(
    storageManager: CacheFactory,
    private val samWithReceiverResolvers: Iterable<Any>
) : ResolverSource {
    private val resolverCache = storageManager.createMap<ClassDescriptor, KotlinType>()
}
