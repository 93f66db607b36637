/*
 * Fills the supplied route map with one fragment route, so the path "/module_hw/index" in group
 * "module_hw" resolves to HwMainFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.king.HwMainFragment;

import java.util.Map;

public class ARouter$$Group$$module_hw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any route already stored under this path.
    atlas.put("/module_hw/index", RouteMeta.build(RouteType.FRAGMENT, HwMainFragment.class, "/module_hw/index", "module_hw", null, -1, Integer.MIN_VALUE));
  }
}
