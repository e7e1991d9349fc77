/*
 * Response envelope pairing an HxUser result with the code and message inherited from
 * RestResponse.
 */
package com.elnodex.chatim.sky.vo;

public class HxUserResponse extends RestResponse {

    private HxUser result;

    public HxUser getResult() {
        return result;
    }

    public void setResult(HxUser result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "HxUser [result=" + result + ", code=" + code + ", message="
                + message + "]";
    }
}
