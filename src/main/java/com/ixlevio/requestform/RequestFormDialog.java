/*
 * Dialog built on BaseServiceDashboardDialog that shows a fixed title, label, footer and green
 * tick icon from resources. When its action is clicked, it closes and posts an event on the
 * default EventBus so other components can react.
 */
package com.ixlevio.requestform;

import com.ixlevio.R;
import com.ixlevio.fuel.BaseServiceDashboardDialog;
import com.ixlevio.requestform.upload.FormUploadException;

import org.greenrobot.eventbus.EventBus;

public class RequestFormDialog extends BaseServiceDashboardDialog {

    /**
     * Takes no arguments; every instance is set up the same way in onSetupViews.
     */
    public static RequestFormDialog newInstance() {
        return new RequestFormDialog();
    }

    @Override
    public void onSetupViews() {
        // All three texts come from string resources, so the dialog's wording changes only through
        // those resources.
        setTitle(getString(R.string.request_dialog_title));
        setLabelText(getString(R.string.request_dialog_sub_title1));
        setFooterText(getString(R.string.request_dialog_sub_title2));
        setIconResource(R.drawable.ic_tick_mark_green);
    }

    @Override
    public void onActionClicked() {
        // The dialog is dismissed before the event is posted, so subscribers run after the dismiss
        // call.
        dismiss();
        // The event is a FormUploadException built from the key "on_req_form_dialog_dismiss" and
        // an empty second argument; subscribers have to match this exact key.
        EventBus.getDefault().post(new FormUploadException("on_req_form_dialog_dismiss", ""));
    }

}
