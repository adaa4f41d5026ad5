/*
 * Adapter for the picture list, backed by an in-memory PicInfo list. getView binds each row
 * through a PicViewHolder, tags its buttons with the row position and loads the first image with
 * Universal Image Loader, whose options crop very tall bitmaps. Clicks read the position tag back
 * and call the JokeActionListener; the favorite button also flips its star at once.
 */
package com.ralmelin.eoojoke.content.picture.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.view.ScaleImageView;
import com.ralmelin.eoojoke.content.common.adapter.BaseJokeAdapter;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseJokeAdapter implements View.OnClickListener
{
	private final List<PicInfo> items = new ArrayList<PicInfo>();
	
	/**
	 * Loading and failure both show avatar_normal; images are cached in memory and on disk, and
	 * the crop pre-processor runs before the memory cache.
	 */
	DisplayImageOptions imageOptions = 
		new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.avatar_normal)
		.showImageOnFail(R.drawable.avatar_normal)
		.cacheInMemory(true)
		.preProcessor(new ImageCropProcessor(this))
		.cacheOnDisk(true)
		.considerExifParams(true)
		.build();
			
	public PicAdapter(Context context)
	{
		this.context = context;
	}
	
	// Tag -100 holds the item position, tag -200 the star icon of the fav button
	private void bindTags(PicViewHolder holder, int position)
	{
		// Tags are reset on every bind, not only on inflation, because a recycled row's buttons
		// would otherwise keep the position of the row shown before.
		holder.likeButton.setTag(-100, position);
		holder.commentButton.setTag(-100, position);
		holder.favButton.setTag(-100, position);
		holder.favButton.setTag(-200, holder.favIcon);
		holder.shareButton.setTag(-100, position);
	}
	
	// Bitmaps at least three times as tall as wide are cut to a width x (3 * width) region
	public Bitmap cropTallBitmap(Bitmap bitmap)
	{
		Bitmap result = null;
		if (bitmap == null || bitmap.isRecycled())
		{
			return result;
		}
		
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Integer division: 100x299 gives 2 and is returned unchanged, 100x300 gives 3 and is cut
		// to 100x300, keeping it whole, and 100x500 keeps only its top 100x300.
		if (height/width < 3)
		{
			result = bitmap;
		}
		else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{
			// Above Honeycomb the bitmap is re-encoded as JPEG at quality 100 and only the top
			// region is decoded; an IOException leaves the result null.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
			BitmapRegionDecoder decoder;
			try {
				decoder = BitmapRegionDecoder.newInstance(inputStream, true);
				Rect rect = new Rect();
				rect.set(0, 0, width, width * 3);
				result = decoder.decodeRegion(rect, new android.graphics.BitmapFactory.Options());
				decoder.recycle();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			result = Bitmap.createBitmap(bitmap, 0, 0, width, width * 3);
		}
		
		return result;
	}
	
	public void clear()
	{
		items.clear();
	}
	
	/**
	 * A null list empties the adapter instead of adding nothing; neither this nor clear calls
	 * notifyDataSetChanged.
	 */
	public void addItems(List<PicInfo> photoInfos) 
	{
		if (photoInfos != null)
		{
			items.addAll(photoInfos);
		}
		else
		{
			items.clear();
		}
	}
	
	public PicInfo getPic(int position)
	{
		return items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPic(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicViewHolder holder;
		
		// New rows inflate pic_item, keep their views in a PicViewHolder stored as the view tag
		// and register this adapter on all four buttons; recycled rows reuse that holder.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.pic_item, null);
			holder = new PicViewHolder(this);
			holder.titleView = (TextView)convertView.findViewById(R.id.titleTextView);
			holder.numberView = (TextView)convertView.findViewById(R.id.numberTextView);
			holder.imageView = (ScaleImageView)convertView.findViewById(R.id.imageView1);
			holder.commentCountView = (TextView)convertView.findViewById(R.id.shareCountText);
			holder.favIcon = (ImageView)convertView.findViewById(R.id.star);
			
			holder.likeButton = convertView.findViewById(R.id.likeBtn);
			holder.commentButton = convertView.findViewById(R.id.shareBtnContainer);
			holder.favButton = convertView.findViewById(R.id.favBtnContainer);
			holder.shareButton = convertView.findViewById(R.id.downloadBtn);

			holder.likeButton.setOnClickListener(this);
			holder.commentButton.setOnClickListener(this);
			holder.favButton.setOnClickListener(this);
			holder.shareButton.setOnClickListener(this);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (PicViewHolder)convertView.getTag();
		}
		
		bindTags(holder, position);
		
		PicInfo picInfo = getPic(position);
		// The title shows getImageUrl and the count shows getWidth, the fields toPicInfos fills
		// from content and comment number.
		holder.titleView.setText(picInfo.getImageUrl());
		holder.numberView.setText(String.valueOf(position + 1));
		holder.commentCountView.setText(formatCount(picInfo.getWidth()));
		setFavoriteIcon(holder.favIcon, isFavorite(picInfo.getIndex(), picInfo.getHeight()));
		// The GIF flag is reset first because rows are recycled, then set only when the first
		// image's URL ends in .gif, ignoring case; with no images the URL stays empty.
		holder.imageView.setGif(false);
		String imageUrl = "";
		final List<ImageInfo> imageList = getPic(position).getImages();
		if(imageList!=null&&imageList.size()>0){
			final ImageInfo image = imageList.get(0);
			imageUrl = image.getUrl();
			if (imageUrl != null && imageUrl.toLowerCase().endsWith(".gif"))
			{
				holder.imageView.setGif(true);
			}
		}
		ImageLoader.getInstance().displayImage(imageUrl, holder.imageView, imageOptions);
		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		// The position comes from the tag set in bindTags; view ids pick the action, so
		// shareBtnContainer leads to onComment and downloadBtn to onShare.
		int position = parsePosition(v.getTag(-100));
		switch(v.getId())
		{
		case R.id.likeBtn:
			if (listener != null)
			{
				listener.onLike(getPic(position), position);
			}
			break;
		case R.id.shareBtnContainer:
			if (listener != null)
			{
				listener.onComment(getPic(position), position);
			}
			break;
		case R.id.downloadBtn:
			if (listener != null)
			{
				listener.onShare(getPic(position), position);
			}
			break;
		case R.id.favBtnContainer:
			// The icon is set from the state read before the toggle, so the star changes at once,
			// even when no listener is set.
			boolean fav = isFavorite(getPic(position).getIndex(), getPic(position).getHeight());
			ImageView favView = (ImageView)v.getTag(-200);
			setFavoriteIcon(favView, !fav);
			if (listener != null)
			{
				listener.onFavToggle(getPic(position), position);
			}
			break;
		default:
		}
	}
}
