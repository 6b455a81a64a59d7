// Stand-in for the Polyv SDK's bit rate choice: the player stand-in plays the one file it is given,
// so only "automatic" exists.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
