/*
 * Lists the rows of one table (history here, bookmarks in the subclass) and lets the user open or
 * wipe them. init reads the table once into list, which the inline adapter shows. Tapping a row
 * posts a RefreshEvent with its URL and closes the screen, so a subscriber elsewhere loads it.
 * onViewClicked handles back and clear; clearing empties both the table and list, so the adapter
 * and the stored data agree.
 */
package com.quavinia.fastbrowser.Activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavinia.browser.R;
import com.quavinia.fastbrowser.bean.BookMark;
import com.quavinia.fastbrowser.db.GreenDaoManager;
import com.quavinia.fastbrowser.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The history, newest first: a tap opens the page on the home screen. */
public class HistoryActivity extends BaseActivity {

  /**
   * Package-private, so tests in this package can read these views.
   */
  Toolbar toolbar;
  RecyclerView recyclerView;
  AppCompatImageView back;
  AppCompatImageView delete;
  View emptyView;
  private List<BookMark> list;

  @Override
  public int getContentView() {
    return R.layout.activity_history;
  }

  /**
   * Which table the screen shows; BookMarkActivity overrides it, and both init and delete use it.
   */
  protected String getTable() {
    return GreenDaoManager.HISTORY;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    toolbar.setTitle(getTitle());
    // Loaded once, so rows added later show only when the screen is opened again.
    list = GreenDaoManager.list(getTable());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BookMark bookMark = list.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bookMark.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(bookMark.getUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            EventBus.getDefault().post(new RefreshEvent(bookMark.getUrl()));
            finish();
          }
        });
      }

      @Override
      public int getItemCount() {
        return list.size();
      }
    });
    // The empty view shows only when the table had no rows at start.
    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.delete:
        GreenDaoManager.deleteAll(getTable());
        // list is the adapter's own data, so it is cleared before notifyDataSetChanged to bring
        // the count to 0.
        list.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        break;
    }
  }
}
