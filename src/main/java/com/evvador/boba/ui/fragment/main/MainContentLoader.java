/*
 * Decides whether the locally stored log types, countries, master groups and categories can be
 * used, and otherwise downloads them in a fixed chain: log types, then countries, then master
 * groups, then categories. Each step is posted to a Handler as a message whose what code picks the
 * MovieServices request. The step's callback saves the response, reports progress and schedules
 * the next step. A single retryCount, shared by every step, allows three retries per step and is
 * reset after each success. pendingData holds the new config, which is saved only when the last
 * step succeeds, so a partial download is never recorded as current.
 */
package com.evvador.boba.ui.fragment.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.evvador.boba.R;
import com.evvador.boba.dao.MovieDAO;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.data.ErrorData;
import com.evvador.boba.data.MasterGroupData;
import com.evvador.boba.loader.data.CategoryResponse;
import com.evvador.boba.loader.data.ErrorResponse;
import com.evvador.boba.loader.data.MasterGroupResponse;
import com.evvador.boba.model.CountryModel;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.boba.response.GetAllCountryResponse;
import com.evvador.boba.service.IGetAllCountryCallback;
import com.evvador.boba.service.MovieServices;
import com.evvador.core.model.ConfigData;
import com.evvador.core.model.ConfigDataDao;
import com.evvador.core.utility.AuthUtil;

import java.util.ArrayList;
import java.util.List;

public class MainContentLoader {
    private Context context;
    private OnMainLoadListener listener;
    private static MainContentLoader instance = null;

    /**
     * Every call into the listener is null-guarded, so a null listener just makes the loader run
     * silently.
     */
    public interface OnMainLoadListener {
        void onLoadFinished();
        void onLoadFailed(String errorMessage);
        void onUpdateRequired(String updateURL, String updateNotice);
        void onProgressChanged(String progressMessage);
    }


    /**
     * Each callback checks this flag first, so a response that arrives after cancel() is dropped
     * and the chain stops there.
     */
    private boolean cancelled = false;
    /**
     * One counter serves all four steps; resetting it on every success gives each step its own
     * three retries.
     */
    private int retryCount = 0;
    /**
     * Cleared when any step gives up, which stops the category callback from saving a config whose
     * data failed to download.
     */
    private ConfigData pendingData = null;

