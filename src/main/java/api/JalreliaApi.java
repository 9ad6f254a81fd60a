package api;

import c9.b_2;

import com.jalrelia.activity.AddCommodityAPMCUserActivity;
import com.jalrelia.activity.ManageHarvestChartBSActivity;
import com.jalrelia.activity.ManageMangoNetBSActivity;
import com.jalrelia.fragment.CommodityOfferFragment;
import com.jalrelia.fragment.OfferToSellFragment;

import e9.a_2;
import e9.f_2;
import e9.i_2;
import e9.o_2;
import e9.t_2;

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
import request.OfferCommodityRequest;

import response.AddBuyerSellerCommodityResponse;
import response.AddCommodityOfferResponse;
import response.AgricultureDetailResponse;
import response.AgricultureListResponse;
import response.ApmcProfileDistrictResponse;
import response.ApmcProfileResponse;
import response.ArrivalApmcResponse;
import response.ArrivalCommoditiesResponse;
import response.MitaNexResponse;
import response.BannerResponse;
import response.BazaarFarmerListResponse;
import response.BuyerSellerCommodityDetailResponse;
import response.BuyerSellerCommodityListResponse;
import response.BuyersSellersResponse;
import response.CommodityBuyersSellersResponse;
import response.CommodityOffersResponse;
import response.CommodityPriceListResponse;
import response.CountryToVillageResponse;
import response.DailyArrivalResponse;
import response.DailyArrivalUnitResponse;
import response.DeleteBuyerSellerResponse;
import response.DeleteCommodityResponse;
import response.DeleteMangoNetResponse;
import response.DepartmentResponse;
import response.DirectCommoditiesPriceResponse;
import response.DirectCommoditiesResponse;
import response.DirectCommodityPriceResponse;
import response.DirectMarketPriceResponse;
import response.DistrictBazaarListResponse;
import response.DistrictPriceResponse;
import response.FarmerProducerCompanyResponse;
import response.FarmerProducerDistrictResponse;
import response.FeedbackResponse;
import response.HarvestProductionAddResponse;
import response.HarvestProductionResponse;
import response.LoginResponse;
import response.LogoutResponse;
import response.MangoDetailsResponse;
import response.MangoRegistrationResponse;
import response.MangoWeightResponse;
import response.NewsResponse;
import response.NoArrivalReasonsResponse;
import response.NoArrivalResponse;
import response.NotificationResponse;
import response.OfferUnitResponse;
import response.PrivateCommodityPriceResponse;
import response.PrivateMarketCommoditiesResponse;
import response.PrivateMarketPriceResponse;
import response.PrivateMarketResponse;
import response.SetTokenResponse;
import response.SettingsResponse;
import response.SplashImageResponse;
import response.StatusReportResponse;
import response.TenderCircularResponse;
import response.UserCommodityOfferResponse;

/**
 * Every call returns b_2 typed with its response model. Keep each name string exactly as written,
 * because casing differs from one to another ("login", "SignUp", "getsettingsV").
 */
public interface JalreliaApi {
    /**
     * login and signUp send the same LoginRequest type and both return LoginResponse.
     */
    @o_2("login")
    b_2<LoginResponse> login(@a_2 LoginRequest request);

    @o_2("SignUp")
    b_2<LoginResponse> signUp(@a_2 LoginRequest request);

    /**
     * The profile goes as the body next to the "token" value, and the result is read as a
     * LoginResponse.
     */
    @o_2("changepassword")
    b_2<LoginResponse> changePassword(@i_2("token") String token,
                                          @a_2 UserProfile request);

    @o_2("SetToken")
    b_2<SetTokenResponse> setToken(@a_2 DeviceToken request);

    /**
     * Takes both the session "token" and a separate "usertoken" value.
     */
    @f_2("logout")
    b_2<LogoutResponse> logout(@i_2("token") String token, @t_2("usertoken") String usertoken);

