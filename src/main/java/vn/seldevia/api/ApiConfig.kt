package vn.seldevia.api

object ApiConfig {

    /**
     * For all api
     *
     * When true a maintenance response calls the force maintenance handler
      */
    var isForceMaintenance = false

    /**
     * Handler listener on force maintenance
     */
    var onForceMaintenanceHandler: (() -> Unit)? = null

    /**
     * Default error message
     *
     * Used when the error message from server cannot be shown
     */
    var defaultErrorMessage = ""
}
