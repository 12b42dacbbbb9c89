package com.ixlevio.helpdesk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlevio.R;
import com.ixlevio.binding.SupportBinding;
import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.KeyboardUtils;
import com.ixlevio.h0.event.SupportEvent;
import com.ixlevio.h0.request.SupportRequestSender;
import com.ixlevio.support.model.SupportRequestModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import kotlin.Triple;

/** The helpdesk form: what happened and where, the contact number; sends it as a support request. */
public class SupportController {
  @Inject
  SupportRequestSender supportApi;

  private final SupportBinding binding;
  private final PhoneNumberController phoneNumberController;
  private Context context;

  public SupportController(SupportBinding binding, PhoneNumberController phoneNumberController) {
    this.binding = binding;
    this.phoneNumberController = phoneNumberController;
    AppComponentHolder.getInstance().getDashboardEventListener().onSupportEvent(this);
    EventBus.getDefault().register(this);
  }

  public void initDialog(Context context) {
    this.context = context;
    binding.layoutCallUsButton.buttonWhite.setOnClickListener(
        v -> EventBus.getDefault().post(new SupportEvent(SupportEvent.Companion.getCallMessage())));
    binding.submitButton.button.setOnClickListener(v -> submit());
  }

  private void submit() {
    String what = String.valueOf(binding.whatText.getText()).trim();
    String where = String.valueOf(binding.whereText.getText()).trim();
    binding.what.setError(TextUtils.isEmpty(what)
        ? context.getString(R.string.field_cannot_be_empty, binding.what.getHint()) : null);
    binding.where.setError(TextUtils.isEmpty(where)
        ? context.getString(R.string.field_cannot_be_empty, binding.where.getHint()) : null);
    Triple<Boolean, com.ixlevio.common.model.CountryCodesModel, String> phone =
        phoneNumberController.validateInput(false);
    if (TextUtils.isEmpty(what) || TextUtils.isEmpty(where) || !phone.getFirst()) return;
    SupportRequestModel request = new SupportRequestModel();
    request.setTitle(what);
    request.setDescription(where);
    request.setPhoneNumber(phone.getThird());
    request.setCountry_code(phone.getSecond() == null ? null : phone.getSecond().getCountry_code());
    supportApi.sendRequest(request);
    hideKeyboard();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSupportEvent(SupportEvent event) {
    if (SupportEvent.Companion.getSuccessMessage().equals(event.getMessage())) {
      binding.whatText.setText("");
      binding.whereText.setText("");
      Toast.makeText(context, R.string.query_accepted, Toast.LENGTH_SHORT).show();
    } else if (SupportEvent.Companion.getDeclinedMessage().equals(event.getMessage())) {
      Toast.makeText(context, R.string.query_rejected, Toast.LENGTH_SHORT).show();
    }
  }

  public void hideKeyboard() {
    KeyboardUtils.hideKeyboard(binding.getRoot(), context);
  }

  public void unregister() {
    EventBus.getDefault().unregister(this);
  }
}
