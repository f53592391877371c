/*
 * Holds the text of a cashback campaign, with missing strings read as "", and provides a helper
 * that turns HTML list markup into bullet lines.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class CashbackCampaign {
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("referrerMsg")
    private String referrerMsg;

    @SerializedName("refereeMsg")
    private String refereeMsg;

    @SerializedName("terms")
    private String terms;

    /**
     * Expects a non-null string. Closing tags are replaced first, so their trailing newline goes
     * too, then opening tags, then list wrappers. For example "<ul><li>A</li>\n<li>B</li></ul>"
     * becomes "&ensp;&middot;&ensp;A<br/>&ensp;&middot;&ensp;B<br/>". Only lowercase tags without
     * attributes match.
     */
    public static String formatHtmlLists(String rawHtml) {
        rawHtml = rawHtml.trim();

        // replace closing list item tags with line breaks
        rawHtml = rawHtml.replaceAll("[<][/]li[>]\n?", "<br/>");

        //replace bullet list indent with html code
        rawHtml = rawHtml.replaceAll("[<]li[>]", "&ensp;&middot;&ensp;");

        //replace ul and ol
        rawHtml = rawHtml.replaceAll("[<][/]?(ul|ol)[>]", "");

        return rawHtml;
    }

    public String getDescription() {
        return this.description == null ? "" : this.description;
    }

    public String getRefereeMsg() {
        return this.refereeMsg == null ? "" : this.refereeMsg;
    }

    public String getReferrerMsg() {
        return this.referrerMsg == null ? "" : this.referrerMsg;
    }

    public String getTerms() {
        return this.terms == null ? "" : this.terms;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    /**
     * Returns the campaign ID, or -1 when absent.
     */
    public int getUID() {
        return this.id == null ? -1 : this.id;
    }
}
