// Stands in for the WMRouter library (com.sankuai.waimai.router): a handler's continuation.
package com.sankuai.waimai.router.core;

public interface UriCallback {
    /** Passes the request on to the next handler. */
    void onNext();

    /** Ends the request with a result code. */
    void onComplete(int resultCode);
}
