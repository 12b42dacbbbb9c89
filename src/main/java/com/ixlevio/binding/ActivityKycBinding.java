/*
 * Holds typed references to the views of the activity_kyc layout so callers reach them without
 * their own lookups. Both inflate overloads inflate that layout and end in bind; a caller with an
 * already inflated root can call bind directly. bind looks up every id in a fixed order and stops
 * at the first view it cannot find, throwing with that view's resource name. If every view is
 * found, it builds one instance whose fields are all final and non-null. The loader and the
 * toolbar are exposed as nested binding objects rather than raw views.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ActivityKycBinding {
  /**
   * The root of the inflated tree, reached by callers through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView aadhaarBackImageError;

  public final TextView aadhaarFrontImageError;

  public final TextView aadhaarBackSampleText;

  public final TextView aadhaarBackSampleLink;

  public final TextView aadhaarCardHeading;

  public final TextView aadhaarCardSubheading;

  public final TextView aadhaarFrontSampleText;

  public final TextView aadhaarFrontSampleLink;

  public final TextView aadhaarRejectWarning;

  public final TextView aadhaarUploadingInfo;

  /**
   * Most form inputs come as a pair: a ...Layout field for the LocoTextInputLayout looked up by an
   * id ending in _et, and a ...Text field for the LocoTextInputEditText found by the matching
   * _text id. The two are separate lookups, so bind fails if either one is absent, even when its
   * partner is present.
   */
  public final LocoTextInputLayout kycAddressLine1Layout;

  public final LocoTextInputEditText kycAddressLine1Text;

  public final LocoTextInputLayout kycAddressLine2Layout;

  public final LocoTextInputEditText kycAddressLine2Text;

  public final LocoTextInputLayout kycAadhaarNumberLayout;

  public final LocoTextInputEditText kycAadhaarNumberText;

  public final LocoCustomCheckBox kycCheckbox;

  public final LocoTextInputLayout kycCityLayout;

  public final LocoTextInputEditText kycCityText;

  public final LocoTextInputLayout kycEmailLayout;

  public final LocoTextInputEditText kycEmailText;

  public final LinearLayout kycFieldLoaderLayout;

  public final LocoTextInputLayout kycFirstNameLayout;

  public final LocoTextInputEditText kycFirstNameText;

  public final NestedScrollView kycFormLayout;

  public final TextView kycInfoHeading;

  public final LocoTextInputLayout kycLastNameLayout;

  public final LocoTextInputEditText kycLastNameText;

  /**
   * Holds a LoaderBinding built by LoaderBinding.bind from the view with id kyc_loader, not that
   * view itself.
   */
  public final LoaderBinding kycLoader;

  public final LocoTextInputLayout kycPanNumberLayout;

  public final LocoTextInputEditText kycPanNumberText;

  public final LocoTextInputLayout kycPinCodeLayout;

  public final LocoTextInputEditText kycPinCodeText;

  /**
   * The state is chosen through a spinner rather than a text pair, and kycStateCard and
   * kycStateSpinnerError are separate views found by their own ids.
   */
  public final LocoSpinner kycStatesSpinner;

  public final CardView kycStateCard;

  public final TextView kycStateSpinnerError;

  public final LocoButton kycSubmitButton;

  public final TextView kycTncWarning;

  public final TextView noticeText;

  /**
   * Typed as plain View, so bind accepts a view of any class at pan_adhaar_divider.
   */
  public final View panAadhaarDivider;

  public final TextView panCardHeading;

  public final TextView panCardSubheading;

  public final TextView panImageError;

  public final TextView panSampleText;

  public final TextView panSampleLink;

  public final TextView panUploadingInfo;

  public final TextView stateText;

  /**
   * Holds an AppBarBinding built from the view with id tool, not the view itself.
   */
  public final AppBarBinding toolbarBinding;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ActivityKycBinding(ConstraintLayout rootView, TextView aadhaarBackImageError,
      TextView aadhaarFrontImageError, TextView aadhaarBackSampleText,
      TextView aadhaarBackSampleLink, TextView aadhaarCardHeading,
      TextView aadhaarCardSubheading, TextView aadhaarFrontSampleText,
      TextView aadhaarFrontSampleLink, TextView aadhaarRejectWarning,
      TextView aadhaarUploadingInfo, LocoTextInputLayout kycAddressLine1Layout,
      LocoTextInputEditText kycAddressLine1Text,
      LocoTextInputLayout kycAddressLine2Layout, LocoTextInputEditText kycAddressLine2Text,
      LocoTextInputLayout kycAadhaarNumberLayout, LocoTextInputEditText kycAadhaarNumberText,
      LocoCustomCheckBox kycCheckbox, LocoTextInputLayout kycCityLayout,
      LocoTextInputEditText kycCityText, LocoTextInputLayout kycEmailLayout,
      LocoTextInputEditText kycEmailText, LinearLayout kycFieldLoaderLayout,
      LocoTextInputLayout kycFirstNameLayout, LocoTextInputEditText kycFirstNameText,
      NestedScrollView kycFormLayout, TextView kycInfoHeading,
      LocoTextInputLayout kycLastNameLayout, LocoTextInputEditText kycLastNameText,
      LoaderBinding kycLoader, LocoTextInputLayout kycPanNumberLayout,
      LocoTextInputEditText kycPanNumberText, LocoTextInputLayout kycPinCodeLayout,
      LocoTextInputEditText kycPinCodeText, LocoSpinner kycStatesSpinner,
      CardView kycStateCard, TextView kycStateSpinnerError, LocoButton kycSubmitButton,
      TextView kycTncWarning, TextView noticeText, View panAadhaarDivider,
      TextView panCardHeading, TextView panCardSubheading, TextView panImageError,
      TextView panSampleText, TextView panSampleLink, TextView panUploadingInfo,
      TextView stateText, AppBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.aadhaarBackImageError = aadhaarBackImageError;
    this.aadhaarFrontImageError = aadhaarFrontImageError;
    this.aadhaarBackSampleText = aadhaarBackSampleText;
    this.aadhaarBackSampleLink = aadhaarBackSampleLink;
    this.aadhaarCardHeading = aadhaarCardHeading;
    this.aadhaarCardSubheading = aadhaarCardSubheading;
    this.aadhaarFrontSampleText = aadhaarFrontSampleText;
    this.aadhaarFrontSampleLink = aadhaarFrontSampleLink;
    this.aadhaarRejectWarning = aadhaarRejectWarning;
    this.aadhaarUploadingInfo = aadhaarUploadingInfo;
    this.kycAddressLine1Layout = kycAddressLine1Layout;
    this.kycAddressLine1Text = kycAddressLine1Text;
    this.kycAddressLine2Layout = kycAddressLine2Layout;
    this.kycAddressLine2Text = kycAddressLine2Text;
    this.kycAadhaarNumberLayout = kycAadhaarNumberLayout;
    this.kycAadhaarNumberText = kycAadhaarNumberText;
    this.kycCheckbox = kycCheckbox;
    this.kycCityLayout = kycCityLayout;
    this.kycCityText = kycCityText;
    this.kycEmailLayout = kycEmailLayout;
    this.kycEmailText = kycEmailText;
    this.kycFieldLoaderLayout = kycFieldLoaderLayout;
    this.kycFirstNameLayout = kycFirstNameLayout;
    this.kycFirstNameText = kycFirstNameText;
    this.kycFormLayout = kycFormLayout;
    this.kycInfoHeading = kycInfoHeading;
    this.kycLastNameLayout = kycLastNameLayout;
    this.kycLastNameText = kycLastNameText;
    this.kycLoader = kycLoader;
    this.kycPanNumberLayout = kycPanNumberLayout;
    this.kycPanNumberText = kycPanNumberText;
    this.kycPinCodeLayout = kycPinCodeLayout;
    this.kycPinCodeText = kycPinCodeText;
    this.kycStatesSpinner = kycStatesSpinner;
    this.kycStateCard = kycStateCard;
    this.kycStateSpinnerError = kycStateSpinnerError;
    this.kycSubmitButton = kycSubmitButton;
    this.kycTncWarning = kycTncWarning;
    this.noticeText = noticeText;
    this.panAadhaarDivider = panAadhaarDivider;
    this.panCardHeading = panCardHeading;
    this.panCardSubheading = panCardSubheading;
    this.panImageError = panImageError;
    this.panSampleText = panSampleText;
    this.panSampleLink = panSampleLink;
    this.panUploadingInfo = panUploadingInfo;
    this.stateText = stateText;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the view that was passed to bind. After inflate with attachToParent false, this root
   * has no parent yet and must be attached by the caller.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. LayoutInflater then builds no layout params for the root, so the
   * root's own layout_ attributes take effect only once the caller adds it to a parent with
   * suitable params.
   */
  public static ActivityKycBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and is used only by the inflater.
   */
  public static ActivityKycBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the root by hand still lets the inflater build layout params
    // from parent. It also keeps the returned view the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the tree's top view, and any ConstraintLayout that holds views with all these
   * ids is accepted. findViewById searches the root and all its descendants. If a view is found
   * but has a different class than its declared type, the assignment fails with ClassCastException
   * instead of the missing-view message.
   */
  public static ActivityKycBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The labelled block is left either by return on success or by break on the first missing
    // view. Only the break path falls through to the code after the block, so reaching that code
    // always means a lookup failed.
    missingId: {
      // Lookups run in alphabetical order of resource name, and this decides which view is
      // reported when several are absent. For example, if both kyc_city_text and state_tv are
      // missing, the break at kyc_city_text leaves id holding R.id.kyc_city_text, and only that
      // name appears in the exception.
      id = R.id.aadhar_back_image_frag_error;
      TextView aadhaarBackImageError = rootView.findViewById(id);
      if (aadhaarBackImageError == null) {
        break missingId;
      }

      id = R.id.aadhar_front_image_frag_error;
      TextView aadhaarFrontImageError = rootView.findViewById(id);
      if (aadhaarFrontImageError == null) {
        break missingId;
      }

      id = R.id.adhaar_back_sample_image_text;
      TextView aadhaarBackSampleText = rootView.findViewById(id);
      if (aadhaarBackSampleText == null) {
        break missingId;
      }

      id = R.id.adhaar_back_sample_image_text_link;
      TextView aadhaarBackSampleLink = rootView.findViewById(id);
      if (aadhaarBackSampleLink == null) {
        break missingId;
      }

      id = R.id.adhaar_card_heading_tv;
      TextView aadhaarCardHeading = rootView.findViewById(id);
      if (aadhaarCardHeading == null) {
        break missingId;
      }

      id = R.id.adhaar_card_subheading_tv;
      TextView aadhaarCardSubheading = rootView.findViewById(id);
      if (aadhaarCardSubheading == null) {
        break missingId;
      }

      id = R.id.adhaar_front_sample_image_text;
      TextView aadhaarFrontSampleText = rootView.findViewById(id);
      if (aadhaarFrontSampleText == null) {
        break missingId;
      }

      id = R.id.adhaar_front_sample_image_text_link;
      TextView aadhaarFrontSampleLink = rootView.findViewById(id);
      if (aadhaarFrontSampleLink == null) {
        break missingId;
      }

      id = R.id.adhaar_reject_warning_text;
      TextView aadhaarRejectWarning = rootView.findViewById(id);
      if (aadhaarRejectWarning == null) {
        break missingId;
      }

      id = R.id.adhaar_uploading_info;
      TextView aadhaarUploadingInfo = rootView.findViewById(id);
      if (aadhaarUploadingInfo == null) {
        break missingId;
      }

      id = R.id.kyc_address_line1_et;
      LocoTextInputLayout kycAddressLine1Layout = rootView.findViewById(id);
      if (kycAddressLine1Layout == null) {
        break missingId;
      }

      id = R.id.kyc_address_line1_text;
      LocoTextInputEditText kycAddressLine1Text = rootView.findViewById(id);
      if (kycAddressLine1Text == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_et;
      LocoTextInputLayout kycAddressLine2Layout = rootView.findViewById(id);
      if (kycAddressLine2Layout == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_text;
      LocoTextInputEditText kycAddressLine2Text = rootView.findViewById(id);
      if (kycAddressLine2Text == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_et;
      LocoTextInputLayout kycAadhaarNumberLayout = rootView.findViewById(id);
      if (kycAadhaarNumberLayout == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_text;
      LocoTextInputEditText kycAadhaarNumberText = rootView.findViewById(id);
      if (kycAadhaarNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_checkbox;
      LocoCustomCheckBox kycCheckbox = rootView.findViewById(id);
      if (kycCheckbox == null) {
        break missingId;
      }

      id = R.id.kyc_city_et;
      LocoTextInputLayout kycCityLayout = rootView.findViewById(id);
      if (kycCityLayout == null) {
        break missingId;
      }

      id = R.id.kyc_city_text;
      LocoTextInputEditText kycCityText = rootView.findViewById(id);
      if (kycCityText == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_et;
      LocoTextInputLayout kycEmailLayout = rootView.findViewById(id);
      if (kycEmailLayout == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_text;
      LocoTextInputEditText kycEmailText = rootView.findViewById(id);
      if (kycEmailText == null) {
        break missingId;
      }

      id = R.id.kyc_field_loader_ll;
      LinearLayout kycFieldLoaderLayout = rootView.findViewById(id);
      if (kycFieldLoaderLayout == null) {
        break missingId;
      }

      id = R.id.kyc_first_name_et;
      LocoTextInputLayout kycFirstNameLayout = rootView.findViewById(id);
      if (kycFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_first_name_text;
      LocoTextInputEditText kycFirstNameText = rootView.findViewById(id);
      if (kycFirstNameText == null) {
        break missingId;
      }

      id = R.id.kyc_form_layout;
      NestedScrollView kycFormLayout = rootView.findViewById(id);
      if (kycFormLayout == null) {
        break missingId;
      }

      id = R.id.kyc_info_heading_tv;
      TextView kycInfoHeading = rootView.findViewById(id);
      if (kycInfoHeading == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_et;
      LocoTextInputLayout kycLastNameLayout = rootView.findViewById(id);
      if (kycLastNameLayout == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_text;
      LocoTextInputEditText kycLastNameText = rootView.findViewById(id);
      if (kycLastNameText == null) {
        break missingId;
      }

      id = R.id.kyc_loader;
      // Typed as plain View because only its presence is checked here. It is passed to
      // LoaderBinding.bind only after this null check, so that call never receives null.
      View kycLoader = rootView.findViewById(id);
      if (kycLoader == null) {
        break missingId;
      }
      // An exception thrown inside LoaderBinding.bind is not caught here. It propagates straight
      // out of this bind instead of going through the missingId path.
      LoaderBinding binding_kycLoader = LoaderBinding.bind(kycLoader);

      id = R.id.kyc_pan_number_et;
      LocoTextInputLayout kycPanNumberLayout = rootView.findViewById(id);
      if (kycPanNumberLayout == null) {
        break missingId;
      }

      id = R.id.kyc_pan_number_text;
      LocoTextInputEditText kycPanNumberText = rootView.findViewById(id);
      if (kycPanNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_et;
      LocoTextInputLayout kycPinCodeLayout = rootView.findViewById(id);
      if (kycPinCodeLayout == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_text;
      LocoTextInputEditText kycPinCodeText = rootView.findViewById(id);
      if (kycPinCodeText == null) {
        break missingId;
      }

      id = R.id.kyc_spinner_states;
      LocoSpinner kycStatesSpinner = rootView.findViewById(id);
      if (kycStatesSpinner == null) {
        break missingId;
      }

      id = R.id.kyc_state_cv;
      CardView kycStateCard = rootView.findViewById(id);
      if (kycStateCard == null) {
        break missingId;
      }

      id = R.id.kyc_state_spinner_error;
      TextView kycStateSpinnerError = rootView.findViewById(id);
      if (kycStateSpinnerError == null) {
        break missingId;
      }

      id = R.id.kyc_submit;
      LocoButton kycSubmitButton = rootView.findViewById(id);
      if (kycSubmitButton == null) {
        break missingId;
      }

      id = R.id.kyc_tnc_warning_check_tv;
      TextView kycTncWarning = rootView.findViewById(id);
      if (kycTncWarning == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.pan_adhaar_divider;
      View panAadhaarDivider = rootView.findViewById(id);
      if (panAadhaarDivider == null) {
        break missingId;
      }

      id = R.id.pan_card_heading_tv;
      TextView panCardHeading = rootView.findViewById(id);
      if (panCardHeading == null) {
        break missingId;
      }

      id = R.id.pan_card_subheading_tv;
      TextView panCardSubheading = rootView.findViewById(id);
      if (panCardSubheading == null) {
        break missingId;
      }

      id = R.id.pan_image_frag_error;
      TextView panImageError = rootView.findViewById(id);
      if (panImageError == null) {
        break missingId;
      }

      id = R.id.pan_sample_image_text;
      TextView panSampleText = rootView.findViewById(id);
      if (panSampleText == null) {
        break missingId;
      }

      id = R.id.pan_sample_image_text_link;
      TextView panSampleLink = rootView.findViewById(id);
      if (panSampleLink == null) {
        break missingId;
      }

      id = R.id.pan_uploading_info;
      TextView panUploadingInfo = rootView.findViewById(id);
      if (panUploadingInfo == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tool;
      // The last lookup, so by this point every other view has already been found.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout still
      // goes through every findViewById and then fails with ClassCastException rather than the
      // missing-view message.
      return new ActivityKycBinding((ConstraintLayout) rootView, aadhaarBackImageError,
          aadhaarFrontImageError, aadhaarBackSampleText, aadhaarBackSampleLink,
          aadhaarCardHeading, aadhaarCardSubheading, aadhaarFrontSampleText,
          aadhaarFrontSampleLink, aadhaarRejectWarning, aadhaarUploadingInfo,
          kycAddressLine1Layout, kycAddressLine1Text, kycAddressLine2Layout,
          kycAddressLine2Text, kycAadhaarNumberLayout, kycAadhaarNumberText,
          kycCheckbox, kycCityLayout, kycCityText, kycEmailLayout, kycEmailText,
          kycFieldLoaderLayout, kycFirstNameLayout, kycFirstNameText, kycFormLayout,
          kycInfoHeading, kycLastNameLayout, kycLastNameText, binding_kycLoader, kycPanNumberLayout,
          kycPanNumberText, kycPinCodeLayout, kycPinCodeText, kycStatesSpinner, kycStateCard,
          kycStateSpinnerError, kycSubmitButton, kycTncWarning, noticeText, panAadhaarDivider,
          panCardHeading, panCardSubheading, panImageError, panSampleText, panSampleLink,
          panUploadingInfo, stateText, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the inflate overloads pass it on to their caller without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
