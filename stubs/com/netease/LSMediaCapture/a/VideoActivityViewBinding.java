// Stand-in for the NetEase live SDK's server rules (the decompiled name SdkParamUtils uses): the fields
// parseServerRules fills.
package com.netease.LSMediaCapture.a;

public final class VideoActivityViewBinding {
    public boolean inBlackList;
    public int uploadLog;
    public boolean speedTest;
    public boolean ipCenterSchedule;
    public boolean qosParaDownload;
    public int qosAdjustInterval;
    public int qosType;
    public int qosAdjustThreshold1;
    public int qosAdjustStep1;
    public int qosAdjustThreshold2;
    public int qosAdjustStep2;
    public int qosAdjustThreshold3;
    public int qosAdjustStep3;
    public int qosAdjustThreshold4;
    public int qosAdjustStep4;
    public int qosDecreasePercentage;
    public int qosIncreasePercentage;
    public int qosIncreaseInterval;
    public int qosDecreaseInterval;
    public int qosMinBpsPercentage;
}
