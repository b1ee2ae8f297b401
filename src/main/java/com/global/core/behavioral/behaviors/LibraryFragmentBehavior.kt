package com.global.core.behavioral.behaviors

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.global.core.behavioral.fragment.IFragmentBehavior
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.navigation.INavigator
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Link to the My Library screen. */
object MyLibraryLink : Link()

/**
 * Opens My Library when the options item [menuItemId] is selected.
 */
class LibraryFragmentBehavior(private val menuItemId: Int) : IFragmentBehavior, KoinComponent {

    private val navigator: INavigator by inject()

    override fun onOptionsItemSelected(fragment: Fragment, item: MenuItem): Boolean {
        if (item.itemId != menuItemId) return false
        navigator.navigate(MyLibraryLink)
        return true
    }
}
