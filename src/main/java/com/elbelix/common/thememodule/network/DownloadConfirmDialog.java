/*
 * Shows a two-button confirmation dialog whose tip text and button labels come from the
 * constructor. The texts are applied in onCreate, which inflates the layout, fills in the views,
 * wires both buttons to one shared click handler and widens the window to 80% of the screen. Taps
 * are passed on to the callback given through setClickListener.
 */
package com.elbelix.common.thememodule.network;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lantavel.common.innerthemesupport.R;

public class DownloadConfirmDialog extends Dialog {
    private Context mContext ;
    private Button mConfirmBtn ,mCancelBtn ;
    private TextView mTipsTv ;
    private String mTitle ,mConfirmText ,mCancelText ;
    private DownloadConfirmDialogClickListenerInterface mClickListener ;
    /**
     * The strings are only stored here; they reach the views in init, which runs from onCreate
     * when the dialog is first shown.
     */
    public DownloadConfirmDialog(Context context ,int theme ,String title ,String confirmText ,String cancelText) {
        super(context, theme);
        this.mContext = context ;
        this.mTitle = title ;
        this.mConfirmText = confirmText ;
        this.mCancelText = cancelText ;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.download_confirm_dialog, null);
        setContentView(view);

        mTipsTv = view.findViewById(R.id.noinstall_download_tips_tv) ;
        mConfirmBtn = view.findViewById(R.id.confirm_btn) ;
        mCancelBtn = view.findViewById(R.id.cancel_btn) ;

        mTipsTv.setText(mTitle);
        mConfirmBtn.setText(mConfirmText);
        mCancelBtn.setText(mCancelText);
        mConfirmBtn.setOnClickListener(new TipsDialogClickListener());
        mCancelBtn.setOnClickListener(new TipsDialogClickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the display width in pixels, for example 1080 px gives 864; the height
        // keeps the window's existing setting.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Replaces any earlier callback; TipsDialogClickListener reads this field when a tap happens,
     * so it may be set after show().
     */
    public void setClickListener(DownloadConfirmDialogClickListenerInterface clickListenerInterface) {
        this.mClickListener = clickListenerInterface;
    }

    public interface DownloadConfirmDialogClickListenerInterface {
        public void onConfirm();
        public void onCancel();
    }

    private class TipsDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v){
            // The click is matched by comparing view ids with the two buttons' ids; a tap on any
            // other view does nothing.
            int id = v.getId() ;
            if(id == mConfirmBtn.getId()) {
                mClickListener.onConfirm();
            }else if(id == mCancelBtn.getId()) {
                mClickListener.onCancel();
            }
        }
    }
}
