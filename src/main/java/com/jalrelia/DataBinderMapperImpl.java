/*
 * Turns a layout resource id and an inflated root view into the matching data binding object for
 * this app's layouts, and answers the reverse lookups a binding runtime asks a mapper for. A call
 * to getDataBinder first converts the resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then routes it by range to one of two switch-based factories that
 * check the root view's tag before constructing the binding. getLayoutId runs the opposite way,
 * from a tag string back to the resource id, through the TagLayoutIds table, and
 * convertBrIdToString reads the InnerBrLookup table. The three tables are filled once in static
 * initializers and the shown code only reads them afterwards, so every layout must appear
 * consistently in the resource-id table, in the tag table and in a switch case.
 */
package com.jalrelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AddCommodityBinding;
import app.databinding.AddCommodityBindingImpl;
import app.databinding.AddOfferToSellBindingImpl;
import app.databinding.ApmcDashboardBindingImpl;
import app.databinding.ApmcProfileBindingImpl;
import app.databinding.ApmcProfileBindingImpl2;
import app.databinding.ArraivalDirectCommodityBindingImpl;
import app.databinding.ArraivalDirectCommodityLegacyBindingImpl;
import app.databinding.ArrivalChooserBinding;
import app.databinding.ArrivalDirectBinding;
import app.databinding.ArrivalDirectCommodityBindingImpl;
import app.databinding.ArrivalDirectCommodityBindingImpl2;
import app.databinding.ArrivalDirectCommodityBindingImpl3;
import app.databinding.ArrivalDirectMarketBindingImpl;
import app.databinding.ArrivalMarketBindingImpl;
import app.databinding.MitaNexInfoBindingImpl;
import app.databinding.BaseActivityBindingImpl;
import app.databinding.BuyerSellerDashboardBindingImpl;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.CommodityBinding2;
import app.databinding.CommodityBindingImpl;
import app.databinding.CommodityBsBindingImpl;
import app.databinding.CommodityDetailBindingImpl;
import app.databinding.CommodityEntryBindingImpl;
import app.databinding.CommodityEntryRowBinding2;
import app.databinding.CommodityFilterBindingImpl;
import app.databinding.CommodityLocationBinding;
import app.databinding.CommodityOfferBindingImpl;
import app.databinding.CommodityOfferDetailBsBinding;
import app.databinding.CommodityPriceBinding;
import app.databinding.CommodityVarietyBinding;
import app.databinding.DailyArrivalBindingImpl;
import app.databinding.DailyReportBinding;
import app.databinding.DailyReportBindingImpl;
import app.databinding.DashboardBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.DashboardSearchBindingImpl;
import app.databinding.ErrorLayoutBindingImpl;
import app.databinding.FarmerMarketInfoBindingImpl;
import app.databinding.FarmerMarketInfoBindingImpl2;
import app.databinding.FeedbackBindingImpl;
import app.databinding.HarvestChartBindingImpl;
import app.databinding.ItemTextBinding;
import app.databinding.ListEmptyLayoutBindingImpl;
import app.databinding.LocationRowBinding;
import app.databinding.LocationWiseBuyersSellersListBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.ManageMangoNetBindingImpl;
import app.databinding.NestedMenuBindingImpl;
import app.databinding.NewsGalleryBinding;
import app.databinding.NewsGalleryBinding2;
import app.databinding.NewsRowBinding;
import app.databinding.NewsRowBindingImpl;
import app.databinding.NoArrivalBindingImpl;
import app.databinding.NotificationBindingImpl;
import app.databinding.OfferDetailBindingImpl;
import app.databinding.OfferDetailRowBindingImpl;
import app.databinding.OfferSellRowBindingImpl;
import app.databinding.OfferToSellBinding;
import app.databinding.OfferToSellBindingImpl;
import app.databinding.OffersBindingImpl;
import app.databinding.QuotesToFillBindingImpl;
import app.databinding.RowCommodityOfferBsBinding;
import app.databinding.RowCommodityVarietyBindingImpl;
import app.databinding.RowDailyArrivalBindingImpl;
import app.databinding.RowFarmerMarketInfoBindingImpl;
import app.databinding.RowFarmerMarketInfoDetailBindingImpl;
import app.databinding.RowMspRateBinding;
import app.databinding.RowNotificationBindingImpl;
import app.databinding.SearchRowBindingImpl;
import app.databinding.SellerRowBinding;
import app.databinding.SettingBindingImpl;
import app.databinding.SideMenuBindingImpl;
import app.databinding.SideMenuBindingImpl2;
import app.databinding.SignUpBinding;
import app.databinding.StatusReportBindingImpl;
import app.databinding.StatusReportBindingImpl2;
import app.databinding.StatusReportRowBindingImpl;
import app.databinding.TabLayoutBindingImpl;
import app.databinding.TabLayoutSecondaryBindingImpl;
import app.databinding.ToolbarCommonBindingImpl;
import app.databinding.ToolbarWebViewBinding;
import app.databinding.ToolbarWebViewProgressBinding;

