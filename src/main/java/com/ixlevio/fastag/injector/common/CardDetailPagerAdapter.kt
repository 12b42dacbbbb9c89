package com.ixlevio.fastag.injector.common

import javax.inject.Inject
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.ixlevio.R
import com.ixlevio.cards.controller.CardSettingController
import com.ixlevio.cards.passbook.CardPassbookController
import com.ixlevio.core.di.AppComponentHolder

// The two pages of a prepaid card's detail: its passbook and its settings
class CardDetailPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {
    @Inject
    lateinit var context: Context

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.passbook else R.string.card_settings)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // the card whose detail page (CardDetailFragment) holds this pager
        val cardId = FragmentManager.findFragment<Fragment>(container).requireArguments().getLong("card_id")
        val view: View
        if (position == 0) {
            view = inflater.inflate(R.layout.card_passbook_page, container, false)
            CardPassbookController(view, cardId)
        } else {
            view = inflater.inflate(R.layout.card_settings_page, container, false)
            CardSettingController(view, cardId, fragmentManager)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
