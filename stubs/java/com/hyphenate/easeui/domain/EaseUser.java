// Stand-in for EaseUI's EaseUser: a chat user's nickname and avatar.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
