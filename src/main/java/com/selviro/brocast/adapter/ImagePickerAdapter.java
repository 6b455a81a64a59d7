/*
 * Backs a grid of picked images that ends with an "add" cell while fewer than maxCount images are
 * chosen. setImages copies the given list and, when there is room, appends an empty ImageItem as
 * the add cell. hasAddButton records this, so getImages can strip the cell and bind can draw it.
 * Each holder stores the index it shows, or -1 for the add cell, and passes it to the
 * OnItemClickListener on tap.
 */
package com.selviro.brocast.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private Context context;
    private List<ImageItem> images;
    private LayoutInflater inflater;

    private int maxCount; //图片最大数量
    private OnItemClickListener itemClickListener;

    /**
     * True exactly when the last element of images is the placeholder that setImages appended.
     */
    private boolean hasAddButton; //是否有添加按钮


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImages(List<ImageItem> images) {
        // The list is copied, so later changes to the caller's list do not alter the grid.
        // getItemCount here still counts only real images: with maxCount 9, three images give four
        // cells, and nine images give nine cells with no add cell.
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (hasAddButton) {
            // Returns a fresh list without the placeholder. The other branch returns the internal
            // list itself, so changes to that list reach the adapter.
            return new ArrayList<>(images.subList(0, images.size() - 1));
        } else {
            return images;
        }
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        // maxCount must be set before setImages runs, because setImages compares the image count
        // with it.
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        bindSelectedPicViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public SelectedPicViewHolder createSelectedPicViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_image, parent, false);
        SelectedPicViewHolder holder = new SelectedPicViewHolder(v);
        return holder;
    }

    public void bindSelectedPicViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                // -1 tells the listener that the add cell was tapped rather than an image.
                this.position = -1;
            } else {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this throws ClassCastException.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
                this.position = position;
            }

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int pic);
        }
    }
