/*
 * Gson-mapped tag lists: key main gives a flat list and key other gives a list of tag groups. Both
 * getters return the stored lists themselves, which are null when the key is absent.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearbyPeopleTagResponse implements Serializable{
    private static final long serialVersionUID = -4309442665117628319L;


    @SerializedName(value = "main")
    private List<NearbyItemTag> mainTags;
    @SerializedName(value = "other")
    private List<List<NearbyItemTag>> otherTags;

    public List<List<NearbyItemTag>> getOtherTags() {
        return otherTags;
    }

    public List<NearbyItemTag> getMainTags() {
        return mainTags;
    }
}
