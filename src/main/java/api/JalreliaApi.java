/*
 * Declares the app's HTTP calls as a Retrofit interface that ApiClient turns into a proxy with
 * retrofit.create. Each method maps its arguments onto one request: the annotation picks the verb
 * and a relative path resolved against the base URL, @Query values go into the query string,
 * @Header("token") adds a per-user header, and @Body is written as JSON by the Gson converter.
 * Methods with a token take it as their first argument; the rest send only the fixed headers
 * ApiClient adds. Each returned Call runs once through execute or enqueue, and the response is
 * parsed into the named model.
 */
package api;

import retrofit2.Call;

import com.jalrelia.activity.AddCommodityAPMCUserActivity;
import com.jalrelia.activity.ManageHarvestChartBSActivity;
import com.jalrelia.activity.ManageMangoNetBSActivity;
import com.jalrelia.fragment.CommodityOfferFragment;
import com.jalrelia.fragment.OfferToSellFragment;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.model.ApiDataResponse;
import app.model.ApiListResponse;
import app.model.ApiStatusResponse;
import app.model.CommodityItem;
import app.model.DeviceInfo;
import app.model.DeviceToken;
import app.model.FeedbackForm;
import app.model.NoArrivalReason;
import app.model.UserProfile;

import request.MangoNetRecord;
import request.NoArrivalRequest;
import request.ArrivalRequest;
import request.OfferRequest;
import request.QuoteRequest;
import request.LoginRequest;
import request.CommodityRequest;
import request.SignUpRequest;

import response.AgricultureOfficerResponse;
import response.ApmcListResponse;
import response.AppConfigListResponse;
import response.AppConfigResponse;
import response.BaseResponse;
import response.ApmcProfileResponse;
import response.BazaarListResponse;
import response.BuyerOfferListResponse;
import response.CommodityDetailListResponse;
import response.CommodityListResponse;
import response.CommodityLabelListResponse;
import response.CommodityNameListResponse;
import response.CountryListResponse;
import response.DatedDataListResponse;
import response.DatedDataResponse;
import response.DatedListResponse;
import response.DatedPageListResponse;
import response.DistrictListResponse;
import response.DistrictOfApmcListResponse;
import response.FarmerProducerDistrictListResponse;
import response.FarmerRecordListResponse;
import response.GroupedListResponse;
import response.ItemsResponse;
import response.ItemsStatusResponse;
import response.DepartmentResponse;
import response.ItemsWithMessageResponse;
import response.ListResponse;
import response.Market2ListResponse;
import response.MarketListResponse;
import response.MessageResponse;
import response.MessagedItemsResponse;
import response.MonthlyProductionListResponse;
import response.NewsListResponse;
import response.NotificationPageResponse;
import response.ObjectListResponse;
import response.ObjectMessageResponse;
import response.OfferListResponse;
import response.OfficerListResponse;
import response.PageListResponse;
import response.QueryItemsResponse;
import response.RegistrationItemsResponse;
import response.RegistrationListResponse;
import response.ResultItemsResponse;
import response.SplashResponse;
import response.TalukaCompanyListResponse;
import response.TotaledDataResponse;
import response.TradeOfferListResponse;
import response.UserProfileListResponse;
import response.StatusReportResponse;

/**
 * Every call returns a Retrofit Call typed with its response model. Keep each name string exactly as written,
 * because casing differs from one to another ("login", "SignUp", "getsettingsV").
 */
public interface JalreliaApi {
    /**
     * login sends a LoginRequest and gets the user profile; signUp sends a SignUpRequest and gets the status only.
     */
    @POST("login")
    Call<UserProfileListResponse> login(@Body LoginRequest request);

    @POST("SignUp")
    Call<BaseResponse> signUp(@Body SignUpRequest request);

    /**
     * The profile goes as the body next to the "token" value, and the result is read as a
     * BaseResponse.
     */
    @POST("changepassword")
    Call<BaseResponse> changePassword(@Header("token") String token,
                                          @Body UserProfile request);

    /**
     * Posts the DeviceToken body with no "token" header, so only ApiClient's fixed headers go with
     * it.
     */
    @POST("SetToken")
    Call<BaseResponse> setToken(@Body DeviceToken request);

    /**
     * The session token travels in the "token" header and usertoken in the query string; Retrofit
     * drops a null header or query value from the request instead of sending it empty.
     */
    @GET("logout")
    Call<BaseResponse> logout(@Header("token") String token, @Query("usertoken") String usertoken);

