/*
 * Lists the device's active SIM subscriptions and reports which one the user taps. After inflation
 * it reads the active subscription list from the object returned by PhoneUtils.toLMr1(), and binds
 * it to a ListView through an inner adapter. Each row's label is the subscription's display name,
 * with the 1-based slot number appended when the name contains neither "1" nor "2". Tapping the
 * view or a row hides or shows the view, and a row tap also passes the subscription id and label
 * to the registered SelectSimCallback. The adapter and all label helpers read the shared
 * mSimMessageList.
 */
package com.common.dualsim.view;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.dualsim.R;
import com.common.dualsim.utils.PhoneUtils;

import java.util.List;

/**
 * 选择使用哪张卡的view
 */

public class ShowDualSimSelectedView extends LinearLayout {

    /**
     * Stays null unless the device is dual-SIM and toLMr1() is non-null; every reader checks for
     * null except the adapter, which is only created once the list holds at least two entries.
     */
    private List<SubscriptionInfo> mSimMessageList;

    private PhoneUtils mPhoneUtils;

    private ListView mListView;

    private DualSimAdapter mAdapter;

    /**
     * Optional; when null, a row tap only changes visibility.
     */
    private SelectSimCallback mSelectSimCallback;

    public void setSelectSimCallback(SelectSimCallback selectSimCallback) {
        this.mSelectSimCallback = selectSimCallback;
    }

    public ShowDualSimSelectedView(Context context) {
        super(context);
        init();
    }

    public ShowDualSimSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // Set by both constructors, so mPhoneUtils is ready before onFinishInflate uses it.
        mPhoneUtils = PhoneUtils
                .getDefaultPhoneUtils(getContext());

    }

    /*
     * 加载view
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mListView = findViewById(R.id.dual_sim_list);
        // Otherwise the list stays null, no adapter is set and the ListView shows no rows.
        if (mPhoneUtils.isDualSimCard()
                && mPhoneUtils.toLMr1() != null)

        {
            mSimMessageList = mPhoneUtils.toLMr1()
                    .getActiveSubscriptionInfoList();
            showDualSimListView();
        }


        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setVisibility();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setVisibility();
                // Keeps get(position) in range and skips the callback when no listener is
                // registered.
                if (mSelectSimCallback != null && mSimMessageList != null && position < mSimMessageList.size()) {
                    mSelectSimCallback.selectSim(mSimMessageList.get(position).getSubscriptionId(), getCardMessage(position));
                }

            }
        });

        // Runs once at the end of inflation: a view inflated as VISIBLE becomes GONE, so it starts
        // hidden until the host calls setVisibility() again; on a non-dual-SIM device it is always
        // GONE.
        setVisibility();
    }

    public interface SelectSimCallback {
        public void selectSim(int subscriptionId, String cardMessage);
    }

    /*
     * 直接得到卡信息
     */
    private String getCardMessage(int position) {
        // Example: "SIM" at position 0 becomes "SIM1", "Card 2" is unchanged, and an empty name
        // stays empty.
        String display_name = "";
        if (mSimMessageList != null && position < mSimMessageList.size()) {
            display_name = mSimMessageList.get(position).getDisplayName()
                    .toString();

            if (!TextUtils.isEmpty(display_name)
                    && !display_name.contains("1")
                    && !display_name.contains("2")) {
                display_name = display_name + (position + 1);
            }
        }
        return display_name;
    }

    /* 加载双卡模板 */
    private void showDualSimListView() {

        // With fewer than two subscriptions there is nothing to choose between, so no adapter is
        // attached.
        if (mSimMessageList == null || mSimMessageList.size() == 0
                || 1 == mSimMessageList.size()) {
            return;
        }

        // The first call creates and attaches the adapter; later calls only refresh the rows from
        // the current list.
        if (mAdapter == null) {
            mAdapter = new DualSimAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }



    /* 判断显示的view 是否显示 */
    public void setVisibility() {
        // Forced to GONE without a second card; otherwise each call flips between VISIBLE and
        // GONE.
        if (!mPhoneUtils.isDualSimCard()) {
            setVisibility(GONE);
        } else if (getVisibility() == View.VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public boolean isDualSimCard()
    {
        return mPhoneUtils.isDualSimCard();
    }


    /* 得到默认卡名字 */
    public String getDefaultSimCardMessage() {


        // Scans every subscription for the one whose id equals the default SMS subscription id and
        // labels it with the same suffix rule using its 1-based index; returns "" when the list is
        // null or nothing matches.
        String display_name = "";


        if (mSimMessageList != null && mSimMessageList.size() > 0) {
            for (int i = 0; i < mSimMessageList.size(); i++) {
                if (mSimMessageList.get(i).getSubscriptionId() == mPhoneUtils.getDefaultSmsSubscriptionId()) {
                    display_name = mSimMessageList.get(i).getDisplayName()
                            .toString();

                    if (!TextUtils.isEmpty(display_name)
                            && !display_name.contains("1")
                            && !display_name.contains("2")) {
                        display_name = mSimMessageList.get(i).getDisplayName()
                                .toString()
                                + (i + 1);
                    }
                }
            }
        }

        return display_name;
    }

    private class DualSimAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // No null check is needed because showDualSimListView only creates this adapter after
            // confirming the list has two or more entries.
            return mSimMessageList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no item or id, so the click listener identifies the chosen subscription
            // by position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row layout is inflated only when no recycled view is supplied, and its holder
            // is kept in the view's tag so later binds skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.dual_sim_item, parent, false);
                holder = new ViewHolder();
                holder.setView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The icon shows the 1-based slot, so position 0 displays "1".
            holder.card_icon.setText(String.valueOf(position + 1));
            holder.card_display_name.setText(getCardDisplayName(position));
            holder.card_phone_number.setText(getCardPhoneNumber(position));

            // A recycled row may have hidden the number earlier, so visibility is set explicitly
            // in both branches.
            if(TextUtils.isEmpty(holder.card_phone_number.getText()))
            {
                holder.card_phone_number.setVisibility(GONE);
            }
            else
            {
                holder.card_phone_number.setVisibility(VISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView card_icon;

            TextView card_display_name;

            TextView card_phone_number;

            void setView(View convertView) {
                card_icon = convertView.findViewById(R.id.dual_sim_icon);
                card_display_name = convertView.findViewById(R.id.dual_sim_card_diisplayname);
                card_phone_number = convertView.findViewById(R.id.dual_sim_card_phone_number);
            }
        }
    }

    /**
     * Applies the same suffix rule as getCardMessage, for example "SIM" at position 1 becomes
     * "SIM2".
     */
    private String getCardDisplayName(int position) {

        String display_name = "";

        if (mSimMessageList != null && position < mSimMessageList.size()) {
            display_name = mSimMessageList.get(position).getDisplayName()
                    .toString();

            if (!TextUtils.isEmpty(display_name)
                    && !display_name.contains("1")
                    && !display_name.contains("2")) {
                display_name = mSimMessageList.get(position).getDisplayName()
                        .toString()
                        + (position + 1);
            }
        }
        return display_name;
    }

    /**
     * Returns "" when the list is null, the position is out of range or the subscription reports
     * no number.
     */
    private String getCardPhoneNumber(int position) {
        String number = "";
        if (mSimMessageList != null && position < mSimMessageList.size()) {
            if(!TextUtils.isEmpty(mSimMessageList.get(position).getNumber()))
            {
                number = number + mSimMessageList.get(position).getNumber();
            }
        }
        return number;
    }
}
