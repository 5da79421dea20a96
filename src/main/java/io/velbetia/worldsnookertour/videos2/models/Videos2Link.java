package io.velbetia.worldsnookertour.videos2.models;

/**
 * A titled web link, such as a promo row's button.
 */
public class Videos2Link {

    private String title;
    private String url;

    public Videos2Link(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
