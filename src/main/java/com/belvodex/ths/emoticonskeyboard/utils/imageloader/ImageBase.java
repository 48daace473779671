package com.belvodex.ths.emoticonskeyboard.utils.imageloader;

/**
 * 表情图标地址的协议：assets://path、file://path 等。
 */
public interface ImageBase {

    enum Scheme {
        ASSETS("assets"), FILE("file"), UNKNOWN("");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        /**
         * 去掉协议前缀，得到 assets 或文件中的路径
         */
        public String crop(String uri) {
            return uri.startsWith(uriPrefix) ? uri.substring(uriPrefix.length()) : uri;
        }

        public static Scheme ofUri(String uri) {
            // Null or unmatched input gives UNKNOWN, never null. UNKNOWN is skipped in the loop,
            // so it is only ever the fallback.
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && uri.startsWith(s.uriPrefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }
    }
}
