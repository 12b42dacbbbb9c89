/*
 * Applies the UI and sorting changes for one filter tab click on a CardListFragment, with clickId
 * choosing the branch. The FASTag branches switch the presenter to adapter 7 when needed, apply a
 * sorter or status filter, and report the matching FasTagDataManager count to the fragment. Every
 * branch except 2 then reaches the closing steps that show the FAB and any campaign.
 */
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
                fragment.showCardsHidePlaceholder()
                fragment.observeFastagBanner()
                // cardsPresenter is nullable; when it is null, the presenter steps are skipped but
                // the rest of the branch still runs.
                fragment.cardsPresenter?.apply {
                    showAdapter(9)
                }
                AnalyticsLogger.logEvent("Frag_Card_Filter_Prepaid")
                // Returning here skips the closing setFabVisible(true) and
                // showCampaignIfAvailable, so the FAB stays hidden as set above.
                return
            }

            // FASTag tab
            4 -> {
                fragment.cardsPresenter?.apply {
                    setLoading(true)
                    showAdapter(7)
                    // With no applied tags the list is sorted by last transaction, otherwise by
                    // last update.
                    if (FasTagDataManager.getInstance()
                            .appliedFastagCount() == 0
                    ) {
                        applyDefaultSort(createLastTxnSorter(false))
                    } else
                        applyDefaultSort(createLastUpdatedSorter(false))
                }
                AnalyticsLogger.logEvent("Frag_Card_Filter_Fastag")
                // A null list and an empty list both show the FASTag placeholder instead of the
                // cards.
                if (FasTagDataManager.getInstance().getDataList().isNullOrEmpty()) {
                    fragment.showFastagPlaceholder()
                } else {
                    fragment.showCardsHidePlaceholder()
                }
            }

            10 -> {
                fragment.cardsPresenter?.apply {
                    // Adapters are switched only when 7 is not already showing, so a repeated
                    // click does not set loading again.
                    if (!isCurrentAdapter(7)) {
                        setLoading(true)
                        showAdapter(7)
                    }
                    applyInactiveTagFilter(createStatusAndUpdatedSorter())
                }
                // This branch reports allRequestedFastag; each branch below reports its own
                // FasTagDataManager counter.
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().allRequestedFastag())
                )
            }

            11 -> {
                fragment.cardsPresenter?.apply {
                    applyQuaternarySort(createStatusSorter(true))
                }
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().appliedFastagCount())
                )
            }

            12 -> {
                fragment.cardsPresenter?.apply {
                    applyPrimarySort(createStatusSorter(true))
                }
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().dispatchedFastagCount())
                )
            }

            13 -> {
                fragment.cardsPresenter?.apply {
                    applyActiveTagFilter(createLastTxnSorter(false))
                }
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().activeFastagCount())
                )
            }

            14 -> {
                fragment.cardsPresenter?.apply {
                    applyTertiarySort(createStatusSorter(true))
                }
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().rejectedFastagCount())
                )
            }

            15 -> {
                fragment.cardsPresenter?.apply {
                    applySecondarySort(createLastTxnSorter(false))
                }
                fragment.onCardCountChanged(
                    (FasTagDataManager.getInstance().openFastagCount())
                )

            }

        }
        // Reached by every branch except 2, and also by clickId values that match no branch.
        fragment.setFabVisible(true)
        fragment.showCampaignIfAvailable()
    }
}
