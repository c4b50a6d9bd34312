/*
 * Makes the generated route table discoverable: calling init records the route initializer class
 * under the IUriAnnotationInit interface for the service loader.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * Registers the generated route table initializer with the service loader.
 */
public class ServiceInit_26f99ba672e7afd078a5895bcfc563c5 {
    /**
     * The key string is the initializer's own full class name, so it must change whenever that
     * class is renamed.
     */
    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699", UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699.class, false);
    }
}
