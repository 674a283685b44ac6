/*
 * Turns a source's resolution name into a short label, falling back to 720p.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.utility.StringUtil;

public class LinkResolutionType {
    /**
     * Matching is exact and case-sensitive: "MHD480p" gives "480p", while "480p" itself and any
     * blank name give "720p".
     */
    public static String toResolution(String name) {
        if (StringUtil.isNullOrBlankText(name)) return "720p";

        switch (name) {
            case "CAM": return "CAM";
            case "TS": return "TS";
            case "360p": return "360p";
            case "MHD480p": return "480p";
            case "HD1080p": return "1080p";
            case "UHD2K": return "2K";
            case "UHD4K": return "4K";
            default: return "720p";
        }
    }
}
