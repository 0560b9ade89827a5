/*
 * Checks deserializeResourceGroupDocument on literal JSON. Known fields are read, a nested unknown
 * member is skipped whole without disturbing the fields after it, and state text maps to a known
 * singleton or else to SdkUnknown.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceGroupState
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ResourceGroupDocumentDeserializerTest {
    /**
     * runBlocking wraps the suspend call, so the tests stay plain functions.
     */
    private fun read(json: String) = runBlocking { deserializeResourceGroupDocument(JsonDeserializer(json.toByteArray())) }

    @Test
    fun `reads all three fields, skips an unknown one and keeps a state it doesn't know as text`() {
        val group = read("""{"arn": "arn:rg", "extra": {"a": [1, {"b": 2}]}, "errorMessage": "quota", "state": "DELETING"}""")
        assertEquals("arn:rg", group.arn)
        assertEquals("quota", group.errorMessage)
        assertTrue(group.state is ResourceGroupState.SdkUnknown)
        assertEquals("DELETING", group.state?.value)
        // CreateComplete is an object, so this equality is identity.
        assertEquals(ResourceGroupState.CreateComplete, read("""{"state": "CREATE_COMPLETE"}""").state)
    }
}
