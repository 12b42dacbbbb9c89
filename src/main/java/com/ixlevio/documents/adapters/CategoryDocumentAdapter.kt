/*
 * Shows a fixed list of document categories as tappable rows, each with a title and an icon.
 * Tapping a row first runs the close callback, then asks the injected navigator to open document
 * navigation with a bundle built from that row's model. The navigator is injected in init, so it
 * is set before any row exists to be clicked.
 */
package com.ixlevio.documents.adapters

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.ItemAddDocumentSheetBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.documents.models.CategoryDocumentModel

class CategoryDocumentAdapter(
    private val categoryList: List<CategoryDocumentModel>,
    private val closeFabListener: () -> Unit
) :
    BaseListAdapter<CategoryDocumentAdapter.CategoryViewHolder, CategoryDocumentModel>() {

    @Inject lateinit var activityNavigator: IntentNavigator

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemAddDocumentSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class CategoryViewHolder(val binding: ItemAddDocumentSheetBinding) :
        BindingViewHolder<CategoryDocumentModel>(binding.root) {

        override fun setUp() {}

        override fun bind(t: CategoryDocumentModel) {
            binding.categoryTitle.setText(t.categoryName)
            // categoryIcon is used as a drawable resource id, resolved against the row's own
            // context.
            binding.categoryImage.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    t.categoryIcon
                )
            )
            binding.root.setOnClickListener {
                // The close callback runs before navigation is requested, so the caller's UI is
                // closed first.
                closeFabListener.invoke()
                activityNavigator.openDocumentNavigation(binding.root.context, Bundle().apply {
                    putString("category", t.categoryName)
                    putString("entity_type", t.entityType)
                    // Only the "others" entity type gets the document_sheet_other entry source
                    // plus the templates navigation graph id in the bundle; every other type gets
                    // just the plain document_sheet entry source and no graph id.
                    if (t.entityType == "others") {
                        putString(
                            "entry_source",
                            "document_sheet_other"
                        )
                        putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                    } else {
                        putString("entry_source", "document_sheet")
                    }
                })
            }
        }
    }
}
