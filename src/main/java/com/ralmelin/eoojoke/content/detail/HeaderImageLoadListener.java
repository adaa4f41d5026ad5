package com.ralmelin.eoojoke.content.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.c.a.b.a.b;
import com.c.a.b.f.a_2;
import com.ralmelin.eoojoke.R;

class HeaderImageLoadListener implements a_2 {
    final HeaderImageView imageView;

    HeaderImageLoadListener(HeaderImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public void a(String imageUri, View view) {
        imageView.progressBar.setVisibility(View.VISIBLE);
        imageView.gifImage.setImageDrawable(new ColorDrawable(
                imageView.getResources().getColor(R.color.bg_default)));
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        imageView.showImage(imageUri, loadedImage);
    }
    
    @Override
    public void a(String imageUri, View view, b failReason) {
        imageView.progressBar.setVisibility(View.GONE);
        imageView.gifImage.setImageDrawable(new ColorDrawable(
                imageView.getResources().getColor(R.color.bg_default)));
    }

    @Override
    public void b(String imageUri, View view) {
        imageView.progressBar.setVisibility(View.GONE);
    }
}
