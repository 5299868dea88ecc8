package vn.seldevia.ui.main

/**
 * The host of CustomWebChromeClient; it only checks whether the host is still alive.
 */
interface WebChromeClientCallback
