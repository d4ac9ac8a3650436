package o7

import android.os.IBinder
import com.google.android.gms.internal.ads.d8_2

/** Play services Identity's sign-in service proxy under its shrunk name. */
class l_2(binder: IBinder) :
    d8_2(binder, "com.google.android.gms.auth.api.identity.internal.ISignInService")
