/*
 * Declares an empty singleton with no members or behaviour.
 */
package vn.seldevia

object AppFragmentNavigator
