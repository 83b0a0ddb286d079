/*
 * Builds the app's storage paths under the external storage root, creates the app and cache
 * folders when the class is first loaded, and holds shared Universal Image Loader display options
 * for general pictures, avatars, small avatars and circle logos. The paths are static strings
 * computed once, so they reflect the external storage directory as it was at class-load time.
 */
package com.alvivia.battlenet.base;

import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.AvatarDisplayer;

import java.io.File;

/**
 * Keeps app related configurations
 */
public class AppConfig {
    /**
     * Field initializers run in source order before the static block below, so appDir and cacheDir
     * are already set when the folders are created.
     */
    public static String appDir = getExternalDirPath() + File.separator + "battlenet";
    public static String tempPhoto1Path = appDir + File.separator + "temp_1.jpg";
    public static String tempPhoto2Path = appDir + File.separator + "temp_2.jpg";
    public static String cacheDir = appDir + File.separator + "cache";

    static {
        // mkdirs also creates any missing parent folders, and the isDirectory check keeps it from
        // running when the folder is already there.
        if (!new File(appDir).isDirectory()) {
            new File(appDir).mkdirs();
        }
        if (!new File(cacheDir).isDirectory()) {
            new File(cacheDir).mkdirs();
        }
    }

    public static File getExternalDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getExternalDirPath() {
        return getExternalDir().getAbsolutePath();
    }

    //Images
    public static final DisplayImageOptions loadingOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_pic) // resource or drawable
            .showImageForEmptyUri(R.drawable.default_icon) // resource or drawable
            .showImageOnFail(R.drawable.default_icon) // resource or drawable
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Caches and scales like the general options, but has no image for an empty URI and uses
     * AvatarDisplayer to draw the final bitmap; RGB_565 stores two bytes per pixel, half of
     * ARGB_8888.
     */
    public static final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_pic_mini) // resource or drawable
            .showImageOnFail(R.drawable.default_user_avator) // resource or drawable
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .displayer(new AvatarDisplayer())
            .build();
    /**
     * Identical to avatarOptions except that the default displayer is used instead of
     * AvatarDisplayer.
     */
    public static final DisplayImageOptions miniAvatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_pic_mini) // resource or drawable
            .showImageOnFail(R.drawable.default_user_avator) // resource or drawable
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build();
    public static DisplayImageOptions circleLogoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.loading_pic_mini) // resource or drawable
            .showImageOnFail(R.drawable.default_circle_logo) // resource or drawable
            .cacheInMemory(true).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    public static boolean enabled = false;
}
