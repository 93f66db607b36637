/*
 * Registers the module_mine group's one route, which maps /module_mine/service to MineService as a
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import service.MineService;

public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Being a provider route, this path gives back a MineService object rather than opening a
    // screen.
    atlas.put("/module_mine/service", RouteMeta.build(RouteType.PROVIDER, MineService.class, "/module_mine/service", "module_mine", null, -1, Integer.MIN_VALUE));
  }
}
