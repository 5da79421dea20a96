/*
 * Defines string names for video back-ends and carries one int provider code, set in the
 * constructor and fixed afterwards as a public final field.
 */
package io.velbetia.worldsnookertour.videos2;

public class VideosService
{
    public static final String NONE = "NONE";
    public static final String STREAM_AMG = "STREAM_AMG";
    public static final String STREAM_AMG_PLAYBACK = "STREAM_AMG_PLAYBACK";
    public static final String STREAMLINE = "STREAMLINE";
    public static final String YOUTUBE = "YOUTUBE";




    public final int provider;

    public VideosService(int provider)
    {
        this.provider = provider;
    }
}
