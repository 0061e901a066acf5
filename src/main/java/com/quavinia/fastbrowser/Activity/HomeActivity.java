/*
 * Hosts a three-page home pager: a search page with its own fragment stack, plus two browser pages
 * whose start URLs come from a remote list saved in preferences. Toolbar and menu taps go through
 * onViewClicked, which first works out which WebView is active and records that choice in shared
 * fields; the bottom-menu callbacks then act on that WebView. Searches are posted as RefreshEvent
 * through EventBus, and this activity receives them and shows the result on the first page. The
 * activity also relays raw touch events to registered fragment listeners and requests storage
 * permission at start.
 */
package com.quavinia.fastbrowser.Activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.quavinia.browser.R;
import com.quavinia.fastbrowser.BottomInterface;
import com.quavinia.fastbrowser.FastApp;
import com.quavinia.fastbrowser.Fragment.BottomDialogFragment;
import com.quavinia.fastbrowser.Fragment.BrowserFragment;
import com.quavinia.fastbrowser.Fragment.FirstFragment;
import com.quavinia.fastbrowser.Fragment.HomeBrowserFragment;
import com.quavinia.fastbrowser.View.MyViewPager;
import com.quavinia.fastbrowser.adapter.HomePagerAdapter;
import com.quavinia.fastbrowser.bean.BookMark;
import com.quavinia.fastbrowser.bean.NetBean;
import com.quavinia.fastbrowser.config.TTAdManagerHolder;
import com.quavinia.fastbrowser.db.GreenDaoManager;
import com.quavinia.fastbrowser.event.RefreshEvent;
import com.quavinia.fastbrowser.event.SettingChangeEvent;
import com.quavinia.fastbrowser.util.AppUtils;
import com.quavinia.fastbrowser.util.SPUtils;
import com.quavinia.fastbrowser.util.ScreenshotTask;
import com.quavinia.fastbrowser.util.ToastUtil;
import com.quavinia.fastbrowser.viewpagerindicator.CirclePageIndicator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeActivity extends BaseActivity implements TextView.OnEditorActionListener {


    /**
     * These view fields are dereferenced in init and onViewClicked, so they must be assigned
     * before init runs.
     */
    AppCompatAutoCompleteTextView tvSearch;
    RelativeLayout rlInputSearch;
    MyViewPager homePager;
    CirclePageIndicator homeIndicator;
    AppCompatImageButton ibnGoBack;
    AppCompatImageButton ibnForward;
    AppCompatImageButton ibnHome;
    AppCompatImageButton ibnBookMark;
    AppCompatImageButton ibnMenu;
    AppCompatImageButton ibRefresh;
    AppCompatImageButton ibBookMark;
    LinearLayout bottomView;
    RelativeLayout topView;
    /**
     * Static and replaced whenever a cached or network response parses; it stays null until one
     * does.
     */
    public static List<NetBean.SearchsBean> searchs;
    private HomePagerAdapter pagerAdapter;
    /**
     * Recomputed at the start of each onViewClicked; the bottom-menu callbacks read whatever the
     * last click left here.
     */
    private boolean isHome;
    private boolean isHomeBrowser;

    /**
     * Null while the search page itself is showing; otherwise it is the WebView of the fragment
     * that was active at the last click.
     */
    private WebView mWebView;
    private AppCompatEditText etTitle;
    private AppCompatEditText etUrl;

    /**
     * List order matches pager positions: index 0 is the search page, 1 and 2 are the browser
     * pages.
     */
    private List<SupportFragment> fragmentList = new ArrayList<>();
    private BookMark bookMark;
    private FirstFragment firstFragment;
    private Context mContext;
    private BrowserFragment browserFragment;
    private BrowserFragment secondFragment;
    private BrowserFragment thirdFragment;
    private HomeBrowserFragment homeBrowserFragment;
    private FirstFragment currentFirstFragment;
    private NetBean netBean;
    /**
     * Duration in milliseconds of the scroll-to-top animation in goTop.
     */
    private int mediumAnimTime = 500;
    private int scrollPosition;


    @Override
    public int getContentView() {
        return R.layout.activity_home;
    }

    @Subscribe
    @Override
    public void init(Bundle savedInstanceState) {

        // Needed for onRefresh and onSettingChanged; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 得到application全局的Context
        mContext = FastApp.getInstance();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        ImmersionBar.with(this).titleBar(topView).init();

        //重新获取第二页和第三页的url
        String secondUrl = SPUtils.getString("second_pager_url", "https://yz.m.sm.cn/?from=wm221230");
        String thirdUrl = SPUtils.getString("third_pager_url", "https://yz.m.sm.cn/?from=wm221230");
        // The request is asynchronous, so the pages built below use URLs saved by an earlier
        // response, or the defaults; newly fetched URLs only take effect the next time init runs.
        initNetData();
        firstFragment = FirstFragment.newInstance();
        secondFragment = BrowserFragment.newInstance(secondUrl, "search");
        thirdFragment = BrowserFragment.newInstance(thirdUrl, "search");
        fragmentList.add(firstFragment);
        fragmentList.add(secondFragment);
        fragmentList.add(thirdFragment);
        // The indicator is attached after the adapter is set, so it can read the page count.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragmentList);
        homePager.setAdapter(pagerAdapter);
        homePager.setScanScroll(true);
        homeIndicator.setViewPager(homePager);
        tvSearch.setOnEditorActionListener(this);
        // Starts the storage-permission request at launch; the result arrives in
        // permissionListener.
        checkPermission();
        tvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Fetches the search list and saves its first two URLs as the start pages for browser pages 1
     * and 2. Cached and fresh responses are parsed the same way.
     */
    private void initNetData() {

        RequestParams params=new RequestParams("http://search-api.example:9080/search/getList.do?aid=110");
        //设置缓存有效期
        params.setCacheMaxAge(24*3*60*60*1000);
        x.http().get(params, new Callback.CacheCallback<String>() {
            Gson gson = new Gson();

            @Override
            public boolean onCache(String result) {
                // Returning false below tells xUtils not to treat the cached copy as final, so the
                // network request still runs and onSuccess may overwrite the same keys.
                if(result!=null){
                    netBean = gson.fromJson(result, NetBean.class);
                    searchs=netBean.getSearchs();
                    // With fewer than two entries the saved URLs stay unchanged; for example, a
                    // one-entry list leaves both keys as they were.
                    if(searchs==null||searchs.size()<2)return false;
                    // Entry 0 feeds the second pager page and entry 1 the third; any later entries
                    // are only kept in the static searchs list.
                    SPUtils.put("second_pager_url",searchs.get(0).getUrl() );
                    SPUtils.put("third_pager_url",searchs.get(1).getUrl() );


                }

                return false;
            }

            @Override
            public void onSuccess(String result) {
                if(result!=null){
                    netBean = gson.fromJson(result, NetBean.class);
                    searchs=netBean.getSearchs();
                    if(searchs==null||searchs.size()<2)return;
                    SPUtils.put("second_pager_url",searchs.get(0).getUrl() );
                    SPUtils.put("third_pager_url",searchs.get(1).getUrl() );

                    Log.e("result===",result);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("onError",String.valueOf(ex.getMessage()));

            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("onCancelled",cex.getMessage());
            }
            @Override
            public void onFinished() {
                Log.e("onFinished","onFinished");
            }
        } );

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //处理事件
            String url=AppUtils.getStringUrl(tvSearch.getText().toString());
            EventBus.getDefault().post(new RefreshEvent(url));
        }

        return false;
    }


    @Override
    public void onBackPressedSupport() {
        //对于回退键的处理
        int currentItem = homePager.getCurrentItem();
        SupportFragment supportFragment = fragmentList.get(currentItem);
        if(supportFragment!=null){
          supportFragment.onBackPressedSupport();
        }
        super.onBackPressedSupport();
    }

    /**
     * Works out the active page before acting. For example, on pager item 1 the fragment is
     * secondFragment, so isHome and isHomeBrowser are both false and mWebView comes from that
     * BrowserFragment. On item 0, the page only counts as a browser when a HomeBrowserFragment is
     * on top and visible; otherwise isHome stays true and mWebView is null. The switch then sends
     * the click to the matching fragment.
     */
    public void onViewClicked(View view) {
        int currentItem = homePager.getCurrentItem();
        SupportFragment fragment = fragmentList.get(currentItem);

        if (fragment instanceof FirstFragment) {
            currentFirstFragment = (FirstFragment) fragment;
            SupportFragment topFragment = (SupportFragment) currentFirstFragment.getTopFragment();
            isHome=true;
            if(topFragment instanceof HomeBrowserFragment){
                if(topFragment.getUserVisibleHint()){
                    isHome=false;
                    isHomeBrowser=true;
                    homeBrowserFragment = (HomeBrowserFragment) topFragment;
                }else {
                    isHome=true;
                    isHomeBrowser=false;
                }

            }
        } else if (fragment instanceof BrowserFragment) {
            isHome=false;
            isHomeBrowser=false;
            browserFragment = (BrowserFragment) fragment;
        }
        if(isHome){
            mWebView=null;
        }else if(isHomeBrowser){
            mWebView=homeBrowserFragment.getmWebView();
        }else{
            mWebView=browserFragment.getmWebView();
        }

        switch (view.getId()) {
            case R.id.ibn_go_back:
                if(!isHome){
                    if(isHomeBrowser){
                        homeBrowserFragment.goBack();
                    }else {
                        browserFragment.goBack();
                    }
                }
                break;
            case R.id.ibn_forward:
                if(!isHome){
                    if(isHomeBrowser){
                        homeBrowserFragment.goForward();
                    }else {
                        browserFragment.goForward();
                    }
                }
                break;
            // Jumps to the search page and pops its top fragment, so a loaded HomeBrowserFragment
            // is removed from its stack.
            case R.id.ibn_home:
                homePager.setCurrentItem(0);
                //搜索模块弹出栈顶fragment
                firstFragment.pop();
                break;
            case R.id.ibn_book_mark:
                if(!isHome){
                    addBookMark();
                }else{
                    ToastUtil.showToast("当前页面不能添加到书签！");
                }
                break;
            // The "bottom_type" argument tells the dialog whether it was opened over the search
            // page ("home") or over a web page ("browser"); its actions come back through
            // bottomInterface.
            case R.id.ibn_menu:
                FragmentManager fm = getSupportFragmentManager();
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
                Bundle bundle = new Bundle();
                if (isHome) {
                    bundle.putString("bottom_type", "home");
                } else {
                    bundle.putString("bottom_type", "browser");
                }

                bottomDialogFragment.setBottomInterface(bottomInterface);
                bottomDialogFragment.setArguments(bundle);

                bottomDialogFragment.show(fm, "fragment_bottom_dialog");
                break;
            case R.id.ib_refresh:
                // Refreshing a web page reloads it by passing the WebView's current URL back to
                // its fragment; on the search page the first fragment is asked to update instead.
                if (!isHome) {
                    if(isHomeBrowser){
                        homeBrowserFragment.updateUrl(mWebView.getUrl());
                    }else {
                        browserFragment.updateUrl(mWebView.getUrl());
                    }
                } else {
                    currentFirstFragment.update();
                }
                break;
            case R.id.ib_book_mark:
                if (!isHome) {
                    addBookMark();
                }else{
                    ToastUtil.showToast("当前页面不能添加到书签！");
                }
                break;
        }

    }

    /**
     * Every callback uses mWebView as set by the onViewClicked call that opened the menu, so it
     * always acts on the page that was active at that tap.
     */
    private BottomInterface bottomInterface = new BottomInterface() {
        @Override
        public void history() {
            startActivity(new Intent(HomeActivity.this, HistoryActivity.class));
        }

        @Override
        public void bookMark() {
            startActivity(new Intent(HomeActivity.this, BookMarkActivity.class));
        }

        @Override
        public void setting() {
            startActivity(new Intent(HomeActivity.this, SettingActivity.class));
        }

        @Override
        public void screenshot() {
            new ScreenshotTask(HomeActivity.this, mWebView, mWebView.getTitle()).execute();
        }

        @Override
        public void add() {
            if (!isHome) {
                addBookMark();
            } else {
                ToastUtil.showToast("当前页面不能添加到书签！");
            }
        }

        @Override
        public void goTop() {
            // Animates the WebView's scrollY property from its current offset down to 0 over
            // mediumAnimTime; for example, from 1200 px to the top in 500 ms.
            ObjectAnimator anim = ObjectAnimator.ofInt(mWebView, "scrollY", mWebView.getScrollY(), 0);
            anim.setDuration(mediumAnimTime);
            anim.start();
        }

        @Override
        public void share() {
            sharePage(mWebView.getTitle(), mWebView.getUrl());
        }

        @Override
        public void refresh() {
            mWebView.reload();
        }

        @Override
        public void exit() {
            finish();
        }
    };


    /**
     * Sends title and URL as one plain-text message, separated by a newline, to any app that
     * handles ACTION_SEND.
     */
    public void sharePage(String title, String addr) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + addr);
        startActivity(intent);
    }

    /**
     * Shows a dialog pre-filled with the current page's title and URL. The edit fields are looked
     * up from the dialog's custom view and stored in fields, so addMark reads the user's edited
     * text when confirm is pressed.
     */
    public void addBookMark() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .iconRes(R.drawable.menu_bookmark)
                .limitIconToDefaultSize()
                .title("书签")
                .customView(R.layout.dialog_book_mark, false)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        addMark();
                    }
                })
                .build();

        dialog.show();

        etTitle = dialog.getCustomView().findViewById(R.id.et_title);
        etUrl = dialog.getCustomView().findViewById(R.id.et_url);

        etTitle.setText(mWebView.getTitle());
        etUrl.setText(mWebView.getUrl());

    }

    /**
     * Each confirm inserts a new bookmark stamped with the current time in milliseconds; existing
     * entries with the same URL are not checked here.
     */
    private void addMark() {
        bookMark = new BookMark();
        bookMark.setName(etTitle.getText().toString());
        bookMark.setUrl(etUrl.getText().toString());
        bookMark.setTime(System.currentTimeMillis());
        GreenDaoManager.insertBookMark(bookMark);
        Toast.makeText(this, "添加成功", Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent refreshEvent) {
        LogUtil.e("home----refresh");
        homePager.setCurrentItem(0);

        HomeBrowserFragment fragment = findFragment(HomeBrowserFragment.class);
        if (fragment == null) {
            HomeBrowserFragment homeBrowserFragment = HomeBrowserFragment.newInstance(refreshEvent.getUrl());
            firstFragment.extraTransaction().setTag("主页BrowserFragment").loadRootFragment(R.id.main_container, homeBrowserFragment);
        } else {
            fragment.updateUrl(refreshEvent.getUrl());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingChangeEvent settingChangeEvent) {
        pagerAdapter.notifyDataSetChanged();
    }


    /**
     * Lets fragments see touch events that reach this activity.
     */
    public interface FragmentTouchListener {
        public boolean onTouch(MotionEvent ev);
    }

    private ArrayList<FragmentTouchListener> onTouchListeners = new ArrayList<FragmentTouchListener>(10);

    public void registerMyOnTouchListener(FragmentTouchListener onTouchListener) {
        onTouchListeners.add(onTouchListener);
    }

    public void unregisterMyOnTouchListener(FragmentTouchListener onTouchListener) {
        onTouchListeners.remove(onTouchListener);
    }

    /**
     * Every registered listener sees each event before normal dispatch. Their return values are
     * ignored, so a listener cannot consume an event, and null entries are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (FragmentTouchListener l : onTouchListeners) {
            if (l != null) {
                l.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 204 identifies the return from the system settings screen in onActivityResult; 301
     * identifies the runtime storage-permission request.
     */
    public static final int REQUEST_CODE_PERMISSION = 204;
    public static final int PERMISSION_REQUEST_CODE_ALL = 301;
    private boolean hasPermission;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only the request made by checkPermission sets hasPermission; other request codes are
            // ignored.
            if (requestCode == PERMISSION_REQUEST_CODE_ALL) {
                hasPermission = true;
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。

            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(HomeActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(HomeActivity.this, REQUEST_CODE_PERMISSION)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            }
        }
    };

    /**
     * Asks for the storage permission group. If the system says an explanation is needed, the
     * rationale dialog is shown first and lets the request continue or cancel.
     */
    private void checkPermission() {
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE_ALL)
                .callback(permissionListener)
                .permission(Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(HomeActivity.this, rationale).show();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the settings screen re-runs the permission request, so a grant made
        // there is picked up; other request codes get no handling here.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            checkPermission();
        }
    }

}
