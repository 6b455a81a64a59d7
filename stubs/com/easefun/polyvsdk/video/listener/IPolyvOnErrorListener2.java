// Stand-in for the Polyv player listener IPolyvOnErrorListener2: an error while playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError();
}
