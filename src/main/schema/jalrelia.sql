-- Schema of the bundled database src/main/assets/jalrelia.sqlite, which app.dao.DatabaseHelper
-- copies on the first start. The build turns this file into that asset (python3 sqlite3).
--
-- One table per DAO in app/dao, with the columns the DAO reads (getColumnIndexOrThrow) and writes
-- (ContentValues.put): INTEGER where the DAO reads it with getInt, FLOAT with getFloat, else
-- VARCHAR. Every table has the Id key the DAOs leave to SQLite.
--
-- This is the database as the app ships it, before its own schema step: at every start
-- AppUtils.upgradeDatabase() (after the database is opened) creates the 20 tables it owns
-- (IncomeExpenditure_APMCProfileDetail, the M_Commodities*/MitaNex* price tables,
-- M_APMCDistrictCommodityWisePriceInfo, CommodityBuyerSellerList, CommodityLocationBuyerSellerList,
-- GetCommodityBuySell, GetOfferDetails, GetVarietyDetails, M_Setting_Scheme/AboutUs/Exportdetail/
-- Projectdetail) and adds the columns it owns to the tables below (APMCProfileDetail
-- CurrentFinancialYear; Market_APMCProfileDetail MainMarketNameE/M; M_CommodityWeightDetailsForMangoBS
-- WeightMar; UserInfo ApmcNameM; DashboardBanners bannerType, banner, TitleE/M; M_Setting
-- TeamConditionE/M, DefaultTheme, APMCAuctionUrl, MaxArchivalInDays, MobilePolicyE/M, GIRCE/M;
-- MitaNexInfo Dist_NameE/M, Total; M_Taluka_BS StateId; M_Village_BS StateId, DistrictId).
-- So those tables and columns are left out here, and every table it alters is here.
-- No rows: every table is filled from the server.

-- AgricultureDao.java
CREATE TABLE "GetAgricultureListForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "AgricultureId" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeE" VARCHAR,
    "CommodityGradeM" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityGradeCode" VARCHAR
);

-- AgricultureOfficerDao.java
CREATE TABLE "M_AgricultureOfficerList" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "Name" VARCHAR,
    "Mobile" VARCHAR
);

-- AnnualIncomeExpenseDao.java
CREATE TABLE "AnnualIncomeExpense_APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "FinancialYear" VARCHAR,
    "Arrivals" VARCHAR,
    "Price" VARCHAR
);

-- ApmcCommodityDetailDao.java
CREATE TABLE "M_CommodityDetailForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityTypeCode" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR
);

-- ApmcCommodityTypeDao.java
CREATE TABLE "M_CommodityTypeForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityTypeCode" VARCHAR,
    "CommodityTypeNameE" VARCHAR,
    "CommodityTypeNameM" VARCHAR
);

-- ApmcMitaNexDao.java
CREATE TABLE "M_APMCMitaNexInfo" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "ApmcCode" VARCHAR,
    "ApmcNameE" VARCHAR,
    "ApmcNameM" VARCHAR
);

-- ApmcProfileDao.java
CREATE TABLE "M_APMCOfAPMCProfile" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "ApmcCode" VARCHAR,
    "ApmcNameE" VARCHAR,
    "ApmcNameM" VARCHAR
);

-- ApmcProfileDao2.java
CREATE TABLE "APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "ApmcStartDate" VARCHAR,
    "ApmcCode" VARCHAR,
    "ApmcFullCode" VARCHAR,
    "AddressE" VARCHAR,
    "AddressM" VARCHAR,
    "PinCode" VARCHAR,
    "STDCode" VARCHAR,
    "Phone" VARCHAR,
    "FaxNo" VARCHAR,
    "SpeakerNameE" VARCHAR,
    "SpeakerNameM" VARCHAR,
    "SpeakerMobileNo" VARCHAR,
    "AdministratorE" VARCHAR,
    "AdministratorM" VARCHAR,
    "AdministratorMobileNo" VARCHAR,
    "SecretaryE" VARCHAR,
    "SecretaryM" VARCHAR,
    "SecretaryMobileNo" VARCHAR
);

