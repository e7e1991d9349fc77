/*
 * Response envelope pairing an ExInfo result with the code and message inherited from
 * RestResponse.
 */
package com.elnodex.chatim.sky.vo;

public class ExInfoResponse extends RestResponse {

    private ExInfo result;

    public ExInfo getResult() {
        return result;
    }

    public void setResult(ExInfo result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "HxUser [result=" + result + ", code=" + code + ", message="
                + message + "]";
    }
}
