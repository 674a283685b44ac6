/*
 * Routes URI strings to app screens. dispatch tries each listener in registration order and hands
 * the URI to the first one whose matches accepts it. That listener pulls ids or parameters out of
 * the URI and calls invokeExtension with a screen method name. invokeExtension looks that name up
 * on UriActionExtendInterface by reflection and calls it on each registered extension until one
 * returns true. Listeners belong to each instance, but extensions sit in one static list shared by
 * all instances, so addExtension must run before a dispatched URI can open anything.
 */
package com.evvador.boba.uri;

import android.content.Context;
import android.net.Uri;

import com.evvador.core.utility.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UriAction {

    /**
     * The order here is the order dispatch tries them in, and the first match wins.
     */
    public final ArrayList<UriActionListener> listeners = new ArrayList<UriActionListener>();
    /**
     * Kept newest first, because addExtension inserts at index 0.
     */
    public static final ArrayList<UriActionExtendInterface> extendInterfaces = new ArrayList<UriActionExtendInterface>();
    public static UriAction instance;

    /**
     * Matches the scheme bobatv with host movie and a path such as details/123, where details is
     * the second-to-last segment.
     */
    public final UriActionListener movieUriListener = new UriActionListener() {

        public boolean matches(String uri) {
            Uri parsedUri = Uri.parse(uri);

            if (parsedUri.getScheme() == null
                    || !parsedUri.getScheme().equalsIgnoreCase("bobatv")){
                return false;
            }

            if (parsedUri.getHost() == null
                    || !parsedUri.getHost().equalsIgnoreCase("movie")) {
                return false;
            }

            List<String> segments = parsedUri.getPathSegments();

            // At least two segments are needed because the second-to-last one is read next.
            if (segments == null
                    || segments.size() < 2){
                return false;
            }

            // For the path /details/123 the segments are [details, 123], so index 0 holds details
            // and the URI matches. /x/details/123 also matches, since only the second-to-last
            // segment is checked.
            String id = segments.get(segments.size()-2);
            if(UriConstant.HostUri.DETAIL.getValue().equalsIgnoreCase(id)){
                return true;
            }

            return false;
        }

        public boolean handle(String uri) {
            // The last segment, 123 in the example above, becomes the movie id.
            String id = parseLastSegment(uri);
            if(!StringUtil.isNullOrBlankText(id)){
                return invokeExtension(UriConstant.ScreenMethod.OPEN_MOVIE_DETAIL_METHOD.getValue(), id);
            }
            else{
                return false;
            }
        }
    };

    /**
     * Accepts only the plain http scheme on host films.example. The movie id is cut out of the
     * page name by extractSlug.
     */
    public final UriActionListener webMovieListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "http")
                    && hasHost(uri, "films.example");
        }

        public boolean handle(String uri) {
            String id = extractSlug(uri);
            if(!StringUtil.isNullOrBlankText(id)){
                return invokeExtension(UriConstant.ScreenMethod.OPEN_MOVIE_DETAIL_METHOD.getValue(), id);
            }
            else{
                return false;
            }
        }
    };

    public final UriActionListener detailListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.DETAIL.getValue());
        }

        public boolean handle(String uri) {
            Uri parsedUri = Uri.parse(uri);
            String movieId = parsedUri.getQueryParameter(UriConstant.ParamsUri.MOVIE_ID.getValue());
            String movieData = parsedUri.getQueryParameter(UriConstant.ParamsUri.MOVIE_DATA.getValue());

            // movieId is required. If movieData is also present, both go to
            // openMovieDetailWithData; if not, only the id goes to openMovieDetail. Neither value
            // is checked for blank, so an empty movieId= still opens a detail screen.
            if (movieId == null || movieData == null) {
                if (movieId == null) {
                    return false;
                }

                return invokeExtension(UriConstant.ScreenMethod.OPEN_MOVIE_DETAIL_METHOD.getValue(), movieId);
            }

            return invokeExtension(UriConstant.ScreenMethod.OPEN_MOVIE_DETAIL_WITHDATA_METHOD.getValue(), movieId, movieData);
        }
    };

    public final UriActionListener keyCodeListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.KEY_CODE.getValue());
        }

        public boolean handle(String uri) {
            // The whole URI is forwarded, and success is reported whatever the extension returns.
            invokeExtension(UriConstant.ScreenMethod.OPEN_KEY_CODE_METHOD.getValue(), uri);
            return true;
        }
    };

    public final UriActionListener loginListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.LOG_IN_SCREEN.getValue());
        }

        public boolean handle(String uri) {
            // As with key codes, the full URI is forwarded and the extension's result is dropped.
            invokeExtension(UriConstant.ScreenMethod.OPEN_LOGIN_METHOD.getValue(), uri);
            return true;
        }
    };

    public final UriActionListener mxPlayerListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.MXPlAYER.getValue());
        }

        public boolean handle(String uri) {
            Uri parsedUri = Uri.parse(uri);
            // Absent parameters come back null and are passed on as they are.
            String title = parsedUri.getQueryParameter(UriConstant.ParamsUri.TITLE.getValue());
            String subs = parsedUri.getQueryParameter(UriConstant.ParamsUri.SUBS.getValue());
            String linkUrl = parsedUri.getQueryParameter(UriConstant.ParamsUri.LINK_URL.getValue());
            // The argument order title, linkUrl, subs follows openMXPlayerScreen's parameters, not
            // the order they were read.
            return invokeExtension(UriConstant.ScreenMethod.OPEN_MXPLAYER_SCREEN.getValue(), title, linkUrl, subs);
        }
    };

    public final UriActionListener categoryListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.CATEGORY.getValue());
        }

        public boolean handle(String uri) {
            Uri parsedUri = Uri.parse(uri);
            String id = parsedUri.getQueryParameter(UriConstant.ParamsUri.CATE_ID.getValue());
            if(!StringUtil.isNullOrBlankText(id)){
                return invokeExtension(UriConstant.ScreenMethod.OPEN_CATEGORY_SCREEN.getValue(), id);
            }
            else{
                return false;
            }
        }
    };

    public final UriActionListener groupListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.GROUP.getValue());
        }

        public boolean handle(String uri) {
            Uri parsedUri = Uri.parse(uri);
            String id = parsedUri.getQueryParameter(UriConstant.ParamsUri.GROUP_ID.getValue());
            if(!StringUtil.isNullOrBlankText(id)){
                return invokeExtension(UriConstant.ScreenMethod.OPEN_GROUP_SCREEN.getValue(), id);
            }
            else{
                return false;
            }
        }
    };

    /**
     * This listener and the five after it forward the full URI string unchanged and return the
     * extension's result.
     */
    public final UriActionListener watchedListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.WATCHED.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_WATCHED_SCREEN.getValue(), uri);
        }
    };

    public final UriActionListener favouriteListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.FAVORITE.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_FAVOURITE_SCREEN.getValue(), uri);
        }
    };

    public final UriActionListener homeListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.HOME.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_HOME_METHOD.getValue(), uri);
        }
    };

    public final UriActionListener rankingListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.RANKING.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_RANKING_METHOD.getValue(), uri);
        }
    };

    public final UriActionListener searchListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.SEARCH.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_SEARCH_METHOD.getValue(), uri);
        }
    };

    public final UriActionListener settingListener = new UriActionListener() {

        public boolean matches(String uri) {
            return hasScheme(uri, "bobatv")
                    && hasHost(uri, UriConstant.HostUri.SETTING.getValue());
        }

        public boolean handle(String uri) {
            return invokeExtension(UriConstant.ScreenMethod.OPEN_SETTING_METHOD.getValue(), uri);
        }
    };

    /**
     * No two registered listeners currently accept the same scheme and host, so a listener added
     * later must not overlap an earlier one, or it will never be reached.
     */
    public UriAction(Context context) {
        this.listeners.add(this.keyCodeListener);
        this.listeners.add(this.loginListener);

        this.listeners.add(this.categoryListener);
        this.listeners.add(this.mxPlayerListener);
        this.listeners.add(this.detailListener);
        this.listeners.add(this.groupListener);
        this.listeners.add(this.watchedListener);
        this.listeners.add(this.favouriteListener);
        this.listeners.add(this.homeListener);
        this.listeners.add(this.rankingListener);
        this.listeners.add(this.searchListener);
        this.listeners.add(this.settingListener);

        // These listeners call back through uriAction, so it is set before they are registered.
        ActorUriActionListener actorListener = new ActorUriActionListener();
        actorListener.uriAction = this;
        this.listeners.add(actorListener);
        DirectorUriActionListener directorListener = new DirectorUriActionListener();
        directorListener.uriAction = this;
        this.listeners.add(directorListener);
        CountryUriActionListener countryListener = new CountryUriActionListener();
        countryListener.uriAction = this;
        this.listeners.add(countryListener);
        TagUriActionListener tagListener = new TagUriActionListener();
        tagListener.uriAction = this;
        this.listeners.add(tagListener);

        this.listeners.add(this.movieUriListener);
        this.listeners.add(this.webMovieListener);
    }

    /**
     * synchronized, so concurrent first calls still create a single instance. Later calls return
     * that instance and ignore their context.
     */
    public static synchronized UriAction getInstance(Context context) {
        if (instance == null) instance = new UriAction(context);
        return instance;
    }

    public static boolean containsExtension(UriActionExtendInterface extendInterface) {
        return extendInterfaces.contains(extendInterface);
    }

    /**
     * Inserting at the front gives the latest extension the first chance to handle a call.
     * Duplicates are not skipped, so callers can check containsExtension first.
     */
    public static void addExtension(UriActionExtendInterface extendInterface) {
        extendInterfaces.add(0, extendInterface);
    }

    /**
     * Returns true as soon as a listener matches, even if its handle returns false. It returns
     * false only when no listener matches.
     */
    public boolean dispatch(String uriString) {
        Iterator<UriActionListener> itr = this.listeners.iterator();

        while(itr.hasNext()) {
            UriActionListener uriListener = (UriActionListener)itr.next();
            if(uriListener.matches(uriString)) {
                uriListener.handle(uriString);
                return true;
            }
        }
        return false;
    }

    // Finds the extension method by name and calls it on the registered extensions until one handles it.
    public final boolean invokeExtension(String name, String... params) {
        // With no extensions registered, it returns false without any reflection.
        if(extendInterfaces.isEmpty()) return false;
        Method extensionMethod = null;
        // On an interface, getMethods lists its public methods. Each name is declared once, so the
        // first case-sensitive name match is the only one.
        Method[] methods = UriActionExtendInterface.class.getMethods();
        int methodCount = methods.length;

        for(int index = 0; index < methodCount; ++index) {
            Method method = methods[index];
            if(method.getName().equals(name)) {
                extensionMethod = method;
                break;
            }
        }

        if(extensionMethod == null) return false;
        Iterator<UriActionExtendInterface> itr = extendInterfaces.iterator();

        while(itr.hasNext()) {
            UriActionExtendInterface extendInterface = (UriActionExtendInterface)itr.next();

            try {
                // The String array is spread as the method's arguments, so its length must equal
                // that method's parameter count, or IllegalArgumentException follows. The boolean
                // result arrives boxed.
                if(((Boolean)extensionMethod.invoke(extendInterface, params)).booleanValue()) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                break;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                break;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                break;
            }
        }

        return false;
    }

    public final boolean hasHost(String uri, String expectedHost) {
        Uri parsedUri = Uri.parse(uri);
        // The host comparison ignores case. A string that parses without a host, such as one
        // lacking "//", gives false.
        return parsedUri.getHost() != null && parsedUri.getHost().equalsIgnoreCase(expectedHost);
    }

    public final boolean hasScheme(String uri, String expectedScheme) {
        Uri parsedUri = Uri.parse(uri);
        // The scheme comparison ignores case. A string with no scheme gives false.
        return parsedUri.getScheme() != null && parsedUri.getScheme().equalsIgnoreCase(expectedScheme);
    }

    public final String parseLastSegment(String uri) {
        try{
            Uri parsedUri = Uri.parse(uri);
            // Returns null when the URI has no path segments. The empty string is returned only
            // when parsing throws.
            return parsedUri.getLastPathSegment();
        } catch (Exception e){
            return "";
        }
    }

    public final String extractSlug(String uri) {
        try{
            // Skips the last '/' and the two characters after it, then cuts off the ".html" suffix.
            String subString = uri.substring(uri.lastIndexOf("/") + 3, uri.length());
            // For a page named m-12345.html, the previous step leaves 12345.html and this keeps
            // 12345. If ".html" is absent, lastIndexOf gives -1, substring throws, and the catch
            // below leads to an empty result.
            return subString.substring(0, subString.lastIndexOf(".html"));
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
        }

        return "";
    }

    /**
     * dispatch calls handle only after matches has returned true for the same string.
     */
    public interface UriActionListener {
        boolean matches(String uri);

        boolean handle(String uri);
    }

    /**
     * Method names here must equal the ScreenMethod values, because invokeExtension finds them by
     * name. Returning true marks the request as handled and stops the remaining extensions from
     * being tried.
     */
    public interface UriActionExtendInterface {
        boolean openHomeScreen(String uri);

        boolean openRankingScreen(String uri);

        boolean openSearchScreen(String uri);

        boolean openSettingScreen(String uri);

        boolean openMovieDetail(String movieId);

        boolean openMovieDetailWithData(String movieId, String movieData);

        boolean openLoginScreen(String uri);

        boolean openKeyCode(String uri);

        boolean openCategoryScreen(String categoryId);

        boolean openGroupScreen(String groupId);

        boolean openWatchedScreen(String uri);

        boolean openFavouriteScreen(String uri);

        boolean openMXPlayerScreen(String title, String linkUrl, String subs);

        boolean openActorScreen(String actorId);

        boolean openDirectorScreen(String directorId);

        boolean openTagScreen(String tagId);

        boolean openCountryScreen(String countryId);
    }
}
