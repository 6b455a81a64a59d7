/*
 * Shows one column as a paged list of mixed items, with an optional row of child-category tabs
 * and, for fragment type 0, a slide banner. Arguments packed by newInstance are read in onCreate
 * and handed to the injected module in initViews. initData then sets up the animated list,
 * load-more and the tabs. loadData records whether it is a refresh and asks the presenter for the
 * first page, plus the slides for type 0. The presenter answers through showList, appendList,
 * showMore, finishLoad and showSliders, and the refreshing flag decides whether showList clears
 * old items and which banner path showSliders takes.
 */
package com.selviro.brocast.module.news.newslist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.banner.BannerHolder;
import com.selviro.brocast.di.component.NewsListComponentImpl;
import com.selviro.brocast.di.module.NewsListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.BannerImageUtils;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.SwipeRefreshLayoutCompat;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

public class NewsListFragment extends BaseFragment<NewsListView> implements AppBarLayout.OnOffsetChangedListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, NewsListDataView {

    private static final String KEY_NEWS_TYPE_KEY = "NewsTypeKey";
    private static final String KEY_FRAGMENT_TYPE = "FragmentType";
    private static final String KEY_NEWS_TYPE_LIST = "NewsTypeList";
    private static final String KEY_COLUMN_TITLE = "column_title";
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutCompat mSwipeRefresh;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Inject
    BaseQuickAdapter adapter;
    private String typeKey;
    private int fragmentType;
    private ArrayList<NewsTypesInfo.ChildrenBean> childrenList = null;
    private List<SliderInfo> sliderList = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    private String columnTitle;
    /**
     * Set by loadData and read later by showList and showSliders, so it reflects the most recent
     * load call rather than the response that is arriving.
     */
    private boolean refreshing;
    /**
     * Bound to the looper of the thread that builds the fragment; message 0 carries an ArrayList
     * of SliderInfo and swaps the banner's slides during a refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The image list is emptied and refilled in place rather than replaced, so the
                    // list object passed to setPages in showSliders stays the one that
                    // notifyDataSetChanged reports on.
                    if (!bannerImages.isEmpty() && bannerImages.size() != 0) {
                        bannerImages.clear();
                    }
                    List<String> slides = BannerImageUtils.getImageUrls((ArrayList<SliderInfo>) msg.obj);
                    bannerImages.addAll(slides);
                    // A click reads the slide it opens from sliderList, so it takes the new slides too.
                    sliderList.clear();
                    sliderList.addAll((ArrayList<SliderInfo>) msg.obj);
                    mConvenientBanner.notifyDataSetChanged();
                    break;
            }
        }
    };
    private View.OnClickListener tabClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the child index set in initData, so it picks the matching entry in
            // childrenList for the id and title.
            final int _tag = (Integer) v.getTag();
            UIHelper.startNewsMainActivity(NewsListFragment.this, childrenList.get(_tag).getId(), childrenList.get(_tag).getTitle(), fragmentType);
        }
    };

    /**
     * 返回新闻列表对象
     *
     * @return
     */
    public static NewsListFragment newInstance(String typeKey, String column_title,
                                               int fragmentType, List<NewsTypesInfo.ChildrenBean> mDatas) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NEWS_TYPE_KEY, typeKey);
        bundle.putString(KEY_COLUMN_TITLE, column_title);
        bundle.putInt(KEY_FRAGMENT_TYPE, fragmentType);
        // The cast throws ClassCastException for any List that is not an ArrayList; a null list
        // passes through.
        bundle.putSerializable(KEY_NEWS_TYPE_LIST, (ArrayList<NewsTypesInfo.ChildrenBean>) mDatas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null strings, type 0 and a null
        // childrenList.
        if (getArguments() != null) {
            typeKey = getArguments().getString(KEY_NEWS_TYPE_KEY);
            columnTitle = getArguments().getString(KEY_COLUMN_TITLE);
            fragmentType = getArguments().getInt(KEY_FRAGMENT_TYPE);
            childrenList = (ArrayList<NewsTypesInfo.ChildrenBean>) getArguments().getSerializable(KEY_NEWS_TYPE_LIST);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume (AppBarLayout keeps it once) and removed with the view.
        mAppbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_list;
    }

    @Override
    protected void initViews() {
        // Builds the component from the fields read in onCreate, so onCreate must run first;
        // injection fills the adapter and, through the base injector, the base fragment's
        // NewsListView.
        NewsListComponentImpl
                .provideChecked()
                .appComponent(getAppComponent())
                .newsListModule(new NewsListModule(this, typeKey, columnTitle, fragmentType))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The injected adapter is wrapped for slide-in and alpha animations, but the raw adapter
        // is still the one the view callbacks update.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(mContext, mRvNewsList, true, new AlphaInAnimationAdapter(slideAdapter));

        // Reaching the end of the list calls start, which fetches the page at the presenter's
        // current offset and answers through appendList, showMore or finishLoad.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.start();
            }
        });

        // Types 1 and -1 hide the toolbar; any other type sizes it with setViewRatio.
        if (1 == fragmentType || -1 == fragmentType) {
            mToolbar.setVisibility(View.GONE);
        } else {
            setViewRatio(mToolbar, true);
        }
        // No type key or no children means no tabs, and the method returns before building any.
        if (TextUtils.isEmpty(typeKey) || (childrenList.isEmpty() || childrenList.size() == 0)) {
            mTabLayout.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        Log.e("childrenBean.size()", childrenList.size() + "");
        if (childrenList.isEmpty() || childrenList.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            return;
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // One custom tab per child, labelled with the child's title and showing its icon loaded as
        // a rounded image with a default icon.
        for (int i = 0; i < childrenList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View customView = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(customView);
            if (tab.getCustomView() != null) {
                // The listener goes on the custom view's parent, tagged with the index, so a tap
                // anywhere on the tab opens that child's column.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(tabClickListener);
            }
            TextView tv = (TextView) customView.findViewById(R.id.tv);
            tv.setText(childrenList.get(i).getTitle());
            ImageView iv = (ImageView) customView.findViewById(R.id.iv);
            ImageLoader.displayRoundedImage(mContext, childrenList.get(i).getIcon(), iv, DefIconFactory.getIconRes(1), 0);
            mTabLayout.addTab(tab);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Stored before the request so that later responses can tell whether this load was a
        // refresh.
        refreshing = isRefresh;
        // An empty string leaves the presenter's cursor as it was.
        mPresenter.loadData(isRefresh, "");
        // Only type 0 asks for slides.
        if (fragmentType == 0) {
            mPresenter.loadSliders();
        }
    }


    @Override
    public void showList(List<MixedItem> data) {
        // A refresh clears the old items before updateItems adds the new page.
        if (this.refreshing) {
            adapter.cleanItems();
        }
        adapter.updateItems(data);
    }

    @Override
    public void appendList(List<MixedItem> data) {
        adapter.loadComplete();
        adapter.addItems(data);
    }

    @Override
    public void finishLoad() {
        adapter.loadAbnormal();
    }

    @Override
    public void showMore () {
        adapter.noMoreData();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes sliderList, so this relies on sliderList and the banner images
        // being built from the same slides in the same order.
        UIHelper.startNewsArticleActivity(getActivity(), sliderList.get(position).getData_id(), columnTitle, "0");
    }

    @Override
    public void showSliders(List<SliderInfo> sliderInfo) {
        // With no slides the toolbar is hidden; otherwise it is shown after the slides are
        // handled.
        if (sliderInfo.isEmpty() || sliderInfo.size() == 0) {
            mToolbar.setVisibility(View.GONE);
        } else {
            // On refresh the slides go through the handler, which refills the existing lists.
            // Otherwise they are appended to sliderList, the image URLs are rebuilt from it, and
            // the banner's pages, indicator and click listener are set with looping off.
            if (refreshing) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = sliderInfo;
                handler.sendMessage(message);
            } else {
                mConvenientBanner.setCanLoop(false);
                sliderList.addAll(sliderInfo);
                bannerImages = BannerImageUtils.getImageUrls(sliderList);
                mConvenientBanner
                        .setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new BannerHolder();
                            }
                        }, bannerImages)
                        //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        .setOnItemClickListener(this);
            }
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Before the views are unbound; a banner update still queued must not reach them after.
        mAppbar.removeOnOffsetChangedListener(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.e("verticalOffset", "" + verticalOffset);
        // Pull-to-refresh is enabled only while the app bar is fully expanded: an offset of 0
        // enables it, and any negative offset, such as -120 while collapsing, disables it.
        mSwipeRefresh.setEnabled(verticalOffset == 0);
    }
}
