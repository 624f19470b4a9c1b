/*
 * Applies a saved language choice to every activity that extends this class, and keeps the window
 * in immersive full-screen mode. attachBaseContext reads the "lang" preference, which defaults to
 * "en", and wraps the context with that locale before any resources load. onStart records the
 * locale that is in effect. onRestart compares that record with the preference and recreates the
 * activity if the language changed while it was in the background. updateUI sets the system UI
 * flags in onCreate and sets them again each time the window regains focus.
 */
package app.obremex.screencastesycastsharing

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.obremex.screencastesycastsharing.adsModule.data.Prefernces
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Locale seen at the last onStart; onRestart compares the stored preference against it to
     * decide whether to recreate.
     */
    private var mCurrentLocale: Locale? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateUI()
    }

    override fun onStart() {
        super.onStart()
        mCurrentLocale = resources.configuration.locale
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updateUI()
        }
    }

    private fun updateUI() {
        //hideSystemUI
        val decorView = window.decorView
        // The LAYOUT flags let content draw behind the bars. IMMERSIVE_STICKY lets a swipe show
        // the bars briefly without clearing the hide flags.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so resources inflated later already use the
        // chosen language.
        super.attachBaseContext(updateBaseContextLocale(base))
    }

    fun updateBaseContextLocale(context: Context): Context {
        val pf: Prefernces = Prefernces(context)
        var language = pf.getString("lang", "en")
        val locale = Locale(language)
        Locale.setDefault(locale)
        // API 24 and newer get a new configuration context. Older versions change the Resources
        // configuration in place and return the same context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale)
        } else updateResourcesLocaleLegacy(context, locale)
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    override fun onRestart() {
        super.onRestart()
        val pf = Prefernces(this)
        var language = pf.getString("lang", "en")

        val locale = Locale(language)
        // If, for example, the stored value is "fr" while the recorded locale is "en", recreate()
        // rebuilds the activity, and attachBaseContext applies the new language.
        if (locale != mCurrentLocale) {
            mCurrentLocale = locale
            recreate()
        }
        Log.e("onRestart", "onRestart: ")
    }
}
