/*
 * Builds a grid response by hand from a JSON stream rather than by Gson binding, so one data array
 * can hold mixed item subclasses. The constructor parses the whole stream into a tree and copies
 * the header fields through the inherited setters. It then rebuilds the DataParams list and picks
 * a concrete BaseRemoteItem subclass for each Data element from its ItemType code.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.evvador.core.utility.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseFlexGridResponse extends BasePageGridResponse<BaseRemoteItem> {
    public BaseFlexGridResponse() { }

    /**
     * A null reader yields an empty response with every field left at its default. Otherwise the
     * top-level JSON value must be an object, as the cast below assumes.
     */
    @SuppressWarnings("unchecked")
    public BaseFlexGridResponse(JsonReader in) {
        if (in == null)
            return;

        Gson gson = new Gson();

        JsonObject jsonResult;
        jsonResult = (JsonObject) new JsonParser().parse(in);

        // Header fields are looked up by key name through JSONUtil, so each key spelling must
        // match the payload. Result, Type and TotalRecord go to setters inherited from the list
        // base, not ones declared in BasePageGridResponse.
        setGridId(JSONUtil.getString(jsonResult, "Id"));
        setViewType(JSONUtil.getInt(jsonResult, "ViewType"));
        setScreenName(JSONUtil.getString(jsonResult, "ScreenName"));
        setScreenDescription(JSONUtil.getString(jsonResult, "ScreenDescription"));
        setResult(JSONUtil.getBoolean(jsonResult, "Result"));
        setType(JSONUtil.getInt(jsonResult, "Type"));
        setTotalRecord(JSONUtil.getInt(jsonResult, "TotalRecord"));
        setPagingUri(JSONUtil.getString(jsonResult, "PagingUri"));
        setIgnoreIfHasParam(JSONUtil.getBoolean(jsonResult, "IgnoreIfHasParam"));

        JsonArray dataParamsElement;
        JsonElement jsonElement;
        JsonObject temp;

        // DataParams is handled only when it is a non-empty array; otherwise setDataParams is
        // never called and dataParams keeps its default.
        jsonElement = jsonResult.get("DataParams");
        dataParamsElement = (jsonElement != null && jsonElement.isJsonArray()) ? jsonElement.getAsJsonArray() : null;
        if (dataParamsElement != null && dataParamsElement.size() > 0) {
            List<ParamItem> dataParams = new ArrayList<>();
            ParamItem param;

            for (int i = 0; i < dataParamsElement.size(); i++) {
                // Every array element is expected to be a JSON object, since getAsJsonObject is
                // called on it directly.
                temp = dataParamsElement.get(i).getAsJsonObject();
                if (temp != null) {
                    param = new ParamItem();
                    // Grid parameters use the keys Name and Value, unlike the N and P keys that
                    // BasePageFlexListResponse reads.
                    param.setName(JSONUtil.getString(temp, "Name"));
                    param.setValue(JSONUtil.getString(temp, "Value"));

                    dataParams.add(param);
                }
            }

            setDataParams(dataParams);
        }

        JsonArray dataElement;
        jsonElement = jsonResult.get("Data");
        dataElement = (jsonElement != null && jsonElement.isJsonArray()) ? jsonElement.getAsJsonArray() : null;
        // Items are collected only for a non-empty Data array, kept in JSON order, and stored with
        // a single setData call after the loop.
        if (dataElement != null && dataElement.size() > 0) {
            ArrayList<BaseRemoteItem> items = new ArrayList<>();
            BaseRemoteItem item;

            for (int i = 0; i < dataElement.size(); i++) {
                temp = dataElement.get(i).getAsJsonObject();

                if (temp != null) {
                    // The type code comes from the ItemType key. For example, an element with
                    // ItemType 5 is bound as ActorItem, while a code with no case, such as 8,
                    // falls to a plain BaseRemoteItem.
                    switch (JSONUtil.getInt(temp, "ItemType")) {
                        case 0:
                            // Each element is serialized back to a JSON string and parsed again
                            // into the chosen class, so that class's own SerializedName mappings
                            // decide which keys fill which fields.
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), MovieItem.class);
                            break;
                        case 1:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), CateItem.class);
                            break;
                        case 2:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), GroupItem.class);
                            break;
                        case 3:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), CountryItem.class);
                            break;
                        case 4:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), DirectorItem.class);
                            break;
                        case 5:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), ActorItem.class);
                            break;
                        case 6:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), TagItem.class);
                            break;
                        case 7:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), ArticleItem.class);
                            break;
                        case 11:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), MovieDetails.class);
                            break;
                        case 12:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), VideoClipItem.class);
                            break;
                        default:
                            item = gson.fromJson(gson.toJson(dataElement.get(i)), BaseRemoteItem.class);
                            break;
                    }

                    items.add(item);
                }
            }

            setData(items);
        }
    }
}
