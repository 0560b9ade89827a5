/*
 * Maps the service's state text to one of six known singletons or, for any other text, to an
 * SdkUnknown that keeps the text.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.model

sealed class ResourceGroupState(val value: String) {
    object Creating : ResourceGroupState("CREATING")
    object CreateComplete : ResourceGroupState("CREATE_COMPLETE")
    object CreateFailed : ResourceGroupState("CREATE_FAILED")
    object Updating : ResourceGroupState("UPDATING")
    object UpdateComplete : ResourceGroupState("UPDATE_COMPLETE")
    object UpdateFailed : ResourceGroupState("UPDATE_FAILED")

    /** A state that this version of the library doesn't know, kept as the service's text. */
    class SdkUnknown(value: String) : ResourceGroupState(value)

    override fun toString() = value

    companion object {
        /**
         * Matching is exact and case-sensitive: "CREATE_COMPLETE" gives CreateComplete, while
         * "create_complete" or "DELETING" gives a new SdkUnknown. SdkUnknown has no equals of its
         * own, so two made from the same text are not equal.
         */
        fun fromValue(value: String): ResourceGroupState =
            listOf(Creating, CreateComplete, CreateFailed, Updating, UpdateComplete, UpdateFailed)
                .firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
