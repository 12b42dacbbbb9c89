/*
 * Shows one document's fields and attachments, creates a new document, or edits an existing one,
 * with the mode and target read from argument strings such as "open_details_type", "entity_type",
 * "entity_id", "document_id" and "document_type_id". loadContent calls setupDetailsView. For
 * "create_document" that loads blank fields only; otherwise it loads the field definitions, and
 * for "show_document" it then loads the stored values and merges the two into the adapter. The
 * edit menu sets isEditing, and from then on the submit button sends an update instead of a
 * create. Attachments live in a FileSelectorFragment found through the host activity. Ids of
 * removed attachments collect in deletedAttachmentIds until an update succeeds.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.core.Result
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentEvent
import com.ixlevio.documents.adapters.DocumentFieldsAdapter
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.documents.DocumentUtils.isPdfFile
import com.ixlevio.documents.viewmodels.DocumentDetailsViewModel
import com.ixlevio.binding.DocumentDetailsBinding
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reportIssue.models.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentDetailsFragment : DocumentBaseFragment() {

    /**
     * Nullable so it can be cleared in onDestroyView; every use goes through ?. so results that
     * arrive after the view is gone leave the views alone.
     */
    private var binding: DocumentDetailsBinding? = null
    private var fieldsAdapter: DocumentFieldsAdapter? = null

    /**
     * Chooses between updateDocument and createDocument on submit, and is passed to the attachment
     * preview; it is set true only by the edit menu item.
     */
    internal var isEditing = false
    /**
     * True while the selector shows up to 50 attachments, false while it shows up to 6; each
     * toggleAttachmentView call flips it.
     */
    private var showAllAttachments = false
    private var selectedAttachments: ArrayList<Attachment>? = null
    /**
     * Field definitions, stored only on the "show_document" path; the edit action merges them with
     * fieldValues again.
     */
    private var fieldsList: List<DocumentDetailsField>? = null
    private var fieldValues: List<DocumentDetailsFieldValues>? = null
    private val viewModel: DocumentDetailsViewModel by viewModels()
    /**
     * Filled by the selector's remove listener and by delete events, sent with an update, and
     * cleared only after an update succeeds.
     */
    private val deletedAttachmentIds = ArrayList<Int>()


    private fun showDeleteConfirmation() {
        ConfirmationDialog(
            requireContext(),
            "",
            getString(R.string.delete_document_message),
            getString(R.string.delete),
            getString(R.string.cancel_text).upperCaseLocale(),
            object : ConfirmationCallback {
                override fun onNegative() {

                }

                override fun onPositive() {
                    deleteDocument()
                }
            })

    }

    /**
     * The submit button is visible only while editing; field loading then chains to value loading
     * when the mode is "show_document".
     */
    private fun loadDocumentDetails(onLoaded: (() -> Unit)?) {
        binding?.submitButton?.applyVisibility(isEditing)
        loadDocumentFields(onLoaded)
    }

    private fun updateDocument() {
        binding?.documentLoader?.container?.show()
        // This first call only validates: null means a toast has already named the empty mandatory
        // field, so the loader is hidden and nothing is sent. The list is built again inside the
        // request.
        if (collectFieldValues() == null) {
            binding?.documentLoader?.container?.hide()
            return
        }
        val attachments = getFileSelectorFragment()?.getAttachments()
        CoroutineScope(Dispatchers.Main).launch {

            // Arguments go to the view model as written: entity_type to itemId, entity_id to
            // entityId, and document_id to documentTypeId.
            val docResult = viewModel.updateDocument(
                itemId = requireArguments().getString("entity_type", ""),
                entityId = requireArguments().getString("entity_id", ""),
                documentTypeId = requireArguments().getString("document_id", ""),
                documentDetailsRequest = DocumentDetailsRequest(
                    documentTypeId = requireArguments().getString("document_type_id", "")?.toInt(),
                    collectFieldValues(),
                    attachments,
                    deletedAttachmentIds.toList()
                )
            )

            // An observer is attached only if the returned result has none, so a result object
            // that is already observed does not get a second handler.
            if (!docResult.hasObservers()) {
                docResult.observe(viewLifecycleOwner) { response ->
                    response.handleUpdateResult()
                }
            }
        }

    }

    /**
     * On success the pending deleted ids are cleared so they are not sent again, and the screen
     * pops back; on error the loader hides and the message is toasted.
     */
    private fun Result<DocumentDetail>.handleUpdateResult() {
        value?.let {
            binding?.documentLoader?.container?.hide()
            deletedAttachmentIds.clear()
            requireActivity().onBackPressed()

        }

        error?.let {
            binding?.documentLoader?.container?.hide()
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Same validate-then-send order as updateDocument, but without deleted attachment ids.
     */
    private fun createDocument() {
        binding?.documentLoader?.container?.show()

        if (collectFieldValues() == null) {
            binding?.documentLoader?.container?.hide()
            return
        }
        val attachments = getFileSelectorFragment()?.getAttachments()
        CoroutineScope(Dispatchers.Main).launch {

            val docResult = viewModel.createDocument(
                owner = requireArguments().getString("entity_type", ""),
                ownerId = requireArguments().getString("entity_id", ""),
                documentDetailsRequest = DocumentDetailsRequest(
                    documentTypeId = requireArguments().getString("document_type_id", "")?.toInt(),
                    collectFieldValues(),
                    attachments
                )
            )
            if (!docResult.hasObservers()) {
                docResult.observe(viewLifecycleOwner) { response ->
                    response.handleCreateResult()
                }
            }
        }
    }

    /**
     * The success toast fills str_s_str with the template name, or an empty string when it is
     * missing, and the saved text. An "others" entity type pops back; any other type opens the
     * per-template list with this fragment's own arguments.
     */
    private fun Result<DocumentDetail>.handleCreateResult() {
        value?.let {
            val message = String.format(
                getString(R.string.str_s_str),
                requireArguments().getString("template_name") ?: "",
                getString(R.string.document_saved)
            )
            ToastUtils.showShortToast(message)
            binding?.documentLoader?.container?.hide()
            if (requireArguments().getString("entity_type") == "others") {
                requireActivity().onBackPressed()
            } else {
                navigateToPerTemplateList()
            }
        }

        error?.let {
            binding?.documentLoader?.container?.hide()
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Runs after the confirmation dialog's positive button. It shows the loader and observes the
     * view model's getDocument result for the arguments' entity and document id.
     */
    private fun deleteDocument() {
        binding?.documentLoader?.container?.show()
        val deleteResult = viewModel.getDocument(
            entityName = requireArguments().getString("entity_type", ""),
            entityId = requireArguments().getString("entity_id", ""),
            documentId = requireArguments().getString("document_id", "")
        )
        if (!deleteResult.hasObservers()) {
            deleteResult.observe(viewLifecycleOwner) { response ->
                response.handleDocumentDetails()
            }
        }
    }

    /**
     * A value pops back to the previous screen; an error hides the loader and toasts the message.
     */
    private fun Result<DocumentDetail>.handleDocumentDetails() {
        value?.let {
            binding?.documentLoader?.container?.hide()
            requireActivity().onBackPressed()
        }

        error?.let {
            binding?.documentLoader?.container?.hide()
            ToastUtils.showShortToast(it.message)
        }

    }

    /**
     * Casts the host to BaseFilePickerActivity, so it requires that activity type; the selector is
     * looked up in this fragment's child manager by the add_document_tag string.
     */
    internal fun getFileSelectorFragment(): FileSelectorFragment? {
        return (requireActivity() as BaseFilePickerActivity)
            .findFileSelector(
                childFragmentManager,
                getString(R.string.add_document_tag)
            )
    }

    private fun loadDocumentFieldValues(onLoaded: (() -> Unit)?) {
        binding?.documentLoader?.container?.show()
        val detailsResult = viewModel.getDocumentForEntity(
            entityName = requireArguments().getString("entity_type", ""),
            entityId = requireArguments().getString("entity_id", ""),
            documentId = requireArguments().getString("document_id", "")
        )
        if (!detailsResult.hasObservers()) {
            detailsResult.observe(viewLifecycleOwner) { response ->
                onDocumentFieldValuesLoaded(onLoaded, response)
            }
        }
    }

    private fun onDocumentFieldValuesLoaded(
        onLoaded: (() -> Unit)?,
        it: Result<DocumentDetail>
    ) {
        // The options menu is enabled only once a stored document has loaded, so create mode never
        // shows edit or delete.
        if (it.value != null) {
         setHasOptionsMenu(true)
        }
        onLoaded?.invoke()
        binding?.documentLoader?.container?.hide()
        // Field values are merged with fieldsList off the view-model's async call; fieldsList was
        // set just before this load on the "show_document" path.
        it.value?.documentFields?.let { it_fieldValues ->
            fieldValues = it_fieldValues
            CoroutineScope(Dispatchers.Main).launch {
                val set = viewModel.createDocumentDetailsFieldsWithValuesAsync(fieldsList, fieldValues).await()
                setupFieldsRecycler(set)
            }
        }

        // Empty list: the heading and "view more" both hide. Fewer than 6: only "view more" hides,
        // because 6 is the collapsed count. For example, 4 attachments hide "view more" and the
        // heading shows the attachments label formatted with 4.
        it.value?.attachments?.let { list ->
            if (list.isEmpty()) {
                binding?.attachmentHeadingTv?.hide()
                binding?.attachmentViewMoreTv?.hide()

            } else if (list.size < 6) {
                binding?.attachmentViewMoreTv?.hide()
            }
            binding?.attachmentHeadingTv?.apply {
                text = String.format(
                    getString(R.string.str_braces),
                    getString(R.string.attachments),
                    list.size
                )
            }
            // Attachment objects are built off the main thread: a uri that isPdfFile reports as
            // PDF gets "pdf", and any other gets "jpg". The list is then handed to
            // DocumentDetailsAttachmentsCoroutine, which runs on the main dispatcher.
            CoroutineScope(Dispatchers.Default).launch {
                val attachments = ArrayList<Attachment>()
                list.forEach {
                    attachments.add(
                        Attachment(
                            it.uri,
                            fileType = if (it.uri.isPdfFile()) "pdf" else "jpg",
                            it.id
                        )
                    )
                }
                withContext(
                    Dispatchers.Main,
                    DocumentDetailsAttachmentsCoroutine(this@DocumentDetailsFragment, attachments)
                )
            }
        }

    }


    /**
     * Fields are requested by the document type id, not the document id.
     */
    private fun loadDocumentFields(onLoaded: (() -> Unit)?) {
        binding?.documentLoader?.container?.show()
        val fieldsResult = viewModel.getDocumentFields(
            documentId= requireArguments().getString("document_type_id", "")
        )
        if (!fieldsResult.hasObservers()) {
            fieldsResult.observe(viewLifecycleOwner) { response ->
                onDocumentFieldsLoaded(onLoaded, response)
            }
        }

    }

    private fun onDocumentFieldsLoaded(
        onLoaded: (() -> Unit)?,
        it: Result<List<DocumentDetailsField>>
    ) {
        // For "show_document" the callback runs here and runs again when the values arrive,
        // because it is passed on to loadDocumentFieldValues.
        onLoaded?.invoke()
        binding?.documentLoader?.container?.hide()
        it.value?.let {
            // "show_document" keeps the definitions and goes on to fetch values; any other mode
            // shows empty fields prepared for creation.
            if (requireArguments().getString("open_details_type") == "show_document") {
                fieldsList = it
                loadDocumentFieldValues(onLoaded)

            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    val set = viewModel.getFieldsForCreateDocumentAsync(it).await()
                    setupFieldsRecycler(set)
                }
            }

        }
    }

    // Returns null after showing a message when a mandatory field is blank
    private fun collectFieldValues(): List<DocumentDetailsFieldsWithValues>? {
        // Keys are field type ids held as strings and parsed with toInt. With no adapter, values
        // is null and an empty list is returned, not null.
        val values = fieldsAdapter?.valueMap
        val fieldsMap = mutableListOf<DocumentDetailsFieldsWithValues>()
        values?.forEach {
            // Only the first mandatory field that is null or blank, in map order, is reported. A
            // non-mandatory value made only of spaces is kept as it is.
            if (it.value.isMandatory == true && (it.value.value.isNullOrBlank())) {
                ToastUtils.showShortToast(
                    String.format(
                        getString(R.string.field_cannot_be_empty),
                        it.value.title
                    )
                )
                return null
            }
            fieldsMap.add(
                DocumentDetailsFieldsWithValues(
                    valueId = it.value.id,
                    value = if (it.value.value?.isEmpty() == true) null else it.value.value,
                    documentFieldTypeId = it.key.toInt()
                )
            )
        }
        return fieldsMap.toList()
    }

    private fun navigateToPerTemplateList(){
        navigateTo(R.id.action_documentDetailsFragment_to_perTemplateDocumentsListFragment, requireArguments())
    }

    private fun previewAttachment(i: Int) {
        // The current attachments are taken from the selector at click time, so the preview
        // matches what is on screen, including edits.
        selectedAttachments = getFileSelectorFragment()?.getAttachments() as ArrayList<Attachment>
        (requireActivity() as? BaseLocoActivity)?.activityNavigator?.openDocumentAttachments(
            selectedAttachments,
            i,
            isEditing,
            requireContext()
        )
    }

    private fun setupFieldsRecycler(fields: List<DocumentDetailsFieldsWithValues>) {
        // A fresh adapter replaces the old one, so any typed values not yet submitted are lost
        // when fields reload.
        binding?.docDetailsRv?.layoutManager = LinearLayoutManager(requireContext())
        fieldsAdapter = DocumentFieldsAdapter(fields)
        binding?.docDetailsRv?.adapter = fieldsAdapter
    }


    /**
     * The caller passes the opposite of the current state: 6 with "view all" when expanded, 50
     * with "view less" when collapsed.
     */
    private fun toggleAttachmentView(numberOfAttachmentsToShow: Int, viewAllAttachment: String) {
        getFileSelectorFragment()?.setMaxAttachmentsToShow(numberOfAttachmentsToShow)
        binding?.attachmentViewMoreTv?.text = viewAllAttachment
        showAllAttachments = !showAllAttachments

    }


    private fun setupDetailsView(onLoaded: (() -> Unit)? = null) {
        setToolbarTitle(requireArguments().getString("template_name"))

        // The category value and heading each show only when their argument is present; the
        // heading text is formatted through str_colon.
        binding?.categoryValueTv?.applyVisibility(requireArguments().getString("entity_value") != null)
        binding?.categoryValueTv?.text = requireArguments().getString("entity_value")
        binding?.categoryHeadingTv?.applyVisibility(requireArguments().getString("entity_heading") != null)
        binding?.categoryHeadingTv?.text =
            String.format(
                getString(R.string.str_colon),
                requireArguments().getString("entity_heading")
            )

        if (requireArguments().getString("open_details_type") == "create_document") {
            binding?.attachmentViewMoreTv?.hide()
            loadDocumentFields(onLoaded)

        } else {
            loadDocumentDetails(onLoaded)
        }
    }

    /**
     * Re-runs the whole setup for the newly selected entity and passes the caller's load callback
     * along.
     */
    override fun onEntitySelected(entityId: String, entity: String, onLoaded: (() -> Unit)?) {
        super.onEntitySelected(entityId, entity, onLoaded)
        setupDetailsView(onLoaded)
    }

    override fun loadContent() {
        setupDetailsView()

        // With camera permission the preview opens at once. Otherwise storage permission is
        // requested, older observers of that result are removed so repeated taps do not stack, and
        // the preview opens once the result emits.
        getFileSelectorFragment()?.setOnImageClickListener { _, _, i ->
            if (PermissionHelper.hasCameraPermission(requireContext()))
                previewAttachment(i)
            else {
                (requireActivity() as? BaseFilePickerActivity)?.requestStoragePermission()
                    ?.let { permissionResult ->
                        permissionResult.removeObservers(this)
                        if (!permissionResult.hasObservers()) {
                            permissionResult.observe(this) {
                                previewAttachment(i)
                            }
                        }
                    }
            }
        }

        // Only attachments that carry an id, meaning stored ones, are recorded for deletion; newly
        // picked files are just dropped.
        getFileSelectorFragment()?.setOnAttachmentRemoveListener {
            it.id?.let { it_attachmentId ->
                deletedAttachmentIds.add(it_attachmentId.toInt())
            }
        }

        binding?.submitButton?.setOnClickListener {
            if (isEditing) {
                updateDocument()
            } else {
                createDocument()
            }


        }

        binding?.attachmentViewMoreTv?.setOnClickListener {
            if (showAllAttachments) {
                toggleAttachmentView(6, getString(R.string.view_all))
            } else {
                toggleAttachmentView(50, getString(R.string.view_less))
            }
        }


    }

    fun getFieldsAdapter(): DocumentFieldsAdapter? {
        return fieldsAdapter
    }

    /**
     * Delete and edit are visible only when the document permissions report writable true; missing
     * permissions hide both.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_document_detail, menu)
        val deleteMenuItem = menu.findItem(R.id.delete)
        val editMenuItem = menu.findItem(R.id.edit)
        deleteMenuItem?.apply {
            isVisible = PermissionsManager.getDocumentPermissions()?.isWritable == true
        }
        editMenuItem?.apply {
            isVisible = PermissionsManager.getDocumentPermissions()?.isWritable == true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Event bus registration is paired with unregistration in onDestroyView, so delete events
        // reach this fragment only while its view exists.
        binding = DocumentDetailsBinding.inflate(inflater)
        registerEventBus()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                showDeleteConfirmation()
            }
            R.id.edit -> {
                // Entering edit mode swaps the adapter's fields for the merged list with
                // additional fields, shows the submit button, shows the heading without a count,
                // and lets the selector edit up to 50 attachments.
                fieldsAdapter?.editable = true
                CoroutineScope(Dispatchers.Main).launch {
                    getFieldsAdapter()?.run { fields = viewModel.createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(fieldsList, fieldValues).await(); notifyDataSetChanged() }
                }
                isEditing = true
                // Invalidating the menu makes onPrepareOptionsMenu run again, which removes the
                // edit item now that isEditing is true.
                requireActivity().invalidateOptionsMenu()
                binding?.submitButton?.applyVisibility(isEditing)
                binding?.attachmentHeadingTv?.show()
                binding?.attachmentHeadingTv?.text = getString(R.string.attachments)
                binding?.attachmentViewMoreTv?.hide()
                val fileSelector = getFileSelectorFragment()
                fileSelector?.setEditable(isEditable = isEditing)
                fileSelector?.setMaxAttachmentsToShow(50)
                fieldsAdapter?.notifyDataSetChanged()
            }
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (isEditing) {
            menu.removeItem(R.id.edit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentEvent) {
        // Only "document_delete_position" events act: the attachment id, if present, is recorded
        // for deletion and the selector drops the entry at the given position.
        if (documentEvent.message == "document_delete_position") {
            (documentEvent.`object` as? DeleteDocumentEventModel)?.attachment?.id?.let { attachment ->
                deletedAttachmentIds.add(attachment.toInt())
            }
            (documentEvent.`object` as? DeleteDocumentEventModel)?.position?.let { pos ->
                getFileSelectorFragment()?.removeAttachment(pos.toInt())
            }
        }


    }

    /**
     * Returns a fixed label for this screen.
     */
    override fun getScreenIdentifier(): String {
        return "Document Details Fragment"
    }

}