    /**
     * Paging values travel as strings: getBuyersSellersListByStateId(t, "5", "10", "1") sends GET
     * GetBuyersSellersListByStateId?stateId=5&rowsLimitation=10&pageNumber=1 with header token: t.
     * These keys start lowercase, while the next call sends RowsLimitation and PageNumber
     * capitalised, so copy the keys per method.
     */
    @GET("GetBuyersSellersListByStateId")
    Call<FarmerRecordListResponse> getBuyersSellersListByStateId(@Header("token") String token,
                                                    @Query("stateId") String stateId,
                                               @Query("rowsLimitation") String rowsLimitation,
                                               @Query("pageNumber") String pageNumber);

    @GET("GetCommoditywiseBuyersSellersList")
    Call<TradeOfferListResponse> getCommoditywiseBuyersSellersList(@Header("token") String token,
                                                               @Query("CommodityCode") String CommodityCode,
                                                               @Query("Type") String Type,
                                                               @Query("RowsLimitation") String RowsLimitation,
                                                               @Query("PageNumber") String PageNumber);

    @GET("GetCommodityListForBuyerSeller")
    Call<GroupedListResponse> getCommodityListForBuyerSeller(@Header("token") String token, @Query("userCode") String userCode);

    @GET("GetMangoRegistration")
    Call<RegistrationItemsResponse> getMangoRegistration(@Header("token") String token, @Query("userCode") String userCode);

    /**
     * No user code is sent; the only per-user value in this request is the token header.
     */
    @GET("GetAgricultureDetail")
    Call<ItemsStatusResponse> getAgricultureDetail(@Header("token") String token);

    /**
     * The query key is all lowercase (apmccode), unlike the apmcCode key used by the status,
     * profile and MitaNex calls.
     */
    @GET("GetAgricultureListByUser")
    Call<ResultItemsResponse> getAgricultureListByUser(@Header("token") String token,
                                                      @Query("apmccode") String apmccode);

    @GET("GetCommodityDetailForBuyerSeller")
    Call<PageListResponse> getCommodityDetailForBuyerSeller(@Header("token") String token);

    /**
     * The body is the CommodityRequest nested in AddCommodityAPMCUserActivity, a different class
     * from request.CommodityRequest and from the one nested in CommodityOfferFragment, so Gson
     * writes only the fields that nested class declares.
     */
    @POST("AddAgricultureDetail")
    Call<ResultItemsResponse> addAgricultureDetail(@Header("token") String token,
                                                         @Body AddCommodityAPMCUserActivity.CommodityRequest request);

    /**
     * Add, delete and list all parse into ResultItemsResponse, so one response handler can serve
     * all three.
     */
    @POST("DeleteAgricultureDetail")
    Call<ResultItemsResponse> deleteAgricultureDetail(@Header("token") String token, @Body CommodityItem request);

    @POST("DeleteBuyerSeller")
    Call<BaseResponse> deleteBuyerSeller(@Header("token") String token, @Query("userId") String userId);

    /**
     * The argument named timeStamp is sent under the key bannerSize.
     */
    @GET("GetBannersV1")
    Call<AppConfigResponse> getBanners(@Query("bannerSize") String timeStamp);

    /**
     * The int argument is sent as pageno, so passing 2 yields getnotifications?pageno=2; as a
     * primitive it can't be null and is always present.
     */
    @GET("getnotifications")
    Call<NotificationPageResponse> getNotifications(@Query("pageno") int timeStamp);

    @GET("getsettingsV")
    Call<AppConfigListResponse> getSettings();

    /**
     * The method name and the path differ; the request goes to GetDistrictForAPMCProfile. This and
     * the following parameterless GETs send no token and no query string.
     */
    @GET("GetDistrictForAPMCProfile")
    Call<DistrictOfApmcListResponse> getDistrictList();

    @GET("GetDistrictListForFarmerProdCompany")
    Call<FarmerProducerDistrictListResponse> getDistrictListForFarmerProdCompany();

    @GET("GetCommoditiesForDirectPriceInfo")
    Call<CommodityListResponse> getCommoditiesForDirectPriceInfo();

    @GET("GetCommoditiesForMitaNexInfo")
    Call<CommodityLabelListResponse> getCommoditiesForMitaNexInfo();

    @GET("GetDirectCommoditiesPriceInfo")
    Call<MarketListResponse> getDirectCommoditiesPriceInfo();

