package aws.sdk.kotlin.services.servicecatalogappregistry.model

import aws.sdk.kotlin.runtime.AwsServiceException

/** An error from the service; the modeled ones below name the cause. */
open class ServiceCatalogAppRegistryException(message: String?) : AwsServiceException(message)

class InternalServerException(message: String?) : ServiceCatalogAppRegistryException(message)

class ValidationException(message: String?) : ServiceCatalogAppRegistryException(message)

class ResourceNotFoundException(message: String?) : ServiceCatalogAppRegistryException(message)
