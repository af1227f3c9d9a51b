/*
 * Keeps the app's chosen language in a private shared-preferences file and applies it to Android
 * resource configurations. init must run first: it keeps a weak reference to the application
 * context, captures the system default locale and the selectable list once, then applies the
 * stored locale. Later calls to setCurrentLocale or reset write the preference and reapply it to
 * the application context only, so other contexts such as activities need initForContext to pick
 * up the change. getString can resolve a string in any locale without changing the current
 * configuration.
 */
package com.p.inemu.translates

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.p.inemu.translates_language.R
import java.lang.ref.WeakReference
import java.util.Locale

object Locales {

    /**
     * One selectable language; an empty code stands for the system default, and flagRes stays -1
     * when an item has no flag drawable.
     */
    data class LocaleItem(
        val code: String,
        val originalName: String? = null,
        @DrawableRes val flagRes: Int = -1
    )

    /**
     * Captured on the first init, before initForContext replaces the JVM default; empty or blank
     * stored codes fall back to it.
     */
    private var localeDefault: Locale? = null
    /**
     * Weak so this object does not keep the application context alive; until init runs, reads
     * return "" and writes do nothing.
     */
    private var appContext: WeakReference<Context> = WeakReference(null)
    var localesList: List<LocaleItem> = emptyList()
        private set
    private var isFirst = true

    fun isDefault(context: Context): Boolean {
        return getCurrentLocale() == localeDefault
    }

    fun init(
        context: Context,
        localesList: List<LocaleItem>? = null
    ) {
        appContext = WeakReference(context.applicationContext)
        // Only the first call records the default and the list, so a later call with another list
        // leaves the first one in place.
        if (isFirst) {
            localeDefault = Locale.getDefault()
            this.localesList = localesList ?: createDefaultLocalesList(context)
            isFirst = false
        }
        // Applied to the application context and then to the passed one, since updateConfiguration
        // changes only the resources it is called on.
        initForContext(context.applicationContext)
        initForContext(context)
    }

