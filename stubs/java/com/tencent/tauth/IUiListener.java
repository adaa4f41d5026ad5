// Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener: the callback of login, user info
// and share calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
