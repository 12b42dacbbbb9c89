/*
 * Gives typed access to the reminder recipient screen, a ScrollView holding app, email and SMS
 * notification checkboxes with their labels, a phone number widget, an email input, two chip
 * groups, a note and a save button. inflate builds fragment_reminder_select_recipients, and bind
 * resolves fifteen children in a fixed order. Four of those children are included layouts, each
 * wrapped by its own binding class and exposed as a nested binding. Construction happens only once
 * every lookup succeeds, so each public field refers to a view or binding that was present in the
 * tree.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ReminderSelectRecipientsBinding {

    private final ScrollView rootView;

    public final LocoCustomCheckBox appNotificationCheckBox;

    public final TextView appNotificationText;

    /**
     * phoneNumberBinding, emailAddressBinding and the two chip-group bindings wrap included
     * sub-layouts; their inner views are reached through these objects rather than as fields here.
     */
    public final WidgetPhoneNumberBinding phoneNumberBinding;
    public final LocoButtonBinding emailAddressBinding;
    public final TasksChipsBinding emailChipGroupBinding;
    public final LocoCustomCheckBox emailNotificationCheckBox;
    public final TextView emailNotificationText;
    public final LocoTextInputEditText emailEditText;
    public final TextView headTopText;
    public final TextView noteText;
    public final TasksChipsBinding phoneChipGroupBinding;
    public final LocoButton saveButton;
    public final LocoTextInputLayout emailInputLayout;
    public final LocoCustomCheckBox smsNotificationCheckBox;
    public final TextView smsNotificationText;

    /**
     * Arguments are positional and several share a type (three checkboxes, five texts and two
     * chip-group bindings), so swapping two of them still compiles but attaches a view to the
     * wrong field. bind passes them in the order the fields are declared.
     */
    private ReminderSelectRecipientsBinding(ScrollView scrollView, LocoCustomCheckBox locoCustomCheckBox, TextView textView, WidgetPhoneNumberBinding widgetPhoneNumberBinding, LocoButtonBinding locoButtonBinding, TasksChipsBinding chipGroupBinding, LocoCustomCheckBox locoCustomCheckBox2, TextView textView2, LocoTextInputEditText locoTextInputEditText, TextView textView3, TextView textView4, TasksChipsBinding chipGroupBinding2, LocoButton locoButton, LocoTextInputLayout locoTextInputLayout, LocoCustomCheckBox locoCustomCheckBox3, TextView textView5) {
        this.rootView = scrollView;
        this.appNotificationCheckBox = locoCustomCheckBox;
        this.appNotificationText = textView;
        this.phoneNumberBinding = widgetPhoneNumberBinding;
        this.emailAddressBinding = locoButtonBinding;
        this.emailChipGroupBinding = chipGroupBinding;
        this.emailNotificationCheckBox = locoCustomCheckBox2;
        this.emailNotificationText = textView2;
        this.emailEditText = locoTextInputEditText;
        this.headTopText = textView3;
        this.noteText = textView4;
        this.phoneChipGroupBinding = chipGroupBinding2;
        this.saveButton = locoButton;
        this.emailInputLayout = locoTextInputLayout;
        this.smsNotificationCheckBox = locoCustomCheckBox3;
        this.smsNotificationText = textView5;
    }


    public ScrollView getRoot() {
        return rootView;
    }


    public static ReminderSelectRecipientsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attach set to false the parent only informs layout parameters; attachToParent true adds
     * the root afterwards and needs a non-null parent.
     */
    public static ReminderSelectRecipientsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reminder_select_recipients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReminderSelectRecipientsBinding bind(View rootView) {

        int id;
        // id is set before each findViewById, so after a break it holds the resource ID of the
        // first absent view, and getResourceName turns that ID into the message. For example, with
        // note_tv missing, nine lookups succeed and the message names note_tv.
        missingId:
        {
            id = R.id.app_notification_cb;
            LocoCustomCheckBox appNotificationCb = rootView.findViewById(id);
            if (appNotificationCb == null) {
                break missingId;
            }

            id = R.id.app_notification_tv;
            TextView appNotificationTv = rootView.findViewById(id);
            if (appNotificationTv == null) {
                break missingId;
            }

            // This ID comes from a different R class than the other IDs in this method; it must
            // match the ID in the inflated layout, or the lookup returns null and construction
            // fails.
            id = com.boxbash.R.id.cl_phone_no;
            View clPhoneNo = rootView.findViewById(id);
            if (clPhoneNo == null) {
                break missingId;
            }
            // The nested bind runs only after the include root is found; a child missing inside it
            // is reported by that binding's own exception.
            WidgetPhoneNumberBinding widgetPhoneNumberBinding = WidgetPhoneNumberBinding.bind(clPhoneNo);

            id = R.id.email_add_layout;
            View emailAddLayout = rootView.findViewById(id);
            if (emailAddLayout == null) {
                break missingId;
            }
            LocoButtonBinding locoButtonBinding = LocoButtonBinding.bind(emailAddLayout);

            id = R.id.email_chipgroup;
            View emailChipGroup = rootView.findViewById(id);
            if (emailChipGroup == null) {
                break missingId;
            }
            // Both chip groups use the same binding class; the email group is bound here and the
            // phone group later, and each instance wraps only its own include.
            TasksChipsBinding chipGroupBinding = TasksChipsBinding.bind(emailChipGroup);

            id = R.id.email_notification_cb;
            LocoCustomCheckBox emailNotificationCb = rootView.findViewById(id);
            if (emailNotificationCb == null) {
                break missingId;
            }

            id = R.id.email_notification_tv;
            TextView emailNotificationTv = rootView.findViewById(id);
            if (emailNotificationTv == null) {
                break missingId;
            }

            id = R.id.et_email;
            LocoTextInputEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.head_top_tv;
            TextView headTopTv = rootView.findViewById(id);
            if (headTopTv == null) {
                break missingId;
            }

            id = R.id.note_tv;
            TextView noteTv = rootView.findViewById(id);
            if (noteTv == null) {
                break missingId;
            }

            id = R.id.phone_chipgroup;
            View phoneChipGroup = rootView.findViewById(id);
            if (phoneChipGroup == null) {
                break missingId;
            }
            TasksChipsBinding chipGroupBinding2 = TasksChipsBinding.bind(phoneChipGroup);

            id = R.id.save_btn;
            LocoButton saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.set_email_tl;
            LocoTextInputLayout setEmailTl = rootView.findViewById(id);
            if (setEmailTl == null) {
                break missingId;
            }

            id = R.id.sms_notification_cb;
            LocoCustomCheckBox smsNotificationCb = rootView.findViewById(id);
            if (smsNotificationCb == null) {
                break missingId;
            }

            id = R.id.sms_notification_tv;
            TextView smsNotificationTv = rootView.findViewById(id);
            if (smsNotificationTv == null) {
                break missingId;
            }

            // The root must be a ScrollView; another type throws ClassCastException after every
            // lookup has already passed.
            return new ReminderSelectRecipientsBinding((ScrollView) rootView, appNotificationCb, appNotificationTv,
                    widgetPhoneNumberBinding, locoButtonBinding, chipGroupBinding, emailNotificationCb,
                    emailNotificationTv, etEmail, headTopTv, noteTv, chipGroupBinding2,
                    saveBtn, setEmailTl, smsNotificationCb, smsNotificationTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