    /**
     * Shares ArrivalCommoditiesResponse with getCommoditiesForMitaNexInfo, so a change to
     * that model affects both calls.
     */
    @GET("GetCommoditiesDistrictWisePriceInfo")
    Call<CommodityLabelListResponse> getCommoditiesDistrictWisePriceInfo();

    /**
     * The only input is customerId, and it is sent without a token header.
     */
    @GET("GetMitaNexInfoByPrivateMarketWise")
    Call<DatedPageListResponse> getMitaNexInfoByPrivateMarketWise(@Query("customerId") String customerId);

    /**
     * Same key pair and response type as getMitaNexInfoByCommodityWise; only the name string
     * differs.
     */
    @GET("GetMitaNexInfoByDistrictWise")
    Call<TotaledDataResponse> getMitaNexInfoByDistrictWise(@Query("commodityCode") String commodityCode,
                                                    @Query("apmcCode") String apmcCode);

    /**
     * Uses the same commodityCode and apmcCode keys as the district and commodity variants but
     * parses into DatedDataResponse, and getMitaNexInfoByDirectMarketWise parses the same keys
     * into DatedListResponse, so keep each response type paired with its path.
     */
    @GET("GetMitaNexInfoByDirectCommodityWise")
    Call<DatedDataResponse> getMitaNexInfoByDirectCommodityWise(@Query("commodityCode") String commodityCode,
                                                           @Query("apmcCode") String apmcCode);

    @GET("GetMitaNexInfoByCommodityWise")
    Call<TotaledDataResponse> getMitaNexInfoByCommodityWise(@Query("commodityCode") String commodityCode,
                                                     @Query("apmcCode") String apmcCode);

    /**
     * Keyed by commodityId rather than the commodityCode used by the other MitaNex calls.
     */
    @GET("GetMitaNexInfoByPrivateCommodityWise")
    Call<DatedDataListResponse> getMitaNexInfoByPrivateCommodityWise(@Query("commodityId") String commodityId);

    @GET("GetMitaNexInfoByDirectMarketWise")
    Call<DatedListResponse> getMitaNexInfoByDirectMarketWise(@Query("commodityCode") String commodityCode,
                                                        @Query("apmcCode") String apmcCode);

    @GET("GetPrivateMktCommoditiesInfo")
    Call<CommodityNameListResponse> getPrivateMktCommoditiesInfo();
    @GET("GetPrivateMarketInfo")
    Call<Market2ListResponse> getPrivateMarketInfo();

    /**
     * The dates and paging values are passed as strings; no date format is applied here, so the
     * caller's text is sent as given, URL-encoded by Retrofit.
     */
    @GET("GetAllNewsByDateRange")
    Call<NewsListResponse> getAllNewsByDateRange
            (@Query("Fromdate") String Fromdate, @Query("Todate") String Todate
                    , @Query("RowNo") String RowNo, @Query("TotalPage") String TotalPage);

    /**
     * Takes the same Fromdate, Todate, RowNo and TotalPage keys as getAllNewsByDateRange, with
     * type added in front.
     */
    @GET("GetTenderCircularHistoryDetails")
    Call<QueryItemsResponse> getTenderCircularHistoryDetails(@Query("type") String type,
                                                                         @Query("Fromdate") String Fromdate,
                                                                         @Query("Todate") String Todate,
                                                                         @Query("RowNo") String RowNo,
                                                                         @Query("TotalPage") String TotalPage);

    @GET("GetCommodityPriceList")
    Call<CommodityDetailListResponse> getCommodityPriceList(@Header("token") String token);

    /**
     * Sends CommodityCode and ApmcCode capitalised, unlike the other MitaNex calls, yet parses
     * into the same TotaledDataResponse as the district and commodity variants.
     */
    @GET("GetMitaNexInfo")
    Call<TotaledDataResponse> getMitaNexInfo(@Query("CommodityCode") String CommodityCode, @Query("ApmcCode") String ApmcCode);

    /**
     * A null language drops that key, leaving only searchKey in the query.
     */
    @GET("SearchResult")
    Call<ApiDataResponse> searchResult(@Query("searchKey") String searchKey, @Query("language") String language);

    /**
     * splashSize is a primitive int, so it is always sent.
     */
    @GET("GetSplashImage")
    Call<SplashResponse> getSplashImage(@Query("splashSize") int value);

