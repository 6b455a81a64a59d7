/*
 * Pages through lesson slides as zoomable PhotoViews, each with a loading spinner and a reload
 * text shown when a load fails. instantiateItem inflates a page, starts the load with a Glide
 * RequestListener that switches the spinner and reload views, and adds the page to the container;
 * destroyItem removes it again. Taps on the photo go to the OnTapListener set through
 * setTapListener.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.utils.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoSetAdapter extends PagerAdapter {

    private Context context;
    private OnTapListener tapListener;
    private List<LessonLivewInfo.LessonPptBean> pptList;


    public PhotoSetAdapter(Context context, List<LessonLivewInfo.LessonPptBean> lessonPptList) {
        this.context = context;
        this.pptList=lessonPptList;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, so instantiateItem is never called. The list is held by
        // reference, so changes to it need notifyDataSetChanged.
        return pptList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_photo_pager,null,false);
        final PhotoView photoView = (PhotoView) v.findViewById(R.id.iv_photo);
        final SpinKitView loadingView = (SpinKitView) v.findViewById(R.id.loading_view);
        final TextView reloadView= (TextView) v.findViewById(R.id.tv_reload);
        final RequestListener listener=new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.GONE);
                photoView.setImageDrawable(resource);
                // Returning true tells Glide the resource has been handled, so the target does not
                // set it; the drawable is set on the PhotoView here instead.
                return true;
            }
        };
        // position is always below getCount, so position % size is the position itself.
        ImageLoader.displayImageWithOptions(context,pptList.get(position%pptList.size()).getUrl(),photoView,listener);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // tapListener is read at tap time, so a listener set after pages exist still
                // receives taps.
                if (tapListener!=null)tapListener.onTap();
            }
        });
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same listener is reused, so a second failure shows the reload text again.
                reloadView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                ImageLoader.displayImageWithOptions(context,pptList.get(position%pptList.size()).getUrl(),photoView,listener);
            }
        });
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface OnTapListener{
        void onTap();
    }



}
