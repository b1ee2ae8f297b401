/*
 * Fragment behaviour that adds a downloads item, with the id given to the constructor, to the My
 * Library page's options menu. When that item is picked, it navigates to MyLibraryLink through the
 * INavigator injected from Koin.
 */
package com.global.core.behavioral.behaviors

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.global.core.R
import com.global.core.behavioral.fragment.IFragmentBehavior
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.navigation.INavigator
import com.global.layout.views.page.PageFragment
import com.global.navigation.MainSection
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Link to the My Library screen. */
object MyLibraryLink : Link()

/**
 * Puts the options item [menuItemId] in the My Library section's menu and opens My Library when
 * it is selected.
 */
class LibraryFragmentBehavior(private val menuItemId: Int) : IFragmentBehavior, KoinComponent {

    private val navigator: INavigator by inject()

    override fun onCreateOptionsMenu(fragment: Fragment, menu: Menu, inflater: MenuInflater) {
        // Fragments without arguments or from other sections get no item, since a null or
        // different section name never equals MY_LIBRARY.
        if (fragment.arguments?.getString(PageFragment.SECTION_KEY) != MainSection.MY_LIBRARY.name) return
        menu.add(Menu.NONE, menuItemId, Menu.NONE, R.string.my_library_downloads)
            .setIcon(R.drawable.ic_download_start)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onOptionsItemSelected(fragment: Fragment, item: MenuItem): Boolean {
        // Any other item id is left unhandled here by returning false.
        if (item.itemId != menuItemId) return false
        navigator.navigate(MyLibraryLink)
        return true
    }
}
