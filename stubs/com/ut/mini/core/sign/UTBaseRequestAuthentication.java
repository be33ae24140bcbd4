// Stands in for the UT analytics SDK's UTBaseRequestAuthentication (com.ut.mini; not served).
package com.ut.mini.core.sign;

public class UTBaseRequestAuthentication {

    public UTBaseRequestAuthentication(String appKey, String appSecret) {
    }
}
