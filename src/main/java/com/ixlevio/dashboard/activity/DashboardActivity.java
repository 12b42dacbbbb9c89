/*
 * Hosts one of many dashboard screens in the single frame R.id.wallet_frame_layout and picks which
 * one from the launching Intent. onCreate inflates the layout and sets the toolbar title from
 * intent extras. onViewBound then registers a factory for each tag with a FragmentSwitcher, and
 * handleDeeplink picks a tab either from a deep-link URI or from the intent itself and shows it.
 * currentFragmentTag is the shared state: back press, search, menu expand/collapse and permission
 * results all act on the fragment found under that tag. EventBus events, received only between
 * onResume and onPause, let other code switch tabs or close the activity.
 */
package com.ixlevio.dashboard.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.assetlocator.NearestAssetLocator;
import com.ixlevio.common.base.BaseFilePickerActivity;
import com.ixlevio.common.base.LegacyBaseFragment;
import com.ixlevio.common.controller.FragmentSwitcher;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.errors.BaseError;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.core.ui.PermissionHelper;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.SelectPaymentModeFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import com.ixlevio.dashboard.moneyrequestlist.fragment.LoadMoneyRequestListFragment;
import com.ixlevio.dashboard.performance.fragment.PerformanceFragment;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.deeplink.DeepLinkEvent;
import com.ixlevio.deeplink.DeepLinkHandler;
import com.ixlevio.drivers.edit.EditDriverFragment;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.drivers.ui.DriversFragment;
import com.ixlevio.fastag.AddVehiclesForFastagRequestFragment;
import com.ixlevio.fastag.AddedVehicleForFastagFragment;
import com.ixlevio.fastag.limit.CreateLimitFragment;
import com.ixlevio.fastag.limit.LimitDetailsFragment;
import com.ixlevio.fastag.limit.LimitingFastagDescription;
import com.ixlevio.fastag.model.FastCertficateUserDetails;
import com.ixlevio.fuel.ApplyFastagFragment;
import com.ixlevio.fuel.InstallationCertificateFragment;
import com.ixlevio.initlializer.notify.FastagManagerNotifier;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.landing.dashboard.wallet.MabFaqFragment;
import com.ixlevio.notification.NotificationDataUtil;
import com.ixlevio.paymentgateway.PgStatusIntentParser;
import com.ixlevio.h0.helpdesk.HelpdeskFragment;
import com.ixlevio.user.login.VerifyPhoneNumberFragment;
import com.ixlevio.vehicle1.name.screen.VehicleNameFragment;
import com.ixlevio.wallet.fragment.PassbookFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardActivity extends BaseFilePickerActivity implements MenuItem.OnActionExpandListener {

    /**
     * Codes compared with LimitingFastagDescription.getLimitType() in getTitleFromIntent to choose
     * the limit title; 1 is never tested, so it falls to the deactivated title along with any
     * other value.
     */
    public static final Integer activeLimitStatus = 0;
    public static final Integer deactivatedLimitStatus = 1;
    public static final Integer breachedLimitStatus = 2;

    /**
     * Created in registerFragments during onViewBound and null before that, which onBackPressed
     * checks for.
     */
    private FragmentSwitcher fragmentNavigator;
    /**
     * Tag of the tab last shown, looked up in the fragment manager by several handlers; it starts
     * as the same tag passed to the FragmentSwitcher constructor.
     */
    private String currentFragmentTag = "performance_fragment";

    private void bindViews2(View rootView) {
        ButterKnife.bind(this,rootView);
    }

    /**
     * Each addTab call maps a tag to a lambda. The lambdas capture the intent object and read its
     * extras only when invoked, so extras put on the same intent later, as
     * onRecievingDeeplinkforWallet does, are seen. The second argument is either 1 or a string
     * resource id.
     */
    private void registerFragments(Intent intent) {
        fragmentNavigator = new FragmentSwitcher(getSupportFragmentManager(), "performance_fragment");
        fragmentNavigator.addTab("verify_phone", 1, () -> VerifyPhoneNumberFragment.Companion.newInstance("Verify_Phone_No_Fragment"));
        // getExtras() is dereferenced when this factory runs, so the intent must carry an extras
        // bundle by then.
        fragmentNavigator.addTab("performance_fragment", 1, () -> PerformanceFragment.newInstance((PerformanceSection) intent.getExtras().getParcelable("performance_fragment")));
        // A missing wallet_type gives -1 here, while the deep-link registrations in handleDeeplink
        // default to 2.
        fragmentNavigator.addTab("load_money_request_page", 1, () -> LoadMoneyRequestFragment.Companion.newInstance(intent.getStringExtra("load_money_request_page"),
                        intent.getIntExtra("wallet_type", -1), null));
        fragmentNavigator.addTab("load_money_request_listing_page", R.string.view_load_money_request, LoadMoneyRequestListFragment::newInstance);
        fragmentNavigator.addTab("SELECT_PAYMENT_MODE_FRAGMENT", R.string.select_payment_mode, () -> SelectPaymentModeFragment.Companion.newInstance(intent.getLongExtra("data_amount", -1), intent.getStringExtra("KEY_UPI_ADDRESS")));
        fragmentNavigator.addTab("wallet_passbook", 1, () -> PassbookFragment.FACTORY.newInstance(intent.getIntExtra("wallet_passbook", 0), null));
        fragmentNavigator.addTab("asset_locator_fragment", 1, () -> NearestAssetLocator.Companion.createInstance(intent.getStringExtra("asset_locator_fragment")));
        fragmentNavigator.addTab("support_fragment", 1, HelpdeskFragment.Companion::newInstance);
        fragmentNavigator.addTab("driver_fragment", 1, () -> DriversFragment.newInstance((intent.getStringExtra("driver_fragment"))));
        fragmentNavigator.addTab("vehicle_name_list_fragment", 1, () -> VehicleNameFragment.newInstance(intent.getLongExtra("vehicle_name_list_fragment", 0), intent.getBooleanExtra("isFirstTimeCreation", false)));
        fragmentNavigator.addTab("driver_edit_fragment", 1, () -> EditDriverFragment.newInstance((DriverModel) intent.getParcelableExtra("driver_edit_fragment")));
        fragmentNavigator.addTab("apply_fastag_fragment", R.string.apply_for_fastag, () -> ApplyFastagFragment.newInstance(intent.getStringExtra("fastag_id")));
        // This factory and the one below read getIntent() rather than the captured intent; in
        // onViewBound both are the same object.
        fragmentNavigator.addTab("install_fastag_certi", R.string.apply_for_fastag_certi, () -> createFastagCertiFragment());
        fragmentNavigator.addTab("create_new_limit_fragment", R.string.create_new_limit, () -> CreateLimitFragment.FACTORY.newInstance( (intent.getStringExtra("fastag_id"))));
        fragmentNavigator.addTab("mab_faq_fragment", R.string.minimum_account_balance, () -> MabFaqFragment.Companion.newInstance(intent.getStringExtra("key_mab")));
        fragmentNavigator.addTab("FASTAG_CHECK_PAYMENT_STATUS_FRAGMENT", R.string.checking_fastag_payment, () -> CheckPaymentLoadingFragment.Companion.newInstance(intent.getStringExtra("fastagInvoiceId")));
        fragmentNavigator.addTab("PG_CHECK_STATUS_FRAGMENT", R.string.checking_payment_status, () -> CheckPaymentLoadingFragment.Companion.newInstance(intent.getStringExtra("transactionId"), intent.getStringExtra("UNIQUE_ID"), intent.getIntExtra("PG_AMOUNT", -1), intent.getStringExtra("INTENT_RESPONSE")));
        fragmentNavigator.addTab("active_breached_limit_fragment", R.string.create_new_limit, () -> LimitDetailsFragment.FACTORY.newInstance((LimitingFastagDescription) intent.getParcelableExtra("limit_obj"), (intent.getStringExtra("fastag_id")), intent.getIntExtra("IS_BLOCKED", -1)));
        fragmentNavigator.addTab("add_vehicles_for_fastag_request", R.string.add_vehicles_for_fastag_requests, AddVehiclesForFastagRequestFragment.FACTORY::newInstance);
        fragmentNavigator.addTab("added_vehicles_for_fastag_request_fragment", R.string.added_vehicles, () -> createAddedVehiclesFragment());
    }

    /**
     * A URI whose host contains the app's deep-link host registers either the load-money tab or
     * the passbook tab again, optionally with a parsed payment status, and picks a tab from the
     * query. Without the afterPayment or DECODED_LINK flags, the link is handed to
     * activityNavigator and the activity finishes. Any other intent lets the switcher pick the tab
     * from the intent.
     */
    private void handleDeeplink(Intent intent, FragmentSwitcher navigator) {
        FragmentSwitcher.FragmentTab tab;
        if(intent.getData() != null && intent.getData().getHost().contains(getString(R.string.ixlevio_deeplink_host))) {
            // Only screen=load_money_request_page takes this branch; every other link re-registers
            // the passbook tab instead.
            if (intent.getData().getQueryParameter("screen") != null && intent.getData().getQueryParameter("screen").equals("load_money_request_page")) {
                //check pg params
                if (intent.getData().getQueryParameter("txn_id") != null && (hasPaymentQueryParams())) {
                    PgCheckStatusResponse pgStatusResponse = getPgStatusFromIntent(intent);
                    // When the parser returns null, nothing is registered again here, so the tab
                    // keeps the factory already added in registerFragments.
                    if (pgStatusResponse != null) {
                        fragmentNavigator.addTab("load_money_request_page", 1,
                                () -> LoadMoneyRequestFragment.Companion.newInstance(intent.getStringExtra("load_money_request_page"),
                                        intent.getIntExtra("wallet_type", 2), pgStatusResponse));
                    }
                } else {
                    fragmentNavigator.addTab("load_money_request_page", 1,
                            () -> LoadMoneyRequestFragment.Companion.newInstance(intent.getStringExtra("load_money_request_page"),
                                    intent.getIntExtra("wallet_type", 2), null));
                }
                tab = navigator.getTab(intent.getData().getQueryParameter("screen"));
            } else {
                if(intent.getData().getQueryParameter("txn_id") != null && (hasPaymentQueryParams())){
                    PgCheckStatusResponse pgStatusResponse = getPgStatusFromIntent(intent);
                    if(pgStatusResponse != null) {
                        navigator.addTab("wallet_passbook", 1,
                                () -> PassbookFragment.FACTORY.newInstance(intent.getIntExtra("wallet_passbook", 2), pgStatusResponse));
                    }
                } else {
                    navigator.addTab("wallet_passbook", 1,
                            () -> PassbookFragment.FACTORY.newInstance(intent.getIntExtra("wallet_passbook", 2), null));
                }
                // A link with no query has no key to pick a tab, so nothing is shown or forwarded.
                if (intent.getData().getQuery() == null) return;
                // The tag is the text before the first '='. For example, the query
                // "wallet_passbook=1&txn_id=9" splits to "wallet_passbook".
                tab = navigator.getTab(intent.getData().getQuery().split("=")[0]);
            }

            // Either flag marks a link to show here; without both, the URI goes to openDeeplink to
            // be routed elsewhere.
            if (!intent.getBooleanExtra("afterPayment", false) && !intent.getBooleanExtra("DECODED_LINK", false)) {
                activityNavigator.openDeeplink(this, intent.getData());
                finish();
            } else {
                currentFragmentTag = tab.getKey();
                tab.show(R.id.wallet_frame_layout, false);
                // Clearing the data makes onStart skip handleWalletLink later and makes a later
                // handleDeeplink call take the plain-intent branch.
                intent.setData(null);
            }
        } else {
            // Recording the chosen key lets later lookups by currentFragmentTag find the shown
            // fragment.
            tab = navigator.getTab(intent);
            currentFragmentTag = tab.getKey();

            tab.show(R.id.wallet_frame_layout, false);
        }
    }

    private PgCheckStatusResponse getPgStatusFromIntent(Intent intent) {
        return PgStatusIntentParser.INSTANCE.parseStatusIntent(intent);
    }

    /**
     * With a wallet_passbook extra, the int extra "performance_fragment" picks the title: 0 gives
     * the fuel passbook title, 1 the prepaid one, and any other value falls through to an empty
     * string. Otherwise the first string extra found non-null, in the fixed order below, decides
     * the title. For example, an asset_locator_fragment extra of "Nearby" yields "Nearby" as the
     * title.
     */
    private String getTitleFromIntent() {
        if (getIntent().getIntExtra("wallet_passbook", -1) != -1) {
            // getExtras() is non-null here because the wallet_passbook extra exists. Bundle.getInt
            // returns 0 for an absent key, so a missing performance_fragment extra gives the fuel
            // title.
            if (getIntent().getExtras().getInt("performance_fragment") == 0)
                return getString(R.string.fuel_wallet_passbook);
            else if (1 == (getIntent().getExtras().getInt("performance_fragment")))
                return getString(R.string.prepaid_wallet_passbook);
        } else {
            if (getIntent().getStringExtra("asset_locator_fragment") != null) {
                return getIntent().getStringExtra("asset_locator_fragment");
            } else if (getIntent().getStringExtra("apply_fastag_fragment") != null) {
                return getString(R.string.apply_for_fastag);
            } else if (getIntent().getStringExtra("add_vehicles_for_fastag_request") != null) {
                return getString(R.string.add_vehicles_for_fastag_requests);
            } else if (getIntent().getStringExtra("install_fastag_certi") != null) {
                return getString(R.string.apply_for_fastag_certi);
            } else if (getIntent().getStringExtra("create_new_limit_fragment") != null) {
                return getString(R.string.create_new_limit);
            } else if (getIntent().getStringExtra("mab_faq_fragment") != null) {
                return getString(R.string.minimum_account_balance);
            } else if (getIntent().getStringExtra("PG_CHECK_STATUS_FRAGMENT") != null) {
                return getString(R.string.checking_payment_status);
            } else if (getIntent().getStringExtra("FASTAG_CHECK_PAYMENT_STATUS_FRAGMENT") != null) {
                return getString(R.string.checking_fastag_payment);
            } else if (getIntent().getStringExtra("verify_phone") != null) {
                return getString(R.string.verify_your_phone_number);
            } else if (getIntent().getStringExtra("active_breached_limit_fragment") != null) {
                // limit_obj must be present whenever active_breached_limit_fragment is set,
                // because it is cast and dereferenced without a null check.
                if (((LimitingFastagDescription) getIntent().getParcelableExtra("limit_obj")).getLimitType() == activeLimitStatus) {
                    return getString(R.string.active_limit);
                } else if (((LimitingFastagDescription) getIntent().getParcelableExtra("limit_obj")).getLimitType() == breachedLimitStatus) {
                    return getString(R.string.breached_limit);
                } else {
                    return getString(R.string.deactivated_limit);
                }
            }
            else if (getIntent().getStringExtra("added_vehicles_for_fastag_request_fragment") != null) {
                return getString(R.string.added_vehicles);
            }
        }
        // Reached when no extra matches, or when a passbook type is neither 0 nor 1, so the
        // toolbar gets an empty title.
        return "";
    }

    /**
     * All four parameters must be present on the activity's current intent data; the amount
     * parameter's name comes from a string resource. A null intent or null data returns false.
     */
    private Boolean hasPaymentQueryParams(){
        if(getIntent() != null && getIntent().getData() != null){
            Uri data = getIntent().getData();
            return data.getQueryParameter(getString(R.string.amount_small_text)) != null &&
                    data.getQueryParameter("pg_support_phone") != null &&
                    data.getQueryParameter("status") != null &&
                    data.getQueryParameter("txn_epoch") != null;
        }
        return false;
    }

    /**
     * Reads the certificate details and fastag_id from the activity's current intent at the time
     * the tab is created.
     */
    private Fragment createFastagCertiFragment() {
        return InstallationCertificateFragment.Factory.newInstance( (FastCertficateUserDetails) getIntent().getParcelableExtra("fastag_user_obj"), getIntent().getStringExtra("fastag_id"));
    }

    /**
     * The request id list may be null if the extra is absent; it is passed on unchanged.
     */
    private Fragment createAddedVehiclesFragment() {
        return AddedVehicleForFastagFragment.FACTORY.newInstance(getIntent().getStringArrayListExtra("request_ids"));
    }

    /**
     * The order is required: handleDeeplink reads fragmentNavigator, which registerFragments
     * creates.
     */
    @Override
    protected void onViewBound(View rootView) {
        bindViews2( rootView);
        registerFragments(getIntent());
        handleDeeplink(getIntent(), fragmentNavigator);
    }

    /**
     * Shows a back-enabled toolbar with the given title.
     */
    public void setToolbarTitle2(String title) {
        setupToolbar(title, true);
    }

    /**
     * Hides the toolbar view with id R.id.tool, leaving its space free.
     */
    public void hideToolbar() {
        findViewById(R.id.tool).setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent results) {
        super.onActivityResult(requestCode, resultCode, results);
        // The result goes to every fragment attached to the support fragment manager, not only the
        // one under currentFragmentTag.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, results);
        }
    }

    @Override
    public void onBackPressed() {
        // Each branch inspects the fragment under currentFragmentTag. Only the bulk fastag request
        // screen consumes the press completely; the other two branches post or log something and
        // fall through to normal handling.
        if(fragmentNavigator != null && fragmentNavigator.getFragmentManager() != null) {
            if(fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null && fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof ApplyFastagFragment) {
                AnalyticsLogger.logEvent("Fastag_apply_back");
            }
            else if(fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null && fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof AddVehiclesForFastagRequestFragment){
                EventBus.getDefault().post(new FastagManagerNotifier("about_to close_bulk_request"));
                // Returning here skips both the landing redirect and super.onBackPressed, so the
                // screen stays open after the event is posted.
                return;
            }
            else if (fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null && fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof CheckPaymentLoadingFragment){
                EventBus.getDefault().post(new DashboardEvent("CHECK_PG_STATUS_BACK_PRESSED"));
            }
        }

        // When this is the task's only activity, the landing screen is opened before finishing,
        // and the default back handling still runs afterwards.
        if(isTaskRoot()) {
            activityNavigator.openLanding(this);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is computed from intent extras here, independently of which tab handleDeeplink
        // later shows.
        super.onCreate(savedInstanceState);
        ViewExtensionsKt.exitFullscreen(this);
        setContentViewAndBind(R.layout.activity_dashboard, R.id.parent_coordinator_layout);
        setupToolbar(getTitleFromIntent(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Search is wired only when the menu's search item uses a SearchView action view.
        if(searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            if (null != searchView) {
                searchItem.setOnActionExpandListener(this);
                // Any exception, such as a missing fragment or one that is not a
                // LegacyBaseFragment, is swallowed, and search is then left uninitialised.
                try{
                    ((LegacyBaseFragment) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).initSearch(searchView);
                } catch(Exception e){

                }
            }
        }
        // Returning false from onCreateOptionsMenu stops Android from showing the menu.
        return false;
    }

    /**
     * Forwards to the current fragment, which must be a LegacyBaseFragment; returning true lets
     * the search item collapse.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        ((LegacyBaseFragment) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).onMenuItemActionCollapse();
        return true;
    }

    /**
     * Mirrors the collapse handler; returning true lets the search item expand.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        ((LegacyBaseFragment) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).onMenuItemActionExpand();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the guarded register in onResume, so events are only received while the
        // activity is resumed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The error message text is used as a command string; unmatched messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onREceivedEvent(BaseError errorEvent) {
        switch (errorEvent.getMessage()) {
            case "open_request_list_page":
                // The load-money form tab is removed before the request list is shown in the same
                // frame.
                fragmentNavigator.getTab("load_money_request_page").remove();
                fragmentNavigator.getTab("load_money_request_listing_page").show(R.id.wallet_frame_layout, false);
                currentFragmentTag = "load_money_request_listing_page";
                break;

            case "open_asset_locator":
                // The asset locator is shown with true as the second argument, where the other
                // show calls pass false, and currentFragmentTag is left unchanged.
                fragmentNavigator.getTab("asset_locator_fragment").show(R.id.wallet_frame_layout, true);
                break;

            case "fastag_application_sent_success":
                // The activity closes and an event is posted asking another subscriber to open the
                // fastag list.
                finish();
                EventBus.getDefault().post(new FastagManagerNotifier("open_fastag_list"));
                break;
        }
    }

    /**
     * receiving deeplink related to wallets
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecievingDeeplinkforWallet(DeepLinkEvent deepLinkEvent) {

        switch (deepLinkEvent.getMessage()) {
            case "wallet_passbook":
                // The URI's wallet_passbook parameter must be an integer; a missing or non-numeric
                // value makes Integer.parseInt throw NumberFormatException.
                Integer walletType = Integer.parseInt(((Uri) deepLinkEvent.getObject()).getQueryParameter("wallet_passbook"));
                getIntent().putExtra("wallet_passbook", walletType);
                // Re-running handleDeeplink registers the passbook factory again, and that factory
                // reads the extra just stored.
                handleDeeplink(getIntent(), fragmentNavigator);
                break;
            case "load_money_request":
                // This case also reads the wallet_passbook parameter but stores it as wallet_type
                // for the load-money factory.
                Integer walletTypeforLoad = Integer.parseInt(((Uri) deepLinkEvent.getObject()).getQueryParameter("wallet_passbook"));
                getIntent().putExtra("wallet_type", walletTypeforLoad);
                getIntent().putExtra("load_money_request_page", "load_money_request_page");
                handleDeeplink(getIntent(), fragmentNavigator);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment under currentFragmentTag gets the result, after PermissionHelper is
        // given the same permission list.
        PermissionHelper.requestPermissionsIfNeeded(this, permissions);
        getSupportFragmentManager().findFragmentByTag(currentFragmentTag).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so notification analytics are logged again each time the activity
        // returns to the foreground.
        NotificationDataUtil.Companion.logAnalyticsForNotif(getIntent());
        // The guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds nothing beyond the default state saving.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Wallet links are passed to DeepLinkHandler on each start while the intent still has data
        // with a host.
        if(getIntent().getData() != null && getIntent().getData().getHost() != null){
            DeepLinkHandler.INSTANCE.handleWalletLink(getIntent());
        }
    }

    @Override
    public void handleBackPress() {
        // Routes the base class's back request through onBackPressed so the same fragment checks
        // apply.
        onBackPressed();
    }
}
