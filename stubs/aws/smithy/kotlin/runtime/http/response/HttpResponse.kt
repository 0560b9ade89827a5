// Stand-in for the HTTP runtime that this library imports.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.HttpBody

/** [headers] are looked up without regard to case. */
data class HttpResponse(val status: Int, val headers: Map<String, String>, val body: HttpBody)
