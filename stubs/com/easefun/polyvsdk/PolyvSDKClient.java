// Stand-in for the Polyv SDK client: there is no Polyv account here, so the user id is empty.
package com.easefun.polyvsdk;

public final class PolyvSDKClient {

    private static final PolyvSDKClient instance = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return instance;
    }

    public String getUserId() {
        return "";
    }
}