-- BazaarDao.java
CREATE TABLE "M_BazarOfFarmerConumerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "BazaarId" VARCHAR,
    "DistrictNameE" VARCHAR,
    "DistrictNameM" VARCHAR,
    "BazaarName" VARCHAR,
    "Address" VARCHAR,
    "Organizer" VARCHAR,
    "NoOfFarmers" VARCHAR,
    "StartDate" VARCHAR,
    "MarketDay" VARCHAR,
    "MarketTime" VARCHAR
);

-- CommodityDetailDao.java
CREATE TABLE "M_CommodityDetailBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityTypeCode" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR
);

-- CommodityGradeDao.java
CREATE TABLE "M_CommodityGradeBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityCode" VARCHAR,
    "CommodityGradeCode" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR
);

-- CommodityGradeDao2.java
CREATE TABLE "M_CommodityGradeForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityGradeCode" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR
);

-- CommodityListDao.java
CREATE TABLE "CommodityListBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "AgricultureId" INTEGER,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeE" VARCHAR,
    "CommodityGradeM" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityGradeCode" VARCHAR
);

-- CommodityMitaNexDao.java
CREATE TABLE "M_CommoditiesMitaNexInfo" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityId" VARCHAR,
    "CommodityName_M" VARCHAR,
    "CommodityName_E" VARCHAR
);

-- CommodityOfferDao.java
CREATE TABLE "CommodityListOffer_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "OfferId" INTEGER,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR,
    "UnitNameE" VARCHAR,
    "UnitNameM" VARCHAR,
    "Quantity" VARCHAR,
    "Rate" VARCHAR,
    "OfferValidDate" VARCHAR,
    "Weight" VARCHAR,
    "BSName" VARCHAR,
    "BSOrganization" VARCHAR,
    "BSAddress" VARCHAR,
    "BSPhoneNo" VARCHAR,
    "BSMobileNo" VARCHAR,
    "BSCountry" VARCHAR,
    "BSEmail" VARCHAR,
    "BSState" VARCHAR,
    "BSDistrict" VARCHAR,
    "BSTaluka" VARCHAR,
    "BSVillage" VARCHAR,
    "MaturityDate" VARCHAR,
    "SellPurpose" VARCHAR
);

-- CommodityOfferDao2.java
CREATE TABLE "CommodityOfferByUserList" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "OfferId" INTEGER,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR,
    "UnitNameE" VARCHAR,
    "UnitNameM" VARCHAR,
    "Quantity" VARCHAR,
    "Rate" VARCHAR,
    "OfferValidDate" VARCHAR,
    "Weight" VARCHAR,
    "SellPurpose" VARCHAR,
    "MaturityDate" VARCHAR,
    "MangonetNo" VARCHAR
);

-- CommodityPriceDao.java
CREATE TABLE "M_CommodityPriceForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityCode" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeCode" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR,
    "MSP" VARCHAR
);

-- CommodityTypeDao.java
CREATE TABLE "M_CommodityTypeBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityTypeCode" VARCHAR,
    "CommodityTypeNameE" VARCHAR,
    "CommodityTypeNameM" VARCHAR
);

-- CommodityWeightDao.java
CREATE TABLE "M_CommodityWeightDetailsForMangoBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CommodityGradeName" VARCHAR,
    "SellPurpose" VARCHAR,
    "Weight" VARCHAR
);

-- CountryDao.java
CREATE TABLE "M_Country_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CountryId" VARCHAR,
    "CountryName" VARCHAR
);

-- DailyArrivalDao.java
CREATE TABLE "GetDailyArrivalForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DataEntryId" INTEGER,
    "ApmcCode" VARCHAR,
    "DataEntryDate" VARCHAR,
    "ArrivalDate" VARCHAR,
    "CommodityCode" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "CommodityGradeCode" VARCHAR,
    "CommodityGradeNameE" VARCHAR,
    "CommodityGradeNameM" VARCHAR,
    "UnitCode" VARCHAR,
    "UnitNameE" VARCHAR,
    "UnitNameM" VARCHAR,
    "TotalArrivals" INTEGER,
    "MinRate" INTEGER,
    "MinInward" INTEGER,
    "MaxRate" INTEGER,
    "MaxInward" INTEGER,
    "AverageRate" INTEGER,
    "AverageInward" INTEGER,
    "FaqMinRate" INTEGER,
    "FaqMinInward" INTEGER,
    "FaqMaxRate" INTEGER,
    "FaqMaxInward" INTEGER,
    "FaqAverageRate" INTEGER,
    "FaqAverageInward" INTEGER,
    "NonFaqMinRate" INTEGER,
    "NonFaqMinInward" INTEGER,
    "NonFaqMaxRate" INTEGER,
    "NonFaqMaxInward" INTEGER,
    "NonFaqAverageRate" INTEGER,
    "NonFaqAverageInward" INTEGER,
    "TransactionFlag" VARCHAR,
    "ShowInRed" INTEGER
);

