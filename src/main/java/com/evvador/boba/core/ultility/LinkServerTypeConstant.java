/*
 * Server-type names, one of which BobaUtil's link filters match against link notes, plus a mapping
 * from each name to a three-letter code.
 */
package com.evvador.boba.core.ultility;

import com.evvador.core.utility.StringUtil;

public class LinkServerTypeConstant {
    /**
     * These must stay compile-time String constants, because getServerTypeCode uses them as switch
     * labels.
     */
    public static final String ExtServer = "ExtServer";
    public static final String Boba = "Boba";
    public static final String Fshare = "Fshare.vn";
    public static final String FPTPlay = "FPTPlay.net";
    public static final String GoogleDrive = "GoogleDrive";
    public static final String GoogleDoc = "GoogleDoc";
    public static final String GoogleDoc2 = "GoogleDoc2";
    public static final String GoogleDocRoundRobin = "GoogleDocRoundRobin";
    public static final String GoogleDoc2RoundRobin = "GoogleDoc2RoundRobin";
    public static final String DirectLink = "DirectLink";
    public static final String GooglePhoto = "GooglePhoto";
    public static final String HayHayTV = "HayHayTV.vn";
    public static final String IMovie = "IMovie";
    public static final String Youtube = "Youtube";
    public static final String HDViet = "HDViet.com";
    public static final String Hdzone = "Hdzone.vn";
    public static final String tvzing = "tv.zing.vn";
    public static final String SyncServer = "SyncServer";
    public static final String HLS = "HLS";
    public static final String VTCDN = "VTCDN";
    public static final String dangcaphd = "dangcaphd";
    public static final String HDOnline = "HDOnline.vn";

    /**
     * Maps a server type to its code by exact, case-sensitive match: "Fshare.vn" gives "HFS" but
     * "fshare.vn" gives "", unlike the case-insensitive filter in BobaUtil. Blank input and
     * unknown names both return an empty string, and a new constant needs its own case to get a
     * code.
     */
    public static String getServerTypeCode(String serverType) {
        if (StringUtil.isBlank(serverType))
            return "";
        // The blank check has to come before the switch, because switching on a null String throws
        // NullPointerException.
        switch (serverType) {
            // ExtServer and HDOnline share "HDE", so a code does not always identify a single
            // server type.
            case ExtServer:
                return "HDE";
            case HDOnline:
                return "HDE";
            case Boba:
                return "HDB";
            case Fshare:
                return "HFS";
            case FPTPlay:
                return "HDF";
            case GoogleDoc:
                return "HDD";
            case GoogleDrive:
                return "HDP";
            case Youtube:
                return "HDY";
            case GoogleDoc2:
                return "HDO";
            case SyncServer:
                return "HDS";
            case GoogleDocRoundRobin:
                return "HRR";
            case GoogleDoc2RoundRobin:
                return "HR2";
            case GooglePhoto:
                return "HDG";
            case DirectLink:
                return "HDL";
            case HayHayTV:
                return "HHD";
            case IMovie:
                return "HDI";
            case tvzing:
                return "HDZ";
            case HLS:
                return "HLS";
            case HDViet:
                return "HDV";
            case Hdzone:
                return "HZO";
            case VTCDN:
                return "HDT";
            case dangcaphd:
                return "HDC";
            default:
                return "";
        }
    }
}
