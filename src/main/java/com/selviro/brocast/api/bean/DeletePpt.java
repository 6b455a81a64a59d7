package com.selviro.brocast.api.bean;

/**
 * Reply to deleting a PPT page: the id of the deleted page.
 */
public class DeletePpt {
    private String ppt_id;

    public String getPpt_id() {
        return ppt_id;
    }
}
