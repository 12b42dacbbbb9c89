/*
 * Shows documents as cards with the type, an optional name and phone number, the expiry status and
 * the creation date, and sends a tap on a card to a navigation callback with the document's id. It
 * fits into BaseDocumentAdapter by supplying the holder, diffing through DocumentDiffCallback, no
 * sorter and a single item layout. It also passes loading state on to the two listeners.
 * onCreateViewHolder inflates the card through view binding, while createViewHolder builds a
 * holder without a binding, and bind then sets nothing on it.
 */
package com.ixlevio.documents.adapters

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.ixlevio.R
import com.ixlevio.binding.DocumentCardBinding
import com.ixlevio.common.base.BaseDocumentAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.documents.models.Document

class DocumentCardAdapter(
    list: List<Document>,
    private val showLoaderListener: LoadingListener,
    private val loadingChangedListener: ((Boolean) -> Unit)?,
    private val navigationListener: (Int) -> Unit,
) : BaseDocumentAdapter<Document>(list) {

    /**
     * Holders made here have no binding, so every binding?. call in bind is skipped for them.
     */
    override fun createViewHolder(view: View, position: Int): BindingViewHolder<Document> {
        return DocumentCardViewHolder(view)
    }

    /**
     * Returning null means the base adapter gets no sorter.
     */
    override fun createSorter(): Pair<BaseSorter<Document>, Boolean>? {
        return null
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<Document> {
        return DocumentDiffCallback()
    }

    /**
     * Goes to the required LoadingListener, while onLoadingChanged below goes to the optional
     * lambda and does nothing when that lambda is null.
     */
    override fun showLoading(shouldShow: Boolean) {
        showLoaderListener.onLoadingChanged(shouldShow)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        loadingChangedListener?.invoke(isLoading)
    }

    /**
     * Every position uses the same layout, whatever the position.
     */
    override fun getItemLayout(position: Int): Int {
        return R.layout.item_document_card_list
    }

    /**
     * Overrides the base creation path to inflate DocumentCardBinding, so holders built here
     * always have a non-null binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<Document> {
        val binding = DocumentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val itemView = binding.root
        return DocumentCardViewHolder(itemView, binding)
    }

    inner class DocumentCardViewHolder(private val view: View, private val binding: DocumentCardBinding? = null) :
        BindingViewHolder<Document>(view) {
        override fun setUp() {
        }

        /**
         * Each optional field is shown with its value when it is non-null and hidden when it is
         * null. Hiding matters because holders are reused, and a view shown for an earlier
         * document would otherwise stay visible with stale text.
         */
        override fun bind(document: Document) {
            binding?.documentNameTv?.text = document.documentTypeName
            document.name?.let {
                binding?.detailsNameTv?.show()
                binding?.detailsNameTv?.text = it
            } ?: binding?.detailsNameTv?.hide()
            document.phoneNumber?.let {
                binding?.detailsNumberTv?.show()
                binding?.detailsNumberTv?.text = it
            } ?: binding?.detailsNumberTv?.hide()

            document.expiryDate?.let {
                binding?.expiryDateTv?.show()
                // The expiry is converted with toLong and compared in milliseconds with
                // System.currentTimeMillis().
                val expiryDate = it.toLong()
                // Only a strictly later time gets the grey "expiring on" style. A time equal to
                // now, or earlier, gets the red "expired on" style; for example, expiryDate == now
                // is shown as expired.
                if (System.currentTimeMillis() < expiryDate) {
                    binding?.expiryDateTv?.background =
                        ContextCompat.getDrawable(getRootView().context, R.drawable.grey_bg_rounded_4)
                    binding?.expiryDateTv?.setTextColor(
                        ContextCompat.getColor(
                            getRootView().context,
                            R.color.smalltext_lightgrey
                        )
                    )

                    binding?.expiryDateTv?.text = String.format(
                        this.getPhrasedString(R.string.expiring_on),
                        TimeUtils.formatTime(expiryDate)
                    )
                } else {
                    binding?.expiryDateTv?.background =
                        ContextCompat.getDrawable(getRootView().context, R.drawable.bg_red_rounded_4)
                    binding?.expiryDateTv?.setTextColor(
                        ContextCompat.getColor(
                            getRootView().context,
                            R.color.cherry_red
                        )
                    )

                    binding?.expiryDateTv?.text = String.format(
                        this.getPhrasedString(R.string.expired_on),
                        TimeUtils.formatTime(expiryDate)
                    )
                }
            } ?: binding?.expiryDateTv?.hide()

            // The creation date is always shown and is formatted with formatTimeDate, whereas the
            // expiry date uses formatTime.
            binding?.createdDateTv?.text = String.format(
                this.getPhrasedString(R.string.added_on),
                TimeUtils.formatTimeDate(document.creationDate)
            )
            // The listener is set again on each bind, so a tap always carries the document that is
            // bound at that moment.
            binding?.root?.setOnClickListener { onItemClick(document) }
        }

        fun getBinding(): DocumentCardBinding? {
            return binding
        }

        /**
         * Supplies the context used for the drawable and colour lookups in bind.
         */
        fun getRootView(): View {
            return view
        }
    }

    fun getNavigationListener(): (Int) -> Unit {
        return navigationListener
    }

    private fun onItemClick(item: Document) {
        // A tap on a document with a null id does nothing; otherwise the id is narrowed with toInt
        // before it is passed to the navigation callback.
        item.id?.let { navigationListener.invoke(it.toInt()) }
    }
}