    /**
     * Call<Object> leaves the result untyped: Gson reads a JSON object into a generic map rather
     * than a model, so code that reads the result has to cast it.
     */
    @POST("InsertMobileStatistics")
    Call<Object> insertMobileStatistics(@Body DeviceInfo deviceInfo);

    @GET("GetAPMCProfileDetail")
    Call<ApmcProfileResponse> getAPMCProfileDetail(@Query("apmcCode") String apmcCode);

    /**
     * RowsLimitation is a String but PageNumber an int, so PageNumber is always sent while a null
     * RowsLimitation is dropped; FromDate and ToDate are spelled differently from the Fromdate and
     * Todate keys of the news call.
     */
    @GET("GetOffersDetailsByDateRangeWithOfferType")
    Call<ApiStatusResponse> getOffersByDateRangeAndType(
            @Header("token") String token,
            @Query("OfferType") String offerType,
            @Query("FromDate") String fromDate,
            @Query("ToDate") String toDate,
            @Query("RowsLimitation") String rowsLimitation,
            @Query("PageNumber") int pageNumber
    );

    /**
     * The body here is request.CommodityRequest, not either of the nested CommodityRequest classes
     * used by addAgricultureDetail and deleteCommodityForBuyerSeller.
     */
    @POST("AddCommodityForOfferBuyerSeller")
    Call<BaseResponse> addCommodityForOfferBuyerSeller(@Header("token") String token,
                                                                    @Body CommodityRequest request);



    @GET("GetCommodityOfferByUser")
    Call<OfferListResponse> getCommodityOfferByUser(@Header("token") String token,
                                                        @Query("userCode") String userCode);

    /**
     * Both delete calls post a class nested in a fragment and parse into ObjectMessageResponse.
     */
    @POST("DeleteCommodityOffer")
    Call<ObjectMessageResponse> deleteCommodityOffer(@Header("token") String token,
                                                                  @Body OfferToSellFragment.OfferRequest request);

    @POST("DeleteCommodityForBuyerSeller")
    Call<ObjectMessageResponse> deleteCommodityForBuyerSeller(@Header("token") String token,
                                                                     @Body CommodityOfferFragment.CommodityRequest request);

    /**
     * The path spells "Mangonet" while the delete path spells "MangoNet"; each string must stay as
     * written. It parses into OfficerListResponse, the same type as getBuyerSellerMangoDetails.
     */
    @POST("AddMangonetDetail")
    Call<OfficerListResponse> addMangonetDetail(@Header("token") String token, @Body MangoNetRecord request);

    @POST("DeleteMangoNetRegNo")
    Call<BaseResponse> deleteMangoNetRegNo(@Header("token") String token, @Body ManageMangoNetBSActivity.MangoNetRequest request);

    @GET("GetBuyerSellerMangoDetails")
    Call<OfficerListResponse> getBuyerSellerMangoDetails(@Header("token") String token, @Query("userCode") String userCode);

    /**
     * apmcCode narrows the report; a null value drops the key, leaving only the token.
     */
    @GET("GetStatusReport")
    Call<StatusReportResponse> getStatusReport(@Header("token") String token,
                                                @Query("apmcCode") String apmcCode);

    @GET("GetWeightDetailsForMango")
    Call<RegistrationListResponse> getWeightDetailsForMango(@Header("token") String token);

    /**
     * Sends no token header; the FeedbackForm body is the only data.
     */
    @POST("AddFeedback")
    Call<MessageResponse> addFeedback(@Body FeedbackForm request);

    /**
     * stateCode, districtCode and PageNumber are ints and always sent, while RowsLimitation is a
     * String.
     */
    @GET("GetCommodityBuyerSellerListByStateDistrictWise")
    Call<ApiListResponse> getCommodityBuyerSellerListByStateDistrictWise(@Header("token") String token,
                                                                             @Query("stateCode") int stateCode,
                                                                             @Query("districtCode") int districtCode,
                                                                             @Query("RowsLimitation") String RowsLimitation,
                                                                               @Query("PageNumber") int PageNumber);

    /**
     * userCode is an int here but a String in every other call that takes it, and commoditycode
     * and usertype are all lowercase.
     */
    @GET("GetOffersByCommodity")
    Call<BuyerOfferListResponse> getOffersByCommodity(@Header("token") String token,
                                                   @Query("commoditycode") String commoditycode,
                                                   @Query("usertype") String usertype,
                                                    @Query("userCode") int userCode);

    @GET("GetCountryToVillageList")
    Call<CountryListResponse> getCountryToVillageList();

