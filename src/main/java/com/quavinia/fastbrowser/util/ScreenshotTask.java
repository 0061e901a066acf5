/*
 * onPreExecute draws the WebView into a bitmap on the main thread, and doInBackground writes it as
 * a PNG. onPostExecute then shows a toast with the path or a failure message; a null file marks
 * failure.
 */
package com.quavinia.fastbrowser.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves an image of a page as a PNG in the app's external pictures folder, and says where. */
public class ScreenshotTask extends AsyncTask<Void, Void, File> {

  private final Activity activity;
  private final WebView webView;
  private final String title;
  private Bitmap bitmap;

  public ScreenshotTask(Activity activity, WebView webView, String title) {
    this.activity = activity;
    this.webView = webView;
    this.title = title;
  }

  @Override
  protected void onPreExecute() {
    // The WebView must be laid out, since a zero width or height makes createBitmap throw.
    bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    webView.draw(new Canvas(bitmap));
  }

  @Override
  protected File doInBackground(Void... voids) {
    // A null title becomes "null"; slashes are replaced so the title cannot add folders, and the
    // time keeps names apart.
    String name = String.valueOf(title).replace('/', '_') + "_" + System.currentTimeMillis() + ".png";
    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      return file;
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(File file) {
    ToastUtil.showToast(file != null ? "截图已保存到" + file.getPath() : "截图保存失败！");
  }
}