    /**
     * Paging is sent as strings here, while getOffersByDateRangeAndType and
     * getCommodityBuyerSellerListByStateDistrictWise take the page number as an int.
     */
    @f_2("GetBuyersSellersListByStateId")
    b_2<BuyersSellersResponse> getBuyersSellersListByStateId(@i_2("token") String token,
                                                    @t_2("stateId") String stateId,
                                               @t_2("rowsLimitation") String rowsLimitation,
                                               @t_2("pageNumber") String pageNumber);

    /**
     * Keys here start with a capital ("CommodityCode", "RowsLimitation", "PageNumber"), unlike the
     * camelCase keys of the previous method.
     */
    @f_2("GetCommoditywiseBuyersSellersList")
    b_2<CommodityBuyersSellersResponse> getCommoditywiseBuyersSellersList(@i_2("token") String token,
                                                               @t_2("CommodityCode") String CommodityCode,
                                                               @t_2("Type") String Type,
                                                               @t_2("RowsLimitation") String RowsLimitation,
                                                               @t_2("PageNumber") String PageNumber);

    @f_2("GetCommodityListForBuyerSeller")
    b_2<BuyerSellerCommodityListResponse> getCommodityListForBuyerSeller(@i_2("token") String token, @t_2("userCode") String userCode);

    @f_2("GetMangoRegistration")
    b_2<MangoRegistrationResponse> getMangoRegistration(@i_2("token") String token, @t_2("userCode") String userCode);

    @f_2("GetAgricultureDetail")
    b_2<AgricultureDetailResponse> getAgricultureDetail(@i_2("token") String token);

    @f_2("GetAgricultureListByUser")
    b_2<AgricultureListResponse> getAgricultureListByUser(@i_2("token") String token,
                                                      @t_2("apmccode") String apmccode);

    @f_2("GetCommodityDetailForBuyerSeller")
    b_2<BuyerSellerCommodityDetailResponse> getCommodityDetailForBuyerSeller(@i_2("token") String token);

    /**
     * The body type is nested in AddCommodityAPMCUserActivity, so renaming or moving that class
     * changes this interface.
     */
    @o_2("AddAgricultureDetail")
    b_2<AgricultureListResponse> addAgricultureDetail(@i_2("token") String token,
                                                         @a_2 AddCommodityAPMCUserActivity.CommodityRequest request);

    /**
     * Adding and deleting both return AgricultureListResponse, so callers parse them the same way.
     */
    @o_2("DeleteAgricultureDetail")
    b_2<AgricultureListResponse> deleteAgricultureDetail(@i_2("token") String token, @a_2 CommodityItem request);

    @o_2("DeleteBuyerSeller")
    b_2<DeleteBuyerSellerResponse> deleteBuyerSeller(@i_2("token") String token, @t_2("userId") String userId);

    /**
     * The parameter is named timeStamp, but its value is sent under "bannerSize".
     */
    @f_2("GetBannersV1")
    b_2<BannerResponse> getBanners(@t_2("bannerSize") String timeStamp);

    /**
     * An int named timeStamp is sent under "pageno".
     */
    @f_2("getnotifications")
    b_2<NotificationResponse> getNotifications(@t_2("pageno") int timeStamp);

    @f_2("getsettingsV")
    b_2<SettingsResponse> getSettings();

    @f_2("GetDistrictForAPMCProfile")
    b_2<ApmcProfileDistrictResponse> getDistrictList();

    @f_2("GetDistrictListForFarmerProdCompany")
    b_2<FarmerProducerDistrictResponse> getDistrictListForFarmerProdCompany();

    @f_2("GetCommoditiesForDirectPriceInfo")
    b_2<DirectCommoditiesResponse> getCommoditiesForDirectPriceInfo();

    @f_2("GetCommoditiesForMitaNexInfo")
    b_2<ArrivalCommoditiesResponse> getCommoditiesForMitaNexInfo();

    @f_2("GetDirectCommoditiesPriceInfo")
    b_2<DirectCommoditiesPriceResponse> getDirectCommoditiesPriceInfo();

