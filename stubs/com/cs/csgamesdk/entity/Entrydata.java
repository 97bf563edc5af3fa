/*
 * Stand-in for the channel SDK's entry data: the user and the server entered.
 */
package com.cs.csgamesdk.entity;

public class Entrydata {
    private final String username;
    private final String server;

    public Entrydata(String username, String server) {
        this.username = username;
        this.server = server;
    }

    public String getUsername() {
        return username;
    }

    public String getServer() {
        return server;
    }
}
