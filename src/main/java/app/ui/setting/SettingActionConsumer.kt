/*
 * A single consumer class whose action number picks one settings-screen reaction; the value passed
 * in is only cast where that reaction needs it. The reactions cover update checking, cache-size
 * labels, navigation and confirm dialogs. The dialogs hand SettingTaskRunnable action 1 (clear
 * image cache) or action 0 (clear book data).
 */
package app.ui.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.AppVersion
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

class SettingActionConsumer(val activity: SettingActivity, val action: Int) : functions.Consumer<Any> {
    override fun accept(t: Any) {
        when (action) {
            0 -> {
                activity.viewModel.requestUpdate()
            }
            1 -> {
                activity.binding.updateProgress.visibility = View.GONE
            }
            2 -> {
                // The cast is unchecked, so a resource with other data fails only at the cast on
                // the next line.
                t as ComponentResource<AppVersion>
                if (t.state is SuccessState) {
                    val version = t.data as AppVersion
                    var latestVersionCode = version.versionCode;

                    // Stays 0 if the package lookup fails, so any positive remote code then counts
                    // as newer.
                    var localVersionCode = 0;
                    // 获取packagemanager的实例
                    val packageManager = activity.packageManager;

                    try {
                        val packInfo = packageManager.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA);
                        localVersionCode = packInfo.versionCode;
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace();
                    }

                    // Example: remote 12 and local 11 shows the dialog; remote 11 and local 11
                    // shows the up-to-date toast.
                    if (latestVersionCode > localVersionCode) {
                        val fragment = VersionDialogFragment()
                        fragment.versionInfo = version
                        fragment.show(activity.supportFragmentManager, "appVersion")
                    } else {
                        AppUtil.showToast(activity.applicationContext, "当前已是最新版本")
                    }
                } else if (t.state is ErrorState) {
                    // A state that is neither success nor error, such as loading, does nothing
                    // here.
                    AppUtil.showToast(activity.applicationContext, "获取版本信息失败")
                }

            }

            3 -> {
                // Throws ClassCastException if the value is not a String.
                t as String
                activity.binding.bookCacheSize.text = t
            }

            4 -> {
                t as Boolean
                // The Boolean is not inspected; the label is reset whatever the clear returned.
                activity.binding.bookCacheSize.text = "0KB"
            }
            5 -> {
                activity.binding.updateProgress.visibility = View.VISIBLE
            }
            6 -> {
                t as String
                activity.binding.cacheSize.text = t
            }
            7 -> {
                activity.startActivity(Intent(activity, SubscribeSettingActivity::class.java))
            }
            8 -> {
                activity.flipView.show()
            }
            9 -> {
                activity.startActivity(Intent(activity, AboutActivity::class.java))
            }
            10 -> {
                AppUtil.showConfirmDialog(activity, activity.getString(R.string.dialog_text_clear_cache), SettingTaskRunnable(activity, 1))
            }
            else -> {
                AppUtil.showConfirmDialog(activity, "确定要删除所有已缓存的书籍和章节数据吗？", SettingTaskRunnable(activity, 0))
            }
        }
    }
}