    /**
     * Shares ArrivalCommoditiesResponse with getCommoditiesForMitaNexInfo, so a change to
     * that model affects both calls.
     */
    @f_2("GetCommoditiesDistrictWisePriceInfo")
    b_2<ArrivalCommoditiesResponse> getCommoditiesDistrictWisePriceInfo();

    @f_2("GetMitaNexInfoByPrivateMarketWise")
    b_2<PrivateMarketPriceResponse> getMitaNexInfoByPrivateMarketWise(@t_2("customerId") String customerId);

    /**
     * Same key pair and response type as getMitaNexInfoByCommodityWise; only the name string
     * differs.
     */
    @f_2("GetMitaNexInfoByDistrictWise")
    b_2<MitaNexResponse> getMitaNexInfoByDistrictWise(@t_2("commodityCode") String commodityCode,
                                                    @t_2("apmcCode") String apmcCode);

    @f_2("GetMitaNexInfoByDirectCommodityWise")
    b_2<DirectCommodityPriceResponse> getMitaNexInfoByDirectCommodityWise(@t_2("commodityCode") String commodityCode,
                                                           @t_2("apmcCode") String apmcCode);

    @f_2("GetMitaNexInfoByCommodityWise")
    b_2<MitaNexResponse> getMitaNexInfoByCommodityWise(@t_2("commodityCode") String commodityCode,
                                                     @t_2("apmcCode") String apmcCode);

    @f_2("GetMitaNexInfoByPrivateCommodityWise")
    b_2<PrivateCommodityPriceResponse> getMitaNexInfoByPrivateCommodityWise(@t_2("commodityId") String commodityId);

    @f_2("GetMitaNexInfoByDirectMarketWise")
    b_2<DirectMarketPriceResponse> getMitaNexInfoByDirectMarketWise(@t_2("commodityCode") String commodityCode,
                                                        @t_2("apmcCode") String apmcCode);

    @f_2("GetPrivateMktCommoditiesInfo")
    b_2<PrivateMarketCommoditiesResponse> getPrivateMktCommoditiesInfo();
    @f_2("GetPrivateMarketInfo")
    b_2<PrivateMarketResponse> getPrivateMarketInfo();

    /**
     * Dates and paging are plain strings. This interface fixes no date format.
     */
    @f_2("GetAllNewsByDateRange")
    b_2<NewsResponse> getAllNewsByDateRange
            (@t_2("Fromdate") String Fromdate, @t_2("Todate") String Todate
                    , @t_2("RowNo") String RowNo, @t_2("TotalPage") String TotalPage);

    /**
     * Same date and paging keys as getAllNewsByDateRange, plus a "type" value.
     */
    @f_2("GetTenderCircularHistoryDetails")
    b_2<TenderCircularResponse> getTenderCircularHistoryDetails(@t_2("type") String type,
                                                                         @t_2("Fromdate") String Fromdate,
                                                                         @t_2("Todate") String Todate,
                                                                         @t_2("RowNo") String RowNo,
                                                                         @t_2("TotalPage") String TotalPage);

    @f_2("GetCommodityPriceList")
    b_2<CommodityPriceListResponse> getCommodityPriceList(@i_2("token") String token);

    /**
     * Unlike the other price lookups, the keys are capitalised ("CommodityCode", "ApmcCode").
     */
    @f_2("GetMitaNexInfo")
    b_2<MitaNexResponse> getMitaNexInfo(@t_2("CommodityCode") String CommodityCode, @t_2("ApmcCode") String ApmcCode);

    @f_2("SearchResult")
    b_2<ApiDataResponse> searchResult(@t_2("searchKey") String searchKey, @t_2("language") String language);

    @f_2("GetSplashImage")
    b_2<SplashImageResponse> getSplashImage(@t_2("splashSize") int value);

    /**
     * Typed as Object, so the result is taken without a dedicated model.
     */
    @o_2("InsertMobileStatistics")
    b_2<Object> insertMobileStatistics(@a_2 DeviceInfo deviceInfo);

