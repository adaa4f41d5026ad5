package com.ralmelin.eoojoke.push;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b;
import com.c.a.b.f.a_2;

/**
 * Mirrors ImageLoadingAdapter for the test receiver: the two other callbacks forward to the bitmap
 * callback with null.
 */
class TestImageLoadingAdapter implements a_2 {
    final TestJokePushReceiver receiver;
    TestImageLoadingAdapter(TestJokePushReceiver receiver) {
		this.receiver = receiver;
	}

    @Override
    public void a(String imageUri, View view)
    {
    	
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage)
    {
    	
    }
    
    @Override
    public void a(String imageUri, View view, b failReason)
    {
       a(imageUri, view, (Bitmap)null);
    }
    
    @Override
    public void b(String imageUri, View view)
    {
       a(imageUri, view, (Bitmap)null);
    }

}
