/*
 * Declares the server's HTTP endpoints for Retrofit 2, every one a POST whose request object is
 * serialized as the body. Methods returning Observable send the request when subscribed, which
 * needs an RxJava call adapter on the Retrofit instance, as ArticleDetailsPresenterImpl relies on
 * with getArticleDetails; methods returning Call are run by the caller with execute or enqueue.
 * Methods whose @POST has no path take the full or relative address as their @Url argument.
 */
package com.evvador.boba.core.remoteservice;

import com.evvador.boba.core.data.ServerAccountData;
import com.evvador.boba.core.encryptmodel.EncryptedMovieDetails;
import com.evvador.boba.core.remotemodel.ArticleDetails;
import com.evvador.boba.core.remotemodel.ArticleListResponse;
import com.evvador.boba.core.remotemodel.ArticleListRowResponse;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.BaseGetMovieRequest;
import com.evvador.boba.core.remotemodel.BasePageFlexListResponse;
import com.evvador.boba.core.remotemodel.ChangeUserInfoRequest;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GetGooglePlayUrlResponse;
import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.GetServerAccountByServerIdRequest;
import com.evvador.boba.core.remotemodel.GetServerAccountByServerIdResponse;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.LogAccountRequest;
import com.evvador.boba.core.remotemodel.LogAccountStatusRequest;
import com.evvador.boba.core.remotemodel.LogFShareAccountRequest;
import com.evvador.boba.core.remotemodel.LogMoviePlayStatusRequest;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.MovieVipInfo;
import com.evvador.boba.core.remotemodel.RegisterFireBaseRequest;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseIdRequest;
import com.evvador.core.model.BaseRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Interface for Retrofit 2
 */

public interface IRemoteService {

    /**
     * Paths without a leading slash are resolved against the Retrofit base URL.
     */
    @POST("api/Movie/GetHomeV2")
    Observable<BasePageFlexListResponse> getHome(@Body BaseGetMovieRequest request);
    @POST("api/Movie/GetAllV2")
    Observable<BaseApiListResponse<MovieItem>> getMovie(@Body GetMovieRequest request);
    @POST
    Observable<BaseApiListResponse<MovieItem>> getMovieDynamic(@Url String url, @Body GetMovieRequest request);
    @POST
    Observable<BasePageFlexListResponse> getListRow(@Url String url, @Body BaseGetIdRequest<Integer> request);
    @POST("api/Movie/GetByIdV2")
    Observable<BaseApiResponse<MovieDetails>> getMovieDetails(@Body BaseGetIdRequest<Integer> request);
    /**
     * Shares its path with getMovieEncryptedSync below; this form is for Rx chains and that one
     * for a direct blocking or queued Call.
     */
    @POST("api/Movie/GetByIdV2Encrypted")
    Observable<BaseApiResponse<EncryptedMovieDetails>> getMovieEncryptedDetails(@Body BaseGetIdRequest<Integer> request);
    /**
     * Same id request and response type as the encrypted variant, at a separate Encoded path.
     */
    @POST("api/Movie/GetByIdV2Encoded")
    Observable<BaseApiResponse<EncryptedMovieDetails>> getMovieEncodedDetails(@Body BaseGetIdRequest<Integer> request);
    /**
     * A Call can be executed or enqueued only once; clone it to repeat the request.
     */
    @POST("api/Movie/GetByIdV2Encrypted")
    Call<BaseApiResponse<EncryptedMovieDetails>> getMovieEncryptedSync(@Body BaseGetIdRequest<Integer> request);
    @POST("api/MasterGroup/GetAllV2")
    Observable<BaseApiListResponse<GroupItem>> getAllGroup(@Body BaseGetMovieRequest request);
    @POST("api/Country/GetAllV2")
    Observable<BaseApiListResponse<CountryItem>> getAllCountry(@Body BaseGetMovieRequest request);
    @POST("api/MovieCategory/GetAllV2")
    Observable<GetCategoryResponse> getAllCategory(@Body BaseGetMovieRequest request);
    /**
     * Dynamic address like getMovieDynamic, but returned as a Call.
     */
    @POST
    Call<GetGooglePlayUrlResponse> getVTCDNPlayUrl(@Url String url, @Body GetVTCDNRequest request);
    @POST("api/Movie/LogLinkStatus")
    Call<String> logLinkStatus(@Body GetVTCDNRequest request);
    @POST("api/Movie/LogAccountStatus")
    Call<String> logAccountStatus(@Body LogAccountStatusRequest request);
    @POST("api/Movie/GetServerAccountByServerID")
    Call<GetServerAccountByServerIdResponse> getServerAccountByServerId(@Body GetServerAccountByServerIdRequest request);
    @POST("api/Movie/LogAccountUse")
    Call<String> logAccountUse(@Body LogAccountRequest request);
    @POST("api/Article/GetArticleHomeV2")
    Observable<ArticleListRowResponse> getArticleHome(@Body BaseRequest request);
    @POST("api/Article/GetSupportArticleV2")
    Observable<ArticleListResponse> getArticleSupport(@Body BaseRequest request);
    /**
     * With the RxJava adapter, a non-2xx response reaches onError as an HttpException instead of
     * being emitted.
     */
    @POST("api/Customer/ChangeUserInfo")
    Observable<Boolean> changeUserInfo(@Body ChangeUserInfoRequest request);
    @POST("api/App/RegisterFireBase")
    Call<BaseApiResponse<Boolean>> registerFireBase(@Body RegisterFireBaseRequest request);
    @POST("api/Movie/CheckGeo")
    Observable<Boolean> checkCountry(@Body BaseRequest request);
    @POST("api/Movie/GetRelated")
    Observable<BasePageFlexListResponse> getMovieRelated(@Body BaseGetIdRequest<Integer> request);
    @POST("api/Movie/CheckPlayV2")
    Observable<MovieVipInfo> checkMovieVipForPlay(@Body BaseRequest request);
    /**
     * Takes BaseIdRequest, not the BaseGetIdRequest used by the movie lookups;
     * ArticleDetailsPresenterImpl builds it with CommonUtil.fillIdRequestWithUser.
     */
    @POST("api/Article/GetByIdV2")
    Observable<BaseApiResponse<ArticleDetails>> getArticleDetails(@Body BaseIdRequest<Integer> request);

    /**
     * Returned as a Call like the other logging endpoints, so the caller decides the thread.
     */
    @POST("api/Movie/LogMoviePlayStatus")
    Call<Boolean> logMoviePlayStatus(@Body LogMoviePlayStatusRequest request);

    @POST("api/Movie/GetFShareAccountV2")
    Call<GetServerAccountByServerIdResponse> getFShareServerAccount(@Body BaseRequest request);

    /**
     * Unlike the Call-based log endpoints, this returns an Observable, so nothing is sent until it
     * is subscribed.
     */
    @POST("api/Customer/UpdateUserAccount")
    Observable<BaseApiResponse<ServerAccountData>> logFShareAccount(@Body LogFShareAccountRequest logFShareAccountRequest);
}
