/*
 * Names the kinds of request, each tied to a fixed string that getValue returns; several of the
 * strings end in an underscore, but HOME and RANKING do not.
 */
package com.evvador.boba.network;

public class RequestConfig {
	public enum RequestType {
		HOME("HOME"),
		GET_MORE("GET_MORE_"),
		RANKING("RANKING"),
		FAVORITE("FAVORITE_"),
		WATCHED("WATCHED_"),
		CATEGORY("CATEGORY_"),
		GROUP_BY_CATE("GROUP_BY_CATE_"),
		DETAIL("MOVIE_"),
		FSHARE("FSHARE_");

		private String value;

		private RequestType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
