package com.evvador.boba.core.linkservice;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.evvador.boba.core.common.RequestConfig;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.model.CacheData;
import com.evvador.boba.core.remotemodel.FShareLinkResult;
import com.evvador.boba.core.remotemodel.GetServerAccountByServerIdResponse;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.LogAccountRequest;
import com.evvador.boba.core.remotemodel.LogAccountStatusRequest;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.core.model.BaseRequest;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FShare2ServerLinkServices extends BaseServerLinkServices {

    public static final String TAG = FShare2ServerLinkServices.class.getCanonicalName();

    private class CheckAccountTask extends AsyncTask<Object, Object, Integer> {
        private ICheckAccountCallback callback;
        FShare2ServerLinkServices service;
        private ServerAccountModel account;

        @Override
        protected Integer doInBackground(Object... params) {
            try {

                String csrfToken = service.fetchCsrfToken();

                CookieHandler.setDefault(new CookieManager());
                String data = "fs_csrf=" + csrfToken
                        + "&LoginForm[email]=" + URLEncoder.encode(account.getUserName(), "UTF-8")
                        + "&LoginForm[password]=" + URLEncoder.encode(account.getPassword(), "UTF-8")
                        + "&LoginForm[rememberMe]=0"
                        + "&yt0=%C4%90%C4%83ng%20nh%E1%BA%ADp";
                service.loggingIn = true;
                service.postForm(service.loginUrl, data);

                String res = service.fetchPageLogged(service.indexUrl);
                service.fetchPageLogged(service.logoutUrl);

                res = res.toLowerCase();
                if (StringUtil.isBlank(res)) {
                    return statusCustom;
                } else {
                    if (res.contains("đăng nhập") && res.contains("đăng ký")) {
                        return statusUnknown;
                    } else {
                        if (res.contains("nâng cấp tài khoản VIP".toLowerCase()) ||
                                res.contains("<span class=\"label label-default\" style=\"font-size: 10px; padding: 2px 1px\">FREE</span>".toLowerCase())) {
                            return 2;
                        } else if (res.contains("Là tài khoản trả tiền của Fshare.vn".toLowerCase())){
                            return 1;
                        } else {
                            return 5;
                        }
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            return statusCustom;
        }



        protected void onPostExecute(Integer result) {
            service.loggingIn = false;

            if (callback != null) {
                switch (result) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: callback.onAccountChecked(account, result);
                        break;

                    case 6: callback.onAccountUnknown(account);
                        break;

                    case 7: callback.onAccountCheckError(account, "Không thể kết nối đến Server");
                }
            }

        }
    }

    private class GetLinkFShareResult {
        String status;

        public String link;

        private GetLinkFShareResult(String status, String link) {
            this.status = status;
            this.link = link;
        }
    }

    private class GetLinkFShareTask extends AsyncTask<Object, Object, GetLinkFShareResult> {
        public final String tag = GetLinkFShareTask.class.getCanonicalName();

        public final String downloadUrl = "https://www.fshare.vn/download/get";

        private Context context;
        private ServerAccountModel account;
        private LinkItem linkItem;
        private IGetLinkCallback callback;
        private boolean retryEnabled;

        GetLinkFShareTask(Context context, ServerAccountModel account, LinkItem linkItem, IGetLinkCallback callback, boolean retryEnabled) {
            this.context = context;
            this.account = account;
            this.linkItem = linkItem;
            this.callback = callback;
            this.retryEnabled = retryEnabled;
        }

        @Override
        protected void onPreExecute() {
            LogAccountRequest request = CommonUtil.fillRequestOfClassWithUser(context, null, LogAccountRequest.class);

            request.setAccountId(account.getId());

            remoteService.logAccountUse(request).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }

        @Override
        protected GetLinkFShareResult doInBackground(Object... params) {
            try {
                String csrfToken = fetchCsrfToken();

                String data = "fs_csrf=" + csrfToken
                        + "&LoginForm[email]=" + URLEncoder.encode(account.getUserName(), "UTF-8")
                        + "&LoginForm[password]=" + URLEncoder.encode(account.getPassword(), "UTF-8")
                        + "&LoginForm[rememberMe]=0"
                        + "&yt0=%C4%90%C4%83ng%20nh%E1%BA%ADp";

                loggingIn = true;
                postForm(loginUrl, data);
                String downloadPage = fetchPage(linkItem.getStreamUrl());

                if (downloadPage.startsWith("http://download")) {
                    fetchPageLogged(logoutUrl);
                    return new GetLinkFShareResult("success", downloadPage);
                } else {
                    String lowerPage = downloadPage.toLowerCase();

                    if (lowerPage.contains("Tập tin quý khách yêu cầu không tồn tại".toLowerCase())) {
                        fetchPageLogged(logoutUrl);
                        return new GetLinkFShareResult("link_error", csrfToken);
                    } else if (lowerPage.contains("Đăng ký".toLowerCase()) && lowerPage.contains("Đăng nhập".toLowerCase())) {
                        if (retryEnabled) {
                            csrfToken = extractCsrfToken(downloadPage);

                            try {
                                data = "fs_csrf=" + csrfToken + "&DownloadForm[pwd]=&DownloadForm[linkcode]=" + extractLinkCode(linkItem.getStreamUrl()) + "&ajax=download-form&undefined=undefined";

                                String downloadResult = postForm(downloadUrl, data);
                                JSONObject downloadResultObj = new JSONObject(downloadResult);
                                String link = downloadResultObj.getString("url");

                                if (!StringUtil.isBlank(link)) {
                                    fetchPageLogged(logoutUrl);
                                    return new GetLinkFShareResult("success", link);
                                }

                            } catch (Exception e) {
                                Log.e(tag, e.getMessage());
                            }
                        }

                        fetchPageLogged(logoutUrl);
                        return new GetLinkFShareResult("wrong", csrfToken);
                    } else if (lowerPage.contains("Tài khoản của quý khách đang được sử dụng để tải xuống bởi một thiết bị khác".toLowerCase())) {
                        fetchPageLogged(logoutUrl);
                        return new GetLinkFShareResult("busy", csrfToken);
                    } else if (downloadPage.contains("Tốc độ tải chậm, chỉ được 1 file/lần tải")) {
                        if (retryEnabled) {
                            csrfToken = extractCsrfToken(downloadPage);

                            try {
                                data = "fs_csrf=" + csrfToken + "&DownloadForm[pwd]=&DownloadForm[linkcode]=" + extractLinkCode(linkItem.getStreamUrl()) + "&ajax=download-form&undefined=undefined";

                                String downloadResult = postForm(downloadUrl, data);
                                JSONObject downloadResultObj = new JSONObject(downloadResult);
                                String link = downloadResultObj.getString("url");

                                if (!StringUtil.isBlank(link)) {
                                    fetchPageLogged(logoutUrl);
                                    return new GetLinkFShareResult("not_vip", link);
                                }

                            } catch (Exception e) {
                                Log.e(tag, e.getMessage());
                            }
                        }

                        fetchPageLogged(logoutUrl);
                        return new GetLinkFShareResult("not_vip",csrfToken);
                    } else {
                        data = "fs_csrf=" + csrfToken + "&DownloadForm[pwd]=&DownloadForm[linkcode]=" + extractLinkCode(linkItem.getStreamUrl()) + "&ajax=download-form&undefined=undefined";

                        String downloadResult = postForm(downloadUrl, data);
                        JSONObject downloadResultObj = new JSONObject(downloadResult);
                        String link = downloadResultObj.getString("url");

                        if (!StringUtil.isBlank(link) && link.startsWith("http://download")) {
                            fetchPageLogged(logoutUrl);
                            return new GetLinkFShareResult("success", link);
                        }

                        fetchPageLogged(logoutUrl);
                        return new GetLinkFShareResult("error", csrfToken);
                    }

                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage());
            }

            fetchPageLogged(logoutUrl);
            return new GetLinkFShareResult("error", "");
        }

        private String extractLinkCode(String url) {
            return StringUtil.isBlank(url) ? "" : url.substring(url.lastIndexOf('/') + 1);
        }

        protected void onPostExecute(GetLinkFShareResult result) {
            loggingIn = false;
            if (callback != null) {
                switch (result.status) {
                    case "not_vip" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusNotVip);
                        callback.onAccountLinkError(account, linkItem, result.link);
                        break;
                    }
                    case "busy" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusBusy);
                        callback.onAccountFallback(account, linkItem, result.link);
                        break;
                    }
                    case "wrong" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusWrongPassword);
                        callback.onAccountLinkReady(account, linkItem, result.link);
                        break;
                    }
                    case "link_error" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusSuccess);
                        logLinkStatus(linkItem.getId());
                        callback.onAccountRequired(account, linkItem);
                        break;
                    }
                    case "success" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusSuccess);
                        callback.onModelReady(account, linkItem, new GooglePlayUrlModel(result.link, null));
                        break;
                    }
                    case "error" : {
                        logAccountStatus(account.getId(), linkItem.getId(), statusError);
                        callback.onAccountWarning(account, linkItem, result.link);
                        break;
                    }
                    default:
                    {
                        logAccountStatus(account.getId(), linkItem.getId(), statusUnknown);
                        callback.onAccountNotice(account, linkItem, result.link);
                    }
                }
            }
        }

    }

    private IDataServices dataService;

    private static final Integer statusSuccess = 0;
    public static final Integer statusTrial = 1;
    private static final Integer statusError = 2;
    private static final Integer statusWrongPassword = 3;
    private static final Integer statusBusy = 4;
    private static final Integer statusNotVip = 5;
    private static final Integer statusUnknown = 6;
    public static final Integer statusCustom = 7;

    private String loginUrl = "https://www.fshare.vn/login";
    private String logoutUrl = "https://www.fshare.vn/logout";
    private String indexUrl = "http://www.fshare.vn/index.php";
    private boolean loggingIn = false;

    private List cookies;

    /**
     * The backend's accounts that startPlayback tries in turn, and the one being tried.
     */
    private List<ServerAccountModel> serverAccounts;
    private int accountIndex;
    private ServerAccountModel serverAccount;

    @Override
    public void startPlayback(Context context, LinkItem linkDTO, IPlayCallback callback) {
        this.playCallback = callback;
        this.context = context;
        this.linkItem = linkDTO;

        dataService = new DataServiceImpl(context);

        if (StringUtil.isBlank(linkDTO.getCacheUrl())) {
            loadCachedLink(this.linkItem.getStreamUrl());
        } else {
            this.playCallback.onLinkReady(new GooglePlayUrlModel(linkDTO.getCacheUrl(), null), null, null);
        }
    }

    private void loadCachedLink(final String key) {
        final String newKey = cacheKey(key);
        new AsyncTask<Void, Void, CacheData>() {
            @Override
            protected CacheData doInBackground(Void... params) {
                return dataService.getCacheData(newKey);
            }

            @Override
            protected void onPostExecute(CacheData cacheData) {
                super.onPostExecute(cacheData);

                // cached links are reused for 12 hours
                if (cacheData == null || cacheData.isExpired(43200000)) {
                    remoteService.getFShareServerAccount(CommonUtil.fillRequestWithUser(context, (BaseRequest) null)).enqueue(new Callback<GetServerAccountByServerIdResponse>() {
                        @Override
                        public void onResponse(Call<GetServerAccountByServerIdResponse> call, Response<GetServerAccountByServerIdResponse> response) {
                            GetServerAccountByServerIdResponse result = response.body();

                            if (result != null && result.isSuccess()) {
                                if (!result.isActive()) {
                                    playCallback.showVipNotice(result.getMessage());
                                } else if (result.isLimited()) {
                                    playCallback.showVipNotice(result.getMessage());
                                } else {
                                    if (result.getData() == null || result.getData().size() == 0) {
                                        playCallback.showNotice(result.getMessage());
                                    } else {
                                        serverAccounts = result.getData();
                                        accountIndex = 0;
                                        serverAccount = serverAccounts.get(accountIndex);

                                        startDownload();
                                    }
                                }
                            } else {
                                if (playCallback != null) {
                                    playCallback.showMessage(result != null ? result.getMessage() : response.message());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetServerAccountByServerIdResponse> call, Throwable t) {
                            playCallback.showError(t.getMessage());
                        }
                    });
                } else {
                    playCallback.onLinkReady(new GooglePlayUrlModel(cacheData.getCacheValue(), null), null, null);
                }
            }
        }.execute();
    }

    private void saveLinkToCache(final String link, final String key) {
        final String newKey = cacheKey(key);

        Thread saveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                CacheData data = new CacheData();

                data.setCacheValue(link);
                data.setCacheKey(newKey);
                dataService.updateCacheData(data);
            }
        });

        saveThread.setPriority(Thread.MIN_PRIORITY);
        saveThread.start();
    }

    private String cacheKey(String key) {
        return RequestConfig.RequestType.FSHARE.getValue() + key;
    }

    private void startDownload() {
        getLinkWithAccount(context, serverAccount, linkItem, linkCallback, false);
    }

    private IGetLinkCallback linkCallback = new IGetLinkCallback() {
        @Override
        public void onAccountLinkReady(ServerAccountModel serverAccount, LinkItem linkItem, String message) {
            tryNextServer();
        }

        @Override
        public void onAccountRequired(ServerAccountModel serverAccount, LinkItem linkItem) {
            playCallback.showError("Lỗi khi kết nối đến server!");
        }

        @Override
        public void onAccountLinkError(ServerAccountModel serverAccount, LinkItem linkItem, String message) {
            tryNextServer();
        }

        @Override
        public void onAccountFallback(ServerAccountModel serverAccount, LinkItem linkItem, String message) {
            tryNextServer();
        }

        @Override
        public void onModelReady(ServerAccountModel serverAccount, LinkItem linkItem, GooglePlayUrlModel playUrl) {
            saveLinkToCache(playUrl.getUrl(), linkItem.getStreamUrl());
            playCallback.onLinkReady(playUrl, serverAccount, null);
        }

        @Override
        public void onAccountWarning(ServerAccountModel serverAccount, LinkItem linkItem, String message) {
            tryNextServer();
        }

        @Override
        public void onAccountNotice(ServerAccountModel serverAccount, LinkItem linkItem, String message) {
            tryNextServer();
        }

        @Override
        public void onLinkFound(LinkItem linkItem) {
            tryNextServer();
        }
    };

    private void tryNextServer() {
        accountIndex++;
        if (accountIndex >= serverAccounts.size()) {
            playCallback.showWarning("Server đang quá tải vui lòng thử lại trong giây lát");
        }  else {
            serverAccount = serverAccounts.get(accountIndex);
            getLinkWithAccount(context, serverAccount, linkItem, linkCallback, false);
        }
    }

    @Override
    public void getLinkWithAccount(Context context, ServerAccountModel serverAccount, LinkItem linkItem, IGetLinkCallback callback, boolean hasPassword) {
        this.context = context;

        if (loggingIn) {
            return;
        }

        if (StringUtil.isEmpty(serverAccount.getUserName()) || StringUtil.isEmpty(serverAccount.getPassword()) || StringUtil.isEmpty(linkItem.getStreamUrl())) {
            callback.onLinkFound(linkItem);
            return;
        }

        CookieHandler.setDefault( new CookieManager() );
        new GetLinkFShareTask(context, serverAccount, linkItem, callback, hasPassword).execute();
    }

    /**
     * Asks for the file's free download link without logging in: the file page gives the form
     * token and the cookies, then the download form answers with the link and the seconds to wait
     * before using it. The callback is called on the main thread; a failure or an answer without a
     * link ends in onNoAccountLink.
     */
    public void getLinkWithoutAccount(final LinkItem linkItem, final IGetFshareWithoutAccCallback callback) {
        new AsyncTask<Void, Void, FShareLinkResult>() {
            @Override
            protected FShareLinkResult doInBackground(Void... params) {
                String url = linkItem.getStreamUrl();
                if (StringUtil.isBlank(url)) {
                    return null;
                }
                try {
                    CookieHandler.setDefault(new CookieManager());
                    String csrfToken = extractCsrfToken(fetchPage(url));
                    String data = "fs_csrf=" + csrfToken + "&DownloadForm[pwd]=&DownloadForm[linkcode]=" + url.substring(url.lastIndexOf('/') + 1) + "&ajax=download-form&undefined=undefined";
                    return new Gson().fromJson(postForm("https://www.fshare.vn/download/get", data), FShareLinkResult.class);
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
                return null;
            }

            @Override
            protected void onPostExecute(FShareLinkResult result) {
                if (result != null && !StringUtil.isBlank(result.getLinkUrl())) {
                    callback.onFshareLinkResult(result);
                } else {
                    callback.onNoAccountLink();
                }
            }
        }.execute();
    }

    public String fetchPage(String url) {
        URL obj;
        try {
            obj = new URL(url);
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            // optional default is GET
            conn.setRequestMethod("GET");
            return readPage(conn);

        } catch (MalformedURLException e) {
            Log.e(TAG, e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    public String readPage(URLConnection conn) {
        conn.setUseCaches(false);

        conn.setRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        conn.setRequestProperty("Accept-Encoding","identity");
        conn.setRequestProperty("Accept-Language","vi-VN,vi;q=0.8,fr-FR;q=0.6,fr;q=0.4,en-US;q=0.2,en;q=0.2");
        conn.setRequestProperty("Connection","keep-alive");
        conn.setRequestProperty("Host","www.fshare.vn");
        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.130 Safari/537.36");
        conn.setRequestProperty("X-FirePHP-Version","0.0.6");

        if (cookies != null) {
            for (String cookie : (List<String>) cookies) {
                conn.addRequestProperty("Cookie", cookie.split(";", 2)[0]);
            }
        }

        try {
            String location = conn.getHeaderField("Location");
            if (location != null && location.startsWith("http://download")) {
                return location;
            }

            InputStream in = conn.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer result = new StringBuffer();
            String line = null;

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();

            cookies = conn.getHeaderFields().get("Set-Cookie");
            return result.toString();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return "";
    }

    public String fetchPageLogged(String url) {
        URL obj;
        try {
            Log.i(TAG, "Get " + url);

            obj = new URL(url);
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            // optional default is GET
            conn.setRequestMethod("GET");
            return readPageMinimal(conn);

        } catch (MalformedURLException e) {
            Log.e(TAG, e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    public String readPageMinimal(URLConnection conn) {
        conn.setUseCaches(false);
        conn.setRequestProperty( "User-Agent", "Mozilla/5.0" );
        conn.setRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        conn.setRequestProperty("Accept-Language","vi-VN,vi;q=0.8,fr-FR;q=0.6,fr;q=0.4,en-US;q=0.2,en;q=0.2");

        if (cookies != null) {
            for (String cookie : (List<String>) cookies) {
                conn.addRequestProperty("Cookie", cookie.split(";", 2)[0]);
            }
        }

        try {
            String location = conn.getHeaderField("Location");
            if (location != null && location.startsWith("http://download")) {
                return location;
            }

            InputStream in = conn.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer result = new StringBuffer();
            String line = null;

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();

            cookies = conn.getHeaderFields().get("Set-Cookie");
            return result.toString();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return "";
    }

    private String postForm(String url, String data)
            throws Exception
    {
        URL obj = new URL(url);
        HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
        conn.setUseCaches (false);

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Host", "www.fshare.vn");
        conn.setRequestProperty( "User-Agent", "Mozilla/5.0" );
        conn.setRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
        conn.setRequestProperty("Accept-Language","vi-VN,vi;q=0.8,fr-FR;q=0.6,fr;q=0.4,en-US;q=0.2,en;q=0.2");

        if (cookies != null) {
            for (String cookie : (List<String>) cookies) {
                conn.addRequestProperty("Cookie", cookie.split(";", 2)[0]);
            }
        }

        conn.setRequestProperty("Connection", "keep-alive");

        conn.setRequestProperty("Referer", "https://www.fshare.vn/");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", Integer.toString(data.length()));

        conn.setDoOutput(true);
        conn.setDoInput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        wr.writeBytes(data);
        wr.flush();
        wr.close();

        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        StringBuffer result = new StringBuffer();
        String line = null;

        while ((line = reader.readLine()) != null) {
            result.append(line);
        }
        reader.close();

        cookies = conn.getHeaderFields().get("Set-Cookie");
        return result.toString();
    }

    private String fetchCsrfToken() {
        String result = "";

        try {
            String page = fetchPageLogged(loginUrl);
            Pattern pattern = Pattern.compile("value=\"([a-z0-9]+?)\" name=\"fs_csrf\"");
            Matcher matcher = pattern.matcher(page);

            if (matcher.find()) {
                result = matcher.group(1);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    private String extractCsrfToken(String page) {
        String result = "";

        try {
            Pattern pattern = Pattern.compile("fs_csrf: '([a-z0-9]+?)'");
            Matcher matcher = pattern.matcher(page);

            if (matcher.find()) {
                result = matcher.group(1);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    private void logAccountStatus(Integer accountId, Integer linkId, int statusCode) {
        LogAccountStatusRequest request = CommonUtil.fillRequestOfClassWithUser(context, null, LogAccountStatusRequest.class);

        request.setAccountId(accountId);
        request.setLinkId(linkId);
        request.setStatus(statusCode);

        remoteService.logAccountStatus(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void logLinkStatus(Integer linkId) {
        GetVTCDNRequest request = CommonUtil.fillRequestOfClassWithUser(context, null, GetVTCDNRequest.class);

        request.setLinkId(linkId);

        remoteService.logLinkStatus(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
