package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.user.data.UserSessionStore;
import com.ixlevio.user.data.model.UserDataResponse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The FASTag, wallet and prepaid-card jobs, from the launcher with a session that has all three. */
@RunWith(RobolectricTestRunner.class)
public class FastagJobsTest {
  private static final Path DATA = Paths.get("start-data").toAbsolutePath();
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    run = new AppRun(DATA, null);
    run.logInFrom(DATA);
  }

  /** Starts the app from its launcher; the landing screen opens. */
  private void launch() {
    landing = run.launch();
    assertEquals("LandingActivity", landing.getClass().getSimpleName());
  }

  /** Starts the app for a user whose KYC the server has verified (the YES wallet is offered to such users). */
  private void launchVerified() throws IOException {
    String user = Files.readString(DATA.resolve("GET/v2/user.json")).replace("\"kyc_status\": 0", "\"kyc_status\": 15");
    UserSessionStore.INSTANCE.saveUserSession(new Gson().fromJson(user, UserDataResponse.class), false); // as a login saves it
    run.server.answer("GET", "/v2/user", 200, user);
    launch();
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  /** The cards tab of the landing, selected; its filter tab {@code id} clicked. */
  private View cardsTab(int filter) {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(2).select();
    run.settle();
    View cards = fragment(landing, "CardListFragment").requireView();
    cards.findViewById(R.id.action_widget).findViewById(filter).performClick();
    run.settle();
    return cards;
  }

  @Test
  public void landingListsPrepaidCardsAndFastagsWithTheBanner() throws IOException {
    launch();
    View cards = cardsTab(2);
    RecyclerView list = cards.findViewById(R.id.cards_recycler);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, cards.findViewById(R.id.balance_card).getVisibility());
    cards = cardsTab(4);
    assertEquals(5, list.getAdapter().getItemCount()); // four FASTags and the promo banner
    assertEquals(0, list.getAdapter().getItemViewType(3));
    assertNotNull(run.server.last("GET", "/v5/expense_engine/fastags/dashboard"));
  }

  @Test
  public void prepaidCardShowsItsPassbookAndBlocks() throws IOException {
    launch();
    RecyclerView list = cardsTab(2).findViewById(R.id.cards_recycler);
    list.findViewHolderForAdapterPosition(0).itemView.performClick(); // card 802
    Activity detail = run.settle();
    assertEquals("DetailPageActivity", detail.getClass().getSimpleName());
    View card = fragment(detail, "CardDetailFragment").requireView();
    assertNotNull(run.server.last("GET", "/v2/expense_engine/card/802/passbook"));
    RecyclerView passbook = card.findViewById(R.id.card_viewpager_layout).findViewById(R.id.recycler_view);
    assertEquals(2, passbook.getAdapter().getItemCount());
    ((ViewPager) card.findViewById(R.id.card_viewpager_layout)).setCurrentItem(1); // the card's settings
    run.settle();
    ((CompoundButton) card.findViewById(R.id.blockUnblockSwitch)).setChecked(true);
    run.settle();
    assertNotNull(run.server.last("POST", "/v2/expense_engine/card/802/block"));
  }

  /** The FASTag tab's first row (the most recently updated FASTag, 501), opened. */
  private Activity openFirstFastag() {
    RecyclerView list = cardsTab(4).findViewById(R.id.cards_recycler);
    list.findViewHolderForAdapterPosition(0).itemView.performClick(); // card 802
    Activity detail = run.settle();
    assertEquals("DetailPageActivity", detail.getClass().getSimpleName());
    return detail;
  }

  @Test
  public void fastagDetailListsItsTransactions() throws IOException {
    launch();
    Activity detail = openFirstFastag();
    RecyclerView txns = fragment(detail, "FastagDetailFragment").requireView().findViewById(R.id.recyclerView);
    assertEquals(2, txns.getAdapter().getItemCount());
    assertNotNull(run.server.last("GET", "/v2/expense_engine/fastag/501/txns"));
  }

  @Test
  public void buyFastagThroughPaymentToItsStatus() throws IOException {
    launch();
    cardsTab(4);
    landing.findViewById(R.id.cv_request_fastag).performClick();
    Activity buy = run.settle();
    assertEquals("BuyFastagNewActivity", buy.getClass().getSimpleName());
    RecyclerView classes = fragment(buy, "FastagVehicleClassFragment").requireView().findViewById(R.id.vehicle_list_recycler);
    assertNotNull(run.server.last("GET", "/v5/expense_engine/fastags/npci_classes"));
    assertEquals(5, classes.getAdapter().getItemCount()); // two titles, three classes
    classes.findViewHolderForAdapterPosition(3).itemView.performClick(); // the first commercial class
    run.settle();
    buy.findViewById(R.id.continue_button).performClick();
    run.settle();
    View details = fragment(buy, "FastagVehicleDetailsFragment").requireView();
    RecyclerView addresses = details.findViewById(R.id.delivery_address_rv);
    assertEquals(2, addresses.getAdapter().getItemCount());
    ((TextView) details.findViewById(R.id.vehicle_number_et)).setText("KA05JK7890");
    details.findViewById(R.id.save_button).performClick();
    run.settle();
    assertNotNull(run.server.last("GET", "/v5/expense_engine/fastag_payment/KA05JK7890"));
    attachFile(fragment(buy, "FastagVehicleDetailsFragment").getChildFragmentManager(), buy.getString(R.string.apply_fastag_tag),
        "rc_front.jpg");
    details.findViewById(R.id.continue_button).performClick();
    Activity payment = run.settle();
    RecordedRequest application = run.server.last("POST", "/v5/expense_engine/fastag_payment");
    String body = application.getBody().readUtf8();
    assertTrue(body.contains("KA05JK7890") && body.contains("rc_front.jpg"));
    assertEquals("WebViewActivity", payment.getClass().getSimpleName());
    WebView web = payment.findViewById(R.id.web_tnc); // the gateway's page sends the browser back to the app
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.fleetapp.example/razorpay/apply_fastag?invoice_id=9001");
    run.settle();
    assertTrue(run.screens.contains("CheckPaymentLoadingFragment"));
    assertNotNull(run.server.last("GET", "/v5/expense_engine/fastag_payment/9001/check_progress"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the landing takes the unpaid status's link
    Activity status = run.settle();
    assertEquals("BuyFastagNewActivity", status.getClass().getSimpleName()); // back on the form, with the unpaid tray
    DialogFragment tray = (DialogFragment) ((FragmentActivity) status).getSupportFragmentManager()
        .findFragmentByTag("PG_TRANSACTION_STATUS");
    TextView result = tray.requireDialog().findViewById(R.id.tv_transaction_status);
    assertEquals(status.getString(R.string.transaction_failed), result.getText().toString());
  }

  /** Picks a file in the attachment picker {@code tag} ({@code FileSelectorFragment} in {@code fm}), as a user would. */
  private void attachFile(FragmentManager fm, String tag, String name) throws IOException {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    RecyclerView files = fm.findFragmentByTag(tag).requireView().findViewById(R.id.rv_attachments);
    files.findViewHolderForAdapterPosition(0).itemView.performClick();
    run.settle();
    DialogFragment source = (DialogFragment) fm.findFragmentByTag("Image_Picker_Dialog");
    source.requireDialog().findViewById(R.id.file_ll).performClick();
    run.settle();
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    ImageIO.write(image, "jpg", file);
    run.answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
  }

  private static void type(Activity screen, int field, String text) {
    ((TextView) screen.findViewById(field)).setText(text);
  }

  @Test
  public void kycSubmitsTheFormWithItsDocuments() throws IOException {
    launch();
    overflowMenu().performItemClick(null, 0, 0);
    Activity profile = run.settle();
    fragment(profile, "UserProfileFragment").requireView().findViewById(R.id.update_kyc_layout).performClick();
    Activity kyc = run.settle();
    assertEquals("KYCActivity", kyc.getClass().getSimpleName());
    FragmentManager fm = ((FragmentActivity) kyc).getSupportFragmentManager();
    attachFile(fm, kyc.getString(R.string.pan_image_frag), "pan.jpg");
    attachFile(fm, kyc.getString(R.string.aadhar_front_image_frag), "aadhaar_front.jpg");
    attachFile(fm, kyc.getString(R.string.aadhar_back_image_frag), "aadhaar_back.jpg");
    type(kyc, R.id.kyc_first_name_text, "Ravi");
    type(kyc, R.id.kyc_last_name_text, "Kumar");
    type(kyc, R.id.kyc_pan_number_text, "ABCDE1234F");
    type(kyc, R.id.kyc_email_id_text, "ravi@fleet.example");
    type(kyc, R.id.kyc_adhaar_number_text, "43210"); // a mistake: the form asks for the last four digits
    type(kyc, R.id.kyc_address_line1_text, "12 MG Road");
    type(kyc, R.id.kyc_address_line2_text, "Ashok Nagar");
    type(kyc, R.id.kyc_pin_code_text, "560001");
    type(kyc, R.id.kyc_city_text, "Bengaluru");
    kyc.findViewById(R.id.kyc_checkbox).performClick();
    kyc.findViewById(R.id.kyc_submit).performClick();
    run.settle();
    assertEquals(kyc.getString(R.string.kyc_aadhaar_error), ShadowToast.getTextOfLatestToast());
    assertNull(run.server.last("POST", "/v2/expense_engine/kyc"));
    type(kyc, R.id.kyc_adhaar_number_text, "4321");
    kyc.findViewById(R.id.kyc_submit).performClick();
    assertEquals(profile, run.settle());
    String body = run.server.last("POST", "/v2/expense_engine/kyc").getBody().readUtf8();
    assertTrue(body.contains("ABCDE1234F") && body.contains("4321") && body.contains("pan.jpg")
        && body.contains("aadhaar_front.jpg") && body.contains("aadhaar_back.jpg"));
  }

  /** The landing's overflow menu, opened. */
  private ListView overflowMenu() {
    shadowOf(landing).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return (ListView) ((ViewGroup) menu.getContentView()).getChildAt(0);
  }

  @Test
  public void fuelWalletListsItsPastAddMoneyRequests() throws IOException {
    launch();
    LinearLayout cards = fragment(landing, "DashboardFragment").requireView().findViewById(R.id.dashboard_cards);
    cards.findViewWithTag(0).findViewById(R.id.load_money).performClick(); // the fuel wallet's "load money"
    Activity addMoney = run.settle();
    fragment(addMoney, "LoadMoneyRequestFragment").requireView().findViewById(R.id.view_more_link).performClick();
    run.settle();
    RecyclerView requests = fragment(addMoney, "LoadMoneyRequestListFragment").requireView().findViewById(R.id.recycler_view);
    assertEquals(2, requests.getAdapter().getItemCount());
    assertNotNull(run.server.last("GET", "/v2/expense_engine/wallet/0/add_money_requests"));
  }

  /** A verified user's YES wallet passbook, opened from its card on the dashboard. */
  private Activity yesPassbook() throws IOException {
    launchVerified();
    LinearLayout cards = fragment(landing, "DashboardFragment").requireView().findViewById(R.id.dashboard_cards);
    cards.findViewWithTag(2).performClick(); // the YES wallet's card
    return run.settle();
  }

  @Test
  public void yesWalletPassbookFiltersByDateTypeAndVehicle() throws IOException {
    Fragment passbook = fragment(yesPassbook(), "PassbookFragment");
    RecyclerView.Adapter<?> txns = ((RecyclerView) passbook.requireView().findViewById(R.id.recycler_view)).getAdapter();
    assertEquals(0, txns.getItemViewType(1)); // two transaction rows, then the load-more row
    assertEquals(1, txns.getItemViewType(2));
    ((Spinner) passbook.requireView().findViewById(R.id.date_spinner)).setSelection(1);
    run.settle();
    assertTrue(txnsQuery("timeframe").matches("\\d+-\\d+"));
    passbook.requireView().findViewById(R.id.passbook_filter_iv).performClick();
    run.settle();
    DialogFragment filters = (DialogFragment) passbook.getChildFragmentManager().findFragmentByTag("PASSBOOK_FILTER_DIALOG");
    RecyclerView types = filters.requireView().findViewById(R.id.recycler_subfilter);
    types.findViewHolderForAdapterPosition(1).itemView.performClick(); // debits: FASTag (toll) debits
    filters.requireView().findViewById(R.id.vehicle_selection_filter_tv).performClick();
    Activity vehicles = run.settle();
    RecyclerView numbers = vehicles.findViewById(R.id.vehicle_seletion_rec_view);
    assertEquals(3, numbers.getAdapter().getItemCount()); // "all" and two vehicles
    numbers.findViewHolderForAdapterPosition(1).itemView.performClick();
    vehicles.findViewById(R.id.continue_button).performClick();
    run.settle();
    filters.requireView().findViewById(R.id.tv_confirm).performClick();
    run.settle();
    assertEquals("nfc", txnsQuery("debit_filters"));
    assertEquals("KA01AB1234", txnsQuery("vehicles[]"));
    assertTrue(txnsQuery("timeframe").matches("\\d+-\\d+"));
  }

  /** The passbook's download dialog, opened. */
  private Dialog downloadDialog(Fragment passbook) {
    passbook.requireView().findViewById(R.id.downloadButton).performClick();
    run.settle();
    return ((DialogFragment) passbook.getChildFragmentManager().findFragmentByTag("passbook_download_dialog_tag"))
        .requireDialog();
  }

  @Test
  public void passbookStatementIsDownloadedAndEmailed() throws IOException {
    Fragment passbook = fragment(yesPassbook(), "PassbookFragment");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    downloadDialog(passbook).findViewById(R.id.submitButton).performClick(); // PDF, the default
    run.settle();
    assertNotNull(run.server.last("POST", "/v2/expense_engine/wallet/2/txns/download"));
    assertNotNull(run.server.last("GET", "/v2/expense_engine/wallet/txns/rpt42/rendered"));
    try (Cursor downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class)
        .query(new DownloadManager.Query())) {
      assertTrue(downloads.moveToFirst());
      assertEquals("https://files.fleetapp.example/passbooks/rpt42.pdf",
          downloads.getString(downloads.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
      assertEquals(1, downloads.getCount());
    }
    Dialog email = downloadDialog(passbook);
    email.findViewById(R.id.email_radio_button).performClick();
    ((TextView) email.findViewById(R.id.input_username)).setText("accounts@fleet.example");
    email.findViewById(R.id.submitButton).performClick();
    run.settle();
    assertEquals("accounts@fleet.example", run.server.last("POST", "/v2/expense_engine/wallet/txns/rpt42/send")
        .getRequestUrl().queryParameter("email"));
    assertEquals(landing.getString(R.string.report_sent_on_email), ShadowToast.getTextOfLatestToast());
  }

  private String txnsQuery(String name) {
    return run.server.last("GET", "/v2/expense_engine/wallet/2/txns").getRequestUrl().queryParameter(name);
  }

  /** A verified user's YES wallet: its card, its passbook's "add money", 500 entered; the payment modes open. */
  private Activity paymentModesFor500() throws IOException {
    Activity passbook = yesPassbook();
    fragment(passbook, "PassbookFragment").requireView().findViewById(R.id.text_load_money).performClick();
    Activity addMoney = run.settle();
    View form = fragment(addMoney, "LoadMoneyRequestFragment").requireView();
    assertEquals("YESB0000123456", ((TextView) form.findViewById(R.id.account_number)).getText().toString());
    assertEquals("demofleet@yesbank", ((TextView) form.findViewById(R.id.upi_address_tv)).getText().toString());
    EditText amount = form.findViewById(R.id.amoutEt);
    amount.append(".");
    form.findViewById(R.id.proceedMoneyButton).performClick(); // not a number: refused, the form stays
    assertEquals(addMoney.getString(R.string.amount_not_between_1_and_lakh),
        String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.enterAmountLayout)).getError()));
    amount.getText().replace(amount.length() - 1, amount.length(), "500");
    form.findViewById(R.id.proceedMoneyButton).performClick();
    Activity modes = run.settle();
    assertEquals("500", run.server.last("GET", "/v5/expense_engine/payments/convenience_fee").getRequestUrl()
        .queryParameter("amount"));
    return modes;
  }

  /** Picks payment mode {@code position} and presses "add money". */
  private void pay(Activity modes, int position) {
    View screen = fragment(modes, "SelectPaymentModeFragment").requireView();
    RecyclerView list = screen.findViewById(R.id.paymentModeRv);
    assertEquals(2, list.getAdapter().getItemCount());
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    screen.findViewById(R.id.addMoneyButton).performClick();
  }

  @Test
  public void addMoneyShowsBankDetailsAndOpensThePaymentGateway() throws IOException {
    Activity modes = paymentModesFor500();
    pay(modes, 1);
    Activity gateway = run.settle();
    assertEquals("WebViewActivity", gateway.getClass().getSimpleName());
    WebView web = gateway.findViewById(R.id.web_tnc);
    String url = shadowOf(web).getLastLoadedUrl();
    assertTrue(url, url.startsWith("https://pay.fleetapp.example/expenses/payments/mobikwik/add_money") && url.contains("500"));
    String next = "https://pay.fleetapp.example/expenses/payments/mobikwik/otp"; // the wallet's next page gets the token too
    shadowOf(web).pushEntryToHistory(url); // the two pages in the web engine's history (Robolectric's WebView keeps none)
    shadowOf(web).pushEntryToHistory(next);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
    assertEquals(next, shadowOf(web).getLastLoadedUrl());
    assertEquals(Map.of("Authorization", SharedPrefs.getInstance().getString("authentication_token", "")),
        shadowOf(web).getLastAdditionalHttpHeaders());
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    gateway.onKeyDown(KeyEvent.KEYCODE_BACK, back); // back turns the page, then leaves
    assertFalse(gateway.isFinishing());
    gateway.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertTrue(gateway.isFinishing());
  }

  @Test
  public void upiPaymentStatusIsChecked() throws IOException {
    Activity modes = paymentModesFor500();
    pay(modes, 0);
    run.settle();
    assertEquals("upi://pay", ((Intent) run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString().substring(0, 9));
    fragment(modes, "SelectPaymentModeFragment").requireView().findViewById(R.id.addMoneyButton).performClick();
    run.settle(); // a second try is a payment of its own
    Uri first = ((Intent) run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getData();
    Uri second = ((Intent) run.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT)).getData();
    assertNotEquals(first.getQueryParameter("tr"), second.getQueryParameter("tr"));
    Activity status = run.answerOutside(Activity.RESULT_OK, // the UPI app hands back its answer
        new Intent().putExtra("response", "txnId=77120&Status=SUBMITTED&ApprovalRefNo=UPI77120"));
    assertTrue(run.screens.contains("CheckPaymentLoadingFragment"));
    assertTrue(run.server.last("POST", "/v5/expense_engine/payments/upi/UPI77120/progress").getBody().readUtf8()
        .contains("\"amount\":500"));
    assertEquals("DashboardActivity", status.getClass().getSimpleName()); // the YES passbook, with the unpaid status
    DialogFragment tray = (DialogFragment) fragment(status, "PassbookFragment").getChildFragmentManager()
        .findFragmentByTag("transaction_dialog");
    TextView result = tray.requireDialog().findViewById(R.id.tv_transaction_status);
    assertEquals(status.getString(R.string.transaction_failed), result.getText().toString());
  }
}
