package com.selviro.brocast.module.base;

import java.util.Map;

/**
 * Presenter that serves numbered requests; the screen sends the request number and its parameters.
 */
public interface DataView extends BasePresenter {

    /**
     * what picks the request; params carries its values by name.
     */
    void showData(int what, Map<String, Object> params);
}
