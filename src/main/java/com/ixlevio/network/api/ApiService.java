/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime. Each method pairs an HTTP verb and a route relative to the base
 * URL with annotated arguments, which go into the request as path segments, query parameters, a
 * converter-serialized body or multipart parts; the reply is decoded into the method's declared
 * type. Nothing here holds state or sends anything: each method returns an unexecuted Call, which
 * the caller runs once with execute or enqueue. Several methods share one verb and route and
 * differ only in the query parameters or body they send, or in the type the reply is decoded into.
 */
package com.ixlevio.network.api;

import com.google.gson.internal.LinkedTreeMap;
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel;
import com.ixlevio.accesscontrol.model.PermissionsModel;
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem;
import com.ixlevio.assetlocator.model.VehicleLocation;
import com.ixlevio.cards.model.CardDetailResponse;
import com.ixlevio.cards.model.CardPassbook;
import com.ixlevio.cards.model.CardTransactionRequest;
import com.ixlevio.cards.model.MobileNumberChangeRequest;
import com.ixlevio.cards.service.CardDefaultResponse;
import com.ixlevio.cards.service.ChangeVehicleRequest;
import com.ixlevio.common.model.BrandProfileModel;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.common.model.MessageSuccessErrorModel;
import com.ixlevio.common.model.RatingPostReqModel;
import com.ixlevio.common.model.RatingPostResModel;
import com.ixlevio.contact.ContactUpload;
import com.ixlevio.dashboard.model.FuelTransactionDetails;
import com.ixlevio.dashboard.model.IxlevioDetails;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew;
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList;
import com.ixlevio.deliveryaddress.model.DeliveryAddressRequest;
import com.ixlevio.documents.models.AddConsignerRequest;
import com.ixlevio.documents.models.AddDriverRequest;
import com.ixlevio.documents.models.AddUserRequest;
import com.ixlevio.documents.models.AddVehicleRequest;
import com.ixlevio.documents.models.Document;
import com.ixlevio.documents.models.DocumentCount;
import com.ixlevio.documents.models.DocumentDetail;
import com.ixlevio.documents.models.DocumentDetailsField;
import com.ixlevio.documents.models.DocumentSearch;
import com.ixlevio.documents.models.Template;
import com.ixlevio.documents.models.TemplateDocument;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.drivers.model.creation.ChangeDriverRequest;
import com.ixlevio.drivers.model.creation.DriverCreateRequest;
import com.ixlevio.drivers.model.creation.DriverCreateResponse;
import com.ixlevio.fastag.limit.CreateLimitModel;
import com.ixlevio.fastag.limit.LimitDetailsResponse;
import com.ixlevio.fastag.kycFlow.model.KycDetailResponse;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fastag.model.FastCertficateUserDetails;
import com.ixlevio.fastag.model.FastagBannerCampaignModel;
import com.ixlevio.fastag.model.FastagBulkResponse;
import com.ixlevio.fastag.model.FastagCertiDownloadResponse;
import com.ixlevio.fastag.model.FastagCertiExists;
import com.ixlevio.fastag.model.FastagGenerateCerti;
import com.ixlevio.fastag.model.SuccessMessageResponse;
import com.ixlevio.fastag_new.model.DeliveryAddressModel;
import com.ixlevio.fastag_new.model.DeliveryAddressResponse;
import com.ixlevio.fastag_new.model.FastagApplicationResponse;
import com.ixlevio.fastag_new.model.FastagVehicleApplicationStatusModel;
import com.ixlevio.fastag_new.model.NPCIClassModel;
import com.ixlevio.fuel.FastagResponse;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.fuel.SendFastagApplication;
import com.ixlevio.fuel.widget.prices.FuelPriceData;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import com.ixlevio.landing.dashboard.model.InAppNotifResponse;
import com.ixlevio.landing.dashboard.model.offercard.MarketCardResponse;
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel;
import com.ixlevio.landing.dashboard.model.performance.TruckPerformance;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.landingdashboard.model.BannerListResponse;
import com.ixlevio.landing.landingdashboard.model.ContactInfo;
import com.ixlevio.landing.landingdashboard.model.ThirdPartyLink;
import com.ixlevio.landing.updater.model.UpdateResponse;
import com.ixlevio.landing.vehiclefragment.model.Location;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.language.model.LanguageResponseModel;
import com.ixlevio.language.model.UserLanguageModel;
import com.ixlevio.legal.model.AgreementResponse;
import com.ixlevio.legal.model.GenericResponse;
import com.ixlevio.legal.model.LegalConsentRequest;
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest;
import com.ixlevio.maintenanceReminders.models.AddVendorRequest;
import com.ixlevio.maintenanceReminders.models.CountModel;
import com.ixlevio.maintenanceReminders.models.DeleteRecordResponse;
import com.ixlevio.maintenanceReminders.models.RemindersCountModel;
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel;
import com.ixlevio.maintenanceReminders.models.ServiceReminder;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;
import com.ixlevio.maintenanceReminders.models.ServiceTask;
import com.ixlevio.maintenanceReminders.models.VendorModel;
import com.ixlevio.notification.model.NotificationEventDTO;
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig;
import com.ixlevio.onboarding.model.OnboardRequest;
import com.ixlevio.reportIssue.models.ExistingIssuesModel;
import com.ixlevio.reportIssue.models.SelectIssuesModel;
import com.ixlevio.reports.asset.model.AssetInputResponse;
import com.ixlevio.reports.hourly.HourlyReportRequestResponse;
import com.ixlevio.reports.input.InputRequestResponse;
import com.ixlevio.reports.model.ReportCardData;
import com.ixlevio.reports.movement.model.MovementRequestResponse;
import com.ixlevio.reports.obd_fuel.model.OBDFuelSensorCardResponse;
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse;
import com.ixlevio.reports.speed.SpeedReportRequestResponse;
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse;
import com.ixlevio.requestform.upload.FormUploadObj;
import com.ixlevio.sensor.model.FuelCapacityRequest;
import com.ixlevio.sensor.model.FuelCapacityResponse;
import com.ixlevio.sensor.model.FuelStatisticRequestModel;
import com.ixlevio.sensor.model.FuelStatisticResponseData;
import com.ixlevio.sensor.model.SensorAllVehicleResponse;
import com.ixlevio.sensor.model.SensorsDataResponseModel;
import com.ixlevio.support.model.SupportRequestModel;
import com.ixlevio.user.data.model.AddNumberResponse;
import com.ixlevio.user.data.model.RegionsModel;
import com.ixlevio.user.data.model.TimezoneModel;
import com.ixlevio.user.data.model.UnitChangeRequest;
import com.ixlevio.user.data.model.UnitChangeResponse;
import com.ixlevio.user.data.model.UnitsListModel;
import com.ixlevio.user.data.model.UserDataResponse;
import com.ixlevio.user.data.model.UserUpdateResponse;
import com.ixlevio.user.data.model.ValidateNumberResponse;
import com.ixlevio.user.geofence.model.CreateGeofenceRes;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.geofence.model.GeofenceBuilder;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginData;
import com.ixlevio.user.login.model.SignInOtpResponse;
import com.ixlevio.user.login.model.TrueCallerLoginModel;
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest;
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse;
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest;
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest;
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse;
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.duty.model.DutyResponse;
import com.ixlevio.vehicle1.eta.model.ETAResponse;
import com.ixlevio.vehicle1.history.GetCoordinateAddress;
import com.ixlevio.vehicle1.history.HistoryData;
import com.ixlevio.vehicle1.history.PolylineList;
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory;
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse;
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse;
import com.ixlevio.vehicle1.immoblise.model.MobilizerResponse;
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel;
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel;
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel;
import com.ixlevio.vehicle1.model.DistanceTravelledModel;
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel;
import com.ixlevio.vehicle1.model.VehicleDetails;
import com.ixlevio.vehicle1.model.VehicleIconResponseModel;
import com.ixlevio.vehicle1.model.VehicleStateResponseModel;
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse;
import com.ixlevio.wallet.model.NewPassbookData;
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse;
import com.ixlevio.wallet.model.PassbookReportResponse;
import com.ixlevio.wallet.model.WalletModel;
import com.ixlevio.wallet.model.WalletPassbookData;
import com.ixlevio.wallet.vehicleSelection.model.FastagVehicles;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {


    /**
     * The route has no leading slash, so Retrofit resolves it under the base URL's own path
     * instead of replacing that path. The same holds for every route in this interface.
     */
    @GET("v5/users/trucks/icons")
    Call<VehicleIconResponse> getVehicleIcons();

    @POST("v5/fuel_graph_data")
    Call<FuelStatisticResponseData> getFuelGraphData(@Body FuelStatisticRequestModel request);

    /**
     * The second path segment is whatever entity string the caller passes. createUserDocument,
     * createVehicleDocument and createDriverDocument also POST to v5/{entity}, and only the body
     * type differs. Path values are URL-encoded, so an entity containing a slash is sent as one
     * encoded segment, not as two segments.
     */
    @POST("v5/{entity}")
    Call<DocumentSearch> createConsignerDocument(@Path("entity") String entity, @Body AddConsignerRequest request);

    /**
     * The reply type is the same SignInOtpResponse that verifyOtp returns, so one handler can
     * process the result of either login route.
     */
    @POST("v2/truecaller_login")
    Call<SignInOtpResponse> loginWithTrueCaller(@Body TrueCallerLoginModel request);

    /**
     * The Java argument is named remainderId, but Retrofit uses only the annotation value, so the
     * argument fills {id}; for example, 42 gives v5/users/trucks/42/display_number.
     */
    @PUT("v5/users/trucks/{id}/display_number")
    Call<SuccessMessageResponse> updateDisplayNumber(@Path("id") long remainderId, @Body DisplayNumberEditRequestModel request);

    @GET("v5/vehicles/states")
    Call<VehicleStateResponseModel> getVehicleStates();

    /**
     * Both values go in the query string of a POST that has no body. A null code or phone number
     * drops that parameter instead of sending it empty.
     */
    @POST("v2/phone_login")
    Call<ValidateNumberResponse> loginWithPhone(
            @Query("country_code") String code, @Query("phone_number") String phoneNo);

    /**
     * The int and long arguments are primitives, so they are always sent, even when zero. The
     * String arguments timeframe, sort_key and filter are left out of the URL when null.
     * start_index and end_index page through the returned list.
     */
    @GET("v2/dashboard_cards/all_vehicles")
    Call<List<TruckPerformance>> getDashboardVehicleCards(@Query("type") int type,
                                                          @Query("timeframe") String timeframe,
                                                          @Query("start_time") long startTime,
                                                          @Query("end_time") long endTime,
                                                          @Query("sort_key") String sortKey,
                                                          @Query("sort_order") int sortOrder,
                                                          @Query("filter") String filters,
                                                          @Query("start_index") int st_index,
                                                          @Query("end_index") int end_index);

    /**
     * phone_id is a boxed Long, so passing null omits it and the POST goes out with no parameters
     * at all. verifyOtp sends the same phone_id name together with the otp value.
     */
    @POST("v2/otp/send")
    Call<AddNumberResponse> sendOtp(
            @Query("phone_id") Long vid);

    /**
     * All four values are query parameters on a bodyless POST. A null otp, device_identifier or
     * locale is left out rather than sent as an empty value.
     */
    @POST("v2/otp/verify")
    Call<SignInOtpResponse> verifyOtp(@Query("phone_id") Long vid,
                                      @Query("otp") String otp,
                                      @Query("device_identifier") String device_identifier,
                                      @Query("locale") String locale);

    /**
     * tokenID is URL-encoded into the path as given. The limit, confirm, block, unblock and
     * certificate routes below all use the same v2/expense_engine/fastag/{id} prefix.
     */
    @GET("v2/expense_engine/fastag/{id}")
    Call<FasTag> getFastag(@Path("id") String tokenID);

    @PUT("v5/installation_source/{id}")
    Call<SuccessMessageResponse> updateInstallationSource(@Path("id") String tokenID);

    @GET("v5/vehicles/pending_renewal")
    Call<ExpiredExpiringVehicleListModel> getPendingRenewalVehicles();

    /**
     * setFastagLimit and requestFastagLimitChange declare the same verb, route and argument types,
     * so they build identical requests. Choosing one over the other changes nothing about what is
     * sent.
     */
    @POST("v2/expense_engine/fastag/{id}/limit")
    Call<ResponseBody> setFastagLimit(@Path("id") String tokenID, @Body CreateLimitModel model);

    /**
     * This PUT on the limit route carries no body, only the id. The reply is a raw ResponseBody,
     * which the caller must close after reading or the connection is not released.
     */
    @PUT("v2/expense_engine/fastag/{id}/limit")
    Call<ResponseBody> resetFastagLimit(@Path("id") String tokenID);

    @POST("v2/expense_engine/fastag/{id}/limit")
    Call<ResponseBody> requestFastagLimitChange(@Path("id") String tokenID, @Body CreateLimitModel model);

    /**
     * The GET on the same limit route reads the details back. start_index and end_index are ints,
     * so they are always present, 0 included.
     */
    @GET("v2/expense_engine/fastag/{id}/limit")
    Call<LimitDetailsResponse> getFastagLimit(@Path("id") String tokenID, @Query("start_index") int st_index, @Query("end_index") int end_index);

    /**
     * Unlike the block and unblock routes, which return raw bodies, this bodyless POST has its
     * reply decoded into FastagResponse.
     */
    @POST("v2/expense_engine/fastag/{id}/confirm")
    Call<FastagResponse> confirmFastag(@Path("id") String tokenID);

    /**
     * unblockFastag and blockFastag differ only in the last path segment. Both return a raw
     * ResponseBody, so the caller reads the status and content itself and must close the body.
     */
    @PUT("v2/expense_engine/fastag/{id}/unblock")
    Call<ResponseBody> unblockFastag(@Path("id") String tokenID);

    @PUT("v2/expense_engine/fastag/{id}/block")
    Call<ResponseBody> blockFastag(@Path("id") String tokenID);

    @Multipart
    @PUT("v5/expense_engine/fastag_payment")
    Call<FastagApplicationResponse> updateFastagPayment(@PartMap Map<String, RequestBody> mapParts,
                                                        @Part List<MultipartBody.Part> documentDetailsImage,
                                                        @Part List<MultipartBody.Part> documentVehilceImages);

    /**
     * The reply is a JSON array decoded straight into a List of class models.
     */
    @GET("v5/expense_engine/fastags/npci_classes")
    Call<List<NPCIClassModel>> getNpciClasses();

    /**
     * This POST is the creating counterpart of updateFastagPayment on the same route. It sends one
     * list of file parts; only the update also sends a second list.
     */
    @Multipart
    @POST("v5/expense_engine/fastag_payment")
    Call<FastagApplicationResponse> createFastagPayment(@PartMap Map<String, RequestBody> mapParts,
                                                        @Part List<MultipartBody.Part> documentDetailsImage);

    /**
     * The vehicle number is URL-encoded into the path, so a space or slash inside it does not
     * split the route.
     */
    @GET("v5/expense_engine/fastag_payment/{vehicle_number}")
    Call<FastagVehicleApplicationStatusModel> getFastagVehicleApplicationStatus(@Path("vehicle_number") String vehiclenumber);

    /**
     * The list is expanded into one vehicle_numbers[] query parameter per element; for example,
     * two numbers produce two such parameters. The POST body is empty, and a null or empty list
     * sends no parameter.
     */
    @POST("v2/expense_engine/fastags/application/bulk")
    Call<FastagBulkResponse> fetchFastagApplicationsBulk(
            @Query("vehicle_numbers[]") List<String> vehicle_numbers
    );

    /**
     * The int wallet type is written in decimal into the path. getAddMoneyRequests and
     * getWalletPassbook take the same kind of value.
     */
    @GET("v2/expense_engine/wallet/{wallet_type}/ixlevio_account_details")
    Call<IxlevioDetails> getIxlevioAccountDetails(@Path("wallet_type") int wallet_type);

    /**
     * Unlike the other wallet routes, the wallet type is fixed in this path. Each map entry
     * becomes a query parameter, followed by one vehicles[] parameter per list element, and
     * nothing is sent in the body.
     */
    @POST("v2/expense_engine/wallet/2/txns/download")
    Call<PassbookReportResponse> downloadWalletPassbook(
            @QueryMap HashMap<String, String> sqp,
            @Query("vehicles[]") List<String> vehiclesid
    );

    // sends the rendered passbook of the given token to an e-mail address
    @POST("v2/expense_engine/wallet/txns/{token}/send")
    Call<GenericResponse> sendPassbookToEmail(
            @Path("token") String token,
            @Query("email") String email
    );

    /**
     * SendFastagApplication is serialized as the JSON body of a PUT on the same route that
     * getFastag reads with GET. The reply is a raw body that the caller must close.
     */
    @PUT("v2/expense_engine/fastag/{id}")
    Call<ResponseBody> updateFastagApplication(
            @Path("id") String id,
            @Body SendFastagApplication request
    );

    @GET("v2/expense_engine/vehicles_list")
    Call<FastagVehicles> getFastagVehicles();

    @GET("v5/expense_engine/fastags/dashboard")
    Call<FastagBannerCampaignModel> getFastagBannerCampaign();


    /**
     * Here the wallet type is a String path value, while the other wallet routes take an int. It
     * is inserted as given, URL-encoded.
     */
    @GET("v2/expense_engine/wallet/{type}")
    Call<Wallet> getWallet(@Path("type") String type);

    /**
     * checkPaymentStatus, checkUpiPaymentProgress and checkPaymentProgress all decode into
     * PgCheckStatusResponse, keyed by a payment id, a unique id and an invoice id respectively.
     * One status handler can therefore serve all three.
     */
    @GET("v2/expense_engine/payments/{id}/check_progress")
    Call<PgCheckStatusResponse> checkPaymentStatus(@Path("id") String id);

    @GET("v5/expense_engine/payments/preferences")
    Call<PgResponseNew> getPaymentPreferences();

    /**
     * This is the only one of the three progress checks that is a POST. It carries a
     * PgCheckStatusBody serialized by the converter, and a null body is rejected before sending.
     */
    @POST("v5/expense_engine/payments/upi/{unique_id}/progress")
    Call<PgCheckStatusResponse> checkUpiPaymentProgress(@Path("unique_id") String uniqueId, @Body PgCheckStatusBody pgRequest);

    @GET("v5/expense_engine/fastag_payment/{invoice_id}/check_progress")
    Call<PgCheckStatusResponse> checkPaymentProgress(@Path("invoice_id") String invoiceId);

    /**
     * The reply is a JSON array decoded into a list of add-money requests for the given wallet
     * type.
     */
    @GET("v2/expense_engine/wallet/{wallet_type}/add_money_requests")
    Call<List<RequesList>> getAddMoneyRequests(@Path("wallet_type") int wallet_type);

    /***
     * show conveneience fee before payment is made
     */
    @GET("v5/expense_engine/payments/convenience_fee")
    Call<ConvenienceFeeResponse> getConvenienceFee(@Query("amount") long amount);

    /**
     * The passbook is paged by start_index and end_index. Both are ints and always sent.
     */
    @GET("v2/expense_engine/wallet/{wallet_type}/passbook")
    Call<List<WalletPassbookData>> getWalletPassbook(@Path("wallet_type") int walletType,
                                                     @Query("start_index") int st_index,
                                                     @Query("end_index") int end_index
    );

    /**
     * This route uses the same paging pair as the wallet passbook, keyed by the fastag id in the
     * path. The reply is decoded into a list of NewPassbookData.
     */
    @GET("v2/expense_engine/fastag/{id}/txns")
    Call<List<NewPassbookData>> getFastagTransactions(
            @Path("id") String id,
            @Query("start_index") int stIndex,
            @Query("end_index") int endIndex
    );

    /**
     * Each id becomes its own ids[] query parameter; for example, [3, 7] yields two ids[] entries
     * with values 3 and 7. A null list sends none.
     */
    @GET("v2/expense_engine/cards")
    Call<List<PrepaidCard>> getCards(
            @Query("ids[]") List<Long> ids
    );

    /**
     * id is a boxed Long, so a null id makes Retrofit throw when the request is built, because
     * path values may not be null. The same rule holds for every Long path argument below.
     */
    @GET("v2/expense_engine/card/{id}")
    Call<PrepaidCard> getCard(
            @Path("id") Long id
    );

    /**
     * Unlike the fastag block routes, which are PUTs returning raw bodies, card blocking is a POST
     * with a decoded CardDetailResponse reply.
     */
    @POST("v2/expense_engine/card/{id}/block")
    Call<CardDetailResponse> blockCard(
            @Path("id") Long id
    );

    @POST("v2/expense_engine/card/{id}/unblock")
    Call<CardDetailResponse> unblockCard(
            @Path("id") Long id
    );

    /**
     * This bodyless POST returns CardDefaultResponse, the same type as the mobile-number and
     * vehicle update routes that follow.
     */
    @POST("v2/expense_engine/card/{id}/disassociate_vehicle")
    Call<CardDefaultResponse> disassociateCardVehicle(
            @Path("id") Long id
    );

    /**
     * The new number travels in a MobileNumberChangeRequest body, and the card is picked by the id
     * in the path.
     */
    @POST("v2/expense_engine/card/{id}/change_notifying_msisdn")
    Call<CardDefaultResponse> changeCardMobileNumber(
            @Path("id") Long id,
            @Body MobileNumberChangeRequest request
    );

    @POST("v2/expense_engine/card/{id}/update_associated_vehicle")
    Call<CardDefaultResponse> updateCardVehicle(
            @Path("id") Long id,
            @Body ChangeVehicleRequest request
    );

    /**
     * addMoneyToCard and withdrawCardMoney take the same CardTransactionRequest body and return
     * the same type. Only the last path segment, add_money or withdraw_money, sets the direction.
     */
    @POST("v2/expense_engine/card/{id}/add_money")
    Call<CardDetailResponse> addMoneyToCard(
            @Path("id") Long id,
            @Body CardTransactionRequest request
    );

    @POST("v2/expense_engine/card/{id}/withdraw_money")
    Call<CardDetailResponse> withdrawCardMoney(
            @Path("id") Long id,
            @Body CardTransactionRequest request
    );

    /**
     * The card passbook is paged like the wallet passbook, but the reply is one CardPassbook
     * object rather than a list.
     */
    @GET("v2/expense_engine/card/{id}/passbook")
    Call<CardPassbook> getCardPassbook(
            @Path("id") Long id,
            @Query("start_index") int st_index,
            @Query("end_index") int end_index
    );

    // get transactions
    @GET("v2/expense_engine/wallet/{wallet_type}/txns")
    Call<WalletModel> getWalletTransactions(@Path("wallet_type") int walletType,
                                            @Query("start_index") int st_index,
                                            @Query("end_index") int end_index,
                                            @QueryMap HashMap<String, String> sqp, @Query("vehicles[]") List<String> vehiclesid
    );

    /**
     * This route shares the v2/expense_engine/wallet/txns/{token} prefix with sendPassbookToEmail.
     * Here a GET returns the download URL reply instead of asking for mail to be sent.
     */
    @GET("v2/expense_engine/wallet/txns/{token}/rendered")
    Call<PassbookDownloadUrlResponse> getPassbookDownloadUrl(
            @Path("token") String token
    );

    @GET("v2/expense_engine/kyc")
    Call<KycDetailResponse> getKycDetails();

    /**
     * updateKyc and submitKyc send the same layout: the map entries first, then up to three file
     * parts. Retrofit skips a null file part, so callers can send fewer than three files by
     * passing null.
     */
    @Multipart
    @PUT("v2/expense_engine/kyc")
    Call<KycDetailResponse> updateKyc(@PartMap Map<String,
            RequestBody> mapParts,
                                      @Part MultipartBody.Part file1,
                                      @Part MultipartBody.Part file2,
                                      @Part MultipartBody.Part file3);

    /**
     * This POST is the counterpart of the KYC PUT above, with the same part order and the same
     * KycDetailResponse reply, so one handler can process both.
     */
    @Multipart
    @POST("v2/expense_engine/kyc")
    Call<KycDetailResponse> submitKyc(
            @PartMap Map<String,
                    RequestBody> mapParts,
            @Part MultipartBody.Part file1,
            @Part MultipartBody.Part file2,
            @Part MultipartBody.Part file3);

    @GET("v2/expense_engine/fastag/{id}/certificate/user_details")
    Call<FastCertficateUserDetails> getFastagCertificateUserDetails(@Path("id") String tokenID);

    /**
     * This route reads only whether a certificate exists for the id. Download and generation use
     * the same v2/expense_engine/fastag/{id}/certificate prefix.
     */
    @GET("v2/expense_engine/fastag/{id}/certificate/exists")
    Call<FastagCertiExists> checkFastagCertificateExists(@Path("id") String tokenID);

    @GET("v2/expense_engine/fastag/{id}/certificate/download")
    Call<FastagCertiDownloadResponse> downloadFastagCertificate(@Path("id") String tokenID);


    /**
     * Generation is a POST with a FastagGenerateCerti body, and the reply is decoded into
     * SuccessMessageResponse.
     */
    @POST("v2/expense_engine/fastag/{id}/certificate/generate")
    Call<SuccessMessageResponse> generateFastagCertificate(@Path("id") String id, @Body FastagGenerateCerti fastagGenerateCerti);

    //fastagTags
    @GET("v2/expense_engine/fastags")
    Call<List<FasTag>> getFastags(@Query("ids[]") List<String> tokenIds);

    @GET("v2/addresses")
    Call<List<DeliveryAddressModel>> getDeliveryAddresses();

    @POST("v2/addresses")
    Call<DeliveryAddressResponse> createDeliveryAddress(@Body DeliveryAddressRequest request);

    /**
     * The address id is a primitive int, so it is always written into the path, 0 included. The
     * body is the same DeliveryAddressRequest type used to create an address.
     */
    @PUT("v2/addresses/{id}")
    Call<DeliveryAddressResponse> updateDeliveryAddress(@Path("id") int id,
                                                        @Body DeliveryAddressRequest request);

    /**
     * This is the same GET v2/vehicles route as getVehiclesByIds, but it adds no ids[] parameters
     * to the query.
     */
    @GET("v2/vehicles")
    Call<List<Vehicle>> getVehicles();

    /**
     * Gets the initial data of the user.
     */
    @GET("v2/all_resources")
    Call<InitialDataModel> getInitialData();

    /**
     * Get all geofences
     */
    @GET("v2/polygons")
    Call<List<Geofence>> getGeofences(@Query("filter") String filter,
                                      @Query("start_index") int st_index,
                                      @Query("end_index") int end_index);

    /**
     * The reply is decoded into a Gson LinkedTreeMap from string keys to lists of fuel prices,
     * which keeps the keys in the order they appear in the JSON.
     */
    @GET("v2/fuel_prices")
    Call<LinkedTreeMap<String, List<FuelPriceData>>> getFuelPrices();

    /**
     * current_version is a primitive int, so it is always sent.
     */
    @GET("v2/version_info")
    Call<UpdateResponse> getVersionInfo(@Query("current_version") int version);

    /**
     * Get currently logged in user's profile data.
     *
     * @return Returns user profile data from the server.
     */
    @GET("v2/user")
    Call<UserDataResponse> getUser();

    /**
     * Update currently logged in user's profile data
     *
     * @return Returns success or error response from server.
     */
    @PUT("v2/user/update")
    Call<UserUpdateResponse> updateUserProfile(@Body UserDataResponse userData);

    /**
     * Gets white label configuration data of brand owner associated to logged in user
     *
     * @return Returns white label configuration data of brand owner associated to logged in user
     */
    @GET("v5/general/franchise_partner/brand_profile")
    Call<BrandProfileModel> getBrandProfile();

    /**
     * Gets contact info data from the server
     *
     * @return Returns contact info data from the server.
     */
    @GET("v2/contact_info")
    Call<ContactInfo> getContactInfo();

    // force upload contacts
    @POST("v2/contacts/bulk_upload")
    Call<ResponseBody> uploadContactsBulk(@Body ContactUpload contacts);

    /**
     * Gets vehicle data for given vehicle ids.
     *
     * @return Returns vehicle data from the server.
     */
    @GET("v2/vehicles")
    Call<List<Vehicle>> getVehiclesByIds(
            @Query("ids[]") List<Long> vehicleIds
    );

    /**
     * Gets vehicle tracking data for given vehicle id.
     *
     * @return Returns vehicle tracking data for given vehicle id.
     */
    @GET("v2/vehicle/{id}/track")
    Call<Location> getVehicleLocation(@Path("id") Long vehicleId);

    /**
     * Gets vehicle data for given vehicle id.
     *
     * @return Returns vehicle data for given vehicle id.
     */
    @GET("v2/vehicle/{id}")
    Call<Vehicle> getVehicleById(@Path("id") Long vehicleId);

    /**
     * Get driver details
     *
     */
    @GET("v2/drivers")
    Call<List<DriverModel>> getDrivers();

    /**
     * This is the same route as getDrivers, with one ids[] query parameter per driver id. A null
     * or empty list gives the same request as getDrivers.
     */
    @GET("v2/drivers")
    Call<List<DriverModel>> getDriversByIds(@Query("ids[]") List<Long> driverIds);

    /**
     * The primitive long id is always written into the path.
     */
    @GET("v2/driver/{id}")
    Call<DriverModel> getDriver(@Path("id") long driverId);

    /**
     * createDriver POSTs the request model. updateDriver PUTs the same DriverCreateRequest type to
     * v2/driver/{driver_id}, and both decode into DriverCreateResponse.
     */
    @POST("v2/driver")
    Call<DriverCreateResponse> createDriver(@Body DriverCreateRequest request);

    /**
     * driverId is a boxed Long, so a null value fails when the request is built.
     */
    @PUT("v2/driver/{driver_id}")
    Call<DriverCreateResponse> updateDriver(@Path("driver_id") Long driverId,
                                            @Body DriverCreateRequest request);

    /**
     * Gets vehicle cluster data for all user vehicles.
     *
     * @return Returns vehicle cluster data for all user vehicles.
     */
    @GET("v2/vehicles/track")
    Call<List<VehicleClusterItem>> getVehicleTrackList();

    // to unassign driver from a vehicle
    @PUT("v2/vehicle/{vehicle_id}/unassign_driver")
    Call<DriverCreateResponse> unassignDriver(
            @Path("vehicle_id") long vehicle_id,

            @Body ChangeDriverRequest request
    );

    // to assign driver to a vehicle
    @PUT("v2/vehicle/{vehicle_id}/assign_driver")
    Call<DriverCreateResponse> assignDriver(
            @Path("vehicle_id") long vehicle_id,
            @Body ChangeDriverRequest request
    );

    /**
     * Request Mobilisation for user vehicle
     */
    @POST("v2/vehicle/{id}/mobilize")
    Call<JSONObject> mobilizeVehicle(@Path("id") long vehicle_id);


    /**
     * Get immobilization Status
     */
    @GET("v2/vehicle/{id}/check_mobilization_request_status")
    Call<MobilizerResponse> getMobilizerStatus(@Path("id") long id);


    /**
     * Request immobilisation for user vehicle
     */
    @POST("v2/vehicle/{id}/immobilize")
    Call<JSONObject> immobilizeVehicle(@Path("id") long vehicle_id);


    /**
     * Gets the stoppage report of a vehicle for a time range.
     */
    @GET("v2/vehicle/{id}/report/stoppage_report")
    Call<List<StoppageReportRequestResponse>> getStoppageReport(@Path("id") Long id,
                                                                @Query("start_time") long start_time,
                                                                @Query("end_time") long end_time);

    //change vehicle icon for driver
    @PUT("v5/users/trucks/icon")
    Call<VehicleIconResponseModel> updateUserVehicleIcon(@Body ChangeVehicleIconRequestModel request);


    /**
     * This GET has no arguments, and the reply is decoded into a single TimezoneModel.
     */
    @GET("v5/timezones")
    Call<TimezoneModel> getTimezones();

    @GET("v2/country_codes")
    Call<List<CountryCodesModel>> getCountryCodes();

    /**
     * Controller Function: Hit this API to send otp on the users mobile
     */
    @POST("v2/user/create_phone_number")
    Call<AddNumberResponse> createPhoneNumber(@Query("send_otp") boolean send_otp,
                                              @Query("country_code") String country_code,
                                              @Query("number") String number);


    /**
     * The PUT sends a UnitChangeRequest body. getDistanceUnits reads the same
     * v5/users/distance_unit route with GET.
     */
    @PUT("v5/users/distance_unit")
    Call<UnitChangeResponse> updateDistanceUnit(@Body UnitChangeRequest request);

    @GET("v5/regions")
    Call<List<RegionsModel>> getRegions();

    /**
     * region_id is a String query parameter on a bodyless PUT. A null value omits it, so the PUT
     * carries no input at all.
     */
    @PUT("v5/user/region")
    Call<SuccessMessageResponse> updateUserRegion(@Query("region_id") String region_id);

    /**
     * The Java argument is named region_id, but it is sent as the timezone query parameter,
     * because Retrofit uses only the annotation value. A null value omits it.
     */
    @PUT("v5/user/timezone")
    Call<SuccessMessageResponse> updateUserTimezone(@Query("timezone") String region_id);

    /**
     * This is the GET counterpart of updateDistanceUnit on the same route. The reply is decoded
     * into UnitsListModel.
     */
    @GET("v5/users/distance_unit")
    Call<UnitsListModel> getDistanceUnits();


    /**
     * The rating model is sent as the JSON body, and the reply is decoded into RatingPostResModel.
     */
    @POST("v5/rating")
    Call<RatingPostResModel> postRating(@Body RatingPostReqModel data);

    /**
     * The language model goes as the body. The reply is a raw ResponseBody that the caller must
     * close.
     */
    @PUT("v2/user/language")
    Call<ResponseBody> updateUserLanguage(@Body UserLanguageModel request);

    @GET("v2/dashboard_cards/banners")
    Call<BannerListResponse> getHomeBanners();

    @GET("v5/dashboard/marketing_cards")
    Call<MarketCardResponse> getMarketingCards();


    /**
     * The reply is a JSON array decoded into a list of locale models.
     */
    @GET("v5/locales")
    Call<List<LanguageResponseModel>> getLocales();


    /**
     * Controller Function: Hit this endpoint for obtaining the user's permissions
     */
    @GET("v2/permissions")
    Call<PermissionsModel> getPermissions();

    /**
     * Controller Function: Hit this endpoint for obtaining details of a vehicle
     */
    @GET("v5/trucks/{id}")
    Call<VehicleDetails> getVehicleDetails(@Path("id") long vehicleId);

    /**
     * Controller Function: Hit this endpoint to get features which can be gated for the user
     */
    @GET("v5/users/feature_gates")
    Call<FeatureGatingResponse> getFeatureGates();

    /**
     * Controller Function: Hit this endpoint to get navbar related permissions
     */
    @GET("v2/permissions/navbar")
    Call<NavigationTabsPermissionsModel> getNavigationPermissions();

    @GET("v2/dashboard_cards/dynamic_cards")
    Call<DashboardDynamicCardsModel> getDynamicDashboardCards();

    @GET("v5/users/third_party_links")
    Call<ThirdPartyLink> getInstallationSourceUrl();

    //add user
    @POST("v2/onboard")
    Call<ResponseBody> onboardUser(@Body OnboardRequest onboardRequest);

    /**
     * registerFcmDevice posts the registration config as the body, and deleteFcmDevice removes a
     * device by the id in the path. Both return raw bodies that must be closed.
     */
    @POST("v2/fcm_devices")
    Call<ResponseBody> registerFcmDevice(@Body RegisterFCMDeviceIdConfig fcmDeviceRequest);

    /**
     * The id string is URL-encoded into the path of a DELETE that has no body.
     */
    @DELETE("v2/fcm_device/{id}")
    Call<ResponseBody> deleteFcmDevice(@Path("id") String fcmDeviceId);


    // send tracking notification click to server
    @POST("v2/notifications/track")
    Call<ResponseBody> trackNotification(@Body NotificationEventDTO notificationEventDTO);


    //Contact Support
    @POST("v2/support_request")
    Call<ResponseBody> postSupportRequest(@Body FormUploadObj form);


    /**
     * Gets the timeline of a vehicle
     */
    @GET("v5/trucks/{id}/timeline")
    Call<TimeLineResponse> getVehicleTimeline(@Path("id") Long vehicleId,
                                              @Query("time_range[start_time]") long startTime,
                                              @Query("time_range[end_time]") long endTime);

    /**
     * Gets the timeline of a vehicle filtered by transition type
     */
    @GET("v5/trucks/{id}/timeline")
    Call<TimeLineResponse> getVehicleTimelineByTransition(@Path("id") Long vehicleId,
                                                          @Query("time_range[start_time]") long startTime,
                                                          @Query("time_range[end_time]") long endTime,
                                                          @Query("transition_type") int transitionType);


    /**
     * Get Vehicle History Data,
     *
     * @return Data to be shown
     */
    @GET("v2/vehicle/{id}/trace_route")
    Call<HistoryData> getVehicleTraceRoute(@Path("id") Long vehicleId,
                                           @Query("start_time") long startTime,
                                           @Query("end_time") long endTime);


    /**
     * Hit this API to get Polyline History Data,
     *
     * @return Data to show route on maps
     */
    @GET("v5/trucks/{id}/polyline")
    Call<PolylineList> getVehiclePolyline(@Path("id") Long vehicleId,
                                          @Query("time_range[start_time]") long startTime,
                                          @Query("time_range[end_time]") long endTime);

    /**
     * Hit this API to get the alerts of a vehicle
     *
     * @return Alert history of the vehicle
     */
    @GET("v5/trucks/{id}/alerts")
    Call<GeofenceHistory> getVehicleAlerts(@Path("id") long vehicleId,
                                           @Query("time_range[start_time]") long startTime,
                                           @Query("time_range[end_time]") long endTime);

    /**
     * This is the same route as getVehicleAlerts plus alert_type, which is an int and therefore
     * always sent. To get every type, call getVehicleAlerts, which leaves the parameter out.
     */
    @GET("v5/trucks/{id}/alerts")
    Call<GeofenceHistory> getVehicleAlertsByType(@Path("id") long vehicleId,
                                                 @Query("time_range[start_time]") long startTime,
                                                 @Query("time_range[end_time]") long endTime,
                                                 @Query("alert_type") int alertType);

    /**
     * Hit this API to get address for coordinates
     *
     * @return Data address information
     */
    @GET("v5/reverse_geocode")
    Call<GetCoordinateAddress> getAddressFromCoordinates(@Query("coordinates[]") ArrayList<String> coordinates);


    /**
     * Get the ETA of a vehicle to the given coordinates
     */
    @GET("v2/vehicle/{id}/eta")
    Call<ETAResponse> getVehicleEta(@Path("id") Long vehicleId,
                                    @Query("lat") Double lat,
                                    @Query("long") Double lng);


    /**
     * Gets tracking info of all asset locator vehicles of the user
     */
    @GET("v2/vehicles/asset_locator")
    Call<List<VehicleLocation>> getAssetLocatorVehicles(@Query("lat") Double latitude,
                                                        @Query("long") Double longitude,
                                                        @Query("max_items") int max_items);

    //active Campaigns
    @GET("v5/campaigns/active_campaign")
    Call<InAppNotifResponse> getActiveCampaign();


    /**
     * Call<Void> makes Retrofit discard the response body, so callers can read only the status
     * code and headers. The wallet type goes in the path and the transaction details go in the
     * body.
     */
    @POST("v2/expense_engine/wallet/{wallet_type}/add_money")
    Call<Void> addMoneyToWallet(@Path("wallet_type") int wallet_type,
                                @Body FuelTransactionDetails request
    );

    /**
     * This method POSTs to v5/{entity}, the same route as createConsignerDocument, with an
     * AddUserRequest body. The server resource is chosen by the entity string, not by the body
     * type.
     */
    @POST("v5/{entity}")
    Call<DocumentSearch> createUserDocument(@Path("entity") String entity, @Body AddUserRequest request);

    /**
     * This is the same v5/{entity} POST, with an AddVehicleRequest body and a DocumentSearch
     * reply.
     */
    @POST("v5/{entity}")
    Call<DocumentSearch> createVehicleDocument(@Path("entity") String entity, @Body AddVehicleRequest request);

    /**
     * This is the same v5/{entity} POST, with an AddDriverRequest body and a DocumentSearch reply.
     */
    @POST("v5/{entity}")
    Call<DocumentSearch> createDriverDocument(@Path("entity") String entity, @Body AddDriverRequest request);

    /**
     * The entity string is URL-encoded into the path, and the reply is decoded into a list of
     * DocumentSearch.
     */
    @GET("v5/documents/entities/{entity}")
    Call<List<DocumentSearch>> getDocumentEntities(@Path("entity") String entity);

    /**
     * The document list is paged by start_index and end_index, both always sent.
     */
    @GET("v5/documents")
    Call<List<Document>> getDocuments(@Query("start_index") int st_index,
                                      @Query("end_index") int end_index
    );

    @GET("v5/documents/types/count")
    Call<DocumentCount> getDocumentsCount();

    /**
     * This method lists templates for one entity instance, given by name and id.
     * getDocumentTemplates lists them for the entity name alone.
     */
    @GET("v5/documents/{entity_name}/{entity_id}/templates")
    Call<List<Template>> getEntityTemplates(@Path("entity_name") String entity_name,
                                            @Path("entity_id") String entity_id
    );

    @GET("v5/documents/{entity_name}/templates")
    Call<List<Template>> getDocumentTemplates(@Path("entity_name") String entity_name);


    /**
     * Both path values are URL-encoded. A null document_type_id is omitted from the query rather
     * than sent empty.
     */
    @GET("v5/documents/{entity_type}/{entity_id}")
    Call<List<TemplateDocument>> getEntityDocuments(@Path("entity_type") String entity,
                                                    @Path("entity_id") String entity_id,
                                                    @Query("document_type_id") String document_type_id
    );

    /**
     * This route has no entity id in the path. A null document_type_id is likewise left out of the
     * query.
     */
    @GET("v5/documents/{entity_type}")
    Call<List<TemplateDocument>> getTemplateDocuments(@Path("entity_type") String entity,
                                                      @Query("document_type_id") String document_type_id
    );


    /**
     * This multipart POST has no PartMap, so every form field must already be inside the two part
     * lists, which are appended in order. If both lists are empty, OkHttp refuses to build the
     * body.
     */
    @Multipart
    @POST("v5/documents/{entity_type}")
    Call<DocumentDetail> createDocumentWithParts(@Path("entity_type") String entity,
                                                 @Part ArrayList<MultipartBody.Part> file1,
                                                 @Part ArrayList<MultipartBody.Part> file2
    );

    /**
     * This PUT uses the same two-list part layout on {entity_type}/{id}. getDocumentDetail reads
     * that route and deleteDocumentDetail removes it.
     */
    @Multipart
    @PUT("v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> updateDocumentDetail(@Path("entity_type") String name,
                                              @Path("id") String id,
                                              @Part ArrayList<MultipartBody.Part> file1,
                                              @Part ArrayList<MultipartBody.Part> file2
    );

    /**
     * This create route adds an entity_id segment. The part lists follow the same rules as
     * createDocumentWithParts.
     */
    @Multipart
    @POST("v5/documents/{entity_type}/{entity_id}")
    Call<DocumentDetail> createDocumentEntry(@Path("entity_type") String entity,
                                             @Path("entity_id") String entity_id,
                                             @Part ArrayList<MultipartBody.Part> file1,
                                             @Part ArrayList<MultipartBody.Part> file2
    );

    /**
     * This PUT uses a three-segment route. The Java name filed_id is filled into {id}, and the
     * parts follow in list order.
     */
    @Multipart
    @PUT("v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> updateDocumentEntryDetail(@Path("entity_type") String entity,
                                                   @Path("entity_id") String entity_id,
                                                   @Path("id") String filed_id,
                                                   @Part ArrayList<MultipartBody.Part> file1,
                                                   @Part ArrayList<MultipartBody.Part> file2
    );


    /**
     * This GET is on the same two-segment route as updateDocumentDetail and deleteDocumentDetail.
     */
    @GET("v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> getDocumentDetail(@Path("entity_type") String entity,
                                           @Path("id") String id
    );


    /**
     * This GET is on the same three-segment route as updateDocumentEntryDetail and
     * deleteDocumentEntry.
     */
    @GET("v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> getEntityDocumentDetail(@Path("entity_type") String entity,
                                                 @Path("entity_id") String enitity_id,
                                                 @Path("id") String id
    );


    /**
     * The DELETE has no body, and the reply is still decoded into DocumentDetail.
     */
    @DELETE("v5/documents/{entity_type}/{id}")
    Call<DocumentDetail> deleteDocumentDetail(@Path("entity_type") String entity,
                                              @Path("id") String id
    );


    /**
     * The DELETE on the three-segment route also decodes its reply into DocumentDetail.
     */
    @DELETE("v5/documents/{entity_type}/{entity_id}/{id}")
    Call<DocumentDetail> deleteDocumentEntry(@Path("entity_type") String entity,
                                             @Path("entity_id") String enitity_id,
                                             @Path("id") String id
    );

    /**
     * The document type id is URL-encoded into the path, and the reply is a list of field
     * definitions.
     */
    @GET("v5/documents/document_type/{id}/document_field_types")
    Call<List<DocumentDetailsField>> getDocumentFieldTypes(@Path("id") String id);

    /**
     * truck_id, start_index and end_index are primitives, so all three are always sent.
     */
    @GET("v2/support_issues")
    Call<List<ExistingIssuesModel>> getExistingIssues(@Query("truck_id") long vehicleId,
                                                      @Query("start_index") int st_index,
                                                      @Query("end_index") int end_index);

    //Support
    @GET("v2/support_issue_categories")
    Call<List<SelectIssuesModel>> getSupportIssueCategories(@Query("truck_id") long vehicleId);

    /**
     * This is the plain-body variant of the support issue POST. postSupportIssueWithAttachments
     * sends to the same route as multipart.
     */
    @POST("v2/support_issue")
    Call<JSONObject> postSupportIssue(
            @Body SupportRequestModel requestModel
    );


    /**
     * The map entries become named parts, followed by each file part in list order. Unlike
     * postSupportIssue, the reply is decoded into SuccessMessageResponse.
     */
    @Multipart
    @POST("v2/support_issue")
    Call<SuccessMessageResponse> postSupportIssueWithAttachments(
            @PartMap Map<String, RequestBody> map,
            @Part List<MultipartBody.Part> file1
    );

    /**
     * The vendor list is paged by start_index and end_index.
     */
    @GET("v5/vendors")
    Call<List<VendorModel>> getVendors(@Query("start_index") int st_index,
                                       @Query("end_index") int end_index);

    //add vendor
    @POST("v5/vendors")
    Call<VendorModel> createVendor(@Body AddVendorRequest request);

    //vehicle service reminder apis
    @GET("v5/vehicle_service/reminders")
    Call<List<ServiceReminder>> getServiceReminders(@Query("start_index") int st_index,
                                                    @Query("end_index") int end_index,
                                                    @Query("title_or_vehicle_number") String search_text,
                                                    @Query("truck_ids[]") List<Integer> vehicle_ids,
                                                    @Query("task_ids[]") List<Integer> task_ids,
                                                    @Query("status") Integer status
    );

    /**
     * This is the same route as getServiceReminders, filtered only by schedule_id, which is an int
     * and always sent. The search text, id lists and status of the other variant are not sent.
     */
    @GET("v5/vehicle_service/reminders")
    Call<List<ServiceReminder>> getServiceRemindersBySchedule(@Query("start_index") int st_index,
                                                              @Query("end_index") int end_index,
                                                              @Query("schedule_id") int schedule_id);

    /**
     * The int id is always written into the path.
     */
    @GET("v5/vehicle_service/reminders/{id}")
    Call<ServiceReminder> getServiceReminder(@Path("id") int id);

    /**
     * This method takes the filters of getServiceReminders except paging and status. A null search
     * text or list is omitted, and each list element becomes its own [] parameter.
     */
    @GET("v5/vehicle_service/reminders/count")
    Call<RemindersCountModel> getServiceRemindersCount(@Query("title_or_vehicle_number") String search_text,
                                                       @Query("truck_ids[]") List<Integer> vehicle_ids,
                                                       @Query("task_ids[]") List<Integer> task_ids
    );

    /*
    * Creates a service schedule
    * */
    @POST("v5/vehicle_service/schedules")
    Call<ServiceSchedule> createServiceSchedule(@Body ServiceSchedule serviceSchedule);

    /**
     * The PUT sends the whole ServiceSchedule as the body and decodes the reply into the same
     * type.
     */
    @PUT("v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> updateServiceSchedule(@Path("id") int id,
                                                @Body ServiceSchedule serviceSchedule);

    /**
     * The DELETE has no body, and the reply is decoded into ServiceSchedule.
     */
    @DELETE("v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> deleteServiceSchedule(@Path("id") int id);

    /**
     * This GET is on the same route that the update and delete above use.
     */
    @GET("v5/vehicle_service/schedules/{id}")
    Call<ServiceSchedule> getServiceSchedule(@Path("id") int id);

    /**
     * Null search text or lists are omitted, while start_index and end_index are always sent.
     */
    @GET("v5/vehicle_service/schedules")
    Call<List<ServiceSchedule>> getServiceSchedules(@Query("start_index") int st_index,
                                                    @Query("end_index") int end_index,
                                                    @Query("title_or_vehicle_number") String search_text,
                                                    @Query("truck_ids[]") List<Integer> vehicle_ids,
                                                    @Query("task_ids[]") List<Integer> task_ids
    );


    /**
     * In this multipart PUT, the map fields come first, then the e-invoice, job-card and bill
     * parts in that order. The create route below has no bill list.
     */
    @Multipart
    @PUT("v5/vehicle_service/records/{id}")
    Call<ServiceRecordModel> updateServiceRecord(
            @Path("id") int id,
            @PartMap Map<String, RequestBody> mapParts,
            @Part List<MultipartBody.Part> eInvoiceFiles,
            @Part List<MultipartBody.Part> jobCardFiles,
            @Part List<MultipartBody.Part> billFiles
    );

    /**
     * This create route carries only the map fields plus the e-invoice and job-card part lists.
     */
    @Multipart
    @POST("v5/vehicle_service/records")
    Call<ServiceRecordModel> createServiceRecord(
            @PartMap Map<String, RequestBody> mapParts,
            @Part List<MultipartBody.Part> eInvoiceFiles,
            @Part List<MultipartBody.Part> jobCardFiles
    );

    /**
     * This GET is on the same records route that the update and delete use.
     */
    @GET("v5/vehicle_service/records/{id}")
    Call<ServiceRecordModel> getServiceRecord(@Path("id") int id);

    /**
     * The reply of this DELETE is decoded into DeleteRecordResponse rather than into the record
     * type.
     */
    @DELETE("v5/vehicle_service/records/{id}")
    Call<DeleteRecordResponse> deleteServiceRecord(@Path("id") int id);


    /**
     * The task list is paged by start_index and end_index.
     */
    @GET("v5/vehicle_service/tasks")
    Call<List<ServiceTask>> getServiceTasks(@Query("start_index") int st_index,
                                            @Query("end_index") int end_index
    );

    /**
     * The request model goes as the body, and the reply is decoded into ServiceTask.
     */
    @POST("v5/vehicle_service/tasks")
    Call<ServiceTask> createServiceTask(@Body AddServiceTaskRequest request);


    @GET("v5/vehicle_service/expired_vehicles_count")
    Call<CountModel> getExpiredVehiclesCount();

    //To share vehicle tracking link
    @GET("v2/vehicle/{id}/temporary_tracking_url")
    Call<ShareLocationResponse> getTemporaryTrackingUrl(@Path("id") Long vehicleId,
                                                        @Query("valid_upto") Long until);

    //for duty purpose
    @GET("v2/duty/companies")
    Call<List<Company>> getDutyCompanies();

    //assign duty
    @POST("v2/vehicle/{id}/duty/assign")
    Call<DutyResponse> assignDuty(@Path("id") Long vehicleId, @Query("company_id") int companyId);

    //End duty
    @POST("v2/vehicle/{id}/duty/end")
    Call<DutyResponse> endDuty(@Path("id") Long vehicleId);

    //create geofence
    @POST("v2/polygon")
    Call<CreateGeofenceRes> createGeofence(
            @Body GeofenceBuilder geofence
    );

    //update geofence
    @PUT("v2/polygon/{id}")
    Call<CreateGeofenceRes> updatePolygon(
            @Path("id") int id,
            @Body GeofenceBuilder geofence
    );

    /**
     * This method changes the icon of one vehicle, picked by its id. updateUserVehicleIcon sends
     * the same body type to v5/users/trucks/icon without a vehicle id.
     */
    @PUT("v5/trucks/{id}/icon")
    Call<VehicleIconResponseModel> changeVehicleIcon(@Path("id") long vehicle_id,
                                                     @Body ChangeVehicleIconRequestModel request);


    //bulk actions
    @POST("v5/renewal_requests/bulk")
    Call<MessageSuccessErrorModel> requestRenewalBulk(@Query("vehicle_ids[]") List<Long> vehicle_ids,
                                                      @Query("user_name") String user_name,
                                                      @Query("phone_number") String phone_number,
                                                      @Query("country_code") String country_code
    );


    // get Distance Since Expiry
    @GET("v5/vehicle/{id}/distance_since_expiry")
    Call<DistanceTravelledModel> getDistanceSinceExpiry(@Path("id") String id);


    /**
     * The credentials model is serialized as the JSON body, and the reply is decoded into
     * LoginData.
     */
    @POST("v2/login")
    Call<LoginData> login(@Body Credentials credentials);

    /**
     * generate_otp, verify_otp, change_password and logout all use the v5/general/forget_password
     * prefix and return ResetPasswordResponse, so one handler can parse every step.
     */
    @POST("v5/general/forget_password/generate_otp")
    Call<ResetPasswordResponse> generateForgotPasswordOtp(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * The verification request model is sent as the body.
     */
    @POST("v5/general/forget_password/verify_otp")
    Call<ResetPasswordResponse> verifyForgotPasswordOtp(@Body VerifyAccountRequest verifyAccountRequest);

    /**
     * The new-password request model is sent as the body.
     */
    @POST("v5/general/forget_password/change_password")
    Call<ResetPasswordResponse> changeForgotPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * This password change uses a PUT under v5/users with its own request and
     * ChangePasswordResponse types, separate from the forget_password routes.
     */
    @PUT("v5/users/change_password")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest request);

    /**
     * The logout request is sent as the body, under the same prefix and with the same reply type
     * as the other forget_password routes.
     */
    @POST("v5/general/forget_password/logout")
    Call<ResetPasswordResponse> logoutAccount(@Body LogoutAccountRequest logoutAccountRequest);

    /**
     * The consent model is the body. GenericResponse, the reply type, is also what
     * sendPassbookToEmail returns.
     */
    @POST("v5/legal/consent")
    Call<GenericResponse> postLegalConsent(@Body LegalConsentRequest legalConsentRequest);


    /**
     * start_time, end_time and interval_in_minutes are primitives, so all three are always sent.
     */
    @GET("v2/vehicle/{id}/report/obd_fuel_log_report")
    Call<List<OBDReportResponse>> getObdFuelLogReport(@Path("id") Long id, @Query("start_time") long start_time,
                                                      @Query("end_time") long end_time, @Query("interval_in_minutes") int interval_in_minutes);

    /**
     * The report routes share the v2/vehicle/{id}/report/ prefix and a long start and end time.
     * Each decodes a JSON array into its own list type.
     */
    @GET("v2/vehicle/{id}/report/hourly_report")
    Call<List<HourlyReportRequestResponse>> getHourlyReport(@Path("id") Long id, @Query("start_time") long start_time,
                                                            @Query("end_time") long end_time);

    /**
     * This route takes the same id and time-range arguments as the hourly report. Only the path
     * segment and the reply type differ.
     */
    @GET("v2/vehicle/{id}/report/speed_distance_report")
    Call<List<SpeedReportRequestResponse>> getSpeedDistanceReport(@Path("id") Long id, @Query("start_time") long start_time,
                                                                  @Query("end_time") long end_time);

    /**
     * This route has the same arguments as the other reports. Its reply is decoded into a list of
     * MovementRequestResponse.
     */
    @GET("v2/vehicle/{id}/report/trip_report")
    Call<List<MovementRequestResponse>> getTripReports(@Path("id") Long id, @Query("start_time") long start_time,
                                                       @Query("end_time") long end_time);

    /**
     * This route takes only the vehicle id. The reply is a list of report card entries.
     */
    @GET("v2/vehicle/{id}/mi_cards")
    Call<List<ReportCardData>> getReportCards(@Path("id") Long id);

    /**
     * getInputReport and getInputReportRequests build identical GET requests from the same
     * arguments. They differ only in the type the JSON reply is decoded into.
     */
    @GET("v2/vehicle/{id}/report/input_report")
    Call<AssetInputResponse> getInputReport(@Path("id") Long id, @Query("input_type") int input_type, @Query("start_time") long start_time,
                                            @Query("end_time") long end_time);

    /**
     * This method builds the same request as getInputReport, but decodes the reply into
     * InputRequestResponse.
     */
    @GET("v2/vehicle/{id}/report/input_report")
    Call<InputRequestResponse> getInputReportRequests(@Path("id") Long id, @Query("input_type") int input_type, @Query("start_time") long start_time,
                                                      @Query("end_time") long end_time);

    @GET("v5/legal/show_agreement")
    Call<AgreementResponse> getAgreement();

    /**
     * Each truck id becomes a filters[truck_ids][] query parameter. limit is an int and always
     * sent, and a null or empty list adds no filter parameters.
     */
    @GET("v5/vehicles/current_sensors_data")
    Call<SensorAllVehicleResponse> getCurrentSensorsData(@Query("filters[truck_ids][]") List<Long> truckids, @Query("limit") int limit);

    /**
     * The id is a boxed Long, so null fails when the request is built. The reply is decoded into
     * SensorsDataResponseModel.
     */
    @GET("v5/trucks/{id}/current_sensor_values")
    Call<SensorsDataResponseModel> getSensorValues(@Path("id") Long id);

    /**
     * Controller Function: Hit this API for fetching detail information for particular vehicle
     */
    @GET("v5/trucks/{id}/device_details")
    Call<DeviceDetailResponseModel> getDeviceDetails(@Path("id") long id);

    /**
     * The capacity request model is sent as the POST body, and the reply is decoded into
     * FuelCapacityResponse.
     */
    @POST("v5/vehicles/fuel_tank_configurations/create")
    Call<FuelCapacityResponse> createFuelCapacity(@Body FuelCapacityRequest fuelCapacityRequest);

    /**
     * This GET takes only the vehicle id in the path. The reply is decoded into
     * OBDFuelSensorCardResponse.
     */
    @GET("v5/trucks/{id}/fuel_sensor_value")
    Call<OBDFuelSensorCardResponse> getFuelSensorValue(@Path("id") Long id);


}
