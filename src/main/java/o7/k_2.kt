package o7

import android.os.IBinder
import com.google.android.gms.internal.ads.d8_2

/** Play services Identity's credential-saving service proxy under its shrunk name. */
class k_2(binder: IBinder) :
    d8_2(binder, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService")
