// Stand-in for the Polyv SDK's advertisement item: the player stand-in shows no advertisements, so none
// is ever made; the screens read its link.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {

    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
