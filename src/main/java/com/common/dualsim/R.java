package com.common.dualsim;

public final class R
{
  public static final class color
  {
    public static final int card_message_color = 2131034171;
    public static final int dual_sim_item_icon_color = 2131034234;
    public static final int dual_sim_item_pressed_color = 2131034235;
    public static final int dual_sim_popupwindow_bg = 2131034236;
  }

  public static final class drawable
  {
    public static final int dual_sim_icon_fl_bg = 2131165652;
    public static final int dual_sim_item_bg_selector = 2131165653;
    public static final int dual_sim_text_bg = 2131165654;
    public static final int ic_sim_card = 2131169707;
    public static final int show_dual_sim_selected_bg = 2131169975;
  }

  public static final class id
  {
    public static final int dual_sim_card_diisplayname = 2131230941;
    public static final int dual_sim_card_phone_number = 2131230942;
    public static final int dual_sim_icon = 2131230943;
    public static final int dual_sim_icon_fl = 2131230944;
    public static final int dual_sim_list = 2131230945;
  }

  public static final class layout
  {
    public static final int dual_sim_item = 2131361874;
    public static final int dual_sim_listview = 2131361875;
    public static final int dual_sim_popupwindow = 2131361876;
  }

  public static final class string
  {
    public static final int show_dual_sim_prompt = 2131624680;
  }
}
