/*
 * Holds the string constants behind UriAction's routing. They cover the query parameter keys its
 * listeners read, the host names they match, the extension method names invokeExtension looks up,
 * and one detail URI prefix. Each enum constant wraps a single string returned by getValue.
 */
package com.evvador.boba.uri;

public class UriConstant {

    public enum ScreenUri {
        /**
         * Once an id is appended, this prefix has the shape movieUriListener accepts: host movie,
         * with details as the second-to-last segment.
         */
        DETAIL_URI("bobatv://movie/details/");

        private String name;

        private ScreenUri(String name){
            this.name = name;
        }
        public String getValue() { return name; }
    }

    public enum ParamsUri {

        /**
         * Keys passed to Uri.getQueryParameter by the listeners to read ids and player arguments.
         */
        MOVIE_ID("movieId"),
        TITLE("title"),
        LINK_URL("linkUrl"),
        SUBS("subs"),
        MOVIE_DATA("movieData"),
        CATE_ID("cateId"),
        GROUP_ID("groupId"),
        ACTOR_ID("actorId"),
        DIRECTOR_ID("directorId"),
        TAG_ID("tagId"),
        COUNTRY_ID("countryId");

        private String name;

        private ParamsUri(String name){
            this.name = name;
        }

        public String getValue() { return name; }
    }

    /**
     * Compared against the URI host by hasHost, ignoring case. DETAIL doubles as the path segment
     * movieUriListener looks for.
     */
    public enum HostUri {

        HOME("home"),
        RANKING("ranking"),
        SEARCH("search"),
        SETTING("setting"),

        DETAIL("details"),
        KEY_CODE("keycode"),
        LOG_IN_SCREEN("login-screen"),
        MXPlAYER("mxplayer"),

        CATEGORY("category"),
        GROUP("group"),
        WATCHED("watched"),
        FAVORITE("favourite"),

        // screens
        ACTOR("actor"),
        DIRECTOR("director"),
        COUNTRY("country"),
        TAG("tag");

        private String name;

        private HostUri(String name){
            this.name = name;
        }

        public String getValue() { return name; }
    }

    public enum ScreenMethod {

        /**
         * Each value must spell a UriActionExtendInterface method name exactly, because
         * invokeExtension matches names with equals. A mismatch makes it return false without any
         * error.
         */
        OPEN_MOVIE_DETAIL_METHOD("openMovieDetail"),
        OPEN_MOVIE_DETAIL_WITHDATA_METHOD("openMovieDetailWithData"),
        OPEN_MXPLAYER_SCREEN("openMXPlayerScreen"),

        OPEN_GROUP_SCREEN("openGroupScreen"),
        OPEN_WATCHED_SCREEN("openWatchedScreen"),
        OPEN_FAVOURITE_SCREEN("openFavouriteScreen"),

        OPEN_ACTOR_SCREEN("openActorScreen"),
        OPEN_DIRECTOR_SCREEN("openDirectorScreen"),
        OPEN_COUNTRY_SCREEN("openCountryScreen"),
        OPEN_TAG_SCREEN("openTagScreen"),

        OPEN_CATEGORY_SCREEN("openCategoryScreen"),
        OPEN_KEY_CODE_METHOD("openKeyCode"),
        OPEN_LOGIN_METHOD("openLoginScreen"),

        OPEN_HOME_METHOD("openHomeScreen"),
        OPEN_RANKING_METHOD("openRankingScreen"),
        OPEN_SETTING_METHOD("openSettingScreen"),
        OPEN_SEARCH_METHOD("openSearchScreen");

        private String name;

        private ScreenMethod(String name){
            this.name = name;
        }

        public String getValue() { return name; }
    }
}
