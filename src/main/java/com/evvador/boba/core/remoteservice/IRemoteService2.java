/*
 * Declares the HTTP API as a Retrofit interface, with each method mapped to one path relative to
 * the base URL set in RetrofitUtil. Retrofit generates the implementation from these annotations.
 * POST methods send their argument as a JSON body through the Gson converter, and GET methods send
 * nothing. Every method returns an unexecuted Call that the caller must execute or enqueue. Gson
 * parses replies into the declared type, often the BaseApiResponse or BaseApiListResponse
 * wrappers.
 */
package com.evvador.boba.core.remoteservice;

import com.evvador.boba.core.data.ServerAccountData;
import com.evvador.boba.core.remotemodel.ArticleListResponse;
import com.evvador.boba.core.remotemodel.ArticleListRowResponse;
import com.evvador.boba.core.remotemodel.BaseGetHomeCateItemRequest;
import com.evvador.boba.core.remotemodel.BaseGetHomeListRequest;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.GetServerAccountByServerIdResponse;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GoogleCachedLink;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.LinkVipInfo;
import com.evvador.boba.core.remotemodel.LogAccountRequest;
import com.evvador.boba.core.remotemodel.LogAccountStatusRequest;
import com.evvador.boba.core.remotemodel.LogFShareAccountRequest;
import com.evvador.boba.core.remotemodel.LogMoviePlayStatusRequest;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.VideoHomeResponse;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseIdRequest;
import com.evvador.core.model.BaseRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IRemoteService2 {
    /**
     * The six play methods share one request type and one LinkVipInfo reply and differ only in
     * path.
     */
    @POST("customers/playWasabi")
    Call<BaseApiResponse<LinkVipInfo>> playWasabi(@Body GetVTCDNRequest getWasabiRequest);

    @POST("customers/playHR2")
    Call<BaseApiResponse<LinkVipInfo>> playHR2(@Body GetVTCDNRequest getHR2Request);

    @POST("customers/playDigital")
    Call<BaseApiResponse<LinkVipInfo>> playDigital(@Body GetVTCDNRequest getDigitalRequest);

    @POST("customers/playToMoon")
    Call<BaseApiResponse<LinkVipInfo>> playToMoon(@Body GetVTCDNRequest getToMoonRequest);

    @POST("customers/playStorage")
    Call<BaseApiResponse<LinkVipInfo>> playStorage(@Body GetVTCDNRequest getStorageRequest);

    /**
     * The path is customers/playBoba even though the method is named playHDS.
     */
    @POST("customers/playBoba")
    Call<BaseApiResponse<LinkVipInfo>> playHDS(@Body GetVTCDNRequest getHDSRequest);

    /**
     * The reply type is the ServerAccountData from the data package, not the remotemodel class of
     * the same name.
     */
    @POST("customers/updateUserAccount2")
    Call<BaseApiResponse<ServerAccountData>> addFShareAccount(@Body LogFShareAccountRequest addFShareAccountRequest);

    @POST("movies/getHomeCateCache")
    Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> getCateItem(@Body BaseGetHomeCateItemRequest baseGetHomeCateItemRequest);

    @POST("articles/getArticleHomeV2")
    Call<ArticleListRowResponse> getArticleHome(@Body BaseRequest baseRequest);

    @POST("videos/home")
    Call<VideoHomeResponse> getVideoHome(@Body BaseRequest baseRequest);

    @POST("articles/getSupportArticleV2")
    Call<ArticleListResponse> getArticleSupport(@Body BaseRequest baseRequest);

    /**
     * getHomeList and getHeaderList post to the same path. This one leaves rows untyped, so Gson
     * yields generic maps and lists, while getHeaderList parses rows as BaseRemoteRowItem of
     * MovieItem.
     */
    @POST("movies/getHomeCache")
    Call<BaseApiListResponse<Object>> getHomeList(@Body BaseGetHomeListRequest baseGetCacheRequest);

    @POST("movies/getHomeCache")
    Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> getHeaderList(@Body BaseGetHomeListRequest baseGetCacheRequest);

    /**
     * These three lookups are GET requests with no arguments and no body.
     */
    @GET("movies/getMasterGroups")
    Call<BaseApiListResponse<GroupItem>> getMasterGroupList();

    @GET("movies/getCoutries")
    Call<BaseApiListResponse<CountryItem>> getCountryList();

    @GET("movies/getCategorys")
    Call<BaseApiListResponse<HeaderItem>> getCategoryList();

    /**
     * Expects a JSON list of integers inside the list wrapper.
     */
    @POST("movies/getBlockedServerIds")
    Call<BaseApiListResponse<Integer>> getBlockedServerIds(@Body BaseRequest baseRequest);

    @POST("movies/getRelatedAndBuildCacheModel")
    Call<BaseApiListResponse<MovieItem>> getMovieRelatedV3(@Body BaseGetIdRequest<Integer> getMovieByIdRequest);

    /**
     * Uses the same id request type as getMovieRelatedV3 but returns a single MovieDetails wrapped
     * in BaseApiResponse.
     */
    @POST("movies/getMovieDetailCache2")
    Call<BaseApiResponse<MovieDetails>> getMovieById(@Body BaseGetIdRequest<Integer> getMovieByIdRequest);

    @POST("movies/getAllV2")
    Call<BaseApiListResponse<MovieItem>> getMovie(@Body GetMovieRequest getMovieRequest);

    /**
     * Takes BaseIdRequest from the shared core model, unlike the movie lookups above;
     * postGPhotoCache sends the GoogleCachedLink itself as the body.
     */
    @POST("movies/getGPhotoCache")
    Call<BaseApiResponse<GoogleCachedLink>> getGPhotoCache(@Body BaseIdRequest<Integer> getGPhotoCacheRequest);

    @POST("movies/postGPhotoCache")
    Call<BaseApiResponse<Boolean>> postGPhotoCache(@Body GoogleCachedLink postGPhotoCacheRequest);

    /**
     * The reply body is a bare JSON boolean with no wrapper.
     */
    @POST("customers/checkGeo")
    Call<Boolean> checkCountry(@Body BaseRequest baseRequest);

    @POST("movies/logPlay")
    Call<Boolean> logMoviePlayStatus(@Body LogMoviePlayStatusRequest logMoviePlayStatusRequest);

    /**
     * The log methods read the reply as a String through the Gson converter rather than as a
     * wrapper object.
     */
    @POST("movies/logAccountUse")
    Call<String> logAccountUse(@Body LogAccountRequest logAccountRequest);

    @POST("movies/logAccountStatus")
    Call<String> logAccountStatus(@Body LogAccountStatusRequest logAccountStatusRequest);

    /**
     * Both link-error logs reuse GetVTCDNRequest, the same body the play methods send.
     */
    @POST("movies/logLinkError")
    Call<String> logLinkStatus(@Body GetVTCDNRequest logLinkRequest);

    @POST("movies/logGoogleError")
    Call<String> logGoogleLinkStatus(@Body GetVTCDNRequest logLinkRequest);

    @POST("movies/getFShareAccountV2")
    Call<GetServerAccountByServerIdResponse> getFShareServerAccount(@Body BaseRequest baseRequest);
}
