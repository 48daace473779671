/*
 * Maps the ROM name reported by RomUtils to a lowercase vendor key. The single instance is created
 * in the static block and used as RomVendorMapper.INSTANCE.getRomVendor(). Missing or unknown
 * names give an empty string.
 */
package com.belvodex.ths.base.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evtanix.push.core.utils.RomUtils;


import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
public final class RomVendorMapper {
    @NotNull
    private static final String ROM_MIUI = "MIUI";
    @NotNull
    private static final String ROM_EMUI = "EMUI";
    @NotNull
    private static final String ROM_FLYME = "FLYME";
    @NotNull
    private static final String ROM_OPPO = "OPPO";
    @NotNull
    private static final String ROM_SMARTISAN = "SMARTISAN";
    @NotNull
    private static final String ROM_VIVO = "VIVO";
    @NotNull
    private static final String ROM_QIKU = "QIKU";
    @NotNull
    private static final String ROM_LENOVO = "LENOVO";
    @NotNull
    private static final String ROM_SAMSUNG = "SAMSUNG";
    @NotNull
    private static final String ROM_SPLIT_HUAWEI = "huawei";
    @NotNull
    private static final String ROM_SPLIT_XIAOMI = "xiaomi";
    @NotNull
    private static final String ROM_SPLIT_MEIZU = "meizu";
    @NotNull
    private static final String ROM_SPLIT_VIVO = "vivo";
    @NotNull
    private static final String ROM_SPLIT_OPPO = "oppo";
    @NotNull
    private static final String ROM_SPLIT_SANXING = "sanxing";
    @NotNull
    private static final String ROM_SPLIT_360 = "360";
    public static final int STABILITY_PARAMETERS = 0;
    @NotNull
    public static final RomVendorMapper INSTANCE;

    private RomVendorMapper() {
    }

    /**
     * QIKU and 360 both give "360", and any name without a case, including two of the declared
     * constants, falls to the empty default. A String switch compares with equals, so matching is
     * exact and case-sensitive: a lowercase spelling of a listed name also returns an empty
     * string.
     */
    @NotNull
    public final String getRomVendor() {
        String romName = RomUtils.getName();
        // Checked first because switching on a null String throws NullPointerException.
        if (romName == null) {
            return "";
        }
        switch (romName) {
            case "SAMSUNG":
                return "sanxing";
            case "360":
                return "360";
            case "EMUI":
                return "huawei";
            case "MIUI":
                return "xiaomi";
            case "OPPO":
                return "oppo";
            case "QIKU":
                return "360";
            case "VIVO":
                return "vivo";
            case "FLYME":
                return "meizu";
            default:
                return "";
        }
    }

    static {
        // Built in the static initializer, so INSTANCE is set once when the class loads.
        RomVendorMapper mapper = new RomVendorMapper();
        INSTANCE = mapper;
    }
}
