/*
 * Holds two kinds of storage. Each instance keeps a list of integer ids as a JSON array in its own
 * UserSharedPrefence file, named and keyed by the constructor arguments, for subclasses to edit.
 * Static helpers store catalogue responses (categories, master groups, log types and countries) as
 * Gson JSON through CommonUtil preferences under fixed keys. Their loaders return null when the
 * saved text is blank.
 */
package com.evvador.boba.dao;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.data.ErrorData;
import com.evvador.boba.data.MasterGroupData;
import com.evvador.boba.loader.data.CategoryResponse;
import com.evvador.boba.loader.data.ErrorResponse;
import com.evvador.boba.loader.data.MasterGroupResponse;
import com.evvador.boba.model.CountryModel;
import com.evvador.boba.pref.UserSharedPrefence;
import com.evvador.boba.response.GetAllCountryResponse;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class MovieDAO {
    /**
     * Cap on the stored id list, which RecentlyMovieWatchedDAO enforces when it adds an id.
     */
    protected final int maxItems = 12;
    private String prefKey;
    private String prefName;

    private UserSharedPrefence prefs;

    public MovieDAO(Activity activity, String prefKey, String prefName) {
        this.prefKey = prefKey;
        this.prefName = prefName;

        prefs = new UserSharedPrefence(prefName, activity);
    }

    private String getStoredJson() {
        return prefs.getString(prefKey);
    }

    /**
     * Returns a new modifiable list, which is empty when nothing is stored or the JSON fails to
     * parse; in the second case the stack trace is printed and the error swallowed.
     */
    public List<Integer> loadIds() {
        String text = getStoredJson();
        List<Integer> ids = new ArrayList<>();

        if (!StringUtil.isEmpty(text)) {
            try {
                JSONArray array = new JSONArray(text);
                ids.clear();
                ids.addAll(JSONUtil.toIntegerList(array));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ids;
    }

    /**
     * Writes the whole list as a JSON array string and commits it at once, replacing the previous
     * list.
     */
    protected void saveIds(List<Integer> mIds) {
        JSONArray array = new JSONArray(mIds);
        prefs.saveString(array.toString(), prefKey);
        prefs.commitChanges();
    }

    /**
     * The int is boxed, so List.indexOf(Object) searches for the value rather than treating it as
     * a position; -1 means it is absent.
     */
    protected int indexOfId(int id, List<Integer> ids) {
        return ids.indexOf(id);
    }

    public static List<CategoryData> loadCategories(Context context) {
        Gson gson = new Gson();
        // The preference key is shared with saveCategories; changing one without the other loses
        // access to the stored data.
        String json = CommonUtil.loadPreference(context, "MovieDAO#MovieCategories");
        List<CategoryData> list = null;
        // Null covers both a missing value and one that StringUtil.isBlank reports blank, so
        // callers cannot tell the two apart.
        if (StringUtil.isBlank(json)) {
            return null;
        }
        CategoryResponse resp = gson.fromJson(json, CategoryResponse.class);
        list = resp.getCategories();
        return list;
    }

    public static void saveCategories(Context context, CategoryResponse resp) {
        Gson gson = new Gson();
        String json = gson.toJson(resp);
        CommonUtil.savePreference(context, "MovieDAO#MovieCategories", json);
    }

    /**
     * Stored apart from categories, so loadMasterGroups reads this copy and not the groups nested
     * in each category.
     */
    public static void saveMasterGroups(Context context, MasterGroupResponse resp) {
        Gson gson = new Gson();
        String json = gson.toJson(resp);
        CommonUtil.savePreference(context, "MovieDAO#MovieMasterGroups", json);
    }

    public static List<MasterGroupData> loadMasterGroups(Context context) {
        Gson gson = new Gson();
        String json = CommonUtil.loadPreference(context, "MovieDAO#MovieMasterGroups");
        List<MasterGroupData> list = null;
        if (StringUtil.isBlank(json)) {
            return null;
        }
        MasterGroupResponse resp = gson.fromJson(json, MasterGroupResponse.class);
        list = resp.getMasterGroups();
        return list;
    }

    /**
     * Returns the groups of the first saved category whose id equals categoryId; null when none
     * match or no categories are saved.
     */
    public static List<MasterGroupData> getMasterGroupsByCategory(Context context, int categoryId) {
        List<CategoryData> categories = loadCategories(context);
        if (categories != null) {
            for (CategoryData data : categories) {
                if (data.getId() == categoryId) {
                    return data.getGroups();
                }
            }
        }
        return null;
    }

    public static void saveLogTypes(Context context, ErrorResponse resp) {
        Gson gson = new Gson();
        String json = gson.toJson(resp);
        CommonUtil.savePreference(context, "MovieDAO#LogTypes", json);
    }

    public static List<ErrorData> loadLogTypes(Context context) {
        Gson gson = new Gson();
        String json = CommonUtil.loadPreference(context, "MovieDAO#LogTypes");
        List<ErrorData> list = null;
        if (StringUtil.isBlank(json)) {
            return null;
        }
        ErrorResponse resp = gson.fromJson(json, ErrorResponse.class);
        list = resp.getErrors();
        return list;
    }

    public static void saveCountries(Context context, GetAllCountryResponse resp) {
        CommonUtil.savePreference(context, "MovieDAO#Countries", new Gson().toJson(resp));
    }

    /**
     * Returns whatever list the parsed response holds, or null when the saved text is blank.
     */
    public static ArrayList<CountryModel> loadCountries(Context context) {
        String json = CommonUtil.loadPreference(context, "MovieDAO#Countries");
        if (StringUtil.isBlank(json)) {
            return null;
        }
        Gson gson = new Gson();
        GetAllCountryResponse response = gson.fromJson(json, GetAllCountryResponse.class);
        return response.getCountries();
    }
}
