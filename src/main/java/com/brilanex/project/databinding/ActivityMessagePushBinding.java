/*
 * Holds typed references to the 38 views of the message-push settings screen. These include a
 * title include, row containers, on/off SwitchButtons for the call, SMS and per-app entries, and
 * two text views. inflate builds the layout and hands its root to bind. bind resolves every view
 * by id, in one fixed order, and throws an exception naming the first absent id. Only when all 38
 * views are present does it pass them to the private constructor, so a bound instance never holds
 * a null field.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.device.view.SwitchButton;

public final class ActivityMessagePushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind resolves this from R.id.btn_softwartAdd, and the id must match the layout's spelling
   * exactly for the lookup to succeed.
   */
  @NonNull
  public final Button btnSoftwartAdd;

  /**
   * This is a nested binding for the included title layout, bound from the view found at
   * R.id.lay_title.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  /**
   * Here layout_top is a plain LinearLayout, while in the login binding the same id name is an
   * include. findViewById searches only this binding's own tree, so the shared name does not
   * clash.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout lyPushchoice;

  /**
   * Row containers exist for the close-all entry and twelve services. Switches such as swbtnCall,
   * swbtnSms, swbtnQq, swbtnWechat, swbtnWhatsapp and swbtnFacebookMessenger have no matching row
   * field, so any container around them is not reachable through this binding.
   */
  @NonNull
  public final RelativeLayout rlayCloseAll;

  @NonNull
  public final RelativeLayout rlayFacebook;

  @NonNull
  public final RelativeLayout rlayGmail;

  @NonNull
  public final RelativeLayout rlayInstagram;

  @NonNull
  public final RelativeLayout rlayKakao;

  @NonNull
  public final RelativeLayout rlayLINE;

  @NonNull
  public final RelativeLayout rlayLinkedIn;

  @NonNull
  public final RelativeLayout rlayOutlook;

  @NonNull
  public final RelativeLayout rlaySkype;

  @NonNull
  public final RelativeLayout rlaySnapchat;

  @NonNull
  public final RelativeLayout rlayTelegram;

  @NonNull
  public final RelativeLayout rlayTwitter;

  @NonNull
  public final RelativeLayout rlayViber;

  /**
   * Every switch is the project's SwitchButton from com.brilanex.project.device.view, not the
   * platform Switch, so its listener and checked-state methods come from that class.
   */
  @NonNull
  public final SwitchButton swbtnCall;

  @NonNull
  public final SwitchButton swbtnCloseAll;

  @NonNull
  public final SwitchButton swbtnFacebook;

  @NonNull
  public final SwitchButton swbtnFacebookMessenger;

  @NonNull
  public final SwitchButton swbtnGmail;

  @NonNull
  public final SwitchButton swbtnInstagram;

  @NonNull
  public final SwitchButton swbtnKakao;

  @NonNull
  public final SwitchButton swbtnLINE;

  @NonNull
  public final SwitchButton swbtnLinkedIn;

  @NonNull
  public final SwitchButton swbtnOutlook;

  @NonNull
  public final SwitchButton swbtnQq;

  @NonNull
  public final SwitchButton swbtnSkype;

  @NonNull
  public final SwitchButton swbtnSms;

  @NonNull
  public final SwitchButton swbtnSnapchat;

  @NonNull
  public final SwitchButton swbtnTelegram;

  @NonNull
  public final SwitchButton swbtnTwitter;

  @NonNull
  public final SwitchButton swbtnViber;

  @NonNull
  public final SwitchButton swbtnWechat;

  @NonNull
  public final SwitchButton swbtnWhatsapp;

  /**
   * The two text views are looked up last, so they are reported only once every row and switch has
   * been found.
   */
  @NonNull
  public final TextView tvExplainMain;

  @NonNull
  public final TextView tvRunBack;

  /**
   * The parameter order must match the argument list in bind. There are thirteen RelativeLayout
   * and nineteen SwitchButton parameters, so swapping two of the same type still compiles but
   * connects the wrong view to a field.
   */
  private ActivityMessagePushBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSoftwartAdd, @NonNull LayoutTitleBinding layTitle,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout lyPushchoice,
      @NonNull RelativeLayout rlayCloseAll, @NonNull RelativeLayout rlayFacebook,
      @NonNull RelativeLayout rlayGmail, @NonNull RelativeLayout rlayInstagram,
      @NonNull RelativeLayout rlayKakao, @NonNull RelativeLayout rlayLINE,
      @NonNull RelativeLayout rlayLinkedIn, @NonNull RelativeLayout rlayOutlook,
      @NonNull RelativeLayout rlaySkype, @NonNull RelativeLayout rlaySnapchat,
      @NonNull RelativeLayout rlayTelegram, @NonNull RelativeLayout rlayTwitter,
      @NonNull RelativeLayout rlayViber, @NonNull SwitchButton swbtnCall,
      @NonNull SwitchButton swbtnCloseAll, @NonNull SwitchButton swbtnFacebook,
      @NonNull SwitchButton swbtnFacebookMessenger, @NonNull SwitchButton swbtnGmail,
      @NonNull SwitchButton swbtnInstagram, @NonNull SwitchButton swbtnKakao,
      @NonNull SwitchButton swbtnLINE, @NonNull SwitchButton swbtnLinkedIn,
      @NonNull SwitchButton swbtnOutlook, @NonNull SwitchButton swbtnQq,
      @NonNull SwitchButton swbtnSkype, @NonNull SwitchButton swbtnSms,
      @NonNull SwitchButton swbtnSnapchat, @NonNull SwitchButton swbtnTelegram,
      @NonNull SwitchButton swbtnTwitter, @NonNull SwitchButton swbtnViber,
      @NonNull SwitchButton swbtnWechat, @NonNull SwitchButton swbtnWhatsapp,
      @NonNull TextView tvExplainMain, @NonNull TextView tvRunBack) {
    this.rootView = rootView;
    this.btnSoftwartAdd = btnSoftwartAdd;
    this.layTitle = layTitle;
    this.layoutTop = layoutTop;
    this.lyPushchoice = lyPushchoice;
    this.rlayCloseAll = rlayCloseAll;
    this.rlayFacebook = rlayFacebook;
    this.rlayGmail = rlayGmail;
    this.rlayInstagram = rlayInstagram;
    this.rlayKakao = rlayKakao;
    this.rlayLINE = rlayLINE;
    this.rlayLinkedIn = rlayLinkedIn;
    this.rlayOutlook = rlayOutlook;
    this.rlaySkype = rlaySkype;
    this.rlaySnapchat = rlaySnapchat;
    this.rlayTelegram = rlayTelegram;
    this.rlayTwitter = rlayTwitter;
    this.rlayViber = rlayViber;
    this.swbtnCall = swbtnCall;
    this.swbtnCloseAll = swbtnCloseAll;
    this.swbtnFacebook = swbtnFacebook;
    this.swbtnFacebookMessenger = swbtnFacebookMessenger;
    this.swbtnGmail = swbtnGmail;
    this.swbtnInstagram = swbtnInstagram;
    this.swbtnKakao = swbtnKakao;
    this.swbtnLINE = swbtnLINE;
    this.swbtnLinkedIn = swbtnLinkedIn;
    this.swbtnOutlook = swbtnOutlook;
    this.swbtnQq = swbtnQq;
    this.swbtnSkype = swbtnSkype;
    this.swbtnSms = swbtnSms;
    this.swbtnSnapchat = swbtnSnapchat;
    this.swbtnTelegram = swbtnTelegram;
    this.swbtnTwitter = swbtnTwitter;
    this.swbtnViber = swbtnViber;
    this.swbtnWechat = swbtnWechat;
    this.swbtnWhatsapp = swbtnWhatsapp;
    this.tvExplainMain = tvExplainMain;
    this.tvRunBack = tvRunBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the RelativeLayout that bind cast from its argument, so it is the same object
    // the binding was built from.
    return rootView;
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params are applied, so the caller must attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater choose layout params for the root. Passing false keeps the
    // returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_message_push, parent, false);
    if (attachToParent) {
      // This adds the root only after inflation, so the instance that bind builds wraps the same
      // view the parent now holds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The first null lookup breaks out to the throw, and only a full set of 38 hits reaches the
    // return. For example, if both swbtn_qq and tv_run_back are absent, the error names swbtn_qq,
    // because it comes earlier in the order.
    missingId: {
      id = R.id.btn_softwartAdd;
      Button btnSoftwartAdd = rootView.findViewById(id);
      if (btnSoftwartAdd == null) {
        break missingId;
      }

      id = R.id.lay_title;
      View layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }
      // The include is checked before its children are bound, so an absent title include is
      // reported under lay_title.
      LayoutTitleBinding binding_layTitle = LayoutTitleBinding.bind(layTitle);

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ly_pushchoice;
      LinearLayout lyPushchoice = rootView.findViewById(id);
      if (lyPushchoice == null) {
        break missingId;
      }

      // Row ids mix letter case (rlay_closeAll, rlay_LINE, rlay_Snapchat, rlay_kakao). Each is
      // looked up exactly as written and must match the layout.
      id = R.id.rlay_closeAll;
      RelativeLayout rlayCloseAll = rootView.findViewById(id);
      if (rlayCloseAll == null) {
        break missingId;
      }

      id = R.id.rlay_facebook;
      RelativeLayout rlayFacebook = rootView.findViewById(id);
      if (rlayFacebook == null) {
        break missingId;
      }

      id = R.id.rlay_gmail;
      RelativeLayout rlayGmail = rootView.findViewById(id);
      if (rlayGmail == null) {
        break missingId;
      }

      id = R.id.rlay_instagram;
      RelativeLayout rlayInstagram = rootView.findViewById(id);
      if (rlayInstagram == null) {
        break missingId;
      }

      id = R.id.rlay_kakao;
      RelativeLayout rlayKakao = rootView.findViewById(id);
      if (rlayKakao == null) {
        break missingId;
      }

      id = R.id.rlay_LINE;
      RelativeLayout rlayLINE = rootView.findViewById(id);
      if (rlayLINE == null) {
        break missingId;
      }

      id = R.id.rlay_LinkedIn;
      RelativeLayout rlayLinkedIn = rootView.findViewById(id);
      if (rlayLinkedIn == null) {
        break missingId;
      }

      id = R.id.rlay_outlook;
      RelativeLayout rlayOutlook = rootView.findViewById(id);
      if (rlayOutlook == null) {
        break missingId;
      }

      id = R.id.rlay_skype;
      RelativeLayout rlaySkype = rootView.findViewById(id);
      if (rlaySkype == null) {
        break missingId;
      }

      id = R.id.rlay_Snapchat;
      RelativeLayout rlaySnapchat = rootView.findViewById(id);
      if (rlaySnapchat == null) {
        break missingId;
      }

      id = R.id.rlay_telegram;
      RelativeLayout rlayTelegram = rootView.findViewById(id);
      if (rlayTelegram == null) {
        break missingId;
      }

      id = R.id.rlay_twitter;
      RelativeLayout rlayTwitter = rootView.findViewById(id);
      if (rlayTwitter == null) {
        break missingId;
      }

      id = R.id.rlay_viber;
      RelativeLayout rlayViber = rootView.findViewById(id);
      if (rlayViber == null) {
        break missingId;
      }

      // Switch lookups start only after every row has been found. The call and SMS switches sit
      // among the app switches in this order.
      id = R.id.swbtn_call;
      SwitchButton swbtnCall = rootView.findViewById(id);
      if (swbtnCall == null) {
        break missingId;
      }

      id = R.id.swbtn_closeAll;
      SwitchButton swbtnCloseAll = rootView.findViewById(id);
      if (swbtnCloseAll == null) {
        break missingId;
      }

      id = R.id.swbtn_facebook;
      SwitchButton swbtnFacebook = rootView.findViewById(id);
      if (swbtnFacebook == null) {
        break missingId;
      }

      id = R.id.swbtn_facebook_messenger;
      SwitchButton swbtnFacebookMessenger = rootView.findViewById(id);
      if (swbtnFacebookMessenger == null) {
        break missingId;
      }

      id = R.id.swbtn_gmail;
      SwitchButton swbtnGmail = rootView.findViewById(id);
      if (swbtnGmail == null) {
        break missingId;
      }

      id = R.id.swbtn_instagram;
      SwitchButton swbtnInstagram = rootView.findViewById(id);
      if (swbtnInstagram == null) {
        break missingId;
      }

      // The letter case differs from the matching row: the switch is swbtn_Kakao but the row is
      // rlay_kakao, and both are looked up as written.
      id = R.id.swbtn_Kakao;
      SwitchButton swbtnKakao = rootView.findViewById(id);
      if (swbtnKakao == null) {
        break missingId;
      }

      id = R.id.swbtn_LINE;
      SwitchButton swbtnLINE = rootView.findViewById(id);
      if (swbtnLINE == null) {
        break missingId;
      }

      id = R.id.swbtn_LinkedIn;
      SwitchButton swbtnLinkedIn = rootView.findViewById(id);
      if (swbtnLinkedIn == null) {
        break missingId;
      }

      id = R.id.swbtn_outlook;
      SwitchButton swbtnOutlook = rootView.findViewById(id);
      if (swbtnOutlook == null) {
        break missingId;
      }

      id = R.id.swbtn_qq;
      SwitchButton swbtnQq = rootView.findViewById(id);
      if (swbtnQq == null) {
        break missingId;
      }

      id = R.id.swbtn_skype;
      SwitchButton swbtnSkype = rootView.findViewById(id);
      if (swbtnSkype == null) {
        break missingId;
      }

      id = R.id.swbtn_sms;
      SwitchButton swbtnSms = rootView.findViewById(id);
      if (swbtnSms == null) {
        break missingId;
      }

      id = R.id.swbtn_Snapchat;
      SwitchButton swbtnSnapchat = rootView.findViewById(id);
      if (swbtnSnapchat == null) {
        break missingId;
      }

      id = R.id.swbtn_telegram;
      SwitchButton swbtnTelegram = rootView.findViewById(id);
      if (swbtnTelegram == null) {
        break missingId;
      }

      id = R.id.swbtn_twitter;
      SwitchButton swbtnTwitter = rootView.findViewById(id);
      if (swbtnTwitter == null) {
        break missingId;
      }

      id = R.id.swbtn_viber;
      SwitchButton swbtnViber = rootView.findViewById(id);
      if (swbtnViber == null) {
        break missingId;
      }

      id = R.id.swbtn_wechat;
      SwitchButton swbtnWechat = rootView.findViewById(id);
      if (swbtnWechat == null) {
        break missingId;
      }

      id = R.id.swbtn_whatsapp;
      SwitchButton swbtnWhatsapp = rootView.findViewById(id);
      if (swbtnWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_explainMain;
      TextView tvExplainMain = rootView.findViewById(id);
      if (tvExplainMain == null) {
        break missingId;
      }

      id = R.id.tv_run_back;
      TextView tvRunBack = rootView.findViewById(id);
      if (tvRunBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityMessagePushBinding((RelativeLayout) rootView, btnSoftwartAdd,
          binding_layTitle, layoutTop, lyPushchoice, rlayCloseAll, rlayFacebook, rlayGmail,
          rlayInstagram, rlayKakao, rlayLINE, rlayLinkedIn, rlayOutlook, rlaySkype, rlaySnapchat,
          rlayTelegram, rlayTwitter, rlayViber, swbtnCall, swbtnCloseAll, swbtnFacebook,
          swbtnFacebookMessenger, swbtnGmail, swbtnInstagram, swbtnKakao, swbtnLINE, swbtnLinkedIn,
          swbtnOutlook, swbtnQq, swbtnSkype, swbtnSms, swbtnSnapchat, swbtnTelegram, swbtnTwitter,
          swbtnViber, swbtnWechat, swbtnWhatsapp, tvExplainMain, tvRunBack);
    }
    // id holds the id of the lookup that failed, so getResourceName turns it into a readable name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
