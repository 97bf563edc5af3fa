/*
 * Stand-in for the channel SDK's game parameters.
 */
package com.cs.csgamesdk.entity;

public class GameParams {
    private String gameId;
    private String game;
    private String referer;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
