// Stands in for the WMRouter library (com.sankuai.waimai.router): the result codes.
package com.sankuai.waimai.router.core;

public interface UriResult {
    int CODE_SUCCESS = 200;
    int CODE_NOT_FOUND = 404;
    int CODE_ERROR = 500;
}
