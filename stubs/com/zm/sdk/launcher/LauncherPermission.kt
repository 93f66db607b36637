// Stand-in for the launch SDK's permission registry (not served by any registry here).
package com.zm.sdk.launcher

/** A permission with the explanation shown before it is asked for. */
class PermissionEntity(val permission: String, val title: String, val description: String)

object LauncherPermission {
    val permissions = mutableListOf<PermissionEntity>()

    fun addPermission(entity: PermissionEntity) {
        permissions.removeAll { it.permission == entity.permission }
        permissions.add(entity)
    }
}
