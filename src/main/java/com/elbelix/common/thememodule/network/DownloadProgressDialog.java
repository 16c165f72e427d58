/*
 * Shows a theme's preview image and a percentage bar while the theme downloads. The constructor
 * inflates the layout and sizes the preview. setThemePreviewDrawable fetches the picture through
 * OkHttpUtils into the cache folder, while the caller drives setProgress with the theme download's
 * percentages.
 */
package com.elbelix.common.thememodule.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantavel.common.innerthemesupport.R;

import java.io.File;

/**
 * Shows the theme's preview, sized by its width-to-height ratio, and the download's progress.
 */
public class DownloadProgressDialog extends Dialog {
    private Context mContext;
    private Handler mHandler;
    private ImageView mPreview;
    private ProgressBar mProgressBar;
    private TextView mProgressText;

    public DownloadProgressDialog(Context context, int theme, float previewRatio) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.download_progress_dialog);
        mPreview = findViewById(R.id.download_progress_preview);
        mProgressBar = findViewById(R.id.download_progress_bar);
        mProgressText = findViewById(R.id.download_progress_text);
        // The layout params hold the width given in XML, not a measured one, and the height
        // follows from it; for example, width 600 with ratio 1.5 gives 400.
        mPreview.getLayoutParams().height = (int) (mPreview.getLayoutParams().width / previewRatio);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setThemePreviewDrawable(String url) {
        // The file is always cache/theme_preview, so each call overwrites the previous preview.
        OkHttpUtils.instance().download(url, mContext.getCacheDir().getPath(), "theme_preview", new OkHttpUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // OkHttpUtils calls back on the main thread, so setting the view here is allowed;
                // an undecodable file gives a null bitmap and no image.
                mPreview.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // For example, 42 shows the bar at 42 and the text "42%".
        mProgressText.setText(progress + "%");
    }
}
