/*
 * Maps the interface name service.IMineService to the MineService provider, so the provider can be
 * found by interface as well as by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import service.MineService;

/**
 * The app's providers, by the name of the interface they serve.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The meta repeats the module_mine group entry, so both lookups build the same provider class.
    providers.put("service.IMineService", RouteMeta.build(RouteType.PROVIDER, MineService.class, "/module_mine/service", "module_mine", null, -1, Integer.MIN_VALUE));
  }
}
