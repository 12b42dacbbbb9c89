/*
 * Shows an update prompt whose OK button opens the app store and whose Later button is hidden for
 * forced updates. newInstance stores the force flag and next version code as arguments, and
 * onCreateDialog inflates and binds the layout, tints both buttons with the brand colour when one
 * exists and reads those arguments. Later records the skipped version and announces the choice on
 * EventBus, and onDestroyView releases the bindings.
 */
package com.ixlevio.landing.updater;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.ui.dialog.BaseDialogFragment;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.core.ui.DeviceUtils;
import com.ixlevio.core.ui.ThemeColors;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateDialog extends BaseDialogFragment {
    @BindView(R.id.later_button)
    Button laterButton;
    @BindView(R.id.ok_button)
    Button okButton;

    private boolean forceUpdate;
    private int nextVersion;
    private Unbinder unbinder;

    private void bindListeners() {
        okButton.setOnClickListener(this::onOkClicked);
        laterButton.setOnClickListener(this::onLaterClicked);
    }

    private void updateLaterVisibility() {
        if (forceUpdate) {
            laterButton.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    private void onOkClicked(View view) {
        // open app store
        DeviceUtils.openAppStore(getActivity());
    }

    /**
     * Stores nextVersion under the "later" preference key and posts an UPDATE_LATER event for
     * whichever subscriber handles it.
     */
    private void onLaterClicked(View view) {
        setFullScreen(false);
        SharedPrefs.getInstance().putInt("later", nextVersion);
        EventBus.getDefault().post(new AppUpdateException("UPDATE_LATER"));
    }

    public static AppUpdateDialog newInstance(boolean forceUpdate, int nextVersionCode) {
        Bundle args = new Bundle();
        args.putBoolean("force_update", forceUpdate);
        args.putInt("next_version", nextVersionCode);
        AppUpdateDialog fragment = new AppUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Throwaway parent so inflation can apply the layout's root parameters without attaching
        // the view.
        LinearLayout dialogLayout = new LinearLayout(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_update, dialogLayout, false);
        unbinder = ButterKnife.bind(this, dialogView);
        Number themeColorNumber = ThemeColors.getBrandColor();
        if (themeColorNumber != null) {
            laterButton.setTextColor(themeColorNumber.intValue());
            okButton.setTextColor(themeColorNumber.intValue());
        }
        bindListeners();
        // Applied to every dialog, forced or not, so back presses and outside taps do not dismiss
        // it.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Read after binding and just before updateLaterVisibility, which depends on forceUpdate;
        // the arguments exist only when the dialog comes from newInstance.
        forceUpdate = getArguments().getBoolean("force_update");
        nextVersion = getArguments().getInt("next_version");
        updateLaterVisibility();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the dialog was never created, in which case unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
