/*
 * Shows the documents for one template and entity as a list, with a header row that opens document
 * creation followed by rows that each open an existing document. Both loadContent (using the
 * entity from the arguments) and onEntitySelected (using the chosen entity) lead to loadDocuments.
 * loadDocuments fills the heading labels from the arguments and observes the view model's LiveData
 * to fill the list. Navigation copies a fixed set of argument keys into a new Bundle.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.TemplateDocumentsListBinding
import com.ixlevio.core.Result
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.adapters.NavigationAdapter
import com.ixlevio.documents.adapters.TemplateAdapter
import com.ixlevio.documents.viewmodels.DocumentsViewModel

class TemplateDocumentsListFragment : DocumentBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every UI update goes through safe calls
     * and does nothing while no view exists.
     */
    private var binding: TemplateDocumentsListBinding? = null
    private val viewModel: DocumentsViewModel by viewModels()

    private val headerAdapter: NavigationAdapter by lazy {
        NavigationAdapter {
            navigateToDetails("create_document", null)
        }
    }

    private val documentsAdapter: TemplateAdapter by lazy {
        TemplateAdapter { documentId ->
            navigateToDetails("show_document", documentId)
        }
    }

    /**
     * The header adapter comes first, so the create row always sits above the document rows.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, documentsAdapter)
    }

    override fun onEntitySelected(
        entityId: String,
        entity: String,
        onComplete: (() -> Unit)?
    ) {
        // The parent handles the selection first; the documents are then reloaded for the chosen
        // entity, and onComplete is passed on to run when data arrives.
        super.onEntitySelected(entityId, entity, onComplete)
        loadDocuments(entityId, entity, onComplete)
    }

    /**
     * bundleKey becomes open_details_type, which tells the details screen whether to create a
     * document or show one.
     */
    private fun navigateToDetails(bundleKey: String, documentId: Int?) {
        val bundle = Bundle().apply {
            putString(
                "document_type_id", requireArguments().getString("document_type_id")
            )
            putString(
                "entity_value", requireArguments().getString("entity_value")
            )
            putString(
                "entity_heading", requireArguments().getString("entity_heading")
            )
            putString(
                "template_name", requireArguments().getString("template_name")
            )
            putString(
                "entity_type", requireArguments().getString("entity_type")
            )
            putString(
                "entity_id", requireArguments().getString("entity_id")
            )
            // For the create path documentId is null, and Kotlin's toString on null stores the
            // string "null".
            putString(
                "document_id", documentId.toString()
            )

            putString(
                "open_details_type",
                bundleKey
            )
        }
        navigateTo(R.id.action_templateDocumentsListFragment_to_documentDetailsFragment, bundle)
    }

    private fun loadDocuments(
        entityId: String,
        entityType: String,
        onComplete: (() -> Unit)?
    ) {
        binding?.documentLoader?.container?.show()
        // The toolbar title comes from the template_name argument.
        val templateTypeId = requireArguments().getString("template_name")
        setToolbarTitle(templateTypeId)

        // The value label is hidden when there is no entity_value argument, so no empty text is
        // shown.
        if (requireArguments().getString("entity_value") == null)
            binding?.categoryValueTv?.hide()
        else {
            binding?.categoryValueTv?.show()
            binding?.categoryValueTv?.text = requireArguments().getString("entity_value")
        }

        if (requireArguments().getString("entity_heading") != null) {
            binding?.categoryHeadingTv?.show()
            // The heading is put into the str_colon format string, with the heading as its
            // argument.
            binding?.categoryHeadingTv?.text =
                String.format(
                    getString(R.string.str_colon),
                    requireArguments().getString("entity_heading")
                )
        } else
            binding?.categoryHeadingTv?.hide()


        val documentsLiveData = viewModel.getTemplateDocuments(
            entityType,
            entityId,
            requireArguments().getString("document_type_id", "")
        )
        val lifecycleOwner = viewLifecycleOwner
        // Attach the observer only when the LiveData has none yet
        if (!documentsLiveData.hasActiveObservers()) {
            documentsLiveData.observe(lifecycleOwner) { result ->
                onComplete?.invoke()
                // Only a non-null value hides the loader and fills the list; otherwise the loader
                // stays visible.
                result.value?.let { documents ->
                    binding?.documentLoader?.container?.hide()
                    binding?.templateDocsRecycler?.layoutManager =
                        LinearLayoutManager(requireContext())
                    // The data and template name are set before the adapter is attached, so the
                    // first layout already shows them.
                    documentsAdapter.updateDocuments(documents)
                    documentsAdapter.updateTemplateName(requireArguments().getString("template_name", ""))
                    binding?.templateDocsRecycler?.adapter = concatAdapter
                }
            }
        }
    }

    override fun loadContent() {
        // The entity comes from the arguments, with null as the default when a key is missing.
        val entityId = requireArguments().getString("entity_id", null)
        val entityType = requireArguments().getString("entity_type", null)
        loadDocuments(entityId, entityType, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root view is returned for the fragment to attach.
        binding = TemplateDocumentsListBinding.inflate(inflater)
        return binding?.root
    }

    override fun getScreenIdentifier(): String = "Template Documents List Fragment"

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view's references, since the fragment can
        // outlive its view.
        binding = null
    }
}
