/*
 * Drives a form for applying for a FASTag. It fills a vehicle-type spinner, suggests vehicle
 * numbers, shows picked RC images in a grid, and checks the vehicle number, vehicle type, address
 * and attachments before submitting. initialize must run before anything else: it injects
 * services, registers with EventBus and binds the views, and release undoes the binding and the
 * registration. On submit, the bitmaps go to imageUploader, whose callback submitApplication
 * builds the address, stores a typed address in SharedPrefs and posts the application for
 * fastagId. Results arrive as FastagManagerNotifier events off the main thread and are passed to
 * mainHandler, which hides the progress bar and shows a toast.
 */
package com.ixlevio.fuel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.ActivityTracker;
import com.ixlevio.common.manager.data.FasTagDataManager;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.initialiser.AppInitialiser;
import com.ixlevio.initialiser.DataFetcher;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.core.ui.ToastUtils;
import com.ixlevio.fastag.FastagHttpApiService;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.initlializer.notify.FastagManagerNotifier;
import com.ixlevio.reports.adapter.Vehicle2;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyFastagController {
    /**
     * Preference key for the last typed dispatch address; the stored value is later used as the
     * label of the saved-address checkbox.
     */
    private static final String DISPATCH_ADDRESS = "dispatch_address";

    @BindView(R.id.spinner_fastag_tag)
    AppCompatSpinner spinnerFastagTag;
    @BindView(R.id.add_fastag)
    Button addFastag;
    @BindView(R.id.et_house_no)
    LocoTextInputEditText etHouseNumber;
    @BindView(R.id.et_area)
    LocoTextInputEditText etArea;
    @BindView(R.id.et_city)
    LocoTextInputEditText etCity;
    @BindView(R.id.et_state)
    LocoTextInputEditText etState;
    @BindView(R.id.et_pincode)
    LocoTextInputEditText etPinCode;
    @BindView(R.id.attachment_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.vehicle_number)
    AutoCompleteTextView atvVehicleNumber;
    @BindView(R.id.cb_last_saved_address)
    AppCompatCheckBox cbLastSavedAddress;
    @BindView(R.id.input_house_no)
    LocoTextInputLayout inputHouseNo;
    @BindView(R.id.input_area)
    LocoTextInputLayout inputArea;
    @BindView(R.id.input_city)
    LocoTextInputLayout inputCity;
    @BindView(R.id.input_pincode)
    LocoTextInputLayout inputPincode;
    @BindView(R.id.input_state)
    LocoTextInputLayout inputState;
    @BindView(R.id.know_vehicle_type)
    TextView knowVehicleType;
    @BindView(com.boxbash.R.id.progress_bar)
    ProgressBar progressBar;

    private View rootView;
    private Context context;
    private GalleryPickListener listener;
    private DocumentImageAdapter attachmentAdapter;
    private SpinnerItemAdapter spinnerAdapter;
    private FragmentManager fragmentManager;
    private SharedPrefs prefs = SharedPrefs.getInstance();
    /**
     * Picked images. The list is handed to DocumentImageAdapter in setupAttachmentList, and
     * addAttachment appends here and then calls notifyDataSetChanged.
     */
    private List<PurchaseItem> attachments = new ArrayList<>();
    private Unbinder unbinder;

    @Inject
    FastagHttpApiService apiService;

    @Inject
    ActivityTracker imageUploader;

    /**
     * Id of the FASTag being applied for. It may be null or empty, and a "fastag_id_changed" event
     * replaces it, so later posts use the new id.
     */
    private String fastagId;
    /**
     * Set to true after a post and set back to false by the success or failure event; while it is
     * true, submitApplication sends nothing.
     */
    private boolean applicationInProgress = false;

    /**
     * Main-thread handler that moves event results from EventBus's background delivery onto the UI
     * thread.
     */
    @Inject
    Handler mainHandler;
    @Inject
    @Named("background")
    Handler backgroundHandler;

    /**
     * Only stores its arguments. Nothing is injected, bound or registered until initialize is
     * called.
     */
    public ApplyFastagController(View rootView, FragmentManager fragmentManager, String fastagId, GalleryPickListener listener) {
        this.rootView = rootView;
        context = rootView.getContext();
        this.fragmentManager = fragmentManager;
        this.fastagId = fastagId;
        this.listener = listener;
    }

    /**
     * Position 0 holds the "please select" prompt, which onAddFastagClicked treats as no choice.
     */
    private void setupSpinner() {

        spinnerAdapter = new SpinnerItemAdapter(context,
                R.layout.spinner_view, buildVehicleTypes());

        spinnerFastagTag.setAdapter(spinnerAdapter);
    }

    /**
     * Builds 15 entries whose ids 0 to 14 match their positions. The id of the selected entry is
     * what submitApplication sends as the vehicle type.
     */
    private List<SpinnerItem> buildVehicleTypes() {
        List<SpinnerItem> vehicleType = new ArrayList<>();
        vehicleType.add(new SpinnerItem(0,
                context.getString(R.string.please_select_vehicle_type)));
        vehicleType.add(new SpinnerItem(1,
                context.getString(R.string.car_jeep_van)));
        vehicleType.add(new SpinnerItem(2,
                context.getString(R.string.light_comm_vehicle_2_axle)));
        vehicleType.add(new SpinnerItem(3,
                context.getString(R.string.bus_2_axle)));
        vehicleType.add(new SpinnerItem(4,
                context.getString(R.string.bus_3_axle)));
        vehicleType.add(new SpinnerItem(5,
                context.getString(R.string.mini_bus)));
        vehicleType.add(new SpinnerItem(6,
                context.getString(R.string.truck_2_axle)));
        vehicleType.add(new SpinnerItem(7,
                context.getString(R.string.truck_3_axle)));
        vehicleType.add(new SpinnerItem(8,
                context.getString(R.string.truck_4_axle)));
        vehicleType.add(new SpinnerItem(9,
                context.getString(R.string.truck_5_axle)));
        vehicleType.add(new SpinnerItem(10,
                context.getString(R.string.truck_6_axle)));
        vehicleType.add(new SpinnerItem(11,
                context.getString(R.string.truck_multi_axle)));
        vehicleType.add(new SpinnerItem(12,
                context.getString(R.string.earth_moving_machinery)));
        vehicleType.add(new SpinnerItem(13,
                context.getString(R.string.heavy_construction_machinery)));
        vehicleType.add(new SpinnerItem(14,
                context.getString(R.string.tata_ace_or_similar)));
        return vehicleType;
    }

    private void setupAttachmentList() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        attachmentAdapter = new DocumentImageAdapter(attachments, fragmentManager, listener);
        recyclerView.setAdapter(attachmentAdapter);
    }

    private void setupVehicleNumbers() {

        // Suggestions are attached only when the vehicle data manager is initialised; otherwise
        // the field takes free text with no dropdown.
        if (VehicleFragmentDataManager.Companion.getInstance().isInitialised()) {
            ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.spinner_view, VehicleFragmentDataManager.Companion.getInstance().getVehicleNumbers());
            atvVehicleNumber.setAdapter(adapter);
        }
    }

    /**
     * Logs the analytics event, then opens a fixed help page through IntentNavigator.
     */
    private void onKnowVehicleClicked(View view) {
        AnalyticsLogger.logEvent("Fastag_Apply_Know_Veh");
        IntentNavigator.openChromeTab(context, false, "https://fleet-portal.example/fastag", null);
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. The address
     * is checked only when the saved address isn't ticked. Once every check passes, the progress
     * bar stays visible until a result event hides it.
     */
    private void onAddFastagClicked(View view) {
        AnalyticsLogger.logEvent("Fastag_Apply_Add");
        if (TextUtils.isEmpty(atvVehicleNumber.getText().toString())) {
            ToastUtils.showToastRes(R.string.please_enter_vehicle_number);
        } else if (spinnerFastagTag.getSelectedItemPosition() == 0) {
            ToastUtils.showToastRes(R.string.please_select_vehicle_type);
        } else if (!cbLastSavedAddress.isChecked() && firstMissingAddressError() != 0) {
            ToastUtils.showToastRes(firstMissingAddressError());
        } else if (attachments.size() == 1) {
            ToastUtils.showToastRes(R.string.please_attach_rc_images);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            List<Bitmap> bitmapList = new ArrayList<>();
            for (PurchaseItem item : attachments) {
                // Only items of view type 1 are cast to BitmapItem and uploaded; all other items
                // are skipped.
                if (item.getViewType() == 1) {
                    bitmapList.add(((BitmapItem) item).getBitmap());
                }
            }
            // submitApplication is the callback and receives the list of uploaded image URLs.
            imageUploader.uploadImages(bitmapList, this::submitApplication);
        }
    }

    /**
     * Returns the string resource for the first empty field, checking house number, area, city and
     * state in that order, or 0 when all four are filled; the pin code isn't checked. Example:
     * with area and city both empty, it returns R.string.please_enter_area.
     */
    private int firstMissingAddressError() {
        if (TextUtils.isEmpty(etHouseNumber.getText())) {
            return R.string.enter_house_no;
        } else if (TextUtils.isEmpty(etArea.getText())) {
            return R.string.please_enter_area;
        } else if (TextUtils.isEmpty(etCity.getText())) {
            return R.string.please_enter_city;
        } else if (TextUtils.isEmpty(etState.getText())) {
            return R.string.please_enter_state;
        }
        return 0;
    }

    /**
     * When ticked, the checkbox's label holds the stored address, so its text is sent as the
     * address. A typed address overwrites the stored one before the request is built.
     */
    private void submitApplication(List<String> urls) {
        String address = cbLastSavedAddress.isChecked() ?
                cbLastSavedAddress.getText().toString() : buildAddress();

        if (!cbLastSavedAddress.isChecked()) {
            saveAddress(address);
        }

        SendFastagApplication sendFastagApplication = new SendFastagApplication(atvVehicleNumber.getText().toString(),
                ((SpinnerItem) spinnerFastagTag.getSelectedItem()).getId(),
                urls, address);
        // Blocks a second post while an earlier one has had no result event. A repeated upload
        // callback still builds a request but doesn't send it.
        if (!applicationInProgress) {
            apiService.postFastagApplication(fastagId, sendFastagApplication);
            applicationInProgress = true;
        }
    }

    /**
     * Returns the result of prefs.putString; submitApplication ignores it.
     */
    private boolean saveAddress(String address) {
        return prefs.putString(DISPATCH_ADDRESS, address);

    }

    /**
     * Joins house, area, city and state with ", " and appends the pin code only when it is
     * non-empty. Example: "12", "Park Road", "Pune", "MH" gives "12, Park Road, Pune, MH"; a pin
     * of "411001" then adds ", 411001".
     */
    private String buildAddress() {
        String address = etHouseNumber.getText().toString() + ", "
                + etArea.getText().toString() + ", "
                + etCity.getText().toString() + ", "
                + etState.getText().toString();

        if (!etPinCode.getText().toString().isEmpty()) {
            address = address + ", " + etPinCode.getText().toString();
        }
        return address;
    }

    /**
     * In BACKGROUND mode, EventBus delivers an event posted from the main thread on a background
     * thread, so this method touches no views. A failed bulk request triggers a data refetch.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBulkRequestEvents(FastagManagerNotifier fastagManagerNotifier) {
        switch (fastagManagerNotifier.getMessage()) {
            case "bulk_request_unsuccessful":
                DataFetcher.getInstance().fetch();
                break;
            case "fastag_id_changed":
                // For this message, the event's object is cast to FasTag, and its unique id
                // becomes the id used by later posts.
                final FasTag fastag = (FasTag) fastagManagerNotifier.getObject();
                fastagId = fastag.getUniqueId();
                break;
        }
    }

    /**
     * Also receives every FastagManagerNotifier. EventBus calls both subscriber methods for each
     * event, and each one ignores the messages the other handles.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFastagevents(FastagManagerNotifier fastagManagerNotifier) {
        switch (fastagManagerNotifier.getMessage()) {
            case "fastag_application_sent_failure":
                // The flag is cleared before the UI update, so the user can submit again after a
                // failure.
                applicationInProgress = false;
                // The progress bar and toast must be changed on the main thread, hence the post.
                mainHandler.post(() -> showFailure(fastagManagerNotifier));
                break;
            case "fastag_application_sent_success":
                applicationInProgress = false;
                mainHandler.post(this::showSuccess);
                // Refreshes the app's data after a successful application.
                DataFetcher.getInstance().fetch();
                break;
        }
    }

    private void showSuccess() {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showShortToast(context.getString(R.string.fastag_application_sent_success));
    }

    /**
     * A failure event carries its message as a String object, which is shown as it is.
     */
    private void showFailure(FastagManagerNotifier fastagManagerNotifier) {
        progressBar.setVisibility(View.GONE);
        ToastUtils.showShortToast((String) fastagManagerNotifier.getObject());
    }

    /**
     * The order matters. Injection supplies apiService, which loadExistingFastag uses. The views
     * must be bound before the setup methods touch them. setupAttachmentList creates
     * attachmentAdapter, which addAttachment needs.
     */
    public void initialize() {
        AppComponentHolder.getInstance().getAppInjector().injectApplyFastagController(this);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        setupVehicleNumbers();
        setupAttachmentList();
        setupSpinner();
        // The saved-address checkbox and the existing-tag data are set up only once the app is
        // initialised; otherwise the checkbox gets no listener or label here.
        if (AppInitialiser.getInstance().isInitialised()) {
            loadExistingFastag();
        }

        knowVehicleType.setOnClickListener((view) -> onKnowVehicleClicked(view));
        addFastag.setOnClickListener((view) -> onAddFastagClicked(view));
    }

    /**
     * Prefills the vehicle number for any non-empty id. A bulk request for the assigned vehicle's
     * number is sent only when the id contains "fastag_" and both the tag and its vehicle are
     * found; its outcome comes back as a bulk-request event.
     */
    private void loadExistingFastag() {
        setupAddressCheckbox();

        if (!TextUtils.isEmpty(fastagId)) {
            prefillVehicleNumber();
        }
        if (!TextUtils.isEmpty(fastagId) && fastagId.contains("fastag_")) {
            FasTag fasTag = FasTagDataManager.getInstance().getItemFromId(fastagId);
            if (fasTag != null) {
                if (VehicleFragmentDataManager.Companion.getInstance().getVehicleById(fasTag.getAssignedTo()) != null) {
                    String number = VehicleFragmentDataManager.Companion.getInstance().getVehicleById(fasTag.getAssignedTo()).getVehicleNumber();
                    // Wraps the single number in a modifiable list for sendBulkRequest.
                    List<String> data = new ArrayList<>(Collections.singletonList(number));
                    apiService.sendBulkRequest(data);
                }
            }
        }
    }

    /**
     * Shows the checkbox, labelled with the stored address, only when an address is stored.
     * Ticking it hides all five address inputs and unticking shows them again; onAddFastagClicked
     * reads the same checked state to skip the address checks.
     */
    private void setupAddressCheckbox() {
        final String dispatchAddress = getDispatchAddress();
        if (!prefs.getString(DISPATCH_ADDRESS, "").isEmpty()) {
            cbLastSavedAddress.setVisibility(View.VISIBLE);
            cbLastSavedAddress.setText(dispatchAddress);
        } else {
            cbLastSavedAddress.setVisibility(View.GONE);
        }
        cbLastSavedAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsLogger.logEvent("Fastag_apply_detail_address_checkbox");
                if (isChecked) {
                    inputHouseNo.setVisibility(View.GONE);
                    inputArea.setVisibility(View.GONE);
                    inputCity.setVisibility(View.GONE);
                    inputState.setVisibility(View.GONE);
                    inputPincode.setVisibility(View.GONE);
                } else {
                    inputHouseNo.setVisibility(View.VISIBLE);
                    inputArea.setVisibility(View.VISIBLE);
                    inputCity.setVisibility(View.VISIBLE);
                    inputState.setVisibility(View.VISIBLE);
                    inputPincode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private String getDispatchAddress() {
        return prefs.getString(DISPATCH_ADDRESS, "");
    }

    /**
     * Looks up the tag and then its assigned vehicle; if either is missing, the field is left
     * unchanged.
     */
    private void prefillVehicleNumber() {
        FasTag fasTag = FasTagDataManager.getInstance().getItemFromId(fastagId);
        if (fasTag != null) {
            Vehicle2 vehicle = VehicleFragmentDataManager.Companion.getInstance().getVehicleById(fasTag.getAssignedTo());
            if (vehicle != null) {
                String vehicleNumber = vehicle.getVehicleNumber();
                atvVehicleNumber.setText(vehicleNumber);
                // Moves the cursor to the end of the text. setText can open the suggestion
                // dropdown, and dismissDropDown closes it.
                atvVehicleNumber.setSelection(vehicleNumber.length());
                atvVehicleNumber.dismissDropDown();
            }
        }
    }

    /**
     * Wraps a picked bitmap, appends it and redraws the whole grid. attachmentAdapter must already
     * exist, so initialize must have run first.
     */
    public void addAttachment(Bitmap result) {
        BitmapItem item = new BitmapItem();
        item.setBitmap(result);
        attachments.add(item);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Unbinding sets every bound view field back to null, and unregistering stops event delivery.
     * After this call the controller must not be used for view work.
     */
    public void release() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
