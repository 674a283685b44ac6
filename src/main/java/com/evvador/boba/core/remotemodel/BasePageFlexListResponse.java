/*
 * Builds a paged list of rows by hand from a JSON stream, so each row can hold a mix of item
 * subclasses. The constructor reads the page header, then turns each object in Data into a
 * BaseRemoteRowItem. For each row it copies the scalar fields first, then the ViewMoreParams and
 * RowDataParams lists, then the Items array. Each entry in Items is bound to a subclass chosen by
 * its Y code. Rows are gathered in JSON order and stored with one setData call.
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

public class BasePageFlexListResponse extends BasePageListResponse<BaseRemoteRowItem<BaseRemoteItem>, BaseRemoteItem> {
	public BasePageFlexListResponse() { }

	/**
	 * A null reader returns an empty response. A non-null one is read fully, and its top-level
	 * value must be a JSON object for the cast to succeed.
	 */
	@SuppressWarnings("unchecked")
	public BasePageFlexListResponse(JsonReader in) {
		if (in == null)
			return;

		Gson gson = new Gson();

		JsonObject jsonResult = (JsonObject) new JsonParser().parse(in);
		if (jsonResult == null)
			return;

		// Id becomes the page id. ViewType, ScreenName and ScreenDescription go to setters in
		// BasePageListResponse, and Result, Type and TotalRecord go to setters inherited from its
		// list base.
		setPageId(JSONUtil.getString(jsonResult, "Id"));
		setViewType(JSONUtil.getInt(jsonResult, "ViewType"));
		setScreenName(JSONUtil.getString(jsonResult, "ScreenName"));
		setScreenDescription(JSONUtil.getString(jsonResult, "ScreenDescription"));
		setResult(JSONUtil.getBoolean(jsonResult, "Result"));
		setType(JSONUtil.getInt(jsonResult, "Type"));
		setTotalRecord(JSONUtil.getInt(jsonResult, "TotalRecord"));

		JsonArray itemsElement;
		JsonElement dataElement = jsonResult.get("Data");
		// Rows are built only when Data is a non-empty array; otherwise setData is never called
		// and data keeps its default.
		itemsElement = (dataElement != null && dataElement.isJsonArray()) ? dataElement.getAsJsonArray() : null;
		if (itemsElement != null && itemsElement.size() > 0) {
			ArrayList<BaseRemoteRowItem<BaseRemoteItem>> items = new ArrayList<>();

			JsonObject temp;
			JsonArray subItemsElement;
			JsonElement subItemElement;
			BaseRemoteRowItem<BaseRemoteItem> rowItem;

			for (int i = 0; i < itemsElement.size(); i++) {
				// Each Data element is expected to be a JSON object, since getAsJsonObject is
				// called on it directly.
				temp = itemsElement.get(i).getAsJsonObject();
				if (temp != null) {
					rowItem = new BaseRemoteRowItem<>();

					// Row fields are copied one by one by key name. NumRows is not read here, so
					// every row built by this parser keeps the default of 1 set in
					// BaseRemoteRowItem.
					rowItem.setRowId(JSONUtil.getInt(temp, "Id"));
					rowItem.setTitle(JSONUtil.getString(temp, "Title"));
					rowItem.setTotal(JSONUtil.getInt(temp, "Total"));

					rowItem.setIsViewMore(JSONUtil.getBoolean(temp, "IsViewMore"));
					rowItem.setViewMoreUri(JSONUtil.getString(temp, "ViewMoreUri"));
					rowItem.setViewMoreType(JSONUtil.getInt(temp, "ViewMoreType"));
					rowItem.setViewMoreText(JSONUtil.getString(temp, "ViewMoreText"));

					subItemElement = temp.get("ViewMoreParams");
					subItemsElement = (subItemElement != null && subItemElement.isJsonArray()) ? subItemElement.getAsJsonArray() : null;
					// ViewMoreParams is stored only when it is a non-empty array; otherwise the
					// row's list stays null rather than empty.
					if (subItemsElement != null && subItemsElement.size() > 0) {
						List<ParamItem> viewMoreParams = new ArrayList<>();
						ParamItem paramItem;

						JsonObject dataItem;
						for (int j = 0; j < subItemsElement.size(); j++) {
							dataItem = subItemsElement.get(j).getAsJsonObject();
							if (dataItem != null) {
								paramItem = new ParamItem();
								// Row parameters use the short keys N for the name and P for the
								// value, unlike the Name and Value keys in grid responses.
								paramItem.setName(JSONUtil.getString(dataItem, "N"));
								paramItem.setValue(JSONUtil.getString(dataItem, "P"));

								viewMoreParams.add(paramItem);
							}
						}

						rowItem.setViewMoreParams(viewMoreParams);
					}

					rowItem.setRowType(JSONUtil.getInt(temp, "RowType"));
					rowItem.setRowItemType(JSONUtil.getInt(temp, "RowItemType"));
					rowItem.setRowDataUri(JSONUtil.getString(temp, "RowDataUri"));

					// RowDataParams follows the same rules as ViewMoreParams: it is read only from
					// a non-empty array, uses the same N and P keys, and is left null otherwise.
					subItemElement = temp.get("RowDataParams");
					subItemsElement = (subItemElement != null && subItemElement.isJsonArray()) ? subItemElement.getAsJsonArray() : null;
					if (subItemsElement != null && subItemsElement.size() > 0) {
						List<ParamItem> paramItems = new ArrayList<>();
						ParamItem paramItem;

						JsonObject dataItem;
						for (int j = 0; j < subItemsElement.size(); j++) {
							dataItem = subItemsElement.get(j).getAsJsonObject();
							if (dataItem != null) {
								paramItem = new ParamItem();
								paramItem.setName(JSONUtil.getString(dataItem, "N"));
								paramItem.setValue(JSONUtil.getString(dataItem, "P"));

								paramItems.add(paramItem);
							}
						}

						rowItem.setRowDataParams(paramItems);
					}
					rowItem.setScreenName(JSONUtil.getString(temp, "ScreenName"));
					rowItem.setScreenDescription(JSONUtil.getString(temp, "ScreenDescription"));

					subItemElement = temp.get("Items");
					subItemsElement = (subItemElement != null && subItemElement.isJsonArray()) ? subItemElement.getAsJsonArray() : null;
					// Items keep their JSON order; an absent or empty Items array leaves the row's
					// items null rather than an empty list.
					if (subItemsElement != null && subItemsElement.size() > 0) {
						List<BaseRemoteItem> listItems = new ArrayList<>();
						BaseRemoteItem dataItem;

						JsonObject subItem;
						for (int j = 0; j < subItemsElement.size(); j++) {
							subItem = subItemsElement.get(j).getAsJsonObject();
							if (subItem != null) {
								// The subclass is chosen from the Y code, the same key
								// BaseRemoteItem binds to itemType, so the bound object also
								// carries its code. For example, Y 11 yields MovieDetails, and an
								// unlisted code such as 9 yields a plain BaseRemoteItem.
								switch (JSONUtil.getInt(subItem, "Y")) {
									case 0:
										// Round-tripping the element through a JSON string lets
										// Gson apply the chosen subclass's own key mappings to it.
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), MovieItem.class);
										break;
									case 1:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), CateItem.class);
										break;
									case 2:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), GroupItem.class);
										break;
									case 3:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), CountryItem.class);
										break;
									case 4:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), DirectorItem.class);
										break;
									case 5:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), ActorItem.class);
										break;
									case 6:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), TagItem.class);
										break;
									case 7:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), ArticleItem.class);
										break;
									case 11:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), MovieDetails.class);
										break;
									case 12:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), VideoClipItem.class);
										break;
									default:
										dataItem = gson.fromJson(gson.toJson(subItemsElement.get(j)), BaseRemoteItem.class);
										break;
								}

								listItems.add(dataItem);
							}
						}

						rowItem.setItems(listItems);
					}

					// A row is added even when all of its optional lists were left null.
					items.add(rowItem);
				}
			}

			// The whole row list replaces data once, after every row is complete.
			setData(items);
		}
	}
}
