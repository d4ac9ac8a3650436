package q6

import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener

/**
 * The connection callbacks and the connection-failure listener of the Play services API client,
 * merged into one shrunk interface.
 */
interface o_2 : ConnectionCallbacks, OnConnectionFailedListener
