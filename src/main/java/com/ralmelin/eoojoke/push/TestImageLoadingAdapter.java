/*
 * Counterpart of the image listener base for TestJokePushReceiver. Start and success are ignored
 * here, while failure and cancellation call onLoadingComplete with a null bitmap, so the subclass
 * override still produces its notification.
 */
package com.ralmelin.eoojoke.push;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class TestImageLoadingAdapter implements ImageLoadingListener {
    final TestJokePushReceiver receiver;
    TestImageLoadingAdapter(TestJokePushReceiver receiver) {
		this.receiver = receiver;
	}

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
    	
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
    	
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
       // A null bitmap means the test notification is built without a large icon.
       onLoadingComplete(imageUri, view, null);
    }
    
    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
       onLoadingComplete(imageUri, view, null);
    }

}
