package aws.sdk.kotlin.services.servicecatalogappregistry.model

/** [attributeGroup] is the group's id, name or ARN. */
class GetAttributeGroupRequest(val attributeGroup: String)
