// Stand-in for the Polyv uploader factory: one uploader per local file.
package com.easefun.polyvsdk.upload;

public final class PolyvUploaderManager {

    public static PolyvUploader getPolyvUploader(String filePath, String title, String desc) {
        return new PolyvUploader(filePath, title, desc);
    }
}
