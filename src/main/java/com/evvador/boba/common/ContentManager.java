/*
 * Keeps an in-memory map of cached responses keyed by string, and saves each write to a
 * DatabaseManager as well. One instance is created on the first getInstance call.
 * setDatabaseManager must run before any load or put, since each of those uses the manager without
 * a null check. Reads take a shared lock and writes an exclusive one, while bulk reloads and
 * watched or favorite list edits run on a background pool. Those edits rewrite the paged JSON
 * lists stored under keys that start with the request type's value, then rebalance the pages
 * through updateCounts.
 */
package com.evvador.boba.common;

import android.content.Context;

import com.evvador.boba.data.CacheData;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.database.DatabaseManager;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.network.RequestConfig.RequestType;
import com.evvador.boba.response.GetAllMovieResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.ReadLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.WriteLock;

public class ContentManager {
    private static ContentManager instance = null;

    private Context context;

    /**
     * In fair mode the lock goes to the longest-waiting thread, so queued background tasks tend to
     * take the write lock in arrival order.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    private final ReadLock readLock = lock.readLock();
    private final WriteLock writeLock = lock.writeLock();

    /**
     * Every access below is guarded by readLock or writeLock, since a HashMap is not thread-safe
     * on its own.
     */
    private volatile Map<String, CacheData> cache = new HashMap<>();
    private DatabaseManager databaseManager;
    /**
     * Pool threads run at minimum priority. With the unbounded queue, new work waits once all ten
     * core threads are busy.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    10, // core threads
                    50, // max. threads
                    0,  // idle timeout
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(), // work queue
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r);
                            t.setPriority(Thread.MIN_PRIORITY);
                            return t;
                        }
                    }
            );

    /**
     * Only the first caller's context is kept; later calls get the same instance whatever context
     * they pass.
     */
    public synchronized static ContentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContentManager(context);
        }
        return instance;
    }

    private ContentManager(Context context) {
        this.context = context;
    }

    /**
     * Setting the manager starts a full reload at once.
     */
    public void setDatabaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
        loadAll();
    }

    public void loadAll() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The map is cleared and handed to the database manager while the write lock is
                // held, so readers wait until that call has finished with it.
                writeLock.lock();

                cache.clear();
                try {
                    databaseManager.removeStaleEntries(cache);
                } finally {
                    writeLock.unlock();
                }
            }
        });
    }

    /**
     * Same pattern as loadAll, but the cleared map goes to removeEntriesOfTypes with only the
     * DETAIL type.
     */
    public void loadDetailCache() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeLock.lock();

                try {
                    cache.clear();
                    List<RequestType> requestTypes = new ArrayList<>();
                    requestTypes.add(RequestType.DETAIL);
                    databaseManager.removeEntriesOfTypes(cache, requestTypes);
                } finally {
                    writeLock.unlock();
                }
            }
        });
    }

    /**
     * Like loadDetailCache, but with DETAIL, FAVORITE and WATCHED as the types.
     */
    public void loadUserCache() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeLock.lock();

                try {
                    cache.clear();

                    List<RequestType> requestTypes = new ArrayList<>();
                    requestTypes.add(RequestType.DETAIL);
                    requestTypes.add(RequestType.FAVORITE);
                    requestTypes.add(RequestType.WATCHED);

                    databaseManager.removeEntriesOfTypes(cache, requestTypes);
                } finally {
                    writeLock.unlock();
                }
            }
        });
    }

    /**
     * Stamps the entry with the current time in milliseconds, as a string, then updates the map
     * and the database in one write-locked step. The lock is reentrant, so the background tasks
     * below can call this while already holding it.
     */
    public void putCache(CacheData entry) {
        writeLock.lock();
        try {
            entry.setTimestamp(String.valueOf(System.currentTimeMillis()));
            cache.put(entry.getKey(), entry);
            databaseManager.saveCache(entry);
        } finally {
            writeLock.unlock();
        }
    }

    public CacheData getCache(String key) {
        readLock.lock();
        try {
            // Returns the cached object itself, so changes to it change the cached entry; null
            // when the key is absent.
            return cache.get(key);
        } finally {
            readLock.unlock();
        }
    }

    public Map<String, CacheData> getAllCache() {
        readLock.lock();
        try {
            // Callers can iterate the new map while others write, but its values are the same
            // CacheData objects held in the cache.
            return new HashMap<>(cache);
        } finally {
            readLock.unlock();
        }
    }

    public void addWatched(MovieData movie) {
        updateMovieList(movie, RequestType.WATCHED);
    }

    public void addFavorite(MovieData movie) {
        updateMovieList(movie, RequestType.FAVORITE);
    }

    /**
     * On the pool, under the write lock, first removes the movie from the first page of this type
     * that holds it. Then, unless a favorite is being unselected, it inserts the movie at the
     * front of page 1 and rebalances the pages. A null movie is ignored.
     */
    public void updateMovieList(final MovieData movie, final RequestType type) {
        if (movie != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    writeLock.lock();
                    try {
                    int count = 0;

                    // Key of the first page: the type's value followed by 1.
                    StringBuilder removeKeyBuilder = new StringBuilder(type.getValue()).append(1);

                    // getAllCache takes the read lock while this thread holds the write lock,
                    // which ReentrantReadWriteLock allows.
                    Set<Entry<String, CacheData>> entries = getAllCache().entrySet();
                    for (Entry<String, CacheData> entry : entries) {
                        String key = entry.getKey();
                        CacheData val = entry.getValue();

                        if (key.startsWith(type.getValue())) {
                            GetAllMovieResponse response =
                                    JSonParser.fromJson(val.getContent(), GetAllMovieResponse.class);
                            if (response != null && response.getMovies() != null) {
                                int index = indexOfMovie(response.getMovies(), movie.getId());
                                // count is overwritten for each parsed page, so after the loop it
                                // is the last examined page's total, minus one if the movie was
                                // removed there.
                                count = response.getCount();
                                if (index != -1) {
                                    count--;
                                    response.getMovies().remove(index);
                                    response.setCount(count);

                                    val.setContent(JSonParser.toJson(response));
                                    putCache(val);
                                    break;
                                }
                            }
                        }
                    }

                    // Unselecting a favorite ends after the removal, and the pages are rebalanced
                    // to the reduced count.
                    if (!movie.isSelected() && type == RequestType.FAVORITE) {
                        updateCounts(count, type);
                        return;
                    }

                    // Example: pages that record 20 and already hold the movie give count 19 after
                    // removal, then newCount 20 once it is added back at the front.
                    int newCount = count + 1;

                    CacheData watchedEntry = getCache(removeKeyBuilder.toString());
                    // If page 1 is not cached, nothing is inserted but the counts are still
                    // updated; if it does not parse, the task ends without rebalancing.
                    if (watchedEntry != null) {
                        GetAllMovieResponse response =
                                JSonParser.fromJson(watchedEntry.getContent(), GetAllMovieResponse.class);
                        if (response != null && response.getMovies() != null) {
                            response.getMovies().add(0, movie);
                            response.setCount(newCount);

                            watchedEntry.setContent(JSonParser.toJson(response));
                            putCache(watchedEntry);
                        } else {
                            return;
                        }
                    }
                    updateCounts(newCount, type);
                    } finally {
                        writeLock.unlock();
                    }
                }
            });
        }
    }

    private int indexOfMovie(List<MovieData> movies, int id) {
        if (movies != null) {
            for (int i = 0; i < movies.size(); i++) {
                if (movies.get(i).getId() == id) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    // Keeps at most 15 movies per cached page, carrying the overflow to the next page
    private void updateCounts(int count, RequestType requestType) {
        // The carried movie moves from one page to the next in page-number order.
        // Every page of the type is given the same total count.
        MovieData mLast = null;
        // Keys compare by length first and then alphabetically, so page keys sort numerically:
        // "X2" comes before "X10", although "X10" is smaller as a plain string.
        List<Entry<String, CacheData>> filmInfoCaches =
                new ArrayList<>(getAllCache().entrySet());
        Collections.sort(filmInfoCaches, new Comparator<Entry<String, CacheData>>() {
            @Override
            public int compare(Entry<String, CacheData> a, Entry<String, CacheData> b) {
                String ka = a.getKey();
                String kb = b.getKey();
                if (ka.length() != kb.length()) {
                    return ka.length() - kb.length();
                }
                return ka.compareTo(kb);
            }
        });

        for (Entry<String, CacheData> filmInfoCache : filmInfoCaches) {
            String key = filmInfoCache.getKey();
            CacheData val = filmInfoCache.getValue();

            if (key.startsWith(requestType.getValue())) {
                GetAllMovieResponse response =
                        JSonParser.fromJson(val.getContent(), GetAllMovieResponse.class);

                if (response != null && response.getMovies() != null) {
                    // Example: with pages of 16 and 15 movies, the 16th movie of page 1 becomes
                    // the first movie of page 2, which then holds 16 and passes its own last movie
                    // on.
                    if (mLast != null) {
                        response.getMovies().add(0, mLast);
                        mLast = null;
                    }

                    if (response.getMovies().size() > 15) {
                        mLast = response.getMovies().get(15);
                        response.getMovies().remove(mLast);
                    }

                    response.setCount(count);

                    val.setContent(JSonParser.toJson(response));
                    putCache(val);
                }
            }
        }
    }
}
