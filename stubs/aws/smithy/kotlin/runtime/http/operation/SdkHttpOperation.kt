// Stand-in for the operation runtime that this library imports: serializer, deserializer and the round trip.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

/** One step of the round trip: it may change the request, then hands it on to [next], the steps installed after it. */
interface Middleware {
    suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O
}

/** What [SdkHttpOperation.install] takes: makes a new middleware that the install block then configures. */
open class MiddlewareFactory<M : Middleware>(val create: () -> M)

class SdkHttpOperation<I, O>(private val serializer: HttpSerialize<I>, private val deserializer: HttpDeserialize<O>) {
    val context = ExecutionContext()
    private val middleware = mutableListOf<Middleware>()

    fun <M : Middleware> install(feature: MiddlewareFactory<M>, configure: M.() -> Unit) {
        middleware += feature.create().apply(configure)
    }

    /** Runs the installed middleware in install order around one send and the deserializing of its response. */
    suspend fun roundTrip(engine: JdkHttpEngine, input: I): O {
        val send: suspend (HttpRequestBuilder) -> O = { deserializer.deserialize(context, engine.send(it)) }
        val pipeline = middleware.foldRight(send) { step, next -> { request -> step.handle(context, request, next) } }
        return pipeline(serializer.serialize(context, input))
    }
}
