package com.ixlevio.dashboard.tabs.model

import com.ixlevio.dashboard.tabs.ActionableTabAdapter
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.data.request.CardFilter
import com.ixlevio.data.request.CardRequest

interface CardView2 {
    fun createRequest(filter: CardFilter): CardRequest
    fun showActions(view: ActionableTabAdapter)
    fun attachPresenter(presenter: CardListFragment)
}
