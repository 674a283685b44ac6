/*
 * Helpers for talking to the remote service and handling its data: they stamp outgoing requests
 * with device, app and children-mode details and optionally the signed-in user, locate and split
 * link lists, check installed packages, parse rows of items from JSON, and resolve subtitle URLs.
 * The three populate methods fill the same fields in the same order, and each WithLogin variant
 * first calls its matching populate method and then layers login info on top. A new device field
 * therefore has to be added to all three populate methods.
 */
package com.evvador.boba.core.ultility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.remotemodel.ActorItem;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.BaseGetMovieRequest;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.remotemodel.CateItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.ParamItem;
import com.evvador.boba.core.remotemodel.TagItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BobaUtil {
    /**
     * Prepended by getSubtitleUrl to subtitle sources that do not already contain "http".
     */
    private static final String subtitlePrefix = "http://i.media.example:8080/subs/";

    /**
     * A null request is replaced by a new one, so callers must use the returned object rather than
     * their own reference. The children-mode flag is set only when a saved config exists;
     * otherwise whatever the request already held stays.
     */
    public static <T> BaseGetIdRequest<T> populateIdRequest(Context context, BaseGetIdRequest<T> request) {
        if (request == null)
            request = new BaseGetIdRequest<>();

        request.setDeviceMac(CommonUtil.getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(CommonUtil.getAndroidId(context));
        // The app version sent is this fixed number rather than one read from the package, and it
        // is repeated in each populate method.
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        request.setDeviceIp(CommonUtil.getIpAddress(true));

        ConfigChildrenData childrenMode = ChildrenModeConfigDao.load(context);
        if (childrenMode != null) {
            request.setChildrenMode(childrenMode.isLimited());
        }

        return request;
    }

    /**
     * Builds on populateIdRequest, adds the user's email and device code when login info exists,
     * and sets the target id in every case, null included.
     */
    public static <T> BaseGetIdRequest<T> populateIdRequestWithLogin(Context context, BaseGetIdRequest<T> request, T requestId) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        BaseGetIdRequest<T> resultRequest = populateIdRequest(context, request);
        if (loginInfo != null) {
            // An empty email is skipped and leaves any earlier value in place, while the device
            // code is copied whenever login info exists.
            if (!StringUtil.isEmpty(loginInfo.getUserEmail()))
                resultRequest.setExtra(loginInfo.getUserEmail());
            resultRequest.setDeviceCode(loginInfo.getDeviceCode());
        }
        resultRequest.setTargetId(requestId);
        return resultRequest;
    }

    /**
     * Same fields as populateIdRequest but for movie requests, which carry no target id.
     */
    public static BaseGetMovieRequest populateMovieRequest(Context context, BaseGetMovieRequest request) {
        if (request == null)
            request = new BaseGetMovieRequest();

        request.setDeviceMac(CommonUtil.getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(CommonUtil.getAndroidId(context));
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        request.setDeviceIp(CommonUtil.getIpAddress(true));

        ConfigChildrenData childrenMode = ChildrenModeConfigDao.load(context);
        if (childrenMode != null) {
            request.setChildrenMode(childrenMode.isLimited());
        }

        return request;
    }

    /**
     * Creates the request through cls's no-argument constructor when none is given; if reflection
     * throws IllegalAccessException or InstantiationException, the method returns null before
     * setting any field.
     */
    public static <T extends BaseGetMovieRequest> T populateMovieRequestOfType(Context context, T request, Class<T> cls) {
        if (request == null) {
            try {
                request = cls.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                return null;
            }
        }

        request.setDeviceMac(CommonUtil.getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(CommonUtil.getAndroidId(context));
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        request.setDeviceIp(CommonUtil.getIpAddress(true));

        ConfigChildrenData childrenMode = ChildrenModeConfigDao.load(context);
        if (childrenMode != null) {
            request.setChildrenMode(childrenMode.isLimited());
        }

        return request;
    }

    /**
     * Movie-request counterpart of populateIdRequestWithLogin, with the same email and device-code
     * rules and no target id.
     */
    public static BaseGetMovieRequest populateMovieRequestWithLogin(Context context, BaseGetMovieRequest request) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        BaseGetMovieRequest resultRequest = populateMovieRequest(context, request);
        if (loginInfo != null) {
            if (!StringUtil.isEmpty(loginInfo.getUserEmail()))
                resultRequest.setExtra(loginInfo.getUserEmail());
            resultRequest.setDeviceCode(loginInfo.getDeviceCode());
        }
        return resultRequest;
    }

    /**
     * Typed counterpart whose final cast holds because populateMovieRequestOfType returns either
     * the given request or a new instance of cls.
     */
    public static <T extends BaseGetMovieRequest> T populateRequestOfTypeWithLogin(Context context, T request, Class<T> cls) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        BaseGetMovieRequest resultRequest = populateMovieRequestOfType(context, request, cls);
        if (loginInfo != null) {
            if (!StringUtil.isEmpty(loginInfo.getUserEmail()))
                resultRequest.setExtra(loginInfo.getUserEmail());
            resultRequest.setDeviceCode(loginInfo.getDeviceCode());
        }
        return (T)resultRequest;
    }

    /**
     * Checks two package names in order and returns the first one installed, so the first listed
     * wins when both are present; an empty string means neither is.
     */
    public static String getMxPlayerPackage(Context context) {
        if (isPackageInstalled(context, "com.mxtech.videoplayer.pro"))
            return "com.mxtech.videoplayer.pro";
        if(isPackageInstalled(context, "com.mxtech.videoplayer.ad"))
            return "com.mxtech.videoplayer.ad";
        return "";
    }

    /**
     * Lists every installed application with flags 0 and compares package names with equals, so
     * the match is case-sensitive and each call scans the whole list.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo pakageInfo : packages) {
            String _pn = pakageInfo.packageName;
            if (_pn.equals(packagename))
                return true;
        }
        return false;
    }

    /**
     * Returns the index of the first link whose server id matches, or -1; links must not be null,
     * and later links with the same server id are never reached.
     */
    public static int indexOfServerId(int serverId, List<LinkItem> links) {
        for(int i = 0; i < links.size(); i ++) {
            if (serverId == links.get(i).getServerId())
                return i;
        }
        return -1;
    }

    /**
     * Returns the position of the link with this id, or -1 if none has it; links must not be null.
     */
    public static int findLinkIndex(int linkId, List<LinkItem> links) {
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).getId() == linkId)
                return i;
        }
        return -1;
    }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise a new list of links
     * whose note equals LinkServerTypeConstant.Fshare ignoring case, so a note of "FSHARE.VN" is
     * kept. Every link's note must be non-null.
     */
    public static List<LinkItem> filterFshareLinks(List<LinkItem> links) {
        if (StaticMethods.isEmpty(links))
            return null;

        List<LinkItem> result = new ArrayList<>();
        for(LinkItem link : links) {
            if (link.getNote().equalsIgnoreCase(LinkServerTypeConstant.Fshare))
                result.add(link);
        }
        return result;
    }

    /**
     * Complement of filterFshareLinks with the same null-for-empty rule, so the two together split
     * a list without losing or repeating a link.
     */
    public static List<LinkItem> filterNonFshareLinks(List<LinkItem> links) {
        if (StaticMethods.isEmpty(links))
            return null;

        List<LinkItem> result = new ArrayList<>();
        for(LinkItem link : links) {
            if (!link.getNote().equalsIgnoreCase(LinkServerTypeConstant.Fshare))
                result.add(link);
        }

        return result;
    }

    /**
     * Parses a JSON array of row objects into BaseRemoteRowItem objects, returning null for a null
     * or empty string. Any JSONException, such as malformed text or an array element that is not
     * an object, abandons the whole parse and returns null, so no partial result escapes; "[]"
     * gives an empty list.
     */
    public static ArrayList<BaseRemoteRowItem<BaseRemoteItem>> parseRowItems(String result) {
        if (StringUtil.isEmpty(result))
            return null;

        // One Gson instance serves every item in every row.
        Gson gson = new Gson();
        try {
            JSONArray array = new JSONArray(result);
            ArrayList<BaseRemoteRowItem<BaseRemoteItem>> rowItems = new ArrayList<>();
            for(int i = 0; i < array.length(); i ++) {
                JSONObject rowObject = array.getJSONObject(i);
                if (rowObject != null) {
                    BaseRemoteRowItem<BaseRemoteItem> rowItem = new BaseRemoteRowItem<>();
                    rowItem.setRowId(JSONUtil.getInt(rowObject, "Id"));
                    rowItem.setTitle(JSONUtil.getString(rowObject, "Title"));
                    rowItem.setTotal(JSONUtil.getInt(rowObject, "Total"));
                    rowItem.setIsViewMore(JSONUtil.getBoolean(rowObject, "IsViewMore"));
                    rowItem.setViewMoreUri(JSONUtil.getString(rowObject, "ViewMoreUri"));
                    rowItem.setViewMoreType(JSONUtil.getInt(rowObject, "ViewMoreType"));
                    rowItem.setViewMoreText(JSONUtil.getString(rowObject, "ViewMoreText"));
                    // View-more parameters are name/value pairs read from keys "N" and "P"; the
                    // list is set only when the array has entries, so an empty or absent array
                    // leaves the row's value untouched.
                    JSONArray params = JSONUtil.getJSONArray(rowObject, "ViewMoreParams");
                    if(params != null && params.length() > 0) {
                        List<ParamItem> items = new ArrayList<>();
                        for(int k = 0; k < params.length(); k ++) {
                            JSONObject ipm = params.getJSONObject(k);
                            if (ipm != null) {
                                ParamItem item = new ParamItem();
                                item.setName(JSONUtil.getString(ipm, "N"));
                                item.setValue(JSONUtil.getString(ipm, "P"));
                                items.add(item);
                            }
                        }
                        rowItem.setViewMoreParams(items);
                    }
                    rowItem.setRowType(JSONUtil.getInt(rowObject, "RowType"));
                    rowItem.setRowItemType(JSONUtil.getInt(rowObject, "RowItemType"));
                    rowItem.setRowDataUri(JSONUtil.getString(rowObject, "RowDataUri"));
                    // The params variable is reused for the row-data parameters, which are parsed
                    // the same way.
                    params = JSONUtil.getJSONArray(rowObject, "RowDataParams");
                    if(params != null && params.length() > 0) {
                        List<ParamItem> items = new ArrayList<>();
                        for(int k = 0; k < params.length(); k ++) {
                            JSONObject ipm = params.getJSONObject(k);
                            if (ipm != null) {
                                ParamItem item = new ParamItem();
                                item.setName(JSONUtil.getString(ipm, "N"));
                                item.setValue(JSONUtil.getString(ipm, "P"));
                                items.add(item);
                            }
                        }
                        rowItem.setRowDataParams(items);
                    }
                    rowItem.setScreenName(JSONUtil.getString(rowObject, "ScreenName"));
                    rowItem.setScreenDescription(JSONUtil.getString(rowObject, "ScreenDescription"));
                    // Items keep their array order, and each one's concrete class is chosen from
                    // its "Y" value.
                    JSONArray itemsArray = JSONUtil.getJSONArray(rowObject, "Items");
                    if(itemsArray != null && itemsArray.length() > 0) {
                        List<BaseRemoteItem> items = new ArrayList<>();
                        for(int k = 0; k < itemsArray.length(); k ++) {
                            JSONObject ipm = itemsArray.getJSONObject(k);
                            if (ipm != null) {
                                // Y picks the Gson target class: for example {"Y":3} and {"Y":4}
                                // both become CountryItem, 11 becomes MovieDetails, and an
                                // unlisted value such as 9 falls back to plain BaseRemoteItem. The
                                // object is turned back into a string so Gson maps its keys onto
                                // the chosen class.
                                int type = JSONUtil.getInt(ipm, "Y");
                                BaseRemoteItem item;
                                switch (type) {
                                    case 2:
                                        item = gson.fromJson(ipm.toString(), GroupItem.class);
                                        break;
                                    case 0:
                                        item = gson.fromJson(ipm.toString(), MovieItem.class);
                                        break;
                                    case 1:
                                        item = gson.fromJson(ipm.toString(), CateItem.class);
                                        break;
                                    case 3:
                                    case 4:
                                        item = gson.fromJson(ipm.toString(), CountryItem.class);
                                        break;
                                    case 6:
                                        item = gson.fromJson(ipm.toString(), TagItem.class);
                                        break;
                                    case 7:
                                        item = gson.fromJson(ipm.toString(), ArticleItem.class);
                                        break;
                                    case 5:
                                        item = gson.fromJson(ipm.toString(), ActorItem.class);
                                        break;
                                    case 11:
                                        item = gson.fromJson(ipm.toString(), MovieDetails.class);
                                        break;
                                    case 12:
                                        item = gson.fromJson(ipm.toString(), VideoClipItem.class);
                                        break;
                                    default:
                                        item = gson.fromJson(ipm.toString(), BaseRemoteItem.class);
                                        break;
                                }
                                items.add(item);
                            }
                        }
                        rowItem.setItems(items);
                    }
                    // Rows are appended even when they carry no items.
                    rowItems.add(rowItem);
                }
            }
            return rowItems;
        } catch (JSONException e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns an empty string for null or empty input; a source containing "http" anywhere is
     * returned unchanged, otherwise subtitlePrefix is put in front, so "ep1.srt" becomes the
     * prefix followed by "ep1.srt".
     */
    public static String getSubtitleUrl(String source) {
        if (StringUtil.isEmpty(source))
            return "";
        if (source.contains("http"))
            return source;
        else {
            return subtitlePrefix + source;
        }
    }
}
