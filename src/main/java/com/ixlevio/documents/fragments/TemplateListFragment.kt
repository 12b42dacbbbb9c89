/*
 * Shows the document templates for one entity and sends a tap on a template either to creating a
 * document or to that template's existing documents. Arguments read in loadContent, or an entity
 * passed to onEntitySelected, go through bindHeader, which fills the value and heading labels and
 * then calls loadTemplates. loadTemplates observes the view model's LiveData and builds a list
 * adapter whose click handler picks the destination. The "entry_source" argument decides how
 * navigation happens: "vehicle_details_to_per_template" opens a separate document flow through
 * activityNavigator, and any other value navigates inside this fragment's own graph.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.DocumentTemplateListBinding
import com.ixlevio.core.Result
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.adapters.TemplateAdapter2
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.viewmodels.TemplatesViewModel
import javax.inject.Inject

class TemplateListFragment : DocumentBaseFragment() {
    private var binding: DocumentTemplateListBinding? = null

    @Inject
    lateinit var activityNavigator: IntentNavigator
    private val viewModel: TemplatesViewModel by viewModels()
    private fun getTemplatesViewModel() : TemplatesViewModel {


        return viewModel }

    init {
        // Injection runs at construction, so activityNavigator is set before any lifecycle
        // callback can navigate.
        AppComponentHolder.getInstance().getAppComponent().inject2(this)
    }




    private fun loadTemplates(
        entityId : String,
        entityValue: String?,
        heading: String?,
        entityType: String,
        onLoaded: (() -> Unit)?,
    ){


        binding?.documentLoader?.container?.show()

        val liveData =
            getTemplatesViewModel().getTemplates(entityType, entityId)
        val owner = viewLifecycleOwner

        // If the returned LiveData already has an active observer, this call adds no second one,
        // so the onLoaded passed here is never invoked by it.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(
                owner
            ) { result: Result<List<Template>> ->

                onLoaded?.invoke()
                // onLoaded runs before this check, so the caller is notified even for a null
                // value; in that case the loader stays visible and the list is left unchanged.
                val list = result.value ?: return@observe
                binding?.documentLoader?.container?.hide()

                // A new layout manager and adapter are set on each emission, and the click handler
                // captures this emission's list and the entity arguments of this call.
                binding?.templatesList?.layoutManager = LinearLayoutManager(requireContext())
                binding?.templatesList?.adapter =
                    TemplateAdapter2(list) { position ->
                        val template = list[position]

                        // A template with documentCount 0 opens document creation; one with 3
                        // opens the list of that template's documents.
                        if (template.documentCount==0) {
                            navigateToCreateDocument(entityType,entityId, entityValue, heading,template.id.toString(), template.documentName.toString())
                        } else {
                            navigateToPerTemplateDocuments(entityType,entityId, entityValue, heading,template.id.toString(), template.documentName.toString())
                        }
                    }
            }
        }
    }


    private fun navigateToCreateDocument(
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ) {
        // requireArguments throws if the fragment was created without arguments.
        val source = requireArguments().getString("entry_source")

        if (source == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                buildArguments(entityType,entityId, entityValue, entityHeading, documentTypeId, templateName).apply {
                    // In the external flow the entry source is replaced and the nav graph resource
                    // is passed along, so the opened flow starts in create mode for this template.
                    putString("entry_source", "vehicle_details_to_doc_details")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                    putString("open_details_type", "create_document")
                })
        }

        else{
            navigateTo(
                R.id.action_templateListFragment_to_documentDetailsFragment,
                buildArguments(entityType,entityId, entityValue, entityHeading, documentTypeId, templateName).apply {
                    putString("open_details_type", "create_document")
                }
            )
        }
    }

    private fun navigateToPerTemplateDocuments(
        entityType: String,
        entityId: String,
        entityName: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ) {
        val source = requireArguments().getString("entry_source")

        if (source == "vehicle_details_to_per_template") {
            activityNavigator.openDocumentNavigation(
                requireContext(),
                buildArguments(entityType,entityId, entityName, entityHeading, documentTypeId, templateName).apply {
                    // Unlike the create path, this keeps the same entry source and adds no
                    // open_details_type, so the opened flow shows the template's documents.
                    putString("entry_source", "vehicle_details_to_per_template")
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                }
            )        } else {
            navigateTo(
                R.id.action_templateListFragment_to_perTemplateDocumentsListFragment,
                buildArguments(entityType,entityId, entityName, entityHeading, documentTypeId, templateName)
            )
        }
    }

    /**
     * Both destinations read these keys; a null entityValue or entityHeading is stored as null
     * rather than omitted.
     */
    private fun buildArguments(
        entityType: String,
        entityId: String,
        entityValue: String?,
        entityHeading: String?,
        documentTypeId: String,
        templateName: String
    ): Bundle = Bundle().apply {
            putString("entity_type", entityType)
            putString("entity_id", entityId)
            putString("entity_value", entityValue)
            putString("entity_heading", entityHeading)
            putString("document_type_id", documentTypeId)
            putString("template_name", templateName)


    }
    private fun bindHeader(
        entityId:String,
        entityValue: String?,
        heading: String?,
        entityType: String,
        onLoaded: (() -> Unit)? = null
    ) {
        // Each label is hidden when its value is null, so a reused view never shows a previous
        // entity's text.
        if (entityValue == null)
            binding?.categoryValue?.hide()
        else {
            binding?.categoryValue?.show()
            binding?.categoryValue?.text = entityValue
        }
        if (heading == null)
            binding?.categoryHeading?.hide()
        else {
            binding?.categoryHeading?.show()
            // The colon string resource is used as a format pattern, with the heading as its only
            // argument.
            val colon = getString(R.string.str_colon)
            binding?.categoryHeading?.text = String.format(colon, heading)
        }
        loadTemplates(entityId,entityValue, heading, entityType, onLoaded)

    }


    override fun onEntitySelected(entityId: String, entity: String, onLoaded: (() -> Unit)?) {
        super.onEntitySelected(entityId, entity, onLoaded)
        // Passing null value and heading hides both labels and only reloads the templates for the
        // new entity.
        bindHeader(entityId, null, null, entity, onLoaded)
    }

    override fun loadContent() {

            // For "others" loadTemplates runs here, then runs again through bindHeader below,
            // which also hides or fills the labels.
            if (requireArguments().getString("entity_type") == "others")
            {

                // A missing entity_id or entity_type falls back to an empty string.
                loadTemplates(requireArguments().getString("entity_id","")
                    , null, null, requireArguments().getString("entity_type",""),
                    null
                )
            }

            bindHeader(
              requireArguments().getString("entity_id","")
              , requireArguments().getString("entity_value"),requireArguments().getString("entity_heading"), requireArguments().getString("entity_type","")
            )


    }
    fun navigateBack() {
        // "add_new_entity" pops back to documentSearchFragment and keeps it; "driver_profile" and
        // "document_sheet_other" finish the host activity; any other value, including no
        // arguments, pops one entry.
        val source = arguments?.getString("entry_source", "")

        when (source) {
            "add_new_entity" -> {
                findNavController().popBackStack(R.id.documentSearchFragment, false)
            }

            "driver_profile", "document_sheet_other" -> {
                requireActivity().finish()
            }
            else -> {
                findNavController().popBackStack()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DocumentTemplateListBinding.inflate(inflater)
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed views; the null-safe calls elsewhere then do
        // nothing until the next onCreateView.
        binding = null
    }


    override fun getScreenIdentifier(): String = "Document Template List Fragment"
}
