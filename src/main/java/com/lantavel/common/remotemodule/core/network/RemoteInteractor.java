/*
 * Runs one Volley JSON client for the process. postGetJsonObjectRequest fetches an address and
 * sends the reply or error, tagged with that address, to every registered listener.
 * postGetCacheJson replays a stored reply, and postCacheJson stores one. Fresh replies are not
 * stored on their own: a listener that wants an offline copy passes them to postCacheJson. Since
 * all listeners hear about every address, each must check requestUrl.
 */
package com.lantavel.common.remotemodule.core.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fetches JSON with Volley and keeps the last reply of each address on the device. Every reply,
 * cached or fresh, goes to all listeners with its address.
 */
public class RemoteInteractor {
    /**
     * The name of the preferences file; each entry is keyed by its full address.
     */
    private static final String CACHE = "remote_json_cache";
    private static RemoteInteractor sInstance;
    private final RequestQueue mQueue;
    private final SharedPreferences mCache;
    /**
     * A copy-on-write list lets a listener add or remove itself during a callback; each loop walks
     * a snapshot.
     */
    private final CopyOnWriteArrayList<RemoteResponseListener> mListeners = new CopyOnWriteArrayList<RemoteResponseListener>();

    public interface RemoteResponseListener {
        void onResponse(String requestUrl, Object output);

        void onCacheResponse(String requestUrl, Object output);

        void onErrorResponse(String requestUrl, VolleyError error);
    }

    private RemoteInteractor(Context context) {
        mQueue = Volley.newRequestQueue(context);
        mCache = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    public static synchronized RemoteInteractor getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context so the singleton holds no activity; contexts passed on
            // later calls are ignored.
            sInstance = new RemoteInteractor(context.getApplicationContext());
        }
        return sInstance;
    }

    public void addListener(RemoteResponseListener listener) {
        // Adding the same listener twice still gives it one call per reply.
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(RemoteResponseListener listener) {
        mListeners.remove(listener);
    }

    public void cancelRequest(String url) {
        // Every request is tagged with its address, so this cancels all queued requests for it;
        // Volley delivers no callback for a cancelled request.
        mQueue.cancelAll(url);
    }

    public void postGetJsonObjectRequest(final String url, boolean shouldCache, boolean retry) {
        // The cast chooses between constructor overloads; the GET sends no body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (String) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley delivers replies on the main thread, so listeners may touch
                        // views.
                        for (RemoteResponseListener listener : mListeners) {
                            listener.onResponse(url, response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        for (RemoteResponseListener listener : mListeners) {
                            listener.onErrorResponse(url, error);
                        }
                    }
                });
        request.setTag(url);
        // This switches Volley's own HTTP cache, which is separate from the preferences store
        // mCache.
        request.setShouldCache(shouldCache);
        if (!retry) {
            // Zero retries with the default timeout means one attempt only; otherwise Volley's
            // default retry policy applies.
            request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        mQueue.add(request);
    }

    // Hands the listeners the stored reply of this address, or null when there is none.
    public void postGetCacheJson(String url) {
        JSONObject output = null;
        String json = mCache.getString(url, null);
        if (json != null) {
            try {
                output = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (RemoteResponseListener listener : mListeners) {
            listener.onCacheResponse(url, output);
        }
    }

    public void postCacheJson(String url, JSONObject json) {
        if (json != null) {
            // A null reply is skipped, so the old entry stays. apply writes in the background, but
            // a read right after already sees the new value.
            mCache.edit().putString(url, json.toString()).apply();
        }
    }
}
