/*
 * Binds the service-record navigation screen, a ConstraintLayout holding a fragment container and
 * an included app bar. inflate builds activity_service_record_navigation, and bind finds the
 * container first. It then wraps the included toolbar with AppBarBinding.bind, so the toolbar's
 * own children are checked by that nested bind.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;

public final class ServiceRecordNavigationBinding {

    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    public final AppBarBinding toolbarBinding;

    private ServiceRecordNavigationBinding(ConstraintLayout rootView, FragmentContainerView navHostFragment, AppBarBinding toolbarBinding) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.toolbarBinding = toolbarBinding;
    }


    public ConstraintLayout getRoot() {
        return rootView;
    }


    public static ServiceRecordNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with a parent but attach set to false lets the parent shape the root's layout
     * parameters; attachToParent true then adds the root and needs a non-null parent.
     */
    public static ServiceRecordNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service_record_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceRecordNavigationBinding bind(View rootView) {

        int id;
        // id records each lookup before it runs, so a missing fragment container is reported even
        // when the toolbar is absent too.
        missingId:
        {
            id = R.id.nav_host_reminder_fragment;
            FragmentContainerView navHostReminderFragment = rootView.findViewById(id);
            if (navHostReminderFragment == null) {
                break missingId;
            }

            id = R.id.tool;
            View tool = rootView.findViewById(id);
            if (tool == null) {
                break missingId;
            }
            AppBarBinding appBarBinding = AppBarBinding.bind(tool);

            // The root cast happens only after both lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ServiceRecordNavigationBinding((ConstraintLayout) rootView, navHostReminderFragment,
                    appBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
