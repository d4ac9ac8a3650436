/*
 * Background job that measures or clears on-disk data, with action choosing both the job and the
 * type arg is cast to. Action 0 returns one folder's size. Action 1 sums the sizes of a
 * directory's filtered entries. Action 2 returns true after a filtered listing. Any other action
 * clears Glide's disk cache and two cache directories. Callers wrap it in Rx sources subscribed on
 * an io scheduler.
 */
package app.ui.setting

import androidx.work.z_2
import com.bumptech.glide.Glide
import com.facebook.internal.j0_2
import com.evbetor.app.util.AppUtil
import device.DeviceIdUtils
import storage.StoragePaths
import java.io.File
import java.util.concurrent.Callable

internal class CacheTask(val arg: Any, val action: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (action) {
            0 -> {
                return AppUtil.getFolderSize(arg as File)
            }
            1 -> {
                // If listFiles returns null (not a directory or an I/O error) the result is null;
                // an empty match sums to 0.
                return (arg as File)
                        .listFiles(j0_2(3))
                        ?.map { AppUtil.getFolderSize(it) }
                        ?.sum()
            }
            2 -> {
                (arg as File).list(j0_2(4))
                // Whatever list returns is discarded; the caller only gets true.
                return true
            }
            else -> {
                arg as SettingActivity
                // must run off the main thread
                Glide.get(arg).clearDiskCache()
                val cacheDirFile = File(StoragePaths.cachePath())
                if (cacheDirFile.exists()) {
                    z_2.f(cacheDirFile)
                }
                // The directory is created when missing before it is cleared, so afterwards it
                // always exists and is empty.
                val ufoDir = File(DeviceIdUtils.rootPath, "hai/cache")
                if (!ufoDir.exists())
                    ufoDir.mkdirs()
                AppUtil.clearDirectory(ufoDir)
                return true
            }
        }
    }

}
