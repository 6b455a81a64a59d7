// Stand-in for the Polyv player's advertisement listener; the player stand-in shows no advertisements.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO data);

    void onClick(PolyvADMatterVO data);
}
