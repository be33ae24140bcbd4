// Stands in for the iFlytek speech SDK's InitListener (com.iflytek.cloud; not served).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
