// Stand-in for the Polyv uploader interface: a listener and a start.
package com.easefun.polyvsdk.upload;

public interface IPolyvUploader {
    void setUploadListener(PolyvUploader.UploadListener listener);

    void start();
}
