/*
 * Holds one question and answer pair read from JSON by Gson; both getters return "" instead of
 * null when a field is absent.
 */
package com.jalvivex.jalvivex.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FAQ {
    @SerializedName("id")
    private Integer id;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    @NonNull
    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    @NonNull
    public String getQuestion() {
        return question == null ? "" : question;
    }
}
