/*
 * Wraps a board invite response: the board, plus a message and a status whose missing values read
 * as "".
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class BoardInviteDetails {
    @SerializedName("board")
    private Board board;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * May return null when the response has no board.
     */
    public Board getBoard() {
        return this.board;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
