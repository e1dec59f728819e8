/*
 * Provides a no-op error handler for coofV3 requests that ignores the exception.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.AppException

val CommonRequestModelCoofV33: (AppException) -> Unit = { }
