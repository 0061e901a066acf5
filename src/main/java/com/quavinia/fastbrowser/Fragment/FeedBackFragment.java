/*
 * A feedback form built in code: the trimmed text is handed to any app that accepts a plain-text
 * send intent, and an empty entry only shows a toast.
 */
package com.quavinia.fastbrowser.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavinia.fastbrowser.util.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

public class FeedBackFragment extends SupportFragment {

  public static FeedBackFragment newInstance() {
    return new FeedBackFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(Color.WHITE);
    // White and clickable, so it covers and blocks what lies beneath.
    layout.setClickable(true);
    final EditText text = new EditText(getContext());
    text.setHint("请输入您的意见或建议");
    Button send = new Button(getContext());
    send.setText("发送");
    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Trimmed, so input of only spaces counts as empty.
        String feedback = text.getText().toString().trim();
        if (feedback.isEmpty()) {
          ToastUtil.showToast("反馈内容不能为空！");
          return;
        }
        // The receiving app is not fixed here; the system resolves it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        startActivity(intent);
      }
    });
    layout.addView(text);
    layout.addView(send);
    return layout;
  }
}