    public MainContentLoader(Context context, OnMainLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Resets the cancel flag and retry count, so one instance can be loaded again after a cancel.
     */
    public void load() {
        cancelled = false;
        retryCount = 0;
        ConfigData newData = AuthUtil.getInstance(context).getConfigData();
        ConfigData currentData = ConfigDataDao.load(context);
        pendingData = newData;

        // A missing stored config, or one with a lower version, forces a download; for example,
        // stored 5 and new 6 fetches, while stored 5 and new 5 checks the cache.
        if (currentData != null && currentData.getVersion() >= newData.getVersion()) {
            List<CategoryData> categoryDataList = MovieDAO.loadCategories(context);
            List<ErrorData> errorDataList = MovieDAO.loadLogTypes(context);
            ArrayList<CountryModel> countryModelList = MovieDAO.loadCountries(context);
            List<MasterGroupData> masterGroupDataList = MovieDAO.loadMasterGroups(context);
            // Even at the current version, any list that is null or empty forces the whole chain
            // again.
            if (categoryDataList == null
                    || errorDataList == null
                    || countryModelList == null
                    || masterGroupDataList == null
                    || categoryDataList.isEmpty()
                    || errorDataList.isEmpty()
                    || countryModelList.isEmpty()
                    || masterGroupDataList.isEmpty()) {
                beginFetch();
            } else {
                // Saving newData here records its version, so the next load with the same config
                // skips fetching.
                ConfigDataDao.save(context, newData);
                if (listener != null) {
                    listener.onLoadFinished();
                }
            }
        } else {
            beginFetch();
        }
        // This runs after either branch, so on the cached path the listener gets onLoadFinished
        // before onUpdateRequired.
        if (8 < newData.getLatestAppVersion()) {
            if (listener != null) {
                listener.onUpdateRequired(newData.getUpdateUrl(), newData.getUpdateNotice());
            }
        }
    }

    /**
     * Only sets the flag; a message already queued still sends its request, and its result is
     * ignored.
     */
    public void cancel() {
        cancelled = true;
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * The chain always starts with log types, whatever data was missing.
     */
    private void beginFetch() {
        reportProgress(context.getResources().getString(R.string.loading_log_type));
        scheduleErrorFetch();
    }

    private ApiExecutor.ResponseCallback errorCallback = new ApiExecutor.ResponseCallback<ErrorResponse>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(ErrorResponse response) {
            if (!isCancelled()) {
                // Starting from 0, a step makes up to four requests, one first try and three
                // retries, before it gives up.
                retryCount = 0;
                MovieDAO.saveLogTypes(context, response);
                reportProgress(context.getResources().getString(R.string.message_loading_country_data));
                scheduleCountryFetch();
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (!isCancelled()) {
                if (retryCount < 3) {
                    retryCount += 1;
                    scheduleErrorFetch();
                } else {
                    // Failure is reported with an empty message, and the chain still goes on, so
                    // the listener can get progress updates after onLoadFailed.
                    reportError("");
                    // Lower the stored version so the data is fetched again on the next load
                    ConfigData temp = ConfigDataDao.load(context);
                    if (temp != null) {
                        temp.setVersion(temp.getVersion() - 1);
                    }
                    ConfigDataDao.save(context, temp);
                    pendingData = null;
                    reportProgress(context.getResources().getString(R.string.message_loading_country_data));
                    scheduleCountryFetch();
                }
            }
        }
    };

    /**
     * Follows the same retry and give-up pattern through IGetAllCountryCallback; giving up here
     * moves on to master groups.
     */
    private IGetAllCountryCallback countryCallback = new IGetAllCountryCallback() {
        @Override
        public void onCountryError(VolleyError error) {
            if (!isCancelled()) {
                if (retryCount < 3) {
                    retryCount += 1;
                    scheduleCountryFetch();
                } else {
                    reportError("");
                    ConfigData temp = ConfigDataDao.load(context);
                    if (temp != null) {
                        temp.setVersion(temp.getVersion() - 1);
                    }
                    ConfigDataDao.save(context, temp);
                    pendingData = null;
                    reportProgress(context.getResources().getString(R.string.message_loading_movie_master_group_data));
                    scheduleMasterGroupFetch();
                }
            }
        }

        @Override
        public void onCountriesLoaded(GetAllCountryResponse response) {
            if (!isCancelled()) {
                retryCount = 0;
                MovieDAO.saveCountries(context, response);
                reportProgress(context.getResources().getString(R.string.message_loading_movie_master_group_data));
                scheduleMasterGroupFetch();
            }
        }
    };

    /**
     * After a success or after giving up, this step moves on to categories.
     */
    private ApiExecutor.ResponseCallback masterGroupCallback = new ApiExecutor.ResponseCallback<MasterGroupResponse>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(MasterGroupResponse response) {
            if (!isCancelled()) {
                retryCount = 0;
                MovieDAO.saveMasterGroups(context, response);
                reportProgress(context.getResources().getString(R.string.message_loading_movie_group_data));
                scheduleCategoryFetch();
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (!isCancelled()) {
                if (retryCount < 3) {
                    retryCount += 1;
                    scheduleMasterGroupFetch();
                } else {
                    reportError("");
                    ConfigData temp = ConfigDataDao.load(context);
                    if (temp != null) {
                        temp.setVersion(temp.getVersion() - 1);
                    }
                    ConfigDataDao.save(context, temp);
                    pendingData = null;
                    reportProgress(context.getResources().getString(R.string.message_loading_movie_group_data));
                    scheduleCategoryFetch();
                }
            }
        }
    };

    /**
     * Last step of the chain; only its success calls onLoadFinished.
     */
    private ApiExecutor.ResponseCallback categoryCallback = new ApiExecutor.ResponseCallback<CategoryResponse>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(CategoryResponse response) {
            if (!isCancelled()) {
                retryCount = 0;
                MovieDAO.saveCategories(context, response);
                // This is null when the loaded config was never new, or when an earlier step gave
                // up.
                if (pendingData != null) {
                    ConfigDataDao.save(context, pendingData);
                }
                if (listener != null) {
                    listener.onLoadFinished();
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (!isCancelled()) {
                if (retryCount < 3) {
                    retryCount += 1;
                    scheduleCategoryFetch();
                } else {
                    // Giving up here ends the chain with onLoadFailed and no onLoadFinished.
                    reportError("");
                    ConfigData temp = ConfigDataDao.load(context);
                    if (temp != null) {
                        temp.setVersion(temp.getVersion() - 1);
                    }
                    ConfigDataDao.save(context, temp);
                    pendingData = null;
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * loader must be created on a thread that has one; the codes are 1 log types, 2 categories, 3
     * countries and 4 master groups.
     */
    private Handler handler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    MovieServices.getErrorInfo(context, errorCallback, null);
                    break;
                case 2:
                    MovieServices.getCategory(context, categoryCallback);
                    break;
                case 3:
                    MovieServices.getAllCountry(context, countryCallback);
                    break;
                case 4:
                    MovieServices.getMasterGroup(context, masterGroupCallback);
                    break;

            }
        }
    };

    /**
     * Removing first keeps at most one queued request for this step, even if it is scheduled
     * twice.
     */
    private void scheduleErrorFetch() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    private void scheduleCountryFetch() {
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
    }

    private void scheduleMasterGroupFetch() {
        handler.removeMessages(4);
        handler.sendEmptyMessage(4);
    }

    private void scheduleCategoryFetch() {
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    /**
     * Progress text comes from string resources, so each step's message follows the app's locale.
     */
    private void reportProgress(String progressMessage) {
        if (listener != null) {
            listener.onProgressChanged(progressMessage);
        }
    }

    private void reportError(String errorMessage) {
        if (listener != null) {
            listener.onLoadFailed(errorMessage);
        }
    }
}
