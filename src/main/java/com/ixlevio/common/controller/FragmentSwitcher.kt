package com.ixlevio.common.controller

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Keeps the screen's fragments by tag, each made on first use, and puts one into a container.
class FragmentSwitcher(val fragmentManager: FragmentManager, private val defaultTag: String) {

    private val tabs = LinkedHashMap<String, FragmentTab>()

    inner class FragmentTab(val key: String, val titleResId: Int, private val callable: () -> Fragment) {

        fun getTitleRes(): Int = titleResId

        fun fragment(): Fragment = fragmentManager.findFragmentByTag(key) ?: callable()

        fun show(containerId: Int, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction().replace(containerId, fragment(), key)
            if (addToBackStack) transaction.addToBackStack(key)
            transaction.commit()
        }

        fun showInContainerAnimated(containerId: Int, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(containerId, fragment(), key)
            if (addToBackStack) transaction.addToBackStack(key)
            transaction.commit()
        }

        fun showInContainer(containerId: Int) = show(containerId, false)

        fun remove() {
            fragmentManager.findFragmentByTag(key)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    fun addTab(tagId: String, title: Int, callable: () -> Fragment): FragmentTab =
        FragmentTab(tagId, title, callable).also { tabs[tagId] = it }

    fun findTab(tag: String?): FragmentTab? = tabs[tag]

    // The tab of the tag, else the default one.
    fun getTab(tag: String?): FragmentTab = tabs[tag] ?: tabs[defaultTag] ?: tabs.values.first()

    // The first tab whose key the intent carries as an extra, if any.
    fun forIntent(intent: Intent): FragmentTab? = tabs.values.firstOrNull { intent.hasExtra(it.key) }

    fun getTab(intent: Intent): FragmentTab = forIntent(intent) ?: getTab(defaultTag)

    companion object {
        const val PRIMARY = "primary"
    }
}