    /**
     * Sets the JVM default locale, then writes the locale and its layout direction (right-to-left
     * for codes such as "ar" or "iw") into this context's resources.
     */
    fun initForContext(context: Context) {
        // Also refreshes the stored reference, so later reads and writes use this context's
        // application context.
        appContext = WeakReference(context.applicationContext)
        val locale = getCurrentLocale()
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.locale = locale
        config.setLayoutDirection(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * The empty code comes first and is labelled with the default string; each other code is
     * paired with its own-language name and a flag drawable.
     */
    private fun createDefaultLocalesList(context: Context): List<LocaleItem> = listOf(
        LocaleItem("", context.getString(R.string.t_default)),
        LocaleItem("ar", context.getString(R.string.language_name_ar_original), R.drawable.ic_flag_ar),
        LocaleItem("bn", context.getString(R.string.language_name_bn_original), R.drawable.ic_flag_bn),
        LocaleItem("ca", context.getString(R.string.language_name_ca_original), R.drawable.ic_flag_ca),
        LocaleItem("cs", context.getString(R.string.language_name_cs_original), R.drawable.ic_flag_cs),
        LocaleItem("da", context.getString(R.string.language_name_da_original), R.drawable.ic_flag_da),
        LocaleItem("de", context.getString(R.string.language_name_de_original), R.drawable.ic_flag_de),
        LocaleItem("el", context.getString(R.string.language_name_el_original), R.drawable.ic_flag_el),
        LocaleItem("en", context.getString(R.string.language_name_en_original), R.drawable.ic_flag_en),
        LocaleItem("es", context.getString(R.string.language_name_es_original), R.drawable.ic_flag_es),
        LocaleItem("fa", context.getString(R.string.language_name_fa_original), R.drawable.ic_flag_fa),
        LocaleItem("fi", context.getString(R.string.language_name_fi_original), R.drawable.ic_flag_fi),
        LocaleItem("fr", context.getString(R.string.language_name_fr_original), R.drawable.ic_flag_fr),
        LocaleItem("hi", context.getString(R.string.language_name_hi_original), R.drawable.ic_flag_hi),
        LocaleItem("hr", context.getString(R.string.language_name_hr_original), R.drawable.ic_flag_hr),
        LocaleItem("hu", context.getString(R.string.language_name_hu_original), R.drawable.ic_flag_hu),
        LocaleItem("in", context.getString(R.string.language_name_in_original), R.drawable.ic_flag_in),
        LocaleItem("it", context.getString(R.string.language_name_it_original), R.drawable.ic_flag_it),
        LocaleItem("iw", context.getString(R.string.language_name_iw_original), R.drawable.ic_flag_iw),
        LocaleItem("ja", context.getString(R.string.language_name_ja_original), R.drawable.ic_flag_ja),
        LocaleItem("ko", context.getString(R.string.language_name_ko_original), R.drawable.ic_flag_ko),
        LocaleItem("ms", context.getString(R.string.language_name_ms_original), R.drawable.ic_flag_ms),
        LocaleItem("nl", context.getString(R.string.language_name_nl_original), R.drawable.ic_flag_nl),
        LocaleItem("no", context.getString(R.string.language_name_no_original), R.drawable.ic_flag_no),
        LocaleItem("pa", context.getString(R.string.language_name_pa_original), R.drawable.ic_flag_pa),
        LocaleItem("pl", context.getString(R.string.language_name_pl_original), R.drawable.ic_flag_pl),
        LocaleItem("pt", context.getString(R.string.language_name_pt_original), R.drawable.ic_flag_pt),
        LocaleItem("ro", context.getString(R.string.language_name_ro_original), R.drawable.ic_flag_ro),
        LocaleItem("ru", context.getString(R.string.language_name_ru_original), R.drawable.ic_flag_ru),
        LocaleItem("sk", context.getString(R.string.language_name_sk_original), R.drawable.ic_flag_sk),
        LocaleItem("sv", context.getString(R.string.language_name_sv_original), R.drawable.ic_flag_sv),
        LocaleItem("th", context.getString(R.string.language_name_th_original), R.drawable.ic_flag_th),
        LocaleItem("tr", context.getString(R.string.language_name_tr_original), R.drawable.ic_flag_tr),
        LocaleItem("uk", context.getString(R.string.language_name_uk_original), R.drawable.ic_flag_uk),
        LocaleItem("ur", context.getString(R.string.language_name_ur_original), R.drawable.ic_flag_ur),
        LocaleItem("vi", context.getString(R.string.language_name_vi_original), R.drawable.ic_flag_vi),
        LocaleItem("zh", context.getString(R.string.language_name_zh_original), R.drawable.ic_flag_zh),
    )

    /**
     * Reads key "code" from the private "locale" preferences; returns "" when no context is held
     * or nothing was saved.
     */
    fun getCurrentLocaleCode(): String = appContext.get()?.let { context ->
        context.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("code", "") ?: ""
    } ?: ""

    /**
     * For example a stored "de" gives Locale("de"), while "" or "  " gives localeDefault, or the
     * current JVM default if init never captured one.
     */
    fun getCurrentLocale(): Locale = getCurrentLocaleCode().let { code ->
        if (code.isNotEmpty() && code.isNotBlank()) Locale(code)
        else localeDefault ?: Locale.getDefault()
    }

    fun setCurrentLocale(item: LocaleItem) = setCurrentLocale(item.code)

    /**
     * commit writes synchronously before initForContext reads the code back; if no context is
     * held, nothing is saved.
     */
    fun setCurrentLocale(localeCode: String) {
        appContext.get()?.let { context ->
            context.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().putString("code", localeCode).commit()
            initForContext(context)
        }
    }

    fun getString(
        context: Context,
        @StringRes res: Int,
        locale: Locale
    ): String {
        // Copies the configuration so the caller's context is untouched, then resolves the
        // resource through a temporary configuration context; toString drops any styling spans.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).getText(res).toString()
    }

    /**
     * Uses the stored locale, so the result follows setCurrentLocale even in a context not yet
     * reconfigured.
     */
    fun getString(context: Context, @StringRes res: Int): String = getString(context, res, getCurrentLocale())

    fun reset() {
        // Clears every key in the "locale" file, so the code reads as "" and the captured default
        // locale is applied again.
        appContext.get()?.let { context ->
            context.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().clear().commit()
            initForContext(context)
        }
    }
}
