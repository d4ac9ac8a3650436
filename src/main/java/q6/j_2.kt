package q6

/**
 * Play services' RemoteCall under its shrunk name: the call an API client makes on its bound
 * service, given the client and the task source its answer completes.
 */
interface j_2 {
    fun accept(client: Any?, taskSource: Any?)
}
