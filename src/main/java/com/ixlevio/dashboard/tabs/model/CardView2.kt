/*
 * Dagger subcomponent using the TabPlaceholder module: it builds a child FastagInjector from a
 * FastagModule and injects members into the tab adapter and the card list fragment.
 */
package com.ixlevio.dashboard.tabs.model

import com.ixlevio.dashboard.tabs.ActionableTabAdapter
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.fastagdetail.di.FastagInjector
import com.ixlevio.fastagdetail.di.FastagModule

@dagger.Subcomponent(modules = [TabPlaceholder::class])
interface CardView2 {
    fun createRequest(filter: FastagModule): FastagInjector
    fun showActions(view: ActionableTabAdapter)
    fun attachPresenter(presenter: CardListFragment)
}
