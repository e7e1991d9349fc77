/*
 * Envelope for the sign-in calls: code and message come from RestResponse, and the day's sign-in
 * data comes from the result field.
 */
package com.elnodex.chatim.sky.vo.ec;

import com.elnodex.chatim.sky.vo.RestResponse;

/**
 * Response envelope whose result is a SignInData.
 */
public class SignInResponse extends RestResponse {

    private SignInData result;

    public SignInData getResult() {
        return result;
    }

    public void setResult(SignInData result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only result, leaving out the inherited code and message.
        return "SignInResponse [result=" + result + "]";
    }
}
