package app.util;

/**
 * Receives the date picked in AppUtils.showDatePickerDialog: the picker's yyyy-MM-dd text and
 * the same date as dd/MM/yyyy.
 */
public interface DateCallback {
    void onDateSelected(String date, String formattedDate);
}
