/*
 * Gson model for the content of a hero entry: header, title, body, button, link and background
 * image fields, each mapped from its JSON key. Most fields are plain strings with getters and
 * setters. The widget data is kept as a raw Gson element and converted to an org.json object on
 * each read.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Videos2HeroContent{

	@Expose
	@SerializedName("style")
	private String style;

	@SerializedName("widgetData")
	private JsonElement widgetDataObject;

	@Expose
	@SerializedName("body")
	private String body;

	@Expose
	@SerializedName("header")
	private String header;

	@Expose
	@SerializedName("backgroundImageKey")
	private String backgroundImageKey;

	@Expose
	@SerializedName("subtitle")
	private String subtitle;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("destinationLinkText")
	private String destinationLinkText;

	@Expose
	@SerializedName("buttonType")
	private String buttonType;

	@Expose
	@SerializedName("heroMode")
	private String heroMode;

	@Expose
	@SerializedName("heroDescription")
	private String heroDescription;

	@Expose
	@SerializedName("subheader")
	private String subheader;

	@Expose
	@SerializedName("backgroundImageID")
	private String backgroundImageID;

	@Expose
	@SerializedName("secondaryContentType")
	private String secondaryContentType;

	@Expose
	@SerializedName("destinationUrl")
	private String destinationUrl;



	public String getHeroDescription() {
		return heroDescription;
	}

	public void setHeroDescription(String heroDescription) {
		this.heroDescription = heroDescription;
	}

	public String getButtonType() {
		return buttonType;
	}

	public void setButtonType(String buttonType) {
		this.buttonType = buttonType;
	}

	public String getHeroMode() {
		return heroMode;
	}

	public void setHeroMode(String heroMode) {
		this.heroMode = heroMode;
	}

	/**
	 * Converts the Gson element to text and parses that text into a new JSONObject on every call,
	 * so callers get a fresh object each time and changes to it do not reach this model. A null
	 * element returns null. An element that is not a JSON object, such as an array, fails to
	 * parse; the stack trace is printed and the method returns null.
	 */
	public JSONObject getWidgetDataObject() {

		try {
			if (widgetDataObject != null) {
				JSONObject jsonObject = new JSONObject(widgetDataObject.toString());
				return jsonObject;
			} else {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getBackgroundImageID() {
		return backgroundImageID;
	}

	public void setBackgroundImageID(String backgroundImageID) {
		this.backgroundImageID = backgroundImageID;
	}

	/**
	 * Declared to return Object although the field is a String, so callers must cast to use it as
	 * text.
	 */
	public Object getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getDestinationUrl() {
		return destinationUrl;
	}

	public void setDestinationUrl(String destinationUrl) {
		this.destinationUrl = destinationUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDestinationLinkText() {
		return destinationLinkText;
	}

	public void setDestinationLinkText(String destinationLinkText) {
		this.destinationLinkText = destinationLinkText;
	}

	public String getBackgroundImageKey() {
		return backgroundImageKey;
	}

	public void setBackgroundImageKey(String backgroundImageKey) {
		this.backgroundImageKey = backgroundImageKey;
	}

	public String getSecondaryContentType() {
		return secondaryContentType;
	}

	public void setSecondaryContentType(String secondaryContentType) {
		this.secondaryContentType = secondaryContentType;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getSubheader() {
		return subheader;
	}

	public void setSubheader(String subheader) {
		this.subheader = subheader;
	}
}