    /**
     * The parameter named districtId is sent under the key BazaarId, while the same-named
     * parameter of the next call is sent as DistrictId.
     */
    @GET("GetBazaarWiseFarmerList")
    Call<AgricultureOfficerResponse> getBazaarWiseFarmerList(@Query("BazaarId") String districtId);

    @GET("GetDistrictWiseBazaarList")
    Call<BazaarListResponse> getDistrictWiseBazaarList(@Query("DistrictId") String districtId);

    /**
     * The body is request.OfferRequest, a different class from the
     * OfferToSellFragment.OfferRequest posted by deleteCommodityOffer.
     */
    @POST("AddCommodityOffer")
    Call<ObjectMessageResponse> addCommodityOffer(@Header("token") String token, @Body OfferRequest request);

    /**
     * The report, delete and add arrival calls all parse into MessagedItemsResponse. The date keys
     * here are fromdate and todate, all lowercase.
     */
    @GET("GetDailyArrivalReports")
    Call<MessagedItemsResponse> getDailyArrivalReports(@Header("token") String token,
                                         @Query("apmcCode") String apmcCode,
                                         @Query("commoditycode") String commoditycode,
                                         @Query("fromdate") String fromdate,
                                         @Query("todate") String todate);

    @POST("DeleteDailyArrival")
    Call<MessagedItemsResponse> deleteDailyArrival(@Header("token") String token,
                                     @Body ArrivalRequest request);

    @GET("GetUnitOfDailyArrival")
    Call<ItemsResponse> getUnitOfDailyArrival(@Header("token") String token);

    /**
     * Adding posts a QuoteRequest, while deleting posts an ArrivalRequest, so the two bodies are
     * separate classes.
     */
    @POST("AddDailyArrival")
    Call<MessagedItemsResponse> addDailyArrival(@Header("token") String token, @Body QuoteRequest quoteRequest);

    /**
     * The reason list, add and delete calls share ItemsWithMessageResponse.
     */
    @GET("GetNoArrivalReasons")
    Call<ItemsWithMessageResponse> getNoArrivalReasons(@Header("token") String token);

    @POST("AddNoArrival")
    Call<ItemsWithMessageResponse> addNoArrival(@Header("token") String token, @Body NoArrivalRequest request);

    /**
     * Delete posts a NoArrivalReason model rather than the NoArrivalRequest that add sends.
     */
    @POST("DeleteNoArrival")
    Call<ItemsWithMessageResponse> deleteNoArrival(@Header("token") String token, @Body NoArrivalReason request);

    /**
     * Both district calls parse into DistrictListResponse despite their different paths.
     */
    @GET("GetDistrictCommodityWisePriceInfo")
    Call<DistrictListResponse> getDistrictCommodityWisePriceInfo();

    @GET("GetDistrictWiseDetails")
    Call<DistrictListResponse> getDistrictWiseDetails();

    /**
     * The path is all lowercase; keep it exactly as written.
     */
    @GET("getdepartment")
    Call<DepartmentResponse> getDepartment();

    @GET("GetApmcForMitaNexInfo")
    Call<ApmcListResponse> getApmcForMitaNexInfo();

    /**
     * Token only, like getUnitOfDailyArrival; no user code goes with the request.
     */
    @GET("GetUnitForOffer")
    Call<ListResponse> getUnitForOffer(@Header("token") String token);

    /**
     * districtid and talukaid are lowercase keys and the call sends no token.
     */
    @GET("GetInfoOfFarmerProducerCompany")
    Call<TalukaCompanyListResponse> getFarmerProducerCompanyInfo(@Query("districtid") String districtId,
                                                              @Query("talukaid") String talukaId);

    /**
     * Filters by userCode and commodityGradeName, each dropped from the query if null.
     */
    @GET("GetHarvestProductionResult")
    Call<MonthlyProductionListResponse> getHarvestProductionResult(@Header("token") String token,
                                                           @Query("userCode") String userCode,
                                                           @Query("commodityGradeName") String commodityGradeName);

    /**
     * The body is the HarvestProductionRequest nested in ManageHarvestChartBSActivity, and the
     * response parses into ObjectListResponse, not the MonthlyProductionListResponse of the
     * matching GET.
     */
    @POST("AddHarvestProductionResult")
    Call<ObjectListResponse> addHarvestProductionResult(@Header("token") String token,
                                                                  @Body ManageHarvestChartBSActivity.HarvestProductionRequest request);
}
