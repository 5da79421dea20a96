/*
 * Top-level Gson model of a page: an optional hero object and the list of WidgetContent rows in
 * JSON order. Both start null and stay null when their keys are absent, so callers check before
 * use.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.worldsnookertour.videos2.commons.WidgetContent;

import java.io.Serializable;
import java.util.List;

public class Videos2Content implements Serializable {

    @SerializedName("hero")
    private Videos2Hero hero = null;

    @SerializedName("content")
    @Expose
    private List<WidgetContent> content = null;

    public Videos2Hero getHero() {
        return hero;
    }

    public void setHero(Videos2Hero value) {
        this.hero = value;
    }

    public List<WidgetContent> getContent() {
        return content;
    }

    public void setContent(List<WidgetContent> content) {
        this.content = content;
    }

}
