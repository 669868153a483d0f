/*
 * Plain public-field holder for an emoji packet's name, URLs, price and amounts, with no
 * behaviour.
 */
package com.seldaren.kratos.data.api.response;

public class EmojiPacket {
    public String name;
    public String packageUrl;
    public String packageFaceUrl;
    public int price;
    public int diamond;
    public int gameCoin;
    public int id;
    public int string;
    public int type;
}
