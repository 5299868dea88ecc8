/*
 * String constants that name the two login modes, DMM and UUID.
 */
package vn.seldevia

object LoginMode {
    const val DMM = "login_mode_dmm"
    const val UUID = "login_mode_uuid"
}
