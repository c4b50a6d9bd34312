// Stands in for the WMRouter library (com.sankuai.waimai.router): the registry of generated services.
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.generated.service.ServiceInit_26f99ba672e7afd078a5895bcfc563c5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader {
    private static final Map<Class<?>, Map<String, Class<?>>> SERVICES = new LinkedHashMap<>();
    private static boolean sInitDone;

    public static synchronized void put(Class<?> interfaceClass, String implementKey, Class<?> implementClass,
                                        boolean singleton) {
        Map<String, Class<?>> impls = SERVICES.get(interfaceClass);
        if (impls == null) SERVICES.put(interfaceClass, impls = new LinkedHashMap<>());
        impls.put(implementKey, implementClass);
    }

    /** Runs the generated service registrations once (the build plugin's ServiceLoaderInit). */
    public static synchronized void lazyInit() {
        if (sInitDone) return;
        sInitDone = true;
        ServiceInit_26f99ba672e7afd078a5895bcfc563c5.init();
    }

    /** A new instance of every implementation registered for the interface. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getAll(Class<T> interfaceClass) {
        lazyInit();
        List<T> result = new ArrayList<>();
        Map<String, Class<?>> impls;
        synchronized (ServiceLoader.class) {
            impls = SERVICES.get(interfaceClass);
            if (impls == null) return result;
            impls = new LinkedHashMap<>(impls);
        }
        for (Class<?> c : impls.values()) {
            try {
                // Makes a new instance on every call, even for implementations registered as
                // singleton, since put ignores that flag; WMRouter's ServiceLoader hands back one
                // shared instance for those.
                result.add((T) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
