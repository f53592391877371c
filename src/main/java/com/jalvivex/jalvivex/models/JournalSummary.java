package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JournalSummary is a data model class used to deserialize JSON of journal boards.
 */
public class JournalSummary {
    @SerializedName("id")
    private Integer id;
    @SerializedName("isNew")
    private Boolean isNew;
    @SerializedName("website")
    private String website;
    @SerializedName("lead")
    private JournalLead lead;
    @SerializedName("info")
    private JournalInfo info;
    @SerializedName("boards")
    private Map<String, JournalBoard> boards;
    @SerializedName("user")
    private User user;

    /**
     * @param uid    is the ID of board we are looking for.
     * @return       The board with the specified UID. Returns null if not found.
     */
    public JournalBoard findBoardById(int uid) {
        // Linear scan over the values; map keys are board type IDs, not UIDs. If several boards
        // share the UID, whichever the map iterates first is returned.
        for (Map.Entry<String, JournalBoard> journalBoardEntry : getBoards().entrySet()) {
            JournalBoard journalBoard = journalBoardEntry.getValue();
            if (journalBoard.getUID() == uid) {
                return journalBoard;
            }
        }
        return null;
    }

    /**
     * @param name   is the name of board we are looking for.
     * @return       The board with the specified name. Returns null if not found.
     */
    public JournalBoard findBoardByName(String name) {
        for (Map.Entry<String, JournalBoard> journalBoardEntry : getBoards().entrySet()) {
            JournalBoard journalBoard = journalBoardEntry.getValue();
            // Throws a NullPointerException if a board returns a null name; a null argument simply
            // matches nothing.
            if (journalBoard.getName().equals(name)) {
                return journalBoard;
            }
        }
        return null;
    }

    public JournalBoard getBoard(String boardTypeId) {
        // Looks up by board type ID key, unlike findBoardById, and returns null when there are no
        // boards at all.
        return boards == null ? null : boards.get(boardTypeId);
    }

    /**
     * @return the journal's board. Key is the board type ID.
     */
    public Map<String, JournalBoard> getBoards() {
        // When the map was absent in the JSON, a new empty map is returned on each call, so
        // entries put into it are not kept.
        return boards == null ? new HashMap<String, JournalBoard>() : boards;
    }

    public JournalLead getLead() {
        return this.lead;
    }

    /**
     * @return The journal's specs.
     */
    public JournalInfo getSpecs() {
        return info;
    }

    /**
     * @return The journal's unique ID.
     */
    public int getUID() {
        // A missing ID is reported as -1.
        return id == null ? -1 : id;
    }

    public String getWebsite() {
        return website == null ? "" : website;
    }

    public boolean isNew() {
        // A missing flag counts as not new.
        return isNew == null ? false : isNew;
    }

    public void setSpecs(JournalInfo journalInfo) {
        this.info = journalInfo;
    }

    /**
     * JournalLead is a data model class used to deserialize JSON of journal boards.
     */
    public static class JournalLead {
        @SerializedName("appointedCompany")
        private Company appointedCompany;
        @SerializedName("assignedCompanies")
        private List<Company> assignedCompanies;

        public Company getAppointedCompany() {
            return appointedCompany;
        }

        public List<Company> getAssignedCompanies() {
            // An absent list yields a fresh empty list each call, so additions to it are lost.
            return assignedCompanies == null ? new ArrayList<Company>() : assignedCompanies;
        }
    }
}
