/*
 * Holds shared constants: data file names, numeric file type codes, a byte array, and in
 * PreferenceKeys the key strings for stored preferences. Nothing here has behaviour. The String
 * and int fields are compile-time constants that javac copies into the classes using them, so a
 * changed value reaches those callers only when they are rebuilt. Changing a file name or key
 * string changes what is looked up, and data stored under the old string is no longer found.
 */
package com.belvodex.ths.update;

public class UpdateConstants {

    public static final String QSCONFIG_FILE = "qsconfig.dat";
    public static final String WEITUO_FILE = "weituo.dat";
    public static final String MULTIACCOUNT_FILE = "multiaccount.dat";
    /**
     * Names are used exactly as written, spelling included; any edit points at a different file.
     */
    public static final String CAPITAL_ACCOUNT_FILE = "captial_accourt.dat";
    public static final String CURVE_PROPERTIES_FILE = "curve.properties";
    public static final String FUNCTION_XML_FILE = "function.xml";
    public static final String CAPITAL_STOCK_INFO_FILE = "captial_stock_info.data";
    public static final String CURVE_XML_FILE = "curve.xml";
    public static final String STOCKPRICE_TEMPLATES_FILE = "stockprice_native_templates.xml";
    public static final String WT_PHONE_NUM_VERIFY_FILE = "wt_phone_num_verify.dat";
    public static final String WEITUO_GM_FILE = "weituo_gm.dat";
    public static final String SELF_STOCK_FILE = "SELFSTOCKNEW.dat";
    public static final String LEVEL2_REQUEST_CONFIG_FILE = "level2_request_config.xml";

    /**
     * Codes 1 to 14 with no 4. Each constant is just its int value, so values must stay distinct
     * for comparisons to tell types apart.
     */
    public static final int FILE_TYPE_1 = 1;
    public static final int FILE_TYPE_2 = 2;
    public static final int FILE_TYPE_3 = 3;
    public static final int FILE_TYPE_5 = 5;
    public static final int FILE_TYPE_6 = 6;
    public static final int FILE_TYPE_7 = 7;
    public static final int FILE_TYPE_8 = 8;
    public static final int FILE_TYPE_9 = 9;
    public static final int FILE_TYPE_10 = 10;
    public static final int FILE_TYPE_11 = 11;
    public static final int FILE_TYPE_12 = 12;
    public static final int FILE_TYPE_13 = 13;
    public static final int FILE_TYPE_14 = 14;

    /**
     * Suffix shared by the two derived names below.
     */
    public static final String DAT_SUFFIX = ".dat";
    public static final String PASSPORT_NAME = "passport";
    public static final String CHAMPIONS_NAME = "champions";
    public static final String RESOURCE_FILE = "resource.dat";
    public static final String RESOURCE_OTHER_FILE = "resource_other.dat";
    /**
     * Built from constants, so it is still a compile-time constant: "champions" + ".dat" gives
     * "champions.dat", and PASSPORT_FILE likewise gives "passport.dat".
     */
    public static final String CHAMPIONS_FILE = CHAMPIONS_NAME + DAT_SUFFIX;
    public static final String PASSPORT_FILE = PASSPORT_NAME + DAT_SUFFIX;
    public static final String PUBKEY_FILE = "pubkey.dat";
    public static final String FRAMEGROUP_BIT_FILE = "framegroup_bit.dat";
    public static final String STRING_PROPERTIES_FILE = "string.properties";
    public static final String ELECTRIC_SETTING_FILE = "electric_setting.dat";
    public static final String FILELIST_FILE = "filelist.xml";
    // key bytes placeholder
    public static final byte[] ENCODED_BYTES = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Nested so call sites read UpdateConstants.PreferenceKeys.X. Field names and stored strings
     * often differ in case and shape, such as SELF_CODE_ORDER_BY_ID holding
     * "selfCode_order_by_id", so search stored data by the string, not the field name.
     */
    public static class PreferenceKeys {
        public static final String MARKET_ORDER = "marketOrder";
        public static final String BANKUAI_GG_ORDER = "bankuaiGGOrder";
        public static final String ZJLX_GG_ORDER = "zjlxGgOrder";
        public static final String ZJLX_BANKUAI_ORDER = "zjlxBankuaiOrder";
        public static final String ZJLX_LIQUIDITY_ORDER = "zjlxLiquidityOrder";
        public static final String ZJLX_GG_MARKET_NAME = "zjlx_gg_market_name";
        public static final String ZJLX_GG_BANKUAI_NAME = "zjlx_gg_bankuai_name";
        public static final String ZJLX_LIQUIDITY_NAME = "zjlx_liquidity_name";
        public static final String SELF_CODE_ORDER = "selfCodeOrder";
        public static final String MARKET_ORDER_BY_ID = "market_order_by_id";
        public static final String BANKUAI_ORDER_BY_ID = "bankuai_order_by_id";
        public static final String ZJLX_GG_ORDER_BY_ID = "zjlx_gg_order_by_id";
        public static final String ZJLX_BANKUAI_ORDER_BY_ID = "zjlx_bankuai_order_by_id";
        public static final String ZJLX_LIQUIDITY_ORDER_BY_ID = "zjlx_liquidity_order_by_id";
        public static final String BANKUAI_H_ORDER_BY_ID = "bankuai_h_order_by_id";
        public static final String SELF_CODE_ORDER_BY_ID = "selfCode_order_by_id";
        public static final String MARKET_NAME = "market_name";
        public static final String MARKET_ORDER_BY_NAME = "market_order_by_name";
        public static final String BANKUAI_NAME = "bankuai_name";
        public static final String ZJLX_GG_NAME = "zjlx_gg_name";
        public static final String ZJLX_GG_ORDER_BY = "zjlx_gg_order_by";
        public static final String ZJLX_BANKUAI_NAME = "zjlx_bankuai_name";
        public static final String BANKUAI_H_NAME = "bankuai_h_name";
        public static final String SELF_CODE_H_NAME = "selfCode_h_name";
        public static final String SELF_CODE_ORDER_TITLE = "selfCode_order_title";
        public static final String BANKUAI_H_ORDER_BY = "bankuai_h_order_by";
        public static final String ZJLX_LIQUIDITY_ORDER_BY = "zjlx_liquidity_order_by";
        public static final String ZJLX_BANKUAI_ORDER_BY = "zjlx_bankuai_order_by";
        public static final String BANKUAI_ORDER_BY = "bankuai_order_by";
        public static final String SELF_CODE_ORDER_DIRECTION = "selfCode_order_direction";
        public static final String JISHI_DDE_GROUP1_SELECT_INDEX = "jishi_dde_group1_select_index";
        public static final String GG_DDE_GROUP1_SELECT_INDEX = "gg_dde_group1_select_index";
        public static final String BANKUAI_DDE_GROUP1_SELECT_INDEX = "bankuai_dde_group1_select_index";
        public static final String BANKUAI_GROUP1_SELECT_INDEX = "bankuai_group1_select_index";
        public static final String MARKET_SORT_ORDER_ID = "market_sort_order_id";