-- DashboardBannerDao.java
CREATE TABLE "DashboardBanners" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
);

-- DepartmentDao.java
CREATE TABLE "M_Department" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DepartmentId" VARCHAR,
    "DepartmentEmail" VARCHAR,
    "DepartmentName" VARCHAR
);

-- DistrictDao.java
CREATE TABLE "M_District_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "StateId" VARCHAR,
    "DistrictId" VARCHAR,
    "DistrictName" VARCHAR
);

-- DistrictOfApmcDao.java
CREATE TABLE "M_DistrictOfAPMCProfile" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "DistrictNameE" VARCHAR,
    "DistrictNameM" VARCHAR
);

-- FacilityDao.java
CREATE TABLE "FacilitiesInMarket_APMCDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "FacilityNameE" VARCHAR,
    "FacilityNameM" VARCHAR
);

-- FarmerConsumerDistrictDao.java
CREATE TABLE "M_DistrictOfFarmerConsumerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "DistrictNameE" VARCHAR,
    "DistrictNameM" VARCHAR,
    "NoOfFarmers" VARCHAR,
    "NoOfGroups" VARCHAR,
    "NoOfMarkets" VARCHAR
);

-- FarmerDao.java
CREATE TABLE "FarmersOfFarmerConsumerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "BazaarId" VARCHAR,
    "GroupName" VARCHAR,
    "FarmerName" VARCHAR,
    "Commodities" VARCHAR
);

-- FarmerProducerCompanyDao.java
CREATE TABLE "InfoOfFarmerProducerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "TalukaNameE" VARCHAR,
    "TalukaNameM" VARCHAR,
    "Cin" VARCHAR,
    "CompanyName" VARCHAR,
    "DateOfRegistration" VARCHAR,
    "Address" VARCHAR,
    "ContactPersonName" VARCHAR,
    "ContactNo" VARCHAR,
    "Email" VARCHAR,
    "DistrictId" VARCHAR,
    "TalukaId" VARCHAR
);

-- FarmerProducerDistrictDao.java
CREATE TABLE "M_DistrictInfoOfFarmerProducerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "DistrictNameE" VARCHAR,
    "DistrictNameM" VARCHAR
);

-- HarvestProductionDao.java
CREATE TABLE "HarvestProductionListBS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "Month" VARCHAR,
    "UserCode" VARCHAR,
    "CommodityGradeName" VARCHAR,
    "Export" VARCHAR,
    "Local" VARCHAR,
    "TotalProduction" VARCHAR,
    "Date1" VARCHAR,
    "Date2" VARCHAR,
    "Date3" VARCHAR,
    "Date4" VARCHAR,
    "Date5" VARCHAR,
    "Date6" VARCHAR,
    "Date7" VARCHAR,
    "Date8" VARCHAR,
    "Date9" VARCHAR,
    "Date10" VARCHAR,
    "Date11" VARCHAR,
    "Date12" VARCHAR,
    "Date13" VARCHAR,
    "Date14" VARCHAR,
    "Date15" VARCHAR
);

-- ImpCommodityApmcDetailDao.java
CREATE TABLE "ImpCommodity_APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR
);

-- JalreliaOfficerDao.java
CREATE TABLE "M_JalreliaOfficerList" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "Name" VARCHAR,
    "Mobile" VARCHAR
);

-- LicenseDao.java
CREATE TABLE "License_APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "LicenseNameE" VARCHAR,
    "LicenseNameM" VARCHAR,
    "NoOfLicense" VARCHAR
);

-- MangoRegistrationDao.java
CREATE TABLE "M_MangoRegistrationList" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "RegistrationNo" VARCHAR
);

-- MarketApmcDao.java
CREATE TABLE "Market_APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "MarketNameE" VARCHAR,
    "MarketNameM" VARCHAR,
    "MarketDate" VARCHAR,
    "Area" VARCHAR
);

