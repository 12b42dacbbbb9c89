/*
 * Shows a list of FasTag cards with an optional promotional banner mixed in at a fixed slot. A
 * banner is carried as a FasTag whose fastagBannerModel is set, and getItemViewType and
 * onBindViewHolder both branch on that field to pick the banner or card holder. setBanner stores
 * the banner and calls reload, which takes the list from FasTagDataManager and hands it to
 * updateList. The filterList hook adds the banner entry unless SessionManager records it as
 * dismissed. Card rows are bound from the data manager by uniqueId, not from the list entry
 * itself.
 */
package com.ixlevio.fuel

import javax.inject.Inject

import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImageWithListener
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.fastag.model.FastagBannerCampaignModel
import dagger.Lazy

class FasTagBannerAdapter(
    private val tags: List<FasTag>,
    private val loadingListener: LoadingListener?
) : AbstractFasTagAdapter<FasTag>(tags) {

    /**
     * Only cardViewType is matched explicitly in createViewHolder and getItemLayout, so
     * bannerViewType and any other value get the banner holder and layout.
     */
    private var bannerViewType = 0
    private val cardViewType = 1

    private var banner: FastagBannerCampaignModel.Banner? = null

    @Inject
    lateinit var activityNavigator: Lazy<IntentNavigator>

    /**
     * Injection runs during construction, so activityNavigator is already set before any banner
     * click handler can reach it.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    /**
     * Wraps the current banner in a new FasTag, setting only fastagBannerModel here. Returns null
     * when no banner is set, so filterList adds nothing.
     */
    private fun getBannerTag(): FasTag? {
        return banner?.let {
            FasTag().also { tag ->
                tag.fastagBannerModel = it
            }
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): BindingViewHolder<FasTag> =
        when (viewType) {
            cardViewType -> FastagCardViewHolder(itemView)
            else -> BannerViewHolder(itemView)
        }

    override fun getItemLayout(viewType: Int): Int {
        return when (viewType) {
            cardViewType -> R.layout.item_fastag
            else -> R.layout.item_list_banner
        }
    }

    /**
     * Banner rows bind the list entry directly. Card rows fetch the FasTag with the same uniqueId
     * from FasTagDataManager. If the id is null or the manager has no item for it, bind is not
     * called, and a recycled holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<FasTag>, position: Int) {
        if (currentList[position].fastagBannerModel != null) {
            val bannerHolder: BannerViewHolder = holder as BannerViewHolder
            bannerHolder.bind(currentList[position])
        } else {
            currentList[position].uniqueId?.let { id ->
                FasTagDataManager.getInstance().getItemFromId(id)?.let { tag ->
                    val cardHolder: FastagCardViewHolder = holder as FastagCardViewHolder
                    cardHolder.bind(tag)
                }
            }
        }
    }

    /**
     * This uses the same test as onBindViewHolder, so the holder casts there match the holder type
     * created for the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].fastagBannerModel != null) {
            bannerViewType
        } else {
            cardViewType
        }
    }

    override fun showLoading(loading: Boolean) {
        loadingListener?.onLoadingChanged(loading)
    }

    /**
     * A result that is not a List is ignored, and the adapter's list stays as it was.
     */
    override fun reload() {
        (FasTagDataManager.getInstance().getDataList() as? List<FasTag>)?.let { updateList(it) }
    }

    override fun filterList(finalList: ArrayList<FasTag>): ArrayList<FasTag> {
        // The banner becomes the fourth row when there are more than three items, and is appended
        // otherwise. With 5 tags it goes to index 3. With 2 tags it lands at index 2. The passed
        // list is modified in place and returned.
        if (!SessionManager.isFastagBannerShown()) {
            val bannerTag: FasTag? = getBannerTag()
            if (bannerTag != null) {
                if (finalList.size <= 3)
                    finalList.add(bannerTag)
                else
                    finalList.add(3, bannerTag)
            }
        }
        return finalList
    }

    /**
     * Passing null and reloading removes the banner row, because getBannerTag then returns null.
     */
    fun setBanner(fastagBanner: FastagBannerCampaignModel.Banner?) {
        banner = fastagBanner
        reload()
    }

    inner class BannerViewHolder(itemView: View) : BindingViewHolder<FasTag>(itemView) {

        override fun setUp() {
            with(itemView) {
                // Dismissing records the flag in SessionManager, then reloads, so filterList
                // leaves the banner out on this and later rebuilds.
                findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { view ->
                    SessionManager.setFastagBannerShown()
                    this@FasTagBannerAdapter.reload()
                }

                findViewById<AppCompatImageView>(R.id.iv_banner_image).setOnClickListener { view ->
                    val position = adapterPosition

                    // adapterPosition is NO_POSITION while the holder is unbound or being laid
                    // out. Returning early avoids indexing currentList with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }

                    val bannerModel = this@FasTagBannerAdapter.currentList[position].fastagBannerModel

                    bannerModel?.let {
                        val deep_link = it.deep_link

                        deep_link?.let { link ->
                            activityNavigator.get()?.showMessage(itemView.context, link)
                        }
                    }
                }
            }
        }

        override fun bind(t: FasTag) {
            val closeBtn: AppCompatImageView = itemView.findViewById(R.id.iv_close)
            // The close button is hidden on each bind. It reappears only after the image loads and
            // the banner is dismissable, so a recycled holder doesn't keep the old visibility.
            closeBtn.hide()
            t.fastagBannerModel?.let {
                it.image_path?.let { path ->
                    val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_banner_image)
                    imageView.loadImageWithListener(
                        path,
                        requestListener = object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failed load hides the whole banner row. Returning true tells
                                // Glide the failure is handled, so the target's own error handling
                                // is skipped.
                                itemView.hide()
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: com.bumptech.glide.load.DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                val closeBtn: AppCompatImageView =
                                    itemView.findViewById(R.id.iv_close)
                                // A null dismissable counts as false and keeps the close button
                                // hidden.
                                closeBtn.applyVisibility(it.dismissable == true)

                                // Returning false lets Glide go on and set the drawable on the
                                // image view.
                                return false
                            }
                        })
                }
            }
        }
    }

    class FasTagDiffCallback : DiffUtil.ItemCallback<com.ixlevio.fastag.model.FasTag>() {
        override fun areItemsTheSame(
            oldFastag: com.ixlevio.fastag.model.FasTag,
            newFastag: com.ixlevio.fastag.model.FasTag
        ): Boolean {
            // Rows are matched by uniqueId, and contents are then compared with FasTag's equals.
            return oldFastag.uniqueId == newFastag.uniqueId
        }

        override fun areContentsTheSame(
            oldFastag: com.ixlevio.fastag.model.FasTag,
            newFastag: com.ixlevio.fastag.model.FasTag
        ): Boolean {
            return oldFastag == newFastag
        }
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<FasTag> {
        return FasTagDiffCallback()
    }

    /**
     * createSorter returns this one Pair instance every time it is called.
     */
    private val defaultSorter: Pair<BaseSorter<FasTag>, Boolean> = Pair(FasTagSorterType(), false)

    override fun createSorter(): Pair<BaseSorter<FasTag>, Boolean> = defaultSorter

    override fun getWalletType(): Int = 2
}
