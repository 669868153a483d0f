/*
 * Describes one emoji package from JSON, binding most fields to keys by SerializedName. It can
 * pass between Android components as a Parcelable and be turned into a RealmEmojiPacket by
 * getRealmData. The type, isExists and code fields carry Realm's Ignore annotation and no
 * SerializedName, and type starts at EmojiType.DOWN_LOAD's code, 2. writeToParcel and the Parcel
 * constructor must keep one shared field order.
 */
package com.seldaren.kratos.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmEmojiPacket;

import io.realm.annotations.Ignore;

public class EmojiPacketResponse implements Parcelable {
    @SerializedName(value = "grade")
    public int grade;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "createTime")
    public long createTime;

    @SerializedName(value = "packageUrl")
    public String packageUrl;

    /**
     * Defaults to 2 (DOWN_LOAD); among the constructors, only the Parcel constructor overwrites
     * it, using whatever value was written.
     */
    @Ignore
    public int type = EmojiType.DOWN_LOAD.getCode();

    @SerializedName(value = "packageFaceUrl")
    public String packageFaceUrl;

    @SerializedName(value = "price")
    public int price;

    @SerializedName(value = "diamond")
    public int diamond;

    @SerializedName(value = "game_coin")
    public int gameCoin;

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "packageKeyboardUrl")
    public String packageKeyboardUrl;

    @SerializedName(value = "facePackageType")
    public int facePackageType;

    @SerializedName(value = "facePackageInfo")
    public String facePackageInfo;

    @Ignore
    public boolean isExists;

    @Ignore
    public String code;

    /**
     * Leaves type at 2 and every other field at its zero value, null or false.
     */
    public EmojiPacketResponse() {
    }


    /**
     * type stays at its DOWN_LOAD default and code stays null.
     */
    public EmojiPacketResponse(int id, String name, long createTime, String packageUrl, String packageFaceUrl, int price, int diamond, int gameCoin, int status, String packageKeyboardUrl, int facePackageType, String facePackageInfo, boolean isExists, int grade) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.packageUrl = packageUrl;
        this.packageFaceUrl = packageFaceUrl;
        this.price = price;
        this.diamond = diamond;
        this.gameCoin = gameCoin;
        this.status = status;
        this.packageKeyboardUrl = packageKeyboardUrl;
        this.facePackageType = facePackageType;
        this.facePackageInfo = facePackageInfo;
        this.isExists = isExists;
        // grade comes last in the argument list, although it is the first field declared.
        this.grade = grade;
    }

    /**
     * Reads must follow writeToParcel's order exactly; one shifted read misaligns every later
     * field. isExists is not parceled, so it comes back as false.
     */
    protected EmojiPacketResponse(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.createTime = in.readLong();
        this.packageUrl = in.readString();
        this.packageFaceUrl = in.readString();
        this.packageKeyboardUrl = in.readString();
        this.facePackageType = in.readInt();
        this.facePackageInfo = in.readString();
        this.price = in.readInt();
        this.diamond = in.readInt();
        this.gameCoin = in.readInt();
        this.status = in.readInt();
        // type and code travel through the parcel, so a DOWN_LOAD default or a changed type
        // survives the trip.
        this.type = in.readInt();
        this.code = in.readString();
        this.grade = in.readInt();
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<EmojiPacketResponse> CREATOR = new Creator<EmojiPacketResponse>() {
        @Override
        public EmojiPacketResponse createFromParcel(Parcel in) {
            return new EmojiPacketResponse(in);
        }

        @Override
        public EmojiPacketResponse[] newArray(int size) {
            return new EmojiPacketResponse[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getPackageFaceUrl() {
        return packageFaceUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public int getStatus() {
        return status;
    }

    public String getPackageKeyboardUrl() {
        return packageKeyboardUrl;
    }

    public void setPackageKeyboardUrl(String packageKeyboardUrl) {
        this.packageKeyboardUrl = packageKeyboardUrl;
    }

    public int getFacePackageType() {
        return facePackageType;
    }

    public String getFacePackageInfo() {
        return facePackageInfo;
    }

    public RealmEmojiPacket getRealmData() {
        // Builds a new RealmEmojiPacket on each call, passing fields in that constructor's order
        // rather than this class's: packageFaceUrl goes fourth and packageUrl eleventh. The
        // twelfth and thirteenth arguments are the fixed values 0 and null, and status, type, code
        // and isExists are not passed.
        return new RealmEmojiPacket(id, name, createTime, packageFaceUrl, price, diamond, gameCoin, packageKeyboardUrl,
                facePackageType, facePackageInfo, packageUrl, 0, null, grade);
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Each value is written in exactly the order the Parcel constructor
        // reads it, so a field added here needs a matching read there at the same position.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.createTime);
        dest.writeString(this.packageUrl);
        dest.writeString(this.packageFaceUrl);
        dest.writeString(this.packageKeyboardUrl);
        dest.writeInt(this.facePackageType);
        dest.writeString(this.facePackageInfo);
        dest.writeInt(this.price);
        dest.writeInt(this.diamond);
        dest.writeInt(this.gameCoin);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        // writeString accepts null, and readString in the Parcel constructor gives it back as
        // null.
        dest.writeString(this.code);
        dest.writeInt(this.grade);
    }
}
