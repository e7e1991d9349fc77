/*
 * Response envelope whose result carries meeting link data as four strings: a url, an mk value, a
 * site name and a personal meeting url.
 */
package com.elnodex.chatim.sky.vo;

public class MeetingLinkResponse extends RestResponse {

    private MeetingLinkResult result;

    public MeetingLinkResult getResult() {
        return result;
    }

    public void setResult(MeetingLinkResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "HxUser [result=" + result + ", code=" + code + ", message="
                + message + "]";
    }

    /**
     * Plain holder with package-private fields and matching getters and setters; toString prints
     * all four values.
     */
    public static class MeetingLinkResult {
        String url;
        String mk;
        String siteName;
        String personalMeetingUrl;

        @Override
        public String toString() {
            return "MeetingLinkResult [url=" + url + ", mk=" + mk
                    + ", siteName=" + siteName + ", personalMeetingUrl=" + personalMeetingUrl + "]";
        }

        public String getPersonalMeetingUrl() {
            return personalMeetingUrl;
        }

        public void setPersonalMeetingUrl(String personalMeetingUrl) {
            this.personalMeetingUrl = personalMeetingUrl;
        }

        public String getMk() {
            return mk;
        }

        public void setMk(String mk) {
            this.mk = mk;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
