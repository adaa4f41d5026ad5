/*
 * Holds application-wide setup and lookups: the one-time ImageLoader configuration, on which the
 * share listeners' image loads and disk-cache lookups depend, and the app's display label.
 */
package com.ralmelin.eoojoke.settings;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.common.util.ScreenUtils;

public class AppHelper {

    /**
     * Must run before any image load or share goes through ImageLoader. EooJokeApp calls it once at
     * start-up, after ScreenUtils is initialised.
     */
    public static void initImageLoader(Context context) {
        // Default options show a gray placeholder while loading and on failure, and cache images
        // in memory and on disk. The disk cache is what lets the share listeners find a file path
        // after a load.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.color.darker_gray).showImageOnFail(R.color.darker_gray).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        // The disk cache is capped at 1024 * 1024 * 1024 = 1,073,741,824 bytes and at 1000 files,
        // and loads are taken from the queue in FIFO order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY).threadPoolSize(100).memoryCacheExtraOptions(ScreenUtils.screenWidth, ScreenUtils.screenHeight).tasksProcessingOrder(QueueProcessingType.FIFO).diskCacheSize(1024 * 1024 * 1024).defaultDisplayImageOptions(options).diskCacheFileCount(1000).denyCacheImageMultipleSizesInMemory().build();
        ImageLoader.getInstance().init(config);
    }

    public static String getAppName(Context context) {
        return (String) context.getApplicationInfo().loadLabel(context.getPackageManager());
    }


}
