/*
 * Wraps the component list under the JSON data key; getData returns null when that key is absent.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class ArticleComponents {

    @SerializedName("data")
    private List<ArticleComponent> data;

    public ArticleComponents() {
    }

    public List<ArticleComponent> getData() {
        return data;
    }
}
