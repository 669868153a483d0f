/*
 * Turns a contact list and two enum choices into the plain int and string values this request
 * stores, through the constructor and the matching setters.
 */
package com.seldaren.kratos.data.api.request;

import java.util.List;

/**
 * 通讯录匹配用户请求模型
 */
public class MatchContactsRequest {

    private int type;//类型:1-手机号码;2-微博;
    private String contacts;//通讯录列表,已逗号隔开
    private int additional;//附加状态:1 全部结果；2 追加

    /**
     * A null type, list or additional throws NullPointerException, since each is dereferenced with
     * no check.
     */
    public MatchContactsRequest(Type type, List<String> contacts, AdditionalType additional) {
        this.type = type.code;
        this.contacts = list2String(contacts);
        this.additional = additional.code;
    }

    public int getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type.code;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = list2String(contacts);
    }

    public int getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalType additional) {
        this.additional = additional.code;
    }

    /**
     * 将字符串通讯录列表逗号隔开
     */
    private String list2String(List<String> contacts) {
        // Puts a comma before every element but the first: ["a", "b", "c"] gives "a,b,c", one
        // element gives itself alone, an empty list gives an empty string, and a null element is
        // written as the text null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contacts.size(); ++i) {
            if (i == 0) {
                sb.append(contacts.get(i));
            } else {
                sb.append(",").append(contacts.get(i));
            }
        }
        return sb.toString();
    }

    public enum Type {
        PHONE(1), WEIBO(2);

        public final int code;

        Type(int code) {
            this.code = code;
        }
    }

    public enum AdditionalType {
        ALL(1), APPEND(2);

        public final int code;

        AdditionalType(int code) {
            this.code = code;
        }
    }

}
