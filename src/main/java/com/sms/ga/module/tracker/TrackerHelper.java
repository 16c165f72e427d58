/*
 * Builds Google Analytics hits and sends them through a Tracker supplied by the caller: a launch
 * event, four SMS/MMS send/receive events, screen views and an emoji search event. The
 * send/receive events and limitSendScreenView first ask the GaEventLimitUtil singleton whether
 * their action key or screen name is limited, and send nothing if it is. Launch, direct screen
 * views and emoji search skip that check. All send/receive events share the "send_recv" category
 * and a label built from the success flag and SIM count.
 */
package com.sms.ga.module.tracker;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class TrackerHelper {

    /*  イベント送信 */
    public static void sendLaunch(Tracker tracker,String label, String cm_value){
        // Custom dimension index 1 carries cm_value, and this event is sent without any limit
        // check.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("launch")
                .setAction("launch")
                .setLabel(label)
                .setCustomDimension(1, cm_value)
                .build());
    }

    public static void sendSentSms(Tracker tracker,boolean isSuccess, int simCount) {
        // The action string doubles as the limit key, so each of the four send/receive actions is
        // limited on its own.
        if (!isLimitSend("send_sms")) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("send_recv")
                    .setAction("send_sms")
                    .setLabel(getSendRecvLabel(isSuccess, simCount))
                    .build());
        }
    }

    public static void sendRecvSms(Tracker tracker,boolean isSuccess, int simCount) {
        if (!isLimitSend("recv_sms")) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("send_recv")
                    .setAction("recv_sms")
                    .setLabel(getSendRecvLabel(isSuccess, simCount))
                    .build());
        }
    }

    public static void sendSentMms(Tracker tracker,boolean isSuccess, int simCount) {
        if (!isLimitSend("send_mms")) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("send_recv")
                    .setAction("send_mms")
                    .setLabel(getSendRecvLabel(isSuccess, simCount))
                    .build());
        }
    }

    public static void sendRecvMms(Tracker tracker,boolean isSuccess, int simCount) {
        if (!isLimitSend("recv_mms")) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("send_recv")
                    .setAction("recv_mms")
                    .setLabel(getSendRecvLabel(isSuccess, simCount))
                    .build());
        }
    }

    /**
     * For example, simCount 2 with isSuccess true gives "dualsim success", and simCount 0 gives
     * "nosim failure" whatever isSuccess is. Any other count, such as 3 or -1, leaves the label
     * empty.
     */
    private static String getSendRecvLabel(boolean isSuccess, int simCount) {
        String result = "";
        switch (simCount) {
            case 1:
                result = isSuccess ? "sim success" : "sim failure";
                break;
            case 2:
                result = isSuccess ? "dualsim success" : "dualsim failure";
                break;
            case 0:
                result = "nosim failure";
                break;
        }
        return result;
    }

    /**
     * Google Analyticsへのイベントログ送信の制限状態を取得する
     *
     * @return 制限状態。true:送信制限中/false:送信可
     */
    private static boolean isLimitSend(String action_key) {
        return GaEventLimitUtil.getInstance().isLimitGaEventSend(action_key);
    }

    /* 画面表示 */
    public static void limitSendScreenView(Tracker tracker,String screen_name) {
        // The screen name is the limit key here, looked up through the same method as the event
        // action keys.
        if(!GaEventLimitUtil.getInstance().isLimitGaEventSend(screen_name)) {
            sendScreenView(tracker,screen_name);
        }
    }

    public static void sendScreenView(Tracker tracker,String screen_name){
        try{
            // The screen name set on the tracker stays on it for later hits sent through it.
            tracker.setScreenName(screen_name);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }catch(Exception e){
            // Failures are only printed, so a failed screen view never reaches the caller.
            e.printStackTrace();
        }
    }

    public static void sendEmojiSearch(Tracker tracker){
        // Sent with no label and no limit check.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("emoji")
                .setAction("emoji_search")
                .build());
    }
}
