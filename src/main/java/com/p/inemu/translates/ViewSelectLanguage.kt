/*
 * Shows one selectable row per entry of Locales.localesList and keeps exactly one of them chosen,
 * changing the app locale only on request. Every constructor runs the same setup. It looks up the
 * index of the current locale code, builds an item for each locale and pre-checks the matching
 * row. It then wires each row's callback to record that row's index and code and uncheck the rest.
 * applySelectedLanguage later passes the recorded code to Locales.setCurrentLocale.
 */
package com.p.inemu.translates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.p.inemu.translates_language.R

class ViewSelectLanguage : FrameLayout {
    /**
     * Inflated in a property initializer, so the layout and container exist before any constructor
     * body starts adding rows.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.translates_select_language, this, true)
    val container = view.findViewById<LinearLayout>(R.id.container)
    /**
     * Index into Locales.localesList, assigned in every constructor. It is -1 when the current
     * locale code has no entry, and then no row starts checked.
     */
    var selectedLanguageId: Int
    var selectedLocaleCode = Locales.getCurrentLocaleCode()
    private val items = mutableListOf<ViewSelectLanguageItem>()

    constructor(context: Context) : super(context) {
        // indexOfFirst gives the first match, so if two entries share the current code, only the
        // earlier one is pre-checked.
        selectedLanguageId = Locales.localesList.indexOfFirst { it.code == selectedLocaleCode }
        Locales.localesList.forEachIndexed { index, localeInfo ->
            ViewSelectLanguageItem(context).apply {
                setName(localeInfo.originalName ?: localeInfo.code)
                setFlag(localeInfo.flagRes)
                // This runs before onChecked is assigned, so the initial check neither fires the
                // callback nor clears other rows.
                setCheck(index == selectedLanguageId)
                onChecked = {
                    selectedLanguageId = index
                    selectedLocaleCode = localeInfo.code
                    clearCheck(this)
                }
                items.add(this)
                container.addView(this)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        selectedLanguageId = Locales.localesList.indexOfFirst { it.code == selectedLocaleCode }
        Locales.localesList.forEachIndexed { index, localeInfo ->
            ViewSelectLanguageItem(context).apply {
                setName(localeInfo.originalName ?: localeInfo.code)
                setFlag(localeInfo.flagRes)
                setCheck(index == selectedLanguageId)
                onChecked = {
                    selectedLanguageId = index
                    selectedLocaleCode = localeInfo.code
                    clearCheck(this)
                }
                items.add(this)
                container.addView(this)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int) : super(
        context,
        attributeSet,
        styleAttr,
    ) {
        selectedLanguageId = Locales.localesList.indexOfFirst { it.code == selectedLocaleCode }
        Locales.localesList.forEachIndexed { index, localeInfo ->
            ViewSelectLanguageItem(context).apply {
                setName(localeInfo.originalName ?: localeInfo.code)
                setFlag(localeInfo.flagRes)
                setCheck(index == selectedLanguageId)
                onChecked = {
                    selectedLanguageId = index
                    selectedLocaleCode = localeInfo.code
                    clearCheck(this)
                }
                items.add(this)
                container.addView(this)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int, styleRes: Int) : super(
        context,
        attributeSet,
        styleAttr,
        styleRes,
    ) {
        selectedLanguageId = Locales.localesList.indexOfFirst { it.code == selectedLocaleCode }
        Locales.localesList.forEachIndexed { index, localeInfo ->
            ViewSelectLanguageItem(context).apply {
                setName(localeInfo.originalName ?: localeInfo.code)
                setFlag(localeInfo.flagRes)
                setCheck(index == selectedLanguageId)
                onChecked = {
                    selectedLanguageId = index
                    selectedLocaleCode = localeInfo.code
                    clearCheck(this)
                }
                items.add(this)
                container.addView(this)
            }
        }
    }

    /**
     * With except left null, every row is unchecked.
     */
    internal fun clearCheck(except: ViewSelectLanguageItem? = null) {
        items.forEach { item ->
            if (item != except) {
                item.setCheck(false)
            }
        }
    }

    fun applySelectedLanguage() {
        // Skips the call while the index is still -1, meaning the current code was not in the list
        // and the user has not picked a row yet.
        if (selectedLanguageId >= 0) {
            Locales.setCurrentLocale(selectedLocaleCode)
        }
    }
}
