/*
 * Holds the 22 views of the fragment_fastag_detail layout. Among them are text views, a
 * block/unblock switch, layouts for limits and a certificate row, a RecyclerView and a loading
 * indicator. inflate creates the tree from that layout, and bind walks the ids one by one in a
 * fixed order, assigning each result to a field of the declared type. The first id not found stops
 * the walk and raises a NullPointerException naming that id, so an object exists only when every
 * child was found. The root must be a ConstraintLayout, which is checked by a cast after all
 * lookups.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoSwitchCompat;

public final class FragmentFastagDetailBinding {
  /**
   * The inflated root, exposed only through getRoot; the 22 public fields are found beneath it by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeSinceTitleTv;

  @NonNull
  public final TextView activeSinceTv;

  @NonNull
  public final LinearLayout blockSwitchLayout;

  @NonNull
  public final LocoSwitchCompat blockUnblockSwitch;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; view1 and
   * view4 are typed the same way.
   */
  @NonNull
  public final View blockUnderline;

  @NonNull
  public final ImageView createLimitArrowIv;

  @NonNull
  public final RelativeLayout createNewLimitRl;

  /**
   * The field name keeps the spelling of its layout id, get_fastag_certricate; renaming the id
   * means renaming this field, its lookup and every caller.
   */
  @NonNull
  public final RelativeLayout getFastagCertricate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrowBlack;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final LinearLayout limitingLinearLayout;

  @NonNull
  public final TextView mainLine;

  /**
   * Loading indicator whose id comes from another package's R class; see the matching lookup in
   * bind.
   */
  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView usedTillNowTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentFastagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeSinceTitleTv, @NonNull TextView activeSinceTv,
      @NonNull LinearLayout blockSwitchLayout, @NonNull LocoSwitchCompat blockUnblockSwitch,
      @NonNull View blockUnderline, @NonNull ImageView createLimitArrowIv,
      @NonNull RelativeLayout createNewLimitRl, @NonNull RelativeLayout getFastagCertricate,
      @NonNull ImageView imageView2, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightArrowBlack, @NonNull TextView limitTv,
      @NonNull LinearLayout limitingLinearLayout, @NonNull TextView mainLine,
      @NonNull LoadingIndicatorView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView10, @NonNull TextView tvBlock, @NonNull TextView tvVehicleNumber,
      @NonNull TextView usedTillNowTv, @NonNull View view1, @NonNull View view4) {
    this.rootView = rootView;
    this.activeSinceTitleTv = activeSinceTitleTv;
    this.activeSinceTv = activeSinceTv;
    this.blockSwitchLayout = blockSwitchLayout;
    this.blockUnblockSwitch = blockUnblockSwitch;
    this.blockUnderline = blockUnderline;
    this.createLimitArrowIv = createLimitArrowIv;
    this.createNewLimitRl = createNewLimitRl;
    this.getFastagCertricate = getFastagCertricate;
    this.imageView2 = imageView2;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrowBlack = ivRightArrowBlack;
    this.limitTv = limitTv;
    this.limitingLinearLayout = limitingLinearLayout;
    this.mainLine = mainLine;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView10 = textView10;
    this.tvBlock = tvBlock;
    this.tvVehicleNumber = tvVehicleNumber;
    this.usedTillNowTv = usedTillNowTv;
    this.view1 = view1;
    this.view4 = view4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_fastag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastagDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. When
    // several views are missing, the order of these steps decides which id is reported.
    missingId: {
      id = R.id.activeSinceTitleTv;
      TextView activeSinceTitleTv = rootView.findViewById(id);
      if (activeSinceTitleTv == null) {
        break missingId;
      }

      id = R.id.activeSinceTv;
      TextView activeSinceTv = rootView.findViewById(id);
      if (activeSinceTv == null) {
        break missingId;
      }

      id = R.id.block_switch_layout;
      LinearLayout blockSwitchLayout = rootView.findViewById(id);
      if (blockSwitchLayout == null) {
        break missingId;
      }

      id = R.id.block_unblock_switch;
      LocoSwitchCompat blockUnblockSwitch = rootView.findViewById(id);
      if (blockUnblockSwitch == null) {
        break missingId;
      }

      id = R.id.blockUnderline;
      View blockUnderline = rootView.findViewById(id);
      if (blockUnderline == null) {
        break missingId;
      }

      id = R.id.create_limit_arrow_iv;
      ImageView createLimitArrowIv = rootView.findViewById(id);
      if (createLimitArrowIv == null) {
        break missingId;
      }

      id = R.id.createNewLimitRl;
      RelativeLayout createNewLimitRl = rootView.findViewById(id);
      if (createNewLimitRl == null) {
        break missingId;
      }

      id = R.id.get_fastag_certricate;
      RelativeLayout getFastagCertricate = rootView.findViewById(id);
      if (getFastagCertricate == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_black;
      ImageView ivRightArrowBlack = rootView.findViewById(id);
      if (ivRightArrowBlack == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = rootView.findViewById(id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.limitingLinearLayout;
      LinearLayout limitingLinearLayout = rootView.findViewById(id);
      if (limitingLinearLayout == null) {
        break missingId;
      }

      id = R.id.main_line;
      TextView mainLine = rootView.findViewById(id);
      if (mainLine == null) {
        break missingId;
      }

      // Unlike the rest, this id is taken from a different package's R class, so the layout must
      // use that id for the indicator.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.usedTillNowTv;
      TextView usedTillNowTv = rootView.findViewById(id);
      if (usedTillNowTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentFastagDetailBinding((ConstraintLayout) rootView, activeSinceTitleTv,
          activeSinceTv, blockSwitchLayout, blockUnblockSwitch, blockUnderline, createLimitArrowIv,
          createNewLimitRl, getFastagCertricate, imageView2, ivRightArrow, ivRightArrowBlack,
          limitTv, limitingLinearLayout, mainLine, progressBar, recyclerView, textView10, tvBlock,
          tvVehicleNumber, usedTillNowTv, view1, view4);
    }
    // getResourceName converts the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
