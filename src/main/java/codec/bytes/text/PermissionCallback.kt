/*
 * A callback that carries the granted permissions and whether all requested ones were granted.
 */
package codec.bytes.text

interface PermissionCallback {
    fun onGranted(permissionsGranted: List<String>, isAll: Boolean)
}
