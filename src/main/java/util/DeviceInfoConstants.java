package util;

/**
 * Page names sent with the usage statistics (AppUtils.sendDeviceInfo).
 */
public class DeviceInfoConstants {
    public static final String DEVICE_INFO_MARKET = "Farmer Market Info Detail";
    public static final String DEVICE_INFO_COMMODITY = "APMC Profile Important Commodity";
}
