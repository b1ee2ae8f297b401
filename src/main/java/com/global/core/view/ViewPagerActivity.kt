/*
 * Opens a screen of swipeable tabs from the intent that createIntent builds. The items are
 * flattened into parallel lists of fragment class names, titles and argument bundles, and onCreate
 * reads them back by index. The adapter creates each fragment through the fragment factory when
 * the pager first needs that page. The tab strip takes its labels from the adapter. Each page
 * selection is reported to MyLibraryTabsAnalytics with the pager id and that page's title.
 */
package com.global.core.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.global.core.R
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.behaviors.MyLibraryTabsAnalytics
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

/**
 * Shows one tab per [Item]: each tab is a fragment made from its class name and arguments. Tab
 * changes are logged under the pager id.
 */
class ViewPagerActivity : BehaviorActivity() {

    /**
     * One tab: the fragment class to create, its tab label and the arguments handed to that
     * fragment.
     */
    class Item(val fragmentClassName: String, val title: String, val arguments: Bundle)

    private val tabsAnalytics: MyLibraryTabsAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE_KEY)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /**
         * Missing extras fall back to an empty id and empty lists, which gives a pager with no
         * tabs.
         */
        val pagerId = intent.getStringExtra(ID_KEY) ?: ""
        val classNames = intent.getStringArrayListExtra(CLASSES_KEY) ?: arrayListOf()
        val titles = intent.getStringArrayListExtra(TITLES_KEY) ?: arrayListOf()
        val arguments = intent.getParcelableArrayListExtra<Bundle>(ARGUMENTS_KEY) ?: arrayListOf()

        val tabs = TabLayout(this)
        /**
         * The pager needs a view id because the adapter adds its fragments into the container by
         * that id and names them with it.
         */
        val pager = ViewPager(this).apply { id = R.id.view_pager }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 lets the pager take all the height left under the tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        /**
         * Only the visible fragment is resumed; the others stay started.
         */
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The count comes from classNames, while titles and arguments are read at the same
            // index, so they need at least as many entries.
            override fun getCount() = classNames.size

            override fun getItem(position: Int): Fragment =
                supportFragmentManager.fragmentFactory.instantiate(classLoader, classNames[position])
                    .apply { this.arguments = arguments[position] }

            override fun getPageTitle(position: Int) = titles[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = tabsAnalytics.tabSelected(pagerId, titles[position])
        })
        /**
         * The tabs take their labels from getPageTitle and stay in step with the pager both ways.
         */
        tabs.setupWithViewPager(pager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow in the action bar just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val ID_KEY = "id"
        private const val CLASSES_KEY = "classes"
        private const val TITLES_KEY = "titles"
        private const val ARGUMENTS_KEY = "arguments"

        fun createIntent(context: Context, title: String, id: String, items: List<Item>): Intent =
            Intent(context, ViewPagerActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(ID_KEY, id)
                .putStringArrayListExtra(CLASSES_KEY, ArrayList(items.map { it.fragmentClassName }))
                .putStringArrayListExtra(TITLES_KEY, ArrayList(items.map { it.title }))
                .putParcelableArrayListExtra(ARGUMENTS_KEY, ArrayList(items.map { it.arguments }))
    }
}
