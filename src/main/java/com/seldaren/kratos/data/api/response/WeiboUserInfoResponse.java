/*
 * Public fields named after Weibo's snake_case keys, so they bind by name without SerializedName.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class WeiboUserInfoResponse implements Serializable {
    private static final long serialVersionUID = 502874881166793544L;

    public String id;
    public String screen_name;
    public String avatar_large;
    public String gender;
    public boolean verified;
    public String verified_reason;
}
