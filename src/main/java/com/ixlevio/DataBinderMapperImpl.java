package com.ixlevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.binding.AddAddressBinding;
import com.ixlevio.binding.AddMoneyButtonsBinding;
import com.ixlevio.binding.AddressItemBinding;
import com.ixlevio.binding.ActivityVehicleIconDetailBinding;
import com.ixlevio.binding.AppBarToolbarBinding;
import com.ixlevio.binding.CardSingleChoiceBinding;
import com.ixlevio.binding.CarouselSectionBinding;
import com.ixlevio.binding.DeliveryAddressBinding;
import com.ixlevio.binding.EnterVehicleNumberBinding;
import com.ixlevio.binding.ExistingIssueBinding;
import com.ixlevio.binding.FastagBannerBindingImpl;
import com.ixlevio.binding.FastagInfoBinding;
import com.ixlevio.binding.FeeDetailsBinding;
import com.ixlevio.binding.FragmentVehicleListBinding;
import com.ixlevio.binding.FuelChartBinding;
import com.ixlevio.binding.FuelDetailItemBinding;
import com.ixlevio.binding.FuelDetailsBinding;
import com.ixlevio.binding.FuelStatisticsFragmentBinding;
import com.ixlevio.binding.SpinnerLayoutBindingImpl;
import com.ixlevio.binding.InAppNotifBinding;
import com.ixlevio.binding.ItemTextBindingImpl;
import com.ixlevio.binding.LanguageItemBinding;
import com.ixlevio.binding.LayoutFailureBinding;
import com.ixlevio.binding.LimitDetailsBinding;
import com.ixlevio.binding.LimitFormBinding;
import com.ixlevio.binding.LoginOtpBinding;
import com.ixlevio.binding.LoginScreenBinding;
import com.ixlevio.binding.OptionSelectBinding;
import com.ixlevio.binding.OtpVerificationBindingImpl;
import com.ixlevio.binding.PassbookNoDataBindingImpl;
import com.ixlevio.binding.PaymentMethodBinding;
import com.ixlevio.binding.ProceedDialogBinding;
import com.ixlevio.binding.ProgressIndicatorBinding;
import com.ixlevio.binding.ReportIssueBinding;
import com.ixlevio.binding.SendOtpBinding;
import com.ixlevio.binding.SensorInformationFragmentBindingImpl;
import com.ixlevio.binding.SensorShimmerBinding;
import com.ixlevio.binding.ServiceBookingBinding;
import com.ixlevio.binding.SingleButtonBinding;
import com.ixlevio.binding.SingleTextViewBinding;
import com.ixlevio.binding.SpinnerTimeIntervalBinding;
import com.ixlevio.binding.ToolbarBindingImpl;
import com.ixlevio.binding.TransactionStatusBinding;
import com.ixlevio.binding.VehicleClassBinding;
import com.ixlevio.binding.VehicleClassShimmerBinding;
import com.ixlevio.binding.VehicleDetailBinding;
import com.ixlevio.binding.ShimmerLayoutBindingImpl;
import com.ixlevio.binding.WalletBalanceBinding;
import com.ixlevio.binding.AddPhoneNumberBinding;
import com.ixlevio.binding.FuelStatisticsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBUYFASTAGNEW = 1;

  private static final int LAYOUT_ACTIVITYEXISTINGISSUES = 2;

  private static final int LAYOUT_ACTIVITYFUELSTATISTICS = 3;

  private static final int LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE = 4;

  private static final int LAYOUT_ACTIVITYREPORTISSUE = 5;

  private static final int LAYOUT_ACTIVITYSENSORINFORMATION = 6;

  private static final int LAYOUT_ACTIVITYVEHICLEICONDETAIL = 7;

  private static final int LAYOUT_ADDDELIVERYADDRESS = 8;

  private static final int LAYOUT_BOTTOMBAR = 9;

  private static final int LAYOUT_CONTENTLANGUAGEPALETTE = 10;

  private static final int LAYOUT_DAILOGTRANSACTIONSTATUS = 11;

  private static final int LAYOUT_DELIVERYADDRESS = 12;

  private static final int LAYOUT_FRAGMENTCREATENEWLIMIT = 13;

  private static final int LAYOUT_FRAGMENTENTEROTP = 14;

  private static final int LAYOUT_FRAGMENTENTEROTPSIGNIN = 15;

  private static final int LAYOUT_FRAGMENTFASTAGVEHICLECLASS = 16;

  private static final int LAYOUT_FRAGMENTFASTAGVEHICLEDETAILS = 17;

  private static final int LAYOUT_FRAGMENTLIMITACTIVE = 18;

  private static final int LAYOUT_FRAGMENTMABFAQ = 19;

  private static final int LAYOUT_FRAGMENTNUMBERLOGIN = 20;

  private static final int LAYOUT_FRAGMENTSELECTFLEETSIZE = 21;

  private static final int LAYOUT_FRAGMENTVERIFYPHONENO = 22;

  private static final int LAYOUT_INAPPNOTIFICATIONFRAGMENT = 23;

  private static final int LAYOUT_ITEMBUTTON = 24;

  private static final int LAYOUT_ITEMDELIVERYADDRESS = 25;

  private static final int LAYOUT_ITEMFASTAGBANNER = 26;

  private static final int LAYOUT_ITEMFUELCHARTLEGEND = 27;

  private static final int LAYOUT_ITEMFUELEVENT = 28;

  private static final int LAYOUT_ITEMREPORTANISSUE = 29;

  private static final int LAYOUT_ITEMSHIMMERFASTAGVEHICLECLASS = 30;

  private static final int LAYOUT_ITEMSINGLECHOICE = 31;

  private static final int LAYOUT_ITEMTXNCONVFEE = 32;

  private static final int LAYOUT_LAYOUTAPIFAILED = 33;

  private static final int LAYOUT_LAYOUTENTERVEHICLE = 34;

  private static final int LAYOUT_LAYOUTFASTAGBUYSTEPS = 35;

  private static final int LAYOUT_LAYOUTFUELDETAILS = 36;

  private static final int LAYOUT_LAYOUTFUELSTATISTICCHART = 37;

  private static final int LAYOUT_LAYOUTFUELTANKSPINNER = 38;

  private static final int LAYOUT_LAYOUTPASSBOOKNODATA = 39;

  private static final int LAYOUT_LAYOUTPRICEBREAKUP = 40;

  private static final int LAYOUT_LAYOUTSENSORINFOSHIMMER = 41;

  private static final int LAYOUT_LAYOUTTIMEINTERVALSPINNER = 42;

  private static final int LAYOUT_LAYOUTVEHICLECLASS = 43;

  private static final int LAYOUT_PARTIALAPPBARLAYOUT = 44;

  private static final int LAYOUT_PARTIALTRANSACTMONEYBUTTON = 45;

  private static final int LAYOUT_SPINNERVIEW = 46;

  private static final int LAYOUT_TOOLBAR = 47;

  private static final int LAYOUT_VEHICLEDETAILSLAYOUT = 48;

  private static final int LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT = 49;

  private static final int LAYOUT_VIEWLOADER = 50;

  private static final int LAYOUT_WIDGETPHONENUMBER = 51;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_fastag_new, LAYOUT_ACTIVITYBUYFASTAGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_existing_issues, LAYOUT_ACTIVITYEXISTINGISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_statistics, LAYOUT_ACTIVITYFUELSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_statistics_chart_landscape, LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_issue, LAYOUT_ACTIVITYREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_information, LAYOUT_ACTIVITYSENSORINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_icon_detail, LAYOUT_ACTIVITYVEHICLEICONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_delivery_address, LAYOUT_ADDDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar, LAYOUT_BOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_language_palette, LAYOUT_CONTENTLANGUAGEPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_transaction_status, LAYOUT_DAILOGTRANSACTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address, LAYOUT_DELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_limit, LAYOUT_FRAGMENTCREATENEWLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_otp, LAYOUT_FRAGMENTENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_otp_signin, LAYOUT_FRAGMENTENTEROTPSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fastag_vehicle_class, LAYOUT_FRAGMENTFASTAGVEHICLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fastag_vehicle_details, LAYOUT_FRAGMENTFASTAGVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_active, LAYOUT_FRAGMENTLIMITACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mab_faq, LAYOUT_FRAGMENTMABFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_login, LAYOUT_FRAGMENTNUMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_fleet_size, LAYOUT_FRAGMENTSELECTFLEETSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_no, LAYOUT_FRAGMENTVERIFYPHONENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notification_fragment, LAYOUT_INAPPNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_address, LAYOUT_ITEMDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fastag_banner, LAYOUT_ITEMFASTAGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_chart_legend, LAYOUT_ITEMFUELCHARTLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_event, LAYOUT_ITEMFUELEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_an_issue, LAYOUT_ITEMREPORTANISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_fastag_vehicle_class, LAYOUT_ITEMSHIMMERFASTAGVEHICLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_conv_fee, LAYOUT_ITEMTXNCONVFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_api_failed, LAYOUT_LAYOUTAPIFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enter_vehicle, LAYOUT_LAYOUTENTERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fastag_buy_steps, LAYOUT_LAYOUTFASTAGBUYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_details, LAYOUT_LAYOUTFUELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_statistic_chart, LAYOUT_LAYOUTFUELSTATISTICCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_tank_spinner, LAYOUT_LAYOUTFUELTANKSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_passbook_no_data, LAYOUT_LAYOUTPASSBOOKNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_breakup, LAYOUT_LAYOUTPRICEBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensor_info_shimmer, LAYOUT_LAYOUTSENSORINFOSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_interval_spinner, LAYOUT_LAYOUTTIMEINTERVALSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_class, LAYOUT_LAYOUTVEHICLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_appbar_layout, LAYOUT_PARTIALAPPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_transact_money_button, LAYOUT_PARTIALTRANSACTMONEYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view, LAYOUT_SPINNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_details_layout, LAYOUT_VEHICLEDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_details_recyclerview_layout, LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loader, LAYOUT_VIEWLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_phone_number, LAYOUT_WIDGETPHONENUMBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUYFASTAGNEW: {
          if("layout/activity_buy_fastag_new_0".equals(tag)) {
            return new com.ixlevio.binding.LayoutRootContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_fastag_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXISTINGISSUES: {
          if("layout/activity_existing_issues_0".equals(tag)) {
            return new ExistingIssueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_existing_issues is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELSTATISTICS: {
          if("layout/activity_fuel_statistics_0".equals(tag)) {
            return new FuelStatisticsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELSTATISTICSCHARTLANDSCAPE: {
          if("layout/activity_fuel_statistics_chart_landscape_0".equals(tag)) {
            return new FuelStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_statistics_chart_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTISSUE: {
          if("layout/activity_report_issue_0".equals(tag)) {
            return new ReportIssueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORINFORMATION: {
          if("layout/activity_sensor_information_0".equals(tag)) {
            return new SensorInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEICONDETAIL: {
          if("layout/activity_vehicle_icon_detail_0".equals(tag)) {
            return new ActivityVehicleIconDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_icon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDDELIVERYADDRESS: {
          if("layout/add_delivery_address_0".equals(tag)) {
            return new AddAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBAR: {
          if("layout/bottom_bar_0".equals(tag)) {
            return new ProceedDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLANGUAGEPALETTE: {
          if("layout/content_language_palette_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_language_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGTRANSACTIONSTATUS: {
          if("layout/dailog_transaction_status_0".equals(tag)) {
            return new TransactionStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_transaction_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYADDRESS: {
          if("layout/delivery_address_0".equals(tag)) {
            return new DeliveryAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWLIMIT: {
          if("layout/fragment_create_new_limit_0".equals(tag)) {
            return new LimitFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEROTP: {
          if("layout/fragment_enter_otp_0".equals(tag)) {
            return new OtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEROTPSIGNIN: {
          if("layout/fragment_enter_otp_signin_0".equals(tag)) {
            return new LoginOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_otp_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTAGVEHICLECLASS: {
          if("layout/fragment_fastag_vehicle_class_0".equals(tag)) {
            return new FragmentVehicleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fastag_vehicle_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTAGVEHICLEDETAILS: {
          if("layout/fragment_fastag_vehicle_details_0".equals(tag)) {
            return new ServiceBookingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fastag_vehicle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIMITACTIVE: {
          if("layout/fragment_limit_active_0".equals(tag)) {
            return new LimitDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMABFAQ: {
          if("layout/fragment_mab_faq_0".equals(tag)) {
            return new WalletBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mab_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERLOGIN: {
          if("layout/fragment_number_login_0".equals(tag)) {
            return new LoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFLEETSIZE: {
          if("layout/fragment_select_fleet_size_0".equals(tag)) {
            return new VehicleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_fleet_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONENO: {
          if("layout/fragment_verify_phone_no_0".equals(tag)) {
            return new SendOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_no is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPNOTIFICATIONFRAGMENT: {
          if("layout/in_app_notification_fragment_0".equals(tag)) {
            return new InAppNotifBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTON: {
          if("layout/item_button_0".equals(tag)) {
            return new SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYADDRESS: {
          if("layout/item_delivery_address_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASTAGBANNER: {
          if("layout/item_fastag_banner_0".equals(tag)) {
            return new FastagBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fastag_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELCHARTLEGEND: {
          if("layout/item_fuel_chart_legend_0".equals(tag)) {
            return new SingleTextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fuel_chart_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELEVENT: {
          if("layout/item_fuel_event_0".equals(tag)) {
            return new FuelDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fuel_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTANISSUE: {
          if("layout/item_report_an_issue_0".equals(tag)) {
            return new CardSingleChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_an_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERFASTAGVEHICLECLASS: {
          if("layout/item_shimmer_fastag_vehicle_class_0".equals(tag)) {
            return new VehicleClassShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_fastag_vehicle_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHOICE: {
          if("layout/item_single_choice_0".equals(tag)) {
            return new OptionSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTXNCONVFEE: {
          if("layout/item_txn_conv_fee_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_conv_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPIFAILED: {
          if("layout/layout_api_failed_0".equals(tag)) {
            return new LayoutFailureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_api_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENTERVEHICLE: {
          if("layout/layout_enter_vehicle_0".equals(tag)) {
            return new EnterVehicleNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_enter_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFASTAGBUYSTEPS: {
          if("layout/layout_fastag_buy_steps_0".equals(tag)) {
            return new FastagInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fastag_buy_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFUELDETAILS: {
          if("layout/layout_fuel_details_0".equals(tag)) {
            return new FuelDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fuel_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFUELSTATISTICCHART: {
          if("layout/layout_fuel_statistic_chart_0".equals(tag)) {
            return new FuelChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fuel_statistic_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFUELTANKSPINNER: {
          if("layout/layout_fuel_tank_spinner_0".equals(tag)) {
            return new SpinnerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fuel_tank_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSBOOKNODATA: {
          if("layout/layout_passbook_no_data_0".equals(tag)) {
            return new PassbookNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_passbook_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICEBREAKUP: {
          if("layout/layout_price_breakup_0".equals(tag)) {
            return new FeeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSENSORINFOSHIMMER: {
          if("layout/layout_sensor_info_shimmer_0".equals(tag)) {
            return new SensorShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sensor_info_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEINTERVALSPINNER: {
          if("layout/layout_time_interval_spinner_0".equals(tag)) {
            return new SpinnerTimeIntervalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_interval_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVEHICLECLASS: {
          if("layout/layout_vehicle_class_0".equals(tag)) {
            return new VehicleClassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_class is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALAPPBARLAYOUT: {
          if("layout/partial_appbar_layout_0".equals(tag)) {
            return new AppBarToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_appbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALTRANSACTMONEYBUTTON: {
          if("layout/partial_transact_money_button_0".equals(tag)) {
            return new AddMoneyButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_transact_money_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERVIEW: {
          if("layout/spinner_view_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDETAILSLAYOUT: {
          if("layout/vehicle_details_layout_0".equals(tag)) {
            return new ShimmerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDETAILSRECYCLERVIEWLAYOUT: {
          if("layout/vehicle_details_recyclerview_layout_0".equals(tag)) {
            return new CarouselSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_details_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADER: {
          if("layout/view_loader_0".equals(tag)) {
            return new ProgressIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPHONENUMBER: {
          if("layout/widget_phone_number_0".equals(tag)) {
            return new AddPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_phone_number is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevio.datetimepicker.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "Constants");
      sKeys.put(2, "callback");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      sKeys.put("layout/activity_buy_fastag_new_0", com.ixlevio.R.layout.activity_buy_fastag_new);
      sKeys.put("layout/activity_existing_issues_0", com.ixlevio.R.layout.activity_existing_issues);
      sKeys.put("layout/activity_fuel_statistics_0", com.ixlevio.R.layout.activity_fuel_statistics);
      sKeys.put("layout/activity_fuel_statistics_chart_landscape_0", com.ixlevio.R.layout.activity_fuel_statistics_chart_landscape);
      sKeys.put("layout/activity_report_issue_0", com.ixlevio.R.layout.activity_report_issue);
      sKeys.put("layout/activity_sensor_information_0", com.ixlevio.R.layout.activity_sensor_information);
      sKeys.put("layout/activity_vehicle_icon_detail_0", com.ixlevio.R.layout.activity_vehicle_icon_detail);
      sKeys.put("layout/add_delivery_address_0", com.ixlevio.R.layout.add_delivery_address);
      sKeys.put("layout/bottom_bar_0", com.ixlevio.R.layout.bottom_bar);
      sKeys.put("layout/content_language_palette_0", com.ixlevio.R.layout.content_language_palette);
      sKeys.put("layout/dailog_transaction_status_0", com.ixlevio.R.layout.dailog_transaction_status);
      sKeys.put("layout/delivery_address_0", com.ixlevio.R.layout.delivery_address);
      sKeys.put("layout/fragment_create_new_limit_0", com.ixlevio.R.layout.fragment_create_new_limit);
      sKeys.put("layout/fragment_enter_otp_0", com.ixlevio.R.layout.fragment_enter_otp);
      sKeys.put("layout/fragment_enter_otp_signin_0", com.ixlevio.R.layout.fragment_enter_otp_signin);
      sKeys.put("layout/fragment_fastag_vehicle_class_0", com.ixlevio.R.layout.fragment_fastag_vehicle_class);
      sKeys.put("layout/fragment_fastag_vehicle_details_0", com.ixlevio.R.layout.fragment_fastag_vehicle_details);
      sKeys.put("layout/fragment_limit_active_0", com.ixlevio.R.layout.fragment_limit_active);
      sKeys.put("layout/fragment_mab_faq_0", com.ixlevio.R.layout.fragment_mab_faq);
      sKeys.put("layout/fragment_number_login_0", com.ixlevio.R.layout.fragment_number_login);
      sKeys.put("layout/fragment_select_fleet_size_0", com.ixlevio.R.layout.fragment_select_fleet_size);
      sKeys.put("layout/fragment_verify_phone_no_0", com.ixlevio.R.layout.fragment_verify_phone_no);
      sKeys.put("layout/in_app_notification_fragment_0", com.ixlevio.R.layout.in_app_notification_fragment);
      sKeys.put("layout/item_button_0", com.ixlevio.R.layout.item_button);
      sKeys.put("layout/item_delivery_address_0", com.ixlevio.R.layout.item_delivery_address);
      sKeys.put("layout/item_fastag_banner_0", com.ixlevio.R.layout.item_fastag_banner);
      sKeys.put("layout/item_fuel_chart_legend_0", com.ixlevio.R.layout.item_fuel_chart_legend);
      sKeys.put("layout/item_fuel_event_0", com.ixlevio.R.layout.item_fuel_event);
      sKeys.put("layout/item_report_an_issue_0", com.ixlevio.R.layout.item_report_an_issue);
      sKeys.put("layout/item_shimmer_fastag_vehicle_class_0", com.ixlevio.R.layout.item_shimmer_fastag_vehicle_class);
      sKeys.put("layout/item_single_choice_0", com.ixlevio.R.layout.item_single_choice);
      sKeys.put("layout/item_txn_conv_fee_0", com.ixlevio.R.layout.item_txn_conv_fee);
      sKeys.put("layout/layout_api_failed_0", com.ixlevio.R.layout.layout_api_failed);
      sKeys.put("layout/layout_enter_vehicle_0", com.ixlevio.R.layout.layout_enter_vehicle);
      sKeys.put("layout/layout_fastag_buy_steps_0", com.ixlevio.R.layout.layout_fastag_buy_steps);
      sKeys.put("layout/layout_fuel_details_0", com.ixlevio.R.layout.layout_fuel_details);
      sKeys.put("layout/layout_fuel_statistic_chart_0", com.ixlevio.R.layout.layout_fuel_statistic_chart);
      sKeys.put("layout/layout_fuel_tank_spinner_0", com.ixlevio.R.layout.layout_fuel_tank_spinner);
      sKeys.put("layout/layout_passbook_no_data_0", com.ixlevio.R.layout.layout_passbook_no_data);
      sKeys.put("layout/layout_price_breakup_0", com.ixlevio.R.layout.layout_price_breakup);
      sKeys.put("layout/layout_sensor_info_shimmer_0", com.ixlevio.R.layout.layout_sensor_info_shimmer);
      sKeys.put("layout/layout_time_interval_spinner_0", com.ixlevio.R.layout.layout_time_interval_spinner);
      sKeys.put("layout/layout_vehicle_class_0", com.ixlevio.R.layout.layout_vehicle_class);
      sKeys.put("layout/partial_appbar_layout_0", com.ixlevio.R.layout.partial_appbar_layout);
      sKeys.put("layout/partial_transact_money_button_0", com.ixlevio.R.layout.partial_transact_money_button);
      sKeys.put("layout/spinner_view_0", com.ixlevio.R.layout.spinner_view);
      sKeys.put("layout/toolbar_0", com.ixlevio.R.layout.toolbar);
      sKeys.put("layout/vehicle_details_layout_0", com.ixlevio.R.layout.vehicle_details_layout);
      sKeys.put("layout/vehicle_details_recyclerview_layout_0", com.ixlevio.R.layout.vehicle_details_recyclerview_layout);
      sKeys.put("layout/view_loader_0", com.ixlevio.R.layout.view_loader);
      sKeys.put("layout/widget_phone_number_0", com.ixlevio.R.layout.widget_phone_number);
    }
  }
}
