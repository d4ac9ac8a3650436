package app.ui.readlog

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import group.deny.ad.core.database.d_2

/**
 * The factory of Firebase's installations component, as the merged component factories call it:
 * the installations of the container's FirebaseApp. (The real registrar keeps its own factory
 * private.)
 */
object FirebaseInstallationsFactory {

    @JvmStatic
    fun a(container: d_2): FirebaseInstallationsApi =
        FirebaseInstallations.getInstance(container.get(FirebaseApp::class.java))
}
