/*
 * Serves the feedback screen's two requests: dataType 0 uploads an image and dataType 1 sends the
 * feedback, each through a RetrofitService call whose result goes back to the FeedBackView. Both
 * chains show the loading state on subscribe and are composed with the view's bindLifecycle
 * transformer. Both hide the loading state on completion or error, and an error is also shown as a
 * toast. Any other dataType does nothing, and refresh and start are empty.
 */
package com.selviro.brocast.module.mine.feedback;

import com.e.a.f;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.ToastUtils;

import java.util.Map;

public class FeedBackFAQPresenter implements DataView {
  /**
   * Receives results and loading-state changes, and supplies the lifecycle transformer used by
   * both requests.
   */
  private final FeedBackView view;

  public FeedBackFAQPresenter(FeedBackView view) {
    this.view = view;
  }

  @Override
  public void showData(int dataType, Map<String, Object> params) {
    switch (dataType) {
      case 0: //上传图片
        // params come from the activity's Handler and hold imagedata and user_id.
        RetrofitService.postUploadHeadImage(params)
          .doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
              view.showLoadingState();
            }
          })
          .compose(view.<UploadImage>bindLifecycle())
          .subscribe(new CommonObserver<UploadImage>() {
            @Override
            protected void onError(ApiException ex) {
              f.b(ex.toString(), new Object[0]);
              f.b(ex.getDisplayMessage(), new Object[0]);
              f.b("" + ex.getCode(), new Object[0]);
              // The loading state is hidden before the toast so that a failed request does not
              // leave it showing.
              view.hideLoadingState();
              ToastUtils.showToast(ex.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
              f.b("onCompleted", "onCompleted");
              view.hideLoadingState();
            }

            @Override
            public void onNext(UploadImage uploadImage) {
              // The view stores this upload's id for the later send and displays its URL.
              view.showData(uploadImage);
            }
          });
        break;
      case 1://添加FeedBack
        // params hold mobile and content, plus images when an upload id exists.
        RetrofitService.sendFeed(params)
          .doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
              view.showLoadingState();
            }
          })
          .compose(view.<FeedBackFaqInfo>bindLifecycle())
          .subscribe(new CommonObserver<FeedBackFaqInfo>() {
            @Override
            protected void onError(ApiException ex) {
              f.b(ex.toString(), new Object[0]);
              f.b(ex.getDisplayMessage(), new Object[0]);
              f.b("" + ex.getCode(), new Object[0]);
              view.hideLoadingState();
              ToastUtils.showToast(ex.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
              view.hideLoadingState();
            }

            @Override
            public void onNext(FeedBackFaqInfo feedBackFaqInfo) {
              // The view returns this info as its activity result and finishes.
              view.showData(feedBackFaqInfo);
            }
          });
        break;
      default:
        break;
    }
  }

  @Override
  public void refresh(boolean userVisible) {

  }

  @Override
  public void start() {

  }
}
