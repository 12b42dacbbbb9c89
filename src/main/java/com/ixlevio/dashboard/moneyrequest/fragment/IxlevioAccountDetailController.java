/*
 * Drives a view that loads a set of account details and shows them. The user can copy each value
 * or all of them, and the combined text goes to a listener for sharing. The constructor binds the
 * views, registers with the default EventBus, reports itself to the dashboard event listener,
 * starts the fetch when loadType is 0, and shows the loader. The reply arrives as a DashboardEvent
 * on the main thread, and onDetailRecevied then stores the details, swaps the loader for the form,
 * fills the fields and wires the clicks. The bind methods build detailsText, which copy-all and
 * share read, and destroy must run to leave the bus.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.callback.ResponseListener;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.ClipboardUtils;
import com.ixlevio.core.ui.StringUtils;
import com.ixlevio.core.ui.ToastUtils;
import com.ixlevio.dashboard.model.IxlevioDetails;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IxlevioAccountDetailController {
    @BindView(R.id.accountDetailsLl)
    LinearLayout accountDetailLayout;
    @BindView(R.id.progressLoader)
    ProgressBar progressLoader;


    @BindView(R.id.account_name_title)
    TextView accountNameTitle;

    @BindView(R.id.account_name)
    TextView accountName;

    @BindView(R.id.copyAccountNameIv)
    ImageView accountNameLink;

    @BindView(R.id.account_type_title)
    TextView accountTypeTitle;

    @BindView(R.id.account_type)
    TextView accountType;

    @BindView(R.id.copyAccountTypeIv)
    ImageView accountTypeLink;

    @BindView(R.id.account_number_title)
    TextView accountNumberTitle;

    @BindView(R.id.account_number)
    TextView accountNumber;

    @BindView(R.id.copyAccountNumberIv)
    ImageView accountNumberLink;

    @BindView(R.id.bank_name_title)
    TextView bank_nameTitle;

    @BindView(R.id.bank_name)
    TextView bankName;

    @BindView(R.id.copyBankNameIv)
    ImageView bankNameLink;

    @BindView(R.id.bank_ifsc_code_title)
    TextView ifscCodeTitle;

    @BindView(R.id.ifsc_code)
    TextView ifscCode;

    @BindView(R.id.copyIfscCodeIv)
    ImageView ifscCodeLink;

    @BindView(R.id.shareTv)
    TextView shareButton;

    @BindView(R.id.button_cancel_ll)
    LinearLayout cancelButtonLayout;

    @BindView(R.id.button_add_money_ll)
    LinearLayout copyAllLayout;

    @BindView(R.id.copyAllTv)
    TextView copyAllTv;

    @BindView(R.id.fuel_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.info)
    LinearLayout info;

    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    @BindView(R.id.form)
    ConstraintLayout form;

    /**
     * fetchDetails reads this field, and the constructor calls fetchDetails right after
     * onAccountDetail(this), so when loadType is 0 the field must already be set by then.
     */
    @Inject
    FastagPaymentRepository dashboardHttpService;

    @Inject
    Handler handler;

    private LoadMoneyRequestFragment loadMoneyRequestFragment = new LoadMoneyRequestFragment();

    private IxlevioDetails details;
    /**
     * Receives detailsText when the share button is tapped.
     */
    private ResponseListener<String> responseListener;
    /**
     * Only 0 starts a request in fetchDetails; any other value leaves the loader showing until a
     * matching event arrives from elsewhere.
     */
    private int loadType;
    /**
     * Starts empty and grows by one line per non-blank field bound: with a title view reading T
     * and a value V it appends "T : V\n". Copy-all and share use it as is.
     */
    private String detailsText = "";

    private Context context;

    /**
     * ButterKnife.bind must come first because showLoading and the later bind methods touch the
     * bound views. Registering on the bus before fetchDetails puts the subscriber in place before
     * the request goes out.
     */
    public IxlevioAccountDetailController(View view,
                                          ResponseListener<String> responseListener, int loadType) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        this.responseListener = responseListener;
        this.loadType = loadType;
        context = view.getContext();
        AppComponentHolder.getInstance().getDashboardEventListener().onAccountDetail(this);
        fetchDetails();
        showLoading();
    }


    /**
     * Each copy icon carries its own value as its tag, so one shared listener can read the text
     * back from whichever view was clicked. This reads details, so it may run only after
     * onDetailRecevied has set it.
     */
    private void setupClickListeners() {
        accountNameLink.setTag(details.getAccountName());
        accountTypeLink.setTag(details.getAccountType());
        bankNameLink.setTag(details.getBankName());
        ifscCodeLink.setTag(details.getIfscCode());
        accountNumberLink.setTag(details.getAccountNumber());

        copyAllTv.setTag("All details");

        accountNameLink.setOnClickListener(copyClickListener);
        accountTypeLink.setOnClickListener(copyClickListener);
        bankNameLink.setOnClickListener(copyClickListener);
        ifscCodeLink.setOnClickListener(copyClickListener);
        accountNumberLink.setOnClickListener(copyClickListener);

        copyAllTv.setOnClickListener(copyAllClickListener);

        shareButton.setOnClickListener(shareClickListener);
    }

    private String getDetailsText() {
        return detailsText;
    }

    /**
     * Hides the details list and the form while the loader shows; showDetails reverses exactly
     * these three views.
     */
    private void showLoading() {
        progressLoader.setVisibility(View.VISIBLE);
        accountDetailLayout.setVisibility(View.GONE);
        form.setVisibility(View.GONE);
    }

    // The result arrives as an event handled in onDetailRecevied.
    private void fetchDetails() {
        if (loadType == 0) {
            dashboardHttpService.fetchIxlevioDetails(0);
        }
    }

    private void showDetails() {
        progressLoader.setVisibility(View.GONE);
        accountDetailLayout.setVisibility(View.VISIBLE);
        form.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener copyClickListener = view -> {
            onCopyClicked(view);
    };

    /**
     * A view with no tag copies an empty string. The view id goes to analytics so the copied field
     * can be told apart.
     */
    private void onCopyClicked(View view) {
            ToastUtils.showToastRes(R.string.text_copied);
            String s = view.getTag() == null ? "" : view.getTag().toString();
            ClipboardUtils.copyToClipboard(context, s);
            AnalyticsLogger.logAccountCopy(view.getId());
    }

    private View.OnClickListener copyAllClickListener = view -> {
        onCopyAllClicked(view);
    };

    /**
     * Copies the accumulated detailsText, which is still empty if no field has been bound.
     */
    private void onCopyAllClicked(View view) {
        AnalyticsLogger.logEvent("Fuel_Load_Money_Acc_Copy_All");
            ToastUtils.showToastRes(R.string.all_text_copied);
            ClipboardUtils.copyToClipboard(context, getDetailsText());
    }

    private View.OnClickListener shareClickListener = view -> {
        onShareClicked(view);
    };

    /**
     * Hands detailsText to the listener given in the constructor, which decides what to do with
     * it.
     */
    private void onShareClicked(View view) {
        AnalyticsLogger.logEvent("Fuel_Load_Money_Acc_Share");
            responseListener.onResponse(getDetailsText());
    }

    /**
     * A blank value per StringUtils.isBlank hides the copy icon and title and adds nothing to
     * detailsText. The value TextView keeps its visibility and any earlier text.
     */
    private void bindAccountName(String accountNameStr) {
        if (StringUtils.isBlank(accountNameStr)) {
            accountNameLink.setVisibility(View.GONE);
            accountNameTitle.setVisibility(View.GONE);
        } else {
            accountNameLink.setVisibility(View.VISIBLE);
            accountNameTitle.setVisibility(View.VISIBLE);
            accountName.setText(accountNameStr);
            detailsText += accountNameTitle.getText().toString() + " : "
                    + accountNameStr + "\n";
        }
    }

    /**
     * Same show-or-hide rule as bindAccountName, for the account number row.
     */
    private void bindAccountNumber(String accountNumberStr) {
        if (StringUtils.isBlank(accountNumberStr)) {
            accountNumberLink.setVisibility(View.GONE);
            accountNumberTitle.setVisibility(View.GONE);
        } else {
            accountNumberLink.setVisibility(View.VISIBLE);
            accountNumberTitle.setVisibility(View.VISIBLE);
            accountNumber.setText(accountNumberStr);
            detailsText += accountNumberTitle.getText().toString() + " : "
                    + accountNumberStr + "\n";
        }
    }

    /**
     * Same show-or-hide rule as bindAccountName, for the account type row.
     */
    private void bindAccountType(String accountTypeStr) {
        if (StringUtils.isBlank(accountTypeStr)) {
            accountTypeLink.setVisibility(View.GONE);
            accountTypeTitle.setVisibility(View.GONE);
        } else {
            accountTypeLink.setVisibility(View.VISIBLE);
            accountTypeTitle.setVisibility(View.VISIBLE);
            accountType.setText(accountTypeStr);
            detailsText += accountTypeTitle.getText().toString() + " : "
                    + accountTypeStr + "\n";
        }
    }

    /**
     * Same show-or-hide rule as bindAccountName, for the bank name row.
     */
    private void bindBankName(String bankNameStr) {
        if (StringUtils.isBlank(bankNameStr)) {
            bankNameLink.setVisibility(View.GONE);
            bank_nameTitle.setVisibility(View.GONE);
        } else {
            bankNameLink.setVisibility(View.VISIBLE);
            bank_nameTitle.setVisibility(View.VISIBLE);
            bankName.setText(bankNameStr);
            detailsText += bank_nameTitle.getText().toString() + " : "
                    + bankNameStr + "\n";
        }
    }

    /**
     * The order of the bind calls fixes the line order of detailsText: name, type, number, bank
     * name, then ifsc code.
     */
    private void populateViews() {
        shareButton.setText(context.getString(R.string.share));
        shareButton.setTextColor(context.getResources().getColor(R.color.textlink_blue));
        copyAllTv.setText(context.getString(R.string.copy_all_caps));
        copyAllTv.setTextColor(context.getResources().getColor(R.color.textlink_blue));
        buttonLayout.setBackgroundColor(context.getResources().getColor(R.color.greybg));

        bindAccountName(details.getAccountName());
        bindAccountType(details.getAccountType());
        bindAccountNumber(details.getAccountNumber());
        bindBankName(details.getBankName());
        bindIfscCode(details.getIfscCode());
    }

    /**
     * Same show-or-hide rule as bindAccountName, for the ifsc code row; it adds the last line of
     * detailsText.
     */
    private void bindIfscCode(String ifscCodeStr) {
        if (StringUtils.isBlank(ifscCodeStr)) {
            ifscCodeLink.setVisibility(View.GONE);
            ifscCodeTitle.setVisibility(View.GONE);
        } else {
            ifscCodeLink.setVisibility(View.VISIBLE);
            ifscCodeTitle.setVisibility(View.VISIBLE);
            ifscCode.setText(ifscCodeStr);
            detailsText += ifscCodeTitle.getText().toString() + " : "
                    + ifscCodeStr + "\n";
        }
    }


    /**
     * Must be called when the view goes away, or the default EventBus keeps a reference to this
     * controller and goes on delivering events to it.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as the view changes need. Every DashboardEvent reaches this method,
     * but only the get_ixlevio_account_detail_received message is handled and the rest are
     * ignored. getMessage() must not be null, since equals is called on it. details must be stored
     * before populateViews and setupClickListeners, which read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailRecevied(DashboardEvent dashboardEvent) {
        if (dashboardEvent.getMessage().equals("get_ixlevio_account_detail_received")) {
            // Assumes the event's object is an IxlevioDetails; any other type throws
            // ClassCastException here.
            details = (IxlevioDetails) dashboardEvent.getObject();
            showDetails();
            populateViews();
            setupClickListeners();
        }
    }
}
