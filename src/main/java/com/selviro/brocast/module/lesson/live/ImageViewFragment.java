/*
 * Shows one image from a URL in a zoomable PhotoView, with a loading spinner and a tap-to-retry
 * label. The URL is set with setImageUrl before the view exists, saved in onSaveInstanceState, and
 * read back in onCreateView, which then calls loadImage. loadImage sends the request through
 * ImageLoader with a listener that switches the spinner and retry label, and wires the retry label
 * to repeat the same request. Tapping the photo closes the host activity.
 */
package com.selviro.brocast.module.lesson.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selviro.brocast.R;
import com.selviro.brocast.utils.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ImageViewFragment extends Fragment {
    private PhotoView photoView;                //图片view
    private SpinKitView loadingView;            //loading
    private TextView reloadView;                //加载失败重新加载

    private String imageUrl;                //图片的链接



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_photo_pager, container, false);
        bindViews(view);
        // imageUrl must be set through setImageUrl before the view is created, or comes back from
        // the saved state after a restore.
        if (imageUrl == null && savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("imageUrl");
        }
        loadImage(imageUrl);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", imageUrl);
    }



    /**
     * Looks up the three views in the inflated layout. It must run before loadImage, whose
     * listener and click handler use them.
     */
    private void bindViews(View view) {
        photoView = (PhotoView) view.findViewById(R.id.iv_photo);
        loadingView = (SpinKitView) view.findViewById(R.id.loading_view);
        reloadView = (TextView) view.findViewById(R.id.tv_reload);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    /**
     * 加载图片并且重试
     */
    public void loadImage(final String mImageUrl) {
        // The listener is created once per loadImage call and reused by the retry click, so the
        // first request and every retry update the same views.
        final RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
                // Returning false leaves the failure to Glide's default handling once the retry
                // label is shown.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.GONE);
                photoView.setImageDrawable(resource);
                // Returning true tells Glide the result is handled here, so Glide does not set it
                // on the target; that is why setImageDrawable is called explicitly above.
                return true;
            }
        };
        ImageLoader.displayImageWithOptions(getActivity(), mImageUrl, photoView, listener);
        // Each retry uses mImageUrl, the argument captured here, not the imageUrl field. Each
        // loadImage call replaces the previous retry handler.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                ImageLoader.displayImageWithOptions(getActivity(), mImageUrl, photoView, listener);
            }
        });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
