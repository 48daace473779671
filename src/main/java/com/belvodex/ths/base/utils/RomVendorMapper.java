package com.belvodex.ths.base.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evtanix.push.core.utils.RomUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b%\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b%\u0010&J\u0006\u0010\u0003\u001a\u00020\u0002R\u0016\u0010\u0006\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0005R\u0016\u0010\b\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\u0005R\u0016\u0010\n\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\t\u0010\u0005R\u0016\u0010\f\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\u0005R\u0016\u0010\u000e\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\r\u0010\u0005R\u0016\u0010\u0010\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u000f\u0010\u0005R\u0016\u0010\u0012\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0011\u0010\u0005R\u0016\u0010\u0014\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0013\u0010\u0005R\u0016\u0010\u0016\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0015\u0010\u0005R\u0016\u0010\u0018\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\u0005R\u0016\u0010\u001a\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0019\u0010\u0005R\u0016\u0010\u001c\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u0005R\u0016\u0010\u001e\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u001d\u0010\u0005R\u0016\u0010 \u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u001f\u0010\u0005R\u0016\u0010\"\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b!\u0010\u0005R\u0016\u0010$\u001a\u00020\u00028\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b#\u0010\u0005\u00a8\u0006'"},
        d2 = {"Lcom/belvodex/ths/base/utils/k0;", "", "", "a", "b", "Ljava/lang/String;", "ROM_MIUI", "c", "ROM_EMUI", "d", "ROM_FLYME", "e", "ROM_OPPO", "f", "ROM_SMARTISAN", "g", "ROM_VIVO", "h", "ROM_QIKU", "i", "ROM_LENOVO", "j", "ROM_SAMSUNG", "k", "ROM_SPLIT_HUAWEI", "l", "ROM_SPLIT_XIAOMI", "m", "ROM_SPLIT_MEIZU", "n", "ROM_SPLIT_VIVO", "o", "ROM_SPLIT_OPPO", "p", "ROM_SPLIT_SANXING", "q", "ROM_SPLIT_360", "<init>", "()V", "app_release"},
        k = 1,
        mv = {1, 5, 1}
)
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

    @NotNull
    public final String getRomVendor() {
        String romName = RomUtils.getName();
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
        RomVendorMapper mapper = new RomVendorMapper();
        INSTANCE = mapper;
    }
}