/**
 * Mapper for this module's layouts; the binding runtime calls into it and also walks the mappers
 * returned by collectDependencies, so a null from getDataBinder means "not a layout handled here"
 * rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local ids 1 to 83; the capacity 83 equals the
   * number of entries put below, so the array does not need to grow during the static block. Local
   * ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Local ids follow the layout names in the order listed here, and each number must match a
    // case label in createBindingForLowIds or createBindingForHighIds; for example
    // activity_add_commodity gets 1 and is built by case 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_commodity, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_offertosell, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addcommodities, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apmc_dashboard, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apmcprofile_detail, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrival_price_info_at_apmc, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrival_price_info_dash_board, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyerseller_dashboard, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_buy_sell, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_buyers_seller_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_location_buyers_seller_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_offer_detail_bs, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_price_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_arrival, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_click, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_market_info_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_harvestchart, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_mangonet, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nested_menu, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_menu, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subactivity_click, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_before_arrival_priceinfo, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_commodity_offerbs, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_commoditydetails_bs, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_offer_to_sell_bs, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apmc, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apmcprofile, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changepassword, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_district, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_entry, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_wise_buyers_sellers_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commoditywise, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commoditywise_report, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_report, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district_commoditywise, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farmer_market_info, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_direct_commodity, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_direct_market_wise, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_info_direct_marketing, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_info_private_marketing, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_private_commodity, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_arrival_price_private_market_wise, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_circular, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_commodity_list_buy_sell, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_location_wise_buyers_sellers_list, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_news_galary, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_arrival, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes_to_fill, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_report, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_report_page, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nested_menu_header, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_circular_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_buy_sell, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_entry_list, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_offerbs, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_offertosell_bs, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_variety_list, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commoditydetail_offer_bs, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commoditydetail_offer_bs_dashboard, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_daily_arrival, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_empty_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_error_layout, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_farmer_market_info, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_farmer_market_info_detail, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_searchview_dashboard, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_location_buy_sell, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_manage_mango_reglist, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_msp_rate, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_newgallery_list, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_offer_detail, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_status_report, 82);
    // The highest local id, 83, falls in the second group of fifty ((83 - 1) / 50 = 1), so it is
    // handled by createBindingForHighIds; adding a layout as 84 would still route there, but only
    // if a matching case is added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_common, 83);
  }

  /**
   * Builds the binding for local ids 1 through 50, which getDataBinder sends here after it has
   * confirmed the tag is non-null. Each case accepts exactly one tag string of the form
   * "layout/<layout name>_0" and otherwise throws, so a view inflated from a different layout
   * variant cannot be paired with the wrong binding class.
   */
  private final ViewDataBinding createBindingForLowIds(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case either returns a new binding or throws; no case falls through to the next one,
    // because every branch ends in return or throw.
    switch(layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast;
        // a non-String tag, or a String with any other text, gives false and leads to the
        // exception below.
        if ("layout/activity_add_commodity_0".equals(tag)) {
          return new AddCommodityBinding(component, view);
        }
        // The message appends the received tag through string concatenation, so the offending
        // value, whatever its type, is shown via its toString.
        throw new IllegalArgumentException("The tag for activity_add_commodity is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_offertosell_0".equals(tag)) {
          return new AddOfferToSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_offertosell is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_addcommodities_0".equals(tag)) {
          return new AddCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addcommodities is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_apmc_dashboard_0".equals(tag)) {
          return new ApmcDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apmc_dashboard is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_apmcprofile_detail_0".equals(tag)) {
          return new ApmcProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apmcprofile_detail is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_arrival_price_info_at_apmc_0".equals(tag)) {
          // Which binding class serves which layout is fixed only by these case bodies; the class
          // name need not resemble the layout name, so a change here must be checked against the
          // layout the class was written for.
          return new CommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrival_price_info_at_apmc is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_arrival_price_info_dash_board_0".equals(tag)) {
          return new MitaNexInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrival_price_info_dash_board is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_base_0".equals(tag)) {
          return new BaseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_buyerseller_dashboard_0".equals(tag)) {
          return new BuyerSellerDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buyerseller_dashboard is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_commodity_buy_sell_0".equals(tag)) {
          return new CommodityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_buy_sell is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_commodity_buyers_seller_list_0".equals(tag)) {
          return new CommodityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_buyers_seller_list is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_commodity_location_buyers_seller_list_0".equals(tag)) {
          return new CommodityLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_location_buyers_seller_list is invalid. Received: " + tag);
      }
      // CommodityOfferDetailBsBinding is a concrete binding class, as are the classes for cases 39,
      // 52, 65 and 78. All come from app.databinding.
      case 13: {
        if ("layout/activity_commodity_offer_detail_bs_0".equals(tag)) {
          return new CommodityOfferDetailBsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_offer_detail_bs is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_commodity_price_list_0".equals(tag)) {
          return new CommodityPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_price_list is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_daily_arrival_0".equals(tag)) {
          return new DailyArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_arrival is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_dashboard_click_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_click is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_farmer_market_info_detail_0".equals(tag)) {
          return new FarmerMarketInfoBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_farmer_market_info_detail is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_manage_harvestchart_0".equals(tag)) {
          return new HarvestChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_harvestchart is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_manage_mangonet_0".equals(tag)) {
          return new ManageMangoNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_mangonet is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_nested_menu_0".equals(tag)) {
          return new NestedMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nested_menu is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_offer_detail_0".equals(tag)) {
          return new OffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_search_menu_0".equals(tag)) {
          return new DashboardSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_menu is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new SignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_subactivity_click_0".equals(tag)) {
          return new ToolbarWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subactivity_click is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ToolbarWebViewProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_before_arrival_priceinfo_0".equals(tag)) {
          return new ArrivalChooserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_before_arrival_priceinfo is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/frag_commodity_offerbs_0".equals(tag)) {
          return new CommodityOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_commodity_offerbs is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/frag_commoditydetails_bs_0".equals(tag)) {
          return new CommodityBsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_commoditydetails_bs is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/frag_offer_to_sell_bs_0".equals(tag)) {
          return new OfferToSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_offer_to_sell_bs is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_apmc_0".equals(tag)) {
          // Case 31 pairs fragment_apmc with this class; as with every case, the tag check and the
          // constructed class must refer to the same layout, or the binding would look up views
          // that the inflated hierarchy does not contain.
          return new ArraivalDirectCommodityLegacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apmc is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_apmcprofile_0".equals(tag)) {
          return new ApmcProfileBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apmcprofile is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_changepassword_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_changepassword is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_commodity_district_0".equals(tag)) {
          return new ArrivalDirectCommodityBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_district is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_commodity_entry_0".equals(tag)) {
          return new CommodityEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_entry is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_commodity_wise_buyers_sellers_list_0".equals(tag)) {
          return new CommodityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_wise_buyers_sellers_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_commoditywise_0".equals(tag)) {
          return new ArrivalDirectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commoditywise is invalid. Received: " + tag);
      }
      // Cases 38 and 39 build DailyReportBinding and DailyReportBindingImpl, both from
      // app.databinding. Exchanging the two classes would bind each
      // layout with the other layout's class.
      case 38: {
        if ("layout/fragment_commoditywise_report_0".equals(tag)) {
          return new DailyReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commoditywise_report is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_daily_report_0".equals(tag)) {
          return new DailyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_district_commoditywise_0".equals(tag)) {
          return new ArrivalDirectCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_district_commoditywise is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_farmer_market_info_0".equals(tag)) {
          return new FarmerMarketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_farmer_market_info is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_frag_arrival_price_direct_commodity_0".equals(tag)) {
          return new ArraivalDirectCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_direct_commodity is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_frag_arrival_price_direct_market_wise_0".equals(tag)) {
          return new ArrivalDirectMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_direct_market_wise is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_frag_arrival_price_info_direct_marketing_0".equals(tag)) {
          return new TabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_info_direct_marketing is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_frag_arrival_price_info_private_marketing_0".equals(tag)) {
          return new TabLayoutSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_info_private_marketing is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_frag_arrival_price_private_commodity_0".equals(tag)) {
          return new ArrivalDirectCommodityBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_private_commodity is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_frag_arrival_price_private_market_wise_0".equals(tag)) {
          return new ArrivalMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_arrival_price_private_market_wise is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_frag_circular_0".equals(tag)) {
          // Case 50 is the last id in this method's range, since (50 - 1) / 50 = 0 while 51 moves
          // to the next group.
          return new NewsGalleryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_circular is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; getDataBinder passes only ids 1 to 50 to this
    // method and each of those has a case, so from that path this line returns nothing in
    // practice.
    return null;
  }

  /**
   * Same contract as createBindingForLowIds, covering local ids 51 through 83: it matches the tag
   * against the single expected string for the id and either constructs the binding or throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding createBindingForHighIds(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // First id in this group: (51 - 1) / 50 = 1, so getDataBinder sends it here and not to the
      // low-id method.
      case 51: {
        if ("layout/fragment_frag_commodity_list_buy_sell_0".equals(tag)) {
          return new CommodityVarietyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_commodity_list_buy_sell is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_frag_location_wise_buyers_sellers_list_0".equals(tag)) {
          return new LocationWiseBuyersSellersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_location_wise_buyers_sellers_list is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_frag_news_galary_0".equals(tag)) {
          return new NewsGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frag_news_galary is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_no_arrival_0".equals(tag)) {
          return new NoArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_arrival is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_quotes_to_fill_0".equals(tag)) {
          return new QuotesToFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotes_to_fill is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_status_report_0".equals(tag)) {
          return new StatusReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_report is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_status_report_page_0".equals(tag)) {
          return new StatusReportBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_report_page is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/menu_header_0".equals(tag)) {
          return new SideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/nested_menu_header_0".equals(tag)) {
          return new SideMenuBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for nested_menu_header is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/row_circular_list_0".equals(tag)) {
          return new NewsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_circular_list is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/row_commodity_buy_sell_0".equals(tag)) {
          return new SellerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_buy_sell is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/row_commodity_entry_list_0".equals(tag)) {
          return new CommodityEntryRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_entry_list is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/row_commodity_offerbs_0".equals(tag)) {
          // The bound view's tag is read once by getDataBinder and passed in, so these checks do
          // not touch the view again; the constructor receives the same component and view the
          // caller gave.
          return new RowCommodityOfferBsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_offerbs is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/row_commodity_offertosell_bs_0".equals(tag)) {
          return new OfferToSellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_offertosell_bs is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/row_commodity_variety_list_0".equals(tag)) {
          return new RowCommodityVarietyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_variety_list is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/row_commoditydetail_offer_bs_0".equals(tag)) {
          return new OfferSellRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commoditydetail_offer_bs is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/row_commoditydetail_offer_bs_dashboard_0".equals(tag)) {
          return new OfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commoditydetail_offer_bs_dashboard is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/row_daily_arrival_0".equals(tag)) {
          return new RowDailyArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_daily_arrival is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/row_empty_layout_0".equals(tag)) {
          return new ListEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_empty_layout is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/row_error_layout_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_error_layout is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/row_farmer_market_info_0".equals(tag)) {
          return new RowFarmerMarketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_farmer_market_info is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/row_farmer_market_info_detail_0".equals(tag)) {
          return new RowFarmerMarketInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_farmer_market_info_detail is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/row_layout_searchview_dashboard_0".equals(tag)) {
          return new SearchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_searchview_dashboard is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/row_location_buy_sell_0".equals(tag)) {
          return new LocationRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_location_buy_sell is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/row_manage_mango_reglist_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_manage_mango_reglist is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/row_msp_rate_0".equals(tag)) {
          return new RowMspRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_msp_rate is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/row_newgallery_list_0".equals(tag)) {
          return new NewsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_newgallery_list is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/row_notification_0".equals(tag)) {
          return new RowNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/row_offer_detail_0".equals(tag)) {
          return new OfferDetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_offer_detail is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/row_status_report_0".equals(tag)) {
          return new StatusReportRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_status_report is invalid. Received: " + tag);
      }
      // Case 83 is the last one and matches the final entry of both lookup tables; the three
      // places must stay in step whenever a layout is added or removed.
      case 83: {
        if ("layout/toolbar_common_0".equals(tag)) {
          return new ToolbarCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 51 to 83; as with the low-id method, getDataBinder
    // passes only ids that have a case.
    return null;
  }

  /**
   * Lists further mappers the runtime should consult for layouts this one does not know; here it
   * is a single mapper from the androidx base adapters library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point for a single root view. Unknown resource ids give null, a known id with an
   * untagged root view throws RuntimeException, a tag that does not match the expected string
   * throws IllegalArgumentException from the factory methods, and a match returns a newly
   * constructed binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys read as 0, so any layout not in the table, including ids owned by other modules,
    // skips the block below and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids are never negative or zero for known layouts, so this test alone separates handled
    // from unhandled layouts.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch so that both factory methods receive the same value and
      // never call getTag themselves.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any factory runs; the factories compare with
      // "literal".equals(tag), which would report null as an invalid tag anyway, but this gives
      // the distinct message "view must have a tag".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Integer division puts ids 1 to 50 in group 0 and 51 to 100 in group 1; for example id 37
        // gives (37 - 1) / 50 = 0 and id 64 gives 63 / 50 = 1.
        case 0: {
          return createBindingForLowIds(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers 51 to 100, but only 51 to 83 have cases; an id of 84 or more would reach
        // createBindingForHighIds and come back as null.
        case 1: {
          return createBindingForHighIds(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts and for any group index other than 0 or 1; with ids capped at
    // 83 the largest index produced is 1.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. A null or empty array gives
   * null before any lookup, and for a known layout the first view must carry a tag or a
   * RuntimeException is thrown. After the tag check no path constructs a binding, so a
   * non-throwing call returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot be read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including known layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Translates a numeric binding-variable id into its name, using the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id other than 0 comes back
    // as null, and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check in the factory methods: given a tag such as
   * "layout/fragment_setting_0", returns R.layout.fragment_setting. A null tag or a tag not in the
   * table gives 0, so callers can test for 0 to detect an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so that a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    // Reading the field triggers initialization of the nested class the first time, so the table
    // is filled only when this method is first used.
    Integer tmpVal = TagLayoutIds.tagToLayoutId.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return value
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-resource-id table in its own nested class so that, under Java class
   * initialization rules, the map is built only on first access from getLayoutId rather than when
   * the outer mapper is loaded.
   */
  private static class TagLayoutIds {
    /**
     * Capacity 83 matches the number of entries; with HashMap's default load factor of 0.75 the
     * table still resizes once as entries are added, but lookups are unaffected.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(83);

    static {
      // Each key must be character-for-character the same string that the corresponding switch
      // case accepts, since that is the value a correctly inflated view carries as its tag; a
      // mismatch would let getLayoutId and getDataBinder disagree about the same view.
      tagToLayoutId.put("layout/activity_add_commodity_0", R.layout.activity_add_commodity);
      tagToLayoutId.put("layout/activity_add_offertosell_0", R.layout.activity_add_offertosell);
      tagToLayoutId.put("layout/activity_addcommodities_0", R.layout.activity_addcommodities);
      tagToLayoutId.put("layout/activity_apmc_dashboard_0", R.layout.activity_apmc_dashboard);
      tagToLayoutId.put("layout/activity_apmcprofile_detail_0", R.layout.activity_apmcprofile_detail);
      tagToLayoutId.put("layout/activity_arrival_price_info_at_apmc_0", R.layout.activity_arrival_price_info_at_apmc);
      tagToLayoutId.put("layout/activity_arrival_price_info_dash_board_0", R.layout.activity_arrival_price_info_dash_board);
      tagToLayoutId.put("layout/activity_base_0", R.layout.activity_base);
      tagToLayoutId.put("layout/activity_buyerseller_dashboard_0", R.layout.activity_buyerseller_dashboard);
      tagToLayoutId.put("layout/activity_commodity_buy_sell_0", R.layout.activity_commodity_buy_sell);
      tagToLayoutId.put("layout/activity_commodity_buyers_seller_list_0", R.layout.activity_commodity_buyers_seller_list);
      tagToLayoutId.put("layout/activity_commodity_location_buyers_seller_list_0", R.layout.activity_commodity_location_buyers_seller_list);
      tagToLayoutId.put("layout/activity_commodity_offer_detail_bs_0", R.layout.activity_commodity_offer_detail_bs);
      tagToLayoutId.put("layout/activity_commodity_price_list_0", R.layout.activity_commodity_price_list);
      tagToLayoutId.put("layout/activity_daily_arrival_0", R.layout.activity_daily_arrival);
      tagToLayoutId.put("layout/activity_dashboard_click_0", R.layout.activity_dashboard_click);
      tagToLayoutId.put("layout/activity_farmer_market_info_detail_0", R.layout.activity_farmer_market_info_detail);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_manage_harvestchart_0", R.layout.activity_manage_harvestchart);
      tagToLayoutId.put("layout/activity_manage_mangonet_0", R.layout.activity_manage_mangonet);
      tagToLayoutId.put("layout/activity_nested_menu_0", R.layout.activity_nested_menu);
      tagToLayoutId.put("layout/activity_offer_detail_0", R.layout.activity_offer_detail);
      tagToLayoutId.put("layout/activity_search_menu_0", R.layout.activity_search_menu);
      tagToLayoutId.put("layout/activity_signup_0", R.layout.activity_signup);
      tagToLayoutId.put("layout/activity_subactivity_click_0", R.layout.activity_subactivity_click);
      tagToLayoutId.put("layout/activity_web_view_0", R.layout.activity_web_view);
      tagToLayoutId.put("layout/dialog_before_arrival_priceinfo_0", R.layout.dialog_before_arrival_priceinfo);
      tagToLayoutId.put("layout/frag_commodity_offerbs_0", R.layout.frag_commodity_offerbs);
      tagToLayoutId.put("layout/frag_commoditydetails_bs_0", R.layout.frag_commoditydetails_bs);
      tagToLayoutId.put("layout/frag_offer_to_sell_bs_0", R.layout.frag_offer_to_sell_bs);
      tagToLayoutId.put("layout/fragment_apmc_0", R.layout.fragment_apmc);
      tagToLayoutId.put("layout/fragment_apmcprofile_0", R.layout.fragment_apmcprofile);
      tagToLayoutId.put("layout/fragment_changepassword_0", R.layout.fragment_changepassword);
      tagToLayoutId.put("layout/fragment_commodity_district_0", R.layout.fragment_commodity_district);
      tagToLayoutId.put("layout/fragment_commodity_entry_0", R.layout.fragment_commodity_entry);
      tagToLayoutId.put("layout/fragment_commodity_wise_buyers_sellers_list_0", R.layout.fragment_commodity_wise_buyers_sellers_list);
      tagToLayoutId.put("layout/fragment_commoditywise_0", R.layout.fragment_commoditywise);
      tagToLayoutId.put("layout/fragment_commoditywise_report_0", R.layout.fragment_commoditywise_report);
      tagToLayoutId.put("layout/fragment_daily_report_0", R.layout.fragment_daily_report);
      tagToLayoutId.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      tagToLayoutId.put("layout/fragment_district_commoditywise_0", R.layout.fragment_district_commoditywise);
      tagToLayoutId.put("layout/fragment_farmer_market_info_0", R.layout.fragment_farmer_market_info);
      tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_direct_commodity_0", R.layout.fragment_frag_arrival_price_direct_commodity);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_direct_market_wise_0", R.layout.fragment_frag_arrival_price_direct_market_wise);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_info_direct_marketing_0", R.layout.fragment_frag_arrival_price_info_direct_marketing);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_info_private_marketing_0", R.layout.fragment_frag_arrival_price_info_private_marketing);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_private_commodity_0", R.layout.fragment_frag_arrival_price_private_commodity);
      tagToLayoutId.put("layout/fragment_frag_arrival_price_private_market_wise_0", R.layout.fragment_frag_arrival_price_private_market_wise);
      // Keys follow the same order as the local-id table; the order does not affect HashMap
      // lookups but makes the three lists easy to compare line by line.
      tagToLayoutId.put("layout/fragment_frag_circular_0", R.layout.fragment_frag_circular);
      tagToLayoutId.put("layout/fragment_frag_commodity_list_buy_sell_0", R.layout.fragment_frag_commodity_list_buy_sell);
      tagToLayoutId.put("layout/fragment_frag_location_wise_buyers_sellers_list_0", R.layout.fragment_frag_location_wise_buyers_sellers_list);
      tagToLayoutId.put("layout/fragment_frag_news_galary_0", R.layout.fragment_frag_news_galary);
      tagToLayoutId.put("layout/fragment_no_arrival_0", R.layout.fragment_no_arrival);
      tagToLayoutId.put("layout/fragment_notification_0", R.layout.fragment_notification);
      tagToLayoutId.put("layout/fragment_quotes_to_fill_0", R.layout.fragment_quotes_to_fill);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/fragment_status_report_0", R.layout.fragment_status_report);
      tagToLayoutId.put("layout/fragment_status_report_page_0", R.layout.fragment_status_report_page);
      tagToLayoutId.put("layout/menu_header_0", R.layout.menu_header);
      tagToLayoutId.put("layout/nested_menu_header_0", R.layout.nested_menu_header);
      tagToLayoutId.put("layout/row_circular_list_0", R.layout.row_circular_list);
      tagToLayoutId.put("layout/row_commodity_buy_sell_0", R.layout.row_commodity_buy_sell);
      tagToLayoutId.put("layout/row_commodity_entry_list_0", R.layout.row_commodity_entry_list);
      tagToLayoutId.put("layout/row_commodity_offerbs_0", R.layout.row_commodity_offerbs);
      tagToLayoutId.put("layout/row_commodity_offertosell_bs_0", R.layout.row_commodity_offertosell_bs);
      tagToLayoutId.put("layout/row_commodity_variety_list_0", R.layout.row_commodity_variety_list);
      tagToLayoutId.put("layout/row_commoditydetail_offer_bs_0", R.layout.row_commoditydetail_offer_bs);
      tagToLayoutId.put("layout/row_commoditydetail_offer_bs_dashboard_0", R.layout.row_commoditydetail_offer_bs_dashboard);
      tagToLayoutId.put("layout/row_daily_arrival_0", R.layout.row_daily_arrival);
      tagToLayoutId.put("layout/row_empty_layout_0", R.layout.row_empty_layout);
      tagToLayoutId.put("layout/row_error_layout_0", R.layout.row_error_layout);
      tagToLayoutId.put("layout/row_farmer_market_info_0", R.layout.row_farmer_market_info);
      tagToLayoutId.put("layout/row_farmer_market_info_detail_0", R.layout.row_farmer_market_info_detail);
      tagToLayoutId.put("layout/row_layout_searchview_dashboard_0", R.layout.row_layout_searchview_dashboard);
      tagToLayoutId.put("layout/row_location_buy_sell_0", R.layout.row_location_buy_sell);
      tagToLayoutId.put("layout/row_manage_mango_reglist_0", R.layout.row_manage_mango_reglist);
      tagToLayoutId.put("layout/row_msp_rate_0", R.layout.row_msp_rate);
      tagToLayoutId.put("layout/row_newgallery_list_0", R.layout.row_newgallery_list);
      tagToLayoutId.put("layout/row_notification_0", R.layout.row_notification);
      tagToLayoutId.put("layout/row_offer_detail_0", R.layout.row_offer_detail);
      tagToLayoutId.put("layout/row_status_report_0", R.layout.row_status_report);
      // Last of the 83 entries, matching local id 83 and case 83 in createBindingForHighIds.
      tagToLayoutId.put("layout/toolbar_common_0", R.layout.toolbar_common);
    }
  }

  /**
   * Same lazy-holder arrangement as TagLayoutIds: the table is built only when convertBrIdToString
   * first reads it. Keys are the numeric variable ids the mapper can name and values are the names
   * returned for them.
   */
  private static class InnerBrLookup {
    // No layout declares a variable, so _all is the only BR id.
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all"; this is the single entry, so convertBrIdToString returns null for
      // every other id.
      sKeys.put(0, "_all");
    }
  }
}
