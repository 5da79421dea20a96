package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

/**
 * The memberships of GET v2/memberships, one per entitlement level that can lock a video.
 */
public class Videos2MembershipsData {

    @SerializedName("member")
    private Videos2Membership member;

    @SerializedName("freemium")
    private Videos2Membership freemium;

    @SerializedName("subscriber")
    private Videos2Membership subscriber;

    public Videos2Membership getMember() {
        return member;
    }

    public Videos2Membership getFreemium() {
        return freemium;
    }

    public Videos2Membership getSubscriber() {
        return subscriber;
    }
}
