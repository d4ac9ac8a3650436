package telemetry

import android.os.IBinder
import clients.ServiceClient
import com.google.android.gms.internal.ads.d8_2

/** The proxy of Play services' client telemetry service. */
class TelemetryServiceProxy(remote: IBinder) :
    d8_2(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService")

/** The client that logs telemetry through a [TelemetryServiceProxy]. */
class TelemetryClient(private val service: TelemetryServiceProxy) : ServiceClient {
    override fun getServiceInterface(): Any? = service
}
