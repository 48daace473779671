/*
 * Collects device identifiers (IMEI, IMSI, ICCID, Wi-Fi MAC and the Android secure id) through
 * PrivacyProxy, keeps them in fields and shared preferences, and derives substitutes from the
 * unique id when the system gives none. Construction loads cached values and then reads the
 * system. Each getter returns its field when non-empty, and some then read the system again. With
 * allowGenerated, a getter builds a substitute by hashing getUniqueId with a round count (1 for
 * IMEI, 2 for IMSI, 3 for MAC). setImeiNew, setImsi and setMac validate before they overwrite and
 * persist, so a rejected value leaves the earlier one in place.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.base.BaseApplication;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class HardwareConfigManager {
    public static final String TAG = "HardwareConfigManager";

    private static HardwareConfigManager instance;
    private Context context;

    /**
     * mac is never loaded from preferences, so it starts null after each construction and is
     * filled only by setMac.
     */
    private String mac = null;
    private String imei = null;
    /**
     * imeiNew holds the system-read value, possibly with an appended check digit; imei is only
     * what loadCachedIds reads and is used by getImeiFromSp.
     */
    private String imeiNew = null;
    private String imsi = null;
    private String uniqueId = null;
    private String iccid = null;

    public static HardwareConfigManager getInstance() {
        if (instance == null) {
            instance = new HardwareConfigManager(BaseApplication.getApplication());
        }
        return instance;
    }

    /**
     * Rejects empty strings, strings starting with six zeros and anything under IMEI_MIN_LENGTH
     * (15) characters; a 14-digit read passes only after appendLuhnCheckDigit adds a fifteenth.
     */
    private boolean isValidImei(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (str.startsWith("000000")) {
            return false;
        } else if (str.length() >= IMEI_MIN_LENGTH) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts any non-empty value except one starting with "000" or the literal text "null"; no
     * length or digit check is made.
     */
    private boolean isValidImsi(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (str.startsWith("000")) {
            return false;
        } else if (TextUtils.equals("null", str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects empty input, the literal "null" and a fixed list of placeholder addresses and digit
     * runs; matching is exact and case-sensitive.
     */
    private boolean isValidMac(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (TextUtils.equals("02:00:00:00:00:00", str)) {
            return false;
        } else if (TextUtils.equals("null", str)) {
            return false;
        } else if (TextUtils.equals("ff:ff:ff:ff:ff:ff", str)) {
            return false;
        } else if (TextUtils.equals("00:00:00:00:00:00", str)) {
            return false;
        } else if (TextUtils.equals("00000000000", str)) {
            return false;
        } else if (TextUtils.equals("123456789012345", str)) {
            return false;
        } else if (TextUtils.equals("012345678901234", str)) {
            return false;
        } else if (TextUtils.equals("0123456789012345", str)) {
            return false;
        } else if (TextUtils.equals("123456789abcdef", str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Valid only if non-empty, not "null" or the one fixed rejected value, and at least 15
     * characters; getUniqueId replaces anything failing this.
     */
    private boolean isValidUniqueId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (TextUtils.equals("9774d56d682e549c", str)) {
            return false;
        } else if (TextUtils.equals("null", str)) {
            return false;
        } else if (str.length() >= 15) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each construction reloads cached ids and reads the system again.
     */
    public HardwareConfigManager(Context context) {
        init(context);
    }

    /**
     * Scans interfaces for wlan0 and formats its address as upper-case hex pairs, e.g. bytes 1A 2B
     * 3C 4D 5E 6F give "1A:2B:3C:4D:5E:6F"; the default is kept when no wlan0 exists, its address
     * is empty or isValidMac rejects it.
     */
    private String readWlanMacAddress() {
        // This default is itself rejected by isValidMac, so setMac ignores it.
        String macAddress = "02:00:00:00:00:00";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface nextElement = networkInterfaces.nextElement();
                if (nextElement.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = PrivacyProxy.getHardwareAddress(nextElement);
                    if (!(hardwareAddress == null || hardwareAddress.length == 0)) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            // %02X on a Byte prints negative values unsigned, so 0xAB yields "AB".
                            sb.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }
                        if (sb.length() > 0) {
                            // Drops the trailing colon left after the last pair.
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (isValidMac(sb.toString())) {
                            macAddress = sb.toString();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.printStackTrace(e);
        }
        return macAddress;
    }

    private void init(Context context) {
        // context must be set before readIdsFromSystem, which uses it for system services; since
        // mac is not cached, hasAllIds is false here and the system read runs on every
        // construction.
        loadCachedIds();
        this.context = context;
        if (!hasAllIds()) {
            readIdsFromSystem();
        }
    }

    /**
     * Missing keys give empty strings, which the getters' isEmpty checks treat as absent.
     */
    private void loadCachedIds() {
        this.imei = SharedPrefsUtils.getString("sp_key_hardware_imei", "");
        this.imeiNew = SharedPrefsUtils.getString("sp_key_hardware_imei_new", "");
        this.imsi = SharedPrefsUtils.getString("sp_key_hardware_imsi", "");
        this.uniqueId = SharedPrefsUtils.getString("sp_key_hardware_unique", "");
        this.iccid = SharedPrefsUtils.getString("sp_key_hardware_iccid", "");
    }

    /**
     * Fields change only through the setters, so a failed or rejected read keeps the cached value.
     * Any exception in the telephony block, including a NumberFormatException from
     * appendLuhnCheckDigit, is logged and skipped; the MAC read after the try still runs.
     */
    private void readIdsFromSystem() {
        String systemImei;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Below API 26 no IMEI is requested; the resulting null is then rejected by
                // setImeiNew.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    systemImei = PrivacyProxy.getImei(telephonyManager);
                } else {
                    systemImei = null;
                }
                // A 14-character read gets a Luhn check digit to reach 15; other lengths pass
                // through for isValidImei to judge.
                if (systemImei == null || systemImei.length() != IMEI_LENGTH) {
                    setImeiNew(systemImei);
                } else {
                    setImeiNew(appendLuhnCheckDigit(systemImei));
                }

                setImsi(PrivacyProxy.getSubscriberId(telephonyManager));
                setIccid(PrivacyProxy.getSimSerialNumber(telephonyManager));

                LogUtils.printError(TAG, "readIIMUFromSystem()--> imsi-imei-iccid = " + this.imsi + "-" + this.imeiNew + "-" + this.iccid);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        setMac(getWifiMac());
    }

    public void setImeiNew(String str) {
        if (isValidImei(str)) {
            this.imeiNew = str;
            SharedPrefsUtils.putStringInSp("hardwareinfo.dat", "sp_key_hardware_imei_new", str);
        }
    }

    public void setImsi(String str) {
        if (isValidImsi(str)) {
            this.imsi = str;
            SharedPrefsUtils.putStringInSp("hardwareinfo.dat", "sp_key_hardware_imsi", str);
        }
    }

    /**
     * Unlike the other setters it stores whatever it gets, so a null or empty read replaces the
     * cached ICCID.
     */
    public void setIccid(String str) {
        this.iccid = str;
        SharedPrefsUtils.putStringInSp("hardwareinfo.dat", "sp_key_hardware_iccid", str);
    }

    public void setMac(String str) {
        if (isValidMac(str)) {
            this.mac = str;
            SharedPrefsUtils.putStringInSp("hardwareinfo.dat", "sp_key_hardware_mac", str);
        }
    }

    /**
     * Returns the generated MAC only when it matches six colon-separated hex pairs, otherwise
     * null; the stored mac is not consulted.
     */
    public String getValidMac() {
        String generateMac = generateMac();
        if (isMacFormat(generateMac)) {
            return generateMac;
        }
        return null;
    }

    private boolean isMacFormat(String str) {
        return Pattern.compile("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}").matcher(str).matches();
    }

    /**
     * The order is the cached value, then a fresh system read, then a value derived from the
     * unique id only when allowGenerated is true. The caller gets an empty string otherwise.
     */
    public String getImei(boolean allowGenerated) {
        String str;
        if (!TextUtils.isEmpty(this.imeiNew)) {
            return this.imeiNew;
        }
        // Rereads every identifier, so IMSI, ICCID and MAC may change as a side effect.
        readIdsFromSystem();
        if (!TextUtils.isEmpty(this.imeiNew)) {
            return this.imeiNew;
        }
        if (allowGenerated) {
            str = getImeiFromPlugin();
        } else {
            str = "";
        }
        return str;
    }

    /**
     * A value stored under the plugin key wins; otherwise the first 15 characters of one
     * md5Repeated round over the unique id are turned into digits. The derived value is not
     * persisted.
     */
    public String getImeiFromPlugin() {
        String string = SharedPrefsUtils.getString("sp_key_hardware_imei_from_plugin", "");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        return encodeLettersToDigits(Md5Utils.md5Repeated(getUniqueId(), 1).substring(0, IMEI_SEED_LENGTH));
    }

    public String getImsi(boolean allowGenerated) {
        if (!TextUtils.isEmpty(this.imsi)) {
            return this.imsi;
        }
        readIdsFromSystem();
        if (!TextUtils.isEmpty(this.imsi)) {
            return this.imsi;
        }
        if (allowGenerated) {
            return generateImsi();
        }
        return "";
    }


    /**
     * Same derivation as getImeiFromPlugin but with two rounds and no stored override; the result
     * has 15 characters.
     */
    public String generateImsi() {
        return encodeLettersToDigits(Md5Utils.md5Repeated(getUniqueId(), 2).substring(0, 15));
    }


    /**
     * No generated fallback: returns "" when even a fresh read gives nothing.
     */
    public String getIccid() {
        if (!TextUtils.isEmpty(this.iccid)) {
            return this.iccid;
        }
        readIdsFromSystem();
        if (TextUtils.isEmpty(this.iccid)) {
            return "";
        }
        return this.iccid;
    }

    /**
     * Appends the Luhn check digit to an even-length digit string; odd length or non-digits throw.
     * Example: "49015420323751" sums pairs 4+9, 0+2, 5+8, 2+0, 3+4, 3+5, 5+2 to 52; 52 % 10 = 2,
     * so the digit is 8 and the result is "490154203237518".
     */
    public String appendLuhnCheckDigit(String str) {
        int i;
        int i2 = 0;
        // Digits are taken in pairs: the first as is, the second doubled
        for (int i3 = 0; i3 < str.length(); i3 += 2) {
            i2 += Integer.parseInt(str.substring(i3, i3 + 1));
            int parseInt = Integer.parseInt(str.substring(i3 + 1, i3 + 2)) * 2;
            // Subtracting 9 equals summing the product's two digits, e.g. 7*2 = 14 gives 5.
            if (parseInt >= 10) {
                parseInt -= 9;
            }
            i2 += parseInt;
        }
        int i4 = i2 % 10;
        // A sum already divisible by 10 needs check digit 0, not 10.
        if (i4 == 0) {
            i = 0;
        } else {
            i = 10 - i4;
        }
        return str + i;
    }

    /**
     * Returns the wlan0 address from readWlanMacAddress() or its "02:00:00:00:00:00" default; a
     * null context only skips the WifiManager lookup.
     */
    public String getWifiMac() {
        WifiManager wifiManager;
        String str = "";
        if (!(this.context == null || (wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE)) == null)) {
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            // The address from WifiInfo is read but not used; the wlan0 interface address is returned
            readWlanMacAddress(wifiInfo, str);
        }
        if (!isValidMac(str)) {
            return readWlanMacAddress();
        }
        return str;
    }

    /**
     * Gives the WifiInfo address, "" when that address is null, or the passed str when wifiInfo is
     * null.
     */
    private String readWlanMacAddress(WifiInfo wifiInfo, String str) {
        if (wifiInfo != null) {
            String macAddress = PrivacyProxy.getMacAddress(wifiInfo);
            if (macAddress == null) {
                return "";
            }
            return macAddress;
        }
        return str;
    }

    /**
     * Unlike getImei and getImsi, does not reread the system when mac is empty; goes straight to
     * generateMac or "".
     */
    public String getMac(boolean allowGenerated) {
        String str;
        if (!TextUtils.isEmpty(this.mac)) {
            return this.mac;
        }
        if (allowGenerated) {
            str = generateMac();
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Splits the first 12 characters of three md5Repeated rounds into six colon-joined pairs, e.g.
     * "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6"; letters are not mapped to digits here.
     */
    public String generateMac() {
        String md5Repeated = Md5Utils.md5Repeated(getUniqueId(), 3);
        String substring = md5Repeated.substring(0, MAC_HEX_LENGTH);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int i2 = 0; i2 < 6; i2++) {
            if (sb.length() > 0) {
                sb.append(":");
            }
            sb.append(substring.substring(i, i + 2));
            i += 2;
        }
        return sb.toString();
    }

    /**
     * Reads only the imei field loaded from preferences, never the system, then falls back like
     * getImei.
     */
    public String getImeiFromSp(boolean allowGenerated) {
        String str;
        if (!TextUtils.isEmpty(this.imei)) {
            return this.imei;
        }
        if (allowGenerated) {
            str = getImeiFromPlugin();
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Each character is a digit 0-9 or a letter a-f with equal chance; a non-positive length gives
     * "".
     */
    public String randomString(int i) {
        if (i <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char c = 0;
        for (int i2 = 0; i2 < i; i2++) {
            int random = (int) (Math.random() * 2.0d);
            if (random == 0) {
                c = (char) (((int) (Math.random() * 10.0d)) + DIGIT_ZERO_CODE);
            } else if (random == 1) {
                c = (char) (((int) (Math.random() * 6.0d)) + LETTER_A_CODE);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static final int MAC_LENGTH_SEED = 9;
    private static final int MAC_HEX_LENGTH = 12;
    private static final int IMEI_MIN_LENGTH = 15;
    private static final int IMEI_LENGTH = 14;
    private static final int IMEI_SEED_LENGTH = 15;
    private static final int IMSI_TYPE = 6;
    private static final int MAC_TYPE = 3;
    private static final int ALPHABET_SIZE = 26;
    /**
     * 97 and 48 are the char codes of 'a' and '0'.
     */
    private static final int LETTER_A_CODE = 97;
    private static final int DIGIT_ZERO_CODE = 48;
    /**
     * 26 / 2.6 = 10, so a letter index divided by this truncates into digits 0-9.
     */
    private static final float LETTER_DIVISOR = 2.6F;

    /**
     * Returns null without a context. Otherwise reads android_id once, replaces an invalid one
     * with "feef" plus 60 random characters (64 in total), persists it, and later calls return the
     * field.
     */
    public String getUniqueId() {
        if (this.context == null) {
            return null;
        }
        if (!TextUtils.isEmpty(this.uniqueId)) {
            return this.uniqueId;
        }
        this.uniqueId = PrivacyProxy.getSecureString(this.context.getContentResolver(), "android_id");
        if (!isValidUniqueId(this.uniqueId)) {
            this.uniqueId = "feef" + randomString(60);
        }
        // Written even when android_id was valid, so loadCachedIds restores it on the next
        // construction.
        SharedPrefsUtils.putStringInSp("hardwareinfo.dat", "sp_key_hardware_unique", this.uniqueId);
        return this.uniqueId;
    }

    /**
     * ICCID is not required.
     */
    public boolean hasAllIds() {
        if (TextUtils.isEmpty(this.mac) || TextUtils.isEmpty(this.imsi) || TextUtils.isEmpty(this.imeiNew)) {
            return false;
        }
        return true;
    }

    /**
     * Lower-cases the input, then maps each letter to its alphabet index / 2.6, truncated: a, b, c
     * become 0, d, e, f become 1, g, h become 2, z becomes 9; other characters stay. Example:
     * "3F9C" becomes "3190".
     */
    public String encodeLettersToDigits(final String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String lowerStr = str.toLowerCase();

        for (int i = 0; i < ALPHABET_SIZE; i++) {
            char letter = (char) (LETTER_A_CODE + i);
            // replaceAll takes a regex, but a single letter matches only itself.
            if (lowerStr.contains(String.valueOf(letter))) {
                float temp = i / LETTER_DIVISOR;
                char digit = (char) (DIGIT_ZERO_CODE + ((int) temp));
                lowerStr = lowerStr.replaceAll(String.valueOf(letter), String.valueOf(digit));
            }
        }

        return lowerStr;
    }
}
