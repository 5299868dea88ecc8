/*
 * Declares an empty interface; implementing it adds no members.
 */
package vn.seldevia.ui.main

interface MainPresenterContract
