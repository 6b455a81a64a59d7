package com.selviro.brocast.module.base;

/**
 * Presenter of a keyword-filtered list: the first page by showResult, the following ones by
 * showMessage.
 */
public interface MessageView extends BasePresenter {

    void showResult(boolean refresh, String keyword);

    void showMessage(String keyword);
}
