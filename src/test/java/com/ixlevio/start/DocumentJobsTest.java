package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.documents.DocumentDataManager;
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Documents and maintenance, from the launcher with a logged-in session. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    run = AppRun.onLanding();
    landing = run.front();
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
    // the next test's app is a new process, with a server on another port: these singletons would keep this one's
    DocumentDataManager.Companion.getInstance().destroyManager();
    MaintenanceReminderDataManager.Companion.getInstance().destroyManager();
  }

  /** The landing tab with this title, selected. */
  private void landingTab(String title) {
    TabLayout tabs = landing.findViewById(R.id.tab_layout);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (title.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
        tabs.getTabAt(i).select();
        run.settle();
        return;
      }
    }
    throw new AssertionError("no tab " + title);
  }

  /** The Documents tab's list. */
  private RecyclerView documentList() {
    landingTab(landing.getString(R.string.documents_title));
    return fragment(landing, "DocumentListFragment").requireView().findViewById(R.id.service_reminder_rv);
  }

  /** The filter tab with this id under the list's tab bar: its count. */
  private static String tabCount(View screen, int id) {
    return ((TextView) screen.findViewById(R.id.action_widget).findViewById(id).findViewById(R.id.subname))
        .getText().toString();
  }

  @Test
  public void documentsListedByCategory() {
    RecyclerView list = documentList();
    View screen = fragment(landing, "DocumentListFragment").requireView();
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(2, list.getChildCount());
    assertEquals("2", tabCount(screen, 1));
    assertEquals("1", tabCount(screen, 2));
    assertEquals("1", tabCount(screen, 4));
    assertEquals("1", tabCount(screen, 5));
    assertEquals("KA01AB1234", ((TextView) list.getChildAt(0).findViewById(R.id.details_name_tv)).getText().toString());
    screen.findViewById(R.id.sort_button_iv).performClick();
    run.settle();
    landing = run.recreate(); // the sort options outlive a turn of the phone, and still sort the list
    DialogFragment sort = (DialogFragment) fragment(landing, "DocumentSortFragment");
    RecyclerView options = sort.requireDialog().findViewById(R.id.recycler_view);
    assertEquals(3, options.getAdapter().getItemCount());
    options.getChildAt(1).performClick(); // by expiry: the lapsed certificate first
    run.settle();
    list = documentList();
    screen = fragment(landing, "DocumentListFragment").requireView();
    assertEquals("KA02CD5678", ((TextView) list.getChildAt(0).findViewById(R.id.details_name_tv)).getText().toString());
    screen.findViewById(R.id.action_widget).findViewById(2).performClick(); // drivers
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Ravi Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.details_name_tv)).getText().toString());
    assertNotNull(run.server.last("GET", "/v5/documents/types/count"));
    assertNotNull(run.server.last("GET", "/v5/documents"));
  }

  /** The entity search of the Documents tab's add sheet, for vehicles. */
  private Activity vehicleSearch() {
    documentList();
    RecyclerView categories = fragment(landing, "AddDocumentSheetFragment").requireView().findViewById(R.id.add_document_rv);
    categories.getChildAt(0).performClick();
    Activity screen = run.settle();
    assertEquals("DocumentNavigationActivity", screen.getClass().getSimpleName());
    return screen;
  }

  @Test
  public void searchEntitiesToAddADocumentFor() {
    View search = fragment(vehicleSearch(), "DocumentSearchFragment").requireView();
    RecyclerView list = search.findViewById(R.id.list_rv);
    assertEquals(2, list.getAdapter().getItemCount());
    ((SearchView) search.findViewById(R.id.search_view)).setQuery("KA02", true);
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("KA02CD5678", ((TextView) list.getChildAt(0).findViewById(R.id.entity_title_tv)).getText().toString());
    assertNotNull(run.server.last("GET", "/v5/documents/entities/vehicles"));
  }

  @Test
  public void addAVehicleDocumentFromItsTemplate() {
    Activity screen = vehicleSearch();
    RecyclerView entities = fragment(screen, "DocumentSearchFragment").requireView().findViewById(R.id.list_rv);
    entities.getChildAt(0).performClick();
    run.settle();
    RecyclerView templates = fragment(screen, "TemplateListFragment").requireView().findViewById(R.id.rv_templates);
    assertEquals(2, templates.getAdapter().getItemCount());
    templates.getChildAt(1).performClick(); // "Fitness certificate", none yet
    run.settle();
    View details = fragment(screen, "DocumentDetailsFragment").requireView();
    RecyclerView fields = details.findViewById(R.id.doc_details_rv);
    assertEquals(2, fields.getAdapter().getItemCount());
    EditText number = fields.getChildAt(0).findViewById(R.id.input_et);
    number.setText("FC-22");
    number.setText("");
    details.findViewById(R.id.submit_button).performClick(); // the certificate number is mandatory
    run.settle();
    assertEquals(screen.getString(R.string.field_cannot_be_empty, "Certificate number"), ShadowToast.getTextOfLatestToast());
    assertNull(run.server.last("POST", "/v5/documents/vehicle/101"));
    number.setText("FC-2231");
    details.findViewById(R.id.submit_button).performClick();
    run.settle();
    String body = run.server.last("POST", "/v5/documents/vehicle/101").getBody().readUtf8();
    assertTrue(body, body.contains("FC-2231") && body.contains("131"));
    fragment(screen, "TemplateDocumentsListFragment");
  }

  /** The Documents tab's row of this entity, tapped: its document's details. */
  private Activity openDocumentOf(String entity) {
    RecyclerView list = documentList();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (entity.equals(((TextView) row.findViewById(R.id.details_name_tv)).getText().toString())) {
        row.performClick();
        Activity screen = run.settle();
        fragment(screen, "DocumentDetailsFragment");
        return screen;
      }
    }
    throw new AssertionError("no document of " + entity);
  }

  @Test
  public void viewEditAndDeleteADocument() {
    Activity screen = openDocumentOf("KA01AB1234");
    View details = fragment(screen, "DocumentDetailsFragment").requireView();
    RecyclerView fields = details.findViewById(R.id.doc_details_rv);
    assertEquals(2, fields.getAdapter().getItemCount());
    assertEquals("POL-7781", ((EditText) fields.getChildAt(0).findViewById(R.id.input_et)).getText().toString());
    assertNotNull(run.server.last("GET", "/v5/documents/vehicle/101/501"));
    shadowOf(screen).clickMenuItem(R.id.edit);
    run.settle();
    ((EditText) fields.getChildAt(1).findViewById(R.id.input_et)).setText(""); // the optional insurer, cleared
    details.findViewById(R.id.submit_button).performClick();
    assertEquals(landing, run.settle());
    String body = run.server.last("PUT", "/v5/documents/vehicle/101/501").getBody().readUtf8();
    assertTrue(body, body.contains("902") && !body.contains("null"));

    screen = openDocumentOf("KA01AB1234");
    shadowOf(screen).clickMenuItem(R.id.delete);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(landing, run.settle());
    assertNotNull(run.server.last("DELETE", "/v5/documents/vehicle/101/501"));
  }

  @Test
  public void viewAndShareADocumentsAttachment() {
    String files = System.getProperty("ixlevio.base_url") + "files/501-";
    run.server.answer("GET", "/v5/documents/vehicle/101/501", 200, "{\"id\": 501, \"document_type_id\": 11,"
        + " \"document_field_values\": [{\"id\": 901, \"document_field_type_id\": 111, \"value\": \"POL-7781\"}],"
        + " \"attachments\": [{\"id\": 71, \"uri\": \"" + files + "policy.pdf\"}, {\"id\": 72, \"uri\": \"" + files
        + "card.jpg\"}]}");
    run.server.answer("GET", "/files/501-policy.pdf", 200, "%PDF-1.4\n%%EOF\n");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    Activity screen = openDocumentOf("KA01AB1234");
    RecyclerView attachments = fragment(screen, "DocumentDetailsFragment").requireView().findViewById(R.id.rv_attachments);
    assertEquals(2, attachments.getAdapter().getItemCount());
    attachments.getChildAt(0).findViewById(R.id.iv_thumb).performClick();
    Activity viewer = run.settle();
    assertEquals("DocumentAttachmentDisplayActivity", viewer.getClass().getSimpleName());
    assertNotNull(run.server.last("GET", "/files/501-policy.pdf"));
    View pdf = viewer.findViewById(R.id.document_attachment_pdf_view);
    assertTrue(pdf.getWidth() > 0 && pdf.getHeight() > 0);
    shadowOf(viewer).clickMenuItem(R.id.share);
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("content://com.boxbash.provider/documents/501-policy.pdf",
        String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
  }

  /** The maintenance tab's reminders. */
  private View reminders() {
    landingTab(landing.getString(R.string.landing_maintenance_title));
    return fragment(landing, "MaintenanceReminderFragment").requireView();
  }

  @Test
  public void remindersListedPerTab() {
    View screen = reminders();
    RecyclerView list = screen.findViewById(R.id.service_reminder_rv);
    assertEquals(2, list.getAdapter().getItemCount());
    assertTrue(list.getChildCount() > 0);
    assertEquals("Oil change", ((TextView) list.getChildAt(0).findViewById(R.id.reminder_title_tv)).getText().toString());
    View tabs = screen.findViewById(R.id.ll_filters);
    assertEquals("1", ((TextView) tabs.findViewById(4).findViewById(R.id.subname)).getText().toString());
    tabs.findViewById(4).performClick(); // overdue
    run.settle();
    assertEquals("3", run.server.last("GET", "/v5/vehicle_service/reminders").getRequestUrl().queryParameter("status"));
    assertNotNull(run.server.last("GET", "/v5/vehicle_service/reminders/count"));
  }

  /** The landing's "Service schedule" button, under the reminders: the schedule list. */
  private Activity schedules() {
    reminders();
    landing.findViewById(R.id.tv_cancel).performClick();
    Activity screen = run.settle();
    assertEquals("ServiceScheduleNavigationActivity", screen.getClass().getSimpleName());
    return screen;
  }

  @Test
  public void schedulesListedEditedAndDeleted() {
    Activity screen = schedules();
    RecyclerView list = fragment(screen, "ServiceScheduleListFragment").requireView().findViewById(R.id.service_schedule_rv);
    assertEquals(2, list.getAdapter().getItemCount());
    assertNotNull(run.server.last("GET", "/v5/vehicle_service/schedules"));
    list.getChildAt(0).performClick();
    run.settle();
    fragment(screen, "ServiceScheduleDetailFragment");
    assertNotNull(run.server.last("GET", "/v5/vehicle_service/schedules/701"));
    scheduleMenu(screen).performItemClick(null, 0, 0); // edit: the same steps, filled in
    Activity edit = run.settle();
    assertEquals("AddServiceScheduleNavigationActivity", edit.getClass().getSimpleName());
    fragment(edit, "AddScheduleSelectServiceFragment").requireView().findViewById(R.id.continue_btn).performClick();
    run.settle();
    fragment(edit, "AddScheduleSetScheduleFragment").requireView().findViewById(R.id.continue_btn).performClick();
    run.settle();
    View recipients = fragment(edit, "ReminderSelectRecipientsFragment").requireView();
    recipients.findViewById(R.id.app_notification_cb).performClick();
    recipients.findViewById(R.id.save_btn).performClick();
    assertEquals(screen, run.settle());
    String body = run.server.last("PUT", "/v5/vehicle_service/schedules/701").getBody().readUtf8();
    assertTrue(body, body.contains("\"title\":\"Oil change\"") && body.contains("\"notifications\":[{\"kind\":1"));
    assertTrue(body, body.contains("\"kind\":1,\"alert_value\":3") && !body.contains("\"_destroy\":true")); // kept
    scheduleMenu(screen).performItemClick(null, 1, 1); // delete
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.settle();
    assertNotNull(run.server.last("DELETE", "/v5/vehicle_service/schedules/701"));
    fragment(screen, "ServiceScheduleListFragment");
  }

  /** The schedule detail's menu (edit, delete), opened from the toolbar. */
  private ListView scheduleMenu(Activity screen) {
    shadowOf(screen).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return (ListView) ((ViewGroup) menu.getContentView()).getChildAt(0);
  }

  /** The record form's picker under this field, its row tapped: back on the (new) form. */
  private View pick(Activity screen, View field, int row) {
    field.performClick();
    run.settle();
    View search = fragment(screen, "MaintenanceSearchFragment").requireView();
    ((RecyclerView) search.findViewById(R.id.list_rv)).getChildAt(row).performClick();
    if (search.findViewById(R.id.continue_button).isShown()) search.findViewById(R.id.continue_button).performClick();
    run.settle();
    return fragment(screen, "AddServiceRecordFragment").requireView();
  }

  @Test
  public void recordAService() {
    reminders();
    landing.findViewById(R.id.tv_confirm).performClick(); // "Add service"
    Activity screen = run.settle();
    assertEquals("ServiceRecordNavigationActivity", screen.getClass().getSimpleName());
    View form = fragment(screen, "AddServiceRecordFragment").requireView();
    EditText title = form.findViewById(R.id.et_service_title);
    title.requestFocus();
    title.setText("Oil change done");
    form = pick(screen, form.findViewById(R.id.layout_editable_vehicle).findViewById(R.id.select_vehicle_cv), 0);
    assertEquals("Oil change done", ((EditText) form.findViewById(R.id.et_service_title)).getText().toString());
    form = pick(screen, form.findViewById(R.id.et_service_task), 1); // the first task (row 0 selects all)
    form = pick(screen, form.findViewById(R.id.et_vendor), 0);
    assertEquals("City Motors", ((EditText) form.findViewById(R.id.et_vendor)).getText().toString());
    form.findViewById(R.id.et_service_date).performClick();
    run.settle();
    for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && f.getView() != null) {
        f.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
      }
    }
    run.settle();
    ((EditText) form.findViewById(R.id.et_service_expense)).setText("2500");
    int listed = reminderRequests();
    form.findViewById(R.id.submit_button).performClick();
    assertEquals(landing, run.settle());
    assertTrue(reminderRequests() > listed); // the reminders (the service history) fetched again
    String body = run.server.last("POST", "/v5/vehicle_service/records").getBody().readUtf8();
    assertTrue(body, body.contains("Oil change done") && body.contains("2500") && body.contains("601") && body.contains("901"));
    java.util.regex.Matcher day = java.util.regex.Pattern.compile("name=\"serviced_on\".*?\r\n\r\n(\\d+)", java.util.regex.Pattern.DOTALL).matcher(body);
    assertTrue(body, day.find() && Math.abs(Long.parseLong(day.group(1)) - System.currentTimeMillis() / 1000) < 2 * 86400);
  }

  private int reminderRequests() {
    return (int) run.server.requests().stream()
        .filter(r -> r.getRequestUrl().encodedPath().equals("/v5/vehicle_service/reminders")).count();
  }

  /** A maintenance picker's row tapped (its continue pressed where a list is multi-select): back on this step. */
  private View pickFor(Activity screen, String step, View field, int row) {
    field.performClick();
    run.settle();
    View search = fragment(screen, "MaintenanceSearchFragment").requireView();
    ((RecyclerView) search.findViewById(R.id.list_rv)).getChildAt(row).performClick();
    if (search.findViewById(R.id.continue_button).isShown()) search.findViewById(R.id.continue_button).performClick();
    run.settle();
    return fragment(screen, step).requireView();
  }

  @Test
  public void setANewSchedule() {
    Activity list = schedules();
    fragment(list, "ServiceScheduleListFragment").requireView().findViewById(R.id.continue_button).performClick();
    Activity screen = run.settle();
    assertEquals("AddServiceScheduleNavigationActivity", screen.getClass().getSimpleName());
    View step = fragment(screen, "AddScheduleSelectServiceFragment").requireView();
    EditText title = step.findViewById(R.id.et_service_title);
    title.requestFocus();
    title.setText("Tyre rotation");
    step = pickFor(screen, "AddScheduleSelectServiceFragment",
        step.findViewById(R.id.layout_editable_vehicle).findViewById(R.id.select_vehicle_cv), 0);
    step = pickFor(screen, "AddScheduleSelectServiceFragment", step.findViewById(R.id.select_service_task_cv), 3);
    step.findViewById(R.id.continue_btn).performClick();
    run.settle();
    step = fragment(screen, "AddScheduleSetScheduleFragment").requireView();
    View byTime = step.findViewById(R.id.condition_by_time);
    ((CompoundButton) byTime.findViewById(R.id.condition_switch)).setChecked(true);
    ((EditText) byTime.findViewById(R.id.layout_condition).findViewById(R.id.et_condition)).setText("6");
    step.findViewById(R.id.continue_btn).performClick();
    run.settle();
    View recipients = fragment(screen, "ReminderSelectRecipientsFragment").requireView();
    recipients.findViewById(R.id.sms_notification_cb).performClick();
    recipients.findViewById(R.id.save_btn).performClick();
    assertEquals(list, run.settle());
    String body = run.server.last("POST", "/v5/vehicle_service/schedules").getBody().readUtf8();
    assertTrue(body, body.contains("\"title\":\"Tyre rotation\"") && body.contains("\"truck_id\":101")
        && body.contains("603") && body.contains("\"alert_value\":6") && body.contains("\"kind\":2"));
  }
}
