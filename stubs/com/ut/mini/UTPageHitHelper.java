// Stands in for the UT analytics SDK's UTPageHitHelper (com.ut.mini; not served): no-op.
package com.ut.mini;

public class UTPageHitHelper {

    private static final UTPageHitHelper instance = new UTPageHitHelper();

    public static UTPageHitHelper getInstance() {
        return instance;
    }

    public void turnOffAutoPageTrack() {
    }
}
