// Stand-in for the Calvinex cloud core (absent): an API access token and its expiry.
package com.calvinex.cloud.core.CloudCommon;

public class CloudToken {
    private final String token;
    private final String expire;

    public CloudToken() {
        this("", "");
    }

    public CloudToken(String token, String expire) {
        this.token = token != null ? token : "";
        this.expire = expire != null ? expire : "";
    }

    public String getToken() {
        return token;
    }

    public String getExpire() {
        return expire;
    }

    public boolean isEmpty() {
        return token.isEmpty();
    }
}