-- MitaNexDao2.java
CREATE TABLE "MitaNexInfo" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "Date" VARCHAR,
    "CommodityNameE" VARCHAR,
    "CommodityNameM" VARCHAR,
    "ApmcNameE" VARCHAR,
    "ApmcNameM" VARCHAR,
    "VarietyE" VARCHAR,
    "VarietyM" VARCHAR,
    "UnitE" VARCHAR,
    "UnitM" VARCHAR,
    "Quantity" VARCHAR,
    "Lrate" VARCHAR,
    "Hrate" VARCHAR,
    "Mrate" VARCHAR,
    "CommodityCode" VARCHAR,
    "APMCCode" VARCHAR
);

-- NoArrivalReasonDao.java
CREATE TABLE "M_NoArrivalReasonsForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "ReasonCode" VARCHAR,
    "ReasonE" VARCHAR,
    "ReasonM" VARCHAR
);

-- NotificationDao.java
CREATE TABLE "Notification" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "Title" VARCHAR,
    "Description" VARCHAR
);

-- SettingDao.java
CREATE TABLE "M_Setting" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "ContactUsE" VARCHAR,
    "ContactUsM" VARCHAR,
    "FaqE" VARCHAR,
    "FaqM" VARCHAR,
    "HorticultureExportTrainingCourse" VARCHAR,
    "HorticultureTrainingCenter" VARCHAR,
    "InfoOfFarmerMarket" VARCHAR,
    "KpmMagazine" VARCHAR,
    "RegulationE" VARCHAR,
    "RegulationM" VARCHAR,
    "Disclaimer" VARCHAR,
    "PrivacyPolicy" VARCHAR
);

-- StateDao.java
CREATE TABLE "M_State_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "CountryId" VARCHAR,
    "StateId" VARCHAR,
    "StateName" VARCHAR
);

-- StatusReportDao.java
CREATE TABLE "StatusReportForAPMCUser" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "MonthName" VARCHAR,
    "Total" INTEGER,
    "Date" VARCHAR,
    "Data" VARCHAR
);

-- TalukaDao.java
CREATE TABLE "M_TalukaInfoOfFarmerProducerCompany" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "TalukaNameE" VARCHAR,
    "TalukaNameM" VARCHAR,
    "TalukaId" VARCHAR
);

-- TalukaDao2.java
CREATE TABLE "M_Taluka_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "DistrictId" VARCHAR,
    "TalukaId" VARCHAR,
    "TalukaName" VARCHAR
);

-- UnitDailyArrivalDao.java
CREATE TABLE "UnitofDailyArrival" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "UnitCode" VARCHAR,
    "UnitNameE" VARCHAR,
    "UnitNameM" VARCHAR
);

-- UnitDao.java
CREATE TABLE "M_UnitForOffer" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "UnitCode" VARCHAR,
    "UnitNameE" VARCHAR,
    "UnitNameM" VARCHAR
);

-- UserInfoDao.java
CREATE TABLE "UserInfo" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "UserId" VARCHAR,
    "UserType" VARCHAR,
    "Email" VARCHAR,
    "StateName" VARCHAR,
    "DistrictName" VARCHAR,
    "TalukaName" VARCHAR,
    "VillageName" VARCHAR,
    "MobileNumber" VARCHAR,
    "UserCode" VARCHAR,
    "UserToken" VARCHAR,
    "ApmcCode" VARCHAR,
    "DEOName" VARCHAR,
    "ApmcName" VARCHAR,
    "UserName" VARCHAR,
    "InfoFlag" VARCHAR,
    "ApmcInfoUrl" VARCHAR,
    "ApmcUserInfoHeader" VARCHAR,
    "ApmcUserInfoText" VARCHAR,
    "ApmcUserInfoSign1" VARCHAR,
    "ApmcUserInfoSign2" VARCHAR
);

-- VillageDao.java
CREATE TABLE "M_Village_BS" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "TalukaId" VARCHAR,
    "VillageId" VARCHAR,
    "VillageName" VARCHAR
);

-- WareHouseDao.java
CREATE TABLE "MarketWareHouses_APMCProfileDetail" (
    "Id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    "APMCCode" VARCHAR,
    "CategoryNameE" VARCHAR,
    "CategoryNameM" VARCHAR,
    "NoOfWareHouses" VARCHAR,
    "CapacityOfWareHouses" VARCHAR
);

