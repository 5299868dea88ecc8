package vn.seldevia.ui.first

import vn.com.dorsara.core.presenter.CorePresenter

/**
 * Presenter of the debug screen
 *
 */
class DebugPresenter(view: DebugViewContract) : CorePresenter<DebugViewContract>(view),
    DebugPresenterContract
