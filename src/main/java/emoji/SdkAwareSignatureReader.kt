package emoji

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

/**
 * Reads the certificates an installed package is signed with. [mode] 1 reads the signing
 * certificates of API 28 and later; any other mode reads the older signature list.
 */
class SdkAwareSignatureReader(private val mode: Int) {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> {
        if (mode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            return info.signingInfo?.apkContentsSigners ?: emptyArray()
        }
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
    }
}
