package core

import common.AlertDialogData
import common.ErrorMapper

/**
 * The alert a screen shows for this error.
 */
fun Throwable.toMessage(): AlertDialogData = ErrorMapper.map(this)
