package app.ui.setting

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.BaseActivity
import app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The about screen: the app version, the terms of service and the privacy policy. Tapping the
 * logo eight times in a row opens the network tester; a long press on the version shows the
 * stored install referrer.
 */
class AboutActivity : BaseActivity() {

    /**
     * Set once the logo taps pause for [TAP_PAUSE_SECONDS]; the next tap then counts from 1
     * again (see [AboutActionListener]).
     */
    var started = false

    private val logoTaps = PublishSubject.create<Unit>()

    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_act)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.about_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val version = findViewById<TextView>(R.id.about_version)
        version.text = getString(R.string.about_version, versionName())
        version.setOnLongClickListener {
            AboutActionListener(this, 4).accept(it)
            true
        }

        findViewById<View>(R.id.about_logo).setOnClickListener { logoTaps.onNext(Unit) }
        findViewById<View>(R.id.about_service_terms).setOnClickListener {
            AboutActionListener(this, 5).accept(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.about_privacy_policy).setOnClickListener {
            AboutActionListener(this, 6).accept(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Each tap reads the pause flag and steps the tap count; the count opens the tester.
        val counter = AboutActionListener(this, 1)
        subscriptions.add(logoTaps
                .map(AboutActionListener(this, 0))
                .map { it as Boolean }
                .scan(0, BiFunction<Int, Boolean, Int> { count, restart -> counter.apply(count, restart) as Int })
                .skip(1)
                .subscribe(AboutActionListener(this, 2)))
        // A pause in the taps marks the next tap as a new series.
        subscriptions.add(logoTaps
                .debounce(TAP_PAUSE_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AboutActionListener(this, 3)))
    }

    /** The installed version name, or an empty text when the package can't be read. */
    private fun versionName(): String = try {
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }

    private companion object {
        const val TAP_PAUSE_SECONDS = 2L
    }
}