    @f_2("GetAPMCProfileDetail")
    b_2<ApmcProfileResponse> getAPMCProfileDetail(@t_2("apmcCode") String apmcCode);

    /**
     * pageNumber is an int while rowsLimitation stays a string.
     */
    @f_2("GetOffersDetailsByDateRangeWithOfferType")
    b_2<ApiStatusResponse> getOffersByDateRangeAndType(
            @i_2("token") String token,
            @t_2("OfferType") String offerType,
            @t_2("FromDate") String fromDate,
            @t_2("ToDate") String toDate,
            @t_2("RowsLimitation") String rowsLimitation,
            @t_2("PageNumber") int pageNumber
    );

    @o_2("AddCommodityForOfferBuyerSeller")
    b_2<AddBuyerSellerCommodityResponse> addCommodityForOfferBuyerSeller(@i_2("token") String token,
                                                                    @a_2 OfferCommodityRequest request);



    @f_2("GetCommodityOfferByUser")
    b_2<UserCommodityOfferResponse> getCommodityOfferByUser(@i_2("token") String token,
                                                        @t_2("userCode") String userCode);

    /**
     * The body type is nested in OfferToSellFragment, so moving that class changes this interface.
     */
    @o_2("DeleteCommodityOffer")
    b_2<DeleteCommodityResponse> deleteCommodityOffer(@i_2("token") String token,
                                                                  @a_2 OfferToSellFragment.OfferRequest request);

    /**
     * The body type is nested in CommodityOfferFragment and returns the same
     * DeleteCommodityResponse as deleteCommodityOffer.
     */
    @o_2("DeleteCommodityForBuyerSeller")
    b_2<DeleteCommodityResponse> deleteCommodityForBuyerSeller(@i_2("token") String token,
                                                                     @a_2 CommodityOfferFragment.CommodityRequest request);

    /**
     * Adding returns MangoDetailsResponse, the same type getBuyerSellerMangoDetails reads.
     */
    @o_2("AddMangonetDetail")
    b_2<MangoDetailsResponse> addMangonetDetail(@i_2("token") String token, @a_2 MangoNetRecord request);

    /**
     * The body type is nested in ManageMangoNetBSActivity.
     */
    @o_2("DeleteMangoNetRegNo")
    b_2<DeleteMangoNetResponse> deleteMangoNetRegNo(@i_2("token") String token, @a_2 ManageMangoNetBSActivity.MangoNetRequest request);

    @f_2("GetBuyerSellerMangoDetails")
    b_2<MangoDetailsResponse> getBuyerSellerMangoDetails(@i_2("token") String token, @t_2("userCode") String userCode);

    @f_2("GetStatusReport")
    b_2<StatusReportResponse> getStatusReport(@i_2("token") String token,
                                                @t_2("apmcCode") String apmcCode);

    @f_2("GetWeightDetailsForMango")
    b_2<MangoWeightResponse> getWeightDetailsForMango(@i_2("token") String token);

    @o_2("AddFeedback")
    b_2<FeedbackResponse> addFeedback(@a_2 FeedbackForm request);

    /**
     * State and district codes are ints, but the row limit is a string.
     */
    @f_2("GetCommodityBuyerSellerListByStateDistrictWise")
    b_2<ApiListResponse> getCommodityBuyerSellerListByStateDistrictWise(@i_2("token") String token,
                                                                             @t_2("stateCode") int stateCode,
                                                                             @t_2("districtCode") int districtCode,
                                                                             @t_2("RowsLimitation") String RowsLimitation,
                                                                               @t_2("PageNumber") int PageNumber);

    /**
     * userCode is an int here but a String in the other methods that take it.
     */
    @f_2("GetOffersByCommodity")
    b_2<CommodityOffersResponse> getOffersByCommodity(@i_2("token") String token,
                                                   @t_2("commoditycode") String commoditycode,
                                                   @t_2("usertype") String usertype,
                                                    @t_2("userCode") int userCode);

