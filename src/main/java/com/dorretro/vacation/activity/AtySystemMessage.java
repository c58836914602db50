/*
 * Shows one message's text on its own screen: start puts the text into the intent extras under
 * EXTRA_MESSAGE_TYPE, initView reads it back and sets it on textViewMessage, and the back button
 * closes the screen.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.system.IntentUtils;

/**
 * 消息详情
 */

public class AtySystemMessage extends EventBusActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.textView_message)
  TextView textViewMessage;

  String message = "";
  public static final String EXTRA_MESSAGE_TYPE = "KEY_MESSAGE_TYPE";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_systemmessage);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    ivBack.setVisibility(View.VISIBLE);
    tvTitle.setText("消息详情");
    // getStringExtra returns null when the extra is missing, which overwrites the empty default;
    // setText then shows no text.
    message = getIntent().getStringExtra(EXTRA_MESSAGE_TYPE);
    textViewMessage.setText(message);
  }

  public static void start(Context context, String message) {
    Bundle extras = new Bundle();
    extras.putString(EXTRA_MESSAGE_TYPE, message);
    IntentUtils.startActivityWithBundle(context, AtySystemMessage.class, extras);
  }


  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    // finish closes only this screen and returns to the one that started it.
    finish();
  }
}
