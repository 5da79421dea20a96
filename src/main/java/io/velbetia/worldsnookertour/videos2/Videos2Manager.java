/*
 * Keeps one shared manager and one VideosProvider for the whole process, both created lazily on
 * first request. The provider is a StreamlineVideosProvider built from the context passed to the
 * first getInstance call, and the context arguments of later calls are ignored.
 */
package io.velbetia.worldsnookertour.videos2;

import android.content.Context;

import io.velbetia.worldsnookertour.videos2.streamline.StreamlineVideosProvider;

public class Videos2Manager
{
    private static final String TAG = "VideosManager";

    private static Videos2Manager mInstance = null;
    private static Context mContext;

    /**
     * Static, so every caller of getVideosProvider gets the same provider object.
     */
    private static VideosProvider mProvider;

    public static final String ENTITLEMENT_FREE = "free";
    public static final String ENTITLEMENT_MEMBER = "member";
    public static final String ENTITLEMENT_FREEMIUM = "freemium";
    public static final String ENTITLEMENT_SUBSCRIBER = "subscriber";
    public static final String ENTITLEMENT_PAID = "paid";


    public static synchronized Videos2Manager getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new Videos2Manager();
            // Only the first caller's context is stored, and it is the one the provider is built
            // with.
            mContext = context;
        }

        return mInstance;
    }

    public VideosProvider getVideosProvider()
    {
        if (mProvider == null)
        {
            mProvider = new StreamlineVideosProvider(mContext);
        }

        return mProvider;
    }

}
