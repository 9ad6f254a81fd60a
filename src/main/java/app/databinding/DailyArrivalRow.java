package app.databinding;

import app.model.DailyArrival;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * The values row_daily_arrival shows for one DailyArrival, under the names RowDailyArrivalBindingImpl
 * reads. Rates and inwards keep their int values; the three label pairs hold the English and
 * Marathi names, and useAltLabels picks the Marathi ones when the app is not in English.
 */
class DailyArrivalRow {
  int quantity;
  int unitPrice;
  int gross;
  int vehicleValue;
  int driverValue;
  int sellerValue;
  int buyerValue;
  int commodityValue;
  int grade;
  int bags;
  int lot;
  int notes;
  int status;
  int dateValue;
  int quantityValue;
  int tax;
  int price;
  int unit;
  int note;
  String date;
  String total;
  String vehicleLabel;
  String vehicleAltLabel;
  String rateLabel;
  String rateAltLabel;
  String amountLabel;
  String amountAltLabel;
  boolean useAltLabels;
  boolean iconHidden;

  /**
   * Returns null for a null arrival, so the binding clears the row as it does for a null item.
   */
  static DailyArrivalRow of(DailyArrival arrival) {
    if (arrival == null) {
      return null;
    }
    DailyArrivalRow row = new DailyArrivalRow();
    row.quantity = arrival.totalArrivals;
    // overall: minimum, maximum and average rate, each with its inward
    row.unitPrice = arrival.minRate;
    row.gross = arrival.minInward;
    row.vehicleValue = arrival.maxRate;
    row.driverValue = arrival.maxInward;
    row.sellerValue = arrival.averageRate;
    row.buyerValue = arrival.averageInward;
    // FAQ
    row.commodityValue = arrival.faqMinRate;
    row.grade = arrival.faqMinInward;
    row.bags = arrival.faqMaxRate;
    row.lot = arrival.faqMaxInward;
    row.notes = arrival.faqAverageRate;
    row.status = arrival.faqAverageInward;
    // non-FAQ
    row.dateValue = arrival.nonFaqMinRate;
    row.quantityValue = arrival.nonFaqMinInward;
    row.tax = arrival.nonFaqMaxRate;
    row.price = arrival.nonFaqMaxInward;
    row.unit = arrival.nonFaqAverageRate;
    row.note = arrival.nonFaqAverageInward;
    row.date = arrival.dataEntryDate;
    row.total = arrival.arrivalDate;
    row.vehicleLabel = arrival.commodityGradeNameE;
    row.vehicleAltLabel = arrival.commodityGradeNameM;
    row.rateLabel = arrival.unitNameE;
    row.rateAltLabel = arrival.unitNameM;
    row.amountLabel = arrival.commodityNameE;
    row.amountAltLabel = arrival.commodityNameM;
    row.useAltLabels = AppUtils.getLanguageMode() != AppConstants.LANGUAGE_ENGLISH;
    row.iconHidden = arrival.isReportItem;
    return row;
  }
}
