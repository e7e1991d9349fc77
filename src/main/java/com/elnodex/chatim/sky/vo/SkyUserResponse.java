/*
 * Response envelope pairing a SkyUser result with the code and message inherited from
 * RestResponse.
 */
package com.elnodex.chatim.sky.vo;

public class SkyUserResponse extends RestResponse {

    private SkyUser result;

    public SkyUser getResult() {
        return result;
    }

    public void setResult(SkyUser result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SkyUser [result=" + result + ", code=" + code + ", message="
                + message + "]";
    }
}
