/*
 * Binds a service schedule detail fragment layout made of an included loader, wrapped in its own
 * binding, and the recycler view of schedule rows. Only the three-argument inflate exists, so
 * callers always state a parent and whether to attach. bind then requires both children and
 * reports the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class FragmentServiceScheduleDetailBinding {
  private final ConstraintLayout rootView;

  public final LoaderBinding scheduleLoader;

  public final RecyclerView serviceScheduleRecycler;

  private FragmentServiceScheduleDetailBinding(ConstraintLayout rootView,
      LoaderBinding scheduleLoader, RecyclerView serviceScheduleRecycler) {
    this.rootView = rootView;
    this.scheduleLoader = scheduleLoader;
    this.serviceScheduleRecycler = serviceScheduleRecycler;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static FragmentServiceScheduleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.fragment_service_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServiceScheduleDetailBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.schedule_loader;
      View scheduleLoader = rootView.findViewById(id);
      if (scheduleLoader == null) {
        break missingId;
      }
      // The loader is an included layout, so its root view is wrapped in a LoaderBinding rather
      // than kept as a bare view.
      LoaderBinding scheduleLoaderBinding = LoaderBinding.bind(scheduleLoader);

      id = R.id.service_schedule_rv;
      RecyclerView serviceScheduleRv = rootView.findViewById(id);
      if (serviceScheduleRv == null) {
        break missingId;
      }

      return new FragmentServiceScheduleDetailBinding((ConstraintLayout) rootView,
          scheduleLoaderBinding, serviceScheduleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
