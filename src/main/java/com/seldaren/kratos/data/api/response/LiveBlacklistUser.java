/*
 * A User subtype that adds no fields or behavior of its own and gives the same data a distinct
 * type.
 */
package com.seldaren.kratos.data.api.response;

public class LiveBlacklistUser extends User {

    /**
     * Forwards all 29 arguments to the User constructor in the same order, so any change to that
     * signature must be mirrored here.
     */
    public LiveBlacklistUser(int id, String account, String nick, String role, String avatarUrl, String gender, String phoneNum, String description, int coins, String level, String card, String wxNo, String birthday, String status, String badge, String isVender, String vip, String headBadge, int vcoins, String portraitUrl, int age, int myFollowed, boolean followedMe, int fansGet, int diamond, String gameCover, int reportState, String portraitThumUrl, int platForm) {
        super(id, account, nick, role, avatarUrl, gender, phoneNum, description, coins, level, card, wxNo, birthday, status, badge, isVender, vip, headBadge, vcoins, portraitUrl, age, myFollowed, followedMe, fansGet, diamond, gameCover, reportState, portraitThumUrl, platForm);
    }
}
