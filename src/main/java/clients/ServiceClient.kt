package clients

/** A Play services client bound to a remote service: hands out the service's proxy. */
interface ServiceClient {
    fun getServiceInterface(): Any?
}
