package app.toolmenu

import app.core.errors.ErrorHandler

/**
 * What a view's helpers share: where their errors are reported.
 */
class ViewHelper(val errorHandler: ErrorHandler?)
