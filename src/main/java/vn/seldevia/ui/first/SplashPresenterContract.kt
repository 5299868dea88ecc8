/*
 * A marker interface with no members, implemented by FirstPresenter for the splash screen.
 */
package vn.seldevia.ui.first

interface SplashPresenterContract