    @f_2("GetCountryToVillageList")
    b_2<CountryToVillageResponse> getCountryToVillageList();

    /**
     * The parameter is named districtId, but its value is sent under "BazaarId".
     */
    @f_2("GetBazaarWiseFarmerList")
    b_2<BazaarFarmerListResponse> getBazaarWiseFarmerList(@t_2("BazaarId") String districtId);

    @f_2("GetDistrictWiseBazaarList")
    b_2<DistrictBazaarListResponse> getDistrictWiseBazaarList(@t_2("DistrictId") String districtId);

    @o_2("AddCommodityOffer")
    b_2<AddCommodityOfferResponse> addCommodityOffer(@i_2("token") String token, @a_2 OfferRequest request);

    @f_2("GetDailyArrivalReports")
    b_2<DailyArrivalResponse> getDailyArrivalReports(@i_2("token") String token,
                                         @t_2("apmcCode") String apmcCode,
                                         @t_2("commoditycode") String commoditycode,
                                         @t_2("fromdate") String fromdate,
                                         @t_2("todate") String todate);

    /**
     * Listing, adding and deleting daily arrivals all return DailyArrivalResponse.
     */
    @o_2("DeleteDailyArrival")
    b_2<DailyArrivalResponse> deleteDailyArrival(@i_2("token") String token,
                                     @a_2 ArrivalRequest request);

    @f_2("GetUnitOfDailyArrival")
    b_2<DailyArrivalUnitResponse> getUnitOfDailyArrival(@i_2("token") String token);

    /**
     * The body is a QuoteRequest, not the ArrivalRequest used for deletion.
     */
    @o_2("AddDailyArrival")
    b_2<DailyArrivalResponse> addDailyArrival(@i_2("token") String token, @a_2 QuoteRequest quoteRequest);

    @f_2("GetNoArrivalReasons")
    b_2<NoArrivalReasonsResponse> getNoArrivalReasons(@i_2("token") String token);

    @o_2("AddNoArrival")
    b_2<NoArrivalResponse> addNoArrival(@i_2("token") String token, @a_2 NoArrivalRequest request);

    /**
     * Deletion sends the NoArrivalReason model itself as the body.
     */
    @o_2("DeleteNoArrival")
    b_2<NoArrivalResponse> deleteNoArrival(@i_2("token") String token, @a_2 NoArrivalReason request);

    /**
     * Shares DistrictPriceResponse with getDistrictWiseDetails.
     */
    @f_2("GetDistrictCommodityWisePriceInfo")
    b_2<DistrictPriceResponse> getDistrictCommodityWisePriceInfo();

    @f_2("GetDistrictWiseDetails")
    b_2<DistrictPriceResponse> getDistrictWiseDetails();

    @f_2("getdepartment")
    b_2<DepartmentResponse> getDepartment();

    @f_2("GetApmcForMitaNexInfo")
    b_2<ArrivalApmcResponse> getApmcForMitaNexInfo();

    @f_2("GetUnitForOffer")
    b_2<OfferUnitResponse> getUnitForOffer(@i_2("token") String token);

    /**
     * The keys are all lower-case ("districtid", "talukaid").
     */
    @f_2("GetInfoOfFarmerProducerCompany")
    b_2<FarmerProducerCompanyResponse> getFarmerProducerCompanyInfo(@t_2("districtid") String districtId,
                                                              @t_2("talukaid") String talukaId);

    @f_2("GetHarvestProductionResult")
    b_2<HarvestProductionResponse> getHarvestProductionResult(@i_2("token") String token,
                                                           @t_2("userCode") String userCode,
                                                           @t_2("commodityGradeName") String commodityGradeName);

    /**
     * The body type is nested in ManageHarvestChartBSActivity.
     */
    @o_2("AddHarvestProductionResult")
    b_2<HarvestProductionAddResponse> addHarvestProductionResult(@i_2("token") String token,
                                                                  @a_2 ManageHarvestChartBSActivity.HarvestProductionRequest request);
}
