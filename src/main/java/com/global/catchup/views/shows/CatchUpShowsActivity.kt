/*
 * Lists a brand's catch-up shows, title over description, and opens a show's episode screen on
 * tap, passing the show itself.
 */
package com.global.catchup.views.shows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.global.catchup.api.CatchUpApi
import com.global.catchup.views.CatchUpListActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.catchup.CatchUpShow
import com.sylerio.guacamole.R
import org.koin.android.ext.android.inject

/** The catch-up shows of a brand. */
class CatchUpShowsActivity : CatchUpListActivity<CatchUpShow>() {

    private val api: CatchUpApi by inject()
    /**
     * The brand arrives as a Serializable extra and is read lazily, first by load during the base
     * onCreate.
     */
    private val brand by lazy { intent.getSerializableExtra(EXTRA_BRAND) as Brand }

    override val emptyMessage = R.string.catch_up_no_shows

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = brand.title
    }

    override fun load() = api.shows(brand.brandId)

    override fun texts(item: CatchUpShow) = item.title to item.description

    /**
     * The show is handed on whole, so the next screen needs no refetch.
     */
    override fun onItemClicked(item: CatchUpShow) = startActivity(CatchUpShowActivity.createIntent(this, item))

    companion object {
        private const val EXTRA_BRAND = "brand"

        @JvmStatic
        fun createIntent(context: Context, brand: Brand): Intent =
            Intent(context, CatchUpShowsActivity::class.java).putExtra(EXTRA_BRAND, brand)
    }
}
