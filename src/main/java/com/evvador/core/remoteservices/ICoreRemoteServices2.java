/*
 * Retrofit declaration of the core backend's POST endpoints; each takes a JSON body and returns a
 * Call that the caller executes or enqueues. Bodies are BaseRequest variants that callers fill
 * with device fields through the CommonUtil fill helpers. Responses wrap the remotemodel types in
 * BaseApiResponse or BaseApiListResponse. An implementation comes from the Retrofit instance that
 * RetrofitUtil builds, and each relative path is resolved against its base URL.
 */
package com.evvador.core.remoteservices;

import com.evvador.core.model.AdsItem;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseIdRequest;
import com.evvador.core.model.BaseRequest;
import com.evvador.core.model.BuyPackageRequest;
import com.evvador.core.model.LoginRequest;
import com.evvador.core.model.PackageGroupsData;
import com.evvador.core.model.RegisterRequest;
import com.evvador.core.remotemodel.AppItem;
import com.evvador.core.remotemodel.CustomerItem;
import com.evvador.core.remotemodel.DeviceKeyCodeInfo;
import com.evvador.core.remotemodel.DeviceVipInfo;
import com.evvador.core.remotemodel.GetAdsByPositionRequest;
import com.evvador.core.remotemodel.LoginInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ICoreRemoteServices2 {
    @POST("customers/getVipInfo")
    Call<BaseApiResponse<DeviceKeyCodeInfo>> getVipInfo(@Body BaseRequest requestObject);

    @POST("customers/identify")
    Call<BaseApiResponse<LoginInfo>> checkDeviceStatus(@Body BaseRequest requestObject);

    @POST("customers/login")
    Call<BaseApiResponse<LoginInfo>> login(@Body LoginRequest requestObject);

    /**
     * The id is a String; fillIdRequestWithUser sets it last, after the stored user's email and
     * device code.
     */
    @POST("customers/getInfo")
    Call<BaseApiResponse<CustomerItem>> getCustomerInfo(@Body BaseIdRequest<String> requestObject);

    @POST("movies/getPackageGroup")
    Call<BaseApiListResponse<PackageGroupsData>> getListPackageGroup(@Body BaseRequest requestObject);

    @POST("customers/checkVipV2")
    Call<BaseApiResponse<DeviceVipInfo>> checkVip2(@Body BaseRequest requestObject);

    @POST("customers/getAdsByPosition")
    Call<BaseApiListResponse<AdsItem>> getAdsByPosition(@Body GetAdsByPositionRequest getAdsByPositionRequest);

    @POST("customers/getAppById")
    Call<BaseApiResponse<AppItem>> getAppInfo(@Body BaseRequest requestObject);

    /**
     * Unlike the other endpoints, the answer is a bare Boolean with no BaseApiResponse wrapper, so
     * the Gson converter expects a JSON true or false body.
     */
    @POST("customers/logout")
    Call<Boolean> logOut(@Body BaseRequest loginRequest);

    @POST("customers/register")
    Call<BaseApiResponse<LoginInfo>> register(@Body RegisterRequest registerRequest);

    @POST("customers/BuyPackage3")
    Call<BaseApiResponse<CustomerItem>> buyPackage3(@Body BuyPackageRequest requestObject);
}
