/*
 * Holds mutable switch flags, a package string and numeric limits, each keeping its default until
 * assigned.
 */
package nu.vellania.catalyst.base.bean

import androidx.annotation.Keep

@Keep
class SwitchBean {
    var switch_wa = false
    var sv_pkg = ""
    var sv_wa = 100
    var max_version = 100
    var min_version = 100
    var switch_os = true
    var me_switch = true
    var dd_switch = true
    var ls_switch = true
    var ec_va = 100000.0
}
