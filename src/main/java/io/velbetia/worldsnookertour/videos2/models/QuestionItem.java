/*
 * Gson model of one FAQ entry with heading and question strings; either is null when its key is
 * missing.
 */
package io.velbetia.worldsnookertour.videos2.models;

import com.google.gson.annotations.SerializedName;

public class QuestionItem {

    @SerializedName("question")
    private String question;

    @SerializedName("heading")
    private String heading;

    public String getQuestion() {
        return question;
    }

    public String getHeading() {
        return heading;
    }
}
