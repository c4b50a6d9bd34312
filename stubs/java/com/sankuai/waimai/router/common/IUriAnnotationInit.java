// Stands in for the WMRouter library (com.sankuai.waimai.router): a generated route table.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
