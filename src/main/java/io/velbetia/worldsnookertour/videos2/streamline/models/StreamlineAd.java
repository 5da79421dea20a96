package io.velbetia.worldsnookertour.videos2.streamline.models;

/**
 * One advert slot of GET v2/adverts/slots, kept as-is in the Streamline preferences.
 */
public class StreamlineAd {
}
