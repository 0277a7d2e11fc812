/*
 * Declares the Retrofit 1 endpoints the app calls on its server: company and site selection, login
 * and password change, stock and station lookups, sticker printing and reprint, quality issues,
 * and check-list store and machine lists. Each method is asynchronous: it returns nothing, and
 * Retrofit hands the parsed response or the error to the Callback given as the last argument,
 * which on Android runs on the main thread by default. Paths are relative to the endpoint of the
 * RestAdapter that builds this interface. @Query arguments go into the URL query string, and @Body
 * objects are serialized by that adapter's converter.
 */
package com.cyrobex.learnewprniting.ApiService;

import com.cyrobex.learnewprniting.Model.AppUpdateBody;
import com.cyrobex.learnewprniting.Model.AppUpdateResponse;
import com.cyrobex.learnewprniting.Model.BodyQualityStatusEntry;
import com.cyrobex.learnewprniting.Model.ChangePasswordResponse;
import com.cyrobex.learnewprniting.Model.GetProdEntries;
import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;
import com.cyrobex.learnewprniting.Model.MainModel.AccountingResponse;
import com.cyrobex.learnewprniting.Model.MainModel.ChildPartNo;
import com.cyrobex.learnewprniting.Model.MainModel.CompanyList;
import com.cyrobex.learnewprniting.Model.MainModel.ConcernInsertSendBody;
import com.cyrobex.learnewprniting.Model.MainModel.ConcernPendingBody;
import com.cyrobex.learnewprniting.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.learnewprniting.Model.MainModel.GetConsSubStations;
import com.cyrobex.learnewprniting.Model.MainModel.GetItemStockforStore_pStrStoreCode;
import com.cyrobex.learnewprniting.Model.MainModel.GetStoreList;
import com.cyrobex.learnewprniting.Model.MainModel.ImageResponse;
import com.cyrobex.learnewprniting.Model.MainModel.LoginResponse;
import com.cyrobex.learnewprniting.Model.MainModel.SlectedCompanyList;
import com.cyrobex.learnewprniting.Model.MainModel.ViewlistResponse;
import com.cyrobex.learnewprniting.Model.PrinterList;
import com.cyrobex.learnewprniting.Model.RejectionReasons;
import com.cyrobex.learnewprniting.Model.ResponseMessage;
import com.cyrobex.learnewprniting.Model.SerialNoResponse;
import com.cyrobex.learnewprniting.Model.Shift;
import com.cyrobex.learnewprniting.Model.ViewModel.AsssStations;
import com.cyrobex.learnewprniting.Model.ViewModel.BodyParms;
import com.cyrobex.learnewprniting.Model.ViewModel.GetAllAssyMachinesV1;
import com.cyrobex.learnewprniting.Model.ViewModel.GetAssemblyLines;
import com.cyrobex.learnewprniting.Model.ViewModel.GetMachineName;
import com.cyrobex.learnewprniting.Model.ViewModel.GetPartDeatils;
import com.cyrobex.learnewprniting.Model.ViewModel.SendBodyParamss;
import com.cyrobex.learnewprniting.Model.ViewModel.SubStation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {
    /**
     * Takes no arguments; a company code taken from this list is what getSitesd and
     * postCompanyResponse send as pstrCoCode.
     */
    @GET("/api/SelectDate/SelectCompany")
    void getCompanyResponse(Callback<List<CompanyList>> response);

    /**
     * Credentials and device id are sent as form fields in the body of the POST, so they stay out
     * of the request URL.
     */
    @FormUrlEncoded
    @POST("/api/LogIn/Login")
    void postUserDetail(@Field("pstrUserCode") String code, @Field("pstrPassword") String password, @Field("pstrDeviceId") String Device_Id, Callback<LoginResponse> response);

    @GET("/api/SelectDate/SelectSite")
    void getSitesd(@Query("pstrCoCode") String companyCode, Callback<List<SlectedCompanyList>> response);

    /**
     * Company code, site code and the record id all travel as query parameters even though this is
     * a POST; the reply type is ConnectionStringResponse.
     */
    @POST("/api/SelectDate/SelectDateOk")
    void postCompanyResponse(@Query("pstrCoCode") String code, @Query("pstrSiteCode") String sitecode, @Query("pintPKId") int companyid, Callback<ConnectionStringResponse> response);

    /**
     * The JSON body is a ChangePasswordResponse object, and the reply comes back as a
     * ConnectionStringResponse.
     */
    @POST("/api/LogIn/ChangePassword")
    void ChangePassword(@Body ChangePasswordResponse body , Callback<ConnectionStringResponse> response);



    /**
     * Calls the TipAlignment entry list, filtered by a from/to date pair and a store code, all
     * sent as plain strings.
     */
    @GET("/api/TipAlignment/GetTipAlignmentEntry")
    void GetConsIssueEntry(@Query("pDtFromDate") String date, @Query("pDtToDate") String pDtToDate, @Query("pStrStoreCode") String pStoreCode, Callback<List<ViewlistResponse>> response);




    @GET("/api/InternalIssues/GetConsSubStations")
    void GetConsSubStations(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetConsSubStations>> response);

    /**
     * Sends a SendBodyParamss object as the JSON body to the TipAlignment update path.
     */
    @POST("/api/TipAlignment/UpdateTipAlnItem")
    void UpdateTilAlnItem(@Body SendBodyParamss param, Callback<ConnectionStringResponse> response);

    /**
     * Same path as GetItemStockforStore1, which also sends pStrStationCode; this variant sends
     * only the store code.
     */
    @GET("/api/InternalIssues/GetItemStockforStore")
    void GetItemStockforStore(@Query("pStrStoreCode") String pStrStoreCode, Callback<List<GetItemStockforStore_pStrStoreCode>> response);

    @GET("/api/InternalIssues/GetItemStockforStore")
    void GetItemStockforStore1(@Query("pStrStoreCode") String pStrStoreCode,@Query("pStrStationCode") String pStrStationCode, Callback<List<GetItemStockforStore_pStrStoreCode>> response);


    @GET("/api/AssyProduction/GetRejectionReasons")
    void GetRejectionReasons(Callback<List<RejectionReasons>> response);

    @GET("/api/Supervisor/GetShift")
    void GetShift(Callback<List<Shift>> response);

    @GET("/api/SelectDate/SelectSiteV1")
    void SelectSiteV1(Callback<List<SlectedCompanyList>> response);


    /**
     * Both this and GetItemsFromConfig decode into List<GetStoreFromConfig>; the items call
     * narrows by the int store id sent as pIntStoreId.
     */
    @GET("/api/InvStickerPrinting/GetStoreFromConfig")
    void GetStoreFromConfig(Callback<List<GetStoreFromConfig>> response);

    @GET("/api/InvStickerPrinting/GetItemsFromConfig")
    void GetItemsFromConfig(@Query("pIntStoreId")int pfrmStore, Callback<List<GetStoreFromConfig>> response);


    /**
     * Returns production entries for the print menu named in pstrPrintMenu.
     */
    @GET("/api/InvStickerPrinting/GetProdEntries")
    void GetProdEntries(@Query("pstrPrintMenu")String pstrPrintMenu, Callback<List<GetProdEntries>> response);

    /**
     * A GET that triggers printing: invoice number, item id, quantity, serial numbers as one
     * string, device id and printer name all go in the query string. Its reply is a
     * ResponseMessage, while ItemStickerPrint replies with a ConnectionStringResponse, so the two
     * callbacks handle different types.
     */
    @GET("/api/InvStickerPrinting/InvStickerPrint")
    void InvStickerPrint(@Query("pstrProdInvNo")String pstrProdInvNo, @Query("pintItemId")int pintItemId,@Query("pintQty")int pintQty, @Query("pstrSerialNos")String pstrSerialNos,@Query("pstrDeviceId")String pstrDeviceId,@Query("pstrPrinterName")String pstrPrinterName, Callback<ResponseMessage> response);

    @GET("/api/InvStickerPrinting/ItemStickerPrint")
    void ItemStickerPrint(@Query("pIntStoreId")int pfrmStore, @Query("pIntItemId")int pItemId,@Query("pIntQty")int pintQty, @Query("pstrSerialNos")String pstrSerialNos,@Query("pstrDeviceId")String pstrDeviceId,@Query("pstrPrinterName")String pstrPrinterName, Callback<ConnectionStringResponse> response);

    /**
     * Both reprint lookups decode into List<SerialNoResponse>, the record type SerialNoAdapter
     * displays; this one is keyed by date and item id, the next by invoice number and item id.
     */
    @GET("/api/InvStickerPrinting/GetItemtickerForReprint")
    void GetItemtickerForReprint(@Query("pDtDate")String pDtDate, @Query("pIntItemId")int pIntItemId, Callback<List<SerialNoResponse>> response);


    @GET("/api/InvStickerPrinting/GetInvStickerForReprint")
    void GetInvStickerForReprint(@Query("pstrProdInvNo")String pstrProdInvNo, @Query("pintItemId")int pIntItemId, Callback<List<SerialNoResponse>> response);


    /**
     * Filters only by status; GetQualityIssueRecordsV1 adds a date range, store code and source.
     */
    @GET("/api/Maintenance/GetQualityIssueRecords")
    void GetQualityIssueRecords(@Query("pStrStatus") String status, Callback<List<ConcernPendingBody>> response);

    /**
     * The update sends back the same ConcernPendingBody type that the record queries return.
     */
    @POST("/api/Maintenance/QualityIssueUpdate")
    void QualityIssueUpdate(@Body ConcernPendingBody param, Callback<ConnectionStringResponse> response);

    /**
     * The image is fetched separately from the record, keyed by its int id sent as pIntPKId.
     */
    @GET("/api/Maintenance/GetQualityIssueImage")
    void GetQualityIssueImage(@Query("pIntPKId") int PKId, Callback<ImageResponse> response);

    @POST("/api/LogIn/AppVersionCheck")
    void AppVersionCheck(@Body AppUpdateBody param, Callback<AppUpdateResponse> response);

    @GET("/api/TipAlignment/GetSubStations")
    void GetTipSubStations(@Query("pStrStationCode") String StationCode, Callback<List<SubStation>> response);

    @GET("/api/Maintenance/GetBOMPlainList")
    void ChildPartNo(@Query("pStrItemCode") String StoreCode, Callback<List<ChildPartNo>> response);

    /**
     * Overloaded with the next method on the same path. Java picks the overload at compile time by
     * its arguments: with an item code the reply is read as List<GetAllAssyMachinesV1>, without it
     * as List<GetPartDeatils>.
     */
    @GET("/api/InternalIssues/GetSubStations")
    void GetSubStations(@Query("pStrStoreCode") String StoreCode, @Query("pStrItemCode") String pStrItemCode, Callback<List<GetAllAssyMachinesV1>> response);

    @GET("/api/InternalIssues/GetSubStations")
    void GetSubStations(@Query("pStrStoreCode") String StoreCode, Callback<List<GetPartDeatils>> response);

    @GET("/api/Maintenance/GetQualityIssueRecordsV1")
    void GetQualityIssueRecordsV1(@Query("pdtFromDate") String FrmDate,@Query("pdtToDate") String ToDate,@Query("pstrStoreCode") String pstrStoreCode,@Query("pstrSource") String pstrSource,@Query("pStrStatus") String pStrStatus, Callback<List<ConcernPendingBody>> response);
    /**
     * New quality issues go in a ConcernInsertSendBody, a different body type from the update's
     * ConcernPendingBody.
     */
    @POST("/api/Maintenance/QualityIssueInsert")
    void QualityIssueInsert(@Body ConcernInsertSendBody Body, Callback<ConnectionStringResponse> response);

    @POST("/api/Quality/QualityStatusEntry")
    void QualityStatusEntry(@Body BodyQualityStatusEntry Body, Callback<ConnectionStringResponse> response);

    /**
     * This and QualityStatus_Select take the same parameters and return the same type; only the
     * path differs, by the underscore.
     */
    @GET("/api/Quality/QualityStatusSelect")
    void QualityStatusSelect(@Query("pDtDate") String pDtDate,@Query("pStrStoreCode") String pStrStoreCode,@Query("pIntShiftNo") int pIntShiftNo,@Query("pStrItemCode") String pStrItemCode, Callback<List<BodyQualityStatusEntry>> response);

    @GET("/api/Quality/QualityStatus_Select")
    void QualityStatus_Select(@Query("pDtDate") String pDtDate,@Query("pStrStoreCode") String pStrStoreCode,@Query("pIntShiftNo") int pIntShiftNo,@Query("pStrItemCode") String pStrItemCode, Callback<List<BodyQualityStatusEntry>> response);

    /**
     * Calls the ChieselTest output-items path; GetStoreItems uses the same store-code parameter on
     * the store-items path.
     */
    @GET("/api/ChieselTest/GetOutputItems")
    void GetPartDeatils(@Query("pStrStoreCode") String pStoreCode, Callback<List<GetPartDeatils>> response);

    @GET("/api/ChieselTest/GetStoreItems")
    void GetStoreItems(@Query("pStrStoreCode") String pStoreCode, Callback<List<GetPartDeatils>> response);

    /**
     * The argument is sent as pstrModuleCode, whatever its Java name.
     */
    @GET("/api/SelectDate/GetUserRights")
    void GetUserRights(@Query("pstrModuleCode") String pStoreCode, Callback<List<ConnectionStringResponse>> response);

    /**
     * Lists assembly machines under the parent store code sent as pStrParentStoreCode.
     */
    @GET("/api/FixtureCheckList/GetAllAssyMachinesV1")
    void GetAllAssyMachinesV1(@Query("pStrParentStoreCode") String StoreCode, Callback<List<GetAllAssyMachinesV1>> response);

    @GET("/api/InvStickerPrinting/GetPrinterList")
    void GetPrinterList(Callback<List<PrinterList>> response);

    /**
     * Mixes both styles: source and destination store codes go in the query string, while the
     * BodyParms object goes as the JSON body.
     */
    @POST("/api/InternalIssues/GenerateConsIssueEntry")
    void GenerateConsIssueEntry(@Query("pStrSourceStore") String pstrSourceStore,@Query("pStrDestStore") String pStrDestStore,@Body BodyParms param , Callback<ConnectionStringResponse> response);
    /**
     * Takes the parent as an int id, sent as pIntParentId.
     */
    @GET("/api/ChieselTest/GetAssemblyLines")
    void GetAssemblyLines(@Query("pIntParentId") int pIntParentId, Callback<List<GetAssemblyLines>> response);
    /*Accounting Module Start*/
    @GET("/api/SelectDate/SelectControl")
    void getAccounting(@Query("pstrSiteCode") String pstrSiteCode, Callback<List<AccountingResponse>> response);


    //Accounting Module End

    //Assembly Dept Module Start
    @GET("/api/FixtureCheckList/GetAssyStations")
    void getAssemblyStationResponse(@Query("pIntParentStation") int pIntParentStation, Callback<List<AsssStations>> response);

    //HouseKeeping Module Start
    @GET("/api/HouseKeepingCheckList/GetStoreList")
    void getGetStoreList(Callback<List<GetStoreList>> response);

    //Safty Module Start
    @GET("/api/SafetyCheckList/GetStoreList")
    void getGetSafetyStoreList(Callback<List<GetStoreList>> response);

    /**
     * Both strings are sent as given, as pStrScheduleFilter and pStrPSOrAssy.
     */
    @GET("/api/DieSettingChkList/GetMachineList")
    void GetMachineList(@Query("pStrScheduleFilter") String Filter,@Query("pStrPSOrAssy") String Assy, Callback<List<GetMachineName>> response);



}
