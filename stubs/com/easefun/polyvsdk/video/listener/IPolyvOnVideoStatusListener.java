// Stand-in for the Polyv player listener IPolyvOnVideoStatusListener: a status code (below 60 an error).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
