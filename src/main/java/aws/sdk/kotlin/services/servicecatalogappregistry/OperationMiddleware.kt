/*
 * Configures the request handling for each Service Catalog AppRegistry operation: endpoint
 * resolution, retries, user agent metadata and SigV4 signing. Each register function takes an
 * SdkHttpOperation typed to one request and response pair, plus the client Config, and installs
 * features on that operation; none of them sends anything. Most settings come from the shared
 * Config. The exceptions are three constants: the endpoint service id, the signing service name
 * (which differs from the id) and the retry policy. The only file-level state is the user agent
 * metadata, which is built once and reused by every operation.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.AssociateResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.CreateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DeleteAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.DisassociateResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAssociatedResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAssociatedResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListApplicationsRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListApplicationsResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedAttributeGroupsRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedAttributeGroupsResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedResourcesRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAssociatedResourcesResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListAttributeGroupsResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.SyncResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.TagResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UntagResourceRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UntagResourceResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateApplicationRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateApplicationResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.UpdateAttributeGroupResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Computed once, when this file's top-level properties initialize, and then reused by every
 * operation, so whatever fromEnvironment gathers reflects that moment only. The ApiMetadata pairs
 * the service name with a version string that feeds the user agent.
 */
private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(
    ApiMetadata("Service Catalog AppRegistry", "0.9.2-alpha")
)

/**
 * Installs the four features on an AssociateAttributeGroup operation. This body is the template
 * that every register function below repeats, with only the operation's type parameters changed,
 * so a change here must be copied to all of them to keep operations consistent.
 */
internal fun registerAssociateAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<AssociateAttributeGroupRequest, AssociateAttributeGroupResponse>) {
    // Endpoint lookup pairs this id with the client's resolver. The id is a separate string from
    // the signing name below, so changing one does not change the other.
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    // The client's strategy governs attempts and delays, while AwsDefaultRetryPolicy decides which
    // outcomes count as retryable.
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    // Only static metadata is set here, and it is the single file-level instance rather than one
    // built per call.
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    // Credentials come from the client's provider. Under SigV4 the service name goes into the
    // credential scope, so it must match the name the service checks when it verifies the
    // signature.
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Gives an AssociateResource operation the same endpoint, retry, user agent and signing setup as
 * the others. Only the generic types bind it to AssociateResourceRequest and
 * AssociateResourceResponse.
 */
internal fun registerAssociateResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<AssociateResourceRequest, AssociateResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * For CreateApplication, the retry feature is installed like any other call. Whether a failed
 * create is attempted again therefore rests entirely on the policy and the configured strategy,
 * not on anything specific to this operation.
 */
internal fun registerCreateApplicationMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<CreateApplicationRequest, CreateApplicationResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Each install block is a configuration lambda run against that feature's settings, so the
 * assignments inside it are the only per-operation choices. For CreateAttributeGroup they match
 * every other operation.
 */
internal fun registerCreateAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<CreateAttributeGroupRequest, CreateAttributeGroupResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * DeleteApplication takes its endpoint resolver, retry strategy and credentials provider from
 * config inside the install blocks, so config must already hold them when this function runs.
 */
internal fun registerDeleteApplicationMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<DeleteApplicationRequest, DeleteApplicationResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Registers the shared features on a DeleteAttributeGroup operation. The function returns Unit and
 * changes op in place, so the same op instance is the one that must later be executed.
 */
internal fun registerDeleteAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<DeleteAttributeGroupRequest, DeleteAttributeGroupResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Sets up DisassociateAttributeGroup. Nothing here checks whether features are already present, so
 * calling it twice on one operation depends on how install treats a repeat.
 */
internal fun registerDisassociateAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<DisassociateAttributeGroupRequest, DisassociateAttributeGroupResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * The generic parameters tie this to DisassociateResourceRequest and DisassociateResourceResponse.
 * Its feature configuration is otherwise identical to the AssociateResource function above.
 */
internal fun registerDisassociateResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<DisassociateResourceRequest, DisassociateResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * GetApplication gets the signing feature like every other operation here; no register function in
 * this file leaves it out.
 */
internal fun registerGetApplicationMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<GetApplicationRequest, GetApplicationResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Sets up a GetAssociatedResource operation. The endpoint id is written out literally in each
 * function rather than shared, so renaming it means editing every occurrence in this file.
 */
internal fun registerGetAssociatedResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<GetAssociatedResourceRequest, GetAssociatedResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Configures GetAttributeGroup with the standard set. The signing name below is the same literal
 * used by all operations, not derived from the endpoint id.
 */
internal fun registerGetAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<GetAttributeGroupRequest, GetAttributeGroupResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * No feature specific to listing is installed for ListApplications; it gets exactly the same four
 * features as every other operation.
 */
internal fun registerListApplicationsMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<ListApplicationsRequest, ListApplicationsResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Configures ListAssociatedAttributeGroups. Its user agent metadata is the same object every other
 * operation receives, so nothing built into it can vary per operation.
 */
internal fun registerListAssociatedAttributeGroupsMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<ListAssociatedAttributeGroupsRequest, ListAssociatedAttributeGroupsResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Sets up ListAssociatedResources with the client's endpoint resolver, so a custom resolver on the
 * config changes where this call is sent, as it does for all the others.
 */
internal fun registerListAssociatedResourcesMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<ListAssociatedResourcesRequest, ListAssociatedResourcesResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Mirrors the other register functions for ListAttributeGroups. Keeping the install sequence
 * identical across functions means every call is configured with the same stages and settings.
 */
internal fun registerListAttributeGroupsMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<ListAttributeGroupsRequest, ListAttributeGroupsResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Tagging calls share the service id and signing name with the rest; ListTagsForResource gets no
 * separate endpoint id or signing name.
 */
internal fun registerListTagsForResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<ListTagsForResourceRequest, ListTagsForResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * SyncResource gets the full standard set. Signing uses the provider from config, so a provider
 * that cannot supply credentials leaves this operation without what signing needs.
 */
internal fun registerSyncResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<SyncResourceRequest, SyncResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * TagResource takes the same setup, and its signing name stays servicecatalog even though the
 * endpoint id names AppRegistry.
 */
internal fun registerTagResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * Registers UntagResource with the default retry policy. Only the strategy can be changed through
 * config; the policy is fixed in code for every operation.
 */
internal fun registerUntagResourceMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * UpdateApplication follows the same pattern. No shared helper applies the feature set, so a
 * feature meant for one operation only would be installed in that operation's function alone.
 */
internal fun registerUpdateApplicationMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<UpdateApplicationRequest, UpdateApplicationResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}

/**
 * This is the last register function, for UpdateAttributeGroup. Any change made to the shared
 * feature set in the functions above must be matched here as well.
 */
internal fun registerUpdateAttributeGroupMiddleware(config: ServiceCatalogAppRegistryClient.Config, op: SdkHttpOperation<UpdateAttributeGroupRequest, UpdateAttributeGroupResponse>) {
    op.install(ResolveAwsEndpoint.Feature) {
        this.serviceId = "Service Catalog AppRegistry"
        this.resolver = config.endpointResolver
    }
    op.install(RetryFeature.Feature) {
        this.strategy = config.retryStrategy
        this.policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent.Feature) {
        staticMetadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware.Feature) {
        this.credentialsProvider = config.credentialsProvider
        this.signingService = "servicecatalog"
    }
}
