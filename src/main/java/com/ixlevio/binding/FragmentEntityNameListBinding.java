/*
 * Holds the views of an entity list screen: an add button with an info text, a continue button, a
 * RecyclerView for the list, and an included loader wrapped in its own binding. Only the
 * three-argument inflate is offered, so callers always give a parent (or null) and an attach
 * choice. bind looks up each view by id in a fixed order and throws naming the first absent one;
 * otherwise it returns the filled holder.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class FragmentEntityNameListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addEntityBt;

  @NonNull
  public final TextView addEntityInfoTv;

  @NonNull
  public final LocoButton continueButton;

  /**
   * Wraps the included loader layout; its inner views come from the nested binding.
   */
  @NonNull
  public final LoaderBinding entityListProgress;

  @NonNull
  public final RecyclerView entityListRecyclerView;

  private FragmentEntityNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addEntityBt, @NonNull TextView addEntityInfoTv,
      @NonNull LocoButton continueButton, @NonNull LoaderBinding entityListProgress,
      @NonNull RecyclerView entityListRecyclerView) {
    this.rootView = rootView;
    this.addEntityBt = addEntityBt;
    this.addEntityInfoTv = addEntityInfoTv;
    this.continueButton = continueButton;
    this.entityListProgress = entityListProgress;
    this.entityListRecyclerView = entityListRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntityNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand instead of through the inflater, so attachToParent true with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_entity_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntityNameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. Breaking out keeps that value, so the message after the
    // block names exactly the view that was not found.
    missingId: {
      id = R.id.add_entity_bt;
      LocoButton addEntityBt = rootView.findViewById(id);
      if (addEntityBt == null) {
        break missingId;
      }

      id = R.id.add_entity_info_tv;
      TextView addEntityInfoTv = rootView.findViewById(id);
      if (addEntityInfoTv == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LocoButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.entity_list_progress;
      View entityListProgress = rootView.findViewById(id);
      if (entityListProgress == null) {
        break missingId;
      }
      LoaderBinding binding_entityListProgress = LoaderBinding.bind(entityListProgress);

      id = R.id.entity_list_recycler_view;
      RecyclerView entityListRecyclerView = rootView.findViewById(id);
      if (entityListRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentEntityNameListBinding((ConstraintLayout) rootView, addEntityBt,
          addEntityInfoTv, continueButton, binding_entityListProgress, entityListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
