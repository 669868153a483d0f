/*
 * Mutable holder for one emoji entry: its emoij text, name, integer type, owning facePackageId and
 * a bigApng string. It is filled through one of three constructors or the setters, and toString
 * prints it field by field.
 */
package com.seldaren.kratos.data.api.response;

public class EmojiEntity {

    private String emoij;
    private String name;
    private int type;
    private int facePackageId;
    private String bigApng;

    public EmojiEntity() {
    }

    /**
     * Takes type before emoij, the reverse of the field order; name and bigApng stay null and
     * facePackageId stays 0.
     */
    public EmojiEntity(int type, String emoij) {
        this.emoij = emoij;
        this.type = type;
    }

    /**
     * Sets all five fields, with arguments in the same order as the field declarations.
     */
    public EmojiEntity(String emoij, String name, int type, int facePackageId, String bigApng) {
        this.emoij = emoij;
        this.name = name;
        this.type = type;
        this.facePackageId = facePackageId;
        this.bigApng = bigApng;
    }

    public String getBigApng() {
        return bigApng;
    }

    public void setBigApng(String bigApng) {
        this.bigApng = bigApng;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public void setFacePackageId(int facePackageId) {
        this.facePackageId = facePackageId;
    }

    public String getEmoij() {
        return emoij;
    }

    public void setEmoij(String emoij) {
        this.emoij = emoij;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null string field prints inside its quotes as 'null', so it looks the same as the
        // literal text null.
        return "EmojiEntity{" +
                "emoij='" + emoij + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", facePackageId=" + facePackageId +
                ", bigApng='" + bigApng + '\'' +
                '}';
    }
}
