// Stand-in for the client runtime that this library imports.
package aws.smithy.kotlin.runtime.client

/** What one run of an operation carries besides its request. */
class ExecutionContext {
    lateinit var region: String
}
