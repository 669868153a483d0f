/*
 * Carries the parameters returned when a payment order is placed. Each field is filled from the
 * JSON key of the same name and exposed by a getter only, so nothing in this class changes an
 * instance once deserialization has filled it. currentTime is the only numeric field; codes, ids,
 * the nonce and the signature are all kept as strings, so callers compare returnCode and
 * resultCode as text.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInfoResponse implements Serializable {
    /**
     * Fixing the id keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -7106580968630722605L;
    /**
     * 公众账号ID
     */
    @SerializedName(value = "appId")
    private String appId;
    /**
     * 当前时间
     */
    @SerializedName(value = "currentTime")
    private long currentTime;
    /**
     * 商户号
     */
    @SerializedName(value = "mchId")
    private String mchId;
    /**
     * 随机字符串
     */
    @SerializedName(value = "nonceStr")
    private String nonceStr;
    /**
     * 订单号
     */
    @SerializedName(value = "outTradeNo")
    private String outTradeNo;
    /**
     * 预支付交易会话标识
     */
    @SerializedName(value = "prepayId")
    private String prepayId;
    /**
     * 业务结果
     */
    @SerializedName(value = "resultCode")
    private String resultCode;
    /**
     * 统一下单返回码
     */
    @SerializedName(value = "returnCode")
    private String returnCode;
    /**
     * 统一下单返回信息
     */
    @SerializedName(value = "returnMsg")
    private String returnMsg;
    /**
     * 签名
     */
    @SerializedName(value = "sign")
    private String sign;
    /**
     * 交易类型
     */
    @SerializedName(value = "tradeType")
    private String tradeType;

    public String getSign() {
        return sign;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
