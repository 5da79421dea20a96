/*
 * Gson model for a hero entry that pairs a type string with its content block, read from the
 * "heroType" and "content" keys.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Videos2Hero implements Serializable {

	@Expose
	@SerializedName("heroType")
	private String heroType;

	@Expose
	@SerializedName("content")
	private Videos2HeroContent content;

	public String getHeroType() {
		return heroType;
	}

	public void setHeroType(String heroType) {
		this.heroType = heroType;
	}

	public Videos2HeroContent getContent() {
		return content;
	}

	public void setContent(Videos2HeroContent content) {
		this.content = content;
	}
}
