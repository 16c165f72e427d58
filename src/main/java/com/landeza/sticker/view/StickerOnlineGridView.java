/*
 * Shows a paged grid of online stickers for one sticker app id, loaded page by page from a remote
 * theme list. Loading a page first asks RemoteInteractor for the cached JSON of that page's URL.
 * The cache callback merges any cached entries, then fires the network request for the same URL,
 * and that reply is merged again and written back to the cache. Only callbacks whose URL equals
 * mOnlineEmojiUrl are handled, so replies for any other URL are ignored. The shared
 * StickerPagerData holds the item list, current page and end-of-data flag, and the listener is
 * told when loading ends, when to show or hide the error view, and about item clicks.
 */
package com.landeza.sticker.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.landeza.sticker.StickerPagerData;
import com.landeza.sticker.StickerViewData;
import com.lantavel.common.remotemodule.core.network.RemoteInteractor;
import com.lantavel.common.remotemodule.core.network.RemoteUrlFactory;

import huiteng.gif.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerOnlineGridView extends GridView implements RemoteInteractor.RemoteResponseListener {
    /**
     * Number of themes asked for per page; passed to the URL builder together with the page
     * number.
     */
    private static final int PAGE_SIZE = 30;
    private static final float ITEM_RATIO = 1.0f;
    private Drawable mEmojiItemBackground;
    private StickerPagerData mPagerData;
    private LayoutInflater mInflater;
    private EmojiViewAdapter mAdapter;
    private SitckerOnlineGridListener mListener;
    private float mItemSpanSpace;
    /**
     * URL of the page request in flight, used to match callbacks. It starts empty, so no callback
     * matches until a page has been requested.
     */
    private String mOnlineEmojiUrl = "";


    public StickerOnlineGridView(Context context) {
        super(context);
        init();
    }

    public StickerOnlineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerOnlineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mAdapter = new EmojiViewAdapter();
        setAdapter(mAdapter);
        // Registers with the shared RemoteInteractor for every response; release() removes this
        // view again.
        RemoteInteractor.getInstance(getContext()).addListener(this);
    }

    @Override
    public void onResponse(String requestUrl, Object output) {
        if (mOnlineEmojiUrl.equals(requestUrl)) {
            onGetEmojiResponse(output, false, requestUrl);
            finishLoadData();
            // A later page that came back null or with an empty data array undoes the increment
            // made in getMoreData. For example, asking for page 3 and getting no items leaves
            // mCurrentPage at 2. Page 1 is never decremented.
            if (mPagerData.mCurrentPage > 1 && (output == null || getResponseNum(output) <= 0)) {
                mPagerData.mCurrentPage--;
            }
            Log.e("ONLINE_STICKER", "page:" + mPagerData.mCurrentPage);
        }
    }

    /**
     * Counts the entries in the response's data array. A null output or a missing or non-array
     * data field is caught and yields 0 instead of throwing.
     */
    private int getResponseNum(Object output) {
        JSONObject object = (JSONObject) output;
        int dataLength = 0;
        try {
            JSONArray jsonArray = (JSONArray) object.get("data");
            dataLength = jsonArray.length();
        } catch (Exception e) {
        }
        return dataLength;
    }

    @Override
    public void onCacheResponse(String requestUrl, Object output) {
        if (mOnlineEmojiUrl.equals(requestUrl)) {
            // Cached data is shown at once, and onGetEmojiResponse then starts the network
            // request. So finishLoadData fires here and again when the fresh reply arrives.
            onGetEmojiResponse(output, true, requestUrl);
            finishLoadData();
            Log.e("ONLINE_STICKER", "cache page:" + mPagerData.mCurrentPage);
        }
    }

    @Override
    public void onErrorResponse(String requestUrl, VolleyError error) {
        if (mOnlineEmojiUrl.equals(requestUrl)) {
            finishLoadData();
            showLoadOnlineEmojiError();
            // Undoes the page advance from getMoreData so the failed page is asked for again on
            // the next call.
            if (mPagerData.mCurrentPage > 1) {
                mPagerData.mCurrentPage--;
            }
            Log.e("ONLINE_STICKER", "error page:" + mPagerData.mCurrentPage);
        }
    }

    /**
     * Empties the shared pager data and resets it to page 1, so a later setEmojiPagerData reloads
     * from the start. It then cancels the pending request and unregisters from RemoteInteractor.
     */
    public void release() {
        if (mPagerData != null) {
            mPagerData.mViewDatas.clear();
            mPagerData.mCurrentPage = 1;
            mPagerData.mIsNoMoreData = false;
        }
        mEmojiItemBackground = null;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        RemoteInteractor.getInstance(getContext()).cancelRequest(mOnlineEmojiUrl);
        RemoteInteractor.getInstance(getContext()).removeListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(SitckerOnlineGridListener listener) {
        this.mListener = listener;
    }

    public void setEmojiPagerData(StickerPagerData data) {
        if (data != null) {
            mPagerData = data;
            // Only an empty list still at page 1 or below starts a load. Items already held by
            // this StickerPagerData are shown without a new request.
            if (mPagerData.mViewDatas.size() <= 0 && mPagerData.mCurrentPage < 2) {
                getFirstPageData();
            }
        }
    }

    public void setEmojiItemBackground(Drawable emojiItemBackground) {
        this.mEmojiItemBackground = emojiItemBackground;
    }

    public void setItemSpanSpace(float space) {
        mItemSpanSpace = space;
        mAdapter.notifyDataSetChanged();
    }

    public interface SitckerOnlineGridListener {
        void onHideLoadError();

        void onShowLoadError();

        void onFinishLoadData();

        void onOnlineGridItemClick(View view, StickerViewData data);

        Uri loadOnlineUriCache(String key);

        void saveOnlineUriCache(String key, Uri uri);
    }

    private void postGetStickerEmoji(String requestUrl) {
        // Any earlier request for the same URL is dropped before the new one is queued.
        RemoteInteractor.getInstance(getContext()).cancelRequest(requestUrl);
        RemoteInteractor.getInstance(getContext()).postGetJsonObjectRequest(requestUrl, true, true);
    }

    private void postGetStickerEmojiCache(String requestUrl) {
        RemoteInteractor.getInstance(getContext()).cancelRequest(requestUrl);
        RemoteInteractor.getInstance(getContext()).postGetCacheJson(requestUrl);
    }

    private String getOnlineEmojiUrl(String appId, int startPage) {
        return RemoteUrlFactory.assembleGetThemeListUrl(appId, startPage, PAGE_SIZE);
    }


    /**
     * Reads mPagerData without a null check, so setEmojiPagerData must have been called first. The
     * page is incremented before the URL is built, so from page 2 this asks for page 3. Once
     * mIsNoMoreData is set, it only shows the toast and reports loading finished.
     */
    public void getMoreData() {
        hideLoadOnlineEmojiError();
        if (!mPagerData.mIsNoMoreData) {
            mOnlineEmojiUrl = getOnlineEmojiUrl(mPagerData.getOnlineStickerAppid(), ++mPagerData.mCurrentPage);
            postGetStickerEmojiCache(mOnlineEmojiUrl);
        } else {
            noStickerTip();
            finishLoadData();
        }
        Log.e("ONLINE_STICKER", "more page:" + mPagerData.mCurrentPage);
    }


    private void getFirstPageData() {
        hideLoadOnlineEmojiError();
        mOnlineEmojiUrl = getOnlineEmojiUrl(mPagerData.getOnlineStickerAppid(), mPagerData.mCurrentPage);
        postGetStickerEmojiCache(mOnlineEmojiUrl);
    }


    private void finishLoadData() {
        if (mListener != null) {
            mListener.onFinishLoadData();
        }
    }

    private void showLoadOnlineEmojiError() {
        // The error view is shown only while no stickers are listed, so a failed later page keeps
        // the existing grid.
        if (mListener != null && mPagerData.mViewDatas != null && mPagerData.mViewDatas.size() <= 0) {
            mListener.onShowLoadError();
        }
    }

    private void hideLoadOnlineEmojiError() {
        if (mListener != null) {
            mListener.onHideLoadError();
        }
    }

    /**
     * Entries are matched by online image URL, ignoring case. A match is removed and the new entry
     * appended, so it moves to the end: [a, b, c] plus b' with b's URL gives [a, c, b'].
     */
    private void addSticker(StickerViewData data) {
        boolean hasReplace = false;
        ArrayList<StickerViewData> dataList = mPagerData.mViewDatas;
        StickerViewData viewData;
        for (int p = 0; p < dataList.size(); ++p) {
            viewData = dataList.get(p);
            if (viewData.getOnlineImgUrl().equalsIgnoreCase(data.getOnlineImgUrl())) {
                dataList.remove(p);
                dataList.add(data);
                hasReplace = true;
                break;
            }
        }
        if (!hasReplace) {
            dataList.add(data);
        }
    }

    private void onGetEmojiResponse(Object output, boolean isCache, String requestUrl) {
        if (isCache) {
            if (output != null) {
                try {
                    JSONObject object = (JSONObject) output;

                    JSONArray objects = (JSONArray) object.get("data");
                    if (objects.length() >= 0) {

                        for (int i = 0; i < objects.length(); i++) {

                            JSONObject entry = (JSONObject) objects.get(i);

                            String title = entry.getString("title");
                            String imgUrl = entry.getString("smallpreview");

                            // The type is the text after the last dot, so .../x.gif gives gif. A
                            // URL with no dot gives the whole URL, since lastIndexOf returns -1.
                            String imgType = imgUrl.substring(imgUrl.lastIndexOf(".") + 1);
                            String pkgName = entry.getString("package");

                            StickerViewData viewData = new StickerViewData(pkgName, title, imgType);
                            viewData.setOnlineImgUrl(imgUrl);

                            addSticker(viewData);
                        }
                        if (objects.length() > 0) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After the cached copy is handled, whether or not it existed or parsed, the same URL
            // is fetched from the network.
            postGetStickerEmoji(requestUrl);
        } else if (output != null) {
            JSONObject object = null;
            try {
                object = (JSONObject) output;
                JSONArray objects = (JSONArray) object.get("data");
                ArrayList<StickerViewData> viewDatas = mPagerData.mViewDatas;
                // An empty page marks the end of data only when something is already listed. An
                // empty first page leaves the flag unset.
                if (objects.length() <= 0) {
                    if (viewDatas != null && viewDatas.size() > 0) {
                        mPagerData.mIsNoMoreData = true;
                        noStickerTip();
                    }
                } else {
                    for (int i = 0; i < objects.length(); i++) {
                        JSONObject entry = (JSONObject) objects.get(i);
                        String title = entry.getString("title");
                        String imgUrl = entry.getString("smallpreview");

                        String imgType = imgUrl.substring(imgUrl.lastIndexOf(".") + 1);
                        String pkgName = entry.getString("package");

                        StickerViewData viewData = new StickerViewData(pkgName, title, imgType);
                        viewData.setOnlineImgUrl(imgUrl);

                        addSticker(viewData);
                    }

                    if (objects.length() > 0) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The network reply is stored in the cache under the request URL, so the next load of
            // this page shows it first.
            RemoteInteractor.getInstance(getContext()).postCacheJson(requestUrl, object);
        }
    }

    /**
     * Adapter over mPagerData.mViewDatas. It reads the list live, so notifyDataSetChanged must
     * follow any change to it.
     */
    public class EmojiViewAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            if (mPagerData != null) {
                ArrayList<StickerViewData> objects = mPagerData.mViewDatas;
                if (objects != null) {
                    return objects.size();
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mPagerData != null) {
                ArrayList<StickerViewData> objects = mPagerData.mViewDatas;
                if (objects != null && position < objects.size()) {
                    return objects.get(position);
                }
            }
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (mPagerData != null) {
                ArrayList<StickerViewData> objects = mPagerData.mViewDatas;
                if (objects != null) {
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.sticker_item, null);
                    }
                    StickerItemView stickerItemView = convertView.findViewById(R.id.sticker_element_stickerItem);
                    Uri stickerUri = null;
                    if (mListener != null) {
                        // The Uri cache key is the package name and image name joined by an
                        // underscore. On a miss, the online URL is parsed and that Uri is stored
                        // under the same key.
                        String key = objects.get(position).mPkgName + "_" + objects.get(position).mImgName;
                        stickerUri = mListener.loadOnlineUriCache(key);
                    }
                    if (stickerUri == null) {
                        stickerUri = Uri.parse(objects.get(position).getOnlineImgUrl());
                        if (mListener != null) {
                            String key = objects.get(position).mPkgName + "_" + objects.get(position).mImgName;
                            mListener.saveOnlineUriCache(key, stickerUri);
                        }
                    }
                    stickerItemView.setDraweeViewUri(stickerUri);
                    // The cast binds before the division, so the float is truncated and then
                    // halved in integer math: 9.6 becomes 9, then 4.
                    stickerItemView.setSpanSpace((int) mItemSpanSpace / 2);
                    stickerItemView.setItemRatio(ITEM_RATIO);
                    stickerItemView.setStickerViewData(objects.get(position));
                    stickerItemView.setOnClickListener(this);
                    if (mEmojiItemBackground != null) {
                        // Each cell gets its own Drawable built from the shared constant state, so
                        // a state change on one cell's background is not shared with the others.
                        Drawable emojiItemBackground = mEmojiItemBackground.getConstantState().newDrawable();
                        convertView.setBackgroundDrawable(emojiItemBackground);
                    }
                    view = convertView;
                }
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof StickerItemView) {
                if (mListener != null) {
                    mListener.onOnlineGridItemClick(v, ((StickerItemView) v).getStickerViewData());
                }
            }
        }

    }

    private void noStickerTip() {
        Toast.makeText(getContext(), R.string.sticker_nomore_data, Toast.LENGTH_SHORT).show();
    }
}
