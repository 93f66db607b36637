/*
 * Registers the app group's one route, which maps /app/infocollect to InfoCollectFragment as a
 * fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvatia.qmct.component.InfoCollectFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is both the map key and the meta's path, so a lookup by that string finds this
    // entry.
    atlas.put("/app/infocollect", RouteMeta.build(RouteType.FRAGMENT, InfoCollectFragment.class, "/app/infocollect", "app", null, -1, Integer.MIN_VALUE));
  }
}
