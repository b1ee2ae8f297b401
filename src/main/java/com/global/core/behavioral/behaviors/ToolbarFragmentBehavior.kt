package com.global.core.behavioral.behaviors

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.global.core.behavioral.fragment.IFragmentBehavior

/**
 * Makes the toolbar [toolbarId] (in the fragment's view, else in the activity) the action bar once
 * the view exists. With [displayLogo] it shows the toolbar's logo and no title, otherwise the title.
 */
class ToolbarFragmentBehavior(
    private val toolbarId: Int,
    private val displayLogo: Boolean = false
) : IFragmentBehavior {

    override fun onViewCreated(fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        val activity = fragment.activity as? AppCompatActivity ?: return
        val toolbar = view.findViewById<Toolbar>(toolbarId) ?: activity.findViewById(toolbarId) ?: return
        if (!displayLogo) toolbar.logo = null
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(!displayLogo)
    }
}
