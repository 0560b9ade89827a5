/*
 * Holds the decoded answer of GetAttributeGroup, with every field nullable since any may be
 * absent. The mutable DslBuilder lets the deserializer set fields one at a time before build()
 * turns them into the data class.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

import java.time.Instant

data class GetAttributeGroupResponse(
    val arn: String?,
    val attributes: String?,
    val creationTime: Instant?,
    val description: String?,
    val id: String?,
    val lastUpdateTime: Instant?,
    val name: String?,
    val tags: Map<String, String>?,
) {
    class DslBuilder {
        var arn: String? = null
        var attributes: String? = null
        var creationTime: Instant? = null
        var description: String? = null
        var id: String? = null
        var lastUpdateTime: Instant? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        /**
         * Arguments are positional and several share the type String, so this order must match the
         * constructor's parameter order.
         */
        fun build() = GetAttributeGroupResponse(arn, attributes, creationTime, description, id, lastUpdateTime, name, tags)
    }

    companion object {
        fun builder() = DslBuilder()
    }
}
