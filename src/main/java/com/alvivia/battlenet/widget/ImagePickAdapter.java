/*
 * Supplies the cells of an ImagePickView: the count and items come from that view's imageResources
 * list, and each cell also carries the entry at the same index of its tags list.
 */
package com.alvivia.battlenet.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvivia.badminton.R;

class ImagePickAdapter extends BaseAdapter {
    final ImagePickView pickView;

    ImagePickAdapter(ImagePickView pickView) {
        this.pickView = pickView;
    }

    public Integer getImageResource(int index) {
        return pickView.imageResources.get(index);
    }

    @Override
    public int getCount() {
        return pickView.imageResources.size();
    }

    @Override
    public Object getItem(int position) {
        return getImageResource(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new image view is built on every call and convertView is ignored, so no cell is
        // reused; each cell is sized from the dp_50 and dp_70 dimensions, and CENTER_INSIDE only
        // shrinks the image to fit.
        RoundNetworkImageView imageView = new RoundNetworkImageView(
                pickView.getContext());
        int width = pickView.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.dp_50);
        int height = pickView.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.dp_70);

        imageView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(getImageResource(position));
        // Indexes tags by the same position, so tags needs at least as many entries as
        // imageResources.
        imageView.setTag(pickView.tags.get(position));
        return imageView;
    }
}
