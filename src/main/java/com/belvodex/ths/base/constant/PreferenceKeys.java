/*
 * Gathers string constants in one final class that cannot be instantiated or subclassed, so every
 * part of the app reads and writes each stored value under the same spelling. Each constant is
 * matched as an exact string, so changing a value leaves anything saved under the old spelling
 * unreachable through this constant.
 */
package com.belvodex.ths.base.constant;

/**
 * Keys with the sp_ prefix and keys without it sit side by side here; a new key's value must be
 * copied exactly, since nothing enforces a common prefix.
 */
public final class PreferenceKeys {

    /**
     * Unprefixed value, like the user_ and is_ entries further down; the constant name is its only
     * label here.
     */
    public static final String PREF_IS_SHOW_PRIVACY = "is_show_privacy";

    // message center file name
    public static final String MESSAGE_CENTER_NAME = "sp_message_center_name";
    // message center has read key
    public static final String MESSAGE_CENTER_KEY_HAS_READ = "sp_message_center_key_has_read";

    // tab主页切换button配置信息
    public static final String KEY_SWITCH_CONFIG_STR = "sp_key_switch_config_str";

    // 存储快讯发表键盘做配置信息
    public static final String NAME_KEYBOARD_CONFIG = "sp_name_keyboard_config";
    // 快讯发表界面的键盘高度
    public static final String KEY_KEYBOARD_HEIGHT = "sp_key_keyboard_height";

    // 第一次启动时使用的UUID
    public static final String FIRST_UUID = "sp_first_uuid";

    // 存储首页上下滑动距离
    public static final String SCROLL_POSITION = "sp_scroll_position";

    // 存储推送用户ID
    public static final String PUSH_USER_ID = "push_user_id";

    // 存储首页栏目主题颜色值
    public static final String HOME_PAGE_THEME = "sp_home_page_theme";

    // 存储用户选择的app主题
    public static final String APP_THEME = "sp_app_theme";

    // 存储app主题颜色值的范围
    public static final String APP_THEME_RANGE = "sp_app_theme_range";

    //关注圈子之首次进圈引导
    public static final String CIRCLE_CHOOSE_IS_FIRST = "sp_circle_choose_is_first";

    // 存储设备id值
    public static final String DEVICE_ID = "sp_device_id";

    /**
     * Carries the sp_ prefix like the settings keys around it; no comment describes it, so the
     * constant name is the only guide to what it stores.
     */
    public static final String PRIVACY_VERSION = "sp_privacy_version";

    /**
     * Kept as its own key, distinct from USER_TOKEN and the other user_ entries, even though those
     * also concern the logged-in user.
     */
    public static final String WX_LOGIN = "sp_wx_login";

    /**
     * Separate from IS_RADAR_SHOW and RADAR_NEWS_SHOW below; the three radar keys are different
     * strings and never overlap.
     */
    public static final String RADAR_FIRST_CLICK = "sp_radar_first_click";

    //启动引导使用
    public static final String IS_FIRST = "is_first";
    /**
     * App 启动页广告
     */
    public static final String SHOW_FIRST_PAGE_AD ="sp_show_first_page_ad";

    /**
     * Shares the sp_show_first_ prefix with the two launch-ad keys around it but is an independent
     * key, not part of SHOW_FIRST_PAGE_AD.
     */
    public static final String SHOW_FIRST_WELCOME = "sp_show_first_welcome";

    /**
     * App 启动页广告地址
     */
    public static final String SHOW_FIRST_PAGE_AD_URL = "sp_show_first_page_ad_url";

    // 用户的ID
    public static final String USER_ID = "user_id";

    // 用户的token
    public static final String USER_TOKEN = "user_token";

    // 用户的name
    public static final String USER_NAME = "user_Name";

    // 用户的真实ID
    public static final String USER_ID_REAL = "user_id_real";

    //用户头像
    public static final String USER_PHOTO_URL = "user_photo_url";

    //用户话题
    public static final String USER_TOPIC_NUM = "user_topic_num";

    //用户获赞
    public static final String USER_LIKE_NUM = "user_like_num";

    //用户消息
    public static final String USER_MESSAGE_NUM = "user_message_num";

    //是否出现雷达捷径
    public static final String IS_RADAR_SHOW = "is_radar_show";

    /**
     * Unprefixed like the user_ entries above it; the constant name is the only label it has here.
     */
    public static final String LOGIN_PUBLIC_KEY = "login_public_key";

    // 启动时获取的cookie
    public static final String COOKIE_GET_CODE = "cookie_get_code";

    // 雷达新闻显示开关
    public static final String RADAR_NEWS_SHOW = "radar_news_show";

    //推送总开关
    public static final String ALL_PUSH_SWITCH = "sp_all_push_switch";

    //用户更改后的推送状态
    public static final String PUSH_SWITCH_UPDATE = "sp_push_switch_update";

    //新闻提醒推送开关
    public static final String NEWS_PUSH_SWITCH = "sp_news_push_switch";

    //直播及直播贴推送开关
    public static final String LIVE_MIND_SWITCH = "sp_live_mind_switch";

    //个性化推送开关
    public static final String PERSONALIZE_PUSH_SWITCH = "sp_personalize_push_switch";

    //个性化推荐开关
    public static final String PERSONALIZE_RECOMMEND_SWITCH = "sp_personalize_recommend_switch";

    /**
     * 是否自动检查升级（true：是）
     */
    public static final String KEY_AUTO_UPDATE = "sp_key_auto_update";

    /**
     * 是否显示升级提示框（true：是）
     */
    public static final String KEY_SHOW_UPDATE_DIALOG = "sp_key_show_update_dialog";

    /**
     * 上次弹窗显示的应用版本号
     */
    public static final String KEY_FRIENDLY_UPDATE_VERSION = "sp_key_friendly_update_version";

    /**
     * 忽略的升级版本
     */
    public static final String KEY_IGNORED_UPDATE_VERSION = "sp_key_ignored_update_version";
    /**
     * The private constructor, together with the final class, means no instance or subclass can
     * exist, so the constants are only ever reached statically.
     */
    private PreferenceKeys() {}

}
