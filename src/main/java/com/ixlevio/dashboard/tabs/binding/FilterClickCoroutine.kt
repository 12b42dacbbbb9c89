package com.ixlevio.dashboard.tabs.binding

import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

internal class FilterClickCoroutine(
    private val clickId: Int,
    private val fragment: CardListFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (clickId) {
            // Prepaid tab
            2 -> {
                fragment.setFabVisible(false)
                fragment.showCardsAndHidePlaceholder()
                fragment.observeFastagBanner()
                fragment.cardsPresenter?.apply {
                    showAdapter(9)
                }
                AnalyticsLogger.logEvent("Frag_Card_Filter_Prepaid")
                return
            }

            // FASTag tab
            4 -> {
                fragment.cardsPresenter?.apply {
                    setLoading(true)
                    showAdapter(7)
                    if (FasTagDataManager.getInstance()
                            .appliedFastagCount() == 0
                    ) {
                        showAllCards(issuedCards(false))
                    } else
                        showAllCards(appliedCards(false))
                }
                AnalyticsLogger.logEvent("Frag_Card_Filter_Fastag")
                if (FasTagDataManager.getInstance().dataList.isNullOrEmpty()) {
                    fragment.showPlaceholderAndHideCards()
                } else {
                    fragment.showCardsAndHidePlaceholder()
                }
            }

            10 -> {
                fragment.cardsPresenter?.apply {
                    if (!isAdapterShown(7)) {
                        setLoading(true)
                        showAdapter(7)
                    }
                    showRequestedCards(requestedCards())
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().allRequestedFastag())
                )
            }

            11 -> {
                fragment.cardsPresenter?.apply {
                    showAppliedCards(pendingCards(true))
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().appliedFastagCount())
                )
            }

            12 -> {
                fragment.cardsPresenter?.apply {
                    showDispatchedCards(pendingCards(true))
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().dispatchedFastagCount())
                )
            }

            13 -> {
                fragment.cardsPresenter?.apply {
                    showActiveCards(issuedCards(false))
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().activeFastagCount())
                )
            }

            14 -> {
                fragment.cardsPresenter?.apply {
                    showRejectedCards(pendingCards(true))
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().rejectedFastagCount())
                )
            }

            15 -> {
                fragment.cardsPresenter?.apply {
                    showOpenCards(issuedCards(false))
                }
                fragment.updateCardCount(
                    (FasTagDataManager.getInstance().openFastagCount())
                )

            }

        }
        fragment.setFabVisible(true)
        fragment.refreshCampaign()
    }
}
