/*
 * Maps each request kind to a string value that can differ from the constant's name.
 */
package com.evvador.boba.core.common;

public class RequestConfig {
    public enum RequestType {
        /**
         * For example DETAIL yields "MOVIE_"; HOME, RANKING and ALL_SUPPORT_ARTICLE carry no
         * trailing underscore, unlike the rest.
         */
        HOME("HOME"), GET_MORE("GET_MORE_"), RANKING("RANKING"), FAVORITE("FAVORITE_")
        , WATCHED("WATCHED_"), CATEGORY("CATEGORY_"), GROUP_BY_CATE("GROUP_BY_CATE_")
        , DETAIL("MOVIE_"), FSHARE("FSHARE_"), RECOMENDATION("RECOMENDATION_")
        , ALL_ADS("ALL_ADS_"), ALL_SUPPORT_ARTICLE("ALL_SUPPORT_ARTICLE"), DETAILS_ARTICLE("DETAILS_ARTICLE_");
        private String value;

        RequestType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
