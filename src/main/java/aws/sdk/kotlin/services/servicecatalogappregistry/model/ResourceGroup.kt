/*
 * Holds a resource group's ARN, error message and state, with a mutable builder that a
 * deserializer fills field by field before build().
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

data class ResourceGroup(val arn: String?, val errorMessage: String?, val state: ResourceGroupState?) {
    class DslBuilder {
        var arn: String? = null
        var errorMessage: String? = null
        var state: ResourceGroupState? = null

        fun build() = ResourceGroup(arn, errorMessage, state)
    }

    companion object {
        fun builder() = DslBuilder()
    }
}