        public static final String USERNAMES = "usernames";

        /**
         * "final static" and "static final" mean the same in Java; the mixed order has no effect.
         */
        public final static String GUOJIN_AUTOLOGIN_KEY = "_key_guojin_autologin";
        public final static String GUOJIN_ZX_AUTOLOGIN_KEY = "_key_guojin_zx_autologin";
        public final static String ALL_SYNC_STOCKLIST_KEY = "key_all_sync_stocklist_";
        public final static String SH_GDZH_KEY = "_key_sh_gdzh";
        public final static String SZ_GDZH_KEY = "_key_sz_gdzh";
        /**
         * These values all begin with "sb_key_xd_", which the field names leave out.
         */
        public static final String XD_JGKH_FRXM = "sb_key_xd_jgkh_frxm";
        public static final String XD_JGKH_JBRXM = "sb_key_xd_jgkh_jbrxm";
        public static final String XD_JGKH_JBRSJ = "sb_key_xd_jgkh_jbrsj";
        public static final String XD_JGKH_JBRZJHM = "sb_key_xd_jgkh_jbrzjhm";
        public static final String XD_JGKH_JBRZJLX = "sb_key_xd_jgkh_jbrzjlx";
        public static final String XD_YHLCRG_HISPC = "sb_key_xd_yhlcrg_hispc";
        public static final String XD_YHLCRG_HISPN = "sb_key_xd_yhlcrg_hispn";
        public static final String XD_YHLCRG_HISPCY = "sb_key_xd_yhlcrg_hispcy";
        public static final String XD_YHLCRG_HISRGA = "sb_key_xd_yhlcrg_hisrga";
        public static final String XD_YHLCRG_HISA = "sb_key_xd_yhlcrg_hisa";
        public static final String XD_YHLCRG_HISWP = "sb_key_xd_yhlcrg_hiswp";
        public static final String XD_YHLCRG_HISPCYCODE = "sb_key_xd_yhlcrg_hispcycode";

        public static final String SECOND_LOGIN_KEY = "_key_second_login";

        /**
         * Values in this group mostly begin with "_key_"; the leading underscore is part of the
         * stored key.
         */
        public static final String READED_PUSH_MSGID_KEY = "_key_readed_push_msgid";
        public static final String CBAS_SESSION_INFO_KEY = "_key_cbas_session_info";
        public static final String SESSION_TYPE_KEY = "_key_session_type";
        public static final String PUSH_TYPE_KEY = "_key_push_type";
        public static final String RZRQ_RELOGIN_ACCOUNT = "rzrq_relogin_account";
        public static final String WT_LOGIN_ACCOUNT = "wt_login_account";
        public static final String STOCK_OPTION_RELOGIN_ACCOUNT = "stock_option_relogin_account";
        public final static String SYWG_ACTIVATE_KEY = "_key_sywg_activate";
        public static final String SYWG_ACTIVE_PHONE_NUM_KEY = "_key_sywg_active_phone_num";
        public static final String WT_PHONE_NUMBER_REMAIN_TIMES_KEY = "_key_wt_phone_number_remain_times";
        public static final String WT_YYB_INDEX_KEY = "_key_wt_yyb_index";
        public static final String WT_ACCOUNT_TYPE_INDEX_KEY = "_key_wt_account_type_index";
        public static final String WT_ACCOUNT_TYPE_INDEX_XINYONG_KEY = "_key_wt_account_type_index_xinyong";
        public static final String SEVER_TO_STRING = "sever_to_string";
        public static final String SEVER_CON_WEIGHT_STRING = "sever_con_weight_string";
        public static final String AD_TIME = "ad_time";
        public static final String AD_VERIFY = "ad_verify";
        public static final String AD_GUIDE = "ad_guide";
        public static final String MAST_SERVER_LIST_KEY = "mast_server_list_key";
        public static final String SEVER_INDEX = "sever_index";
    }
}
