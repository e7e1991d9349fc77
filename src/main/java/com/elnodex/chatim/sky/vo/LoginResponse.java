package com.elnodex.chatim.sky.vo;

/**
 * Response envelope whose result is the signed-in user's token.
 */
public class LoginResponse extends RestResponse {

    /**
     * The token as a bare string. The tests store it under SKY_TOKEN in global preferences, and a
     * wrong password gives a non-zero code.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LoginResponse [result=" + result + ", code=" + code + ", message="
                + message + "]";
    }
}
